/*
 * Screen for reporting a problem with a question, identified by the QueCatId and QueId extras, by
 * entering a title and a comment. onCreate sets the layout, reads the extras and wires the submit
 * button to ReportSubmitClickListener. validateInput checks the entered text, and reportErrorAPI
 * sends a SendReportErrorModel to the server while a progress dialog is shown.
 */
package com.braviria.techiapplib;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.braviria.techiapplib.models.SendReportErrorModel;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.SharedPrefManager;

public class PopupReportActivity extends BaseActivity {
    EditText commentInput;
    EditText titleInput;
    private Button submitButton;
    String queCatId;
    String queId;
    String titleText = "";
    String commentText = "";
    SharedPrefManager sharedPrefManager;

    private void initViews() {
        commentInput = findViewById(R.id.input_comment);
        titleInput = findViewById(R.id.input_title);
        submitButton = findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new ReportSubmitClickListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_activity_poup);

        sharedPrefManager = new SharedPrefManager(getApplicationContext());

        // Extras are read before initViews, so the ids are set before the submit listener can
        // fire.
        readIntentExtras();
        initViews();

    }

    public void reportErrorAPI(SendReportErrorModel params) {
        showProgressDialog();
        ApiInterface apiService = ApiClientTest.getClient().create(ApiInterface.class);
        apiService.sendErrorReportToServer(params).enqueue(new ReportResponseCallback(this));
    }

    final boolean validateInput() {
        // Reads the titleText and commentText fields rather than the EditTexts, so their text must
        // be copied in first; the title is checked before the comment, whitespace-only counts as
        // blank, and only the first blank field is marked.
        if (titleText.trim().isEmpty()){
            titleInput.setError("");
            return false;
        }else if(commentText.trim().isEmpty()){
            commentInput.setError("");
            return  false;
        }else
            return  true;
    }



    private void readIntentExtras() {
        queCatId = getIntent().getStringExtra("QueCatId");
        queId = getIntent().getStringExtra("QueId");

    }

    final void hideKeyboard(){
        InputMethodManager inputMethodManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only while the input method reports that it is accepting text.
        if (inputMethodManager.isAcceptingText()) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}
