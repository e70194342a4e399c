/*
 * Binds the activity_login_main layout. The root RelativeLayout is inflated, optionally attached
 * to a parent, and handed to bind, which checks five children by ID and keeps them in final
 * fields. The first absent child makes bind throw with that ID's resource name, so no instance
 * exists with a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;
import com.jackandphantom.circularimageview.RoundedImage;

// ViewBinding-generated wrapper for view activity_login_main.
public final class ActivityLoginMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * appicon's type comes from the circularimageview library, so the layout element with this ID
   * must be that class or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final RoundedImage appicon;

  @NonNull
  public final ImageView ic2;

  @NonNull
  public final RelativeLayout loginGoogle;

  @NonNull
  public final AppCompatButton signin;

  @NonNull
  public final AppCompatButton signup;

  private ActivityLoginMainBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImage appicon,
      @NonNull ImageView ic2, @NonNull RelativeLayout loginGoogle, @NonNull AppCompatButton signin,
      @NonNull AppCompatButton signup) {
    this.rootView = rootView;
    this.appicon = appicon;
    this.ic2 = ic2;
    this.loginGoogle = loginGoogle;
    this.signin = signin;
    this.signup = signup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The root is attached before bind, so a
   * bind failure leaves it in parent.
   */
  @NonNull
  public static ActivityLoginMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order appicon, ic2, loginGoogle, signin, signup. For example, if
    // loginGoogle is missing, id holds R.id.loginGoogle and signin and signup are never searched.
    missingId: {
      id = R.id.appicon;
      RoundedImage appicon = ViewBindings.findChildViewById(rootView, id);
      if (appicon == null) {
        break missingId;
      }

      id = R.id.ic2;
      ImageView ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.loginGoogle;
      RelativeLayout loginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.signin;
      AppCompatButton signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.signup;
      AppCompatButton signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast then requires the root itself to be a
      // RelativeLayout.
      return new ActivityLoginMainBinding((RelativeLayout) rootView, appicon, ic2, loginGoogle,
          signin, signup);
    }
    // Converts the failing ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
