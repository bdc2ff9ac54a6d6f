/*
 * Shows a bottom dialog listing the players given to setUiData, lets the user pick one, and passes
 * the picked player's id to onConfirmListener. initView builds the list along with the close and
 * confirm buttons. initListener adds item selection and the ivRuoSi shortcut that opens
 * RotorRedActivity. chooseId holds the pick, with -1 meaning none, and setUiData resets it
 * together with every item's choose flag.
 */
package moc.ytibeno.ing.football.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.library.util.ToastUtils;

import java.util.List;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.activity.red.RotorRedActivity;
import moc.ytibeno.ing.football.adapter.StartTeamAdapter;
import moc.ytibeno.ing.football.bean.ClubData;
import moc.ytibeno.ing.football.bean.PositionData;

public class ChooseStartDialog extends BaseDialog {

    private StartTeamAdapter mAdapter;
    private ImageView ivRuoSi;
    private RecyclerView recyclerView;
    private int chooseId = -1;
    private TextView tvNUm;

    public ChooseStartDialog(Context context) {
        super(context);
    }

    @Override
    void initView(Context context) {

        ImageView ivClose = findViewById(R.id.ivClose);
        TextView btnVip = findViewById(R.id.btnVip);
        tvNUm = findViewById(R.id.tvNUm);
        ivRuoSi = findViewById(R.id.ivRuoSi);
        recyclerView = findViewById(com.common.ad_library.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new StartTeamAdapter();
        recyclerView.setAdapter(mAdapter);

        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        btnVip.setOnClickListener(v -> {
            // Without a pick, a toast asks for one; with a pick but no listener, the dialog stays
            // open.
            if (chooseId == -1) {
                ToastUtils.show("请选择球员");
                return;
            }
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm(chooseId);
                dismiss();
            }
        });
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int layoutResId() {
        return R.layout.dialog_choose_start;
    }

    @Override
    void initListener() {

        // ivRuoSi is visible when setUiData gets an empty list; tapping it opens RotorRedActivity
        // and closes the dialog.
        ivRuoSi.setOnClickListener(v -> {
            getContext().startActivity(new Intent(getContext(), RotorRedActivity.class));
            dismiss();
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<PositionData> list = mAdapter.getData();
            // Guards the position lookups below when the adapter holds no data.
            if (list.size() > 0) {
                // A nonzero hadId marks a player who is already on the field and cannot be picked.
                if (list.get(position).getHadId() != 0) {
                    ToastUtils.show("该球员已上场");
                    return;
                }
                // Clearing every flag before setting one keeps a single row chosen;
                // notifyDataSetChanged then redraws all rows to match.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                mAdapter.notifyDataSetChanged();
                chooseId = list.get(position).getId();
            }
        });
    }

    /**
     * A null or empty list hides the list and shows ivRuoSi instead; the count shows 0 for null.
     * Choose flags and the chosen id are reset so a reused dialog starts unselected.
     */
    public void setUiData(List<PositionData> positionList, List<ClubData> clubList, int position) {
        chooseId = -1;
        tvNUm.setText(String.valueOf(positionList == null ? 0 : positionList.size()));
        if (positionList != null && positionList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            ivRuoSi.setVisibility(View.GONE);
            for (PositionData item : positionList) {
                item.setChoose(false);
            }
            mAdapter.setNewInstance(positionList);
        } else {
            recyclerView.setVisibility(View.GONE);
            ivRuoSi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // Hands the adapter's current data back to it, so the rows are rebound before the dialog
        // appears; with no data the list is left as it is.
        List<PositionData> list = mAdapter.getData();
        if(list !=null && list.size()>0){
            mAdapter.setNewInstance(list);
        }
        super.show();
    }
}
