/*
 * Gives typed, final references to the fifteen child views of the activity_king_boutique_detail
 * layout. They include a MZBannerView banner, a NestedScrollView, a RecyclerView, a RadiusCardView
 * and several text views and divider views. Inflating builds the tree from the layout and passes
 * its root to bind. bind resolves each ID in field order and either returns a fully populated
 * binding or throws for the first view it cannot find. Every field refers into the tree that
 * getRoot returns, and none can be null or reassigned after construction.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.mzbanner.MZBannerView;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.util.RadiusCardView;

/**
 * Immutable once built: the private constructor is the only writer, and only bind calls it.
 */
public final class ActivityKingBoutiqueDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup; callers get no
   * subtype-specific methods without casting.
   */
  @NonNull
  public final View inTopBar;

  @NonNull
  public final LinearLayout llShopContace;

  /**
   * Declared as RadiusCardView despite its name, so the view with this ID must be that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadiusCardView llShopInfo;

  @NonNull
  public final LinearLayout llTitTip;

  @NonNull
  public final MZBannerView mzDetailBanner;

  @NonNull
  public final NestedScrollView nScroll;

  @NonNull
  public final RecyclerView rvShopDetailView;

  @NonNull
  public final TextView tvCallShop;

  @NonNull
  public final TextView tvGoToStore;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTell;

  @NonNull
  public final TextView tvStoreTime;

  @NonNull
  public final View viewLineSec;

  @NonNull
  public final View viewLineTop;

  /**
   * Stores the fifteen references bind has already checked; the parameter order must match the
   * call in bind exactly, since many share a type.
   */
  private ActivityKingBoutiqueDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View inTopBar, @NonNull LinearLayout llShopContace, @NonNull RadiusCardView llShopInfo,
      @NonNull LinearLayout llTitTip, @NonNull MZBannerView mzDetailBanner,
      @NonNull NestedScrollView nScroll, @NonNull RecyclerView rvShopDetailView,
      @NonNull TextView tvCallShop, @NonNull TextView tvGoToStore,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreTell, @NonNull TextView tvStoreTime, @NonNull View viewLineSec,
      @NonNull View viewLineTop) {
    this.rootView = rootView;
    this.inTopBar = inTopBar;
    this.llShopContace = llShopContace;
    this.llShopInfo = llShopInfo;
    this.llTitTip = llTitTip;
    this.mzDetailBanner = mzDetailBanner;
    this.nScroll = nScroll;
    this.rvShopDetailView = rvShopDetailView;
    this.tvCallShop = tvCallShop;
    this.tvGoToStore = tvGoToStore;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreTell = tvStoreTell;
    this.tvStoreTime = tvStoreTime;
    this.viewLineSec = viewLineSec;
    this.viewLineTop = viewLineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKingBoutiqueDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKingBoutiqueDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only supplies layout params, and attaching happens
    // below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_king_boutique_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKingBoutiqueDetailBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A miss records the ID and leaves the block for the throw below; reaching the return means
    // all fifteen lookups found a view, so id is never read unassigned.
    missingId: {
      View inTopBar = rootView.findViewById(R.id.inTopBar);
      if (inTopBar == null) {
        id = R.id.inTopBar;
        break missingId;
      }

      LinearLayout llShopContace = rootView.findViewById(R.id.llShopContace);
      if (llShopContace == null) {
        id = R.id.llShopContace;
        break missingId;
      }

      // findViewById infers RadiusCardView from the variable type, so a view of another class
      // under this ID fails with ClassCastException rather than returning null.
      RadiusCardView llShopInfo = rootView.findViewById(R.id.llShopInfo);
      if (llShopInfo == null) {
        id = R.id.llShopInfo;
        break missingId;
      }

      LinearLayout llTitTip = rootView.findViewById(R.id.llTitTip);
      if (llTitTip == null) {
        id = R.id.llTitTip;
        break missingId;
      }

      // The banner is a library widget; this lookup only finds it if the layout declares it with
      // the mzDetailBanner ID.
      MZBannerView mzDetailBanner = rootView.findViewById(R.id.mzDetailBanner);
      if (mzDetailBanner == null) {
        id = R.id.mzDetailBanner;
        break missingId;
      }

      NestedScrollView nScroll = rootView.findViewById(R.id.nScroll);
      if (nScroll == null) {
        id = R.id.nScroll;
        break missingId;
      }

      RecyclerView rvShopDetailView = rootView.findViewById(R.id.rvShopDetailView);
      if (rvShopDetailView == null) {
        id = R.id.rvShopDetailView;
        break missingId;
      }

      TextView tvCallShop = rootView.findViewById(R.id.tvCallShop);
      if (tvCallShop == null) {
        id = R.id.tvCallShop;
        break missingId;
      }

      TextView tvGoToStore = rootView.findViewById(R.id.tvGoToStore);
      if (tvGoToStore == null) {
        id = R.id.tvGoToStore;
        break missingId;
      }

      TextView tvStoreAddress = rootView.findViewById(R.id.tvStoreAddress);
      if (tvStoreAddress == null) {
        id = R.id.tvStoreAddress;
        break missingId;
      }

      TextView tvStoreName = rootView.findViewById(R.id.tvStoreName);
      if (tvStoreName == null) {
        id = R.id.tvStoreName;
        break missingId;
      }

      TextView tvStoreTell = rootView.findViewById(R.id.tvStoreTell);
      if (tvStoreTell == null) {
        id = R.id.tvStoreTell;
        break missingId;
      }

      TextView tvStoreTime = rootView.findViewById(R.id.tvStoreTime);
      if (tvStoreTime == null) {
        id = R.id.tvStoreTime;
        break missingId;
      }

      View viewLineSec = rootView.findViewById(R.id.viewLineSec);
      if (viewLineSec == null) {
        id = R.id.viewLineSec;
        break missingId;
      }

      View viewLineTop = rootView.findViewById(R.id.viewLineTop);
      if (viewLineTop == null) {
        id = R.id.viewLineTop;
        break missingId;
      }

      // The cast requires a ConstraintLayout root; with several View and TextView arguments in a
      // row, the positional order must line up with the constructor.
      return new ActivityKingBoutiqueDetailBinding((ConstraintLayout) rootView, inTopBar,
          llShopContace, llShopInfo, llTitTip, mzDetailBanner, nScroll, rvShopDetailView,
          tvCallShop, tvGoToStore, tvStoreAddress, tvStoreName, tvStoreTell, tvStoreTime,
          viewLineSec, viewLineTop);
    }
    // Resolves the recorded ID to its full resource name so the exception text names the missing
    // view instead of a bare integer.
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
