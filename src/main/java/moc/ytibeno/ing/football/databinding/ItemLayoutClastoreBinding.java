/*
 * Binds the item_layout_clastore layout to typed fields. inflate creates the view tree, optionally
 * attaches it, and hands it to bind. bind looks up a header image and three text views holding
 * address, name and phone number, in that order. It returns a binding only if all four lookups
 * find a view, and otherwise throws naming the first missing id.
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

public final class ItemLayoutClastoreBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout; getRoot hands back this same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivShopHeader;

  @NonNull
  public final TextView tvShopAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopTell;

  private ItemLayoutClastoreBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivShopHeader, @NonNull TextView tvShopAddress,
      @NonNull TextView tvShopName, @NonNull TextView tvShopTell) {
    this.rootView = rootView;
    this.ivShopHeader = ivShopHeader;
    this.tvShopAddress = tvShopAddress;
    this.tvShopName = tvShopName;
    this.tvShopTell = tvShopTell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutClastoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutClastoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the optional addView below is the only place
    // the root joins the parent.
    View root = inflater.inflate(R.layout.item_layout_clastore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutClastoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // set to the view that was not found.
    missingId: {
      id = R.id.ivShopHeader;
      RoundedImageView ivShopHeader = rootView.findViewById(id);
      if (ivShopHeader == null) {
        break missingId;
      }

      id = R.id.tvShopAddress;
      TextView tvShopAddress = rootView.findViewById(id);
      if (tvShopAddress == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopTell;
      TextView tvShopTell = rootView.findViewById(id);
      if (tvShopTell == null) {
        break missingId;
      }

      // Constructed only after every lookup above succeeded; a ClassCastException here means the
      // layout's root is not a LinearLayout.
      return new ItemLayoutClastoreBinding((LinearLayout) rootView, ivShopHeader, tvShopAddress,
          tvShopName, tvShopTell);
    }
    // For example, if tvShopName is absent, the lookups for ivShopHeader and tvShopAddress have
    // passed, id equals R.id.tvShopName, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
