/*
 * Holds the three views of the dialog_coin_convert layout, an EditText, a close image and a
 * LinearLayout submit container, under a RelativeLayout root. The inflate overloads produce the
 * root and hand it to bind. bind resolves each id in turn and either throws for the first absent
 * view or builds the binding through the private constructor, whose final fields then stay fixed.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class DialogCoinConvertBinding implements ViewBinding {
  /**
   * Private so that only getRoot, typed as RelativeLayout instead of View, exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final LinearLayout submitBtn;

  private DialogCoinConvertBinding(@NonNull RelativeLayout rootView, @NonNull EditText amount,
      @NonNull ImageView closeBtn, @NonNull LinearLayout submitBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.closeBtn = closeBtn;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the root view rather than parent. Attaching
    // happens manually and fails with NullPointerException if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.dialog_coin_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinConvertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run amount, closeBtn, submitBtn; if the layout lacks closeBtn, submitBtn is never
    // looked up and the message names closeBtn.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogCoinConvertBinding((RelativeLayout) rootView, amount, closeBtn, submitBtn);
    }
    // Only a break reaches here, so id is the missing one; getResourceName gives its full
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
