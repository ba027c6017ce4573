/*
 * Binds two required control views, a MeetingHostControlView and a MeetingMemberControlView, from
 * a layout that inflate merges into a caller's parent. That parent becomes the root. bind can also
 * be called directly on a view that already contains both. A missing child ends in a
 * NullPointerException carrying its resource name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.MeetingHostControlView;
import com.tencent.wemeet.module.member.view.MeetingMemberControlView;

public final class WebinarControlContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MeetingHostControlView hostControlView;

  @NonNull
  public final MeetingMemberControlView memberControlView;

  private WebinarControlContainerBinding(@NonNull View rootView,
      @NonNull MeetingHostControlView hostControlView,
      @NonNull MeetingMemberControlView memberControlView) {
    this.rootView = rootView;
    this.hostControlView = hostControlView;
    this.memberControlView = memberControlView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebinarControlContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached under parent and the return value is ignored. The lookup
    // then starts from parent, which getRoot returns.
    inflater.inflate(R.layout.webinar_control_container, parent);
    return bind(parent);
  }

  @NonNull
  public static WebinarControlContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The host view is fetched first, so if both are absent the error names
      // hostControlBtnContainer. The field names differ from these IDs.
      id = R.id.hostControlBtnContainer;
      MeetingHostControlView hostControlView = ViewBindings.findChildViewById(rootView, id);
      if (hostControlView == null) {
        break missingId;
      }

      id = R.id.memberControlBtnContainer;
      MeetingMemberControlView memberControlView = ViewBindings.findChildViewById(rootView, id);
      if (memberControlView == null) {
        break missingId;
      }

      // The two views have different types, so an ID swapped between the lookups would throw
      // ClassCastException at assignment rather than bind the wrong view.
      return new WebinarControlContainerBinding(rootView, hostControlView, memberControlView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
