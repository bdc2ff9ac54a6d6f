/*
 * Turns the fragment_mine_king layout into an object of typed view references. Either inflate
 * overload builds the view tree from R.layout.fragment_mine_king and passes its root to bind. bind
 * looks up every required child by id in a fixed order and hands the results to the private
 * constructor. The root must be a SmartRefreshLayout; it is kept as rootView and also exposed as
 * kingRefreshLayout. If any child is absent, bind throws instead of returning a partly filled
 * object, so every public field is non-null once an instance exists.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.imageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import moc.ytibeno.ing.football.R;

/**
 * Holds one reference per required view of the layout. Instances come only from bind, directly or
 * through inflate, because the constructor is private. The fields are final, so a binding stays
 * tied to the tree it was built from; inflating again yields a new binding rather than updating
 * this one.
 */
public final class FragmentMineKingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * SmartRefreshLayout, so this is the same object as kingRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout KclPacket;

  @NonNull
  public final TextView KivAbout;

  @NonNull
  public final RoundedImageView KivHead;

  @NonNull
  public final ImageView KivSetting;

  @NonNull
  public final TextView KivStore;

  @NonNull
  public final LinearLayout KllInfo;

  @NonNull
  public final TextView Kminecustom;

  @NonNull
  public final TextView Kminequestion;

  @NonNull
  public final ConstraintLayout KnlPacket;

  @NonNull
  public final TextView KtnPacketPrice;

  @NonNull
  public final TextView KtvCopyId;

  @NonNull
  public final TextView KtvInviteCode;

  @NonNull
  public final TextView KtvName;

  @NonNull
  public final TextView KtvOrderAll;

  @NonNull
  public final TextView KtvPacketPrice;

  @NonNull
  public final TextView KtvShopLevel;

  @NonNull
  public final TextView KtvTureName;

  @NonNull
  public final CardView cdOrder;

  @NonNull
  public final CardView cdPrice;

  @NonNull
  public final CardView cdTool;

  @NonNull
  public final ConstraintLayout clChannel;

  /**
   * Filled from the view with id ic_mine_price, whose spelling differs from this field's name, so
   * searching the layout for icMinePrice will not find it.
   */
  @NonNull
  public final LinearLayout icMinePrice;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivGFriend;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Not looked up by id: bind assigns the root itself here, so it is checked only by a cast, never
   * by a null test.
   */
  @NonNull
  public final SmartRefreshLayout kingRefreshLayout;

  @NonNull
  public final LinearLayout llBgIv;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llCouqun;

  @NonNull
  public final LinearLayout llNumInfo;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final Space spaceBotm;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final TextView tvCouqunNumber;

  @NonNull
  public final TextView tvOrder1;

  @NonNull
  public final TextView tvOrder2;

  @NonNull
  public final TextView tvOrder3;

  @NonNull
  public final TextView tvOrder4;

  @NonNull
  public final TextView tvPacket;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvnPacket;

  /**
   * Only bind calls this, passing views it has already checked for null. Parameters are positional
   * and many share the TextView type, so swapping two in the call at the end of bind would still
   * compile but point fields at the wrong views; keep that call in step with this list.
   */
  private FragmentMineKingBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout KclPacket, @NonNull TextView KivAbout,
      @NonNull RoundedImageView KivHead, @NonNull ImageView KivSetting, @NonNull TextView KivStore,
      @NonNull LinearLayout KllInfo, @NonNull TextView Kminecustom,
      @NonNull TextView Kminequestion, @NonNull ConstraintLayout KnlPacket,
      @NonNull TextView KtnPacketPrice, @NonNull TextView KtvCopyId, @NonNull TextView KtvInviteCode,
      @NonNull TextView KtvName, @NonNull TextView KtvOrderAll, @NonNull TextView KtvPacketPrice,
      @NonNull TextView KtvShopLevel, @NonNull TextView KtvTureName, @NonNull CardView cdOrder,
      @NonNull CardView cdPrice, @NonNull CardView cdTool, @NonNull ConstraintLayout clChannel,
      @NonNull LinearLayout icMinePrice, @NonNull ImageView ivChannel, @NonNull ImageView ivGFriend,
      @NonNull ImageView ivTopBg, @NonNull SmartRefreshLayout kingRefreshLayout,
      @NonNull LinearLayout llBgIv, @NonNull LinearLayout llCollect,
      @NonNull LinearLayout llCouqun, @NonNull LinearLayout llNumInfo,
      @NonNull LinearLayout llRecord, @NonNull Space spaceBotm,
      @NonNull TextView tvCollectNumber, @NonNull TextView tvCouqunNumber,
      @NonNull TextView tvOrder1, @NonNull TextView tvOrder2, @NonNull TextView tvOrder3,
      @NonNull TextView tvOrder4, @NonNull TextView tvPacket, @NonNull TextView tvRecordNumber,
      @NonNull TextView tvnPacket) {
    this.rootView = rootView;
    this.KclPacket = KclPacket;
    this.KivAbout = KivAbout;
    this.KivHead = KivHead;
    this.KivSetting = KivSetting;
    this.KivStore = KivStore;
    this.KllInfo = KllInfo;
    this.Kminecustom = Kminecustom;
    this.Kminequestion = Kminequestion;
    this.KnlPacket = KnlPacket;
    this.KtnPacketPrice = KtnPacketPrice;
    this.KtvCopyId = KtvCopyId;
    this.KtvInviteCode = KtvInviteCode;
    this.KtvName = KtvName;
    this.KtvOrderAll = KtvOrderAll;
    this.KtvPacketPrice = KtvPacketPrice;
    this.KtvShopLevel = KtvShopLevel;
    this.KtvTureName = KtvTureName;
    this.cdOrder = cdOrder;
    this.cdPrice = cdPrice;
    this.cdTool = cdTool;
    this.clChannel = clChannel;
    this.icMinePrice = icMinePrice;
    this.ivChannel = ivChannel;
    this.ivGFriend = ivGFriend;
    this.ivTopBg = ivTopBg;
    this.kingRefreshLayout = kingRefreshLayout;
    this.llBgIv = llBgIv;
    this.llCollect = llCollect;
    this.llCouqun = llCouqun;
    this.llNumInfo = llNumInfo;
    this.llRecord = llRecord;
    this.spaceBotm = spaceBotm;
    this.tvCollectNumber = tvCollectNumber;
    this.tvCouqunNumber = tvCouqunNumber;
    this.tvOrder1 = tvOrder1;
    this.tvOrder2 = tvOrder2;
    this.tvOrder3 = tvOrder3;
    this.tvOrder4 = tvOrder4;
    this.tvPacket = tvPacket;
    this.tvRecordNumber = tvRecordNumber;
    this.tvnPacket = tvnPacket;
  }

  /**
   * Returns the view passed to bind, typed as SmartRefreshLayout rather than View, so callers can
   * use the refresh layout's own methods without casting.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentMineKingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, lets the inflater build layout parameters for that kind of container from
   * the root's layout_ attributes before the result is bound.
   */
  @NonNull
  public static FragmentMineKingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps root pointing at the layout's own root; with
    // true, inflate would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine_king, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here; a
    // null parent with true throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from a tree that is already inflated, without inflating again. rootView
   * must be a SmartRefreshLayout containing every id listed below; the lookups run in field order,
   * and the first failure decides which id is reported.
   */
  @NonNull
  public static FragmentMineKingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step sets id before the lookup so that, on a break, id still names the view that
      // failed; a newly required view must follow the same set, find and test pattern to be
      // reported correctly.
      id = R.id.KclPacket;
      ConstraintLayout KclPacket = rootView.findViewById(id);
      if (KclPacket == null) {
        break missingId;
      }

      id = R.id.KivAbout;
      TextView KivAbout = rootView.findViewById(id);
      if (KivAbout == null) {
        break missingId;
      }

      id = R.id.KivHead;
      RoundedImageView KivHead = rootView.findViewById(id);
      if (KivHead == null) {
        break missingId;
      }

      id = R.id.KivSetting;
      ImageView KivSetting = rootView.findViewById(id);
      if (KivSetting == null) {
        break missingId;
      }

      id = R.id.KivStore;
      TextView KivStore = rootView.findViewById(id);
      if (KivStore == null) {
        break missingId;
      }

      id = R.id.KllInfo;
      LinearLayout KllInfo = rootView.findViewById(id);
      if (KllInfo == null) {
        break missingId;
      }

      id = R.id.Kminecustom;
      TextView Kminecustom = rootView.findViewById(id);
      if (Kminecustom == null) {
        break missingId;
      }

      id = R.id.Kminequestion;
      TextView Kminequestion = rootView.findViewById(id);
      if (Kminequestion == null) {
        break missingId;
      }

      id = R.id.KnlPacket;
      ConstraintLayout KnlPacket = rootView.findViewById(id);
      if (KnlPacket == null) {
        break missingId;
      }

      id = R.id.KtnPacketPrice;
      TextView KtnPacketPrice = rootView.findViewById(id);
      if (KtnPacketPrice == null) {
        break missingId;
      }

      id = R.id.KtvCopyId;
      TextView KtvCopyId = rootView.findViewById(id);
      if (KtvCopyId == null) {
        break missingId;
      }

      id = R.id.KtvInviteCode;
      TextView KtvInviteCode = rootView.findViewById(id);
      if (KtvInviteCode == null) {
        break missingId;
      }

      id = R.id.KtvName;
      TextView KtvName = rootView.findViewById(id);
      if (KtvName == null) {
        break missingId;
      }

      id = R.id.KtvOrderAll;
      TextView KtvOrderAll = rootView.findViewById(id);
      if (KtvOrderAll == null) {
        break missingId;
      }

      id = R.id.KtvPacketPrice;
      TextView KtvPacketPrice = rootView.findViewById(id);
      if (KtvPacketPrice == null) {
        break missingId;
      }

      id = R.id.KtvShopLevel;
      TextView KtvShopLevel = rootView.findViewById(id);
      if (KtvShopLevel == null) {
        break missingId;
      }

      id = R.id.KtvTureName;
      TextView KtvTureName = rootView.findViewById(id);
      if (KtvTureName == null) {
        break missingId;
      }

      id = R.id.cdOrder;
      CardView cdOrder = rootView.findViewById(id);
      if (cdOrder == null) {
        break missingId;
      }

      id = R.id.cdPrice;
      CardView cdPrice = rootView.findViewById(id);
      if (cdPrice == null) {
        break missingId;
      }

      id = R.id.cdTool;
      CardView cdTool = rootView.findViewById(id);
      if (cdTool == null) {
        break missingId;
      }

      id = R.id.clChannel;
      ConstraintLayout clChannel = rootView.findViewById(id);
      if (clChannel == null) {
        break missingId;
      }

      // The resource id here is ic_mine_price, so a failure message shows that name, not
      // icMinePrice.
      id = R.id.ic_mine_price;
      LinearLayout icMinePrice = rootView.findViewById(id);
      if (icMinePrice == null) {
        break missingId;
      }

      id = R.id.ivChannel;
      ImageView ivChannel = rootView.findViewById(id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.ivGFriend;
      ImageView ivGFriend = rootView.findViewById(id);
      if (ivGFriend == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      // Takes the root itself, so no null test applies. If rootView is not a SmartRefreshLayout,
      // this cast throws ClassCastException, but only once every earlier lookup has succeeded,
      // because a missing view breaks out first.
      SmartRefreshLayout kingRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.llBgIv;
      LinearLayout llBgIv = rootView.findViewById(id);
      if (llBgIv == null) {
        break missingId;
      }

      id = R.id.llCollect;
      LinearLayout llCollect = rootView.findViewById(id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.llCouqun;
      LinearLayout llCouqun = rootView.findViewById(id);
      if (llCouqun == null) {
        break missingId;
      }

      id = R.id.llNumInfo;
      LinearLayout llNumInfo = rootView.findViewById(id);
      if (llNumInfo == null) {
        break missingId;
      }

      id = R.id.llRecord;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.spaceBotm;
      Space spaceBotm = rootView.findViewById(id);
      if (spaceBotm == null) {
        break missingId;
      }

      id = R.id.tvCollectNumber;
      TextView tvCollectNumber = rootView.findViewById(id);
      if (tvCollectNumber == null) {
        break missingId;
      }

      id = R.id.tvCouqunNumber;
      TextView tvCouqunNumber = rootView.findViewById(id);
      if (tvCouqunNumber == null) {
        break missingId;
      }

      id = R.id.tvOrder1;
      TextView tvOrder1 = rootView.findViewById(id);
      if (tvOrder1 == null) {
        break missingId;
      }

      id = R.id.tvOrder2;
      TextView tvOrder2 = rootView.findViewById(id);
      if (tvOrder2 == null) {
        break missingId;
      }

      id = R.id.tvOrder3;
      TextView tvOrder3 = rootView.findViewById(id);
      if (tvOrder3 == null) {
        break missingId;
      }

      id = R.id.tvOrder4;
      TextView tvOrder4 = rootView.findViewById(id);
      if (tvOrder4 == null) {
        break missingId;
      }

      id = R.id.tvPacket;
      TextView tvPacket = rootView.findViewById(id);
      if (tvPacket == null) {
        break missingId;
      }

      id = R.id.tvRecordNumber;
      TextView tvRecordNumber = rootView.findViewById(id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tvnPacket;
      TextView tvnPacket = rootView.findViewById(id);
      if (tvnPacket == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast again for the rootView
      // argument, which is the same object as kingRefreshLayout.
      return new FragmentMineKingBinding((SmartRefreshLayout) rootView, KclPacket, KivAbout, KivHead,
          KivSetting, KivStore, KllInfo, Kminecustom, Kminequestion, KnlPacket, KtnPacketPrice,
          KtvCopyId, KtvInviteCode, KtvName, KtvOrderAll, KtvPacketPrice, KtvShopLevel, KtvTureName,
          cdOrder, cdPrice, cdTool, clChannel, icMinePrice, ivChannel, ivGFriend, ivTopBg,
          kingRefreshLayout, llBgIv, llCollect, llCouqun, llNumInfo, llRecord, spaceBotm,
          tvCollectNumber, tvCouqunNumber, tvOrder1, tvOrder2, tvOrder3, tvOrder4, tvPacket,
          tvRecordNumber, tvnPacket);
    }
    // getResourceName gives the full name in package:type/entry form. If KivHead were the first
    // missing view, the message would end with the app's package name followed by :id/KivHead.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id therefore fails at bind time, rather than leaving a null
    // field to fail later; being unchecked, the exception does not force callers to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
