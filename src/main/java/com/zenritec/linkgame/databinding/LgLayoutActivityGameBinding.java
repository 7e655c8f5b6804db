/*
 * Wraps the game screen layout in an object whose final fields hold its views, already typed, so
 * callers need no lookups of their own. Both inflate overloads read the layout and pass its root
 * to bind. bind either finds every required child or throws, naming the first one that is absent.
 * The object keeps only these references and no other state.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.game.view.XLRelativeLayout;
import com.zenritec.linkgame.view.LGTextView;

import swu.xl.circleprogress.CircleProgress;
import swu.xl.numberitem.NumberOfItem;

public final class LgLayoutActivityGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XLRelativeLayout linkLayout;

  @NonNull
  public final LGTextView linkLevelText;

  @NonNull
  public final LGTextView linkMoneyText;

  @NonNull
  public final ImageView linkPause;

  @NonNull
  public final RelativeLayout linkProps;

  @NonNull
  public final RelativeLayout messageShow;

  @NonNull
  public final RelativeLayout pauseContainer;

  @NonNull
  public final NumberOfItem propBomb;

  @NonNull
  public final NumberOfItem propFight;

  @NonNull
  public final NumberOfItem propRefresh;

  @NonNull
  public final RelativeLayout rootLink;

  @NonNull
  public final CircleProgress timeShow;

  private LgLayoutActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull XLRelativeLayout linkLayout, @NonNull LGTextView linkLevelText,
      @NonNull LGTextView linkMoneyText, @NonNull ImageView linkPause,
      @NonNull RelativeLayout linkProps, @NonNull RelativeLayout messageShow,
      @NonNull RelativeLayout pauseContainer, @NonNull NumberOfItem propBomb,
      @NonNull NumberOfItem propFight, @NonNull NumberOfItem propRefresh,
      @NonNull RelativeLayout rootLink, @NonNull CircleProgress timeShow) {
    this.rootView = rootView;
    this.linkLayout = linkLayout;
    this.linkLevelText = linkLevelText;
    this.linkMoneyText = linkMoneyText;
    this.linkPause = linkPause;
    this.linkProps = linkProps;
    this.messageShow = messageShow;
    this.pauseContainer = pauseContainer;
    this.propBomb = propBomb;
    this.propFight = propFight;
    this.propRefresh = propRefresh;
    this.rootLink = rootLink;
    this.timeShow = timeShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must place it, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the flag below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.lg_layout_activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.link_layout;
      // findChildViewById searches the root's descendants but not the root itself. The result is
      // cast to the declared type, so a view with this id but a different class fails with
      // ClassCastException.
      XLRelativeLayout linkLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkLayout == null) {
        break missingId;
      }

      id = R.id.link_level_text;
      LGTextView linkLevelText = ViewBindings.findChildViewById(rootView, id);
      if (linkLevelText == null) {
        break missingId;
      }

      id = R.id.link_money_text;
      LGTextView linkMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (linkMoneyText == null) {
        break missingId;
      }

      id = R.id.link_pause;
      ImageView linkPause = ViewBindings.findChildViewById(rootView, id);
      if (linkPause == null) {
        break missingId;
      }

      id = R.id.link_props;
      RelativeLayout linkProps = ViewBindings.findChildViewById(rootView, id);
      if (linkProps == null) {
        break missingId;
      }

      id = R.id.message_show;
      RelativeLayout messageShow = ViewBindings.findChildViewById(rootView, id);
      if (messageShow == null) {
        break missingId;
      }

      id = R.id.pause_container;
      RelativeLayout pauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (pauseContainer == null) {
        break missingId;
      }

      id = R.id.prop_bomb;
      NumberOfItem propBomb = ViewBindings.findChildViewById(rootView, id);
      if (propBomb == null) {
        break missingId;
      }

      id = R.id.prop_fight;
      NumberOfItem propFight = ViewBindings.findChildViewById(rootView, id);
      if (propFight == null) {
        break missingId;
      }

      id = R.id.prop_refresh;
      NumberOfItem propRefresh = ViewBindings.findChildViewById(rootView, id);
      if (propRefresh == null) {
        break missingId;
      }

      // The child search cannot match the root's own id, so the root is cast instead. A root that
      // is not a RelativeLayout throws ClassCastException here, before time_show is checked.
      RelativeLayout rootLink = (RelativeLayout) rootView;

      id = R.id.time_show;
      CircleProgress timeShow = ViewBindings.findChildViewById(rootView, id);
      if (timeShow == null) {
        break missingId;
      }

      return new LgLayoutActivityGameBinding((RelativeLayout) rootView, linkLayout, linkLevelText,
          linkMoneyText, linkPause, linkProps, messageShow, pauseContainer, propBomb, propFight,
          propRefresh, rootLink, timeShow);
    }
    // getResourceName returns the name in package:type/entry form, ending in id/time_show for that
    // view, so the message says which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
