/*
 * Binds an activity layout made of one custom share-picture view. The inflate overloads build the
 * layout and call bind, which does no id lookup and casts the root directly to that view type.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaSharePicView;

/**
 * The layout has a single view that is also its root, so both fields refer to one
 * TortaRaSharePicView.
 */
public final class SharePicActivityBinding implements ViewBinding {
  @NonNull
  private final TortaRaSharePicView rootView;

  @NonNull
  public final TortaRaSharePicView sharePic;

  private SharePicActivityBinding(@NonNull TortaRaSharePicView rootView,
      @NonNull TortaRaSharePicView sharePic) {
    this.rootView = rootView;
    this.sharePic = sharePic;
  }

  @Override
  @NonNull
  public TortaRaSharePicView getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; with attachToParent true the root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_melvitro_ai_assistant_share_pic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePicActivityBinding bind(@NonNull View rootView) {
    // Checked explicitly because no lookup follows that would otherwise report a missing view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw a ClassCastException; no missing-id message
    // is possible in this class.
    TortaRaSharePicView sharePic = (TortaRaSharePicView) rootView;

    return new SharePicActivityBinding((TortaRaSharePicView) rootView, sharePic);
  }
}
