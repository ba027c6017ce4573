/*
 * Binds a layout whose root is a DocMeetingInfoView and exposes its one required child, a
 * WMTableItem under R.id.ctDoc. The inflate overloads create the layout detached and can add it to
 * a parent. bind then casts the root and looks up the child, throwing with the ID's resource name
 * if the child is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;
import com.tencent.wemeet.module.docs.view.DocMeetingInfoView;
import com.tencent.wemeet.uikit.widget.table.WMTableItem;
import androidx.viewbinding.ViewBindings;

public final class MeetingDocUiMeetingInfoViewBinding implements ViewBinding {
  @NonNull
  private final DocMeetingInfoView rootView;

  @NonNull
  public final WMTableItem ctDoc;

  private MeetingDocUiMeetingInfoViewBinding(@NonNull DocMeetingInfoView rootView, @NonNull WMTableItem ctDoc) {
    this.rootView = rootView;
    this.ctDoc = ctDoc;
  }

  @Override
  @NonNull
  public DocMeetingInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingDocUiMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeetingDocUiMeetingInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the call
    // returns the inflated root.
    View root = inflater.inflate(R.layout.meeting_doc_ui_meeting_info_view, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingDocUiMeetingInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ctDoc;
      WMTableItem ctDoc = ViewBindings.findChildViewById(rootView, id);
      if (ctDoc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a DocMeetingInfoView.
      return new MeetingDocUiMeetingInfoViewBinding((DocMeetingInfoView) rootView, ctDoc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
