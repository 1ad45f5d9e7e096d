// Stand-in for YouTubePlayerView.getPlayerUiController() (gone in player 11.1.0): its IFrame controls have no menu button and a logo it can't hide.
package com.braviria.techiapplib.course.user_home

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class PlayerUiControllerShim internal constructor() {
    fun showMenuButton(show: Boolean): PlayerUiControllerShim = this
    fun showYouTubeButton(show: Boolean): PlayerUiControllerShim = this
}

fun YouTubePlayerView.getPlayerUiController(): PlayerUiControllerShim = PlayerUiControllerShim()
