/*
 * Builds a binding for a DocMeetingInfoView root that must contain a WMTableItem with id ctDoc.
 * bind finds that child or throws, and the binding then holds the root and the item for callers.
 */
package app.docs.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.docs.R;
import com.tencent.wemeet.module.docs.view.DocMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;

import androidx.viewbinding.ViewBindings;

public final class DocMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final DocMeetingInfoView rootView;

  @NonNull
  public final WMTableItem docItem;

  private DocMeetingInfoViewBinding(@NonNull DocMeetingInfoView rootView,
      @NonNull WMTableItem docItem) {
    this.rootView = rootView;
    this.docItem = docItem;
  }

  @Override
  @NonNull
  public DocMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static DocMeetingInfoViewBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view is missing; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.ctDoc;
      // When ctDoc is absent, id still holds R.id.ctDoc, so the exception below names that
      // resource.
      WMTableItem docItem = ViewBindings.findChildViewById(rootView, id);
      if (docItem == null) {
        break missingId;
      }

      // A root that is not a DocMeetingInfoView throws ClassCastException rather than the
      // missing-view error.
      return new DocMeetingInfoViewBinding((DocMeetingInfoView) rootView, docItem);
    }
    // getResourceName returns the package:type/entry form, which makes the message readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
