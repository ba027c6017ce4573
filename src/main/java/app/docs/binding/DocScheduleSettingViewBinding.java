/*
 * Binds a DocScheduleSettingView root that must contain two children: a WMSettingItem
 * ctAllowUpdateDoc and a WMTableItem ctDoc. bind looks them up one after the other, stops at the
 * first absent one, and either returns a binding holding both or throws an exception naming the
 * missing id.
 */
package app.docs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocScheduleSettingView;
import com.tencent.wemeet.uikit.widget.table.WMSettingItem;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import androidx.viewbinding.ViewBindings;

public final class DocScheduleSettingViewBinding implements ViewBinding {
  @NonNull
  private final DocScheduleSettingView rootView;

  @NonNull
  public final WMSettingItem ctAllowUpdateDoc;

  @NonNull
  public final WMTableItem ctDoc;

  private DocScheduleSettingViewBinding(@NonNull DocScheduleSettingView rootView,
      @NonNull WMSettingItem ctAllowUpdateDoc, @NonNull WMTableItem ctDoc) {
    this.rootView = rootView;
    this.ctAllowUpdateDoc = ctAllowUpdateDoc;
    this.ctDoc = ctDoc;
  }

  @Override
  @NonNull
  public DocScheduleSettingView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocScheduleSettingViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both children are absent, only
      // ctAllowUpdateDoc is named, because the block exits before ctDoc is tried.
      id = R.id.ctAllowUpdateDoc;
      WMSettingItem ctAllowUpdateDoc = ViewBindings.findChildViewById(rootView, id);
      if (ctAllowUpdateDoc == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if ctAllowUpdateDoc is found but ctDoc is not, id
      // is R.id.ctDoc when the block exits.
      id = R.id.ctDoc;
      WMTableItem ctDoc = ViewBindings.findChildViewById(rootView, id);
      if (ctDoc == null) {
        break missingId;
      }

      // Both views are non-null by this point, which matches their @NonNull fields; a root of
      // another type throws ClassCastException.
      return new DocScheduleSettingViewBinding((DocScheduleSettingView) rootView, ctAllowUpdateDoc,
          ctDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
