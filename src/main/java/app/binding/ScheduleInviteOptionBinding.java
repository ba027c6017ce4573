/*
 * Binds an invite option row with an add button, help and new-tip icons, a tag icon wrapper and a
 * members label. inflate places the layout's views directly into the supplied parent and then
 * binds that parent, so the parent serves as root. bind alone can be used on a view that already
 * holds the same children. Every id must be present; otherwise bind throws a NullPointerException
 * for the first id missing in lookup order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class ScheduleInviteOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView addMemberButton;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ImageView newTipIcon;

  @NonNull
  public final TagIconWrapperView tagIcon;

  @NonNull
  public final TextView labelMembers;

  private ScheduleInviteOptionBinding(@NonNull View rootView, @NonNull ImageView addMemberButton,
      @NonNull ImageView helpIcon, @NonNull ImageView newTipIcon, @NonNull TagIconWrapperView tagIcon,
      @NonNull TextView labelMembers) {
    this.rootView = rootView;
    this.addMemberButton = addMemberButton;
    this.helpIcon = helpIcon;
    this.newTipIcon = newTipIcon;
    this.tagIcon = tagIcon;
    this.labelMembers = labelMembers;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleInviteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected because the parent both receives the inflated views and is the view that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a root supplied, this inflate call attaches the result to parent, so its return value
    // is not needed.
    inflater.inflate(com.tencent.wemeet.module.base.R.layout.schedule_invite_option_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScheduleInviteOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.tencent.wemeet.module.base.R.id.btAddMember;
      ImageView addMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (addMemberButton == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivHelp;
      ImageView helpIcon = ViewBindings.findChildViewById(rootView, id);
      if (helpIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.ivNewTip;
      ImageView newTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (newTipIcon == null) {
        break missingId;
      }

      // TagIconWrapperView is matched by id only; the generic lookup casts to this type, so a
      // different class under tagIcon throws ClassCastException here.
      id = com.tencent.wemeet.module.base.R.id.tagIcon;
      TagIconWrapperView tagIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagIcon == null) {
        break missingId;
      }

      id = com.tencent.wemeet.module.base.R.id.tvLabelMembers;
      TextView labelMembers = ViewBindings.findChildViewById(rootView, id);
      if (labelMembers == null) {
        break missingId;
      }

      return new ScheduleInviteOptionBinding(rootView, addMemberButton, helpIcon, newTipIcon, tagIcon,
          labelMembers);
    }
    // Converts the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
