// Stand-in for kotlinx.android.synthetic (no plugin for Kotlin 2): the activity_youtube_player views YoutubePlayerActivity uses.
package kotlinx.android.synthetic.main.activity_youtube_player

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.braviria.techiapplib.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Each read repeats findViewById; real synthetic properties cache views per activity.
 */
val Activity.youtubeVideoPlayer: YouTubePlayerView
    get() = findViewById(R.id.youtubeVideoPlayer)

val Activity.recyclerViewComments: RecyclerView
    get() = findViewById(R.id.recyclerViewComments)

val Activity.tvFixComments: View
    get() = findViewById(R.id.tvFixComments)

val Activity.progressBarComments: View
    get() = findViewById(R.id.progressBarComments)
