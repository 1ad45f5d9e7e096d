package com.braviria.techiapplib.currentAffairs.adapter;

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

/**
 * Lists WordPress posts. A post shows a date header only when its day differs from the post
 * directly above it.
 */
public class NewsListAdapterWordpress extends RecyclerView.Adapter<NewsListAdapterWordpress.MyViewHolder> {
    private Context context;
    interfaceOnClickPost clickListener;
    ArrayList<PostData> posts;


    public interface interfaceOnClickPost {
        void onClickPost(PostData postData); }

    public NewsListAdapterWordpress(ArrayList<PostData> arrayList, interfaceOnClickPost clickListener) {
        this.posts = arrayList;
        this.clickListener = clickListener; }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        ImageView imageView;
        TextView sourceView;
        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvTitile);
            this.sourceView = view.findViewById(R.id.tvSource);
            this.dateView = view.findViewById(R.id.tvDate);
            this.imageView = view.findViewById(R.id.imageNews); } }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured when a holder is created, and the Glide loads in
        // onBindViewHolder use it. RecyclerView always creates a holder before binding it.
        this.context = parent.getContext();
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_news, parent, false));
        // The listener is attached once per holder. It looks up the position at click time, so a
        // recycled holder reports the item it currently shows.
        holder.itemView.setOnClickListener(new PostClickListener(this, holder));
        return holder; }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A null or empty list binds nothing. getItemCount already returns 0 for null.
        if (this.posts != null && !this.posts.isEmpty()) {
            PostData data = this.posts.get(position);
            holder.titleView.setText(Html.fromHtml(data.getTitle().getRendered()));
            // Only the first featured media entry is used. A missing or empty source URL skips the
            // image load; the previous post's image, or its load still running, is cleared first.
            GlideApp.with(this.context).clear(holder.imageView);
            if (data != null && data.getEmbedded() != null && data.getEmbedded().getWpFeaturedmedia() != null && !data.getEmbedded().getWpFeaturedmedia().isEmpty()) {
                String s = data.getEmbedded().getWpFeaturedmedia().get(0).getSourceUrl();
                if (s != null && s.length() > 0) {
                    GlideApp.with(this.context).load(s).into(holder.imageView); } }
            // The date header is shown only on the first post of each day
            if (data.getDate() == null) {
                holder.dateView.setVisibility(View.GONE); } else {
                // The first row always shows its date because there is no post above it to compare
                // with.
                if (position == 0) {
                    holder.dateView.setVisibility(View.VISIBLE);
                    holder.dateView.setText(parseDateToddMMyyyy(data.getDate())); } else {
                    // Both dates go through the same formatter, so two posts on the same day give
                    // equal strings whatever their time of day. A date that does not parse shows
                    // no header.
                    String mainDate = parseDateToddMMyyyy(data.getDate());
                    String nextDate = parseDateToddMMyyyy(this.posts.get(position - 1).getDate());
                    if (mainDate == null || mainDate.equalsIgnoreCase(nextDate)) {
                        holder.dateView.setVisibility(View.GONE); } else {
                        holder.dateView.setText(mainDate);
                        holder.dateView.setVisibility(View.VISIBLE); } } } } }

    @Override
    public int getItemCount() {
        if (this.posts == null) {
            return 0; }
        return this.posts.size(); }

    /**
     * Reads the leading yyyy-MM-dd part and returns it as "dd MMM yyyy" with the month name in the
     * default locale. SimpleDateFormat.parse(String) ignores trailing text, so a timestamp with a
     * time part gives the same day. Returns null when parsing fails or there is no date.
     */
    public static String parseDateToddMMyyyy(String time) {
        if (time == null) {
            return null; }
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        // New formatter instances are built on each call because SimpleDateFormat is not
        // thread-safe and must not be shared.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        String str = null;
        try {
            str = outputFormat.format(inputFormat.parse(time)); } catch (ParseException e) {
            e.printStackTrace(); }
        return str; } }
