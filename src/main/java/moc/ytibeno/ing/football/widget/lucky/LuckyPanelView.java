/*
 * Places the start button at the centre of a square and the cells from setItemData on a circle
 * around it, clockwise from the top. The game runs on a main-looper handler: startGame posts step,
 * and each step moves the highlight one cell on and reposts itself. Once tryToStop sets target,
 * every step lengthens the delay up to SLOW_MS. The game ends at the first step that lands on
 * target after the delay has reached SLOW_MS; that step calls onGameEnd and posts nothing more.
 */
package moc.ytibeno.ing.football.widget.lucky;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.library.util.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.R;

/**
 * The wheel: prize cells in a ring around the start button. A game lights the cells in turn; once told where to
 * stop it slows down and halts on that cell, then tells its listener.
 */
public class LuckyPanelView extends ViewGroup {
    public interface GameListener {
        void onGameEnd();
    }

    /**
     * Delays in milliseconds. A step comes every 60 ms at full speed; after a stop is requested,
     * each step adds 30 ms until the delay is 300.
     */
    private static final int FAST_MS = 60, SLOW_MS = 300, SLOW_DOWN_MS = 30;
    private final TextView start;
    private final List<LinearLayout> cells = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GameListener gameListener;
    /**
     * -1 means no cell is lit yet, so the first step lights cell 0.
     */
    private int current = -1;
    /**
     * -1 means no stop is requested, and the delay stays at FAST_MS.
     */
    private int target = -1;
    private int delay;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 8 cells, the step after cell 7 lights cell 0.
            current = (current + 1) % cells.size();
            // Every cell is reset on each step, so exactly one shows the highlight through both
            // its selected state and its background.
            for (int k = 0; k < cells.size(); k++) {
                cells.get(k).setSelected(k == current);
                cells.get(k).setBackgroundResource(k == current ? R.drawable.shape_vip_choose_btn_task : R.drawable.shape_bac_corner_white_line);
            }
            if (target >= 0) {
                // Starting from 60 ms, the delay reaches 300 on the eighth step after tryToStop
                // (60 + 8 × 30). The halt therefore comes on the ninth step or later, on whichever
                // step first lands on target. The stopping cell stays lit, because the highlight
                // is drawn above this check.
                if (delay >= SLOW_MS && current == target) {
                    if (gameListener != null) gameListener.onGameEnd();
                    return;
                }
                delay = Math.min(SLOW_MS, delay + SLOW_DOWN_MS);
            }
            handler.postDelayed(this, delay);
        }
    };

    public LuckyPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        start = new TextView(context);
        start.setText("开始");
        start.setGravity(Gravity.CENTER);
        start.setTextColor(Color.WHITE);
        start.setBackgroundResource(R.drawable.shape_btn_red_corner);
        addView(start);
    }

    public void setOnStartClickListener(OnClickListener listener) {
        start.setOnClickListener(listener);
    }

    public void setGameListener(GameListener gameListener) {
        this.gameListener = gameListener;
    }

    public void setItemData(List<ItemDataBean> items) {
        // Only the old cells are removed; the start button stays a child.
        for (View cell : cells) removeView(cell);
        cells.clear();
        // A later game starts lighting from cell 0 again.
        current = -1;
        for (ItemDataBean item : items) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setBackgroundResource(R.drawable.shape_bac_corner_white_line);
            ImageView image = new ImageView(getContext());
            ImageUtils.loadImage(item.getImage(), image);
            TextView name = new TextView(getContext());
            name.setText(item.getName());
            name.setTextSize(11);
            name.setGravity(Gravity.CENTER);
            name.setMaxLines(1);
            // Height 0 with weight 1 gives the image whatever height the name line leaves.
            cell.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            cell.addView(name);
            cells.add(cell);
            addView(cell);
        }
        requestLayout();
    }

    public void startGame() {
        target = -1;
        delay = FAST_MS;
        // Clearing first means a second startGame restarts the single chain of steps instead of
        // running two at once.
        handler.removeCallbacks(step);
        handler.postDelayed(step, delay);
    }

    /** Lets the running game slow down and stop on the cell at index. */
    public void tryToStop(int index) {
        // Only stores the index, and the next step reads it. startGame resets it to -1, so a call
        // made before startGame has no effect.
        target = index;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the chain so no step keeps reposting after the view has left the window.
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The panel is a square of the smaller offered size: 800 × 1000 gives 800.
        int side = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        // Every child, the start button included, is exactly a quarter of the side: 200 px for
        // 800.
        int cell = MeasureSpec.makeMeasureSpec(side / 4, MeasureSpec.EXACTLY);
        for (int k = 0; k < getChildCount(); k++) getChildAt(k).measure(cell, cell);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // For side 800: cell 200, centre 400, radius 300. The cell centres lie 300 px from the
        // middle, so the outer edges reach 0 and 800 and touch the square.
        int side = getMeasuredWidth(), cell = side / 4, centre = side / 2, radius = (side - cell) / 2;
        start.layout(centre - cell / 2, centre - cell / 2, centre + cell / 2, centre + cell / 2);
        for (int k = 0; k < cells.size(); k++) {
            // k = 0 gives −π/2, the top. With 8 cells, k = 2 gives 0, which places that cell at
            // (700, 400) on the right.
            double angle = 2 * Math.PI * k / cells.size() - Math.PI / 2;
            int x = centre + (int) (radius * Math.cos(angle)), y = centre + (int) (radius * Math.sin(angle));
            cells.get(k).layout(x - cell / 2, y - cell / 2, x + cell / 2, y + cell / 2);
        }
    }
}
