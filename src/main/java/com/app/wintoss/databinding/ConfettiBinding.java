/*
 * Binds the views of the confetti layout, whose root RelativeLayout serves as both rootView and
 * confettiHolder. inflate produces the layout and passes its root to bind. bind checks nine
 * children by id in order and throws, naming the first absent one. The holder is taken from the
 * root itself, so it has no id check.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.wintoss.R;

public final class ConfettiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confettiBtnHolder;

  @NonNull
  public final TextView confettiBtnTextView;

  @NonNull
  public final ImageView confettiFlare;

  /**
   * The three Guideline references are stored like any view, so their positions can be read or
   * changed from code.
   */
  @NonNull
  public final Guideline confettiGuideBtn2;

  @NonNull
  public final Guideline confettiGuideH;

  @NonNull
  public final Guideline confettiGuideV;

  /**
   * The same object as rootView, so this field and getRoot() always refer to one view.
   */
  @NonNull
  public final RelativeLayout confettiHolder;

  @NonNull
  public final ImageView confettiIconView;

  @NonNull
  public final TextView confettiTextView;

  @NonNull
  public final ConstraintLayout parentLyt;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private ConfettiBinding(@NonNull RelativeLayout rootView, @NonNull ImageView confettiBtnHolder,
      @NonNull TextView confettiBtnTextView, @NonNull ImageView confettiFlare,
      @NonNull Guideline confettiGuideBtn2, @NonNull Guideline confettiGuideH,
      @NonNull Guideline confettiGuideV, @NonNull RelativeLayout confettiHolder,
      @NonNull ImageView confettiIconView, @NonNull TextView confettiTextView,
      @NonNull ConstraintLayout parentLyt) {
    this.rootView = rootView;
    this.confettiBtnHolder = confettiBtnHolder;
    this.confettiBtnTextView = confettiBtnTextView;
    this.confettiFlare = confettiFlare;
    this.confettiGuideBtn2 = confettiGuideBtn2;
    this.confettiGuideH = confettiGuideH;
    this.confettiGuideV = confettiGuideV;
    this.confettiHolder = confettiHolder;
    this.confettiIconView = confettiIconView;
    this.confettiTextView = confettiTextView;
    this.parentLyt = parentLyt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfettiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root has no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfettiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false so the layout's own root comes back; attaching, if asked, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.confetti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfettiBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the error path can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first missing view. If confetti_btnHolder is
      // present but confetti_btnTextView is not, the message names confetti_btnTextView.
      id = R.id.confetti_btnHolder;
      ImageView confettiBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (confettiBtnHolder == null) {
        break missingId;
      }

      id = R.id.confetti_btnTextView;
      TextView confettiBtnTextView = ViewBindings.findChildViewById(rootView, id);
      if (confettiBtnTextView == null) {
        break missingId;
      }

      id = R.id.confetti_flare;
      ImageView confettiFlare = ViewBindings.findChildViewById(rootView, id);
      if (confettiFlare == null) {
        break missingId;
      }

      id = R.id.confetti_guide_btn_2;
      Guideline confettiGuideBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (confettiGuideBtn2 == null) {
        break missingId;
      }

      id = R.id.confetti_guide_h;
      Guideline confettiGuideH = ViewBindings.findChildViewById(rootView, id);
      if (confettiGuideH == null) {
        break missingId;
      }

      id = R.id.confetti_guide_v;
      Guideline confettiGuideV = ViewBindings.findChildViewById(rootView, id);
      if (confettiGuideV == null) {
        break missingId;
      }

      // No lookup here, since the holder is the root itself. The cast happens mid-sequence, so a
      // root that is not a RelativeLayout throws ClassCastException before the last three lookups
      // run.
      RelativeLayout confettiHolder = (RelativeLayout) rootView;

      id = R.id.confetti_iconView;
      ImageView confettiIconView = ViewBindings.findChildViewById(rootView, id);
      if (confettiIconView == null) {
        break missingId;
      }

      id = R.id.confetti_textView;
      TextView confettiTextView = ViewBindings.findChildViewById(rootView, id);
      if (confettiTextView == null) {
        break missingId;
      }

      id = R.id.parentLyt;
      ConstraintLayout parentLyt = ViewBindings.findChildViewById(rootView, id);
      if (parentLyt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root is passed twice: as rootView and as
      // confettiHolder.
      return new ConfettiBinding((RelativeLayout) rootView, confettiBtnHolder, confettiBtnTextView,
          confettiFlare, confettiGuideBtn2, confettiGuideH, confettiGuideV, confettiHolder,
          confettiIconView, confettiTextView, parentLyt);
    }
    // Resolves the failing id to its resource name, like com.app.wintoss:id/parentLyt, for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
