/*
 * Binds a page indicator that pairs a dot-style indicator view with a text-style one, each a
 * custom widget type. inflate merges the page_indicator layout into a required parent and binds
 * against it, so both views are found under the caller's ViewGroup and the binding is rooted
 * there. bind looks up pageDotView before pageTextView and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorTextView;

import androidx.viewbinding.ViewBindings;

public final class PageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicatorDotView pageDotView;

  @NonNull
  public final PageIndicatorTextView pageTextView;

  private PageIndicatorBinding(@NonNull View rootView, @NonNull PageIndicatorDotView pageDotView,
      @NonNull PageIndicatorTextView pageTextView) {
    this.rootView = rootView;
    this.pageDotView = pageDotView;
    this.pageTextView = pageTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the views join parent directly, calling inflate twice on the same parent adds a
    // second pair of views with the same ids.
    inflater.inflate(R.layout.page_indicator, parent);
    return bind(parent);
  }

  @NonNull
  public static PageIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      id = R.id.pageDotView;
      // The result is assigned to PageIndicatorDotView, so a view with this id of another class
      // throws ClassCastException here instead of reaching the null check.
      PageIndicatorDotView pageDotView = ViewBindings.findChildViewById(rootView, id);
      if (pageDotView == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      PageIndicatorTextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      return new PageIndicatorBinding(rootView, pageDotView, pageTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
