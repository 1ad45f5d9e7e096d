/*
 * RecyclerView adapter that lists notices, showing a date, a thumbnail and a title in the
 * preferred language. onCreateViewHolder inflates row_notice and attaches one
 * NoticeItemClickListener per holder. That listener reads the package-visible items and
 * clickCallBack fields to pass the tapped notice on. onBindViewHolder refills every view of a
 * recycled holder from the notice at its position.
 */
package com.braviria.techiapplib.noticeboard;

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
import com.braviria.techiapplib.currentAffairs.adapter.NewsListAdapterWordpress;
import com.braviria.techiapplib.util.SharedPrefManager;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ProjectBeanHolder> {
    private Context context;
    /**
     * Held by reference and must be non-null, since getItemCount calls size() on it.
     */
    List<ReceiveNoticeBoardModel> items;
    ClickCallBack clickCallBack;
    SharedPrefManager prefManager;

    public NoticeListAdapter(List<ReceiveNoticeBoardModel> notices, Context cntx, ClickCallBack clickCallBack) {
        this.items = notices;
        this.context = cntx;
        this.clickCallBack = clickCallBack;
        this.prefManager=new SharedPrefManager(cntx.getApplicationContext());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ProjectBeanHolder holder, int position) {
        ReceiveNoticeBoardModel notice = items.get(position);
        // Visibility is set in both branches because a recycled holder may still carry GONE or
        // VISIBLE from a previous notice.
        if(notice.getNoticeDate()==null || notice.getNoticeDate().trim().isEmpty()){
            holder.dateView.setVisibility(View.GONE);
        }else{
            holder.dateView.setVisibility(View.VISIBLE);
            String date = NewsListAdapterWordpress.parseDateToddMMyyyy(notice.getNoticeDate());
            holder.dateView.setText(date);
        }

        // Matches "hindi" in any case; every other preference shows the English title.
        if(prefManager.getLanguage().equalsIgnoreCase("hindi")){
            holder.titleView.setText(notice.getTitle_hindi());
        }else{
            holder.titleView.setText(notice.getTitle_eng());
        }

        // centerCrop fills the thumbnail, and the launcher icon shows while loading and when the
        // load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.ic_launcher_round)
                .error(R.mipmap.ic_launcher_round);
        String thumbnail_url = com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel + notice.getImageUrl();
        GlideApp.with(context).load(thumbnail_url).apply(options).into(holder.thumbnailView);
    }

    /**
     * View holder
     */
    public static class ProjectBeanHolder extends RecyclerView.ViewHolder {
        /**
         * Found once when the row is inflated; the adapter reads these private fields directly
         * because the holder is nested in it.
         */
        private TextView dateView;
        private ImageView thumbnailView;
        private TextView titleView;

        private ProjectBeanHolder(View v) {
            super(v);
            this.dateView = v.findViewById(R.id.tvDate);
            this.thumbnailView = v.findViewById(R.id.ivThumbnail);
            this.titleView = v.findViewById(R.id.tvTitle);
        }
    }


    @Override
    public ProjectBeanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_notice, parent, false);
        ProjectBeanHolder holder = new ProjectBeanHolder(v);
        // The listener keeps the holder, not a position, so it looks up the current adapter
        // position at tap time.
        holder.itemView.setOnClickListener(new NoticeItemClickListener(NoticeListAdapter.this, holder));
        return holder;
    }


    public interface ClickCallBack {
        /**
         * Receives the notice behind the tapped row.
         */
        void OnClickOffer(ReceiveNoticeBoardModel notice);
    }
}
