/*
 * Shows a category's instructions in a WebView and prepares its test before the user starts it.
 * From the "CatId" extra it fetches the category's sections, and loadAllSections then issues one
 * question request per section. PopupKeyedQuestionsCallback gets the section id along with each
 * request's reply. The take-test button marks the category as attempted and passes the time limit
 * in milliseconds, the per-section question map, the sections, the name and the category id to
 * TestActivity. The popup message can only render after initViews, which runs only when a category
 * id is present.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.DataItemSection;
import com.braviria.techiapplib.models.testModel.QueDataTest;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PopupActivityTestDetails extends BaseActivity implements View.OnClickListener {
    Button takeTestButton;
    private WebView webView;
    private SharedPrefManager prefManager;
    Button cancelButton;
    String catId = null;
    String popupMsg = null;
    private String testName;
    /**
     * Time limit in milliseconds, converted from the minutes given in the "Time" extra.
     */
    private long timeLimit;
    ArrayList<DataItemSection> sections;
    /**
     * Questions grouped by an integer section key, sent whole to TestActivity as a serializable
     * extra.
     */
    HashMap<Integer, ArrayList<QueDataTest>> questionsBySection;
    ArrayList<QueDataTest> questions;

    /**
     * Each section gets its own request, and the section id travels with the callback so its reply
     * can be matched to that section.
     */
    private void loadSectionQuestions(String sectionId) {
        showProgressDialog();
        ApiClientTest.getClient().create(ApiInterface.class)
                .getQuestionsByScectionId("YOUR_QUESTIONS_API_KEY", sectionId)
                .enqueue(new PopupKeyedQuestionsCallback(this, sectionId));
    }

    /**
     * Package-visible so code outside this class can call it once sections is set; a null or empty
     * section list closes the popup instead of starting question requests.
     */
    final void loadAllSections() {
        if (sections != null && !sections.isEmpty()) {
            for (DataItemSection section : sections) {
                loadSectionQuestions(section.getId());
            }
        } else {
            finish();
        }
    }

    private void initViews(){
        webView = findViewById(R.id.webviewPopup);
        takeTestButton = findViewById(R.id.btnTakeTest);
        cancelButton = findViewById(R.id.btnCancel);

        cancelButton.setOnClickListener(this);
        takeTestButton.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        // The category is recorded as attempted before TestActivity opens, so pressing the button
        // counts as an attempt even if the test is left early.
        if (view == takeTestButton) {
            prefManager.setTestAttempted(catId);
            Intent intent = new Intent(this, TestActivity.class);
            intent.putExtra("Time", timeLimit);
            intent.putExtra("TestHashMapData", questionsBySection);
            intent.putExtra("SectionData", sections);
            intent.putExtra("TEST_NAME", testName);
            intent.putExtra("CatId", catId);
            startActivity(intent);
            // Closing the popup keeps it out of the back stack behind the running test.
            finish();
        } else if (view == cancelButton) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_activity_popup);

        prefManager = new SharedPrefManager(getApplicationContext());
        testName = getIntent().getStringExtra("TEST_NAME");
        catId = getIntent().getStringExtra("CatId");
        // Minutes become milliseconds, e.g. 30 gives 30 × 60 × 1000 = 1,800,000.
        timeLimit = getIntent().getIntExtra("Time", 0) * 60 * 1000;
        popupMsg = getIntent().getStringExtra("PopupMsg");
        // Without a category id the buttons stay unbound and no sections are fetched.
        if (catId != null) {
            initViews();
            fetchSections();
        }
        // The message needs the views that only a category id binds.
        if(popupMsg != null && webView != null){
            showPopupMessage();
        }
    }


    /**
     * Alternative to per-section loading: one request for all questions of a category, handled by
     * PopupQuestionsResponseCallback.
     */
    final void loadQuestionsByCat(String catId) {
        showProgressDialog();
        ApiClientTest.getClient().create(ApiInterface.class)
                .getQuestionsByCatId("YOUR_QUESTIONS_API_KEY", catId)
                .enqueue(new PopupQuestionsResponseCallback(this));
    }


    /**
     * Clears the previous page with about:blank before loading the message, so stale content does
     * not stay visible.
     */
    private void showPopupMessage(){
        webView.destroyDrawingCache();
        webView.loadUrl("about:blank");
        // Relative upload paths are made absolute, because the page has no base URL to resolve
        // them against.
        popupMsg = popupMsg.replaceAll("<img src=\"/user/frontend/web/uploads",
                "<img src=\"" + ApiClientTest.imageURLTestAwsPanel);
        // The message is wrapped in a full HTML document that declares UTF-8, so non-ASCII text in
        // the message renders correctly.
        String data = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body>" + popupMsg + "</body></html>";
        // A null base URL means only absolute image URLs load, which is why the upload paths are
        // rewritten above.
        webView.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
    }



    /**
     * First network step of the popup; the section list reaches PopupSectionResponseCallback,
     * which is where loadAllSections can be called.
     */
    private void fetchSections() {
        showProgressDialog();
        ApiClientTest.getClient().create(ApiInterface.class)
                .getSectionsByCatId("YOUR_SECTIONS_API_KEY", catId)
                .enqueue(new PopupSectionResponseCallback(this));
    }
}
