/*
 * Shows the forgot-password form and gives its submit button a ForgotPassClickListener; that
 * listener reads emailEditText directly, so the field is package-visible and must be set in
 * initViews before any click.
 */
package com.braviria.gurukul;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ForgotPassActivity extends AppCompatActivity {
    TextView emailEditText;
    private Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initViews();
    }

    private void initViews() {
        emailEditText = findViewById(R.id.editTextForgotEmail);
        submitButton = findViewById(R.id.buttonSubmit);
        submitButton.setOnClickListener(new ForgotPassClickListener(this));
    }

}
