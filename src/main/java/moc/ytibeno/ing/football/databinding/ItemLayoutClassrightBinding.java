/*
 * Binds the item_layout_classright layout to typed fields. inflate builds the view tree,
 * optionally adds it to a parent, and passes the root to bind. bind finds an image, a price row, a
 * title, a new price, an old sale text and a DrawLineTextView old price by id. Every lookup must
 * succeed before the binding is built; otherwise bind throws, naming the first missing id.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.imageview.RoundedImageView;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.util.DrawLineTextView;

public final class ItemLayoutClassrightBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, and bind casts the passed view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivGoodCoin;

  @NonNull
  public final LinearLayout llItemPrice;

  @NonNull
  public final TextView tvGoodNewPrice;

  /**
   * Typed as the app's own DrawLineTextView, so callers can reach that class's members directly.
   */
  @NonNull
  public final DrawLineTextView tvGoodOldPrice;

  @NonNull
  public final TextView tvGoodOldSale;

  @NonNull
  public final TextView tvGoodTitle;

  private ItemLayoutClassrightBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivGoodCoin, @NonNull LinearLayout llItemPrice,
      @NonNull TextView tvGoodNewPrice, @NonNull DrawLineTextView tvGoodOldPrice,
      @NonNull TextView tvGoodOldSale, @NonNull TextView tvGoodTitle) {
    this.rootView = rootView;
    this.ivGoodCoin = ivGoodCoin;
    this.llItemPrice = llItemPrice;
    this.tvGoodNewPrice = tvGoodNewPrice;
    this.tvGoodOldPrice = tvGoodOldPrice;
    this.tvGoodOldSale = tvGoodOldSale;
    this.tvGoodTitle = tvGoodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutClassrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutClassrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_classright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutClassrightBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block with id still set to the lookup that failed, which the code
    // after the block uses for the message.
    missingId: {
      id = R.id.ivGoodCoin;
      RoundedImageView ivGoodCoin = rootView.findViewById(id);
      if (ivGoodCoin == null) {
        break missingId;
      }

      // The resource id ll_itemPrice maps to field llItemPrice; renaming the id in the layout
      // requires changing this line.
      id = R.id.ll_itemPrice;
      LinearLayout llItemPrice = rootView.findViewById(id);
      if (llItemPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodNewPrice;
      TextView tvGoodNewPrice = rootView.findViewById(id);
      if (tvGoodNewPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodOldPrice;
      // findViewById infers its return type from the variable, so a view with this id that is not
      // a DrawLineTextView throws ClassCastException here rather than returning null.
      DrawLineTextView tvGoodOldPrice = rootView.findViewById(id);
      if (tvGoodOldPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodOldSale;
      TextView tvGoodOldSale = rootView.findViewById(id);
      if (tvGoodOldSale == null) {
        break missingId;
      }

      id = R.id.tvGoodTitle;
      TextView tvGoodTitle = rootView.findViewById(id);
      if (tvGoodTitle == null) {
        break missingId;
      }

      // All six children are non-null at this point, which is why the fields can be marked
      // NonNull.
      return new ItemLayoutClassrightBinding((LinearLayout) rootView, ivGoodCoin, llItemPrice,
          tvGoodNewPrice, tvGoodOldPrice, tvGoodOldSale, tvGoodTitle);
    }
    // getResourceName gives the readable name of the numeric id, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
