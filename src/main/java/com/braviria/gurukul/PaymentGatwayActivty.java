/*
 * Runs a payment for one course through Instamojo. onCreate reads the amount, purpose and course
 * id from the intent and asks for an email, and the dialog's OK button calls requestOrderId. Its
 * Retrofit callback passes the returned order id to startPayment. When Instamojo reports
 * completion, recordPurchase sends the purchase to UserInfoViewModel, and PaymentResultObserver,
 * which watches the view model's LiveData, closes the screen with RESULT_OK on success.
 */
package com.braviria.gurukul;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.instamojo.android.Instamojo;
import com.braviria.techiapplib.BaseActivity;
import com.braviria.techiapplib.models.newOtpLoginModel.CouponInfo;
import com.braviria.techiapplib.models.paymentGatway.ResponsePGOrderGurukul;
import com.braviria.techiapplib.newOtpLogin.UserInfoViewModel;
import com.braviria.techiapplib.retrofit.ApiClientTest;
import com.braviria.techiapplib.retrofit.ApiInterface;
import com.braviria.techiapplib.util.DateUtils;
import com.braviria.techiapplib.util.SharedPrefManager;

import retrofit2.Call;

public class PaymentGatwayActivty extends BaseActivity implements Instamojo.InstamojoPaymentCallback {

    private final static String TAG = "PaymentGatwayActivty";


    /**
     * Read once from the launching intent, and each is null if its extra was not supplied; amount
     * and purpose go directly into the order request.
     */
    String amount,purpose;
    String courseId;
    private UserInfoViewModel userInfoViewModel;
    SharedPrefManager sharedPrefManager;

    /**
     * Builds a record from the payment details with an InstaMojo_ prefix, the current time and
     * courseId, and sends it with the user's mobile number. The result arrives later through the
     * LiveData observed in onCreate.
     */
    private void recordPurchase(String extraInfo){
        CouponInfo info=new CouponInfo("InstaMojo_"+extraInfo, DateUtils.getCurrentDate("dd-MM-yyyy hh:mm:ss"),courseId);
        userInfoViewModel.updateCoursePurchased(info,sharedPrefManager.getUserMobile(),true);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9 && data != null) {
            String orderId = data.getStringExtra("orderId");
            String transactionId = data.getStringExtra("transactionID");
            String paymentId = data.getStringExtra("paymentID");

            if (transactionId == null && paymentId == null) {
                showToast("Oops!! Payment was cancelled");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gatway_activty);

        readIntentExtras();
        sharedPrefManager=new SharedPrefManager(getApplicationContext());
        // Initialised before the email dialog appears, so Instamojo is ready when an order id
        // comes back and startPayment runs.
        Instamojo.getInstance().initialize(this, Instamojo.Environment.PRODUCTION);

        promptForEmail();

        // The view model is assigned after the dialog is shown, but it is still ready before any
        // payment callback, because the dialog's button is handled only after onCreate returns.
        userInfoViewModel= ViewModelProviders.of(this).get(UserInfoViewModel.class);


        // The observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed when the activity is destroyed.
        userInfoViewModel.getLiveDataCallBackModel().observe(this, new PaymentResultObserver(this));

    }

    @Override
    public void onInitiatePaymentFailure(String s) {
        Log.d(TAG, "Initiate payment failed");
        showToast("Initiating payment failed. Error: "+s);
       finish();
    }

    @Override
    public void onInstamojoPaymentComplete(String s, String s1, String s2, String s3) {
        Log.d(TAG, "Payment complete");
        recordPurchase("Order ID: "+s+", Transaction ID: "+s1+", Payment ID:"+s2+", Status: "+s3);
    }

    @Override
    public void onPaymentCancelled() {
        Log.d(TAG, "Payment cancelled");
        showToast("Payment cancelled by user");
        finish();
    }

    private void readIntentExtras(){
        Intent intent=getIntent();
         amount=intent.getStringExtra("Amount");
         purpose=intent.getStringExtra("Purpose");
        courseId=intent.getStringExtra("CourseId");
    }

    /**
     * Shows a progress dialog and queues the order request asynchronously, and
     * PaymentOrderCallback dismisses the dialog whatever the outcome. A missing user name is sent
     * as Unknown.
     */
    final void requestOrderId(String email){
        showProgressDialog();

        ApiInterface apiInterface = ApiClientTest.getClient().create(ApiInterface.class);

        Call<ResponsePGOrderGurukul> pgOrderCall = apiInterface.getOrderIdGurukulHub(
                purpose,
                sharedPrefManager.getUserName()==null?"Unknown":sharedPrefManager.getUserName(),
                email,
                sharedPrefManager.getUserMobile(),
                amount,
                "YOUR_API_KEY");

        pgOrderCall.enqueue(new PaymentOrderCallback(this));

    }

    final void startPayment(String orderId){
        Instamojo.getInstance().initiatePayment(this, orderId, this);
    }

    /**
     * The dialog has only an OK button, so the order request can start only from
     * EmailDialogClickListener.
     */
    private void promptForEmail() {
        final EditText emailField = new EditText(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Enter Email");
        builder.setView(emailField);
        builder.setMessage("Please Enter Your Email For Recive Payment Receipt");
        builder.setPositiveButton("Ok", new EmailDialogClickListener(this,emailField));
        builder.create().show();
    }
}
