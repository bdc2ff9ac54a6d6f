/*
 * Gives an activity typed access to the views of the activity_often_question layout. The inflate
 * overloads build the layout and pass its root to bind, and bind can also be used alone on a tree
 * inflated elsewhere. bind looks up ten child views by id and creates the binding only when every
 * one is found, so each public field is non-null for the life of the object.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityOftenQuestionBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView reclyView;

  @NonNull
  public final RecyclerView reclyViewOften;

  @NonNull
  public final RelativeLayout rlCls;

  @NonNull
  public final RelativeLayout rlOften;

  @NonNull
  public final ScrollView scContent;

  @NonNull
  public final TextView tvCls;

  @NonNull
  public final TextView tvFeed;

  @NonNull
  public final TextView tvOften;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after all
   * lookups have succeeded.
   */
  private ActivityOftenQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llNoData, @NonNull RecyclerView reclyView,
      @NonNull RecyclerView reclyViewOften, @NonNull RelativeLayout rlCls,
      @NonNull RelativeLayout rlOften, @NonNull ScrollView scContent, @NonNull TextView tvCls,
      @NonNull TextView tvFeed, @NonNull TextView tvOften) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llNoData = llNoData;
    this.reclyView = reclyView;
    this.reclyViewOften = reclyViewOften;
    this.rlCls = rlCls;
    this.rlOften = rlOften;
    this.scContent = scContent;
    this.tvCls = tvCls;
    this.tvFeed = tvFeed;
    this.tvOften = tvOften;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityOftenQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOftenQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the inflated view, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_often_question, parent, false);
    // Attaching is done by hand instead; a null parent with attachToParent true makes addView
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOftenQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order. For example, a tree that has etSearch but lacks llNoData leaves
    // id at R.id.llNoData and skips the eight later lookups.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.reclyView;
      RecyclerView reclyView = rootView.findViewById(id);
      if (reclyView == null) {
        break missingId;
      }

      id = R.id.reclyViewOften;
      RecyclerView reclyViewOften = rootView.findViewById(id);
      if (reclyViewOften == null) {
        break missingId;
      }

      id = R.id.rlCls;
      RelativeLayout rlCls = rootView.findViewById(id);
      if (rlCls == null) {
        break missingId;
      }

      id = R.id.rlOften;
      RelativeLayout rlOften = rootView.findViewById(id);
      if (rlOften == null) {
        break missingId;
      }

      id = R.id.scContent;
      ScrollView scContent = rootView.findViewById(id);
      if (scContent == null) {
        break missingId;
      }

      id = R.id.tvCls;
      TextView tvCls = rootView.findViewById(id);
      if (tvCls == null) {
        break missingId;
      }

      id = R.id.tvFeed;
      TextView tvFeed = rootView.findViewById(id);
      if (tvFeed == null) {
        break missingId;
      }

      id = R.id.tvOften;
      TextView tvOften = rootView.findViewById(id);
      if (tvOften == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityOftenQuestionBinding((LinearLayout) rootView, etSearch, llNoData, reclyView,
          reclyViewOften, rlCls, rlOften, scContent, tvCls, tvFeed, tvOften);
    }
    // Turns the numeric id into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
