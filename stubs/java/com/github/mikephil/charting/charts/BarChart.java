// Stand-in for MPAndroidChart v2 (not served): draws the bars plainly and animateY grows them; no touch zoom, so the zoom setters do nothing.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Only the first series is drawn, as bars with value and x labels, with no axes, grid lines,
     * legend or description, all of which MPAndroidChart draws by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getXVals().isEmpty()) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        List<String> labels = data.getXVals();
        float max = 0f;
        for (BarEntry entry : set.getYVals()) {
            max = Math.max(max, entry.getVal());
        }
        float textSize = Math.max(12f, getHeight() / 20f);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        float slot = (float) getWidth() / labels.size();
        float bottom = getHeight() - textSize * 1.5f;
        float top = textSize * 1.5f;
        for (BarEntry entry : set.getYVals()) {
            float left = slot * entry.getXIndex();
            float barTop = bottom - (max > 0 ? entry.getVal() / max : 0f) * (bottom - top) * phaseY;
            paint.setColor(set.getColor(entry.getXIndex()));
            canvas.drawRect(left + slot * .15f, barTop, left + slot * .85f, bottom, paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(entry.getVal()), left + slot / 2f, barTop - textSize * .3f, paint);
        }
        paint.setColor(Color.BLACK);
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawText(labels.get(i), slot * i + slot / 2f, getHeight() - textSize * .3f, paint);
        }
    }
}
