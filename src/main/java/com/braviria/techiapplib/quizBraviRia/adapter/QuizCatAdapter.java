/*
 * Shows quiz categories in a RecyclerView, each row with a title, a description and an action
 * button. At bind time the adapter asks SharedPrefManager whether a paused quiz is saved for the
 * category, and labels the button Resume or Start accordingly. A tap goes through
 * QuizCatClickListener to the onDoneClick callback given at construction, which receives the row's
 * category.
 */
package com.braviria.techiapplib.quizBraviRia.adapter;

import android.annotation.SuppressLint;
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

public class QuizCatAdapter extends RecyclerView.Adapter<QuizCatAdapter.ViewHolder> {
    private ArrayList<CatDataTest> items;
    /**
     * Package-private so QuizCatClickListener can call it on each button tap.
     */
    onDoneClick clickListener;
    private SharedPrefManager prefManager;

    /**
     * The Activity is used only to build the SharedPrefManager that holds paused-quiz state.
     */
    public QuizCatAdapter(ArrayList<CatDataTest> objects, Activity context, onDoneClick onDoneClick) {
        items = objects;
        clickListener = onDoneClick;
        this.prefManager = new SharedPrefManager(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of reading size
        // on null.
        return items == null ? 0 : items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int i) {

        final CatDataTest bean = items.get(i);
        // A null entry is skipped, so a recycled row keeps whatever text and listener it had
        // before.
        if (bean != null) {
            viewHolder.title.setText(bean.getTitle());
            viewHolder.desc.setText(bean.getDescription());

            // Paused state is looked up by the category id as a string, for example id 7 becomes
            // "7". Any return value other than -1 marks a paused quiz, so the button reads Resume.
            if (prefManager.isQuizPaused(String.valueOf(bean.getId())) != -1) {
                viewHolder.btnAction.setText(R.string.resume);
            } else {
                viewHolder.btnAction.setText(R.string.start);
            }

            // A new listener is made on each bind, so a recycled button always reports the
            // category now shown in it.
            viewHolder.btnAction.setOnClickListener(new QuizCatClickListener(this, bean));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_cat_quiz, viewGroup, false);

        return new ViewHolder(itemView);
    }

    public interface onDoneClick {
        void onClick(CatDataTest catDataTest);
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
