package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;

import moc.ytibeno.ing.football.R;

/** Asks whether to give up the task in progress: tvConfirm reports 1, tvCancel only closes. */
public class TaskGiveupDialog extends BaseDialog {
    public TaskGiveupDialog(Context context) {
        super(context);
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_task_giveup;
    }

    @Override
    void initView(Context context) {
    }

    @Override
    void initListener() {
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            dismiss();
            onConfirmListener.onConfirm(1);
        });
    }
}
