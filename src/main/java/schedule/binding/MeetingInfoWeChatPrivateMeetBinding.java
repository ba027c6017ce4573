/*
 * Wraps a layout whose root is the private-meeting info view type and performs no child lookups.
 * bind casts the root and stores that same object twice, as the private root and as the public
 * meetView field. Both inflate and any caller that already has the view go through bind.
 */
package schedule.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.schedulemeeting.R;
import com.tencent.wemeet.module.schedulemeeting.view.MeetingInfoWeChatPrivateMeetView;

/**
 * 微信私密会议
 */
public final class MeetingInfoWeChatPrivateMeetBinding implements ViewBinding {
  @NonNull
  private final MeetingInfoWeChatPrivateMeetView rootView;

  @NonNull
  public final MeetingInfoWeChatPrivateMeetView meetView;

  private MeetingInfoWeChatPrivateMeetBinding(
      @NonNull MeetingInfoWeChatPrivateMeetView rootView,
      @NonNull MeetingInfoWeChatPrivateMeetView meetView) {
    this.rootView = rootView;
    this.meetView = meetView;
  }

  @Override
  @NonNull
  public MeetingInfoWeChatPrivateMeetView getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingInfoWeChatPrivateMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added by hand only when asked. That case requires
    // parent to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.wm_schedule_meeting_info_wechat_private_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingInfoWeChatPrivateMeetBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView, before any cast is tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched. If the root is of another view type, this cast throws
    // ClassCastException; otherwise meetView and getRoot return the same object.
    MeetingInfoWeChatPrivateMeetView meetView = (MeetingInfoWeChatPrivateMeetView) rootView;

    return new MeetingInfoWeChatPrivateMeetBinding((MeetingInfoWeChatPrivateMeetView) rootView,
        meetView);
  }
}
