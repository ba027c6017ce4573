/*
 * Exposes the six views of the audio preview toolbar layout, which is merged into a
 * caller-supplied parent. inflate merges the layout's views into parent and binds parent, and bind
 * can also be called directly on any view that already contains them. Lookups run in field order
 * and stop at the first missing id. That id's resource name is put into a NullPointerException, so
 * a partial binding is never returned.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.PreviewAudioToolbarMicView;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ToolbarMicTextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the audio preview toolbar layout, merged into its parent.
 */
public final class PreviewAudioToolbarBinding implements ViewBinding {
  /**
   * This is the parent that received the merged views, not a view from the layout itself.
   */
  @NonNull
  private final View rootView;

  /**
   * A custom mic view. bind casts the lookup result, so a view with this id but of another type
   * throws ClassCastException.
   */
  @NonNull
  public final PreviewAudioToolbarMicView btnInMeetingMic;

  @NonNull
  public final ImageView btnInMeetingMicSelectDevice;

  @NonNull
  public final LinearLayout llInMeetingBottomMicNormal;

  @NonNull
  public final LinearLayout llInMeetingBottomMicSelectDevice;

  @NonNull
  public final ToolbarMicTextView textInMeetingAudio;

  @NonNull
  public final TextView tvInMeetingMicSelectDevice;

  private PreviewAudioToolbarBinding(@NonNull View rootView,
      @NonNull PreviewAudioToolbarMicView btnInMeetingMic,
      @NonNull ImageView btnInMeetingMicSelectDevice,
      @NonNull LinearLayout llInMeetingBottomMicNormal,
      @NonNull LinearLayout llInMeetingBottomMicSelectDevice,
      @NonNull ToolbarMicTextView textInMeetingAudio,
      @NonNull TextView tvInMeetingMicSelectDevice) {
    this.rootView = rootView;
    this.btnInMeetingMic = btnInMeetingMic;
    this.btnInMeetingMicSelectDevice = btnInMeetingMicSelectDevice;
    this.llInMeetingBottomMicNormal = llInMeetingBottomMicNormal;
    this.llInMeetingBottomMicSelectDevice = llInMeetingBottomMicSelectDevice;
    this.textInMeetingAudio = textInMeetingAudio;
    this.tvInMeetingMicSelectDevice = tvInMeetingMicSelectDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewAudioToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This guard runs before inflating, because the merged layout has nothing to attach to without
    // a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent immediately, so bind below searches parent for them.
    inflater.inflate(R.layout.wm_audio_preview_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PreviewAudioToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so after a break id is the one that was not
    // found. For example, if the first four views are found and textInMeetingAudio is not, the
    // message names textInMeetingAudio's resource.
    missingId: {
      id = R.id.btnInMeetingMic;
      PreviewAudioToolbarMicView btnInMeetingMic =
          (PreviewAudioToolbarMicView) ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMic == null) {
        break missingId;
      }

      id = R.id.btnInMeetingMicSelectDevice;
      ImageView btnInMeetingMicSelectDevice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnInMeetingMicSelectDevice == null) {
        break missingId;
      }

      id = R.id.llInMeetingBottomMicNormal;
      LinearLayout llInMeetingBottomMicNormal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingBottomMicNormal == null) {
        break missingId;
      }

      id = R.id.llInMeetingBottomMicSelectDevice;
      LinearLayout llInMeetingBottomMicSelectDevice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llInMeetingBottomMicSelectDevice == null) {
        break missingId;
      }

      id = R.id.textInMeetingAudio;
      ToolbarMicTextView textInMeetingAudio = (ToolbarMicTextView) ViewBindings.findChildViewById(rootView, id);
      if (textInMeetingAudio == null) {
        break missingId;
      }

      id = R.id.tvInMeetingMicSelectDevice;
      TextView tvInMeetingMicSelectDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInMeetingMicSelectDevice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new PreviewAudioToolbarBinding(rootView, btnInMeetingMic, btnInMeetingMicSelectDevice,
          llInMeetingBottomMicNormal, llInMeetingBottomMicSelectDevice, textInMeetingAudio,
          tvInMeetingMicSelectDevice);
    }
    // getResourceName turns the numeric id into its full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
