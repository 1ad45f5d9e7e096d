/*
 * Shows one WordPress post, passed as a serialized Posts extra: a featured image, the title and
 * HTML content in a WebView, and a favourite star. onCreate finds the views, then setUIArguments
 * fills them and sets up the toolbar. The star's state comes from DatabaseHandler.isFav, and
 * WordpressPostFavoriteClickListener handles taps on it.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.Posts;
import com.braviria.techiapplib.util.DatabaseHandler;

public class WordpressPostDetailActivity extends BaseActivity {
    private WebView webView;
    private ImageView featuredImage;
    private Toolbar toolbar;
    NestedScrollView nestedScrollView;
    Posts post;
    ImageView favButton;
    DatabaseHandler dbHandler;
    private String title;
    private String content;
    private String imageUrl;
    private int postId;
    private String url;

    private AppBarLayout appBarLayout;
    private CoordinatorLayout coordinatorLayout;
    boolean isFavorite = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail_wordpress);

        dbHandler = new DatabaseHandler(getApplicationContext());
        favButton = findViewById(R.id.iv_fav);

        toolbar = findViewById(R.id.toolbar);
        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsingToolbarLayout);
        collapsingToolbarLayout.setTitle(getString(R.string.app_name));

        nestedScrollView = findViewById(R.id.nestedScrollView);

        appBarLayout = findViewById(R.id.appbarLayout);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        featuredImage = findViewById(R.id.featuredImage);

        webView = findViewById(R.id.webview_post);

        post = (Posts) getIntent().getSerializableExtra("PostData");
        if (post != null) {
            setUIArguments(post);
        } else {
            finish();
            // finish does not stop onCreate, so this return keeps it from reaching post.getId()
            // below with no post.
            return;
        }
        // The favourite check uses the post id as a string, so isFavorite and the star image start
        // in agreement with the database.
        if (dbHandler.isFav(String.valueOf(post.getId()))) {
            isFavorite = true;
            favButton.setImageResource(R.drawable.ic_star_fill);
        } else {
            isFavorite = false;
            favButton.setImageResource(R.drawable.ic_star_blank);
        }

        favButton.setOnClickListener(new WordpressPostFavoriteClickListener(this));
        webView.setOnLongClickListener(new WordpressPostDetailLongClickListener(this));
        // This must come after setOnLongClickListener, because setting a listener makes the view
        // long-clickable again; the reverse order would leave long presses enabled.
        webView.setLongClickable(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void setUIArguments(Posts posts) {
        // Loading an empty page first clears anything shown before the new HTML arrives.
        webView.loadData("", "text/html; charset=UTF-8", null);

        postId = posts.getId();
        title = posts.getTitle();
        content = posts.getContent();
        url = posts.getUrl();
        imageUrl = posts.getImageURL();
        // A URL shorter than five characters after trimming counts as missing, so " abc " falls
        // back to the medium thumbnail, provided every link of that chain is non-null.
        if ((imageUrl == null || imageUrl.trim().length() < 5) && posts.getThumbnail_images() != null && posts.getThumbnail_images().getMedium() != null && posts.getThumbnail_images().getMedium().getUrl() != null) {
            imageUrl = posts.getThumbnail_images().getMedium().getUrl();
        }

        if (imageUrl != null && imageUrl.trim().length() > 0) {
            GlideApp.with(getApplicationContext()).load(imageUrl).into(featuredImage);
        }

        // The style caps images at the WebView's width while keeping their aspect ratio, and
        // stretches iframes to full width, so wide media does not force sideways scrolling.
        String style = "<style>img{max-width:100%;height:auto;} iframe{width:100%;}</style>";
        String header = style + " <h2>" + title + "</h2> ";

        String html = header + content;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        expandAppBar();
        // The runnable is posted 500 ms after the page load and app bar expansion have been
        // started.
        new Handler().postDelayed(new WordpressPostDetailScrollTopRunnable(this), 500);
    }

    /**
     * Resets the behavior's offset to zero so the bar is fully shown, then feeds it a one-pixel
     * nested pre-scroll with a throwaway consumed array; if the layout has no behavior, both steps
     * are skipped.
     */
    private void expandAppBar() {
        final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior != null) {
            behavior.setTopAndBottomOffset(0);
            behavior.onNestedPreScroll(coordinatorLayout, appBarLayout, null, 0, 1, new int[2]);
        }

    }
}
