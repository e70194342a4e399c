/*
 * Holds typed references to the views of the activity_support layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass it to bind. bind looks up seven
 * ids under the root and returns a binding only when it finds all of them; otherwise it throws,
 * naming the first absent id.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wintoss.R;

public final class ActivitySupportBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the type RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Field names come from snake_case ids: create_ticket becomes createTicket and layout_no_result
   * becomes layoutNoResult, which matters when matching fields to the layout file.
   */
  @NonNull
  public final AppCompatButton createTicket;

  @NonNull
  public final RelativeLayout layoutNoResult;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RecyclerView rv;

  /**
   * A ConstraintLayout found below the RelativeLayout root, so this view and the root have
   * different types.
   */
  @NonNull
  public final ConstraintLayout toplyt;

  private ActivitySupportBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull AppCompatButton createTicket, @NonNull RelativeLayout layoutNoResult,
      @NonNull LottieAnimationView loader, @NonNull RelativeLayout relativeLayout3,
      @NonNull RecyclerView rv, @NonNull ConstraintLayout toplyt) {
    this.rootView = rootView;
    this.back = back;
    this.createTicket = createTicket;
    this.layoutNoResult = layoutNoResult;
    this.loader = loader;
    this.relativeLayout3 = relativeLayout3;
    this.rv = rv;
    this.toplyt = toplyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that bind receives the layout's own root, not the
    // parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Lookup order is back, create_ticket, layout_no_result, loader, relativeLayout3, rv, toplyt.
    // If loader and rv are both absent, the error names loader.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.create_ticket;
      AppCompatButton createTicket = ViewBindings.findChildViewById(rootView, id);
      if (createTicket == null) {
        break missingId;
      }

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

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toplyt;
      ConstraintLayout toplyt = ViewBindings.findChildViewById(rootView, id);
      if (toplyt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ActivitySupportBinding((RelativeLayout) rootView, back, createTicket,
          layoutNoResult, loader, relativeLayout3, rv, toplyt);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
