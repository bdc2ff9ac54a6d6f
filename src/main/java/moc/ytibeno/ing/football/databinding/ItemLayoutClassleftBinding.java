/*
 * Binds the item_layout_classleft layout, which has a line view and a name text, to typed fields.
 * inflate creates the view tree and optionally attaches it before calling bind. bind looks up both
 * children by id and throws, naming the id, if either one is absent.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ItemLayoutClassleftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any widget type carrying the id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View itemLeftLine;

  @NonNull
  public final TextView itemLeftTextName;

  private ItemLayoutClassleftBinding(@NonNull ConstraintLayout rootView,
      @NonNull View itemLeftLine, @NonNull TextView itemLeftTextName) {
    this.rootView = rootView;
    this.itemLeftLine = itemLeftLine;
    this.itemLeftTextName = itemLeftTextName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutClassleftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutClassleftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here; the addView below handles attaching only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_layout_classleft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutClassleftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resource ids use underscores here, and the field names are their camelCase forms, so
      // R.id.item_left_line fills itemLeftLine.
      id = R.id.item_left_line;
      View itemLeftLine = rootView.findViewById(id);
      if (itemLeftLine == null) {
        break missingId;
      }

      id = R.id.item_left_text_name;
      TextView itemLeftTextName = rootView.findViewById(id);
      if (itemLeftTextName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another type.
      return new ItemLayoutClassleftBinding((ConstraintLayout) rootView, itemLeftLine,
          itemLeftTextName);
    }
    // Reached only when a lookup returned null; at that point id still holds that lookup's value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
