/*
 * Binds a container to one custom recycler view, found under the ID customPagesLayout. inflate
 * adds the container layout into a given parent and binds that parent, while bind can also be used
 * on an existing tree. Either way, the root is whatever view was searched.
 */
package app.video.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.video.R;
import com.tencent.wemeet.module.video.view.VideosCustomRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class VideosCustomRecyclerBinding implements ViewBinding {
  /**
   * Plain View because inflate binds the caller's parent, whose type is unknown here.
   */
  private final View rootView;

  public final VideosCustomRecyclerView recyclerView;

  private VideosCustomRecyclerBinding(View rootView,
      VideosCustomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static VideosCustomRecyclerBinding bind(View rootView) {
    int id;
    missingId: {
      // The field is named recyclerView but is found under R.id.customPagesLayout, and a missing
      // view is reported with that ID name.
      id = R.id.customPagesLayout;
      VideosCustomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new VideosCustomRecyclerBinding(rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static VideosCustomRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Null is refused because the layout is inflated into the parent and the parent becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and the returned view is ignored; bind(parent)
    // then searches everything under the parent, including any children it held before.
    inflater.inflate(R.layout.video_custom_container, parent);
    return bind(parent);
  }
}
