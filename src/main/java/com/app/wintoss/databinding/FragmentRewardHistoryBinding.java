/*
 * Gives typed access to the three child views of the fragment_reward_history layout. inflate
 * builds the layout and passes its root to bind. bind finds layoutNoResult, loader and
 * recyclerView by id in that order, then returns a binding holding all three or throws naming the
 * first one not found.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wintoss.R;

public final class FragmentRewardHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound to the id layout_no_result; the field name differs from the id.
   */
  @NonNull
  public final RelativeLayout layoutNoResult;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRewardHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout layoutNoResult, @NonNull LottieAnimationView loader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutNoResult = layoutNoResult;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params to the inflater; a true attachToParent with a
   * null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static FragmentRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reward_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that after a break it names the view not found; for
    // instance, a layout lacking recyclerView passes the first two lookups and reports
    // recyclerView.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must itself be a FrameLayout for this cast to succeed.
      return new FragmentRewardHistoryBinding((FrameLayout) rootView, layoutNoResult, loader,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
