/*
 * Holds the views of the level-complete layout as typed final fields, covering its three buttons,
 * three star images, banner and four text views. inflate reads the layout resource and hands the
 * root to bind. bind looks up all eleven children in a fixed order and throws for the first one
 * missing. The root is kept privately and exposed through getRoot.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGTextView;

public final class LgLayoutActivityGameSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LGTextView batterText;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LGTextView levelText;

  @NonNull
  public final LGTextView scoreText;

  @NonNull
  public final ImageView starLeft;

  @NonNull
  public final ImageView starMiddle;

  @NonNull
  public final ImageView starRight;

  @NonNull
  public final LGTextView timeText;

  private LgLayoutActivityGameSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LGTextView batterText, @NonNull ImageButton btnMenu, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnRefresh, @NonNull ImageView ivBanner, @NonNull LGTextView levelText,
      @NonNull LGTextView scoreText, @NonNull ImageView starLeft, @NonNull ImageView starMiddle,
      @NonNull ImageView starRight, @NonNull LGTextView timeText) {
    this.rootView = rootView;
    this.batterText = batterText;
    this.btnMenu = btnMenu;
    this.btnNext = btnNext;
    this.btnRefresh = btnRefresh;
    this.ivBanner = ivBanner;
    this.levelText = levelText;
    this.scoreText = scoreText;
    this.starLeft = starLeft;
    this.starMiddle = starMiddle;
    this.starRight = starRight;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityGameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params; a dialog or activity that
    // shows it must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityGameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens through addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.lg_layout_activity_game_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityGameSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.batter_text;
      // The search skips the root and returns the view cast to LGTextView, so an id bound to a
      // view of another class ends in ClassCastException, not the missing-view message.
      LGTextView batterText = ViewBindings.findChildViewById(rootView, id);
      if (batterText == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.level_text;
      LGTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.score_text;
      LGTextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.star_left;
      ImageView starLeft = ViewBindings.findChildViewById(rootView, id);
      if (starLeft == null) {
        break missingId;
      }

      id = R.id.star_middle;
      ImageView starMiddle = ViewBindings.findChildViewById(rootView, id);
      if (starMiddle == null) {
        break missingId;
      }

      id = R.id.star_right;
      ImageView starRight = ViewBindings.findChildViewById(rootView, id);
      if (starRight == null) {
        break missingId;
      }

      id = R.id.time_text;
      LGTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed. A root of another
      // type therefore throws ClassCastException, but only once every child has been found.
      return new LgLayoutActivityGameSuccessBinding((LinearLayout) rootView, batterText, btnMenu,
          btnNext, btnRefresh, ivBanner, levelText, scoreText, starLeft, starMiddle, starRight,
          timeText);
    }
    // The id left by the break is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
