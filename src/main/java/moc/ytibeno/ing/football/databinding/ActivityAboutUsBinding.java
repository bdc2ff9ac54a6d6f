/*
 * Binds the views of the activity_about_us layout. inflate builds the hierarchy, optionally adds
 * it to a parent, and passes the root to bind. bind looks up six required views by id and wraps
 * them, with the root, in an object whose fields never change. Callers then read the public final
 * fields and getRoot. No lookup happens after bind, so views added to the hierarchy later are not
 * reachable through this object.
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

import com.common.library.widget.ArrowItemView;

import moc.ytibeno.ing.football.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ArrowItemView icAboutUs;

  @NonNull
  public final ArrowItemView icAboutVersion;

  @NonNull
  public final ArrowItemView icPrivate;

  @NonNull
  public final ArrowItemView icUser;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so the only instances come from bind, which passes a non-null value for every field.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ArrowItemView icAboutUs,
      @NonNull ArrowItemView icAboutVersion, @NonNull ArrowItemView icPrivate,
      @NonNull ArrowItemView icUser, @NonNull TextView tvDes, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.icAboutUs = icAboutUs;
    this.icAboutVersion = icAboutVersion;
    this.icPrivate = icPrivate;
    this.icUser = icUser;
    this.tvDes = tvDes;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater applies no parent layout params to the root and the
    // result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the inflater returns the layout
    // root rather than the parent, while a non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ic_about_us;
      ArrowItemView icAboutUs = rootView.findViewById(id);
      if (icAboutUs == null) {
        break missingId;
      }

      id = R.id.ic_about_version;
      ArrowItemView icAboutVersion = rootView.findViewById(id);
      if (icAboutVersion == null) {
        break missingId;
      }

      id = R.id.ic_private;
      ArrowItemView icPrivate = rootView.findViewById(id);
      if (icPrivate == null) {
        break missingId;
      }

      id = R.id.ic_user;
      ArrowItemView icUser = rootView.findViewById(id);
      if (icUser == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after all six lookups succeed.
      return new ActivityAboutUsBinding((LinearLayout) rootView, icAboutUs, icAboutVersion,
          icPrivate, icUser, tvDes, tvVersion);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
