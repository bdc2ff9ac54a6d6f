/*
 * Maps the fragment_home_king_head layout onto seventeen typed final fields, plus its
 * ConstraintLayout root. The inflate overloads create the view tree and hand its root to bind, and
 * bind can also be called directly on an existing tree. bind looks up each child by id in a fixed
 * order and constructs the binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first absent id, so a binding that exists has no null fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.MarqueeView;
import com.common.library.widget.mzbanner.MZBannerView;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.widget.marqueen.SimpleMarqueeView;

/**
 * Each public field is one child of the inflated tree; the object holds references and no other
 * state.
 */
public final class FragmentHomeKingHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting its argument, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView HmineMoney;

  @NonNull
  public final TextView Hminequestion;

  @NonNull
  public final TextView KivAbout;

  @NonNull
  public final TextView KivCngoods;

  @NonNull
  public final TextView KivGamecenter;

  @NonNull
  public final ImageView KivSearch;

  @NonNull
  public final TextView KivSetting;

  @NonNull
  public final TextView KmineAdlook;

  @NonNull
  public final TextView Kminecustom;

  /**
   * A CardView from AndroidX, so the layout must place a CardView or a subclass of it under the id
   * cdHelpr.
   */
  @NonNull
  public final CardView cdHelpr;

  @NonNull
  public final LinearLayout fourtBlock;

  @NonNull
  public final LinearLayout fourtBlockTwo;

  /**
   * Filled from the id ll_smarqueeView; the field name drops the underscore, so a search of the
   * layout for the field name will not find the id.
   */
  @NonNull
  public final LinearLayout llSmarqueeView;

  /**
   * Marquee and banner types here come from other packages; bind assigns lookups straight to these
   * types, so the layout must use matching classes.
   */
  @NonNull
  public final SimpleMarqueeView marqueeViewHorss;

  @NonNull
  public final MarqueeView marqueeViewVr;

  @NonNull
  public final MZBannerView mzBanner;

  @NonNull
  public final TextView tvHomeHelpMoney;

  /**
   * Private and called from bind alone, after all seventeen arguments were checked against null.
   */
  private FragmentHomeKingHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView HmineMoney, @NonNull TextView Hminequestion, @NonNull TextView KivAbout,
      @NonNull TextView KivCngoods, @NonNull TextView KivGamecenter, @NonNull ImageView KivSearch,
      @NonNull TextView KivSetting, @NonNull TextView KmineAdlook, @NonNull TextView Kminecustom,
      @NonNull CardView cdHelpr, @NonNull LinearLayout fourtBlock,
      @NonNull LinearLayout fourtBlockTwo, @NonNull LinearLayout llSmarqueeView,
      @NonNull SimpleMarqueeView marqueeViewHorss, @NonNull MarqueeView marqueeViewVr,
      @NonNull MZBannerView mzBanner, @NonNull TextView tvHomeHelpMoney) {
    this.rootView = rootView;
    this.HmineMoney = HmineMoney;
    this.Hminequestion = Hminequestion;
    this.KivAbout = KivAbout;
    this.KivCngoods = KivCngoods;
    this.KivGamecenter = KivGamecenter;
    this.KivSearch = KivSearch;
    this.KivSetting = KivSetting;
    this.KmineAdlook = KmineAdlook;
    this.Kminecustom = Kminecustom;
    this.cdHelpr = cdHelpr;
    this.fourtBlock = fourtBlock;
    this.fourtBlockTwo = fourtBlockTwo;
    this.llSmarqueeView = llSmarqueeView;
    this.marqueeViewHorss = marqueeViewHorss;
    this.marqueeViewVr = marqueeViewVr;
    this.mzBanner = mzBanner;
    this.tvHomeHelpMoney = tvHomeHelpMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the caller places the returned root itself.
   */
  @NonNull
  public static FragmentHomeKingHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeKingHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately passed as false to the inflater; attaching happens in the
    // next step instead.
    View root = inflater.inflate(R.layout.fragment_home_king_head, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the top of this layout; a different root type fails
   * with ClassCastException when the constructor is called.
   */
  @NonNull
  public static FragmentHomeKingHeadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.HmineMoney;
      // The generic findViewById result is cast to TextView on assignment, so a differently typed
      // view under this id throws ClassCastException rather than breaking out.
      TextView HmineMoney = rootView.findViewById(id);
      if (HmineMoney == null) {
        break missingId;
      }

      id = R.id.Hminequestion;
      TextView Hminequestion = rootView.findViewById(id);
      if (Hminequestion == null) {
        break missingId;
      }

      id = R.id.KivAbout;
      TextView KivAbout = rootView.findViewById(id);
      if (KivAbout == null) {
        break missingId;
      }

      id = R.id.KivCngoods;
      TextView KivCngoods = rootView.findViewById(id);
      if (KivCngoods == null) {
        break missingId;
      }

      id = R.id.KivGamecenter;
      TextView KivGamecenter = rootView.findViewById(id);
      if (KivGamecenter == null) {
        break missingId;
      }

      id = R.id.KivSearch;
      ImageView KivSearch = rootView.findViewById(id);
      if (KivSearch == null) {
        break missingId;
      }

      id = R.id.KivSetting;
      TextView KivSetting = rootView.findViewById(id);
      if (KivSetting == null) {
        break missingId;
      }

      id = R.id.KmineAdlook;
      TextView KmineAdlook = rootView.findViewById(id);
      if (KmineAdlook == null) {
        break missingId;
      }

      id = R.id.Kminecustom;
      TextView Kminecustom = rootView.findViewById(id);
      if (Kminecustom == null) {
        break missingId;
      }

      id = R.id.cdHelpr;
      CardView cdHelpr = rootView.findViewById(id);
      if (cdHelpr == null) {
        break missingId;
      }

      id = R.id.fourtBlock;
      LinearLayout fourtBlock = rootView.findViewById(id);
      if (fourtBlock == null) {
        break missingId;
      }

      id = R.id.fourtBlockTwo;
      LinearLayout fourtBlockTwo = rootView.findViewById(id);
      if (fourtBlockTwo == null) {
        break missingId;
      }

      // The lookup uses the underscored id, unlike the camel-case local it fills.
      id = R.id.ll_smarqueeView;
      LinearLayout llSmarqueeView = rootView.findViewById(id);
      if (llSmarqueeView == null) {
        break missingId;
      }

      id = R.id.marqueeViewHorss;
      SimpleMarqueeView marqueeViewHorss = rootView.findViewById(id);
      if (marqueeViewHorss == null) {
        break missingId;
      }

      id = R.id.marqueeViewVr;
      MarqueeView marqueeViewVr = rootView.findViewById(id);
      if (marqueeViewVr == null) {
        break missingId;
      }

      id = R.id.mzBanner;
      MZBannerView mzBanner = rootView.findViewById(id);
      if (mzBanner == null) {
        break missingId;
      }

      id = R.id.tvHomeHelpMoney;
      TextView tvHomeHelpMoney = rootView.findViewById(id);
      if (tvHomeHelpMoney == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned a view.
      return new FragmentHomeKingHeadBinding((ConstraintLayout) rootView, HmineMoney, Hminequestion,
          KivAbout, KivCngoods, KivGamecenter, KivSearch, KivSetting, KmineAdlook, Kminecustom,
          cdHelpr, fourtBlock, fourtBlockTwo, llSmarqueeView, marqueeViewHorss, marqueeViewVr,
          mzBanner, tvHomeHelpMoney);
    }
    // id holds whichever lookup failed first; if both KivSetting and mzBanner are absent, only
    // KivSetting's full resource name is reported, because the checks stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
