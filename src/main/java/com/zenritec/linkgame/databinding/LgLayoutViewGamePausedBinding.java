/*
 * Holds the game-paused layout's LinearLayoutCompat root and four child views in final fields.
 * resumeBtn takes the place that retryBtn has in the game-failed binding, while failText,
 * icon_fairy and quitBtn use the same ids in both. inflate builds the tree from
 * R.layout.lg_layout_view_game_paused and hands it to bind. bind returns a binding only if every
 * id resolves; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.zenritec.linkgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenritec.linkgame.R;
import com.zenritec.linkgame.view.LGTextView;

public final class LgLayoutViewGamePausedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LGTextView failText;

  @NonNull
  public final ImageView iconFairy;

  @NonNull
  public final LGTextView quitBtn;

  /**
   * Looked up last in bind, so it is reported as missing only when the three views before it were
   * found.
   */
  @NonNull
  public final LGTextView resumeBtn;

  private LgLayoutViewGamePausedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LGTextView failText, @NonNull ImageView iconFairy, @NonNull LGTextView quitBtn,
      @NonNull LGTextView resumeBtn) {
    this.rootView = rootView;
    this.failText = failText;
    this.iconFairy = iconFairy;
    this.quitBtn = quitBtn;
    this.resumeBtn = resumeBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutViewGamePausedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutViewGamePausedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value. attachToParent then adds it
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.lg_layout_view_game_paused, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order of checks: failText, icon_fairy, quitBtn, resumeBtn. A root lacking all four reports
   * failText. The root must be a LinearLayoutCompat, or the final cast throws ClassCastException.
   */
  @NonNull
  public static LgLayoutViewGamePausedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.failText;
      LGTextView failText = ViewBindings.findChildViewById(rootView, id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.icon_fairy;
      ImageView iconFairy = ViewBindings.findChildViewById(rootView, id);
      if (iconFairy == null) {
        break missingId;
      }

      id = R.id.quitBtn;
      LGTextView quitBtn = ViewBindings.findChildViewById(rootView, id);
      if (quitBtn == null) {
        break missingId;
      }

      id = R.id.resumeBtn;
      LGTextView resumeBtn = ViewBindings.findChildViewById(rootView, id);
      if (resumeBtn == null) {
        break missingId;
      }

      return new LgLayoutViewGamePausedBinding((LinearLayoutCompat) rootView, failText, iconFairy,
          quitBtn, resumeBtn);
    }
    // The resource name of the failed id makes the message point at the exact view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
