/*
 * Binds the voice print record screen, whose root is a VoicePrintRecordView holding a header and
 * two nested sections, finish and recording. Each nested section is bound by its own binding as
 * soon as its view is found, so the whole tree of three bindings is built in one call. A missing
 * id at any level stops the build with an exception naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.VoicePrintRecordView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintRecordBinding implements ViewBinding {
  @NonNull
  private final VoicePrintRecordView rootView;

  @NonNull
  public final VoicePrintFinishBinding finish;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final VoicePrintRecordingBinding recording;

  private VoicePrintRecordBinding(@NonNull VoicePrintRecordView rootView, @NonNull VoicePrintFinishBinding finish, @NonNull HeaderView header, @NonNull VoicePrintRecordingBinding recording) {
    this.rootView = rootView;
    this.finish = finish;
    this.header = header;
    this.recording = recording;
  }

  @Override
  @NonNull
  public VoicePrintRecordView getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment.
   */
  @NonNull
  public static VoicePrintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs;
    // attachToParent true then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.voice_print_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finish;
      View finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }
      // Binding the finish section here means an id missing inside it throws before header and
      // recording are looked up.
      VoicePrintFinishBinding binding_finish = VoicePrintFinishBinding.bind(finish);

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recording;
      View recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }
      // The recording section is bound last, after the header lookup has passed.
      VoicePrintRecordingBinding binding_recording = VoicePrintRecordingBinding.bind(recording);

      // The cast makes the root the custom view type; a layout whose root is another class fails
      // here with a ClassCastException.
      return new VoicePrintRecordBinding((VoicePrintRecordView) rootView, binding_finish, header, binding_recording);
    }
    // id still holds the id of the step that broke out, including the finish or recording section
    // ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
