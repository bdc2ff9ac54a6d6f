package moc.ytibeno.ing.football.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;

/**
 * Each row is one map of string fields. Binding reads the keys icon, name, price, unit, remainNum
 * and running.
 */
class IBXAdapter extends RecyclerView.Adapter<IBXAdapter.Holder> {

    final DrawNativeExpressVideoActivity activity;
    private final List<Map<String, String>> list;

    public IBXAdapter(List<Map<String, String>> list, DrawNativeExpressVideoActivity context) {
        this.list = list;
        this.activity = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params. RecyclerView attaches the row itself, so
        // attachToRoot stays false.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_third_ibxdata,
                parent, false));
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Map map = list.get(position);
        Glide.with(holder.ivLogo).load((String) map.get("icon")).into(holder.ivLogo);
        holder.tvName.setText((CharSequence) map.get("name"));
        // Price and unit are joined with no separator. A missing key shows up as the text "null".
        holder.tvPrice.setText((String) map.get("price") + (String) map.get("unit"));
        holder.tvLastCount.setText("剩余:" + (String)map.get("remainNum"));

        // Throws NumberFormatException if "running" is absent or not an integer. Only 1 counts as
        // in progress.
        if (Integer.parseInt((String)map.get("running")) != 1) {
            //不在抢任务中,为空
            holder.tvTaskState.setText("");
        }else {
            holder.tvTaskState.setText("进行中");
        }

        // A new listener is set on every bind so that a click acts on the map of the row now
        // shown.
        holder.itemView.setOnClickListener(new IBXAdapter$1(this, map));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvName;
        private final TextView tvPrice;
        private final TextView tvLastCount;
        private final TextView tvTaskState;

        /**
         * Views are looked up once per holder, not on every bind.
         */
        public Holder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvLastCount = itemView.findViewById(R.id.tvLastCount);
            tvTaskState = itemView.findViewById(R.id.tvTaskState);
        }
    }


}
