/*
 * Gives the home screen's code typed references to twenty-two views in R.layout.fragment_home,
 * covering banners, alerts, game entry tiles, an image slider, a Lottie animation and a
 * withdrawals list. Control runs from either inflate overload into bind, which resolves each id in
 * a fixed order and only calls the private constructor once every lookup has succeeded. If any
 * view is absent, no instance is built and an exception naming that view's resource is thrown
 * instead. The resulting object keeps nothing but final fields, so it may be reused for as long as
 * its view tree lives.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wintoss.R;
import com.jackandphantom.circularimageview.RoundedImage;
import com.smarteist.autoimageslider.SliderView;

/**
 * Holds view references and nothing else; click handlers, adapters and slider setup must be added
 * by the code that owns this binding.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top view handed back by getRoot, which a fragment would typically return from
   * onCreateView; it must be a FrameLayout for bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field keeps the id's leading capital exactly, so it is referenced as LytBanner.
   */
  @NonNull
  public final LinearLayout LytBanner;

  @NonNull
  public final TextView alertMsg;

  /**
   * A LottieAnimationView from the Lottie library; starting or stopping its animation is left to
   * the caller.
   */
  @NonNull
  public final LottieAnimationView claimbonus;

  /**
   * RoundedImage comes from a third-party circular image library, so its id must sit on that class
   * in the layout or the unchecked assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundedImage coinLogo;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final RelativeLayout cvSpin;

  @NonNull
  public final LinearLayout gameLyt;

  @NonNull
  public final LinearLayout gameLyt2;

  /**
   * The RecyclerView still needs a layout manager and an adapter from the caller before it shows
   * any rows.
   */
  @NonNull
  public final RecyclerView homeWithdrawlsRv;

  @NonNull
  public final ImageView icAlert;

  /**
   * The SliderView from the auto image slider library; it arrives without an adapter.
   */
  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final RoundedImage luckyCoinLogo;

  @NonNull
  public final RelativeLayout luckyTossGame;

  @NonNull
  public final RelativeLayout lytAlert;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RoundedImage spinLogo;

  @NonNull
  public final TextView todayWithdrawlAmount;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final RelativeLayout tossGame;

  @NonNull
  public final TextView tournamentTime;

  @NonNull
  public final TextView txtLuckyToss;

  @NonNull
  public final ImageView wLogo;

  /**
   * Private so that only bind can call it; argument order must match the field list exactly,
   * because several arguments share a type and a swap would still compile.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout LytBanner,
      @NonNull TextView alertMsg, @NonNull LottieAnimationView claimbonus,
      @NonNull RoundedImage coinLogo, @NonNull CardView cvBanner, @NonNull RelativeLayout cvSpin,
      @NonNull LinearLayout gameLyt, @NonNull LinearLayout gameLyt2,
      @NonNull RecyclerView homeWithdrawlsRv, @NonNull ImageView icAlert,
      @NonNull SliderView imageSlider, @NonNull RoundedImage luckyCoinLogo,
      @NonNull RelativeLayout luckyTossGame, @NonNull RelativeLayout lytAlert,
      @NonNull RelativeLayout relativeLayout4, @NonNull RoundedImage spinLogo,
      @NonNull TextView todayWithdrawlAmount, @NonNull ConstraintLayout topLayout,
      @NonNull RelativeLayout tossGame, @NonNull TextView tournamentTime,
      @NonNull TextView txtLuckyToss, @NonNull ImageView wLogo) {
    this.rootView = rootView;
    this.LytBanner = LytBanner;
    this.alertMsg = alertMsg;
    this.claimbonus = claimbonus;
    this.coinLogo = coinLogo;
    this.cvBanner = cvBanner;
    this.cvSpin = cvSpin;
    this.gameLyt = gameLyt;
    this.gameLyt2 = gameLyt2;
    this.homeWithdrawlsRv = homeWithdrawlsRv;
    this.icAlert = icAlert;
    this.imageSlider = imageSlider;
    this.luckyCoinLogo = luckyCoinLogo;
    this.luckyTossGame = luckyTossGame;
    this.lytAlert = lytAlert;
    this.relativeLayout4 = relativeLayout4;
    this.spinLogo = spinLogo;
    this.todayWithdrawlAmount = todayWithdrawlAmount;
    this.topLayout = topLayout;
    this.tossGame = tossGame;
    this.tournamentTime = tournamentTime;
    this.txtLuckyToss = txtLuckyToss;
    this.wLogo = wLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves attaching to the caller, as a fragment does when it returns the root from
    // onCreateView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches manually below, because an inflate
    // call that attaches returns the parent and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with NullPointerException
      // before any lookup is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in field order, so when several views are absent, only the first in this order
    // is reported.
    missingId: {
      id = R.id.LytBanner;
      // findChildViewById walks the children of rootView, so the root's own id is never matched.
      LinearLayout LytBanner = ViewBindings.findChildViewById(rootView, id);
      if (LytBanner == null) {
        break missingId;
      }

      id = R.id.alertMsg;
      TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
      if (alertMsg == null) {
        break missingId;
      }

      id = R.id.claimbonus;
      LottieAnimationView claimbonus = ViewBindings.findChildViewById(rootView, id);
      if (claimbonus == null) {
        break missingId;
      }

      id = R.id.coinLogo;
      RoundedImage coinLogo = ViewBindings.findChildViewById(rootView, id);
      if (coinLogo == null) {
        break missingId;
      }

      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      // Field names are camelCase forms of the layout ids, so the id cv_spin fills the field
      // cvSpin.
      id = R.id.cv_spin;
      RelativeLayout cvSpin = ViewBindings.findChildViewById(rootView, id);
      if (cvSpin == null) {
        break missingId;
      }

      id = R.id.gameLyt;
      LinearLayout gameLyt = ViewBindings.findChildViewById(rootView, id);
      if (gameLyt == null) {
        break missingId;
      }

      id = R.id.gameLyt2;
      LinearLayout gameLyt2 = ViewBindings.findChildViewById(rootView, id);
      if (gameLyt2 == null) {
        break missingId;
      }

      id = R.id.homeWithdrawlsRv;
      RecyclerView homeWithdrawlsRv = ViewBindings.findChildViewById(rootView, id);
      if (homeWithdrawlsRv == null) {
        break missingId;
      }

      // Likewise, ic_alert maps to icAlert; renaming an id in the layout renames the field that
      // callers use.
      id = R.id.ic_alert;
      ImageView icAlert = ViewBindings.findChildViewById(rootView, id);
      if (icAlert == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.luckyCoinLogo;
      RoundedImage luckyCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (luckyCoinLogo == null) {
        break missingId;
      }

      id = R.id.luckyTossGame;
      RelativeLayout luckyTossGame = ViewBindings.findChildViewById(rootView, id);
      if (luckyTossGame == null) {
        break missingId;
      }

      id = R.id.lytAlert;
      RelativeLayout lytAlert = ViewBindings.findChildViewById(rootView, id);
      if (lytAlert == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.spinLogo;
      RoundedImage spinLogo = ViewBindings.findChildViewById(rootView, id);
      if (spinLogo == null) {
        break missingId;
      }

      id = R.id.todayWithdrawlAmount;
      TextView todayWithdrawlAmount = ViewBindings.findChildViewById(rootView, id);
      if (todayWithdrawlAmount == null) {
        break missingId;
      }

      // The top_layout id maps to topLayout, which is a ConstraintLayout while most other
      // containers here are RelativeLayout or LinearLayout.
      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tossGame;
      RelativeLayout tossGame = ViewBindings.findChildViewById(rootView, id);
      if (tossGame == null) {
        break missingId;
      }

      id = R.id.tournamentTime;
      TextView tournamentTime = ViewBindings.findChildViewById(rootView, id);
      if (tournamentTime == null) {
        break missingId;
      }

      id = R.id.txtLuckyToss;
      TextView txtLuckyToss = ViewBindings.findChildViewById(rootView, id);
      if (txtLuckyToss == null) {
        break missingId;
      }

      id = R.id.wLogo;
      ImageView wLogo = ViewBindings.findChildViewById(rootView, id);
      if (wLogo == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded; the FrameLayout cast is the last
      // check and throws ClassCastException for any other root type.
      return new FragmentHomeBinding((FrameLayout) rootView, LytBanner, alertMsg, claimbonus,
          coinLogo, cvBanner, cvSpin, gameLyt, gameLyt2, homeWithdrawlsRv, icAlert, imageSlider,
          luckyCoinLogo, luckyTossGame, lytAlert, relativeLayout4, spinLogo, todayWithdrawlAmount,
          topLayout, tossGame, tournamentTime, txtLuckyToss, wLogo);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the view that was absent, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout missing a view fails loudly at bind time
    // rather than later, when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
