/*
 * Binds the views of the activity_brower layout. inflate builds the hierarchy, attaches it to a
 * parent if asked, and calls bind on the root. bind finds eight required views by id, including a
 * title bar, a progress bar, three text views and a FrameLayout container. On success it returns
 * them with the LinearLayout root in a holder whose fields never change. If any lookup fails, it
 * throws, naming only the first missing id. Later changes to the hierarchy do not update the
 * stored references.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import moc.ytibeno.ing.football.R;

public final class ActivityBrowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final View stateBar;

  @NonNull
  public final TextView tvBtnText;

  @NonNull
  public final TextView tvTaskTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout webView1;

  /**
   * Private, so only bind creates instances, and only after every view has been found.
   */
  private ActivityBrowerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView icArrowLeft,
      @NonNull ProgressBar progressBar1, @NonNull View stateBar, @NonNull TextView tvBtnText,
      @NonNull TextView tvTaskTime, @NonNull TextView tvTitle, @NonNull FrameLayout webView1) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.icArrowLeft = icArrowLeft;
    this.progressBar1 = progressBar1;
    this.stateBar = stateBar;
    this.tvBtnText = tvBtnText;
    this.tvTaskTime = tvTaskTime;
    this.tvTitle = tvTitle;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the inflater returns the layout root itself. A non-null parent still
    // supplies layout params. If attachToParent is true, parent must be non-null, because the root
    // is added with addView afterwards.
    View root = inflater.inflate(R.layout.activity_brower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowerBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clTitleBar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.ic_arrow_left;
      ImageView icArrowLeft = rootView.findViewById(id);
      if (icArrowLeft == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Looked up as a plain View, so the check passes for any view type declared at state_bar;
      // only a missing id fails.
      id = R.id.state_bar;
      View stateBar = rootView.findViewById(id);
      if (stateBar == null) {
        break missingId;
      }

      id = R.id.tvBtnText;
      TextView tvBtnText = rootView.findViewById(id);
      if (tvBtnText == null) {
        break missingId;
      }

      id = R.id.tvTaskTime;
      TextView tvTaskTime = rootView.findViewById(id);
      if (tvTaskTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView1;
      // Requires a FrameLayout at webView1; if the layout declares another type there, the
      // assignment throws ClassCastException rather than returning null.
      FrameLayout webView1 = rootView.findViewById(id);
      if (webView1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all eight lookups.
      return new ActivityBrowerBinding((LinearLayout) rootView, clTitleBar, icArrowLeft,
          progressBar1, stateBar, tvBtnText, tvTaskTime, tvTitle, webView1);
    }
    // id holds the failing lookup, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
