/*
 * Draws a full circle with the track paint and, over it, an arc with the ring paint that starts at
 * the top and sweeps clockwise by progress/max of 360 degrees. Both are 3 dp strokes, and each
 * setter redraws.
 */
package com.common.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import moc.ytibeno.ing.football.R;

/** A round progress ring: the share progress/max of the circle is drawn clockwise from the top. */
public class RingProgressBar extends View {
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 3 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(width);
        track.setColor(ContextCompat.getColor(context, R.color.colorMainTabNav));
        // Copies the track's style, width and antialiasing, so only the colour is set afterwards.
        ring.set(track);
        ring.setColor(ContextCompat.getColor(context, R.color.colorMain));
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped: 150 with max 100 stores 100, and a later setMax does
        // not re-clamp.
        this.progress = Math.min(progress, max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the stroke so the line is not cut off at the view's edges.
        float inset = track.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, track);
        // With max 0 only the track is drawn, avoiding a division by zero.
        if (max > 0) {
            // Starts at -90 degrees, twelve o'clock; progress 25 of 100 sweeps 360 * 25 / 100 = 90
            // degrees, ending at three o'clock.
            canvas.drawArc(bounds, -90, 360f * progress / max, false, ring);
        }
    }
}
