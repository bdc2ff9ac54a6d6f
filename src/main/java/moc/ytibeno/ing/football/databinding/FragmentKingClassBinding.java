/*
 * Ties the fragment_king_class layout's ConstraintLayout root and five required children to typed
 * final fields. Callers inflate through either overload, which forwards the new root to bind, or
 * call bind on an existing tree. bind fetches the five views in a fixed order and constructs the
 * binding only if every one is found; otherwise it throws, naming the first missing id.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

/**
 * Holds references only; all fields are final and assigned once.
 */
public final class FragmentKingClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClassSearch;

  @NonNull
  public final RecyclerView rvLeftView;

  @NonNull
  public final RecyclerView rvRightView;

  /**
   * Declared as View, so any widget class may sit under statusBarView.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvTitlels;

  /**
   * Private, reached only from bind after its null checks.
   */
  private FragmentKingClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClassSearch, @NonNull RecyclerView rvLeftView,
      @NonNull RecyclerView rvRightView, @NonNull View statusBarView,
      @NonNull TextView tvTitlels) {
    this.rootView = rootView;
    this.ivClassSearch = ivClassSearch;
    this.rvLeftView = rvLeftView;
    this.rvRightView = rvRightView;
    this.statusBarView = statusBarView;
    this.tvTitlels = tvTitlels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKingClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKingClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is forced to false here so the view cannot be added twice; the flag is honoured by
    // the next step.
    View root = inflater.inflate(R.layout.fragment_king_class, parent, false);
    // A null parent combined with true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the constructor call casts it.
   */
  @NonNull
  public static FragmentKingClassBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.ivClassSearch;
      ImageView ivClassSearch = rootView.findViewById(id);
      if (ivClassSearch == null) {
        break missingId;
      }

      id = R.id.rvLeftView;
      // Both lists must be RecyclerView instances or subclasses; any other class under these ids
      // throws ClassCastException on assignment.
      RecyclerView rvLeftView = rootView.findViewById(id);
      if (rvLeftView == null) {
        break missingId;
      }

      id = R.id.rvRightView;
      RecyclerView rvRightView = rootView.findViewById(id);
      if (rvRightView == null) {
        break missingId;
      }

      id = R.id.statusBarView;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tvTitlels;
      TextView tvTitlels = rootView.findViewById(id);
      if (tvTitlels == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed.
      return new FragmentKingClassBinding((ConstraintLayout) rootView, ivClassSearch, rvLeftView,
          rvRightView, statusBarView, tvTitlels);
    }
    // For example, with rvRightView absent, id equals R.id.rvRightView here and the message names
    // it, even if tvTitlels is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
