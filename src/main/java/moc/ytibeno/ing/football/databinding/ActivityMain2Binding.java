/*
 * Gives typed, final references to the eight child views of the activity_main2 layout, whose root
 * is a RelativeLayout. The views are a bottom bar, a fragment container, and a pair each of
 * images, rows and labels. Either inflate overload builds the tree and passes its root to bind.
 * bind resolves every ID and returns a binding only when all are present, otherwise it throws for
 * the first missing one. All fields share the tree returned by getRoot.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

/**
 * Unlike the other layouts here, the root is a RelativeLayout, so getRoot returns that type.
 */
public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is bound to the bottom ID; it is the LinearLayout that wraps the navigation rows
   * below.
   */
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivMine;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvMine;

  /**
   * Private, so instances come only from bind after every lookup succeeds; it stores references
   * without checks.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull FrameLayout flFragment, @NonNull ImageView ivContact, @NonNull ImageView ivMine,
      @NonNull LinearLayout llContact, @NonNull LinearLayout llMine, @NonNull TextView tvContact,
      @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.flFragment = flFragment;
    this.ivContact = ivContact;
    this.ivMine = ivMine;
    this.llContact = llContact;
    this.llMine = llMine;
    this.tvContact = tvContact;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the root is bound on its own; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // On a miss, id is set and control breaks to the throw; on success the block returns, so the
    // throw is reached only after a failed lookup.
    missingId: {
      LinearLayout bottom = rootView.findViewById(R.id.bottom);
      if (bottom == null) {
        id = R.id.bottom;
        break missingId;
      }

      FrameLayout flFragment = rootView.findViewById(R.id.fl_fragment);
      if (flFragment == null) {
        id = R.id.fl_fragment;
        break missingId;
      }

      ImageView ivContact = rootView.findViewById(R.id.iv_contact);
      if (ivContact == null) {
        id = R.id.iv_contact;
        break missingId;
      }

      ImageView ivMine = rootView.findViewById(R.id.iv_mine);
      if (ivMine == null) {
        id = R.id.iv_mine;
        break missingId;
      }

      LinearLayout llContact = rootView.findViewById(R.id.ll_contact);
      if (llContact == null) {
        id = R.id.ll_contact;
        break missingId;
      }

      LinearLayout llMine = rootView.findViewById(R.id.ll_mine);
      if (llMine == null) {
        id = R.id.ll_mine;
        break missingId;
      }

      TextView tvContact = rootView.findViewById(R.id.tv_contact);
      if (tvContact == null) {
        id = R.id.tv_contact;
        break missingId;
      }

      TextView tvMine = rootView.findViewById(R.id.tv_mine);
      if (tvMine == null) {
        id = R.id.tv_mine;
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException at this point.
      return new ActivityMain2Binding((RelativeLayout) rootView, bottom, flFragment, ivContact,
          ivMine, llContact, llMine, tvContact, tvMine);
    }
    // Converts the recorded ID into its resource name so the message identifies the view, e.g. a
    // name ending in id/tv_mine.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
