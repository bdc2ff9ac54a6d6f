/*
 * Binds the item_home_goods layout, whose root is a ConstraintLayout, to seven typed fields.
 * inflate builds the tree from R.layout.item_home_goods and calls bind. bind looks up each child
 * by id in field order and stops at the first missing one with a NullPointerException naming it.
 * Only when all are found does it cast the root and call the private constructor, and getRoot then
 * returns that same ConstraintLayout.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.imageview.RoundedImageView;

import moc.ytibeno.ing.football.R;

public final class ItemHomeGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivYgBg;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvGrowValue;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSaleNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Five of the parameters are TextViews, so their order must match the call in bind exactly; the
   * compiler will not catch two swapped.
   */
  private ItemHomeGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivYgBg, @NonNull RelativeLayout rlPrice,
      @NonNull TextView tvGrowValue, @NonNull TextView tvPrice, @NonNull TextView tvReward,
      @NonNull TextView tvSaleNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivYgBg = ivYgBg;
    this.rlPrice = rlPrice;
    this.tvGrowValue = tvGrowValue;
    this.tvPrice = tvPrice;
    this.tvReward = tvReward;
    this.tvSaleNum = tvSaleNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root's layout_ attributes are not turned into layout
    // parameters, and the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGoodsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivYgBg;
      // ivYgBg is typed as RoundedImageView. A plain ImageView carrying this id would make the
      // assignment throw ClassCastException rather than break out.
      RoundedImageView ivYgBg = rootView.findViewById(id);
      if (ivYgBg == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tvGrowValue;
      TextView tvGrowValue = rootView.findViewById(id);
      if (tvGrowValue == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvSaleNum;
      TextView tvSaleNum = rootView.findViewById(id);
      if (tvSaleNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeGoodsBinding((ConstraintLayout) rootView, ivYgBg, rlPrice, tvGrowValue,
          tvPrice, tvReward, tvSaleNum, tvTitle);
    }
    // If tvSaleNum were the first absent view, id would still hold R.id.tvSaleNum here, and the
    // message would end with :id/tvSaleNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
