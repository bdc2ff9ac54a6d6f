/*
 * Gives typed, final references to the eleven child views of the activity_forget_pwd layout: a
 * card, four text inputs, three images and three text views. The inflate overloads build the tree
 * from the layout and send its root to bind. bind looks the views up in field order and creates
 * the binding only if all are found. Otherwise it throws, naming the first ID that is absent. The
 * constructor is private, so every instance holds non-null references into the single tree
 * returned by getRoot.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdvContent;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final ImageView ivPwd;

  @NonNull
  public final ImageView ivPwd1;

  /**
   * Resolved through an ID from com.od.R rather than this module's R, so the layout's view must
   * carry that library ID to be found.
   */
  @NonNull
  public final ImageView top;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private, so instances exist only after bind has checked all eleven lookups; it stores what it
   * is given.
   */
  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdvContent, @NonNull EditText etCode, @NonNull EditText etPhoneNumber,
      @NonNull EditText etPwd, @NonNull EditText etPwdAgain, @NonNull ImageView ivPwd,
      @NonNull ImageView ivPwd1, @NonNull ImageView top, @NonNull TextView tvCode,
      @NonNull TextView tvConfirm, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cdvContent = cdvContent;
    this.etCode = etCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.ivPwd = ivPwd;
    this.ivPwd1 = ivPwd1;
    this.top = top;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, so no parent layout params and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the tree is bound separately; parent still shapes the
    // root's layout params, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the same order as the fields, so when several views are absent the error
    // names the earliest one in that order, not all of them.
    missingId: {
      CardView cdvContent = rootView.findViewById(R.id.cdvContent);
      if (cdvContent == null) {
        id = R.id.cdvContent;
        break missingId;
      }

      EditText etCode = rootView.findViewById(R.id.etCode);
      if (etCode == null) {
        id = R.id.etCode;
        break missingId;
      }

      EditText etPhoneNumber = rootView.findViewById(R.id.etPhoneNumber);
      if (etPhoneNumber == null) {
        id = R.id.etPhoneNumber;
        break missingId;
      }

      EditText etPwd = rootView.findViewById(R.id.etPwd);
      if (etPwd == null) {
        id = R.id.etPwd;
        break missingId;
      }

      EditText etPwdAgain = rootView.findViewById(R.id.etPwdAgain);
      if (etPwdAgain == null) {
        id = R.id.etPwdAgain;
        break missingId;
      }

      ImageView ivPwd = rootView.findViewById(R.id.iv_pwd);
      if (ivPwd == null) {
        id = R.id.iv_pwd;
        break missingId;
      }

      ImageView ivPwd1 = rootView.findViewById(R.id.iv_pwd1);
      if (ivPwd1 == null) {
        id = R.id.iv_pwd1;
        break missingId;
      }

      // The same com.od constant is used for lookup and for the error, so a failure here reports
      // the library's resource name.
      ImageView top = rootView.findViewById(com.od.R.id.top);
      if (top == null) {
        id = com.od.R.id.top;
        break missingId;
      }

      TextView tvCode = rootView.findViewById(R.id.tvCode);
      if (tvCode == null) {
        id = R.id.tvCode;
        break missingId;
      }

      TextView tvConfirm = rootView.findViewById(R.id.tvConfirm);
      if (tvConfirm == null) {
        id = R.id.tvConfirm;
        break missingId;
      }

      TextView tvLogin = rootView.findViewById(R.id.tvLogin);
      if (tvLogin == null) {
        id = R.id.tvLogin;
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException after every lookup has passed.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, cdvContent, etCode,
          etPhoneNumber, etPwd, etPwdAgain, ivPwd, ivPwd1, top, tvCode, tvConfirm, tvLogin);
    }
    // getResourceName turns the int ID into a readable package:type/entry string for the exception
    // message.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
