/*
 * Gives typed access to the views of the luckscore_dialoge layout: a RelativeLayout root holding a
 * ShapeableImageView, two LinearLayouts and three TextViews. Both inflate overloads build the view
 * tree and pass it to bind. bind looks up every required view under the root and builds the
 * binding only when all of them exist, so callers can use the public fields without null checks.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LuckscoreDialogeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView btnCancel;

  @NonNull
  public final LinearLayout llResume;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  private LuckscoreDialogeBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView btnCancel, @NonNull LinearLayout llResume,
      @NonNull LinearLayout llTop, @NonNull TextView tvCancle, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llResume = llResume;
    this.llTop = llTop;
    this.tvCancle = tvCancle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckscoreDialogeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckscoreDialogeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from that
    // parent, and attaching is done by hand below; so attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.luckscore_dialoge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckscoreDialogeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out of this block with id still naming
    // the missing view; lookups run in a fixed order and only the first missing one is reported.
    missingId: {
      id = R.id.btnCancel;
      ShapeableImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_resume;
      LinearLayout llResume = ViewBindings.findChildViewById(rootView, id);
      if (llResume == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only once all six views are found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new LuckscoreDialogeBinding((RelativeLayout) rootView, btnCancel, llResume, llTop,
          tvCancle, tvTitle, tvTitle2);
    }
    // Example: with tv_title absent, id is R.id.tv_title and the message ends in the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
