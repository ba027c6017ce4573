/*
 * Binds a list layout holding a RecyclerView and a SwipeRefreshLayout, either to an existing root
 * through bind or by inflating into a parent through inflate. bind resolves both children by ID
 * and throws a NullPointerException naming the first one that is missing.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import androidx.viewbinding.ViewBindings;

public final class CloudRecordListBinding implements ViewBinding {
  /**
   * Typed as plain View because the root may be the caller's parent container rather than a view
   * of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView cloudRecordRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshContainer;

  private CloudRecordListBinding(@NonNull View rootView,
      @NonNull RecyclerView cloudRecordRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshContainer) {
    this.rootView = rootView;
    this.cloudRecordRecyclerView = cloudRecordRecyclerView;
    this.swipeRefreshContainer = swipeRefreshContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudRecordListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cloudRecordRecyclerView;
      RecyclerView cloudRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshContainer;
      SwipeRefreshLayout swipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshContainer == null) {
        break missingId;
      }

      return new CloudRecordListBinding(rootView, cloudRecordRecyclerView, swipeRefreshContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CloudRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite @NonNull, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent adds the layout's views to parent. bind is then run on
    // parent itself, so parent becomes the binding's root.
    inflater.inflate(R.layout.wm_record_cloud_record_list_items, parent);
    return CloudRecordListBinding.bind(parent);
  }
}
