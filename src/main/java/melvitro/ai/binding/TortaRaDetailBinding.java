/*
 * Binds a detail layout whose root is itself a TortaRaDetailView, so rootView and detailView
 * always hold the same object and no child lookup is made. The inflate overloads build the layout,
 * optionally add it to a parent, and hand the root to bind.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaDetailView;

public final class TortaRaDetailBinding implements ViewBinding {
  @NonNull
  private final TortaRaDetailView rootView;

  @NonNull
  public final TortaRaDetailView detailView;

  private TortaRaDetailBinding(@NonNull TortaRaDetailView rootView,
      @NonNull TortaRaDetailView detailView) {
    this.rootView = rootView;
    this.detailView = detailView;
  }

  @Override
  @NonNull
  public TortaRaDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static TortaRaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TortaRaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_melvitro_ai_assistant_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TortaRaDetailBinding bind(@NonNull View rootView) {
    // The only failure paths are this null check and the cast below. There is no missing-view
    // error, since nothing is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TortaRaDetailView detailView = (TortaRaDetailView) rootView;

    return new TortaRaDetailBinding((TortaRaDetailView) rootView, detailView);
  }
}
