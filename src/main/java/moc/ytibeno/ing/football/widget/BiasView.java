/*
 * Draws a translucent oval outline with a blurred dot that moves around it, inside a layout group
 * that can still hold child views. The dot's position comes from an angle in degrees held in
 * progress. start runs a runnable that reposts itself every 30 ms, lowers the angle by one degree
 * and redraws, and stop removes the pending post to halt it.
 */
package moc.ytibeno.ing.football.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BiasView extends ConstraintLayout {
    private Paint mCircleBordor;
    private Paint mCircleContent;
    private float progress = 0;

    public BiasView(Context context) {
        super(context);
        init(context);
    }

    public BiasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BiasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BiasView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // A layout group skips onDraw unless told otherwise; the oval and dot are drawn there.
        setWillNotDraw(false);
        mCircleBordor = new Paint();
        mCircleBordor.setColor(Color.parseColor("#7933cff7"));
        mCircleBordor.setStrokeWidth(5);
        mCircleBordor.setStyle(Paint.Style.STROKE);
        mCircleBordor.setFlags(Paint.ANTI_ALIAS_FLAG);

        mCircleContent = new Paint();
        mCircleContent.setColor(Color.parseColor("#c7f7f9"));
        mCircleContent.setStyle(Paint.Style.FILL);
        mCircleContent.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));
        mCircleContent.setStrokeWidth(5);
        mCircleContent.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // The oval is inset 130 px on the left and right and runs from half the height down to
        // two-thirds of it, using integer division.
        canvas.drawOval(130, height / 2, width - 130, height - height / 3, mCircleBordor);
        // 圆点沿椭圆移动，progress 为角度，先换算成弧度再求坐标
        int xRadius = (width - 130 * 2) / 2;
        int yRadius = (height - height / 2 - height / 3) / 2;
        // At progress 0 the dot sits at x 200 + 130 = 330 and y 25 + 150 = 175, the right end of
        // the oval, and at -90 it reaches the top.
        double radianX = xRadius + Math.cos(Math.PI / 180 * progress) * xRadius;
        double radianY = yRadius + Math.sin(Math.PI / 180 * progress) * yRadius;
        canvas.drawCircle((float) radianX + 130, (float) radianY + height / 2, 13, mCircleContent);
    }

    /**
     * Reposts itself before updating, so the loop keeps going until stop removes the callback and
     * the angle drops one degree each 30 ms tick.
     */
    Runnable runnale = new Runnable() {
        @Override
        public void run() {
            BiasView.this.postDelayed(runnale, 30);
            progress--;
            invalidate();
        }
    };

    public void start() {
        if (runnale != null) {
            runnale.run();
        }
    }

    /**
     * Only removes the pending post and leaves progress as it is, so a later start carries on from
     * the same angle.
     */
    public void stop() {
        if (runnale != null) {
            removeCallbacks(runnale);
        }
    }

}
