/*
 * Binds the single text view of the voice record pen layout, using the same inflate-into-parent
 * then look-up-by-ID sequence as the video binding. inflate attaches the layout to the given
 * parent, and bind wraps that parent, throwing with the resource name when the text view is
 * absent.
 */
package beldalio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.beldalio.R;

import androidx.viewbinding.ViewBindings;

public final class VoiceRecordPenViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView voiceRecordPenExtension;

  private VoiceRecordPenViewBinding(@NonNull View rootView,
      @NonNull TextView voiceRecordPenExtension) {
    this.rootView = rootView;
    this.voiceRecordPenExtension = voiceRecordPenExtension;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceRecordPenViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected explicitly because the parent itself becomes the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_quick_record_voice_record_pen_view, parent);
    return bind(parent);
  }

  @NonNull
  public static VoiceRecordPenViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id first lets the code after the block name this ID in the exception when the
      // lookup returns null.
      id = R.id.voiceRecordPenExtensionView;
      TextView voiceRecordPenExtension = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordPenExtension == null) {
        break missingId;
      }

      return new VoiceRecordPenViewBinding(rootView, voiceRecordPenExtension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
