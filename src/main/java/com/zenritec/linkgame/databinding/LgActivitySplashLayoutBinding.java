package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;

/**
 * Holds typed references to the views of R.layout.lg_activity_splash_layout, whose root must be a
 * FrameLayout. splashWelcomeStub stays a ViewStub; inflating it replaces it in the hierarchy, so
 * the welcome view gets its own binding.
 */
public final class LgActivitySplashLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub splashWelcomeStub;

  private LgActivitySplashLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub splashWelcomeStub) {
    this.rootView = rootView;
    this.splashWelcomeStub = splashWelcomeStub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LgActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgActivitySplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps root as the layout root for bind. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.lg_activity_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a FrameLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static LgActivitySplashLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.splash_welcome_stub;
      ViewStub splashWelcomeStub = ViewBindings.findChildViewById(rootView, id);
      if (splashWelcomeStub == null) {
        break missingId;
      }

      return new LgActivitySplashLayoutBinding((FrameLayout) rootView, splashWelcomeStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
