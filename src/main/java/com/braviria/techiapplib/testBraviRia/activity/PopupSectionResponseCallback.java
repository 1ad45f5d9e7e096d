/*
 * Receives the section list for a category in the test details popup and decides how its questions
 * are loaded. The progress dialog is dismissed first, before either follow-up load starts. A
 * failed request shows an error toast and closes the popup.
 */
package com.braviria.techiapplib.testBraviRia.activity;

import android.widget.Toast;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.ResponseSection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PopupSectionResponseCallback implements Callback<ResponseSection> {
        private final PopupActivityTestDetails activity;
        PopupSectionResponseCallback(PopupActivityTestDetails popupActivity){
            activity = popupActivity;
        }
        @Override
        public void onResponse(Call<ResponseSection> call, Response<ResponseSection> response) {
            activity.dismissProgressDialog();
            if (response.code()==200 && response.body() != null && response.body().getData()!=null && !response.body().getData().isEmpty()) {
                activity.sections = response.body().getData();
                // A list holding exactly one section whose id is "0", compared ignoring case, also
                // starts a load of the category's questions directly. Any other non-empty list
                // skips that load.
                if (activity.sections != null && !activity.sections.isEmpty() && (activity.sections.size() == 1 && activity.sections.get(0).getId().equalsIgnoreCase("0"))){
                    activity.loadQuestionsByCat(activity.catId);
                }
                // Runs for every non-empty list, including the single "0" case above.
                activity.loadAllSections();
            }else {
                // An error or empty reply falls back to loading all questions for the category;
                // a failed request closes the popup instead, as there is nothing to take.
                activity.loadQuestionsByCat(activity.catId);
            }
        }
        @Override
        public void onFailure(Call<ResponseSection> call, Throwable t) {
            activity.dismissProgressDialog();
            Toast.makeText(activity, R.string.error_load_data, Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
