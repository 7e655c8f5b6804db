/*
 * Binds the views of the store layout to typed, final fields so callers can reach them without
 * repeated id lookups. Callers get an instance through inflate or bind. inflate builds the tree
 * from R.layout.lg_layout_fragment_store, optionally adds it to a parent, then hands the root to
 * bind. bind finds every required child by id and either builds the binding or throws, naming the
 * first id it could not find. The private constructor only stores references, and getRoot returns
 * the RelativeLayout root, which viewStore also holds.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGLinearLayout;
import com.zenritec.linkgame.view.LGTextView;

import swu.xl.numberitem.NumberOfItem;

/**
 * Every public field is non-null once an instance exists, because bind constructs one only after
 * each lookup has returned a view.
 */
public final class LgLayoutFragmentStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout moneyShow;

  @NonNull
  public final NumberOfItem propBomb;

  @NonNull
  public final LinearLayout propBombDesc;

  @NonNull
  public final NumberOfItem propFight;

  @NonNull
  public final LinearLayout propFightDesc;

  @NonNull
  public final NumberOfItem propRefresh;

  @NonNull
  public final LinearLayout propRefreshDesc;

  @NonNull
  public final LGLinearLayout storeBomb;

  @NonNull
  public final LGTextView storeBombAd;

  @NonNull
  public final LGTextView storeBombMoney;

  @NonNull
  public final ImageView storeDelete;

  @NonNull
  public final LGLinearLayout storeFight;

  @NonNull
  public final LGTextView storeFightAd;

  @NonNull
  public final LGTextView storeFightMoney;

  @NonNull
  public final LGLinearLayout storeRefresh;

  @NonNull
  public final LGTextView storeRefreshAd;

  @NonNull
  public final LGTextView storeRefreshMoney;

  @NonNull
  public final LGTextView storeUserMoney;

  /**
   * Not found by id: bind assigns the root view itself here, so viewStore and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewStore;

  /**
   * Only bind calls this, after every argument has passed its null check, so the constructor just
   * copies references and does no lookup of its own.
   */
  private LgLayoutFragmentStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout moneyShow, @NonNull NumberOfItem propBomb,
      @NonNull LinearLayout propBombDesc, @NonNull NumberOfItem propFight,
      @NonNull LinearLayout propFightDesc, @NonNull NumberOfItem propRefresh,
      @NonNull LinearLayout propRefreshDesc, @NonNull LGLinearLayout storeBomb,
      @NonNull LGTextView storeBombAd, @NonNull LGTextView storeBombMoney,
      @NonNull ImageView storeDelete, @NonNull LGLinearLayout storeFight,
      @NonNull LGTextView storeFightAd, @NonNull LGTextView storeFightMoney,
      @NonNull LGLinearLayout storeRefresh, @NonNull LGTextView storeRefreshAd,
      @NonNull LGTextView storeRefreshMoney, @NonNull LGTextView storeUserMoney,
      @NonNull RelativeLayout viewStore) {
    this.rootView = rootView;
    this.moneyShow = moneyShow;
    this.propBomb = propBomb;
    this.propBombDesc = propBombDesc;
    this.propFight = propFight;
    this.propFightDesc = propFightDesc;
    this.propRefresh = propRefresh;
    this.propRefreshDesc = propRefreshDesc;
    this.storeBomb = storeBomb;
    this.storeBombAd = storeBombAd;
    this.storeBombMoney = storeBombMoney;
    this.storeDelete = storeDelete;
    this.storeFight = storeFight;
    this.storeFightAd = storeFightAd;
    this.storeFightMoney = storeFightMoney;
    this.storeRefresh = storeRefresh;
    this.storeRefreshAd = storeRefreshAd;
    this.storeRefreshMoney = storeRefreshMoney;
    this.storeUserMoney = storeUserMoney;
    this.viewStore = viewStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutFragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container, and the caller must
    // place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutFragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so inflate returns the
    // layout root rather than the parent, and bind receives the right view; the parent still
    // supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.lg_layout_fragment_store, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before binding, so if a required child is missing, bind throws after the
    // root is already in parent.
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order: money_show, then the prop_* items and their descriptions,
   * then the store_* views. It stops at the first null, so a layout missing several views reports
   * only the earliest in this order. A root that passes every lookup but is not a RelativeLayout
   * fails with ClassCastException at the cast below.
   */
  @NonNull
  public static LgLayoutFragmentStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block gives all failed lookups one error path: break jumps to the throw below
    // with id still holding the id just tried.
    missingId: {
      // Setting id before each lookup is what makes the error name the right view; a lookup moved
      // without its assignment would report the previous id.
      id = R.id.money_show;
      LinearLayout moneyShow = ViewBindings.findChildViewById(rootView, id);
      if (moneyShow == null) {
        break missingId;
      }

      id = R.id.prop_bomb;
      NumberOfItem propBomb = ViewBindings.findChildViewById(rootView, id);
      if (propBomb == null) {
        break missingId;
      }

      id = R.id.prop_bomb_desc;
      LinearLayout propBombDesc = ViewBindings.findChildViewById(rootView, id);
      if (propBombDesc == null) {
        break missingId;
      }

      id = R.id.prop_fight;
      NumberOfItem propFight = ViewBindings.findChildViewById(rootView, id);
      if (propFight == null) {
        break missingId;
      }

      id = R.id.prop_fight_desc;
      LinearLayout propFightDesc = ViewBindings.findChildViewById(rootView, id);
      if (propFightDesc == null) {
        break missingId;
      }

      id = R.id.prop_refresh;
      NumberOfItem propRefresh = ViewBindings.findChildViewById(rootView, id);
      if (propRefresh == null) {
        break missingId;
      }

      id = R.id.prop_refresh_desc;
      LinearLayout propRefreshDesc = ViewBindings.findChildViewById(rootView, id);
      if (propRefreshDesc == null) {
        break missingId;
      }

      id = R.id.store_bomb;
      LGLinearLayout storeBomb = ViewBindings.findChildViewById(rootView, id);
      if (storeBomb == null) {
        break missingId;
      }

      id = R.id.store_bomb_ad;
      LGTextView storeBombAd = ViewBindings.findChildViewById(rootView, id);
      if (storeBombAd == null) {
        break missingId;
      }

      id = R.id.store_bomb_money;
      LGTextView storeBombMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeBombMoney == null) {
        break missingId;
      }

      id = R.id.store_delete;
      ImageView storeDelete = ViewBindings.findChildViewById(rootView, id);
      if (storeDelete == null) {
        break missingId;
      }

      id = R.id.store_fight;
      LGLinearLayout storeFight = ViewBindings.findChildViewById(rootView, id);
      if (storeFight == null) {
        break missingId;
      }

      id = R.id.store_fight_ad;
      LGTextView storeFightAd = ViewBindings.findChildViewById(rootView, id);
      if (storeFightAd == null) {
        break missingId;
      }

      id = R.id.store_fight_money;
      LGTextView storeFightMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeFightMoney == null) {
        break missingId;
      }

      id = R.id.store_refresh;
      LGLinearLayout storeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (storeRefresh == null) {
        break missingId;
      }

      id = R.id.store_refresh_ad;
      LGTextView storeRefreshAd = ViewBindings.findChildViewById(rootView, id);
      if (storeRefreshAd == null) {
        break missingId;
      }

      id = R.id.store_refresh_money;
      LGTextView storeRefreshMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeRefreshMoney == null) {
        break missingId;
      }

      id = R.id.store_user_money;
      LGTextView storeUserMoney = ViewBindings.findChildViewById(rootView, id);
      if (storeUserMoney == null) {
        break missingId;
      }

      // Because viewStore is the root itself, it needs no lookup and no null check.
      RelativeLayout viewStore = (RelativeLayout) rootView;

      return new LgLayoutFragmentStoreBinding((RelativeLayout) rootView, moneyShow, propBomb,
          propBombDesc, propFight, propFightDesc, propRefresh, propRefreshDesc, storeBomb,
          storeBombAd, storeBombMoney, storeDelete, storeFight, storeFightAd, storeFightMoney,
          storeRefresh, storeRefreshAd, storeRefreshMoney, storeUserMoney, viewStore);
    }
    // Example: if store_delete is absent but every earlier view exists, id holds R.id.store_delete
    // here, and getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding surfaces as a NullPointerException, so handlers
    // for other exception types do not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
