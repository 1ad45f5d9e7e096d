/*
 * Opens the live class content screen when a category in the PDF category list is chosen. It
 * passes the activity's set id and purchase flag, together with the chosen category's id and test
 * set id, as intent extras.
 */
package com.braviria.techiapplib.course.user_home;

import android.content.Intent;

import com.braviria.techiapplib.course.PDFCatAdapter;
import com.braviria.techiapplib.models.pdf.PdfCatModel;

final class PdfCatClickListener implements PDFCatAdapter.interfaceOnClickPost {
  final LiveClassCatActivity activity;

  public final void onClickPost(PdfCatModel pdfCatModel) {
    Intent intent = new Intent(this.activity.getApplicationContext(), LiveClassContentActivity.class);
    intent.putExtra("SET_ID", this.activity.getSetID());
    intent.putExtra("CAT_ID", pdfCatModel.getId());
    intent.putExtra("IS_PURCHASED", this.activity.isPurchased());
    intent.putExtra("TEST_ID", pdfCatModel.getTestSetId());
    this.activity.startActivity(intent);
  }

  PdfCatClickListener(LiveClassCatActivity activity) {
    this.activity = activity;
  }
}
