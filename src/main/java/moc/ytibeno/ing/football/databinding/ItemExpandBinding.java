/*
 * Binds the item_expand layout. inflate builds the tree and bind looks up the four required
 * children by id, in field order, before the private constructor stores them. The root must be a
 * LinearLayout, or the cast in bind throws ClassCastException. A missing child makes bind throw
 * NullPointerException naming that id, so every field of a returned binding is non-null.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ItemExpandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQuestionS;

  @NonNull
  public final RecyclerView rcContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvQuestionS;

  private ItemExpandBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQuestionS,
      @NonNull RecyclerView rcContent, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvQuestionS) {
    this.rootView = rootView;
    this.ivQuestionS = ivQuestionS;
    this.rcContent = rcContent;
    this.rlContent = rlContent;
    this.tvQuestionS = tvQuestionS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expand, parent, false);
    // Adding the view here rather than through inflate keeps root as the item's own LinearLayout;
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivQuestionS;
      ImageView ivQuestionS = rootView.findViewById(id);
      if (ivQuestionS == null) {
        break missingId;
      }

      id = R.id.rcContent;
      RecyclerView rcContent = rootView.findViewById(id);
      if (rcContent == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvQuestionS;
      TextView tvQuestionS = rootView.findViewById(id);
      if (tvQuestionS == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new ItemExpandBinding((LinearLayout) rootView, ivQuestionS, rcContent, rlContent,
          tvQuestionS);
    }
    // For a missing rcContent, id holds R.id.rcContent here, and the message ends with
    // :id/rcContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
