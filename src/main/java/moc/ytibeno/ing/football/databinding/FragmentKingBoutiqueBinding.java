/*
 * Exposes the views of the fragment_king_boutique layout, nine required children and the
 * ConstraintLayout root, as typed final fields. Either inflate overload builds the tree and passes
 * it to bind, which can also wrap a tree the caller inflated elsewhere. bind fetches each child by
 * id in declaration order and builds the binding through the private constructor. If any child is
 * absent, it throws instead of returning, so every field of a returned binding is set.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import moc.ytibeno.ing.football.R;

/**
 * Immutable after construction; every public field refers to a view inside the tree that getRoot
 * returns.
 */
public final class FragmentKingBoutiqueBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; set from the cast rootView in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchShopNameText;

  @NonNull
  public final ImageView ivSearchCancel;

  /**
   * Declared as CardView despite its prefix, so the layout must put a CardView or a subclass under
   * this id, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final CardView ivShopSearch;

  @NonNull
  public final RecyclerView recyclerShopView;

  /**
   * A SmartRefreshLayout from the scwang library; bind requires that exact type or a subclass
   * under this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLjpin;

  /**
   * Plain View, so any widget class is accepted under statusBarView.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvGoodsBouti;

  @NonNull
  public final TextView tvShopSearch;

  @NonNull
  public final TextView tvTitlels;

  /**
   * Private; the only caller is bind, which has already rejected null views.
   */
  private FragmentKingBoutiqueBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchShopNameText, @NonNull ImageView ivSearchCancel,
      @NonNull CardView ivShopSearch, @NonNull RecyclerView recyclerShopView,
      @NonNull SmartRefreshLayout refreshLjpin, @NonNull View statusBarView,
      @NonNull TextView tvGoodsBouti, @NonNull TextView tvShopSearch, @NonNull TextView tvTitlels) {
    this.rootView = rootView;
    this.etSearchShopNameText = etSearchShopNameText;
    this.ivSearchCancel = ivSearchCancel;
    this.ivShopSearch = ivShopSearch;
    this.recyclerShopView = recyclerShopView;
    this.refreshLjpin = refreshLjpin;
    this.statusBarView = statusBarView;
    this.tvGoodsBouti = tvGoodsBouti;
    this.tvShopSearch = tvShopSearch;
    this.tvTitlels = tvTitlels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's XML layout params are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentKingBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKingBoutiqueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater build matching layout params without
    // adding the view; adding is done below only when requested.
    View root = inflater.inflate(R.layout.fragment_king_boutique, parent, false);
    // A true flag with a null parent throws a NullPointerException from this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the constructor call needs rootView to be a ConstraintLayout; anything else throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentKingBoutiqueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.etSearchShopNameText;
      // An id that appears more than once in the tree yields the first match findViewById reaches.
      EditText etSearchShopNameText = rootView.findViewById(id);
      if (etSearchShopNameText == null) {
        break missingId;
      }

      id = R.id.ivSearchCancel;
      ImageView ivSearchCancel = rootView.findViewById(id);
      if (ivSearchCancel == null) {
        break missingId;
      }

      id = R.id.ivShopSearch;
      CardView ivShopSearch = rootView.findViewById(id);
      if (ivShopSearch == null) {
        break missingId;
      }

      id = R.id.recyclerShopView;
      RecyclerView recyclerShopView = rootView.findViewById(id);
      if (recyclerShopView == null) {
        break missingId;
      }

      id = R.id.refreshLjpin;
      SmartRefreshLayout refreshLjpin = rootView.findViewById(id);
      if (refreshLjpin == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvGoodsBouti;
      TextView tvGoodsBouti = rootView.findViewById(id);
      if (tvGoodsBouti == null) {
        break missingId;
      }

      id = R.id.tvShopSearch;
      TextView tvShopSearch = rootView.findViewById(id);
      if (tvShopSearch == null) {
        break missingId;
      }

      id = R.id.tvTitlels;
      TextView tvTitlels = rootView.findViewById(id);
      if (tvTitlels == null) {
        break missingId;
      }

      // Runs only if none of the nine lookups broke out of the block.
      return new FragmentKingBoutiqueBinding((ConstraintLayout) rootView, etSearchShopNameText,
          ivSearchCancel, ivShopSearch, recyclerShopView, refreshLjpin, statusBarView, tvGoodsBouti,
          tvShopSearch, tvTitlels);
    }
    // id is the last one assigned before the break; if recyclerShopView is missing, the message
    // carries its full package:type/entry name and nothing about later ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
