/*
 * Binds the documents list screen, whose layout root is itself a DocsListView, with no child
 * fields. The inflate overloads inflate wm_docs_list_web_activity and pass the result to bind,
 * which checks for null and casts it.
 */
package app.docs.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocsListView;

public final class DocsListViewBinder implements ViewBinding {
  @NonNull
  private final DocsListView rootView;

  private DocsListViewBinder(@NonNull DocsListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DocsListView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocsListViewBinder inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout params are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocsListViewBinder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching is done by hand below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.wm_docs_list_web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocsListViewBinder bind(@NonNull View rootView) {
    // Annotations are not checked at runtime, so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DocsListView.
    return new DocsListViewBinder((DocsListView) rootView);
  }
}
