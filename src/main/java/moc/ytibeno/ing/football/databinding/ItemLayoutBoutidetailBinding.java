/*
 * Binds the item_layout_boutidetail layout to typed fields. inflate turns the layout resource into
 * a view tree, optionally adds it to a parent, and passes the root to bind. bind looks up an
 * image, a price container and three text views by id, then either returns an instance holding
 * every view or throws naming the first id it could not find. As a result, a constructed binding
 * never holds a null child.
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

/**
 * All fields are final and set only in the private constructor, so the only way to get an instance
 * is through inflate or bind.
 */
public final class ItemLayoutBoutidetailBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivYgBg;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final TextView tvGoodSaleNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  private ItemLayoutBoutidetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivYgBg, @NonNull RelativeLayout rlPrice,
      @NonNull TextView tvGoodSaleNum, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvGoodsTitle) {
    this.rootView = rootView;
    this.ivYgBg = ivYgBg;
    this.rlPrice = rlPrice;
    this.tvGoodSaleNum = tvGoodSaleNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutBoutidetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutBoutidetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the addView below is the only attach step; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_layout_boutidetail, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutBoutidetailBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on a break it still names the view that was missing;
    // if rlPrice is absent, the break leaves id equal to R.id.rlPrice and the message names that
    // id.
    int id;
    missingId: {
      id = R.id.ivYgBg;
      RoundedImageView ivYgBg = rootView.findViewById(id);
      if (ivYgBg == null) {
        break missingId;
      }

      id = R.id.rlPrice;
      RelativeLayout rlPrice = rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodSaleNum;
      TextView tvGoodSaleNum = rootView.findViewById(id);
      if (tvGoodSaleNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsTitle;
      TextView tvGoodsTitle = rootView.findViewById(id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      return new ItemLayoutBoutidetailBinding((ConstraintLayout) rootView, ivYgBg, rlPrice,
          tvGoodSaleNum, tvGoodsPrice, tvGoodsTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
