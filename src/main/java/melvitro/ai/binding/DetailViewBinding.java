/*
 * Binds a detail layout that holds an inner browser view and a vertical indicator view. inflate
 * places the layout inside a required parent and binds that parent as the root, while bind accepts
 * a root built elsewhere. Both paths require the two children and throw with the ID of the first
 * one missing.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantDetailInnerBrowserView;

public final class DetailViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TortaRaAssistantDetailInnerBrowserView browserView;

  /**
   * Typed as a plain View, so a view of any type with ID verticalIndicator is accepted.
   */
  @NonNull
  public final View verticalIndicator;

  private DetailViewBinding(@NonNull View rootView,
      @NonNull TortaRaAssistantDetailInnerBrowserView browserView,
      @NonNull View verticalIndicator) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.verticalIndicator = verticalIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front, since the layout is attached to it and it becomes the
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_melvitro_ai_assistant_detail_view, parent);
    return bind(parent);
  }

  @NonNull
  public static DetailViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is browserView, then verticalIndicator. id keeps the last ID tried, so the
    // exception names the child that failed.
    missingId: {
      id = R.id.browserView;
      TortaRaAssistantDetailInnerBrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.verticalIndicator;
      View verticalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (verticalIndicator == null) {
        break missingId;
      }

      return new DetailViewBinding(rootView, browserView, verticalIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
