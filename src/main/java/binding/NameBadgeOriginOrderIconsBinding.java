/*
 * Binds the nine views of the name_badge_origin_order_icons layout: mic animation, nickname, corp
 * suffix, host icon, language text and their containers. Unlike the merge-style bindings, the
 * layout is inflated as its own root view. It is attached to a parent only on request and then
 * searched by bind. bind builds the binding only when all nine ids resolve, and otherwise throws
 * naming the first missing one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.tencent.wemeet.components.namebadge.R;

import com.tencent.wemeet.components.namebadge.R;
import com.tencent.wemeet.components.namebadge.NameBadgeItemView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import androidx.viewbinding.ViewBindings;

public final class NameBadgeOriginOrderIconsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MicAnimatorView audioInDeviceIcons;

  @NonNull
  public final View audioInDeviceLayout;

  @NonNull
  public final NameBadgeItemView badgeBackground;

  @NonNull
  public final View iconsAfter;

  @NonNull
  public final TextView inMeetingNickname;

  @NonNull
  public final View memberInfoView;

  @NonNull
  public final TextView tvCorpSuffixName;

  @NonNull
  public final ImageView tvInMeetingHostIcon;

  @NonNull
  public final TextView tvSimLanguage;

  private NameBadgeOriginOrderIconsBinding(@NonNull View rootView, @NonNull MicAnimatorView audioInDeviceIcons, @NonNull View audioInDeviceLayout, @NonNull NameBadgeItemView badgeBackground, @NonNull View iconsAfter, @NonNull TextView inMeetingNickname, @NonNull View memberInfoView, @NonNull TextView tvCorpSuffixName, @NonNull ImageView tvInMeetingHostIcon, @NonNull TextView tvSimLanguage) {
    this.rootView = rootView;
    this.audioInDeviceIcons = audioInDeviceIcons;
    this.audioInDeviceLayout = audioInDeviceLayout;
    this.badgeBackground = badgeBackground;
    this.iconsAfter = iconsAfter;
    this.inMeetingNickname = inMeetingNickname;
    this.memberInfoView = memberInfoView;
    this.tvCorpSuffixName = tvCorpSuffixName;
    this.tvInMeetingHostIcon = tvInMeetingHostIcon;
    this.tvSimLanguage = tvSimLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static NameBadgeOriginOrderIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameBadgeOriginOrderIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params for the root without attaching it
    // yet, so attachment is decided below and inflate always returns the layout's own root.
    View root = inflater.inflate(R.layout.name_badge_origin_order_icons, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through inflate keeps root pointing at the inflated view,
      // which bind needs; with attachToParent true, parent must not be null.
      parent.addView(root);
    }
    // The root here is the layout's top view, so getRoot returns it rather than the parent.
    return bind(root);
  }

  @NonNull
  public static NameBadgeOriginOrderIconsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id still set, so the error names that
    // view. The order starts with audioInDeviceIcons and ends with tvSimLanguage.
    missingId: {
      id = R.id.audioInDeviceIcons;
      MicAnimatorView audioInDeviceIcons = ViewBindings.findChildViewById(rootView, id);
      if (audioInDeviceIcons == null) {
        break missingId;
      }

      id = R.id.audioInDeviceLayout;
      View audioInDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioInDeviceLayout == null) {
        break missingId;
      }

      id = R.id.badgeBackground;
      NameBadgeItemView badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.iconsAfter;
      View iconsAfter = ViewBindings.findChildViewById(rootView, id);
      if (iconsAfter == null) {
        break missingId;
      }

      id = R.id.inMeetingNickname;
      TextView inMeetingNickname = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingNickname == null) {
        break missingId;
      }

      id = R.id.memberInfoView;
      View memberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoView == null) {
        break missingId;
      }

      id = R.id.tvCorpSuffixName;
      TextView tvCorpSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (tvCorpSuffixName == null) {
        break missingId;
      }

      id = R.id.tvInMeetingHostIcon;
      ImageView tvInMeetingHostIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingHostIcon == null) {
        break missingId;
      }

      id = R.id.tvSimLanguage;
      TextView tvSimLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSimLanguage == null) {
        break missingId;
      }

      return new NameBadgeOriginOrderIconsBinding(rootView, audioInDeviceIcons, audioInDeviceLayout, badgeBackground, iconsAfter, inMeetingNickname, memberInfoView, tvCorpSuffixName, tvInMeetingHostIcon, tvSimLanguage);
    }
    // Turns the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
