/*
 * Shows PDF categories in a RecyclerView, one row_live_cat row per PdfCatModel with title,
 * subtitle and an optional Glide image. onCreateViewHolder inflates the row, keeps the parent's
 * context for later image loads and attaches a PdfCatClickListener built from this adapter and the
 * holder. The static date helper reformats date strings and is independent of adapter state.
 */
package com.braviria.techiapplib.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.pdf.PdfCatModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PDFCatAdapter extends RecyclerView.Adapter<PDFCatAdapter.MyViewHolder> {
    /**
     * Set in onCreateViewHolder; a holder is always created before it is bound, so Glide has a
     * context by then.
     */
    private Context context;
    ArrayList<PdfCatModel> items;
    interfaceOnClickPost listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView subTitleView;
        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvTitile);
            this.subTitleView = view.findViewById(R.id.tvDesc);
            this.imageView = view.findViewById(R.id.imageNews);
        }
    }

    public interface interfaceOnClickPost {
        void onClickPost(PdfCatModel pdfCatModel);
    }

    public PDFCatAdapter(ArrayList<PdfCatModel> items, interfaceOnClickPost listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        ArrayList<PdfCatModel> arrayList = this.items;
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        ArrayList<PdfCatModel> arrayList = this.items;
        // Guards the get below, since the count comes from this same list.
        if (arrayList != null && !arrayList.isEmpty()) {
            PdfCatModel pdfCatModel = this.items.get(position);
            myViewHolder.titleView.setText(pdfCatModel.getTitle());
            myViewHolder.subTitleView.setText(pdfCatModel.getSubTitle());
            String image_url = pdfCatModel.getImage_url();
            // Null or empty URLs skip loading and leave the ImageView as it is.
            if (image_url != null && image_url.length() > 0) {
                GlideApp.with(this.context).load(image_url).into(myViewHolder.imageView);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_live_cat, viewGroup, false));
        myViewHolder.itemView.setOnClickListener(new PdfCatClickListener(this, myViewHolder));
        return myViewHolder;
    }

    /**
     * Parses yyyy-MM-dd and formats it as day, short month name and four-digit year in the default
     * locale; on a ParseException it prints the trace and returns null.
     */
    public static String parseDateToddMMyyyy(String time) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy");
        String date = null;
        try {
            date = outputFormat.format(inputFormat.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
}
