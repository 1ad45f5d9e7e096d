/*
 * Shows a static About page: onCreate inflates the layout, then initViews makes the back image
 * finish this activity and fills a WebView with fixed HTML text.
 */
package com.braviria.gurukul;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Must run after setContentView, because both findViewById calls search the inflated layout
     * and return null before it exists, which would fail at setOnClickListener or loadData.
     */
    private void initViews(){
        ImageView imageViewBack=findViewById(R.id.image_back);
        imageViewBack.setOnClickListener(new AboutBackClickListener(this));


        //About Us
        String htmlText = "<h4><strong>We welcome you in Exam Nest Family</strong></h4>\n" +
                "<p style=\"text-align: justify;\">➢ Exam Nest Motto- &ldquo;जो करता हैआपके सपनों को साकार&rdquo; &ldquo;</p>\n" +
                "<p style=\"text-align: justify;\">What makes your Dream Comes True&rdquo;.</p>\n" +
                "<p style=\"text-align: justify;\">&nbsp;</p>\n" +
                "<p style=\"text-align: justify;\">➢ Exam Nest VisionWe help you to fulfill your Government Job Dream Through our Digital platform</p>\n" +
                "<p style=\"text-align: justify;\">&nbsp;</p>\n" +
                "<p style=\"text-align: justify;\">➢ Exam Nest provide Unique content for preparations in the forms of Videos, PDFs, E-Books, Hardcover Books, Test-series, Live Classes.</p>\n" +
                "<p style=\"text-align: justify;\">&nbsp;</p>\n" +
                "<p style=\"text-align: justify;\">➢ We provide unique solution for each Government Job.</p>";

        WebView webView = findViewById(R.id.webview_about);
        // The markup is passed inline with no base URL, and the MIME type declares UTF-8 to match
        // the non-ASCII characters in the HTML.
        webView.loadData(htmlText, "text/html; charset=utf-8", "UTF-8");

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        initViews();
    }
}
