/*
 * Draws an image with rounded corners by clipping the canvas to a rounded rectangle the size of
 * the view before the normal ImageView drawing runs.
 */
package com.braviria.techiapplib.currentAffairs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class RoundRectCornerImageView extends ImageView {
    /**
     * The radius in pixels for both the x and y corner arcs, fixed at 18.
     */
    private float cornerRadius = 18.0f;
    private Path clipPath;
    private RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context);
        initPath();
    }

    public RoundRectCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPath();
    }

    public RoundRectCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPath();
    }

    private void initPath() {
        clipPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rectangle is rebuilt on every draw so the clip follows any size change. The path is
        // reset first so that shapes from earlier draws do not pile up.
        rect = new RectF(0, 0, this.getWidth(), this.getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
