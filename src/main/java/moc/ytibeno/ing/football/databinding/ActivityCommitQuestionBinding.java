/*
 * Binds the activity_commit_question layout to a text input, a RecyclerView, two text views and a
 * LinearLayout root. inflate creates the hierarchy, adds it to a parent if asked, and passes the
 * root to bind. bind resolves the four views in a fixed order and stops with an exception at the
 * first absent id. Otherwise it returns a holder of final references that callers use directly.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityCommitQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final RecyclerView reclyView;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Private, so only bind builds instances, after all four lookups have passed.
   */
  private ActivityCommitQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull RecyclerView reclyView, @NonNull TextView tvLimit,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.reclyView = reclyView;
    this.tvLimit = tvLimit;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflater returns the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_commit_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitQuestionBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.reclyView;
      RecyclerView reclyView = rootView.findViewById(id);
      if (reclyView == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      TextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when all four views are present.
      return new ActivityCommitQuestionBinding((LinearLayout) rootView, etContent, reclyView,
          tvLimit, tvQuestion);
    }
    // id holds the id of the first missing view, and getResourceName converts it to a readable
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
