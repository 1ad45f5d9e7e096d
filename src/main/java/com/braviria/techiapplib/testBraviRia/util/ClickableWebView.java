package com.braviria.techiapplib.testBraviRia.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView whose taps reach its OnClickListener: a plain WebView consumes the touch itself and
 * never performs the click. Used for the answer options.
 */
public class ClickableWebView extends WebView {

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // A clickable view keeps the gesture, so the ACTION_UP reaches it.
        return handled || isClickable();
    }
}
