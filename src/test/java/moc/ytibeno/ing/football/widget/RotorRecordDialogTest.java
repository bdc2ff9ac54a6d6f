/*
 * Robolectric tests for RotorRecordDialog, a picker with a WheelView (id year) and submit and
 * cancel buttons whose confirm listener receives the chosen label. The first test submits the
 * untouched wheel and gets "全部". It then taps the lower part of the wheel, lets it settle, draws
 * the window and submits to get "积分". A cancel after that adds nothing. The second test checks the
 * two other constructors the same way.
 */
package moc.ytibeno.ing.football.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.view.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RotorRecordDialogTest {
    @Test
    public void pickerReturnsTheChosenRecordType() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        RotorRecordDialog dialog = new RotorRecordDialog(screen);
        dialog.setOnConfirmListener(chosen::add);
        dialog.show();
        // Running the tasks that show posted lets the wheel be laid out, so its width and height
        // are non-zero when used for the touch point.
        shadowOf(Looper.getMainLooper()).idle();
        WheelView wheel = dialog.findViewById(R.id.year);

        // Submitting closes the dialog and reports the wheel's current label.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        long now = SystemClock.uptimeMillis();
        // Horizontal centre, five sixths down. A tap below the centre is expected to move the
        // selection off the first item.
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() * 5 / 6f;
        // DOWN and UP at the same point ten milliseconds apart form a short tap, not a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time lets the wheel's scroll finish before the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View frame = dialog.getWindow().getDecorView();
        // Drawing the window into an offscreen bitmap runs the views' draw pass before submitting.
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
        dialog.findViewById(R.id.btnSubmit).performClick();
        dialog.show();
        // Cancel reports nothing, which leaves exactly two entries in the list.
        dialog.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("全部", "积分"), chosen);
    }

    @Test
    public void themedAndCancelListenerDialogsHaveTheirWheelAndButtons() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // One dialog is built with a platform dialog theme and one is cancelable with a null
        // cancel listener. Untouched, each is expected to report "全部".
        for (RotorRecordDialog dialog : List.of(new RotorRecordDialog(screen, android.R.style.Theme_Dialog),
                new RotorRecordDialog(screen, true, null))) {
            dialog.setOnConfirmListener(chosen::add);
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of("全部", "全部"), chosen);
    }
}
