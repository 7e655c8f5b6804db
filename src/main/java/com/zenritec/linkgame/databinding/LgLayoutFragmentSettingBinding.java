/*
 * Binds the settings layout: two seek bars, a finish button and the root content container, as
 * typed final fields. inflate reads the layout and passes its root to bind. bind finds each child
 * or throws, naming the first id missing.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGButton;

public final class LgLayoutFragmentSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarEffect;

  @NonNull
  public final SeekBar seekBarMusic;

  @NonNull
  public final LinearLayout settingContent;

  @NonNull
  public final LGButton settingFinish;

  private LgLayoutFragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBarEffect, @NonNull SeekBar seekBarMusic,
      @NonNull LinearLayout settingContent, @NonNull LGButton settingFinish) {
    this.rootView = rootView;
    this.seekBarEffect = seekBarEffect;
    this.seekBarMusic = seekBarMusic;
    this.settingContent = settingContent;
    this.settingFinish = settingFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. Attaching is done below with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lg_layout_fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutFragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.seek_bar_effect;
      SeekBar seekBarEffect = ViewBindings.findChildViewById(rootView, id);
      if (seekBarEffect == null) {
        break missingId;
      }

      id = R.id.seek_bar_music;
      SeekBar seekBarMusic = ViewBindings.findChildViewById(rootView, id);
      if (seekBarMusic == null) {
        break missingId;
      }

      // The root is cast between the lookups, so a non-LinearLayout root throws ClassCastException
      // before setting_finish is searched for.
      LinearLayout settingContent = (LinearLayout) rootView;

      id = R.id.setting_finish;
      LGButton settingFinish = ViewBindings.findChildViewById(rootView, id);
      if (settingFinish == null) {
        break missingId;
      }

      return new LgLayoutFragmentSettingBinding((LinearLayout) rootView, seekBarEffect, seekBarMusic,
          settingContent, settingFinish);
    }
    // The id that caused the break becomes its full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
