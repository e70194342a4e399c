/*
 * Gives typed access to the views of the activity_forgot_password layout: text fields, a PIN entry
 * field, three section containers and a button. The inflate methods build the tree from that
 * layout and hand its root to bind. bind checks each required id in turn and either builds the
 * instance or throws, naming the first id that is absent. No state is shared afterwards beyond the
 * final view references.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.app.wintoss.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every public field is non-null, because only bind constructs the object after confirming each
 * view exists.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutOtp;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final TextInputEditText newPassword;

  /**
   * Typed as the PIN-entry widget from the pin library, so the layout must use that widget for
   * this id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PinEntryEditText otp;

  @NonNull
  public final AppCompatButton procced;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Private so construction goes through bind; it stores each argument unchanged.
   */
  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText confirmPassword, @NonNull TextInputEditText email,
      @NonNull LinearLayout layoutEmail, @NonNull LinearLayout layoutOtp,
      @NonNull LinearLayout layoutPassword, @NonNull TextInputEditText newPassword,
      @NonNull PinEntryEditText otp, @NonNull AppCompatButton procced, @NonNull TextView tv,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.confirmPassword = confirmPassword;
    this.email = email;
    this.layoutEmail = layoutEmail;
    this.layoutOtp = layoutOtp;
    this.layoutPassword = layoutPassword;
    this.newPassword = newPassword;
    this.otp = otp;
    this.procced = procced;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent; the returned root is detached and has no container layout parameters.
   */
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout root rather than the parent; attaching happens on
    // the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so if both layoutOtp and newPassword are absent, only
   * layoutOtp is reported.
   */
  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutOtp;
      LinearLayout layoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtp == null) {
        break missingId;
      }

      id = R.id.layoutPassword;
      LinearLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.otp;
      PinEntryEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.procced;
      AppCompatButton procced = ViewBindings.findChildViewById(rootView, id);
      if (procced == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a RelativeLayout.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, confirmPassword, email,
          layoutEmail, layoutOtp, layoutPassword, newPassword, otp, procced, tv, tv2);
    }
    // Turns the stored id into a readable resource name for the exception message, which is thrown
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
