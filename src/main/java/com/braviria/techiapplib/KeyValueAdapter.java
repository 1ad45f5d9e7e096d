/*
 * Shows key–value pairs in a RecyclerView, one row_keyvalue row per item, writing each item's key
 * and value into the row's two text views. The list is kept by reference, so changes to it appear
 * only after the caller notifies the adapter.
 */
package com.braviria.techiapplib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.models.KeyValueModel;

import java.util.List;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.ProjectBeanHolder> {

    private List<KeyValueModel> items;

    public KeyValueAdapter(List<KeyValueModel> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProjectBeanHolder holder, final int position) {
        holder.keyText.setText(items.get(position).getKey());
        holder.valueText.setText(items.get(position).getValue());



    }

    @Override
    public ProjectBeanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_keyvalue, parent, false);
        return new ProjectBeanHolder(layoutView);
    }

    public static class ProjectBeanHolder extends RecyclerView.ViewHolder {
        TextView keyText;
        TextView valueText;

        /**
         * The two text views are looked up once per holder, so binding a recycled row only sets
         * text.
         */
        private ProjectBeanHolder(View itemView) {
            super(itemView);
            keyText = itemView.findViewById(R.id.tvKey);
            valueText = itemView.findViewById(R.id.tvValue);
        }

    }
}
