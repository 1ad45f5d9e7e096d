/*
 * Builds the home screen as a fixed list of three rows: a banner slider, a horizontal list of
 * tests and a list of current-affairs posts. Each row's view type equals its position, so
 * onCreateViewHolder picks the layout and holder by position and onBindViewHolder casts back to
 * that holder. onCreateViewHolder also sets the context, preference manager and Gson that binding
 * relies on, so binding must follow creation. Taps are handled by listener objects that each
 * receive this adapter, which holds the interfaceOnClickPost callback from the constructor.
 */
package com.braviria.techiapplib.home;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.braviria.techiapplib.CustomAdapter;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.BannerData;
import com.braviria.techiapplib.models.ReciveBanner;
import com.braviria.techiapplib.models.WordpressRestAPI.PostData;
import com.braviria.techiapplib.models.homeModel.ResponseHomeModel;
import com.braviria.techiapplib.util.Globals;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;
import java.util.Timer;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private ResponseHomeModel homeModel;
    Timer timer;
    int selectedIndex = 0;
    /**
     * Set to the size of the last banner list parsed on a bind of row 0; left at its old value
     * when the parsed data has no list.
     */
    int bannerCount = 0;
    final long initialDelayMs = 5000L;
    final long periodMs = 5000L;
    interfaceOnClickPost clickListener;
    private Gson gson;
    private SharedPrefManager prefManager;


    /**
     * Callbacks for the home rows; the adapter only stores the implementation and passes itself to
     * the listeners it creates.
     */
    public interface interfaceOnClickPost {
        void onClickTest(String testId);
        void onClickBanner(int setId);
        void onClickCurrentAffairs(String title, String  content);
        void onCurrentAffairsClickMore();
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder {
        ViewPager viewPager;
        TabLayout tabLayout;

        public SliderViewHolder(View view) {
            super(view);
            this.viewPager = view.findViewById(R.id.home_slider);
            this.tabLayout = view.findViewById(R.id.tab_layout);
        }
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;
        TextView titleView,seeMoreView,seeAllView;

        public TestViewHolder(View view) {
            super(view);
            this.recyclerView = view.findViewById(R.id.recycler_view_test);
            this.titleView = view.findViewById(R.id.tvTitleFix);
            this.seeMoreView = view.findViewById(R.id.tvSeeMore);
            this.seeAllView = view.findViewById(R.id.tvSeeAllSide);
        }
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, detailsView;
        ImageView nextView, backView;
        public NoticeViewHolder(View v) {
            super(v);
            this.titleView = v.findViewById(R.id.tvNoticeTitle);
            this.detailsView = v.findViewById(R.id.tvNoticeDetails);
            this.nextView = v.findViewById(R.id.ivNext);
            this.backView = v.findViewById(R.id.ivBack);
        }

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        ImageView imageView;
        TextView sourceView;
        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvTitile);
            this.sourceView = view.findViewById(R.id.tvSource);
            this.dateView = view.findViewById(R.id.tvDate);
            this.imageView = view.findViewById(R.id.imageNews);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        this.context = parent.getContext();
        // Recreated on every holder creation; onBindViewHolder reads the stored banners and the
        // language setting through these.
        this.prefManager = new SharedPrefManager(context); gson = new Gson();
        // viewType is the row position (see getItemViewType), so 0 is the slider, 1 the tests row
        // and 2 the news row, which reuses TestViewHolder for its list and three text views.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_slider, parent, false);
            holder = new SliderViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_test, parent, false);
            holder = new TestViewHolder(view);
        } else  if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_news, parent, false);
            holder = new TestViewHolder(view);
        } else  if(viewType == 3){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_gk, parent, false);
            holder = new TestViewHolder(view);
        } else  if(viewType == 4){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_job, parent, false);
            holder = new TestViewHolder(view);
        }
        else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
            holder = new MyViewHolder(view);
        }
        return holder;
    }

    /**
     * homeModel supplies only the tests row; banners and news come from shared preferences and
     * Globals.
     */
    public HomeAdapter(ResponseHomeModel homeModel, interfaceOnClickPost clickListener) {
        this.homeModel = homeModel;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            SliderViewHolder v = (SliderViewHolder) holder;
            // Banners come from the offline copy in shared preferences, not from homeModel; with
            // nothing stored, the slider row is left as it is.
            String bannerJson = prefManager.getOfflineHomeBanners();
            if(bannerJson != null) {
                final ReciveBanner reciveBanner = gson.fromJson(bannerJson,ReciveBanner.class);
                final ArrayList<BannerData> banners = reciveBanner.getData();
                if(banners != null){
                    bannerCount = banners.size();
                }
                // An empty or missing list hides the pager and skips the banner adapter, tab and
                // timer setup.
                if (banners == null || banners.isEmpty()) {
                    v.viewPager.setVisibility(View.GONE);
                    return;
                }
                // The tab strip is tied to the pager so its tabs follow the banner pages.
                v.tabLayout.setupWithViewPager(v.viewPager, true);
                CustomAdapter adapter = new CustomAdapter(this.context, banners, new HomeBannerClickListener(this));
                v.viewPager.setAdapter(adapter);
                // The Handler is tied to the looper of the thread doing the bind; since the Timer
                // runs on its own thread, the timer task is given this handler together with a
                // SliderAdvanceRunnable built for this holder.
                final Handler handler = new Handler();
                final Runnable runnable = new SliderAdvanceRunnable(this, v);
                if (timer != null) timer.cancel();
                timer = new Timer(); // This will create a new Thread
                // The first run is after 5000 ms, then every 5000 ms. Each bind of row 0 cancels the
                // earlier Timer and creates a new one, with a thread of its own.
                timer.schedule(new SliderTimerTask(this,handler, runnable), initialDelayMs, periodMs);
            }
        } else if (position == 1) {
            TestViewHolder testViewHolder = (TestViewHolder) holder;
            // With no tests in the model the inner list is left without an adapter.
            if (this.homeModel.getTest() != null) {
                TestAdapter testAdapter = new TestAdapter(this.homeModel.getTest(), new HomeTestClickListener(this));
                // Tests scroll sideways inside the vertical home list.
                testViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
                testViewHolder.recyclerView.setAdapter(testAdapter);
            }
        }else if (position == 2) {
            TestViewHolder testViewHolder = (TestViewHolder) holder;
            ArrayList<PostData> posts;
            // Only the exact value "english" picks the English list; any other language setting
            // shows the Hindi list.
            if (this.prefManager.getLanguage().equals("english")) {
                posts = Globals.englishCurrentAffairs;
            } else {
                posts = Globals.hindiCurrentAffairs;
            }
            // A fresh news adapter and layout manager are built on every bind of this row, reading
            // the global list as it is at that moment.
            NewsListAdapterWordpress newsAdapter = new NewsListAdapterWordpress(posts, new HomeNewsPostClickListener(this));
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false);
            testViewHolder.recyclerView.setLayoutManager(layoutManager);
            testViewHolder.recyclerView.setAdapter(newsAdapter);
            // The row has three separate tap targets: the see-more text, the side see-all text and
            // the title, each with its own listener.
            testViewHolder.seeMoreView.setOnClickListener(new HomeSectionMoreClickListener(this));
            testViewHolder.seeAllView.setOnClickListener(new HomeNewsSeeAllClickListener(this));
            testViewHolder.titleView.setOnClickListener(new HomeFeedMoreClickListener(this));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, which lets onCreateViewHolder and
        // onBindViewHolder branch on the same numbers.
        return position;
    }

    @Override
    public int getItemCount() {
        // The home list always has exactly three rows, matching the three positions
        // onBindViewHolder handles.
        return 3;
    }
}
