/*
 * Gives typed access to the no_result layout, a RelativeLayout root with a single ImageView.
 * inflate builds the tree and hands it to bind, which returns the binding only if no_img exists
 * under the root and otherwise throws NullPointerException naming that id.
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

public final class NoResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView noImg;

  private NoResultBinding(@NonNull RelativeLayout rootView, @NonNull ImageView noImg) {
    this.rootView = rootView;
    this.noImg = noImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below by hand, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.no_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoResultBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, a failed lookup always leaves id at R.id.no_img, so that is the
    // only name the error message can report.
    missingId: {
      id = R.id.no_img;
      ImageView noImg = ViewBindings.findChildViewById(rootView, id);
      if (noImg == null) {
        break missingId;
      }

      return new NoResultBinding((RelativeLayout) rootView, noImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
