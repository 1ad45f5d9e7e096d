/*
 * Handles the network reply for the category list. On success each category is stored in the
 * activity's database with its position, and the list is then reloaded through
 * loadCategories(false). On failure the same reload runs without storing anything. In both cases
 * the refresh spinner and the progress dialog are cleared.
 */
package com.braviria.techiapplib.wordpressBraviRia.activity;

import com.braviria.techiapplib.models.Categories;
import com.braviria.techiapplib.models.CategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WordpressCatResponseCallback implements Callback<CategoryModel> {

    final WordpressCatListActivity activity;

    WordpressCatResponseCallback(WordpressCatListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
        if (response.body() != null && response.body().getCategories() != null && activity.dbHandler != null) {
            // The position keeps the server's order, so the first category gets 0, the second gets
            // 1.
            int pos = 0;
            for (Categories category : response.body().getCategories()) {
                activity.dbHandler.addCategoryToDatabase(category, pos);
                pos++;
            }
            activity.loadCategories(false);
        }

        activity.swipeRefresh.setRefreshing(false);
        activity.dismissProgressDialog();
    }

    @Override
    public void onFailure(Call<CategoryModel> call, Throwable t) {
        activity.loadCategories(false);
        activity.swipeRefresh.setRefreshing(false);
        activity.dismissProgressDialog();
    }
}
