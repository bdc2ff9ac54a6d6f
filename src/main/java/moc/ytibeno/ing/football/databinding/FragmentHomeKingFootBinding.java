/*
 * Binds the views of the fragment_home_king_foot layout to typed final fields, so callers can
 * reach them without their own lookups. An instance comes from one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or from calling bind directly on a root the caller
 * already has. bind resolves ten child views by id and builds the object through the private
 * constructor. It throws if any of those views is absent, so a returned binding never holds a null
 * field.
 */
package moc.ytibeno.ing.football.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.common.library.widget.imageview.RoundedImageView;

import moc.ytibeno.ing.football.R;
import moc.ytibeno.ing.football.util.EmptyControlVideo;

/**
 * Holds the layout root plus one reference per required child; every field is final and set once
 * in the constructor.
 */
public final class FragmentHomeKingFootBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the root it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView KivOpenMusic;

  @NonNull
  public final ImageView KivQuanPing;

  /**
   * Typed as plain View, as are ivHomeJH, ivHomeShuiG, ivHomeTG, ivHomeTJ and ivHomeTS, so bind
   * accepts any widget class under these ids.
   */
  @NonNull
  public final View ivHomeJF;

  @NonNull
  public final View ivHomeJH;

  @NonNull
  public final RoundedImageView ivHomeMaingood;

  @NonNull
  public final View ivHomeShuiG;

  @NonNull
  public final View ivHomeTG;

  @NonNull
  public final View ivHomeTJ;

  @NonNull
  public final View ivHomeTS;

  @NonNull
  public final EmptyControlVideo videoPlayer;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null.
   */
  private FragmentHomeKingFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView KivOpenMusic, @NonNull ImageView KivQuanPing, @NonNull View ivHomeJF,
      @NonNull View ivHomeJH, @NonNull RoundedImageView ivHomeMaingood, @NonNull View ivHomeShuiG,
      @NonNull View ivHomeTG, @NonNull View ivHomeTJ, @NonNull View ivHomeTS,
      @NonNull EmptyControlVideo videoPlayer) {
    this.rootView = rootView;
    this.KivOpenMusic = KivOpenMusic;
    this.KivQuanPing = KivQuanPing;
    this.ivHomeJF = ivHomeJF;
    this.ivHomeJH = ivHomeJH;
    this.ivHomeMaingood = ivHomeMaingood;
    this.ivHomeShuiG = ivHomeShuiG;
    this.ivHomeTG = ivHomeTG;
    this.ivHomeTJ = ivHomeTJ;
    this.ivHomeTS = ivHomeTS;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters from the XML are not
   * turned into LayoutParams.
   */
  @NonNull
  public static FragmentHomeKingFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeKingFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it; attach stays false
    // here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_home_king_foot, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the layout's ConstraintLayout root; any other root class makes the cast
   * at the constructor call throw ClassCastException.
   */
  @NonNull
  public static FragmentHomeKingFootBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      id = R.id.KivOpenMusic;
      // findViewById searches rootView and its descendants; assigning the result to ImageView
      // throws ClassCastException if the view under this id has another class.
      ImageView KivOpenMusic = rootView.findViewById(id);
      if (KivOpenMusic == null) {
        break missingId;
      }

      id = R.id.KivQuanPing;
      ImageView KivQuanPing = rootView.findViewById(id);
      if (KivQuanPing == null) {
        break missingId;
      }

      id = R.id.ivHomeJF;
      View ivHomeJF = rootView.findViewById(id);
      if (ivHomeJF == null) {
        break missingId;
      }

      id = R.id.ivHomeJH;
      View ivHomeJH = rootView.findViewById(id);
      if (ivHomeJH == null) {
        break missingId;
      }

      id = R.id.ivHomeMaingood;
      RoundedImageView ivHomeMaingood = rootView.findViewById(id);
      if (ivHomeMaingood == null) {
        break missingId;
      }

      id = R.id.ivHomeShuiG;
      View ivHomeShuiG = rootView.findViewById(id);
      if (ivHomeShuiG == null) {
        break missingId;
      }

      id = R.id.ivHomeTG;
      View ivHomeTG = rootView.findViewById(id);
      if (ivHomeTG == null) {
        break missingId;
      }

      id = R.id.ivHomeTJ;
      View ivHomeTJ = rootView.findViewById(id);
      if (ivHomeTJ == null) {
        break missingId;
      }

      id = R.id.ivHomeTS;
      View ivHomeTS = rootView.findViewById(id);
      if (ivHomeTS == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      EmptyControlVideo videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new FragmentHomeKingFootBinding((ConstraintLayout) rootView, KivOpenMusic, KivQuanPing,
          ivHomeJF, ivHomeJH, ivHomeMaingood, ivHomeShuiG, ivHomeTG, ivHomeTJ, ivHomeTS,
          videoPlayer);
    }
    // id still holds the failed lookup's id. For example, if ivHomeTG is absent, the checks stop
    // there and getResourceName gives its full package:type/entry name, so views after it go
    // unchecked and unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
