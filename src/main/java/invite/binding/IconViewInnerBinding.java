/*
 * Gives typed access to an inner icon view layout: an image, a text label, a ViewStub for a record
 * button, and a WeChatMiniProgramActivityIdView. inflate adds the layout's views to a required
 * parent and binds that parent as root. bind finds the four children in the order iv,
 * recordMainButtonViewStub, tv, weChatMiniProgramActivityIdView and throws on the first one
 * absent, naming its id.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView;

import androidx.viewbinding.ViewBindings;

public final class IconViewInnerBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final WeChatMiniProgramActivityIdView activityIdView;

  @NonNull public final ImageView icon;

  /**
   * Held as the stub itself; nothing here inflates it, so the view it stands for does not exist
   * until a caller inflates the stub.
   */
  @NonNull public final ViewStub recordMainButtonStub;

  @NonNull public final TextView text;

  private IconViewInnerBinding(@NonNull View rootView,
      @NonNull WeChatMiniProgramActivityIdView activityIdView, @NonNull ImageView icon,
      @NonNull ViewStub recordMainButtonStub, @NonNull TextView text) {
    this.rootView = rootView;
    this.activityIdView = activityIdView;
    this.icon = icon;
    this.recordMainButtonStub = recordMainButtonStub;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconViewInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Refused when null because the layout's views are added to parent and bind then searches
    // parent for them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.invite_icon_view_inner, parent);
    return IconViewInnerBinding.bind(parent);
  }

  @NonNull
  public static IconViewInnerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      // The lookup order differs from the field order, so when several children are absent the
      // message reports the first in this sequence, e.g. iv before tv.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recordMainButtonViewStub;
      ViewStub recordMainButtonStub = ViewBindings.findChildViewById(rootView, id);
      if (recordMainButtonStub == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.weChatMiniProgramActivityIdView;
      WeChatMiniProgramActivityIdView activityIdView = ViewBindings.findChildViewById(rootView, id);
      if (activityIdView == null) {
        break missingId;
      }

      // Arguments follow constructor order, which is not the lookup order above.
      return new IconViewInnerBinding(rootView, activityIdView, icon, recordMainButtonStub, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
