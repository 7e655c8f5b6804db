/*
 * Binds the main menu layout: three mode buttons, a setting button and a store button, held as
 * typed final fields. inflate reads the layout resource and passes its root to bind. bind finds
 * the five children or throws, naming the first missing id.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGButton;

public final class LgLayoutActivityMainBinding implements ViewBinding {
  /**
   * Root view; rootMain below refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LGButton mainModeEasy;

  @NonNull
  public final LGButton mainModeHard;

  @NonNull
  public final LGButton mainModeNormal;

  @NonNull
  public final ImageButton mainSetting;

  @NonNull
  public final ImageButton mainStore;

  /**
   * Set by casting the root in bind rather than by an id lookup, because the child search never
   * returns the root itself.
   */
  @NonNull
  public final RelativeLayout rootMain;

  private LgLayoutActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LGButton mainModeEasy, @NonNull LGButton mainModeHard,
      @NonNull LGButton mainModeNormal, @NonNull ImageButton mainSetting,
      @NonNull ImageButton mainStore, @NonNull RelativeLayout rootMain) {
    this.rootView = rootView;
    this.mainModeEasy = mainModeEasy;
    this.mainModeHard = mainModeHard;
    this.mainModeNormal = mainModeNormal;
    this.mainSetting = mainSetting;
    this.mainStore = mainStore;
    this.rootMain = rootMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so passing true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.lg_layout_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_mode_easy;
      LGButton mainModeEasy = ViewBindings.findChildViewById(rootView, id);
      if (mainModeEasy == null) {
        break missingId;
      }

      id = R.id.main_mode_hard;
      LGButton mainModeHard = ViewBindings.findChildViewById(rootView, id);
      if (mainModeHard == null) {
        break missingId;
      }

      id = R.id.main_mode_normal;
      LGButton mainModeNormal = ViewBindings.findChildViewById(rootView, id);
      if (mainModeNormal == null) {
        break missingId;
      }

      id = R.id.main_setting;
      ImageButton mainSetting = ViewBindings.findChildViewById(rootView, id);
      if (mainSetting == null) {
        break missingId;
      }

      id = R.id.main_store;
      ImageButton mainStore = ViewBindings.findChildViewById(rootView, id);
      if (mainStore == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout; by this point all
      // five buttons have been found.
      RelativeLayout rootMain = (RelativeLayout) rootView;

      return new LgLayoutActivityMainBinding((RelativeLayout) rootView, mainModeEasy, mainModeHard,
          mainModeNormal, mainSetting, mainStore, rootMain);
    }
    // Reached only through a break. id then names the missing view, so the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
