/*
 * Ties the heads layout to typed fields: inflate builds the view tree and hands it to bind, which
 * looks up the one required child, the ImageViewHeads image, and either builds the binding or
 * throws naming the ID it could not find.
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

/**
 * Binds the heads layout. The heads field and getRoot() return the same RelativeLayout instance.
 */
public final class HeadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageViewHeads;

  @NonNull
  public final RelativeLayout heads;

  private HeadsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImageViewHeads,
      @NonNull RelativeLayout heads) {
    this.rootView = rootView;
    this.ImageViewHeads = ImageViewHeads;
    this.heads = heads;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent with false lets the parent supply layout parameters without
    // attaching the view; it is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.heads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadsBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the return and lands on the throw, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.ImageViewHeads;
      ImageView ImageViewHeads = ViewBindings.findChildViewById(rootView, id);
      if (ImageViewHeads == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so it can never be reported missing. Only
      // ImageViewHeads can reach the exception below.
      RelativeLayout heads = (RelativeLayout) rootView;

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new HeadsBinding((RelativeLayout) rootView, ImageViewHeads, heads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
