/*
 * Turns the activity_leaderboard layout into an object whose 30 public final fields point at views
 * inside it, plus the root RelativeLayout returned by getRoot. Both inflate overloads inflate the
 * layout without attaching it and then pass the root to bind. bind looks up every child by
 * resource ID in a fixed order and either builds the object or throws on the first ID it cannot
 * find. Once built, the object holds no other state and never refreshes its references, so it
 * stays tied to the one view tree it was bound to.
 */
package com.app.wintoss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Instances come only from bind, because the constructor is private, and both inflate overloads
 * end in bind. So no instance can hold a null view reference.
 */
public final class ActivityLeaderboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so callers get the RelativeLayout type. bind casts
   * the incoming root to RelativeLayout, so a layout whose top element is another type fails there
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView Lyt1;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView faq;

  @NonNull
  public final RelativeLayout firstLyt;

  @NonNull
  public final ImageView imgLeaderboard1;

  @NonNull
  public final ImageView imgLeaderboard2;

  @NonNull
  public final ImageView imgLeaderboard3;

  @NonNull
  public final RelativeLayout layoutNoResult;

  /**
   * loader is typed as the Lottie animation view, so the layout element with this ID must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final RelativeLayout lytFirst;

  @NonNull
  public final RelativeLayout lytSecond;

  @NonNull
  public final RelativeLayout lytThird;

  /**
   * The player fields come in three matching sets of coin TextView, CircleImageView and name
   * TextView, numbered 1 to 3. bind looks them up in that same coin, img, name order for each
   * player.
   */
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
  public final RelativeLayout relativeLayout3;

  /**
   * Only the RecyclerView reference is held. This class sets no adapter or layout manager on it,
   * so callers configure it.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RelativeLayout secondLyt;

  @NonNull
  public final RelativeLayout thirdLyt;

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
   * Takes the root and all 30 children in the same positional order that bind passes them. Adding
   * or reordering a view needs matching edits to the fields, this signature, the assignments and
   * the call in bind.
   */
  private ActivityLeaderboardBinding(@NonNull RelativeLayout rootView, @NonNull CardView Lyt1,
      @NonNull ImageView back, @NonNull ImageView faq, @NonNull RelativeLayout firstLyt,
      @NonNull ImageView imgLeaderboard1, @NonNull ImageView imgLeaderboard2,
      @NonNull ImageView imgLeaderboard3, @NonNull RelativeLayout layoutNoResult,
      @NonNull LottieAnimationView loader, @NonNull RelativeLayout lytFirst,
      @NonNull RelativeLayout lytSecond, @NonNull RelativeLayout lytThird,
      @NonNull TextView player1coin, @NonNull CircleImageView player1img,
      @NonNull TextView player1name, @NonNull TextView player2coin,
      @NonNull CircleImageView player2img, @NonNull TextView player2name,
      @NonNull TextView player3coin, @NonNull CircleImageView player3img,
      @NonNull TextView player3name, @NonNull RelativeLayout relativeLayout3,
      @NonNull RecyclerView rv, @NonNull RelativeLayout secondLyt, @NonNull RelativeLayout thirdLyt,
      @NonNull RelativeLayout topView, @NonNull LinearLayout toplyt,
      @NonNull TextView tvRewardAmnt, @NonNull TextView tvRewardAmnt1,
      @NonNull TextView tvRewardAmnt3) {
    this.rootView = rootView;
    this.Lyt1 = Lyt1;
    this.back = back;
    this.faq = faq;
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
    this.relativeLayout3 = relativeLayout3;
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
   * Returns the RelativeLayout held since construction, the same object on every call. It is the
   * view that inflate added to parent when attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached. The caller
   * must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root's layout params from
    // parent while attachment stays under this method's control.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    // The root is added before bind runs. If bind then throws for a missing child, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, sharing one lookup and error path with callers that already
    // hold an inflated view.
    return bind(root);
  }

  /**
   * Builds the object from an inflated tree. Each required child is found by ID in turn, and the
   * first missing one aborts the whole lookup, so a partly filled object is never returned.
   */
  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed check jump with break straight to the error code after
    // it, skipping the constructor call. id is declared outside the block so that code still sees
    // which ID was being looked up.
    missingId: {
      // id is overwritten before every lookup, so it always holds the ID of the latest search. For
      // example, if Lyt1 and back are found but faq is not, the break leaves id equal to R.id.faq
      // and the later lookups never run.
      id = R.id.Lyt1;
      // findChildViewById searches the views below rootView rather than rootView itself. Its
      // result type is taken from the declared variable, so a view of another class with this ID
      // fails here with ClassCastException instead of giving null.
      CardView Lyt1 = ViewBindings.findChildViewById(rootView, id);
      if (Lyt1 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.faq;
      ImageView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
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

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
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

      // Reached only when all 30 lookups succeed. The cast of rootView is the last check, so a
      // root that is not a RelativeLayout throws ClassCastException even when every child exists.
      return new ActivityLeaderboardBinding((RelativeLayout) rootView, Lyt1, back, faq, firstLyt,
          imgLeaderboard1, imgLeaderboard2, imgLeaderboard3, layoutNoResult, loader, lytFirst,
          lytSecond, lytThird, player1coin, player1img, player1name, player2coin, player2img,
          player2name, player3coin, player3img, player3name, relativeLayout3, rv, secondLyt,
          thirdLyt, topView, toplyt, tvRewardAmnt, tvRewardAmnt1, tvRewardAmnt3);
    }
    // getResourceName turns the numeric ID into its full name, in the form package:id/faq when faq
    // was the first missing view, so the message is readable. This local and the block label share
    // a name without conflict because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID. Other absent views surface one at a time as
    // each is restored.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
