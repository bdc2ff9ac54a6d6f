/*
 * Binds the activity_splash layout: bind finds a FrameLayout by an id taken from
 * com.common.ad_library.R and a LinearLayout by this module's llImage id. It also reuses the
 * RelativeLayout root as showSplash. The inflate overloads create the tree and hand it to bind.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Not a child view: it holds the root itself, so showSplash and getRoot() return the same
   * object.
   */
  @NonNull
  public final RelativeLayout showSplash;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fl,
      @NonNull LinearLayout llImage, @NonNull RelativeLayout showSplash) {
    this.rootView = rootView;
    this.fl = fl;
    this.llImage = llImage;
    this.showSplash = showSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id comes from the com.common.ad_library R class, so the layout must give that
      // library's id to this FrameLayout.
      id = com.common.ad_library.R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.llImage;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      // A cast, not a lookup. It runs after both child checks, so a missing child is reported
      // before a wrong root type shows up.
      RelativeLayout showSplash = (RelativeLayout) rootView;

      return new ActivitySplashBinding((RelativeLayout) rootView, fl, llImage, showSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
