/*
 * Binds the activity_register layout, which has a ConstraintLayout root. inflate creates the tree
 * and calls bind, which fetches ten views by id in field order and builds the binding only if none
 * is missing. Nine ids come from this module's R class, but the ImageView stored in top is looked
 * up by an id from com.od.R, so the layout must give that view the library's id.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the supplied root to ConstraintLayout, so a layout with
   * another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdvContent;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etInvitCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Reachable only from bind, which checks every argument first; the fields are final and public,
   * so callers read them directly.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdvContent, @NonNull EditText etCode, @NonNull EditText etInvitCode,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivPwd,
      @NonNull ImageView top, @NonNull TextView tvCode, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cdvContent = cdvContent;
    this.etCode = etCode;
    this.etInvitCode = etInvitCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivPwd = ivPwd;
    this.top = top;
    this.tvCode = tvCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, not parent; parent, when
    // non-null, still determines the root's layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Manual attach; attachToParent true with a null parent fails in addView with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. For example, a tree
    // lacking etPwd reports R.id.etPwd and never reaches ivPwd.
    missingId: {
      id = R.id.cdvContent;
      CardView cdvContent = rootView.findViewById(id);
      if (cdvContent == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etInvitCode;
      EditText etInvitCode = rootView.findViewById(id);
      if (etInvitCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ivPwd;
      ImageView ivPwd = rootView.findViewById(id);
      if (ivPwd == null) {
        break missingId;
      }

      // This id comes from com.od.R rather than the app's R; if no view in the tree carries it,
      // bind stops here and the message names that id.
      id = com.od.R.id.top;
      ImageView top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((ConstraintLayout) rootView, cdvContent, etCode,
          etInvitCode, etPhone, etPwd, ivPwd, top, tvCode, tvLogin, tvRegister);
    }
    // The message includes the resource name of the id where the lookups stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
