/*
 * Gives typed, final references to the ten child views of the activity_login layout: a checkbox, a
 * card, two text inputs, two images and four text views. The inflate overloads build the tree from
 * the layout and pass its root to bind. bind finds each view by ID and builds the binding only
 * when none is absent. Otherwise it throws with the name of the first ID it misses. The private
 * constructor means every instance holds non-null references into the one tree returned by
 * getRoot.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the cb_select ID; as a CheckBox its checked state is read directly from this
   * reference.
   */
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final CardView cdvContent;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPhonePwd;

  @NonNull
  public final ImageView ivPwd;

  /**
   * Uses an ID from com.od.R, not this module's R, so the layout's image must carry that library
   * ID.
   */
  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  /**
   * Reachable only from bind, so every argument has already passed a null check; it copies
   * references and nothing else.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull CardView cdvContent, @NonNull EditText etPhoneNumber, @NonNull EditText etPhonePwd,
      @NonNull ImageView ivPwd, @NonNull ImageView top, @NonNull TextView tvAgreement,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.cdvContent = cdvContent;
    this.etPhoneNumber = etPhoneNumber;
    this.etPhonePwd = etPhonePwd;
    this.ivPwd = ivPwd;
    this.top = top;
    this.tvAgreement = tvAgreement;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so binding always runs on the bare root; parent only sets
    // its layout params, and attaching below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first miss, so only one absent view is reported
    // per failure even if several are missing.
    missingId: {
      CheckBox cbSelect = rootView.findViewById(R.id.cb_select);
      if (cbSelect == null) {
        id = R.id.cb_select;
        break missingId;
      }

      CardView cdvContent = rootView.findViewById(R.id.cdvContent);
      if (cdvContent == null) {
        id = R.id.cdvContent;
        break missingId;
      }

      EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        id = R.id.etPhoneNumber;
        break missingId;
      }

      EditText etPhonePwd = rootView.findViewById(R.id.etPhonePwd);
      if (etPhonePwd == null) {
        id = R.id.etPhonePwd;
        break missingId;
      }

      ImageView ivPwd = rootView.findViewById(R.id.iv_pwd);
      if (ivPwd == null) {
        id = R.id.iv_pwd;
        break missingId;
      }

      // The same com.od constant drives both the lookup and the error report, so a miss here names
      // the library resource.
      ImageView top = rootView.findViewById(com.od.R.id.top);
      if (top == null) {
        id = com.od.R.id.top;
        break missingId;
      }

      TextView tvAgreement = rootView.findViewById(R.id.tvAgreement);
      if (tvAgreement == null) {
        id = R.id.tvAgreement;
        break missingId;
      }

      TextView tvForgetPwd = rootView.findViewById(R.id.tvForgetPwd);
      if (tvForgetPwd == null) {
        id = R.id.tvForgetPwd;
        break missingId;
      }

      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        id = R.id.tvLogin;
        break missingId;
      }

      TextView tvRegister = rootView.findViewById(R.id.tvRegister);
      if (tvRegister == null) {
        id = R.id.tvRegister;
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root; another root type throws ClassCastException
      // after all ten lookups.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbSelect, cdvContent,
          etPhoneNumber, etPhonePwd, ivPwd, top, tvAgreement, tvForgetPwd, tvLogin, tvRegister);
    }
    // Maps the recorded int ID to its resource name, so the exception reads like Missing required
    // view with ID: followed by that name.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
