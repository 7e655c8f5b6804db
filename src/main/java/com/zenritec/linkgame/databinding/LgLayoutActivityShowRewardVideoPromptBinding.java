/*
 * Binds the reward-video prompt layout: a title, content text, left, right and single buttons, and
 * a divider, as typed final fields. inflate reads this layout resource and calls bind. bind finds
 * all six children or throws for the first missing id. The ids match those of the common prompt
 * dialog binding, but this class inflates its own layout resource.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGTextView;

public final class LgLayoutActivityShowRewardVideoPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogBtnDivider;

  @NonNull
  public final LGTextView dialogContent;

  @NonNull
  public final LGTextView dialogLeftBtn;

  @NonNull
  public final LGTextView dialogRightBtn;

  @NonNull
  public final LGTextView dialogSingleBtn;

  @NonNull
  public final LGTextView dialogTitle;

  private LgLayoutActivityShowRewardVideoPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogBtnDivider, @NonNull LGTextView dialogContent,
      @NonNull LGTextView dialogLeftBtn, @NonNull LGTextView dialogRightBtn,
      @NonNull LGTextView dialogSingleBtn, @NonNull LGTextView dialogTitle) {
    this.rootView = rootView;
    this.dialogBtnDivider = dialogBtnDivider;
    this.dialogContent = dialogContent;
    this.dialogLeftBtn = dialogLeftBtn;
    this.dialogRightBtn = dialogRightBtn;
    this.dialogSingleBtn = dialogSingleBtn;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutActivityShowRewardVideoPromptBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutActivityShowRewardVideoPromptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.lg_layout_activity_show_reward_video_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutActivityShowRewardVideoPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogBtnDivider;
      View dialogBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDivider == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      // The child search excludes the root and casts to LGTextView; a different view class under
      // this id throws ClassCastException.
      LGTextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialogLeftBtn;
      LGTextView dialogLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftBtn == null) {
        break missingId;
      }

      id = R.id.dialogRightBtn;
      LGTextView dialogRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogRightBtn == null) {
        break missingId;
      }

      id = R.id.dialogSingleBtn;
      LGTextView dialogSingleBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleBtn == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      LGTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children have been found.
      return new LgLayoutActivityShowRewardVideoPromptBinding((ConstraintLayout) rootView,
          dialogBtnDivider, dialogContent, dialogLeftBtn, dialogRightBtn, dialogSingleBtn,
          dialogTitle);
    }
    // Converts the id that stopped the lookups into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
