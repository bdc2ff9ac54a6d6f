/*
 * Binds the item_layout_start layout to typed fields. inflate builds the view tree, optionally
 * adds it to a parent, and passes the root to bind. bind finds three images, an energy row and
 * three text views by id, stopping at the first one it cannot find. The binding is built only when
 * all seven are found; otherwise bind throws an exception naming the missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ItemLayoutStartBinding implements ViewBinding {
  /**
   * bind casts the passed root to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChooseState;

  @NonNull
  public final ImageView ivStartHead;

  @NonNull
  public final ImageView ivStartLevel;

  /**
   * The cart layout also has llEnergy under the same resource id, but each lookup searches only
   * this binding's own root, so the two never mix.
   */
  @NonNull
  public final LinearLayout llEnergy;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  private ItemLayoutStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChooseState, @NonNull ImageView ivStartHead,
      @NonNull ImageView ivStartLevel, @NonNull LinearLayout llEnergy, @NonNull TextView tvEnergy,
      @NonNull TextView tvName, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivChooseState = ivChooseState;
    this.ivStartHead = ivStartHead;
    this.ivStartLevel = ivStartLevel;
    this.llEnergy = llEnergy;
    this.tvEnergy = tvEnergy;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind below works on the new view itself rather than on
    // the parent.
    View root = inflater.inflate(R.layout.item_layout_start, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutStartBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports that exact view; if tvEnergy is missing,
    // the first four lookups passed and the message names tvEnergy.
    missingId: {
      id = R.id.ivChooseState;
      ImageView ivChooseState = rootView.findViewById(id);
      if (ivChooseState == null) {
        break missingId;
      }

      id = R.id.ivStartHead;
      ImageView ivStartHead = rootView.findViewById(id);
      if (ivStartHead == null) {
        break missingId;
      }

      id = R.id.ivStartLevel;
      ImageView ivStartLevel = rootView.findViewById(id);
      if (ivStartLevel == null) {
        break missingId;
      }

      id = R.id.llEnergy;
      LinearLayout llEnergy = rootView.findViewById(id);
      if (llEnergy == null) {
        break missingId;
      }

      id = R.id.tvEnergy;
      TextView tvEnergy = rootView.findViewById(id);
      if (tvEnergy == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // Every field given to the constructor is non-null here, because each lookup above breaks on
      // null.
      return new ItemLayoutStartBinding((ConstraintLayout) rootView, ivChooseState, ivStartHead,
          ivStartLevel, llEnergy, tvEnergy, tvName, tvState);
    }
    // Turns the leftover numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
