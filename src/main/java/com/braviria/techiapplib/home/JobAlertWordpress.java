/*
 * Lists job items as rows with an HTML title, an image from the upload base URL and a formatted
 * date. onCreateViewHolder inflates each row, keeps the parent's context for Glide and attaches
 * one click listener per holder; onBindViewHolder fills the row for the item at its position. Taps
 * are handled by JobAlertClickListener, which receives this adapter and the holder.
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
import com.braviria.techiapplib.models.homeModel.JobItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class JobAlertWordpress extends RecyclerView.Adapter<JobAlertWordpress.MyViewHolder> {
    private Context context;
    interfaceOnClickPost clickListener;
    ArrayList<JobItem> jobs;


    public interface interfaceOnClickPost {
        void onClickPost(JobItem jobItem); }

    public JobAlertWordpress(ArrayList<JobItem> jobItems, interfaceOnClickPost clickListener) {
        this.jobs = jobItems;
        this.clickListener = clickListener; }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        ImageView imageView;
        TextView titleView;

        public MyViewHolder(View v) {
            super(v);
            this.titleView = v.findViewById(R.id.tvTitile);
            this.dateView = v.findViewById(R.id.tvDate);
            this.imageView = v.findViewById(R.id.imageNews); } }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_job_home, parent, false));
        // Attached once per holder rather than per bind, and given the holder itself instead of a
        // fixed position.
        holder.itemView.setOnClickListener(new JobAlertClickListener(this, holder));
        return holder; }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        JobItem job = this.jobs.get(position);
        // The title is HTML and is rendered to styled text, so entities and tags are not shown
        // raw.
        holder.titleView.setText(Html.fromHtml(job.getTitle()));
        // The stored path is a server file path; rebase it onto the public uploads URL
        String imgUrl = job.getImageUrl().replace("/var/www/html/user/frontend/web/uploads/","");
        // The remaining relative path is appended to the upload base URL; a path without the
        // server prefix is appended unchanged.
        imgUrl = com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel+imgUrl;
        if (imgUrl!= null && imgUrl.length() > 0) {
            GlideApp.with(this.context).load(imgUrl).into(holder.imageView); }
            // A null date hides the date view; otherwise it is shown, and a date that fails to
            // parse leaves it showing empty text.
            if (job.getDateNews() == null) {
            holder.dateView.setVisibility(View.GONE); } else {
            holder.dateView.setVisibility(View.VISIBLE);
            String date = parseDateToddMMyyyy(job.getDateNews());
            holder.dateView.setText(date);
        } }

    @Override
    public int getItemCount() {
        return this.jobs.size(); }

    /**
     * Parses the leading year-month-day part and formats it as two-digit day, short month name and
     * year in the default locale. Parsing is lenient by default, so an out-of-range day or month
     * rolls over instead of failing; a ParseException is printed and gives null.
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
