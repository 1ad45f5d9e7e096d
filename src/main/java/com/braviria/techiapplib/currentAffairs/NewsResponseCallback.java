/*
 * Receives a news page for NewsListActivity, merges it into the activity's list, and then ends the
 * loading state whether the result was data, an empty body or a failure.
 */
package com.braviria.techiapplib.currentAffairs;

import android.view.View;

import com.braviria.techiapplib.models.currentAffairs.DataNews;
import com.braviria.techiapplib.models.currentAffairs.ReciveNewsModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class NewsResponseCallback implements Callback<ReciveNewsModel> {
    final NewsListActivity activity;


    public void onFailure(Call<ReciveNewsModel> call, Throwable t) {
        this.activity.shimmerLayout.stopShimmer();
        this.activity.shimmerLayout.setVisibility(View.GONE);
        this.activity.swipeRefresh.setRefreshing(false);
    }

    public void onResponse(Call<ReciveNewsModel> call, Response<ReciveNewsModel> response) {
        if (response.body() != null) {
            ReciveNewsModel reciveNewsModel = response.body();
            if (reciveNewsModel.getData() != null) {
                // Page 0 starts a new list, which also drops old rows on refresh; later pages are
                // added to the end.
                if (activity.pageIndex == 0)
                    activity.newsList = new ArrayList<DataNews>();


                activity.newsList.addAll(response.body().getData());
                // For example, a left_rec of 12 keeps paging on, while 0 turns it off.
                this.activity.hasMore = response.body().getLeft_rec() > 0;
                activity.onDataLoaded();
            }
        }
        // These lines run even when the body or data is null, so the shimmer and the spinner are
        // always turned off.
        this.activity.shimmerLayout.stopShimmer();
        this.activity.shimmerLayout.setVisibility(View.GONE);

        this.activity.swipeRefresh.setRefreshing(false);
    }

    NewsResponseCallback(NewsListActivity activity) {
        this.activity = activity;
    }
}
