package app.docs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import androidx.viewbinding.ViewBindings;

/**
 * Typed holder for a DocScheduleSettingView layout with required ctAllowUpdateDoc and ctDoc
 * children. Instances are built only through bind.
 */
public final class DocScheduleSettingViewBinding implements ViewBinding {
  @NonNull
  private final DocScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem allowUpdateItem;

  @NonNull
  public final WMTableItem docItem;

  private DocScheduleSettingViewBinding(@NonNull DocScheduleSettingView rootView,
      @NonNull WMSettingItem allowUpdateItem, @NonNull WMTableItem docItem) {
    this.rootView = rootView;
    this.allowUpdateItem = allowUpdateItem;
    this.docItem = docItem;
  }

  @Override
  @NonNull
  public DocScheduleSettingView getRoot() {
    return rootView;
  }

  /**
   * Looks up children in the order written. The first missing one ends the search, and its
   * resource name goes into the exception.
   */
  @NonNull
  public static DocScheduleSettingViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ctAllowUpdateDoc;
      WMSettingItem allowUpdateItem = ViewBindings.findChildViewById(rootView, id);
      if (allowUpdateItem == null) {
        break missingId;
      }

      id = R.id.ctDoc;
      WMTableItem docItem = ViewBindings.findChildViewById(rootView, id);
      if (docItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a DocScheduleSettingView.
      return new DocScheduleSettingViewBinding((DocScheduleSettingView) rootView, allowUpdateItem,
          docItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
