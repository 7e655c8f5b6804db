/*
 * Holds the game-failed layout's LinearLayoutCompat root and four child views (failText,
 * iconFairy, quitBtn, retryBtn) in final fields. inflate builds the tree from
 * R.layout.lg_layout_view_game_failed and passes it to bind. bind resolves each id in order and
 * throws a NullPointerException naming the first one absent, or else returns a binding whose
 * getRoot is that root.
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

public final class LgLayoutViewGameFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LGTextView failText;

  @NonNull
  public final ImageView iconFairy;

  @NonNull
  public final LGTextView quitBtn;

  @NonNull
  public final LGTextView retryBtn;

  /**
   * Reached only from bind, so each argument is already known to be non-null.
   */
  private LgLayoutViewGameFailedBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LGTextView failText, @NonNull ImageView iconFairy, @NonNull LGTextView quitBtn,
      @NonNull LGTextView retryBtn) {
    this.rootView = rootView;
    this.failText = failText;
    this.iconFairy = iconFairy;
    this.quitBtn = quitBtn;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LgLayoutViewGameFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LgLayoutViewGameFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the returned View is the layout root, not parent. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.lg_layout_view_game_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is failText, icon_fairy, quitBtn, retryBtn, so with both buttons absent the error
   * names quitBtn. The cast to LinearLayoutCompat happens only after all four lookups succeed.
   */
  @NonNull
  public static LgLayoutViewGameFailedBinding bind(@NonNull View rootView) {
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

      id = R.id.retryBtn;
      LGTextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      return new LgLayoutViewGameFailedBinding((LinearLayoutCompat) rootView, failText, iconFairy,
          quitBtn, retryBtn);
    }
    // id is the last value assigned above, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
