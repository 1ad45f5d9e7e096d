/*
 * Lists quiz sets as rows, each with a name and an image that Glide loads from a base URL plus the
 * set's image path. A click listener is attached once per holder in onCreateViewHolder. At tap
 * time, QuizHomeClickListener looks up the set at the holder's current adapter position and hands
 * it to the ClickCallBack. The Context is captured in onCreateViewHolder and used in
 * onBindViewHolder, which relies on RecyclerView creating a holder before it binds one.
 */
package com.braviria.techiapplib.quizBraviRia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.SetsDataTest;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.List;

public class QuizHomeAdapter extends RecyclerView.Adapter<QuizHomeAdapter.ProjectBeanHolder> {
    /**
     * Package-private so QuizHomeClickListener can read the list and the callback.
     */
    List<SetsDataTest> sets;
    ClickCallBack callback;
    SharedPrefManager prefManager;
    /**
     * Set from the parent view in onCreateViewHolder and null until the first holder is created.
     */
    private Context context;

    public QuizHomeAdapter(List<SetsDataTest> sets, ClickCallBack callback) {

        this.sets = sets;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return sets.size();
    }

    @Override
    public void onBindViewHolder(ProjectBeanHolder viewHolder, int i) {

        SetsDataTest setsData = sets.get(i);
        viewHolder.title.setText(setsData.getName());

        // The image is center-cropped, and the launcher icon shows while loading and on a failed
        // load.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);
        // A null image path becomes an empty string, so the request is just the base URL and not
        // the base followed by "null".
        GlideApp.with(context)
                .load(com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel + (setsData.getImageUrl() == null ? "" : setsData.getImageUrl()))
                .apply(options)
                .into(viewHolder.image);

    }

    @Override
    public ProjectBeanHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        context = viewGroup.getContext();
        prefManager = new SharedPrefManager(context);
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_quiz_home, viewGroup, false);
        ProjectBeanHolder projectBeanHolder = new ProjectBeanHolder(itemView);

        // The listener is tied to the holder, not to a set, so it resolves the set by position
        // when tapped and stays correct after recycling.
        projectBeanHolder.itemView.setOnClickListener(new QuizHomeClickListener(this, projectBeanHolder));
        return projectBeanHolder;
    }

    public interface ClickCallBack {
        /**
         * Receives the set at the tapped row's current position.
         */
        void OnClickOffer(SetsDataTest set);
    }

    public static class ProjectBeanHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        private ProjectBeanHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.cat_title);
            image = itemView.findViewById(R.id.imageView);

        }
    }
}
