/*
 * Binds the level screen's layout views to typed fields. Both inflate overloads inflate the layout
 * and pass its root to bind, which looks up each required child by id and throws
 * NullPointerException naming the first one it cannot find. The constructor is private, so an
 * instance exists only after every field has been found.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGButton;
import com.zenritec.linkgame.view.LGTextView;

/**
 * Holds typed references to the views of R.layout.lg_activity_level_layout, whose root must be a
 * RelativeLayout. levelRoot sits inside levelPager and receives the level tiles.
 */
public final class LgActivityLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView levelPager;

  @NonNull
  public final RelativeLayout levelRoot;

  @NonNull
  public final LGButton pagerBack;

  @NonNull
  public final LGButton pagerDown;

  @NonNull
  public final LGTextView pagerText;

  @NonNull
  public final LGButton pagerUp;

  private LgActivityLevelLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView levelPager, @NonNull RelativeLayout levelRoot,
      @NonNull LGButton pagerBack, @NonNull LGButton pagerDown, @NonNull LGTextView pagerText,
      @NonNull LGButton pagerUp) {
    this.rootView = rootView;
    this.levelPager = levelPager;
    this.levelRoot = levelRoot;
    this.pagerBack = pagerBack;
    this.pagerDown = pagerDown;
    this.pagerText = pagerText;
    this.pagerUp = pagerUp;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgActivityLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgActivityLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root the parent's layout params but returns the
    // layout root itself. With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.lg_activity_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six views in declaration order and reports only the first missing one. A root that
   * is not a RelativeLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static LgActivityLevelLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id holds the view that was missing.
    missingId: {
      id = R.id.level_pager;
      // findChildViewById searches only below rootView, so a root that is not a ViewGroup reports
      // level_pager as missing before the cast is reached.
      HorizontalScrollView levelPager = ViewBindings.findChildViewById(rootView, id);
      if (levelPager == null) {
        break missingId;
      }

      id = R.id.level_root;
      RelativeLayout levelRoot = ViewBindings.findChildViewById(rootView, id);
      if (levelRoot == null) {
        break missingId;
      }

      id = R.id.pager_back;
      LGButton pagerBack = ViewBindings.findChildViewById(rootView, id);
      if (pagerBack == null) {
        break missingId;
      }

      id = R.id.pager_down;
      LGButton pagerDown = ViewBindings.findChildViewById(rootView, id);
      if (pagerDown == null) {
        break missingId;
      }

      id = R.id.pager_text;
      LGTextView pagerText = ViewBindings.findChildViewById(rootView, id);
      if (pagerText == null) {
        break missingId;
      }

      id = R.id.pager_up;
      LGButton pagerUp = ViewBindings.findChildViewById(rootView, id);
      if (pagerUp == null) {
        break missingId;
      }

      // The cast comes after all lookups, so missing views are reported before a wrong root type.
      // A FrameLayout root holding all six views fails here.
      return new LgActivityLevelLayoutBinding((RelativeLayout) rootView, levelPager, levelRoot,
          pagerBack, pagerDown, pagerText, pagerUp);
    }
    // getResourceName gives the full "package:id/name" form, so a missing pager_text yields a
    // message ending in id/pager_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
