/*
 * Binds the start-up welcome layout: a ConstraintLayout root holding a BounceNestedScrollView, two
 * AppCompatButtons (btnCancel, btnConsent) and two AppCompatTextViews. inflate creates it from
 * R.layout.lg_view_start_up_welcome and hands it to bind. bind resolves the five children by id in
 * a fixed order and throws a NullPointerException naming the first one missing. Fields are final
 * and set once, so a binding always refers to the views of the tree it was built from.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.BounceNestedScrollView;

public final class LgViewStartUpWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BounceNestedScrollView bounceNestedScrollView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConsent;

  @NonNull
  public final AppCompatTextView lgAppWelcomeContent;

  @NonNull
  public final AppCompatTextView lgAppWelcomeTitle;

  /**
   * Not a separate child view; bind fills it with the root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout zySplashAgreement;

  /**
   * Called only by bind once all five lookups have succeeded, so no argument can be null.
   */
  private LgViewStartUpWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BounceNestedScrollView bounceNestedScrollView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnConsent, @NonNull AppCompatTextView lgAppWelcomeContent,
      @NonNull AppCompatTextView lgAppWelcomeTitle,
      @NonNull ConstraintLayout zySplashAgreement) {
    this.rootView = rootView;
    this.bounceNestedScrollView = bounceNestedScrollView;
    this.btnCancel = btnCancel;
    this.btnConsent = btnConsent;
    this.lgAppWelcomeContent = lgAppWelcomeContent;
    this.lgAppWelcomeTitle = lgAppWelcomeTitle;
    this.zySplashAgreement = zySplashAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgViewStartUpWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned this way has no parent and no parent-derived layout params; the caller
    // must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgViewStartUpWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than
    // parent. The explicit addView that follows needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.lg_view_start_up_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bounce_nested_scroll_view, btn_cancel, btn_consent, lg_app_welcome_content and
   * lg_app_welcome_title in that order. Example: if only the title is missing, four lookups
   * succeed, the fifth returns null, and the message names lg_app_welcome_title. A root that is
   * not a ConstraintLayout fails at the cast after all lookups pass.
   */
  @NonNull
  public static LgViewStartUpWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bounce_nested_scroll_view;
      BounceNestedScrollView bounceNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bounceNestedScrollView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_consent;
      AppCompatButton btnConsent = ViewBindings.findChildViewById(rootView, id);
      if (btnConsent == null) {
        break missingId;
      }

      id = R.id.lg_app_welcome_content;
      AppCompatTextView lgAppWelcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (lgAppWelcomeContent == null) {
        break missingId;
      }

      id = R.id.lg_app_welcome_title;
      AppCompatTextView lgAppWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lgAppWelcomeTitle == null) {
        break missingId;
      }

      // No lookup is made for this field; the cast root is stored twice, once as rootView and once
      // here.
      ConstraintLayout zySplashAgreement = (ConstraintLayout) rootView;

      return new LgViewStartUpWelcomeBinding((ConstraintLayout) rootView, bounceNestedScrollView,
          btnCancel, btnConsent, lgAppWelcomeContent, lgAppWelcomeTitle, zySplashAgreement);
    }
    // id still holds the id whose lookup returned null, because each break happens right after
    // that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
