/*
 * Gives typed access to the fragment_king_shopcat layout: the ConstraintLayout root plus twelve
 * required children, each held in a final field. Callers use inflate, which builds the tree and
 * forwards its root to bind, or use bind on a tree they already have. bind looks up each child by
 * id in a fixed order and creates the binding through the private constructor. The first id it
 * cannot find is named in a thrown NullPointerException, so a returned binding has no null fields.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

/**
 * A holder of view references with no other state; fields never change after construction.
 */
public final class FragmentKingShopcatBinding implements ViewBinding {
  /**
   * Handed out by getRoot; assigned from bind's cast argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A CheckBox, so the layout must use CheckBox or a subclass under cbCartSelect, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final CheckBox cbCartSelect;

  @NonNull
  public final LinearLayout llChooState;

  @NonNull
  public final LinearLayout llNoCardData;

  /**
   * rvShopcarView and rvUsrLikeView are separate RecyclerView instances, each looked up under its
   * own id.
   */
  @NonNull
  public final RecyclerView rvShopcarView;

  @NonNull
  public final RecyclerView rvUsrLikeView;

  /**
   * Plain View, so the widget class under statusBarView is not constrained.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvGvieUpTure;

  @NonNull
  public final TextView tvShopcartRight;

  @NonNull
  public final TextView tvTitlels;

  @NonNull
  public final TextView tvTotalInfo;

  @NonNull
  public final TextView tvTotalPirce;

  /**
   * Private; bind is the sole caller and passes only views it has checked for null.
   */
  private FragmentKingShopcatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CheckBox cbCartSelect,
      @NonNull LinearLayout llChooState, @NonNull LinearLayout llNoCardData,
      @NonNull RecyclerView rvShopcarView, @NonNull RecyclerView rvUsrLikeView,
      @NonNull View statusBarView, @NonNull TextView tvGvieUpTure,
      @NonNull TextView tvShopcartRight, @NonNull TextView tvTitlels, @NonNull TextView tvTotalInfo,
      @NonNull TextView tvTotalPirce) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.cbCartSelect = cbCartSelect;
    this.llChooState = llChooState;
    this.llNoCardData = llNoCardData;
    this.rvShopcarView = rvShopcarView;
    this.rvUsrLikeView = rvUsrLikeView;
    this.statusBarView = statusBarView;
    this.tvGvieUpTure = tvGvieUpTure;
    this.tvShopcartRight = tvShopcartRight;
    this.tvTitlels = tvTitlels;
    this.tvTotalInfo = tvTotalInfo;
    this.tvTotalPirce = tvTotalPirce;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root's XML layout params are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentKingShopcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKingShopcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so layout params are generated for it, while attaching is deferred to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_king_shopcat, parent, false);
    // Needs a non-null parent when true, since addView is called without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a ConstraintLayout; any other class throws ClassCastException at the
   * constructor call, after all lookups have passed.
   */
  @NonNull
  public static FragmentKingShopcatBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      // Assigning the generic result to LinearLayout inserts a cast, so a different class under
      // this id throws ClassCastException instead of reaching the break.
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cbCartSelect;
      CheckBox cbCartSelect = rootView.findViewById(id);
      if (cbCartSelect == null) {
        break missingId;
      }

      id = R.id.llChooState;
      LinearLayout llChooState = rootView.findViewById(id);
      if (llChooState == null) {
        break missingId;
      }

      id = R.id.llNoCardData;
      LinearLayout llNoCardData = rootView.findViewById(id);
      if (llNoCardData == null) {
        break missingId;
      }

      id = R.id.rvShopcarView;
      RecyclerView rvShopcarView = rootView.findViewById(id);
      if (rvShopcarView == null) {
        break missingId;
      }

      id = R.id.rvUsrLikeView;
      RecyclerView rvUsrLikeView = rootView.findViewById(id);
      if (rvUsrLikeView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvGvieUpTure;
      TextView tvGvieUpTure = rootView.findViewById(id);
      if (tvGvieUpTure == null) {
        break missingId;
      }

      id = R.id.tvShopcartRight;
      TextView tvShopcartRight = rootView.findViewById(id);
      if (tvShopcartRight == null) {
        break missingId;
      }

      id = R.id.tvTitlels;
      TextView tvTitlels = rootView.findViewById(id);
      if (tvTitlels == null) {
        break missingId;
      }

      id = R.id.tvTotalInfo;
      TextView tvTotalInfo = rootView.findViewById(id);
      if (tvTotalInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalPirce;
      TextView tvTotalPirce = rootView.findViewById(id);
      if (tvTotalPirce == null) {
        break missingId;
      }

      // Executed only when all twelve lookups returned a view.
      return new FragmentKingShopcatBinding((ConstraintLayout) rootView, bottomLayout, cbCartSelect,
          llChooState, llNoCardData, rvShopcarView, rvUsrLikeView, statusBarView, tvGvieUpTure,
          tvShopcartRight, tvTitlels, tvTotalInfo, tvTotalPirce);
    }
    // id is left at the failed lookup; if tvTotalInfo is missing, its full resource name is
    // reported and tvTotalPirce is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
