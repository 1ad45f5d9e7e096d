// Stand-in for SpeedView (not served): a plain gauge (coloured arc, marks, needle, "speed unit" text); speedTo sets the speed at once.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public class SpeedView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int markColor = Color.WHITE;
    private int centerCircleColor = Color.DKGRAY;
    private int lowSpeedColor = Color.GREEN;
    private int mediumSpeedColor = Color.YELLOW;
    private int highSpeedColor = Color.RED;
    private float maxSpeed = 100f;
    private float speed;
    private String unit = "";

    public SpeedView(Context context) {
        super(context);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMarkColor(int markColor) {
        this.markColor = markColor;
        invalidate();
    }

    public void setCenterCircleColor(int centerCircleColor) {
        this.centerCircleColor = centerCircleColor;
        invalidate();
    }

    public void setLowSpeedColor(int lowSpeedColor) {
        this.lowSpeedColor = lowSpeedColor;
        invalidate();
    }

    public void setMediumSpeedColor(int mediumSpeedColor) {
        this.mediumSpeedColor = mediumSpeedColor;
        invalidate();
    }

    public void setHighSpeedColor(int highSpeedColor) {
        this.highSpeedColor = highSpeedColor;
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        speed = Math.min(speed, maxSpeed);
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    /**
     * Trembling is ignored in this stub, so the needle rests still at the set speed, unlike
     * SpeedView, where withTremble makes the needle shake randomly around it.
     */
    public void setWithTremble(boolean withTremble) {
    }

    public void speedTo(float speed) {
        this.speed = Math.max(0f, Math.min(speed, maxSpeed));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f - stroke;
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(lowSpeedColor);
        canvas.drawArc(arc, 135f, 270f * .60f, false, paint);
        paint.setColor(mediumSpeedColor);
        canvas.drawArc(arc, 135f + 270f * .60f, 270f * .27f, false, paint);
        paint.setColor(highSpeedColor);
        canvas.drawArc(arc, 135f + 270f * .87f, 270f * .13f, false, paint);

        paint.setStrokeWidth(stroke / 4f);
        paint.setColor(markColor);
        for (int i = 0; i <= 10; i++) {
            double angle = Math.toRadians(135 + 27 * i);
            canvas.drawLine(cx + (float) Math.cos(angle) * (radius - stroke), cy + (float) Math.sin(angle) * (radius - stroke),
                    cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius, paint);
        }

        double needle = Math.toRadians(135 + 270 * (maxSpeed > 0 ? speed / maxSpeed : 0));
        paint.setColor(Color.RED);
        paint.setStrokeWidth(stroke / 3f);
        canvas.drawLine(cx, cy, cx + (float) Math.cos(needle) * (radius - stroke), cy + (float) Math.sin(needle) * (radius - stroke), paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(centerCircleColor);
        canvas.drawCircle(cx, cy, stroke, paint);

        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(stroke * 1.2f);
        canvas.drawText(String.format(Locale.ROOT, "%.1f %s", speed, unit), cx, cy + radius * 0.7f, paint);
    }
}
