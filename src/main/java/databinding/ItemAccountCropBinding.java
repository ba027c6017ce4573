package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class ItemAccountCropBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final View frameContainer;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final View itemAccountLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View payTagImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvTitleAndInfo;

  private ItemAccountCropBinding(@NonNull View rootView, @NonNull FrameLayout frame, @NonNull View frameContainer, @NonNull HeaderView header, @NonNull View itemAccountLayout, @NonNull ImageView ivLogo, @NonNull View payTagImg, @NonNull RecyclerView recyclerView, @NonNull CommonRedDotView redDot, @NonNull AppCompatTextView subtitle, @NonNull TextView title, @NonNull TextView tvAccountStatus, @NonNull TextView tvTitleAndInfo) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameContainer = frameContainer;
    this.header = header;
    this.itemAccountLayout = itemAccountLayout;
    this.ivLogo = ivLogo;
    this.payTagImg = payTagImg;
    this.recyclerView = recyclerView;
    this.redDot = redDot;
    this.subtitle = subtitle;
    this.title = title;
    this.tvAccountStatus = tvAccountStatus;
    this.tvTitleAndInfo = tvTitleAndInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_account_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      View frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.itemAccountLayout;
      View itemAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.payTagImg;
      View payTagImg = ViewBindings.findChildViewById(rootView, id);
      if (payTagImg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.redDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvAccountStatus;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleAndInfo;
      TextView tvTitleAndInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAndInfo == null) {
        break missingId;
      }

      return new ItemAccountCropBinding(rootView, frame, frameContainer, header, itemAccountLayout, ivLogo, payTagImg, recyclerView, redDot, subtitle, title, tvAccountStatus, tvTitleAndInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
