/*
 * Binds the language layout: inflate builds the tree, then bind finds five TextViews, close and
 * the four named en, es, hi and tr, and stores them with the root LinearLayout. Each is required,
 * so a binding exists only when all five are present.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class LayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView en;

  @NonNull
  public final TextView es;

  @NonNull
  public final TextView hi;

  @NonNull
  public final TextView tr;

  private LayoutLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView close, @NonNull TextView en, @NonNull TextView es, @NonNull TextView hi, @NonNull TextView tr) {
    this.rootView = rootView;
    this.close = close;
    this.en = en;
    this.es = es;
    this.hi = hi;
    this.tr = tr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated against the parent for its layout parameters but attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the throw after the block reports the first view, in the
    // order close, en, es, hi, tr, that was not found; the views after it are never looked up.
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.en;
      TextView en = ViewBindings.findChildViewById(rootView, id);
      if (en == null) {
        break missingId;
      }

      id = R.id.es;
      TextView es = ViewBindings.findChildViewById(rootView, id);
      if (es == null) {
        break missingId;
      }

      id = R.id.hi;
      TextView hi = ViewBindings.findChildViewById(rootView, id);
      if (hi == null) {
        break missingId;
      }

      id = R.id.tr;
      TextView tr = ViewBindings.findChildViewById(rootView, id);
      if (tr == null) {
        break missingId;
      }

      return new LayoutLanguageBinding((LinearLayout) rootView, close, en, es, hi, tr);
    }
    // getResourceName gives the full resource name with its package and type, in the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
