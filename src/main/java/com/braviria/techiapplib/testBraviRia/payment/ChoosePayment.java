/*
 * Shows the payment choices for a test together with an HTML payment message, and starts the
 * coupon flow. The coupon card opens `ImageDialog` for a result, and that screen then opens
 * `CouponDialog`. When any result comes back to this activity, it hides the keyboard and finishes.
 * `onCreate` must call `initViews` before `readIntentExtras`, because rendering needs the web view
 * to be already found.
 */
package com.braviria.techiapplib.testBraviRia.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.R;
import com.braviria.techiapplib.util.SharedPrefManager;

public class ChoosePayment extends BaseActivity implements View.OnClickListener {

  private String testName;

  private String courseId;

  /**
   * The price as text from the "Amount" extra. It fills the price placeholder in the message and
   * is passed to `ImageDialog`.
   */
  String amount;

  String testSetId;

  /**
   * HTML from the "PaymentMsg" extra, or null when that extra is absent. It is rewritten in place
   * before it is rendered.
   */
  private String paymentMessage = null;

  CardView paytmCard, couponCard;

  WebView paymentWebView;

  SharedPrefManager prefManager;

  private void readIntentExtras() {
    testName = getIntent().getStringExtra("TEST_NAME");
    courseId = getIntent().getStringExtra("courseId");
    amount = getIntent().getStringExtra("Amount");
    testSetId = getIntent().getStringExtra("TestSetId");
    paymentMessage = getIntent().getStringExtra("PaymentMsg");
    if (paymentMessage != null) {
      // `String.valueOf` turns a missing amount into the text "null". With amount "199", "Pay
      // <braviria-price>" becomes "Pay 199".
      paymentMessage = paymentMessage.replaceAll("<braviria-price>", String.valueOf(amount));
      renderPaymentMessage();
    }
    renderPaymentMessage();
  }

  /**
   * Renders the message only when both the web view and the message exist; otherwise it does
   * nothing.
   */
  private void renderPaymentMessage() {
    if (paymentWebView != null && paymentMessage != null) {
      paymentWebView.destroyDrawingCache();
      // Loading a blank page first clears any content shown before.
      paymentWebView.loadUrl("about:blank");
      // Upload paths relative to the server are made absolute by prefixing the image host from
      // `ApiClientTest`, so the images can load with a null base URL.
      paymentMessage = paymentMessage.replaceAll("<img src=\"/user/frontend/web/uploads", "<img src=\"" + com.braviria.techiapplib.retrofit.ApiClientTest.imageURLTestAwsPanel);
      // The fragment is wrapped in a full HTML document that declares UTF-8, so non-ASCII text
      // renders correctly.
      String summary = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
              "<html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head>" +
              "<body>" + paymentMessage + "</body></html>";
      paymentWebView.loadDataWithBaseURL(null, summary, "text/html; charset=utf-8", "UTF-8", null);
    }
  }

  private void initViews() {
    ImageView back = findViewById(R.id.image_back);
    back.setOnClickListener(new BackButtonListener(this));

    paytmCard = findViewById(R.id.card_patym);
    couponCard = findViewById(R.id.card_coupon);
    paymentWebView = findViewById(R.id.webViewPaymentDetails);
    paytmCard.setOnClickListener(this);
    couponCard.setOnClickListener(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    hideSoftInputKeyboard();
    finish();
  }

  @Override
  public void onClick(View v) {
    if (v == paytmCard) {
      // The Paytm card only shows a toast; it starts no payment.
      Toast.makeText(this, R.string.paytm_soon, Toast.LENGTH_SHORT).show();
    } else if (v == couponCard) {
      Intent intent = new Intent(this, ImageDialog.class);
      intent.putExtra("TestSetId", testSetId);
      intent.putExtra("Amount", amount);
      intent.putExtra("courseId", courseId);
      intent.putExtra("TEST_NAME", testName);
      // Request code 1 is the only request this activity starts.
      startActivityForResult(intent, 1);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_choose_payment);

    prefManager = new SharedPrefManager(getApplicationContext());

    initViews();
    readIntentExtras();
  }
}
