/*
 * Binds the virtual background preview screen: a header view, a PreviewRoundLayout, a GL video
 * view, an avatar view, a name label, a name badge preview container, a meeting preview checkbox
 * with its layout and label, and two join buttons. inflate attaches the screen's views to a
 * non-null parent and binds that parent, so getRoot returns the parent. bind looks up each
 * required id in a fixed order and leaves the labeled block at the first one it cannot find,
 * throwing a NullPointerException that names that id's resource. The constructor runs only when
 * every lookup succeeds.
 */
package mediaprocess.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.view.NameBadgePreviewContainerView;
import com.tencent.wemeet.module.mediaprocess.R;
import com.tencent.wemeet.module.mediaprocess.view.PreviewRoundLayout;
import com.tencent.wemeet.sdk.account.view.CommonProgressButton;
import com.tencent.wemeet.sdk.meeting.SelfAvatarView;
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView;
import com.tencent.xcast.GLSingleVideoView;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for the virtual background preview screen with thirteen required views. The field names
 * differ from the ids: btAiSetting comes from btAiSetting and nameText from ivInMeetingAudioItemName.
 */
public final class VirtualBackgroundPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btAiSetting;

  /**
   * Bound from btnJoinOffVideo; joinOnVideoButton below comes from btnJoinOnVideo, and both are
   * CommonProgressButton views.
   */
  @NonNull
  public final CommonProgressButton joinOffVideoButton;

  @NonNull
  public final CommonProgressButton joinOnVideoButton;

  /**
   * Bound from cbMeetingPreview; checkBoxLayout and meetingPreviewText come from layoutCheckBox
   * and tvMeetingPreview.
   */
  @NonNull
  public final CheckBox checkBox;

  /**
   * Bound from clPreviewView as a PreviewRoundLayout.
   */
  @NonNull
  public final PreviewRoundLayout previewLayout;

  /**
   * Found under glVbgPreview; it is the same view class that the name badge setting video binding
   * exposes under nameBadgeSettingVideoView.
   */
  @NonNull
  public final GLSingleVideoView videoView;

  @NonNull
  public final WmWhiteHeaderView headerView;

  @NonNull
  public final SelfAvatarView avatarView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Bound from layoutMeetingPreview as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout meetingPreviewLayout;

  @NonNull
  public final NameBadgePreviewContainerView nameBadgePreviewContainerView;

  @NonNull
  public final TextView meetingPreviewText;

  /**
   * The constructor is private, so instances come only from bind, where every argument has already
   * been checked to be non-null.
   */
  private VirtualBackgroundPreviewBinding(@NonNull View rootView, @NonNull ImageView btAiSetting,
      @NonNull CommonProgressButton joinOffVideoButton,
      @NonNull CommonProgressButton joinOnVideoButton, @NonNull CheckBox checkBox,
      @NonNull PreviewRoundLayout previewLayout, @NonNull GLSingleVideoView videoView,
      @NonNull WmWhiteHeaderView headerView, @NonNull SelfAvatarView avatarView,
      @NonNull TextView nameText, @NonNull LinearLayout checkBoxLayout,
      @NonNull RelativeLayout meetingPreviewLayout,
      @NonNull NameBadgePreviewContainerView nameBadgePreviewContainerView,
      @NonNull TextView meetingPreviewText) {
    this.rootView = rootView;
    this.btAiSetting = btAiSetting;
    this.joinOffVideoButton = joinOffVideoButton;
    this.joinOnVideoButton = joinOnVideoButton;
    this.checkBox = checkBox;
    this.previewLayout = previewLayout;
    this.videoView = videoView;
    this.headerView = headerView;
    this.avatarView = avatarView;
    this.nameText = nameText;
    this.checkBoxLayout = checkBoxLayout;
    this.meetingPreviewLayout = meetingPreviewLayout;
    this.nameBadgePreviewContainerView = nameBadgePreviewContainerView;
    this.meetingPreviewText = meetingPreviewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view passed to bind; after inflate, that is the parent container, not a view
    // created by the inflater.
    return rootView;
  }

  @NonNull
  public static VirtualBackgroundPreviewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found when the block is left early
    int id;
    // Ids are checked in ASCII order of their names, from btAiSetting through tvMeetingPreview,
    // and the constructor arguments follow the same order.
    missingId: {
      // The id btAiSetting is bound to the field btAiSetting as an ImageView.
      id = R.id.btAiSetting;
      ImageView btAiSetting = ViewBindings.findChildViewById(rootView, id);
      if (btAiSetting == null) {
        break missingId;
      }

      id = R.id.btnJoinOffVideo;
      CommonProgressButton joinOffVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (joinOffVideoButton == null) {
        break missingId;
      }

      id = R.id.btnJoinOnVideo;
      CommonProgressButton joinOnVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (joinOnVideoButton == null) {
        break missingId;
      }

      id = R.id.cbMeetingPreview;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.clPreviewView;
      PreviewRoundLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.glVbgPreview;
      GLSingleVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This is the seventh of thirteen lookups. If this id and any later id are both missing, the
      // exception names headerView, because the first failure ends the search.
      id = R.id.headerView;
      WmWhiteHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SelfAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivInMeetingAudioItemName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.layoutCheckBox;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.layoutMeetingPreview;
      RelativeLayout meetingPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (meetingPreviewLayout == null) {
        break missingId;
      }

      // This is one of three fields, together with btAiSetting and headerView, whose name equals
      // its id.
      id = R.id.nameBadgePreviewContainerView;
      NameBadgePreviewContainerView nameBadgePreviewContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nameBadgePreviewContainerView == null) {
        break missingId;
      }

      id = R.id.tvMeetingPreview;
      TextView meetingPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (meetingPreviewText == null) {
        break missingId;
      }

      return new VirtualBackgroundPreviewBinding(rootView, btAiSetting, joinOffVideoButton, joinOnVideoButton,
          checkBox, previewLayout, videoView, headerView, avatarView, nameText, checkBoxLayout,
          meetingPreviewLayout, nameBadgePreviewContainerView, meetingPreviewText);
    }
    // getResourceName turns the failing id into its package:type/entry name, which is appended to
    // the message text. If id is not a known resource, getResourceName itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VirtualBackgroundPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent without removing the children parent already
    // has, and bind then searches the whole parent for the thirteen ids.
    inflater.inflate(R.layout.wm_media_process_virtual_background_preview, parent);
    return bind(parent);
  }
}
