/*
 * Maps the fragment_cpi layout's no-result RelativeLayout, Lottie loader and RecyclerView rv to
 * final fields on a RelativeLayout root. inflate produces the root and calls bind. bind looks up
 * the three ids in order, throws for the first missing one, or else constructs the binding with
 * all three references.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wintoss.R;

public final class FragmentCpiBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutNoResult;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView rv;

  private FragmentCpiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutNoResult, @NonNull LottieAnimationView loader,
      @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.layoutNoResult = layoutNoResult;
    this.loader = loader;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the root and not parent. Manual attaching requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_cpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is layout_no_result, loader, rv; missing loader and rv together reports loader.
    missingId: {
      id = R.id.layout_no_result;
      RelativeLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentCpiBinding((RelativeLayout) rootView, layoutNoResult, loader, rv);
    }
    // Converts the first missing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
