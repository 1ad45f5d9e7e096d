// Stand-in for OtpView (not served): told when every item of the code has been entered.
package com.mukesh;

public interface OnOtpCompletionListener {

    void onOtpCompleted(String otp);
}
