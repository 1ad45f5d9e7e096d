/*
 * RecyclerView adapter that shows each TestItem as a row with its name and a circle-cropped image
 * loaded through Glide, and sends row taps to the onClickInterface given at construction.
 * onCreateViewHolder inflates the row and stores the parent's Context and the RequestOptions in
 * fields that onBindViewHolder then reads, so binding depends on a holder having been created
 * first.
 */
package com.braviria.techiapplib.home;

import android.annotation.SuppressLint;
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
import com.braviria.techiapplib.models.homeModel.TestItem;

import java.util.ArrayList;

public class TestAdapter extends RecyclerView.Adapter<TestAdapter.ViewHolder> {

    /**
     * Held by reference; its size is the row count, and binds read items from it by position.
     */
    ArrayList<TestItem> items;
    onClickInterface listener;

    /**
     * Callback that receives the tapped TestItem itself, not its index.
     */
    public interface onClickInterface {
        void onClick(TestItem item);
    }


    public TestAdapter(ArrayList<TestItem> items,onClickInterface listener){
        this.items = items;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A new listener is set on each bind and fixes the position passed to that bind.
        holder.itemView.setOnClickListener(new TestItemClickListener(this, position));
        holder.textView.setText(items.get(position).getName());

        // A null image URL is replaced by an empty string and written back into the item, so the
        // stored TestItem is changed on its first bind.
        if(items.get(position).getImageUrl()==null){
            items.get(position).setImageUrl("");
        }

        // The placeholder and the error image both come from requestOptions, built in
        // onCreateViewHolder.
        GlideApp
                .with(context)
                .load(items.get(position).getImageUrl())
                .apply(requestOptions)
                .into(holder.imageView);



    }



    private Context context;
    private RequestOptions requestOptions;
    @Override
    public TestAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Overwritten on each create, so later binds use the most recent parent's Context.
        context = viewGroup.getContext();
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_test, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);



        // Rebuilt on every holder creation, with the same settings each time.
        requestOptions = new RequestOptions()
                .circleCrop()
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);

        return viewHolder;
    }

    /**
     * Looks up the image and title views once per row view, so binds do not search for them again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textView;
        public ViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.ivTest);
            textView = view.findViewById(R.id.tvTestTitle);

        }
    }

}
