/*
 * Binds the document detail screen, whose layout root is itself a DocDetailView, and exposes no
 * child views. Both inflate overloads build the view from the wm_docs_detail_web_activity layout
 * and pass it to bind, which checks for null and casts it; getRoot returns that same view.
 */
package app.docs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocDetailView;

public final class DocDetailViewBinder implements ViewBinding {
  @NonNull
  private final DocDetailView rootView;

  private DocDetailViewBinder(@NonNull DocDetailView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DocDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocDetailViewBinder inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout's root layout params have nothing to resolve against and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocDetailViewBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent; attaching is done
    // by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_docs_detail_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocDetailViewBinder bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check fails a null root with a named
    // exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new DocDetailViewBinder((DocDetailView) rootView);
  }
}
