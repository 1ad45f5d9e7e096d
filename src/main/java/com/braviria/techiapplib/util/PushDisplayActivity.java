/*
 * Screen that shows a pushed title and message taken from the Title and Msg intent extras.
 * onCreate sets the layout, binds the views, then fills them; Back and the close icon both lead
 * home through Globals, which finishes this screen and clears the task.
 */
package com.braviria.techiapplib.util;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braviria.techiapplib.R;

public class PushDisplayActivity extends AppCompatActivity {

    TextView titleView, messageView;

    private void navigateHome() {
        Globals.startHomeActivity(this);
    }

    private void showPushContent() {
        String title = getIntent().getStringExtra("Title");
        String body = getIntent().getStringExtra("Msg");
        // Missing extras leave the layout's own text in place.
        if (null != title && null != titleView)
            titleView.setText(title);
        if (null != body && null != messageView)
            messageView.setText(body);
    }

    private void initViews() {
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_msg);
        findViewById(R.id.ivClose).setOnClickListener(new BackPressClickListener(this));
    }

    @Override
    public void onBackPressed() {
        navigateHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_display);
        initViews();
        showPushContent();
    }
}
