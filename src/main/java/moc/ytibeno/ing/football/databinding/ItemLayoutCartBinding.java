/*
 * Binds the item_layout_cart layout to typed fields. inflate turns the layout into a view tree,
 * optionally attaches it to a parent, and hands the root to bind. bind finds nine child views by
 * id: a count text view, add, subtract and choose-state images, a head image, an energy row, a
 * choose container, and the name and price texts. It returns a binding only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

/**
 * Holds direct references to the row's views, so callers reach them as fields instead of calling
 * findViewById again each time.
 */
public final class ItemLayoutCartBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etCartNumb;

  @NonNull
  public final ImageView ivCartAdd;

  @NonNull
  public final ImageView ivCartChooseState;

  @NonNull
  public final ImageView ivCartSub;

  @NonNull
  public final ImageView ivCarttHead;

  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final RelativeLayout rlCartChoose;

  @NonNull
  public final TextView tvCartName;

  @NonNull
  public final TextView tvCartPrice;

  private ItemLayoutCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etCartNumb,
      @NonNull ImageView ivCartAdd, @NonNull ImageView ivCartChooseState,
      @NonNull ImageView ivCartSub, @NonNull ImageView ivCarttHead,
      @NonNull LinearLayout llEnergy, @NonNull RelativeLayout rlCartChoose,
      @NonNull TextView tvCartName, @NonNull TextView tvCartPrice) {
    this.rootView = rootView;
    this.etCartNumb = etCartNumb;
    this.ivCartAdd = ivCartAdd;
    this.ivCartChooseState = ivCartChooseState;
    this.ivCartSub = ivCartSub;
    this.ivCarttHead = ivCarttHead;
    this.llEnergy = llEnergy;
    this.rlCartChoose = rlCartChoose;
    this.tvCartName = tvCartName;
    this.tvCartPrice = tvCartPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens only through addView below, which
    // keeps bind operating on the inflated root itself.
    View root = inflater.inflate(R.layout.item_layout_cart, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCartBinding bind(@NonNull View rootView) {
    // A single id variable feeds both the lookups and the error path, so it must be set before
    // each findViewById for the message to stay accurate.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; for example, if both ivCartSub and
      // tvCartName are absent, only ivCartSub is reported.
      id = R.id.etCartNumb;
      TextView etCartNumb = rootView.findViewById(id);
      if (etCartNumb == null) {
        break missingId;
      }

      id = R.id.ivCartAdd;
      ImageView ivCartAdd = rootView.findViewById(id);
      if (ivCartAdd == null) {
        break missingId;
      }

      id = R.id.ivCartChooseState;
      ImageView ivCartChooseState = rootView.findViewById(id);
      if (ivCartChooseState == null) {
        break missingId;
      }

      id = R.id.ivCartSub;
      ImageView ivCartSub = rootView.findViewById(id);
      if (ivCartSub == null) {
        break missingId;
      }

      id = R.id.ivCarttHead;
      ImageView ivCarttHead = rootView.findViewById(id);
      if (ivCarttHead == null) {
        break missingId;
      }

      id = R.id.llEnergy;
      LinearLayout llEnergy = rootView.findViewById(id);
      if (llEnergy == null) {
        break missingId;
      }

      id = R.id.rlCartChoose;
      RelativeLayout rlCartChoose = rootView.findViewById(id);
      if (rlCartChoose == null) {
        break missingId;
      }

      id = R.id.tvCartName;
      TextView tvCartName = rootView.findViewById(id);
      if (tvCartName == null) {
        break missingId;
      }

      id = R.id.tvCartPrice;
      TextView tvCartPrice = rootView.findViewById(id);
      if (tvCartPrice == null) {
        break missingId;
      }

      // Runs only after all nine lookups return non-null, so every public field of the result is
      // set.
      return new ItemLayoutCartBinding((ConstraintLayout) rootView, etCartNumb, ivCartAdd,
          ivCartChooseState, ivCartSub, ivCarttHead, llEnergy, rlCartChoose, tvCartName,
          tvCartPrice);
    }
    // Built from the id left over from the failed lookup; a NullPointerException carries the
    // message rather than a custom exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
