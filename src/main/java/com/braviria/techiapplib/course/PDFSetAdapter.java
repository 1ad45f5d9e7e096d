/*
 * Lists PDF sets in a RecyclerView and decides, for each set, whether to show a price block, an
 * Enrolled tag or a Free tag. The coupon list passed in records the sets the user owns:
 * isSetPurchased scans it for the set's id, and a paid set found there counts as enrolled. Unowned
 * paid sets show a struck MRP and a discounted price, each followed by the rupee symbol, plus a
 * buy listener. Row clicks and buy clicks go to listeners built from this adapter and the holder.
 */
package com.braviria.techiapplib.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braviria.techiapplib.GlideApp;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo;
import com.braviria.techiapplib.models.pdf.PdfSetModel;

import java.util.ArrayList;

public class PDFSetAdapter extends RecyclerView.Adapter<PDFSetAdapter.MyViewHolder> {
    /**
     * Set in onCreateViewHolder and used during bind for the rupee string and Glide, so binding
     * relies on a holder having been created first.
     */
    private Context context;
    /**
     * Coupons the user already holds; only each entry's set id is read, to test ownership. Null or
     * empty means nothing is owned.
     */
    private ArrayList<CouponInfo> coupons;
    ArrayList<PdfSetModel> items;
    interfaceOnClickPost listener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView buyButton;
        TextView discountedPriceView;
        TextView enrolledView;
        ImageView imageView;
        RelativeLayout paymentLayout;
        TextView mrpView;
        TextView subTitleView;
        TextView titleView;

        public MyViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.tvTitile);
            this.subTitleView = view.findViewById(R.id.tvDesc);
            this.imageView = view.findViewById(R.id.imageNews);
            this.paymentLayout = view.findViewById(R.id.layoutPayment);
            this.mrpView = view.findViewById(R.id.tvCourseMRP);
            this.discountedPriceView = view.findViewById(R.id.tvDiscountedPrice);
            this.buyButton = view.findViewById(R.id.tvBtnBuy);
            this.enrolledView = view.findViewById(R.id.tvEnrolled);
        }
    }

    public interface interfaceOnClickPost {
        void onClickBuy(PdfSetModel pdfSetModel);

        void onClickPost(PdfSetModel pdfSetModel, Boolean bool);
    }

    public PDFSetAdapter(ArrayList<PdfSetModel> arrayList, ArrayList<CouponInfo> arrayList2, interfaceOnClickPost interfaceonclickpost) {
        this.items = arrayList;
        this.listener = interfaceonclickpost;
        this.coupons = arrayList2;
    }

    @Override
    public int getItemCount() {
        ArrayList<PdfSetModel> arrayList = this.items;
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        ArrayList<PdfSetModel> arrayList = this.items;
        if (arrayList != null && !arrayList.isEmpty()) {
            PdfSetModel pdfSetModel = this.items.get(i);
            myViewHolder.titleView.setText(pdfSetModel.getTitle());
            myViewHolder.subTitleView.setText(pdfSetModel.getSubTitle());
            // Paid sets branch on ownership; the visibility ints are View constants, 0 for VISIBLE
            // and 8 for GONE.
            if (this.items.get(i).isPaid()) {
                if (isSetPurchased(this.items.get(i).getId()).booleanValue()) {
                    myViewHolder.enrolledView.setVisibility(0);
                    myViewHolder.paymentLayout.setVisibility(8);
                    myViewHolder.enrolledView.setText("Enrolled");
                } else {
                    myViewHolder.enrolledView.setVisibility(8);
                    myViewHolder.paymentLayout.setVisibility(0);
                    // Strike-through for the original price
                    myViewHolder.mrpView.setPaintFlags(16);
                    TextView textView = myViewHolder.mrpView;
                    StringBuilder stringBuilder = new StringBuilder();
                    // Example: an MRP of 499 shows as 499 followed by the rupee_sybmol string; the
                    // price comes before the symbol.
                    stringBuilder.append(this.items.get(i).getMRP());
                    stringBuilder.append(this.context.getString(R.string.rupee_sybmol));
                    textView.setText(stringBuilder.toString());
                    TextView textView2 = myViewHolder.discountedPriceView;
                    StringBuilder stringBuilder2 = new StringBuilder();
                    stringBuilder2.append(this.items.get(i).getDiscountedPrice());
                    stringBuilder2.append(this.context.getString(R.string.rupee_sybmol));
                    textView2.setText(stringBuilder2.toString());
                    // A new PdfSetBuyClickListener, built from this adapter and the holder,
                    // replaces the button's listener on each bind of an unowned paid set.
                    myViewHolder.buyButton.setOnClickListener(new PdfSetBuyClickListener(this, myViewHolder));
                }
            } else {
                // Free sets hide the pricing and reuse the enrolled tag to read Free.
                myViewHolder.paymentLayout.setVisibility(8);
                myViewHolder.enrolledView.setVisibility(0);
                myViewHolder.enrolledView.setText("Free");
            }
            String image_url = pdfSetModel.getImage_url();
            if (image_url != null && image_url.length() > 0) {
                GlideApp.with(this.context).load(image_url).into(myViewHolder.imageView);
            } else {
                // A recycled row would keep the image of the set it showed before.
                GlideApp.with(this.context).clear(myViewHolder.imageView);
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.context = viewGroup.getContext();
        MyViewHolder myViewHolder = new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_live_set, viewGroup, false));
        // The row listener is attached once per holder, at creation.
        myViewHolder.itemView.setOnClickListener(new PdfSetItemClickListener(this, myViewHolder));
        return myViewHolder;
    }

    /**
     * Scans the coupons in order, comparing set ids without regard to case, and returns true on
     * the first match. Example: id "abc" matches a coupon whose set id is "ABC"; a null or empty
     * coupon list returns false at once.
     */
    final Boolean isSetPurchased(String str) {
        if (this.coupons != null) {
            if (!this.coupons.isEmpty()) {
                for (int i = 0; i < this.coupons.size(); i++) {
                    if (str.equalsIgnoreCase(this.coupons.get(i).getSet_id())) {
                        return Boolean.valueOf(true);
                    }
                }
            }
        }
        return Boolean.valueOf(false);
    }
}
