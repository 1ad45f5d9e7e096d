// Stand-in for the Instamojo SDK (not served): billing is not rebuilt; payments answer cancelled unless a test called completeNextPaymentForTest.
package com.instamojo.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Instamojo {

    private static final Instamojo INSTANCE = new Instamojo();
    private static String[] pendingCompletion;

    public enum Environment {TEST, PRODUCTION}

    public interface InstamojoPaymentCallback {

        void onInstamojoPaymentComplete(String orderID, String transactionID, String paymentID, String paymentStatus);

        void onPaymentCancelled();

        void onInitiatePaymentFailure(String errorMessage);
    }

    public static Instamojo getInstance() {
        return INSTANCE;
    }

    /**
     * This does nothing and ignores both the context and the environment, where the SDK sets
     * itself up for the chosen environment.
     */
    public void initialize(Context context, Environment environment) {
    }

    /**
     * The activity is ignored and no payment screen opens. A completion stored for tests is used
     * once, as this call's result, and then cleared.
     */
    public void initiatePayment(Activity activity, String orderID, InstamojoPaymentCallback callback) {
        String[] completion;
        synchronized (Instamojo.class) {
            completion = pendingCompletion;
            pendingCompletion = null;
        }
        Handler main = new Handler(Looper.getMainLooper());
        if (completion == null) {
            main.post(callback::onPaymentCancelled);
        } else {
            main.post(() -> callback.onInstamojoPaymentComplete(orderID, completion[0], completion[1], completion[2]));
        }
    }

    public static synchronized void completeNextPaymentForTest(String transactionID, String paymentID, String paymentStatus) {
        pendingCompletion = new String[]{transactionID, paymentID, paymentStatus};
    }
}
