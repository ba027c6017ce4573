package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ItemMeetingTypeSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView hintDescTv;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final CommonRedDotView redDotLimitFreeTv;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final View scheduleMeetingWechatTip;

  @NonNull
  public final HeaderView titleBar;

  @NonNull
  public final TextView tvTypeTitle;

  private ItemMeetingTypeSelectBinding(@NonNull View rootView, @NonNull Button buttonNext, @NonNull TextView desc, @NonNull TextView hintDescTv, @NonNull ImageView ivSelect, @NonNull CommonRedDotView redDotLimitFreeTv, @NonNull RecyclerView rvTypes, @NonNull View scheduleMeetingWechatTip, @NonNull HeaderView titleBar, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.desc = desc;
    this.hintDescTv = hintDescTv;
    this.ivSelect = ivSelect;
    this.redDotLimitFreeTv = redDotLimitFreeTv;
    this.rvTypes = rvTypes;
    this.scheduleMeetingWechatTip = scheduleMeetingWechatTip;
    this.titleBar = titleBar;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meeting_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeetingTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hintDescTv;
      TextView hintDescTv = ViewBindings.findChildViewById(rootView, id);
      if (hintDescTv == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.redDotLimitFreeTv;
      CommonRedDotView redDotLimitFreeTv = ViewBindings.findChildViewById(rootView, id);
      if (redDotLimitFreeTv == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.scheduleMeetingWechatTip;
      View scheduleMeetingWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMeetingWechatTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      HeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTypeTitle;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new ItemMeetingTypeSelectBinding(rootView, buttonNext, desc, hintDescTv, ivSelect, redDotLimitFreeTv, rvTypes, scheduleMeetingWechatTip, titleBar, tvTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
