/*
 * Binds the activity_reward_rotor layout, whose ConstraintLayout root contains fifteen views,
 * among them a LuckyDrawLayout, a LuckyPanelView and a MarqueeView. inflate builds the tree and
 * passes the root to bind. bind looks each view up by id in the order of the fields and builds the
 * binding only when all fifteen resolve. Callers then read the views through the public final
 * fields.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.MarqueeView;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.widget.lucky.LuckyDrawLayout;
import moc.ytibeno.ing.football.widget.lucky.LuckyPanelView;

public final class ActivityRewardRotorBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot hands it back, and a root of another type
   * makes the cast in bind throw.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView icArrowLeft;

  @NonNull
  public final ImageView ivRecod;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Declared as LuckyDrawLayout, so the view with id llRewardLayout must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LuckyDrawLayout llRewardLayout;

  @NonNull
  public final LuckyPanelView luckyPanelView;

  @NonNull
  public final MarqueeView marqueeViewVr;

  @NonNull
  public final TextView tvBanlace;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvLjBanlace;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTx;

  @NonNull
  public final TextView tvVipReward;

  /**
   * Takes all fifteen views plus the root; only bind calls it, after each lookup has returned
   * non-null.
   */
  private ActivityRewardRotorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull ImageView icArrowLeft, @NonNull ImageView ivRecod,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llInfo,
      @NonNull LuckyDrawLayout llRewardLayout, @NonNull LuckyPanelView luckyPanelView,
      @NonNull MarqueeView marqueeViewVr, @NonNull TextView tvBanlace, @NonNull TextView tvGold,
      @NonNull TextView tvLjBanlace, @NonNull TextView tvOrder, @NonNull TextView tvRules,
      @NonNull TextView tvTx, @NonNull TextView tvVipReward) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.icArrowLeft = icArrowLeft;
    this.ivRecod = ivRecod;
    this.ivTopBg = ivTopBg;
    this.llInfo = llInfo;
    this.llRewardLayout = llRewardLayout;
    this.luckyPanelView = luckyPanelView;
    this.marqueeViewVr = marqueeViewVr;
    this.tvBanlace = tvBanlace;
    this.tvGold = tvGold;
    this.tvLjBanlace = tvLjBanlace;
    this.tvOrder = tvOrder;
    this.tvRules = tvRules;
    this.tvTx = tvTx;
    this.tvVipReward = tvVipReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardRotorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardRotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // the parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_reward_rotor, parent, false);
    // Attachment happens only after inflating; parent must not be null when attachToParent is
    // true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardRotorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The fifteen lookups run in field order and stop at the first miss. For example, a tree
    // without ivTopBg ends with id equal to R.id.ivTopBg, after flAd, icArrowLeft and ivRecod were
    // found.
    missingId: {
      id = R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.icArrowLeft;
      ImageView icArrowLeft = rootView.findViewById(id);
      if (icArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivRecod;
      ImageView ivRecod = rootView.findViewById(id);
      if (ivRecod == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llRewardLayout;
      LuckyDrawLayout llRewardLayout = rootView.findViewById(id);
      if (llRewardLayout == null) {
        break missingId;
      }

      id = R.id.luckyPanelView;
      LuckyPanelView luckyPanelView = rootView.findViewById(id);
      if (luckyPanelView == null) {
        break missingId;
      }

      id = R.id.marqueeViewVr;
      MarqueeView marqueeViewVr = rootView.findViewById(id);
      if (marqueeViewVr == null) {
        break missingId;
      }

      id = R.id.tvBanlace;
      TextView tvBanlace = rootView.findViewById(id);
      if (tvBanlace == null) {
        break missingId;
      }

      id = R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvLjBanlace;
      TextView tvLjBanlace = rootView.findViewById(id);
      if (tvLjBanlace == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvRules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tvTx;
      TextView tvTx = rootView.findViewById(id);
      if (tvTx == null) {
        break missingId;
      }

      // The resource id is tv_vip_reward while the field is tvVipReward, so if this lookup fails
      // the error names tv_vip_reward.
      id = R.id.tv_vip_reward;
      TextView tvVipReward = rootView.findViewById(id);
      if (tvVipReward == null) {
        break missingId;
      }

      // All fifteen views exist at this point; casting rootView to ConstraintLayout is the last
      // check that can fail.
      return new ActivityRewardRotorBinding((ConstraintLayout) rootView, flAd, icArrowLeft,
          ivRecod, ivTopBg, llInfo, llRewardLayout, luckyPanelView, marqueeViewVr, tvBanlace,
          tvGold, tvLjBanlace, tvOrder, tvRules, tvTx, tvVipReward);
    }
    // Maps the id to its resource name for the message; for example, the name ends in id/flAd when
    // flAd was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
