/*
 * Shows test categories as rows, each with a title, a description and a button always labelled
 * Start quiz. Binding never reads saved state, so the label does not change from row to row. A tap
 * goes through TestCatClickListener to the onDoneClick callback, which gets the category and a
 * pause flag.
 */
package com.braviria.techiapplib.quizBraviRia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.testModel.CatDataTest;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.ArrayList;

public class TestCatAdapter extends RecyclerView.Adapter<TestCatAdapter.ViewHolder> {
    private ArrayList<CatDataTest> items;
    /**
     * Package-private so TestCatClickListener can invoke it when a button is tapped.
     */
    onDoneClick clickListener;
    private Activity activity;
    private SharedPrefManager prefManager;

    public TestCatAdapter(ArrayList<CatDataTest> objects, Activity context, onDoneClick onDoneClick) {
        items = objects;
        activity = context;
        clickListener = onDoneClick;
        this.prefManager = new SharedPrefManager(context);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, because size is read without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        // Each entry is used without a null check, so the list must hold no null categories.
        final CatDataTest bean = items.get(i);
        viewHolder.title.setText(bean.getTitle());
        viewHolder.desc.setText(bean.getDescription());
        viewHolder.btnAction.setText(R.string.start_quiz);
        // A fresh listener on each bind keeps a recycled button tied to the category currently
        // shown.
        viewHolder.btnAction.setOnClickListener(new TestCatClickListener(this, bean));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_cat_test, viewGroup, false);

        return new ViewHolder(itemView);
    }


    public interface onDoneClick {
        /**
         * The only caller shown, TestCatClickListener, always passes false for isPause.
         */
        void onClick(CatDataTest bean, Boolean isPause);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, desc;
        public Button btnAction;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.tv_desc);
            btnAction = itemView.findViewById(R.id.btnAction);
        }
    }
}
