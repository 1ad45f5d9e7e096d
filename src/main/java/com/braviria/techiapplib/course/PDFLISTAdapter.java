/*
 * Lists individual PDFs in a RecyclerView with the row_pdf layout, one row per PdfModel with
 * title, subtitle and a free marker. Each holder gets a PdfListClickListener made from this
 * adapter and the holder when it is created. The stored list drives both the count and the
 * binding.
 */
package com.braviria.techiapplib.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.pdf.PdfModel;

import java.util.ArrayList;

public class PDFLISTAdapter extends RecyclerView.Adapter<PDFLISTAdapter.MyViewHolder> {
    /**
     * Captured from the parent in onCreateViewHolder; the binding here does not use it.
     */
    private Context context;
    ArrayList<PdfModel> items;
    interfaceOnClickPost listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView freeLabel;
        ImageView imageView;
        TextView subTitleView;
        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvTitile);
            this.subTitleView = view.findViewById(R.id.tvDesc);
            this.imageView = view.findViewById(R.id.imageNews);
            this.freeLabel = view.findViewById(R.id.tvFree);
        }
    }

    public interface interfaceOnClickPost {
        void onClickPost(PdfModel pdfModel);
    }

    public PDFLISTAdapter(ArrayList<PdfModel> items, interfaceOnClickPost listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        ArrayList<PdfModel> arrayList = this.items;
        // A null list yields zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        ArrayList<PdfModel> arrayList = this.items;
        if (arrayList != null && !arrayList.isEmpty()) {
            PdfModel pdfModel = this.items.get(position);
            myViewHolder.titleView.setText(pdfModel.getTitle());
            myViewHolder.subTitleView.setText(pdfModel.getSubTitle());
            // The label is set on every bind in both directions, so a recycled holder never keeps
            // the previous PDF's free state.
            myViewHolder.freeLabel.setVisibility(pdfModel.isFree() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        this.context = viewGroup.getContext();
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_pdf, viewGroup, false));
        // Attached once per created holder rather than on each bind, so the same listener serves
        // every item the holder later shows.
        myViewHolder.itemView.setOnClickListener(new PdfListClickListener(this, myViewHolder));
        return myViewHolder;
    }
}
