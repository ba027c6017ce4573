/*
 * Gives typed access to the cooperation_white_board layout: its root and its one required
 * WhiteBoardView. Callers either inflate the layout, which then binds the new root, or bind a root
 * they already hold. Both paths end in bind, which throws rather than return a binding without the
 * whiteboard.
 */
package com.tencent.wemeet.module.screenshare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.screenshare.R;
import com.tencent.tmboard.sdk.view.WhiteBoardView;
import androidx.viewbinding.ViewBindings;

public final class CooperationWhiteBoardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WhiteBoardView cooperationWbView;

  private CooperationWhiteBoardBinding(@NonNull View rootView, @NonNull WhiteBoardView cooperationWbView) {
    this.rootView = rootView;
    this.cooperationWbView = cooperationWbView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CooperationWhiteBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CooperationWhiteBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root, so parent only supplies layout params here; a true
    // attachToParent needs a non-null parent because the root is added by hand.
    View root = inflater.inflate(R.layout.cooperation_white_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CooperationWhiteBoardBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the missing view's id.
    missingId: {
      id = R.id.cooperationWbView;
      WhiteBoardView cooperationWbView = ViewBindings.findChildViewById(rootView, id);
      if (cooperationWbView == null) {
        break missingId;
      }

      return new CooperationWhiteBoardBinding(rootView, cooperationWbView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
