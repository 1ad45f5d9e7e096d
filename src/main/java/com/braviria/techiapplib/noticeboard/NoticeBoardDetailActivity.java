/*
 * Shows one stored notice in full. onCreate reads the notice id from the launching intent and
 * wires the views, then starts a NoticeLoadTask. That task fetches the row from the local Room
 * database off the main thread, stores it in the notice field and calls updateViews back on the
 * main thread. updateViews fills the image, date, title and HTML body, choosing Hindi or English
 * text from the saved language preference. noticeId, notice and appDatabase stay package-visible
 * because the task reads and writes them directly.
 */
package com.braviria.techiapplib.noticeboard;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.braviria.techiapplib.AppDatabase;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.currentAffairs.adapter.NewsListAdapterWordpress;
import com.braviria.techiapplib.util.SharedPrefManager;

public class NoticeBoardDetailActivity extends BaseActivity {
    int noticeId;

    ReceiveNoticeBoardModel notice;
    AppDatabase appDatabase;
    private TextView dateView;
    private TextView titleView;
    private WebView webView;
    private ImageView mainImageView;
    private SharedPrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_details);
        noticeId = getIntent().getIntExtra("NoticeId", -1);
        if (noticeId == -1) {
            Toast.makeText(this, "Unable to get Data", Toast.LENGTH_SHORT).show();
            // return is needed after finish(), which only schedules closing; without it the code
            // below would still run and start a database load.
            finish();
            return;
        }
        appDatabase = AppDatabase.getAppDatabase(getApplicationContext());
        prefManager=new SharedPrefManager(getApplicationContext());
        findViewById(R.id.image_back).setOnClickListener(new DetailBackClickListener(NoticeBoardDetailActivity.this));
        dateView = findViewById(R.id.tvDate);
        webView = findViewById(R.id.webview);
        titleView = findViewById(R.id.tvTitle);
        mainImageView = findViewById(R.id.ivMainImage);
        // Must come after the findViewById calls, since updateViews writes to those views when the
        // task finishes.
        loadNotice();
    }

    final void updateViews() {
        // notice stays null when no row has noticeId, so the layout is left as inflated.
        if (notice == null) return;

        if (notice.getImageUrl() != null && !notice.getImageUrl().trim().isEmpty()) {
            mainImageView.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher_round)
                    .error(R.mipmap.ic_launcher_round);
            // The stored path is appended to the image prefix, e.g. "/a.png" becomes the prefix
            // followed by "/a.png".
            String final_url = com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel + notice.getImageUrl();
            GlideApp.with(getApplicationContext()).load(final_url).apply(options).into(mainImageView);
        } else {
            mainImageView.setVisibility(View.GONE);
        }
        if(notice.getNoticeDate()==null || notice.getNoticeDate().trim().isEmpty()){
            dateView.setVisibility(View.GONE);
        }else{

            String date = NewsListAdapterWordpress.parseDateToddMMyyyy(notice.getNoticeDate());
            dateView.setText(date);
            dateView.setVisibility(View.VISIBLE);
        }

        // Matches "hindi" in any case; any other preference, such as "English", shows the English
        // content and title.
        if(prefManager.getLanguage().equalsIgnoreCase("hindi")){
            loadContent(notice.getContent_hindi());
            titleView.setText(notice.getTitle_hindi());
        }else {
            loadContent(notice.getContent_eng());
            titleView.setText(notice.getTitle_eng());
        }

    }

    private void loadNotice() {
        new NoticeLoadTask(this).execute();
    }

    private void loadContent(String content) {
        // Loading about:blank first drops the previous page before the new HTML arrives.
        webView.destroyDrawingCache();
        webView.loadUrl("about:blank");
        // Server-relative upload paths in img tags are made absolute because the page is loaded
        // with no base URL to resolve them against. The HTML is loaded as it is, not URL-decoded, so
        // a '%' or '#' in a notice stays.
        String final_html = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" " +
                "content=\"text/html; charset=utf-8\" /></head><body>" + content.replaceAll("<img src=\"/user/frontend/web/uploads",  "<img src=\"" + com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel) + "</body></html>";
        // Example: <img src="/user/frontend/web/uploads/x.jpg"> becomes <img src=" plus the image
        // prefix plus "/x.jpg">. UTF-8 is declared in the meta tag and in the MIME and encoding
        // arguments, so Hindi text decodes correctly.
        webView.loadDataWithBaseURL(null, final_html, "text/html; charset=utf-8", "UTF-8", null);
    }
}
