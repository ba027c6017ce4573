package captionbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import androidx.viewbinding.ViewBindings;

public final class CaptionTranscriptionSettingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final View highlightBg;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final WMSwitch2 swLabSetting;

  @NonNull
  public final ImageView tvItemArrow;

  private CaptionTranscriptionSettingBinding(@NonNull View rootView, @NonNull HeaderView headerView, @NonNull View highlightBg, @NonNull RecyclerView rvSettings, @NonNull WMSwitch2 swLabSetting, @NonNull ImageView tvItemArrow) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.highlightBg = highlightBg;
    this.rvSettings = rvSettings;
    this.swLabSetting = swLabSetting;
    this.tvItemArrow = tvItemArrow;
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
    inflater.inflate(R.layout.caption_transcription_setting, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptionTranscriptionSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.swLabSetting;
      WMSwitch2 swLabSetting = ViewBindings.findChildViewById(rootView, id);
      if (swLabSetting == null) {
        break missingId;
      }

      id = R.id.tvItemArrow;
      ImageView tvItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvItemArrow == null) {
        break missingId;
      }

      return new CaptionTranscriptionSettingBinding(rootView, headerView, highlightBg, rvSettings, swLabSetting, tvItemArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
