/*
 * Collects the views of the activity_cointoss_main layout into final fields so callers can reach
 * each one without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind, or a caller passes an existing tree straight to bind. bind checks every required id in a
 * fixed order and creates the object only when all of them are found. The root must be a
 * CoordinatorLayout. Two fields hold HeadsBinding and TailsBinding objects rather than plain
 * views.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCointossMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout ad;

  @NonNull
  public final RelativeLayout adViewBanner;

  @NonNull
  public final Button btn;

  @NonNull
  public final FrameLayout coin;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageButton fabChangeCoin;

  /**
   * Holds the HeadsBinding that bind builds from the view with id imageView1, not that view
   * itself, so its inner views are reached through this object.
   */
  @NonNull
  public final HeadsBinding imageView1;

  @NonNull
  public final TailsBinding imageView2;

  @NonNull
  public final TextView textViewResult;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found.
   */
  private ActivityCointossMainBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout ad,
      @NonNull RelativeLayout adViewBanner, @NonNull Button btn, @NonNull FrameLayout coin,
      @NonNull FloatingActionButton fab, @NonNull ImageButton fabChangeCoin,
      @NonNull HeadsBinding imageView1, @NonNull TailsBinding imageView2,
      @NonNull TextView textViewResult) {
    this.rootView = rootView;
    this.ad = ad;
    this.adViewBanner = adViewBanner;
    this.btn = btn;
    this.coin = coin;
    this.fab = fab;
    this.fabChangeCoin = fabChangeCoin;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textViewResult = textViewResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCointossMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCointossMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the addView below does the attaching. The
    // parent is still given to the inflater so the root's layout params can be computed.
    View root = inflater.inflate(R.layout.activity_cointoss_main, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCointossMainBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup. When a break leaves the labeled block, id
    // names the first view not found, and the return is skipped.
    missingId: {
      id = R.id.ad;
      RelativeLayout ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.adViewBanner;
      RelativeLayout adViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (adViewBanner == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.coin;
      FrameLayout coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabChangeCoin;
      ImageButton fabChangeCoin = ViewBindings.findChildViewById(rootView, id);
      if (fabChangeCoin == null) {
        break missingId;
      }

      View imageView1;
      id = R.id.imageView1;
      imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }
      HeadsBinding binding_imageView1 = HeadsBinding.bind(imageView1);

      View imageView2;
      id = R.id.imageView2;
      imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }
      TailsBinding binding_imageView2 = TailsBinding.bind(imageView2);

      id = R.id.textViewResult;
      TextView textViewResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewResult == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when every id was
      // found.
      return new ActivityCointossMainBinding((CoordinatorLayout) rootView, ad, adViewBanner, btn,
          coin, fab, fabChangeCoin, binding_imageView1, binding_imageView2, textViewResult);
    }
    // Reached only through a break. For example, if ad and adViewBanner are found but btn is not,
    // id still holds R.id.btn, and the message carries btn's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
