/*
 * Gives typed, final references to the eight child views of the activity_draw_native_video layout,
 * so callers reach them without calling findViewById each time. Either inflate overload builds the
 * view tree from the layout and passes its root to bind. A caller that already has the tree can
 * call bind directly. bind resolves each ID and creates the binding only when every lookup
 * succeeds, so each public field is non-null for the life of the instance. All fields point into
 * the one tree that getRoot returns.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

/**
 * All fields are final and set once by the private constructor, so every instance comes from bind
 * and cannot be repointed at another tree afterwards.
 */
public final class ActivityDrawNativeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView csjRecycler;

  @NonNull
  public final RecyclerView iBianxRecycler;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ImageView icArrowRight;

  @NonNull
  public final ImageView ivAdCenterLeft;

  @NonNull
  public final ImageView ivAdCenterRight;

  @NonNull
  public final LinearLayout llTopNav;

  @NonNull
  public final View statusBarView;

  /**
   * Private, so the only way to build one is through bind, after each lookup has passed its null
   * check; it stores the references without further checks.
   */
  private ActivityDrawNativeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView csjRecycler, @NonNull RecyclerView iBianxRecycler,
      @NonNull ImageView icArrowLeft, @NonNull ImageView icArrowRight,
      @NonNull ImageView ivAdCenterLeft, @NonNull ImageView ivAdCenterRight,
      @NonNull LinearLayout llTopNav, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.csjRecycler = csjRecycler;
    this.iBianxRecycler = iBianxRecycler;
    this.icArrowLeft = icArrowLeft;
    this.icArrowRight = icArrowRight;
    this.ivAdCenterLeft = ivAdCenterLeft;
    this.ivAdCenterRight = ivAdCenterRight;
    this.llTopNav = llTopNav;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawNativeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; same as calling
    // inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawNativeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are made for that container, but never attaches
    // here; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_draw_native_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawNativeVideoBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup records its ID and breaks to the throw after the block, while success
    // returns from inside it, so id is always assigned before it is read.
    missingId: {
      RecyclerView csjRecycler = rootView.findViewById(R.id.csj_recycler);
      if (csjRecycler == null) {
        id = R.id.csj_recycler;
        break missingId;
      }

      RecyclerView iBianxRecycler = rootView.findViewById(R.id.iBianx_recycler);
      if (iBianxRecycler == null) {
        id = R.id.iBianx_recycler;
        break missingId;
      }

      ImageView icArrowLeft = rootView.findViewById(R.id.ic_arrow_left);
      if (icArrowLeft == null) {
        id = R.id.ic_arrow_left;
        break missingId;
      }

      ImageView icArrowRight = rootView.findViewById(R.id.ic_arrow_right);
      if (icArrowRight == null) {
        id = R.id.ic_arrow_right;
        break missingId;
      }

      ImageView ivAdCenterLeft = rootView.findViewById(R.id.ivAdCenterLeft);
      if (ivAdCenterLeft == null) {
        id = R.id.ivAdCenterLeft;
        break missingId;
      }

      ImageView ivAdCenterRight = rootView.findViewById(R.id.ivAdCenterRight);
      if (ivAdCenterRight == null) {
        id = R.id.ivAdCenterRight;
        break missingId;
      }

      LinearLayout llTopNav = rootView.findViewById(R.id.llTopNav);
      if (llTopNav == null) {
        id = R.id.llTopNav;
        break missingId;
      }

      View statusBarView = rootView.findViewById(R.id.statusBarView);
      if (statusBarView == null) {
        id = R.id.statusBarView;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though all eight lookups passed.
      return new ActivityDrawNativeVideoBinding((ConstraintLayout) rootView, csjRecycler,
          iBianxRecycler, icArrowLeft, icArrowRight, ivAdCenterLeft, ivAdCenterRight, llTopNav,
          statusBarView);
    }
    // Converts the numeric ID to its full resource name so the message names the view; a missing
    // statusBarView gives a name ending in id/statusBarView.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
