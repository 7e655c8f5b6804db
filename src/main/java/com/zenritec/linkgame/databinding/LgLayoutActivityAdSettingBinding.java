package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGButton;
import com.zenritec.linkgame.view.LGTextView;

/**
 * Holds typed references to the views of R.layout.lg_layout_activity_ad_setting, whose root must
 * be a LinearLayout. The edit field and the text view show the slot id in turn.
 */
public final class LgLayoutActivityAdSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText adSlotEditView;

  @NonNull
  public final LGTextView adSlotTextView;

  @NonNull
  public final LGButton editBtn;

  private LgLayoutActivityAdSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText adSlotEditView, @NonNull LGTextView adSlotTextView,
      @NonNull LGButton editBtn) {
    this.rootView = rootView;
    this.adSlotEditView = adSlotEditView;
    this.adSlotTextView = adSlotTextView;
    this.editBtn = editBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityAdSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityAdSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout root for bind. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lg_layout_activity_ad_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order ad_slot_edit_view, ad_slot_text_view, edit_btn and reports only the
   * first missing one. A root that is not a LinearLayout fails at the cast with
   * ClassCastException.
   */
  @NonNull
  public static LgLayoutActivityAdSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ad_slot_edit_view;
      AppCompatEditText adSlotEditView = ViewBindings.findChildViewById(rootView, id);
      if (adSlotEditView == null) {
        break missingId;
      }

      id = R.id.ad_slot_text_view;
      LGTextView adSlotTextView = ViewBindings.findChildViewById(rootView, id);
      if (adSlotTextView == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LGButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      return new LgLayoutActivityAdSettingBinding((LinearLayout) rootView, adSlotEditView,
          adSlotTextView, editBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
