/*
 * Submit handler on the report popup: it copies the title and comment inputs into the activity's
 * fields and lets validateInput decide on them. Only when that passes does it build a
 * SendReportErrorModel from the app package name, the stored user data and the question and
 * category ids, and hand it to reportErrorAPI.
 */
package com.braviria.techiapplib;

import android.view.View;

import com.braviria.techiapplib.models.SendReportErrorModel;

class ReportSubmitClickListener implements View.OnClickListener {
    final PopupReportActivity activity;

    ReportSubmitClickListener(PopupReportActivity popupReportActivity) {
        this.activity = popupReportActivity;
    }

    @Override
    public void onClick(View view) {
        // Copied onto the activity before validateInput is called, since that call takes no
        // arguments and the model below reads these same fields.
        this.activity.titleText = this.activity.titleInput.getText().toString();
        this.activity.commentText = this.activity.commentInput.getText().toString();
        if (this.activity.validateInput()) {
            SendReportErrorModel sendReportErrorModel = new SendReportErrorModel();
            sendReportErrorModel.setSec_key_mynk("YOUR_SECRET_KEY");
            // The app id sent is the running app's package name.
            sendReportErrorModel.setApp_id(this.activity.getApplicationContext().getPackageName());
            // parseInt throws NumberFormatException unless queCatId and queId are plain integer
            // strings; the login ID is sent as stored (a phone user's is the account uid).
            sendReportErrorModel.setUser_id(this.activity.sharedPrefManager.getUserLoginID());
            sendReportErrorModel.setUser_email(this.activity.sharedPrefManager.getUserMobile());
            sendReportErrorModel.setCat_id(Integer.parseInt(this.activity.queCatId));
            sendReportErrorModel.setQue_id(Integer.parseInt(this.activity.queId));
            sendReportErrorModel.setUser_comment_title(this.activity.titleText);
            sendReportErrorModel.setUser_comment_details(this.activity.commentText);
            this.activity.reportErrorAPI(sendReportErrorModel);
        }
    }
}
