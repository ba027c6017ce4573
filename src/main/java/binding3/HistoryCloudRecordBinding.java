/*
 * Binds the two views of the history_cloud_record_view layout. inflate() attaches the layout's
 * views to a required parent and passes that parent to bind(), which looks up the list view and
 * the header by id and builds the binding only if both are present. The parent therefore doubles
 * as the root returned by getRoot().
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.CloudRecordListView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class HistoryCloudRecordBinding implements ViewBinding {
  private final View rootView;

  public final CloudRecordListView cloudRecordView;

  public final HeaderView headView;

  private HistoryCloudRecordBinding(View rootView, CloudRecordListView cloudRecordView,
      HeaderView headView) {
    this.rootView = rootView;
    this.cloudRecordView = cloudRecordView;
    this.headView = headView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static HistoryCloudRecordBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent, so the lookups in bind(parent) also see any views parent already held.
    inflater.inflate(R.layout.history_cloud_record_view, parent);
    return bind(parent);
  }

  public static HistoryCloudRecordBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cloudRecordView;
      CloudRecordListView cloudRecordView = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordView == null) {
        break missingId;
      }

      id = R.id.headView;
      HeaderView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      return new HistoryCloudRecordBinding(rootView, cloudRecordView, headView);
    }
    // Reached only through a break; because of the lookup order, a missing cloudRecordView is the
    // one reported even when headView is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
