/*
 * Binds the views of the app_bar_main layout into final fields so callers can use them directly.
 * The three-argument inflate inflates the layout, optionally attaches it, and hands the root to
 * bind. bind looks up each of the seventeen required children by id and throws on the first one
 * missing. Only after all lookups succeed does it call the private constructor.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView changeLanguage;

  /**
   * Stored like any other child; this binding only keeps the reference and adds no views to it.
   */
  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final RoundedImageView ic;

  @NonNull
  public final ImageView icBdtCurrency;

  @NonNull
  public final ImageView icCoin;

  @NonNull
  public final ImageView icCurrency;

  @NonNull
  public final ImageView icLogo;

  @NonNull
  public final RelativeLayout lytNav;

  @NonNull
  public final FrameLayout lytNoti;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView noticount;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvBdtcurrency;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvcoin;

  @NonNull
  public final TextView tvcurrency;

  private AppBarMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView changeLanguage,
      @NonNull FrameLayout containerView, @NonNull RoundedImageView ic,
      @NonNull ImageView icBdtCurrency, @NonNull ImageView icCoin, @NonNull ImageView icCurrency,
      @NonNull ImageView icLogo, @NonNull RelativeLayout lytNav, @NonNull FrameLayout lytNoti,
      @NonNull ImageView menu, @NonNull TextView noticount, @NonNull RelativeLayout relativeLayout4,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvBdtcurrency, @NonNull TextView tvName,
      @NonNull TextView tvcoin, @NonNull TextView tvcurrency) {
    this.rootView = rootView;
    this.changeLanguage = changeLanguage;
    this.containerView = containerView;
    this.ic = ic;
    this.icBdtCurrency = icBdtCurrency;
    this.icCoin = icCoin;
    this.icCurrency = icCurrency;
    this.icLogo = icLogo;
    this.lytNav = lytNav;
    this.lytNoti = lytNoti;
    this.menu = menu;
    this.noticount = noticount;
    this.relativeLayout4 = relativeLayout4;
    this.topLayout = topLayout;
    this.tvBdtcurrency = tvBdtcurrency;
    this.tvName = tvName;
    this.tvcoin = tvcoin;
    this.tvcurrency = tvcurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view passed to bind, which contains every child field.
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the inflater returns the layout root itself. Attaching, when
    // requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error path can name the first view that was
    // not found.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. If changeLanguage and
      // containerView exist but the next one does not, id is left at that view's id.
      id = R.id.changeLanguage;
      ImageView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.containerView;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.ic;
      RoundedImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // Several fields differ from their ids: ic_bdt_currency becomes icBdtCurrency, ic_coin
      // becomes icCoin, ic_currency becomes icCurrency, ic_logo becomes icLogo, and top_layout
      // becomes topLayout. Search the layout by the snake-case id, not the field name.
      id = R.id.ic_bdt_currency;
      ImageView icBdtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (icBdtCurrency == null) {
        break missingId;
      }

      id = R.id.ic_coin;
      ImageView icCoin = ViewBindings.findChildViewById(rootView, id);
      if (icCoin == null) {
        break missingId;
      }

      id = R.id.ic_currency;
      ImageView icCurrency = ViewBindings.findChildViewById(rootView, id);
      if (icCurrency == null) {
        break missingId;
      }

      id = R.id.ic_logo;
      ImageView icLogo = ViewBindings.findChildViewById(rootView, id);
      if (icLogo == null) {
        break missingId;
      }

      id = R.id.lytNav;
      RelativeLayout lytNav = ViewBindings.findChildViewById(rootView, id);
      if (lytNav == null) {
        break missingId;
      }

      id = R.id.lytNoti;
      FrameLayout lytNoti = ViewBindings.findChildViewById(rootView, id);
      if (lytNoti == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.noticount;
      TextView noticount = ViewBindings.findChildViewById(rootView, id);
      if (noticount == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvBdtcurrency;
      TextView tvBdtcurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBdtcurrency == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvcoin;
      TextView tvcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvcoin == null) {
        break missingId;
      }

      id = R.id.tvcurrency;
      TextView tvcurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvcurrency == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new AppBarMainBinding((RelativeLayout) rootView, changeLanguage, containerView, ic,
          icBdtCurrency, icCoin, icCurrency, icLogo, lytNav, lytNoti, menu, noticount,
          relativeLayout4, topLayout, tvBdtcurrency, tvName, tvcoin, tvcurrency);
    }
    // Converts the failing numeric id into its resource name, such as com.app.wintoss:id/menu, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any others are found on later attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
