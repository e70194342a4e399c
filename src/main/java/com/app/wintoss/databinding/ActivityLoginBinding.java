/*
 * Wraps the activity_login layout. inflate builds the RelativeLayout root unattached, optionally
 * adds it to a parent, and passes it to bind, which finds nine child views by ID and stores them
 * in final public fields. A missing child stops the process with an exception naming its ID, so a
 * returned object always has every field set.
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

import com.app.wintoss.R;
import com.google.android.material.textfield.TextInputEditText;

// ViewBinding-generated wrapper for view activity_login.
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to this type, so the layout's top element
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView forgetpas;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final AppCompatButton signin;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSignup;

  /**
   * Only bind calls this constructor. Arguments follow bind's lookup order, email first and
   * tvSignup last.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText email,
      @NonNull TextView forgetpas, @NonNull LinearLayout loginLayout,
      @NonNull TextInputEditText password, @NonNull AppCompatButton signin, @NonNull TextView terms,
      @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tvSignup) {
    this.rootView = rootView;
    this.email = email;
    this.forgetpas = forgetpas;
    this.loginLayout = loginLayout;
    this.password = password;
    this.signin = signin;
    this.terms = terms;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvSignup = tvSignup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, and the root is added before bind runs,
   * so a failed bind leaves it attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id holding the failing lookup's ID. If email and forgetpas resolve but
    // loginLayout is absent, the message names loginLayout's resource and the remaining six
    // lookups never run.
    missingId: {
      id = R.id.email;
      // The result type comes from the declared variable, so an element with this ID that is not a
      // TextInputEditText throws ClassCastException here.
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgetpas;
      TextView forgetpas = ViewBindings.findChildViewById(rootView, id);
      if (forgetpas == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.signin;
      AppCompatButton signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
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

      id = R.id.tv_signup;
      TextView tvSignup = ViewBindings.findChildViewById(rootView, id);
      if (tvSignup == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, email, forgetpas, loginLayout,
          password, signin, terms, tv, tv2, tvSignup);
    }
    // Resolves the ID to its package:id/name form so the message names the missing view instead of
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
