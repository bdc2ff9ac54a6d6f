/*
 * Shows task rows, each a string map, in a RecyclerView for DrawNativeExpressVideoActivity. Each
 * bind fills a recycled Holder from its row's map and attaches a RobTaskClickListener holding that
 * map. A click is handed to ClickLimitAspect, and when the aspect proceeds, the activity's robTask
 * receives the row's map. The adapter keeps the caller's list itself, so the item count follows
 * that list.
 */
package moc.ytibeno.ing.football.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.common.library.clicklimt.aspectj.ClickLimitAspect;

import java.util.List;
import java.util.Map;

import moc.ytibeno.ing.football.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

class IBXAdapter extends RecyclerView.Adapter<IBXAdapter.Holder> {

    /**
     * Package-private so RobTaskClickListener can reach robTask through the adapter.
     */
    final DrawNativeExpressVideoActivity activity;
    private final List<Map<String, String>> list;

    public IBXAdapter(List<Map<String, String>> list, DrawNativeExpressVideoActivity context) {
        this.list = list;
        this.activity = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout params resolve.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_third_ibxdata,
                parent, false));
    }


    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Map<String, String> map = list.get(position);
        Glide.with(holder.ivLogo).load(map.get("icon")).into(holder.ivLogo);
        holder.tvName.setText(map.get("name"));
        // Price and unit are joined with no separator, e.g. "5" and "元" show "5元"; a missing key
        // appears as "null".
        holder.tvPrice.setText(map.get("price") + map.get("unit"));
        holder.tvLastCount.setText("剩余:" + map.get("remainNum"));

        // A missing or non-numeric running value makes parseInt throw NumberFormatException. Both
        // branches set the text because holders are recycled, and skipping the clear would leave
        // an earlier row's label.
        if (Integer.parseInt(map.get("running")) != 1) {
            //不在抢任务中,为空
            holder.tvTaskState.setText("");
        }else {
            holder.tvTaskState.setText("进行中");
        }

        // A new listener per bind captures this position's map, so a recycled holder never clicks
        // with an old row's data.
        holder.itemView.setOnClickListener(new RobTaskClickListener(this, map));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Finds the row's views once per holder, so each bind only sets values.
     */
    class Holder extends RecyclerView.ViewHolder {
        private final ImageView ivLogo;
        private final TextView tvName;
        private final TextView tvPrice;
        private final TextView tvLastCount;
        private final TextView tvTaskState;

        public Holder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvLastCount = itemView.findViewById(R.id.tvLastCount);
            tvTaskState = itemView.findViewById(R.id.tvTaskState);
        }
    }

    static class RobTaskClickListener implements View.OnClickListener {
        final IBXAdapter adapter;
        final Map<String, String> map;

        RobTaskClickListener(final IBXAdapter adapter, final Map<String, String> map) {
            this.adapter = adapter;
            this.map = map;
        }


        /**
         * Describes onClick for building each click's join point; the static initializer sets it
         * before any click can run.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        private static void ajc$preClinit$0() {
            Factory factory = new Factory(
                    "DrawNativeExpressVideoActivity.java",
                    RobTaskClickListener.class
            );
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "moc.ytibeno.ing.football.activity.IBXAdapter$RobTaskClickListener",
                            "android.view.View",
                            "v",
                            "",
                            "void"),
                    895);
        }

        static {
            ajc$preClinit$0();
        }

        static final void onClick_aroundBody0(RobTaskClickListener listener,
                                              View v,
                                              JoinPoint jP) {
            // The click's real work, reached only through AjcClosure1.run.
            listener.adapter.activity.robTask(listener.map);
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                ClickLimitAspect clickLimitAspect = ClickLimitAspect.aspectOf();
                // The state order (listener, view, join point) must match the indices read in
                // AjcClosure1.run.
                ProceedingJoinPoint proceedingJoinPoint = new AjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648);
                clickLimitAspect.processJoinPoint(proceedingJoinPoint);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T) t;
        }

        public static class AjcClosure1 extends AroundClosure {
            public AjcClosure1(Object[] args) {
                super(args);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                RobTaskClickListener.onClick_aroundBody0((RobTaskClickListener) state[0],
                        (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
    }
}
