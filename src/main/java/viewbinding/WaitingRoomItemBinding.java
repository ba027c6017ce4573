/*
 * Gives typed access to fourteen required children of a row layout, among them two WMBotIconView
 * instances, an avatar, and eight text views. inflate attaches the layout's views into the given
 * parent and binds that parent, which then serves as the root. bind can also be applied directly
 * to a view that already holds the children. The children are looked up in a fixed order, and the
 * first absent one aborts with a NullPointerException naming its resource ID. Field names often
 * drop or change parts of their IDs, so when mapping an error back to a field, check the ID
 * assignments in bind.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.WMBotIconView;
import com.tencent.wemeet.sdk.meeting.AvatarView;

public final class WaitingRoomItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout departmentContainer;

  @NonNull
  public final LinearLayout stateNoneLayout;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final View remarkTipsAnchor;

  @NonNull
  public final WMBotIconView waitingCorpBot;

  @NonNull
  public final WMBotIconView waitingCorpOrgBot;

  @NonNull
  public final TextView waitingCorpSuffixName;

  @NonNull
  public final TextView waitingOrgCorpSuffixName;

  @NonNull
  public final TextView waitingOrgRoomItemName;

  @NonNull
  public final TextView orgRoomItemRemark;

  @NonNull
  public final TextView roomItemAllow;

  @NonNull
  public final AvatarView roomItemAvatar;

  @NonNull
  public final TextView waitingRoomItemName;

  @NonNull
  public final TextView roomItemRemove;

  private WaitingRoomItemBinding(@NonNull View rootView,
      @NonNull FrameLayout departmentContainer, @NonNull LinearLayout stateNoneLayout,
      @NonNull TextView loadingText, @NonNull View remarkTipsAnchor,
      @NonNull WMBotIconView waitingCorpBot, @NonNull WMBotIconView waitingCorpOrgBot,
      @NonNull TextView waitingCorpSuffixName, @NonNull TextView waitingOrgCorpSuffixName,
      @NonNull TextView waitingOrgRoomItemName, @NonNull TextView orgRoomItemRemark,
      @NonNull TextView roomItemAllow, @NonNull AvatarView roomItemAvatar,
      @NonNull TextView waitingRoomItemName, @NonNull TextView roomItemRemove) {
    this.rootView = rootView;
    this.departmentContainer = departmentContainer;
    this.stateNoneLayout = stateNoneLayout;
    this.loadingText = loadingText;
    this.remarkTipsAnchor = remarkTipsAnchor;
    this.waitingCorpBot = waitingCorpBot;
    this.waitingCorpOrgBot = waitingCorpOrgBot;
    this.waitingCorpSuffixName = waitingCorpSuffixName;
    this.waitingOrgCorpSuffixName = waitingOrgCorpSuffixName;
    this.waitingOrgRoomItemName = waitingOrgRoomItemName;
    this.orgRoomItemRemark = orgRoomItemRemark;
    this.roomItemAllow = roomItemAllow;
    this.roomItemAvatar = roomItemAvatar;
    this.waitingRoomItemName = waitingRoomItemName;
    this.roomItemRemove = roomItemRemove;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingRoomItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are added under parent, and the return value is ignored. bind then
    // searches parent, which becomes the binding's root.
    inflater.inflate(R.layout.waiting_room_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WaitingRoomItemBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing child is reported. For example, if only waitingCorpOrgBot is missing,
    // the first five lookups succeed, id is left at R.id.waitingCorpOrgBot, and the remaining
    // eight lookups are never tried.
    missingId: {
      id = R.id.flWeworkDepartmentContainer;
      FrameLayout departmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentContainer == null) {
        break missingId;
      }

      // stateNoneLayout and loadingText are read from IDs with a longer prefix, so an error for
      // either shows the full ID rather than the field name.
      id = R.id.llWaitingRoomStateNone;
      LinearLayout stateNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateNoneLayout == null) {
        break missingId;
      }

      id = R.id.tvWaitingRoomStateLoading;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // remarkTipsAnchor is typed as a plain View, so any view class under that ID passes. The
      // typed lookups instead throw ClassCastException at assignment when the view found has
      // another class, because findChildViewById returns a generic type.
      id = R.id.viewRemarkTipsAnchor;
      View remarkTipsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (remarkTipsAnchor == null) {
        break missingId;
      }

      // waitingCorpBot and waitingCorpOrgBot share the WMBotIconView type. Swapping their IDs
      // would still compile and bind each field to the other view.
      id = R.id.waitingCorpBot;
      WMBotIconView waitingCorpBot = ViewBindings.findChildViewById(rootView, id);
      if (waitingCorpBot == null) {
        break missingId;
      }

      id = R.id.waitingCorpOrgBot;
      WMBotIconView waitingCorpOrgBot = ViewBindings.findChildViewById(rootView, id);
      if (waitingCorpOrgBot == null) {
        break missingId;
      }

      id = R.id.waitingCorpSuffixName;
      TextView waitingCorpSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (waitingCorpSuffixName == null) {
        break missingId;
      }

      id = R.id.waitingOrgCorpSuffixName;
      TextView waitingOrgCorpSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (waitingOrgCorpSuffixName == null) {
        break missingId;
      }

      id = R.id.waitingOrgRoomItemName;
      TextView waitingOrgRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (waitingOrgRoomItemName == null) {
        break missingId;
      }

      // orgRoomItemRemark comes from waitingOrgRoomItemRemark. roomItemAllow, roomItemAvatar and
      // roomItemRemove likewise drop the waiting prefix of their IDs, while waitingRoomItemName
      // keeps it.
      id = R.id.waitingOrgRoomItemRemark;
      TextView orgRoomItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (orgRoomItemRemark == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemAllow;
      TextView roomItemAllow = ViewBindings.findChildViewById(rootView, id);
      if (roomItemAllow == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemAvatar;
      AvatarView roomItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roomItemAvatar == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemName;
      TextView waitingRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (waitingRoomItemName == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemRemove;
      TextView roomItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (roomItemRemove == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Eight of them are TextViews,
      // so placing two of those in the wrong order would compile and silently assign the wrong
      // views to fields.
      return new WaitingRoomItemBinding(rootView, departmentContainer, stateNoneLayout, loadingText,
          remarkTipsAnchor, waitingCorpBot, waitingCorpOrgBot, waitingCorpSuffixName, waitingOrgCorpSuffixName, waitingOrgRoomItemName,
          orgRoomItemRemark, roomItemAllow, roomItemAvatar, waitingRoomItemName, roomItemRemove);
    }
    // The id still holds the failed lookup's ID. getResourceName gives its package:type/entry
    // name, so a missing remove button yields a message ending in id/waitingRoomItemRemove.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
