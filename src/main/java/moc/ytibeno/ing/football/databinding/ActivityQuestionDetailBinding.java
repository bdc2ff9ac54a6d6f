/*
 * Binds the activity_question_detail layout: inflate builds the tree and passes it to bind, which
 * looks up six child views by id. It returns a binding that holds them together with the
 * LinearLayout root. A binding is created only when all six are present; otherwise bind throws
 * rather than return a partly filled object.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityQuestionDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, the method ViewBinding declares; it is typed as LinearLayout, so
   * bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView reclyViewAnswer;

  @NonNull
  public final RecyclerView reclyViewCommit;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, after checking every argument against null.
   */
  private ActivityQuestionDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivState,
      @NonNull RecyclerView reclyViewAnswer, @NonNull RecyclerView reclyViewCommit,
      @NonNull TextView tvAnswerContent, @NonNull TextView tvContent, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.reclyViewAnswer = reclyViewAnswer;
    this.reclyViewCommit = reclyViewCommit;
    this.tvAnswerContent = tvAnswerContent;
    this.tvContent = tvContent;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the call
    // still returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Any null lookup jumps past the return to the throw below. If ivState is missing, id stays
    // R.id.ivState and none of the other five lookups run.
    missingId: {
      id = R.id.ivState;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.reclyViewAnswer;
      RecyclerView reclyViewAnswer = rootView.findViewById(id);
      if (reclyViewAnswer == null) {
        break missingId;
      }

      id = R.id.reclyViewCommit;
      RecyclerView reclyViewCommit = rootView.findViewById(id);
      if (reclyViewCommit == null) {
        break missingId;
      }

      id = R.id.tvAnswerContent;
      TextView tvAnswerContent = rootView.findViewById(id);
      if (tvAnswerContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      return new ActivityQuestionDetailBinding((LinearLayout) rootView, ivState, reclyViewAnswer,
          reclyViewCommit, tvAnswerContent, tvContent, tvState);
    }
    // getResourceName gives the package-qualified name of the id, which goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
