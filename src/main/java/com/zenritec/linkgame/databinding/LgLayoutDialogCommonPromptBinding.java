/*
 * Binds the common prompt dialog layout: title, content, left, right and single buttons and a
 * divider, held as typed final fields. Either inflate overload reads this layout and passes the
 * root to bind. bind returns a filled holder only if all six ids are found; otherwise it throws,
 * naming the first missing one.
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

public final class LgLayoutDialogCommonPromptBinding implements ViewBinding {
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

  private LgLayoutDialogCommonPromptBinding(@NonNull ConstraintLayout rootView,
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
  public static LgLayoutDialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a container; the caller must add it before
    // it can be seen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutDialogCommonPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params. Attaching is done by
    // addView below, which throws NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.lg_layout_dialog_common_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LgLayoutDialogCommonPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialogBtnDivider;
      View dialogBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnDivider == null) {
        break missingId;
      }

      id = R.id.dialogContent;
      // Searches only below the root; the returned view is cast to LGTextView, so a wrongly typed
      // view fails with ClassCastException.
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

      // The root is cast to ConstraintLayout only after the six lookups succeed, so a wrong root
      // type is reported last.
      return new LgLayoutDialogCommonPromptBinding((ConstraintLayout) rootView, dialogBtnDivider,
          dialogContent, dialogLeftBtn, dialogRightBtn, dialogSingleBtn, dialogTitle);
    }
    // id here is always the first view that was not found, turned into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
