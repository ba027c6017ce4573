/*
 * Binds a layout holding one required RecyclerView for the decoration list. inflate adds the
 * layout into a non-null parent and binds that parent, so getRoot returns the parent. bind finds
 * the list by id and throws a NullPointerException naming the resource when it is absent.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.mediaprocess.R;

import androidx.viewbinding.ViewBindings;

public final class VideoDecorationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under the id rvVideoDecorationList, whose name differs from this field's.
   */
  @NonNull
  public final RecyclerView decorationList;

  private VideoDecorationBinding(@NonNull View rootView,
      @NonNull RecyclerView decorationList) {
    this.rootView = rootView;
    this.decorationList = decorationList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoDecorationBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    missingId: {
      id = R.id.rvVideoDecorationList;
      RecyclerView decorationList = ViewBindings.findChildViewById(rootView, id);
      if (decorationList == null) {
        break missingId;
      }

      return new VideoDecorationBinding(rootView, decorationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VideoDecorationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected before inflating, since parent is both the attach target and the root
    // passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_media_process_view_video_decoration, parent);
    return bind(parent);
  }
}
