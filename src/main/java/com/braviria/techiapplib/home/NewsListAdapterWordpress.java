/*
 * Lists WordPress posts as rows with a rendered title, the first featured image and the post date,
 * for use inside the home screen's news row. onCreateViewHolder inflates the row_news_home layout,
 * keeps the parent's context for Glide and attaches one NewsPostClickListener per holder. Every
 * dated row shows its own date rather than only the first post of a day.
 */
package com.braviria.techiapplib.home;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.WordpressRestAPI.PostData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NewsListAdapterWordpress extends RecyclerView.Adapter<NewsListAdapterWordpress.MyViewHolder> {
    private Context context;
    interfaceOnClickPost clickListener;
    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder is not called for it.
     */
    ArrayList<PostData> posts;

    public interface interfaceOnClickPost {
        void onClickPost(PostData postData); }

    public NewsListAdapterWordpress(ArrayList<PostData> postsResponseMain, interfaceOnClickPost clickListener) {
        this.clickListener = clickListener;
        this.posts = postsResponseMain; }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView,titleView,sourceView;
        ImageView imageView;

        public MyViewHolder(View v) {
            super(v);
            this.titleView = v.findViewById(R.id.tvTitile);
            this.sourceView = v.findViewById(R.id.tvSource);
            this.dateView = v.findViewById(R.id.tvDate);
            this.imageView = v.findViewById(R.id.imageNews); } }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_news_home, parent, false));
        // Attached once per holder; the listener receives the holder, not a position.
        holder.itemView.setOnClickListener(new NewsPostClickListener(this, holder));
        return holder; }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PostData post = this.posts.get(position);
        // The title's rendered field holds HTML, which is turned into styled text here.
        holder.titleView.setText(Html.fromHtml(post.getTitle().getRendered()));
        // A recycled row drops its earlier image first. Only the first featured media entry is used.
        // An empty URL skips the load.
        GlideApp.with(this.context).clear(holder.imageView);
        if (post != null && post.getEmbedded() != null && post.getEmbedded().getWpFeaturedmedia() != null && !post.getEmbedded().getWpFeaturedmedia().isEmpty()) {
            String imgUrl = post.getEmbedded().getWpFeaturedmedia().get(0).getSourceUrl();
            if (imgUrl != null && imgUrl.length() > 0) {
                GlideApp.with(this.context).load(imgUrl).into(holder.imageView); } }
        // A null date hides the view; a date that fails to parse still shows the view, with empty
        // text.
        if (post.getDate() == null) {
            holder.dateView.setVisibility(View.GONE); } else {
            holder.dateView.setVisibility(View.VISIBLE);
            String date = parseDateToddMMyyyy(post.getDate());
            holder.dateView.setText(date); } }

    @Override
    public int getItemCount() {
        if (this.posts == null) {
            return 0; }
        return this.posts.size(); }

    /**
     * Reads only the leading year-month-day part, so a full timestamp with a time after it gives
     * that day, and formats it as day, short month name and year in the default locale; returns
     * null when parsing fails.
     */
    public static String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;
        try {
            str = outputFormat.format(inputFormat.parse(time)); } catch (ParseException e) {
            e.printStackTrace(); }
        return str; } }
