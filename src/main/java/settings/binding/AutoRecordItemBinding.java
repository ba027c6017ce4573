/*
 * Wraps an AutoRecordItemFragmentView root together with its single LayoutTemplateStub child,
 * which bind finds by id.
 */
package settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.AutoRecordItemFragmentView;
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutTemplateStub;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class AutoRecordItemBinding implements ViewBinding {
  @NonNull
  private final AutoRecordItemFragmentView root;

  /**
   * Holds the stub view exactly as found; bind does not inflate or replace it.
   */
  @NonNull
  public final LayoutTemplateStub stubAutoRecord;

  private AutoRecordItemBinding(@NonNull AutoRecordItemFragmentView rootView,
      @NonNull LayoutTemplateStub stubAutoRecord) {
    this.root = rootView;
    this.stubAutoRecord = stubAutoRecord;
  }

  @Override
  @NonNull
  public AutoRecordItemFragmentView getRoot() {
    return root;
  }

  /**
   * The stub lookup runs first, and the root is cast to AutoRecordItemFragmentView only after it
   * succeeds. A missing stub therefore throws NullPointerException naming R.id.stubAutoRecord,
   * while a root of another class fails with ClassCastException only when the stub exists.
   */
  @NonNull
  public static AutoRecordItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.stubAutoRecord;
      LayoutTemplateStub stubAutoRecord = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (stubAutoRecord == null) {
        break missingId;
      }

      return new AutoRecordItemBinding((AutoRecordItemFragmentView) rootView, stubAutoRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
