/*
 * Intermediate screen that the payment chooser starts for a result. Its button opens
 * `CouponDialog`, forwarding the test set id, course id and test name, and then closes itself.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;

public class ImageDialog extends BaseActivity implements View.OnClickListener {

  private Button goToCouponButton;

  private String testName;

  private String testSetId;

  private String courseId;

  private void readIntentExtras() {
    testSetId = getIntent().getStringExtra("TestSetId");
    courseId = getIntent().getStringExtra("courseId");
    testName = getIntent().getStringExtra("TEST_NAME");
  }

  private void initViews() {
    goToCouponButton = findViewById(R.id.buttonGoToCoupon);
    goToCouponButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (v == goToCouponButton) {
      Intent intent = new Intent(this, CouponDialog.class);
      intent.putExtra("TestSetId", testSetId);
      intent.putExtra("courseId", courseId);
      intent.putExtra("TEST_NAME", testName);
      startActivity(intent);
      // Finishing here means going back from `CouponDialog` skips this screen. The finish also
      // delivers a result to `ChoosePayment`.
      finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_image_dialog);

    initViews();
    readIntentExtras();
  }
}
