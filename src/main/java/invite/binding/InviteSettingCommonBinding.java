/*
 * Binds five views of the invite_setting_internal_common layout to typed fields; the layout name
 * differs from the class name. inflate attaches the layout to a parent and binds that parent,
 * while bind works on any view that already contains it. bind looks up the ids in a fixed order,
 * builds the binding only if all are present, and otherwise throws a NullPointerException naming
 * the first missing id. Several of the views are custom classes from shared modules, and bind
 * requires each id to hold a view of exactly the declared class.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.view.InviteOptionViewInternal;
import com.tencent.wemeet.uikit.widget.message.WMMessageEx;

import androidx.viewbinding.ViewBindings;

public final class InviteSettingCommonBinding implements ViewBinding {

  public final HeadIconGroupView hostAvatars;

  /**
   * Declared as a plain View, so any widget class with the id hostKeySettingMask is accepted.
   */
  public final View hostKeySettingMask;
  @NonNull
  private final View rootView;


  @NonNull
  public final WMMessageEx inviteRecordManagerTips;

  @NonNull
  public final WMMessageEx inviteTips;

  @NonNull
  public final InviteOptionViewInternal titleHosts;

  private InviteSettingCommonBinding(@NonNull View rootView,
      @NonNull HeadIconGroupView hostAvatars, @NonNull View hostKeySettingMask,
      @NonNull WMMessageEx inviteRecordManagerTips, @NonNull WMMessageEx inviteTips,
      @NonNull InviteOptionViewInternal titleHosts) {
    this.rootView = rootView;
    this.hostAvatars = hostAvatars;
    this.hostKeySettingMask = hostKeySettingMask;
    this.inviteRecordManagerTips = inviteRecordManagerTips;
    this.inviteTips = inviteTips;
    this.titleHosts = titleHosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSettingCommonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent; parent is then the root that bind searches and
    // getRoot returns.
    inflater.inflate(R.layout.invite_setting_internal_common, parent);
    return bind(parent);
  }

  @NonNull
  public static InviteSettingCommonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hostAvatars;
      HeadIconGroupView hostAvatars = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatars == null) {
        break missingId;
      }

      id = R.id.hostKeySettingMask;
      View hostKeySettingMask = ViewBindings.findChildViewById(rootView, id);
      if (hostKeySettingMask == null) {
        break missingId;
      }

      // The id inviteRecordManagerTips is bound to the field inviteRecordManagerTips. Both
      // inviteRecordManagerTips and inviteTips are WMMessageEx views.
      id = R.id.inviteRecordManagerTips;
      WMMessageEx inviteRecordManagerTips = ViewBindings.findChildViewById(rootView, id);
      if (inviteRecordManagerTips == null) {
        break missingId;
      }

      id = R.id.inviteTips;
      WMMessageEx inviteTips = ViewBindings.findChildViewById(rootView, id);
      if (inviteTips == null) {
        break missingId;
      }

      id = R.id.titleHosts;
      // titleHosts must be an InviteOptionViewInternal; a different class under this id throws a
      // ClassCastException at the assignment.
      InviteOptionViewInternal titleHosts = ViewBindings.findChildViewById(rootView, id);
      if (titleHosts == null) {
        break missingId;
      }

      // The two WMMessageEx arguments sit side by side, so swapping them would compile and bind
      // each tips field to the other's view.
      return new InviteSettingCommonBinding(rootView, hostAvatars, hostKeySettingMask, inviteRecordManagerTips,
          inviteTips, titleHosts);
    }
    // The id still held in the variable id is the first one not found, and its full resource name
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
