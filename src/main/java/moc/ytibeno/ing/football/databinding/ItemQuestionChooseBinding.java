/*
 * Binds the item_question_choose layout to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and hands the root to bind. bind finds a close image, a rounded image and a
 * video image by id and throws, naming the id, for the first one absent.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.imageview.RoundedImageView;

import moc.ytibeno.ing.football.R;

public final class ItemQuestionChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The task layout also has an ivImage id but declares it as a plain ImageView; here the field
   * type is RoundedImageView, so the view in this layout must be one.
   */
  @NonNull
  public final RoundedImageView ivImage;

  @NonNull
  public final ImageView ivVideo;

  private ItemQuestionChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundedImageView ivImage, @NonNull ImageView ivVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivVideo = ivVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order; if ivImage and ivVideo are both missing, only ivImage is
    // reported.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // All three children were found, so the binding's fields are non-null; the root must be a
      // ConstraintLayout for the cast to pass.
      return new ItemQuestionChooseBinding((ConstraintLayout) rootView, ivClose, ivImage, ivVideo);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
