/*
 * Binds the name badge icons layout to eight typed fields covering its mic animation, nickname and
 * badge views. The inflate overloads inflate it detached, optionally add the root to a parent, and
 * hand that root to bind. bind looks up every required child in a fixed order and throws with the
 * first missing ID's resource name. getRoot returns the inflated root itself, never the parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.R;
import com.tencent.wemeet.components.namebadge.NameBadgeOriginOrderIconsView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import androidx.viewbinding.ViewBindings;

public final class NameBadgeIconsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as MicAnimatorView, so the view under R.id.audioInDeviceIcon must be that class or a
   * subclass.
   */
  @NonNull
  public final MicAnimatorView audioInDeviceIcon;

  @NonNull
  public final View audioInDeviceLayout;

  @NonNull
  public final View iconsBeforeNickname;

  @NonNull
  public final TextView inMeetingNickname;

  @NonNull
  public final NameBadgeOriginOrderIconsView nameBadgeBackground;

  @NonNull
  public final TextView tvCorpSuffixName;

  @NonNull
  public final ImageView tvInMeetingHostIcon;

  @NonNull
  public final TextView tvSimLanguage;

  /**
   * Stores the references without checks. bind passes them in field order.
   */
  private NameBadgeIconsBinding(@NonNull View rootView, @NonNull MicAnimatorView audioInDeviceIcon, @NonNull View audioInDeviceLayout, @NonNull View iconsBeforeNickname, @NonNull TextView inMeetingNickname, @NonNull NameBadgeOriginOrderIconsView nameBadgeBackground, @NonNull TextView tvCorpSuffixName, @NonNull ImageView tvInMeetingHostIcon, @NonNull TextView tvSimLanguage) {
    this.rootView = rootView;
    this.audioInDeviceIcon = audioInDeviceIcon;
    this.audioInDeviceLayout = audioInDeviceLayout;
    this.iconsBeforeNickname = iconsBeforeNickname;
    this.inMeetingNickname = inMeetingNickname;
    this.nameBadgeBackground = nameBadgeBackground;
    this.tvCorpSuffixName = tvCorpSuffixName;
    this.tvInMeetingHostIcon = tvInMeetingHostIcon;
    this.tvSimLanguage = tvSimLanguage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameBadgeIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameBadgeIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. inflate therefore returns the
    // layout's own root rather than parent, and bind searches under that root.
    View root = inflater.inflate(R.layout.name_badge_icons, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameBadgeIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If audioInDeviceIcon and tvSimLanguage were both missing, the
      // break below fires first and only audioInDeviceIcon is reported.
      id = R.id.audioInDeviceIcon;
      MicAnimatorView audioInDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioInDeviceIcon == null) {
        break missingId;
      }

      id = R.id.audioInDeviceLayout;
      View audioInDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioInDeviceLayout == null) {
        break missingId;
      }

      id = R.id.iconsBeforeNickname;
      View iconsBeforeNickname = ViewBindings.findChildViewById(rootView, id);
      if (iconsBeforeNickname == null) {
        break missingId;
      }

      id = R.id.inMeetingNickname;
      TextView inMeetingNickname = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingNickname == null) {
        break missingId;
      }

      id = R.id.nameBadgeBackground;
      NameBadgeOriginOrderIconsView nameBadgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgeBackground == null) {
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

      // Reached only when all eight lookups returned non-null views.
      return new NameBadgeIconsBinding(rootView, audioInDeviceIcon, audioInDeviceLayout, iconsBeforeNickname, inMeetingNickname, nameBadgeBackground, tvCorpSuffixName, tvInMeetingHostIcon, tvSimLanguage);
    }
    // getResourceName yields the ID's package:type/entry name. It throws
    // Resources.NotFoundException instead if the ID is not in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
