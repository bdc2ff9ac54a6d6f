/*
 * Binds the activity_cn_buying_me layout to three image views and its LinearLayout root. inflate
 * creates the hierarchy and may add it to a parent before calling bind. bind looks up each image
 * view in order and throws on the first one missing. Otherwise it returns a holder whose fields
 * never change and which callers read directly.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityCnBuyingMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeGongHuo;

  @NonNull
  public final ImageView ivHomeYaoFang;

  @NonNull
  public final ImageView ivShowimg;

  /**
   * Private, so instances come only from bind, after all three lookups have succeeded.
   */
  private ActivityCnBuyingMeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHomeGongHuo, @NonNull ImageView ivHomeYaoFang,
      @NonNull ImageView ivShowimg) {
    this.rootView = rootView;
    this.ivHomeGongHuo = ivHomeGongHuo;
    this.ivHomeYaoFang = ivHomeYaoFang;
    this.ivShowimg = ivShowimg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCnBuyingMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCnBuyingMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root; a non-null parent still sets
    // its layout params. When attachToParent is true, parent must be non-null before addView is
    // called.
    View root = inflater.inflate(R.layout.activity_cn_buying_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCnBuyingMeBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivHomeGongHuo;
      ImageView ivHomeGongHuo = rootView.findViewById(id);
      if (ivHomeGongHuo == null) {
        break missingId;
      }

      id = R.id.ivHomeYaoFang;
      ImageView ivHomeYaoFang = rootView.findViewById(id);
      if (ivHomeYaoFang == null) {
        break missingId;
      }

      id = R.id.ivShowimg;
      ImageView ivShowimg = rootView.findViewById(id);
      if (ivShowimg == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // after all three lookups succeed.
      return new ActivityCnBuyingMeBinding((LinearLayout) rootView, ivHomeGongHuo, ivHomeYaoFang,
          ivShowimg);
    }
    // id holds the lookup that failed, so its resource name becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
