/*
 * Gives typed access to the tails layout, whose RelativeLayout root holds the ImageViewTails
 * image. bind requires that image under the root and returns a binding whose tails field and root
 * are the same RelativeLayout.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class TailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewTails;

  @NonNull
  public final RelativeLayout tails;

  private TailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImageViewTails,
      @NonNull RelativeLayout tails) {
    this.rootView = rootView;
    this.ImageViewTails = ImageViewTails;
    this.tails = tails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this view is looked up, so a missing ImageViewTails is the only case that reaches the
      // NullPointerException below.
      id = R.id.ImageViewTails;
      ImageView ImageViewTails = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewTails == null) {
        break missingId;
      }

      // tails is not looked up: it is the root itself cast to RelativeLayout, so tails and
      // getRoot() always return the same object and no null check is needed for it.
      RelativeLayout tails = (RelativeLayout) rootView;

      return new TailsBinding((RelativeLayout) rootView, ImageViewTails, tails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
