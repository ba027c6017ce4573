/*
 * Wraps the views of the audio_item_view layout in typed fields so an audio participant item can
 * reach its avatar, name texts, host and phone-call icons, speaking ring and badge container
 * without repeated lookups. A caller either hands inflate a parent, which receives the layout's
 * children and becomes the binding root, or hands bind a view that already holds them. bind looks
 * up all sixteen ids in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws a NullPointerException that names the first id that was missing.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.components.namebadge.view.NameBadgeAudioContainerView;
import com.tencent.wemeet.sdk.meeting.SelfAvatarWithoutCorpIconView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.VoiceActivatedBorder;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView;
import androidx.viewbinding.ViewBindings;

public final class AudioItemViewBinding implements ViewBinding {
  /**
   * The view that bind searched and getRoot returns; when built through inflate, it is the
   * caller's parent rather than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VoiceActivatedBorder aiSimView;

  @NonNull
  public final SelfAvatarWithoutCorpIconView audioAvatar;

  /** The same avatar as audioAvatar, under the name the phone-call item uses. */
  @NonNull
  public final SelfAvatarWithoutCorpIconView avatarView;

  @NonNull
  public final View container;

  /**
   * Found by the ivIcon id, while textView is found by textInMeetingAudio, so these two field
   * names do not match their layout ids when tracing them in the XML.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView corpSuffixName;

  @NonNull
  public final ImageView hostIcon;

  @NonNull
  public final View hostIconContainer;

  @NonNull
  public final View inMeetingAudioAvatarPhoneCover;

  @NonNull
  public final TextView inMeetingAudioPhoneCalling;

  @NonNull
  public final ImageView ivPhoneCall;

  @NonNull
  public final View raiseHandIcon;

  @NonNull
  public final View simultaneousIcon;

  @NonNull
  public final MicAnimatorView speakingRing;

  @NonNull
  public final NameBadgeAudioContainerView userInfoView;

  @NonNull
  public final View viewAudioInterrupt;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null; avatarView
   * takes no parameter of its own because it reuses audioAvatar.
   */
  private AudioItemViewBinding(@NonNull View rootView, @NonNull VoiceActivatedBorder aiSimView, @NonNull SelfAvatarWithoutCorpIconView audioAvatar, @NonNull View container, @NonNull ImageView iconView, @NonNull TextView textView, @NonNull TextView corpSuffixName, @NonNull ImageView hostIcon, @NonNull View hostIconContainer, @NonNull View inMeetingAudioAvatarPhoneCover, @NonNull TextView inMeetingAudioPhoneCalling, @NonNull ImageView ivPhoneCall, @NonNull View raiseHandIcon, @NonNull View simultaneousIcon, @NonNull MicAnimatorView speakingRing, @NonNull NameBadgeAudioContainerView userInfoView, @NonNull View viewAudioInterrupt) {
    this.rootView = rootView;
    this.aiSimView = aiSimView;
    this.audioAvatar = audioAvatar;
    this.avatarView = audioAvatar;
    this.container = container;
    this.iconView = iconView;
    this.textView = textView;
    this.corpSuffixName = corpSuffixName;
    this.hostIcon = hostIcon;
    this.hostIconContainer = hostIconContainer;
    this.inMeetingAudioAvatarPhoneCover = inMeetingAudioAvatarPhoneCover;
    this.inMeetingAudioPhoneCalling = inMeetingAudioPhoneCalling;
    this.ivPhoneCall = ivPhoneCall;
    this.raiseHandIcon = raiseHandIcon;
    this.simultaneousIcon = simultaneousIcon;
    this.speakingRing = speakingRing;
    this.userInfoView = userInfoView;
    this.viewAudioInterrupt = viewAudioInterrupt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated views to the non-null parent.
   * bind then searches that parent, so the returned binding's root is the parent itself and not a
   * fresh view.
   */
  @NonNull
  public static AudioItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked explicitly so a null parent fails before inflation with the message "parent",
    // despite the @NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.audio_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static AudioItemViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that failed and the
    // error can name it.
    int id;
    // Any break jumps past the constructor call to the throw below. Lookups run top to bottom, so
    // when several ids are missing only the first is reported. For example, if both aiSimView and
    // speakingRing are absent, the message names aiSimView.
    missingId: {
      id = R.id.aiSimView;
      VoiceActivatedBorder aiSimView = ViewBindings.findChildViewById(rootView, id);
      if (aiSimView == null) {
        break missingId;
      }

      id = R.id.audioAvatar;
      SelfAvatarWithoutCorpIconView audioAvatar = ViewBindings.findChildViewById(rootView, id);
      if (audioAvatar == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textInMeetingAudio;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.corpSuffixName;
      TextView corpSuffixName = ViewBindings.findChildViewById(rootView, id);
      if (corpSuffixName == null) {
        break missingId;
      }

      id = R.id.hostIcon;
      ImageView hostIcon = ViewBindings.findChildViewById(rootView, id);
      if (hostIcon == null) {
        break missingId;
      }

      id = R.id.hostIconContainer;
      View hostIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (hostIconContainer == null) {
        break missingId;
      }

      id = R.id.inMeetingAudioAvatarPhoneCover;
      View inMeetingAudioAvatarPhoneCover = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingAudioAvatarPhoneCover == null) {
        break missingId;
      }

      id = R.id.inMeetingAudioPhoneCalling;
      TextView inMeetingAudioPhoneCalling = ViewBindings.findChildViewById(rootView, id);
      if (inMeetingAudioPhoneCalling == null) {
        break missingId;
      }

      id = R.id.ivPhoneCall;
      ImageView ivPhoneCall = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneCall == null) {
        break missingId;
      }

      id = R.id.raiseHandIcon;
      View raiseHandIcon = ViewBindings.findChildViewById(rootView, id);
      if (raiseHandIcon == null) {
        break missingId;
      }

      id = R.id.simultaneousIcon;
      View simultaneousIcon = ViewBindings.findChildViewById(rootView, id);
      if (simultaneousIcon == null) {
        break missingId;
      }

      id = R.id.speakingRing;
      MicAnimatorView speakingRing = ViewBindings.findChildViewById(rootView, id);
      if (speakingRing == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      NameBadgeAudioContainerView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.viewAudioInterrupt;
      View viewAudioInterrupt = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioInterrupt == null) {
        break missingId;
      }

      return new AudioItemViewBinding(rootView, aiSimView, audioAvatar, container, iconView, textView, corpSuffixName, hostIcon, hostIconContainer, inMeetingAudioAvatarPhoneCover, inMeetingAudioPhoneCalling, ivPhoneCall, raiseHandIcon, simultaneousIcon, speakingRing, userInfoView, viewAudioInterrupt);
    }
    // getResourceName turns the int id into a "package:type/entry" string, giving a message such
    // as "Missing required view with ID: <package>:id/speakingRing"; an id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
