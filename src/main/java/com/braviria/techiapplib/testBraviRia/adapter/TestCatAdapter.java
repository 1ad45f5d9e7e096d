/*
 * RecyclerView adapter for a category's tests that shows each test's title and description plus
 * one action button whose label and click handler depend on the test's paid value, whether the
 * user bought the series, and whether the test was attempted. The purchase flag can change after
 * creation through updateIsPurchased, which redraws every row. Taps on take, attempt and buy go to
 * the onDoneClick listener with a flag that is true only for buying; tests not out yet only show a
 * toast.
 */
package com.braviria.techiapplib.testBraviRia.adapter;

import android.content.Context;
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
    Context context;

    private SharedPrefManager prefManager;
    private ArrayList<CatDataTest> tests;
    onDoneClick listener;
    private Boolean purchased;

    public TestCatAdapter(ArrayList<CatDataTest> tests, onDoneClick listener, Boolean purchased) {
        this.tests = tests;
        this.listener = listener;
        this.purchased = purchased;
    }


    @Override
    public int getItemCount() {
        return tests.size();
    }

    /**
     * notifyDataSetChanged rebinds every row, so each button's label and handler follow the new
     * purchase state.
     */
    public void updateIsPurchased(Boolean purchased) {
        this.purchased = purchased;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        CatDataTest item = tests.get(position);


        holder.title.setText(item.getTitle());
        holder.desc.setText(item.getDescription());


        // Paid 0 means free and is decided before the purchase flag; any other value needs the
        // series, e.g. paid 2 with purchased false shows the buy button, not "available soon". A
        // new handler is set on each bind so a recycled button never keeps a previous row's
        // action.
        if (item.getPaid() == 0) { //Test is Free
            holder.btnAction.setText(R.string.take_test);
            holder.btnAction.setOnClickListener(new CatTakeTestClickListener(this, item));
        } else {
            // purchased is a Boolean that is unboxed here, so it must be non-null whenever a paid
            // test is bound.
            if (purchased) { //Test is paid but User has Purchased

                if (item.getPaid() == 2) { // Test is paid but not available yet

                    holder.btnAction.setText(R.string.available_soon);
                    holder.btnAction.setOnClickListener(new AvailableSoonClickListener(this));

                } else {// Test is paid and available


                    // Attempts are looked up by the test id as a string; either label leads to the
                    // same click handler.
                    if (prefManager.isTestAttempted(String.valueOf(item.getId()))) {
                        holder.btnAction.setText("Attempted");
                    } else {//User has not attempted the test yet
                        holder.btnAction.setText(R.string.take_test);

                    }
                    holder.btnAction.setOnClickListener(new CatAttemptClickListener(this, item));
                }

            } else { //User has not Purchased + Test is paid
                holder.btnAction.setText(R.string.buy_all_test);
                holder.btnAction.setOnClickListener(new BuyAllTestClickListener(this, item));
            }
        }


    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // The preference manager is built from the parent's context when a row is created, so it
        // exists before onBindViewHolder reads it.
        prefManager = new SharedPrefManager(context);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cat_test, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, desc;
        public Button btnAction;

        public ViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_title);
            desc = v.findViewById(R.id.tv_desc);
            btnAction = v.findViewById(R.id.btnAction);

        }
    }

    /**
     * The flag is true for the buy-all button and false for free and bought tests.
     */
    public interface onDoneClick {
        void onClick(CatDataTest item, Boolean isBuyTestSeries);
    }

}
