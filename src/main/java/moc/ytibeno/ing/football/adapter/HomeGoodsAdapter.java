/*
 * Binds each GoodsDataDTO into an item_home_goods row: image, name, growth value, sales count and
 * price. A rebate line is shown only when the item carries a non-zero rebate amount.
 */
package moc.ytibeno.ing.football.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.library.util.glide.ImageUtils;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.bean.GoodsDataDTO;

public class HomeGoodsAdapter extends BaseQuickAdapter<GoodsDataDTO, BaseViewHolder> {

  public HomeGoodsAdapter() {
    super(R.layout.item_home_goods);
  }

  @Override
  protected void convert(BaseViewHolder holder, GoodsDataDTO item) {
    ImageView view = holder.getView(R.id.ivYgBg);
    ImageUtils.loadImage(item.getPic(), view);
    holder.setText(R.id.tvPrication, item.getName());
    holder.setText(R.id.tvSaleNum, "成长值:" + item.getGrowth_value_reward());
    holder.setText(R.id.tvGrowValue, "销量:" + item.getSale());
    holder.setText(R.id.tvPrice, "¥" + item.getPrice());
    // A null or empty amount, or exactly the string "0.00", hides the rebate view; "0" or "0.0" do
    // not match and stay visible.
    if (TextUtils.isEmpty(item.getSelf_bill_money()) || item.getSelf_bill_money()
        .equals("0.00")) {
      holder.setText(R.id.tvReward, "返¥:0.00");
      holder.setGone(R.id.tvReward, true);
    } else {
      holder.setText(R.id.tvReward, "返¥:" + item.getSelf_bill_money());
      holder.setVisible(R.id.tvReward, true);
    }
  }
}
