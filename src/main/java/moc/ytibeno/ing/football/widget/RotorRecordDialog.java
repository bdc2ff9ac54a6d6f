/*
 * Shows a bottom-anchored, full-width dialog with a cyclic wheel of four record-type labels and
 * reports the chosen label through OnConfirmListener. Every constructor runs init, which sets the
 * layout, the window placement and the button handlers. The wheel's selection listener stores the
 * label in selectedName. The confirm button reads that value, or falls back to the wheel's current
 * item when nothing has been stored yet.
 */
package moc.ytibeno.ing.football.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import moc.ytibeno.ing.football.R;

public class RotorRecordDialog extends Dialog {

    public RotorRecordDialog(Context context) {
        super(context);
        init(context);
    }

    public RotorRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    protected RotorRecordDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    private String selectedName;

    private void init(Context context) {
        setContentView(R.layout.dialog_choose_rotor_type);
        // Back presses and outside taps do not close it, so within this class only the two buttons
        // dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // 获取Dialog所在的窗体
        Window dialogWindow = this.getWindow();
        // 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The four labels below are both the wheel's data and the lookup for its indexes; confirm
        // passes the label string, not the index.
        WheelView wheelView = findViewById(R.id.year);
        List<String> list = new ArrayList<>();

        list.add("全部");
        list.add("积分");
        list.add("积分券");
        list.add("红包");

        findViewById(R.id.btnCancel).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (onConfirmListener != null) {
                int index = wheelView.getCurrentItem();
                // selectedName stays empty until the wheel reports a selection, so confirming
                // without scrolling takes the label at the current item, e.g. index 0 gives the
                // first label. Once set, the value persists and this fallback is not used again.
                if(TextUtils.isEmpty(selectedName)){
                    selectedName = list.get(index);
                }
                onConfirmListener.onConfirm(selectedName);
            }
            // Dismisses even when no listener is set.
            dismiss();
        });

        // Cyclic means that scrolling past the last label wraps around to the first.
        wheelView.setCyclic(true);
        wheelView.setAdapter(new ArrayWheelAdapter(list));//设置显示的数据

        wheelView.setOnItemSelectedListener(index -> {
            //返回的是选择条目的索引
            String selectedItem = list.get(index);
            Log.e("shit", "init: "+selectedItem);
            selectedName = selectedItem;
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String name);
    }
}
