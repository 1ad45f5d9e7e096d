/*
 * Base Activity that screens extend for shared helpers: hiding the soft keyboard, showing and
 * dismissing one reusable blocking progress dialog, and showing long toasts.
 */
package com.braviria.techiapplib;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    ProgressDialog progressDialog;

    /**
     * Hides the keyboard using the focused view's window token, falling back to the decor view
     * when nothing has focus; it returns early if the activity is finishing or has no window, and
     * any Throwable is only printed.
     */
    public void hideSoftInputKeyboard()
    {
        try {

            if (isFinishing())
                return;

            Window w = getWindow();

            if (w == null)
                return;

            View view = w.getCurrentFocus();
            if (view == null) {
                view = w.getDecorView();
                if (view == null)
                    return;
            }

            InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);

            if (imm != null && imm.isActive()) {

                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One dialog per activity is created on first use and reused after that; it cannot be
     * cancelled by the user, so every show needs a matching dismissProgressDialog call. Exceptions
     * while showing are ignored.
     */
    public void showProgressDialog() {
        try {
            if (progressDialog == null)
                progressDialog = new ProgressDialog(this, R.style.progressDialogTheme);

            progressDialog.setProgressStyle(R.style.progressDialogStyle);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.show();
        } catch (Exception e) {

        }
    }

    public void dismissProgressDialog() {
        try {
            // Dismisses only when a dialog exists and is showing, so extra or early calls have no
            // effect.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
        } catch (Exception e) {
        }
    }

    public void hideProgressDialog() {
        dismissProgressDialog();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
