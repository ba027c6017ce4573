/*
 * Binds the selected-device layout, which holds a title, a content text, a RecyclerView and a
 * confirm text. It binds either to an existing root through bind or by inflating into a parent
 * through inflate. bind resolves the four children by ID in order and throws a
 * NullPointerException naming the first missing one.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import androidx.viewbinding.ViewBindings;

public final class RecordSelectedDeviceBinding implements ViewBinding {
  /**
   * Plain View, since inflate hands over the parent container as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView recordContent;

  /**
   * A RecyclerView despite the name, bound from recordSelectedLayout.
   */
  @NonNull
  public final RecyclerView selectedLayout;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView tvConfirm;

  private RecordSelectedDeviceBinding(@NonNull View rootView, @NonNull TextView recordContent,
      @NonNull RecyclerView selectedLayout, @NonNull TextView recordTitle,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.recordContent = recordContent;
    this.selectedLayout = selectedLayout;
    this.recordTitle = recordTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSelectedDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recordContent;
      TextView recordContent = ViewBindings.findChildViewById(rootView, id);
      if (recordContent == null) {
        break missingId;
      }

      id = R.id.recordSelectedLayout;
      RecyclerView selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      TextView recordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is passed uncast, so any View type is accepted as root.
      return new RecordSelectedDeviceBinding(rootView, recordContent, selectedLayout,
          recordTitle, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecordSelectedDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Run-time null check, because @NonNull alone does not stop a null argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent attaches the inflated views to it. bind then searches parent, which becomes
    // the binding's root.
    inflater.inflate(R.layout.wm_record_selected_device, parent);
    return RecordSelectedDeviceBinding.bind(parent);
  }
}
