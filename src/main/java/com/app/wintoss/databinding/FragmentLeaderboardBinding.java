/*
 * Binds the views of the fragment_leaderboard layout to typed, final fields so callers reach them
 * without their own lookups. Either inflate overload inflates the layout and hands its root to
 * bind, which looks up twenty-seven child views by id in a fixed order. bind then builds the
 * object from all of them, or throws as soon as one is absent. The object holds no state beyond
 * these references, and getRoot returns the root FrameLayout for the caller to display.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.wintoss.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once in the private constructor, which only bind calls, so an
 * instance exists only when all twenty-seven views were found and none of the public fields is
 * null.
 */
public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView Lyt1;

  @NonNull
  public final RelativeLayout firstLyt;

  @NonNull
  public final ImageView imgLeaderboard1;

  @NonNull
  public final ImageView imgLeaderboard2;

  @NonNull
  public final ImageView imgLeaderboard3;

  /**
   * Bound to the id layout_no_result; the field name differs from the id, so search the layout for
   * layout_no_result when tracing this view.
   */
  @NonNull
  public final RelativeLayout layoutNoResult;

  /**
   * The lookup result is cast to LottieAnimationView on assignment in bind, so a view with id
   * loader of another type makes bind throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout lytFirst;

  @NonNull
  public final RelativeLayout lytSecond;

  @NonNull
  public final RelativeLayout lytThird;

  @NonNull
  public final TextView player1coin;

  @NonNull
  public final CircleImageView player1img;

  @NonNull
  public final TextView player1name;

  @NonNull
  public final TextView player2coin;

  @NonNull
  public final CircleImageView player2img;

  @NonNull
  public final TextView player2name;

  @NonNull
  public final TextView player3coin;

  @NonNull
  public final CircleImageView player3img;

  @NonNull
  public final TextView player3name;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout secondLyt;

  @NonNull
  public final RelativeLayout thirdLyt;

  /**
   * Bound to the id top_view, not topView.
   */
  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout toplyt;

  @NonNull
  public final TextView tvRewardAmnt;

  @NonNull
  public final TextView tvRewardAmnt1;

  @NonNull
  public final TextView tvRewardAmnt3;

  /**
   * Arguments are matched by position only; many share a type (RelativeLayout, TextView,
   * ImageView), so reordering here or in bind's call still compiles but wires views to the wrong
   * fields.
   */
  private FragmentLeaderboardBinding(@NonNull FrameLayout rootView, @NonNull CardView Lyt1,
      @NonNull RelativeLayout firstLyt, @NonNull ImageView imgLeaderboard1,
      @NonNull ImageView imgLeaderboard2, @NonNull ImageView imgLeaderboard3,
      @NonNull RelativeLayout layoutNoResult, @NonNull LottieAnimationView loader,
      @NonNull RelativeLayout lytFirst, @NonNull RelativeLayout lytSecond,
      @NonNull RelativeLayout lytThird, @NonNull TextView player1coin,
      @NonNull CircleImageView player1img, @NonNull TextView player1name,
      @NonNull TextView player2coin, @NonNull CircleImageView player2img,
      @NonNull TextView player2name, @NonNull TextView player3coin,
      @NonNull CircleImageView player3img, @NonNull TextView player3name, @NonNull RecyclerView rv,
      @NonNull RelativeLayout secondLyt, @NonNull RelativeLayout thirdLyt,
      @NonNull RelativeLayout topView, @NonNull LinearLayout toplyt,
      @NonNull TextView tvRewardAmnt, @NonNull TextView tvRewardAmnt1,
      @NonNull TextView tvRewardAmnt3) {
    this.rootView = rootView;
    this.Lyt1 = Lyt1;
    this.firstLyt = firstLyt;
    this.imgLeaderboard1 = imgLeaderboard1;
    this.imgLeaderboard2 = imgLeaderboard2;
    this.imgLeaderboard3 = imgLeaderboard3;
    this.layoutNoResult = layoutNoResult;
    this.loader = loader;
    this.lytFirst = lytFirst;
    this.lytSecond = lytSecond;
    this.lytThird = lytThird;
    this.player1coin = player1coin;
    this.player1img = player1img;
    this.player1name = player1name;
    this.player2coin = player2coin;
    this.player2img = player2img;
    this.player2name = player2name;
    this.player3coin = player3coin;
    this.player3img = player3img;
    this.player3name = player3name;
    this.rv = rv;
    this.secondLyt = secondLyt;
    this.thirdLyt = thirdLyt;
    this.topView = topView;
    this.toplyt = toplyt;
    this.tvRewardAmnt = tvRewardAmnt;
    this.tvRewardAmnt1 = tvRewardAmnt1;
    this.tvRewardAmnt3 = tvRewardAmnt3;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container, so its layout_ attributes
   * are not applied; use the three-argument overload when a parent is known.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the parent only supplies layout params for the
   * root; attaching is done by addView. When attachToParent is true, parent must be non-null, or
   * addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Each step stores its id in id before the lookup, so the first null breaks out with id naming
   * that view, and only that one is reported. For example, if both player2coin and rv were absent,
   * the exception names only player2coin, because its lookup comes first.
   */
  @NonNull
  public static FragmentLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // The end of this labeled block is never reached normally, because the success path returns
    // inside it; only a break leads to the error lines after it.
    missingId: {
      id = R.id.Lyt1;
      CardView Lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (Lyt1 == null) {
        break missingId;
      }

      id = R.id.firstLyt;
      RelativeLayout firstLyt = ViewBindings.findChildViewById(rootView, id);
      if (firstLyt == null) {
        break missingId;
      }

      id = R.id.imgLeaderboard1;
      ImageView imgLeaderboard1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaderboard1 == null) {
        break missingId;
      }

      id = R.id.imgLeaderboard2;
      ImageView imgLeaderboard2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaderboard2 == null) {
        break missingId;
      }

      id = R.id.imgLeaderboard3;
      ImageView imgLeaderboard3 = ViewBindings.findChildViewById(rootView, id);
      if (imgLeaderboard3 == null) {
        break missingId;
      }

      id = R.id.layout_no_result;
      RelativeLayout layoutNoResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResult == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.lytFirst;
      RelativeLayout lytFirst = ViewBindings.findChildViewById(rootView, id);
      if (lytFirst == null) {
        break missingId;
      }

      id = R.id.lytSecond;
      RelativeLayout lytSecond = ViewBindings.findChildViewById(rootView, id);
      if (lytSecond == null) {
        break missingId;
      }

      id = R.id.lytThird;
      RelativeLayout lytThird = ViewBindings.findChildViewById(rootView, id);
      if (lytThird == null) {
        break missingId;
      }

      id = R.id.player1coin;
      TextView player1coin = ViewBindings.findChildViewById(rootView, id);
      if (player1coin == null) {
        break missingId;
      }

      id = R.id.player1img;
      CircleImageView player1img = ViewBindings.findChildViewById(rootView, id);
      if (player1img == null) {
        break missingId;
      }

      id = R.id.player1name;
      TextView player1name = ViewBindings.findChildViewById(rootView, id);
      if (player1name == null) {
        break missingId;
      }

      id = R.id.player2coin;
      TextView player2coin = ViewBindings.findChildViewById(rootView, id);
      if (player2coin == null) {
        break missingId;
      }

      id = R.id.player2img;
      CircleImageView player2img = ViewBindings.findChildViewById(rootView, id);
      if (player2img == null) {
        break missingId;
      }

      id = R.id.player2name;
      TextView player2name = ViewBindings.findChildViewById(rootView, id);
      if (player2name == null) {
        break missingId;
      }

      id = R.id.player3coin;
      TextView player3coin = ViewBindings.findChildViewById(rootView, id);
      if (player3coin == null) {
        break missingId;
      }

      id = R.id.player3img;
      CircleImageView player3img = ViewBindings.findChildViewById(rootView, id);
      if (player3img == null) {
        break missingId;
      }

      id = R.id.player3name;
      TextView player3name = ViewBindings.findChildViewById(rootView, id);
      if (player3name == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.secondLyt;
      RelativeLayout secondLyt = ViewBindings.findChildViewById(rootView, id);
      if (secondLyt == null) {
        break missingId;
      }

      id = R.id.thirdLyt;
      RelativeLayout thirdLyt = ViewBindings.findChildViewById(rootView, id);
      if (thirdLyt == null) {
        break missingId;
      }

      id = R.id.top_view;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.toplyt;
      LinearLayout toplyt = ViewBindings.findChildViewById(rootView, id);
      if (toplyt == null) {
        break missingId;
      }

      id = R.id.tvRewardAmnt;
      TextView tvRewardAmnt = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmnt == null) {
        break missingId;
      }

      id = R.id.tvRewardAmnt1;
      TextView tvRewardAmnt1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmnt1 == null) {
        break missingId;
      }

      id = R.id.tvRewardAmnt3;
      TextView tvRewardAmnt3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardAmnt3 == null) {
        break missingId;
      }

      return new FragmentLeaderboardBinding((FrameLayout) rootView, Lyt1, firstLyt, imgLeaderboard1,
          imgLeaderboard2, imgLeaderboard3, layoutNoResult, loader, lytFirst, lytSecond, lytThird,
          player1coin, player1img, player1name, player2coin, player2img, player2name, player3coin,
          player3img, player3name, rv, secondLyt, thirdLyt, topView, toplyt, tvRewardAmnt,
          tvRewardAmnt1, tvRewardAmnt3);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
