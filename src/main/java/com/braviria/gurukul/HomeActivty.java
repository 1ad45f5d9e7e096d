/*
 * Builds the home dashboard: onCreate calls a base-class hook, inflates the layout, sets up views
 * in initViews and then calls a second base-class hook. initViews installs the toolbar with a
 * drawer toggle, fills the navigation header from sharedPrefManager, and makes this activity the
 * single click listener for eight cards and the title text. Card taps, drawer items and the share
 * menu item all lead to homeOperations calls, except the About entries, which start
 * AboutUsActivity through MoveToAbout.
 */
package com.braviria.gurukul;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.HomeBaseActivty;

public class HomeActivty extends HomeBaseActivty implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    /**
     * Kept as fields so that onClick can match the tapped view by reference.
     */
    private CardView currentAffairsCard,jobAlertsCard,testCard,quizCard,videosCard,noticeCard,gkCard,aboutCard;
    private TextView titleView;
    @Override
    public void MoveToAbout() {
        Intent in=new Intent(this,AboutUsActivity.class);
        startActivity(in);
    }

    /**
     * Also assigns homeSliderViewPager and tabLayoutSilder, which this class uses but does not
     * declare, so they come from the base class.
     */
    @Override
    public void initViews() {
        titleView=findViewById(R.id.fixBraviRia);

        homeSliderViewPager=findViewById(R.id.home_slider);
        tabLayoutSilder=findViewById(R.id.tab_layout);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_nav);
        toolbar.setTitle(getResources().getString(R.string.app_name));

        setSupportActionBar(toolbar);
        // Called after setSupportActionBar, so the action bar returned is the toolbar that was
        // just installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);


        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState makes the toggle icon match the drawer's current open or closed state, and the
        // listener added above keeps the icon updated while the drawer slides.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        // Index 0 is the drawer's first header view, which holds the name, mobile and photo views.
        View headerLayout = navigationView.getHeaderView(0);

        TextView username=headerLayout.findViewById(R.id.tvName);
        // Despite its id, this view is filled with the stored mobile number.
        TextView mobile =headerLayout.findViewById(R.id.tvEmail);
        ImageView userImage = headerLayout.findViewById(R.id.userImage);

        username.setText(sharedPrefManager.getUserName());
        mobile.setText(sharedPrefManager.getUserMobile());

        String url=sharedPrefManager.getUserPhotourl();
        // A photo is loaded only when the stored URL has more than five characters; otherwise the
        // image keeps what the layout sets. Glide crops it to a circle and shows the round
        // launcher icon while loading and when loading fails.
        if(url!=null && url.length()>5) {
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);
            GlideApp.with(getApplicationContext()).load(url).apply(requestOptions).into(userImage);
        }



        navigationView.setNavigationItemSelectedListener(this);

        //Cards
        currentAffairsCard = findViewById(R.id.card1_currentAffairs);
        jobAlertsCard = findViewById(R.id.card2_jobAlerts);
        testCard = findViewById(R.id.card3_test);
        quizCard = findViewById(R.id.card4_quiz);
        videosCard = findViewById(R.id.card5_videos);
        noticeCard = findViewById(R.id.card6_notice);
        gkCard = findViewById(R.id.card7_gk);
        aboutCard = findViewById(R.id.card8_about);
        // One listener serves all eight cards and the title view, and onClick tells them apart.
        currentAffairsCard.setOnClickListener(this);
        jobAlertsCard.setOnClickListener(this);
        testCard.setOnClickListener(this);
        quizCard.setOnClickListener(this);
        videosCard.setOnClickListener(this);
        noticeCard.setOnClickListener(this);
        gkCard.setOnClickListener(this);
        aboutCard.setOnClickListener(this);
        titleView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference with the fields set in initViews, so a view that is not
        // listed here does nothing.
        if(v == currentAffairsCard) {
            homeOperations.openCurrentAffairs();
        }else if(v == jobAlertsCard) {
            homeOperations.openJobAlerts();
        }else if(v == testCard) {
            homeOperations.openTest();
        }else if(v == quizCard) {
            homeOperations.openQuiz();
        }else if(v == videosCard) {
            homeOperations.openYoutubeVideos();
        }else if(v == noticeCard) {
            homeOperations.openNoticeBoard();
        }else if(v == gkCard) {
            homeOperations.openGK();
        }else if(v == aboutCard) {
            MoveToAbout();
        }else if(v==titleView){
            homeOperations.openBraviRiaURL();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: preLayoutSetOnCreate runs before the layout is inflated, initViews needs
        // the layout to find its views, and postLayoutOnCreate runs only after those views are
        // assigned.
        super.onCreate(savedInstanceState);
        preLayoutSetOnCreate();
        setContentView(R.layout.activity_home);
        initViews();
        postLayoutOnCreate();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.temp_nav, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Every branch, including the empty home branch and any unmatched id, goes on to close the
        // drawer.
        if (id == R.id.nav1_home) {
            // Already on home
        } else if (id == R.id.nav5_quiz) {
            homeOperations.openQuiz();
        } else if (id == R.id.nav6_test) {
            homeOperations.openTest();
        } else if (id == R.id.nav7_video) {
            homeOperations.openYoutubeVideos();
        } else if (id == R.id.nav9_feedback) {
            homeOperations.openFeedback();
        } else if (id == R.id.nav10_share) {
            homeOperations.shareApp();
        } else if (id == R.id.nav11_rate) {
            homeOperations.rateApp();
        } else if (id == R.id.nav12_setting) {
            homeOperations.openSetting();
        } else if (id == R.id.nav13_about) {
            MoveToAbout();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_share) {
            homeOperations.shareApp();
        }

        // True is returned for every item, so items other than menu_share are consumed without
        // action and never reach the superclass handler.
        return true;
    }
}
