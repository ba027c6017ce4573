/*
 * Binds the layout_record_status_bar_view layout, which inflate() attaches directly to a required
 * parent. bind() then resolves the cloud recording view and the local record tips view beneath
 * that parent and wraps them. The parent becomes the binding's root, so getRoot() returns the
 * caller's own ViewGroup.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.InMeetingCloudRecordView;
import com.tencent.wemeet.module.record.view.InMeetingRecordTipsView;

import androidx.viewbinding.ViewBindings;

public final class RecordStatusBarBinding implements ViewBinding {
  private final View rootView;

  public final InMeetingCloudRecordView inMeetingCloudRecordView;

  public final InMeetingRecordTipsView inMeetingLocalRecordTipsView;

  private RecordStatusBarBinding(View rootView,
      InMeetingCloudRecordView inMeetingCloudRecordView,
      InMeetingRecordTipsView inMeetingLocalRecordTipsView) {
    this.rootView = rootView;
    this.inMeetingCloudRecordView = inMeetingCloudRecordView;
    this.inMeetingLocalRecordTipsView = inMeetingLocalRecordTipsView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent fails at once, before inflation, with the message "parent".
   */
  public static RecordStatusBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching happens here, before bind(), so if a lookup then fails the inflated views remain
    // inside parent.
    inflater.inflate(R.layout.layout_record_status_bar_view, parent);
    return bind(parent);
  }

  public static RecordStatusBarBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.inMeetingCloudRecordView;
      InMeetingCloudRecordView inMeetingCloudRecordView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingCloudRecordView == null) {
        break missingId;
      }

      id = R.id.inMeetingLocalRecordTipsView;
      InMeetingRecordTipsView inMeetingLocalRecordTipsView = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingLocalRecordTipsView == null) {
        break missingId;
      }

      // Both entries have custom view types; a view with the right id but another class throws
      // ClassCastException at its assignment instead of reaching this line.
      return new RecordStatusBarBinding(rootView, inMeetingCloudRecordView, inMeetingLocalRecordTipsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
