/*
 * Holds the two child views of the caption and transcription settings layout, a header and a
 * settings list, found by id under one root. inflate adds the layout straight into the given
 * parent and then binds the parent itself, so the parent becomes the root. bind looks up each
 * required child and fails with the resource name of the first one missing.
 */
package captionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class CaptionTranscriptionSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RecyclerView rvSettings;

  private CaptionTranscriptionSettingBinding(@NonNull View rootView, @NonNull HeaderView headerView, @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptionTranscriptionSettingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_caption_transcription_setting_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptionTranscriptionSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that comes back null breaks out of this block with id still holding that id, so
    // the error after it names exactly the first missing view.
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      return new CaptionTranscriptionSettingBinding(rootView, headerView, rvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
