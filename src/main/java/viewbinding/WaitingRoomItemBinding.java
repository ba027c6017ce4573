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

/**
 * Binding for the waiting room item; fourteen children, all required, found under the view given
 * to bind().
 */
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
  public final WMBotIconView corpBot;

  @NonNull
  public final WMBotIconView orgCorpBot;

  @NonNull
  public final TextView corpSuffixName;

  @NonNull
  public final TextView orgCorpSuffixName;

  @NonNull
  public final TextView orgRoomItemName;

  @NonNull
  public final TextView orgRoomItemRemark;

  @NonNull
  public final TextView roomItemAllow;

  @NonNull
  public final AvatarView roomItemAvatar;

  @NonNull
  public final TextView roomItemName;

  @NonNull
  public final TextView roomItemRemove;

  private WaitingRoomItemBinding(@NonNull View rootView,
      @NonNull FrameLayout departmentContainer, @NonNull LinearLayout stateNoneLayout,
      @NonNull TextView loadingText, @NonNull View remarkTipsAnchor,
      @NonNull WMBotIconView corpBot, @NonNull WMBotIconView orgCorpBot,
      @NonNull TextView corpSuffixName, @NonNull TextView orgCorpSuffixName,
      @NonNull TextView orgRoomItemName, @NonNull TextView orgRoomItemRemark,
      @NonNull TextView roomItemAllow, @NonNull AvatarView roomItemAvatar,
      @NonNull TextView roomItemName, @NonNull TextView roomItemRemove) {
    this.rootView = rootView;
    this.departmentContainer = departmentContainer;
    this.stateNoneLayout = stateNoneLayout;
    this.loadingText = loadingText;
    this.remarkTipsAnchor = remarkTipsAnchor;
    this.corpBot = corpBot;
    this.orgCorpBot = orgCorpBot;
    this.corpSuffixName = corpSuffixName;
    this.orgCorpSuffixName = orgCorpSuffixName;
    this.orgRoomItemName = orgRoomItemName;
    this.orgRoomItemRemark = orgRoomItemRemark;
    this.roomItemAllow = roomItemAllow;
    this.roomItemAvatar = roomItemAvatar;
    this.roomItemName = roomItemName;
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
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are merged into parent, so parent becomes the binding's root and must stay the
    // container these views live in.
    inflater.inflate(R.layout.waiting_room_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WaitingRoomItemBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first miss; reordering them only changes which
    // missing ID gets reported when several are absent.
    int id;
    missingId: {
      id = R.id.flWeworkDepartmentContainer;
      FrameLayout departmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (departmentContainer == null) {
        break missingId;
      }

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

      id = R.id.viewRemarkTipsAnchor;
      View remarkTipsAnchor = ViewBindings.findChildViewById(rootView, id);
      if (remarkTipsAnchor == null) {
        break missingId;
      }

      id = R.id.waitingCorpBot;
      WMBotIconView corpBot = ViewBindings.findChildViewById(rootView, id);
      if (corpBot == null) {
        break missingId;
      }

      id = R.id.waitingCorpOrgBot;
      WMBotIconView orgCorpBot = ViewBindings.findChildViewById(rootView, id);
      if (orgCorpBot == null) {
        break missingId;
      }

      id = R.id.waitingCorpSuffixName;
      TextView corpSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (corpSuffixName == null) {
        break missingId;
      }

      id = R.id.waitingOrgCorpSuffixName;
      TextView orgCorpSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (orgCorpSuffixName == null) {
        break missingId;
      }

      id = R.id.waitingOrgRoomItemName;
      TextView orgRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (orgRoomItemName == null) {
        break missingId;
      }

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
      TextView roomItemName = ViewBindings.findChildViewById(rootView, id);
      if (roomItemName == null) {
        break missingId;
      }

      id = R.id.waitingRoomItemRemove;
      TextView roomItemRemove = ViewBindings.findChildViewById(rootView, id);
      if (roomItemRemove == null) {
        break missingId;
      }

      return new WaitingRoomItemBinding(rootView, departmentContainer, stateNoneLayout, loadingText,
          remarkTipsAnchor, corpBot, orgCorpBot, corpSuffixName, orgCorpSuffixName, orgRoomItemName,
          orgRoomItemRemark, roomItemAllow, roomItemAvatar, roomItemName, roomItemRemove);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
