/*
 * Binds the item_layout_task layout to typed fields. inflate creates the view tree, optionally
 * attaches it, and calls bind. bind looks up an image and two text views by id and uses the root
 * itself for llSign. A missing child makes bind throw, naming that id.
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
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ItemLayoutTaskBinding implements ViewBinding {
  /**
   * The same object as llSign, since bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the root view, so changing llSign's properties changes the whole item.
   */
  @NonNull
  public final LinearLayout llSign;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemLayoutTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout llSign, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llSign = llSign;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the addView below attaches only on request and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_layout_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTaskBinding bind(@NonNull View rootView) {
    int id;
    // Only the three looked-up children can trigger the error path; llSign needs no null check
    // because it is the root.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The root layout itself is the llSign view.
      LinearLayout llSign = (LinearLayout) rootView;

      // Reassigning id here matters: without it, a missing tvContent would be reported under the
      // ivImage id.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException at the cast above, before
      // this line.
      return new ItemLayoutTaskBinding((LinearLayout) rootView, ivImage, llSign, tvContent, tvTitle
          );
    }
    // Reached only by a break; id then holds the child lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
