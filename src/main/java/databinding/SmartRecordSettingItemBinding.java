package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.record.view.widget.WmRecordSettingItemWidget;
import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import androidx.viewbinding.ViewBindings;

public final class SmartRecordSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bannerDesc;

  @NonNull
  public final View bannerTagIcon;

  @NonNull
  public final ImageView bannerUpgradeArrow;

  @NonNull
  public final TextView bannerUpgradeBtn;

  @NonNull
  public final LinearLayout bannerUpgradeBtnView;

  @NonNull
  public final LinearLayout bannerView;

  @NonNull
  public final WmRecordSettingItemWidget cloudRecordAudioSetting;

  @NonNull
  public final LinearLayout cloudRecordGroup;

  @NonNull
  public final CommonRedDotView cloudRecordGroupRedDot;

  @NonNull
  public final TextView cloudRecordGroupSubtitle;

  @NonNull
  public final TextView cloudRecordGroupTitle;

  @NonNull
  public final TextView cloudRecordTranscriptDesc;

  @NonNull
  public final WmRecordSettingItemWidget cloudRecordTranscriptSetting;

  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView layoutIcon;

  @NonNull
  public final View multiRecordDivider;

  @NonNull
  public final LinearLayout multiRecordGroup;

  @NonNull
  public final WmRecordSettingItemWidget multiRecordSetting;

  @NonNull
  public final RecyclerView multiRecordSettingSubList;

  @NonNull
  public final NXViewStub recordPermissionSettingStub;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final RecyclerView singleRecordLayoutList;

  @NonNull
  public final WmRecordSettingItemWidget singleRecordSetting;

  @NonNull
  public final LinearLayout smartRecordGroup;

  @NonNull
  public final TextView smartRecordGroupTitle;

  @NonNull
  public final TextView smartRecordPrivacyDesc;

  @NonNull
  public final WmRecordSettingItemWidget smartRecordSetting;

  @NonNull
  public final RecyclerView smartRecordSettingSubList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private SmartRecordSettingItemBinding(@NonNull View rootView, @NonNull TextView bannerDesc, @NonNull View bannerTagIcon, @NonNull ImageView bannerUpgradeArrow, @NonNull TextView bannerUpgradeBtn, @NonNull LinearLayout bannerUpgradeBtnView, @NonNull LinearLayout bannerView, @NonNull WmRecordSettingItemWidget cloudRecordAudioSetting, @NonNull LinearLayout cloudRecordGroup, @NonNull CommonRedDotView cloudRecordGroupRedDot, @NonNull TextView cloudRecordGroupSubtitle, @NonNull TextView cloudRecordGroupTitle, @NonNull TextView cloudRecordTranscriptDesc, @NonNull WmRecordSettingItemWidget cloudRecordTranscriptSetting, @NonNull NestedScrollView contentScrollView, @NonNull HeaderView headerView, @NonNull ImageView layoutIcon, @NonNull View multiRecordDivider, @NonNull LinearLayout multiRecordGroup, @NonNull WmRecordSettingItemWidget multiRecordSetting, @NonNull RecyclerView multiRecordSettingSubList, @NonNull NXViewStub recordPermissionSettingStub, @NonNull ImageView selectedIcon, @NonNull RecyclerView singleRecordLayoutList, @NonNull WmRecordSettingItemWidget singleRecordSetting, @NonNull LinearLayout smartRecordGroup, @NonNull TextView smartRecordGroupTitle, @NonNull TextView smartRecordPrivacyDesc, @NonNull WmRecordSettingItemWidget smartRecordSetting, @NonNull RecyclerView smartRecordSettingSubList, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.bannerDesc = bannerDesc;
    this.bannerTagIcon = bannerTagIcon;
    this.bannerUpgradeArrow = bannerUpgradeArrow;
    this.bannerUpgradeBtn = bannerUpgradeBtn;
    this.bannerUpgradeBtnView = bannerUpgradeBtnView;
    this.bannerView = bannerView;
    this.cloudRecordAudioSetting = cloudRecordAudioSetting;
    this.cloudRecordGroup = cloudRecordGroup;
    this.cloudRecordGroupRedDot = cloudRecordGroupRedDot;
    this.cloudRecordGroupSubtitle = cloudRecordGroupSubtitle;
    this.cloudRecordGroupTitle = cloudRecordGroupTitle;
    this.cloudRecordTranscriptDesc = cloudRecordTranscriptDesc;
    this.cloudRecordTranscriptSetting = cloudRecordTranscriptSetting;
    this.contentScrollView = contentScrollView;
    this.headerView = headerView;
    this.layoutIcon = layoutIcon;
    this.multiRecordDivider = multiRecordDivider;
    this.multiRecordGroup = multiRecordGroup;
    this.multiRecordSetting = multiRecordSetting;
    this.multiRecordSettingSubList = multiRecordSettingSubList;
    this.recordPermissionSettingStub = recordPermissionSettingStub;
    this.selectedIcon = selectedIcon;
    this.singleRecordLayoutList = singleRecordLayoutList;
    this.singleRecordSetting = singleRecordSetting;
    this.smartRecordGroup = smartRecordGroup;
    this.smartRecordGroupTitle = smartRecordGroupTitle;
    this.smartRecordPrivacyDesc = smartRecordPrivacyDesc;
    this.smartRecordSetting = smartRecordSetting;
    this.smartRecordSettingSubList = smartRecordSettingSubList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRecordSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRecordSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.smart_record_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRecordSettingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerDesc;
      TextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerDesc == null) {
        break missingId;
      }

      id = R.id.bannerTagIcon;
      View bannerTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (bannerTagIcon == null) {
        break missingId;
      }

      id = R.id.banner_upgrade_arrow;
      ImageView bannerUpgradeArrow = ViewBindings.findChildViewById(rootView, id);
      if (bannerUpgradeArrow == null) {
        break missingId;
      }

      id = R.id.banner_upgrade_btn;
      TextView bannerUpgradeBtn = ViewBindings.findChildViewById(rootView, id);
      if (bannerUpgradeBtn == null) {
        break missingId;
      }

      id = R.id.banner_upgrade_btn_view;
      LinearLayout bannerUpgradeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (bannerUpgradeBtnView == null) {
        break missingId;
      }

      id = R.id.banner_view;
      LinearLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cloudRecordAudioSetting;
      WmRecordSettingItemWidget cloudRecordAudioSetting = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordAudioSetting == null) {
        break missingId;
      }

      id = R.id.cloudRecordGroup;
      LinearLayout cloudRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordGroup == null) {
        break missingId;
      }

      id = R.id.cloudRecordGroupRedDot;
      CommonRedDotView cloudRecordGroupRedDot = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordGroupRedDot == null) {
        break missingId;
      }

      id = R.id.cloudRecordGroupSubtitle;
      TextView cloudRecordGroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordGroupSubtitle == null) {
        break missingId;
      }

      id = R.id.cloudRecordGroupTitle;
      TextView cloudRecordGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordGroupTitle == null) {
        break missingId;
      }

      id = R.id.cloudRecordTranscriptDesc;
      TextView cloudRecordTranscriptDesc = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordTranscriptDesc == null) {
        break missingId;
      }

      id = R.id.cloudRecordTranscriptSetting;
      WmRecordSettingItemWidget cloudRecordTranscriptSetting = ViewBindings.findChildViewById(rootView, id);
      if (cloudRecordTranscriptSetting == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      ImageView layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.multiRecordDivider;
      View multiRecordDivider = ViewBindings.findChildViewById(rootView, id);
      if (multiRecordDivider == null) {
        break missingId;
      }

      id = R.id.multiRecordGroup;
      LinearLayout multiRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiRecordGroup == null) {
        break missingId;
      }

      id = R.id.multiRecordSetting;
      WmRecordSettingItemWidget multiRecordSetting = ViewBindings.findChildViewById(rootView, id);
      if (multiRecordSetting == null) {
        break missingId;
      }

      id = R.id.multiRecordSettingSubList;
      RecyclerView multiRecordSettingSubList = ViewBindings.findChildViewById(rootView, id);
      if (multiRecordSettingSubList == null) {
        break missingId;
      }

      id = R.id.recordPermissionSettingStub;
      NXViewStub recordPermissionSettingStub = ViewBindings.findChildViewById(rootView, id);
      if (recordPermissionSettingStub == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.singleRecordLayoutList;
      RecyclerView singleRecordLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (singleRecordLayoutList == null) {
        break missingId;
      }

      id = R.id.singleRecordSetting;
      WmRecordSettingItemWidget singleRecordSetting = ViewBindings.findChildViewById(rootView, id);
      if (singleRecordSetting == null) {
        break missingId;
      }

      id = R.id.smartRecordGroup;
      LinearLayout smartRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordGroup == null) {
        break missingId;
      }

      id = R.id.smartRecordGroupTitle;
      TextView smartRecordGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordGroupTitle == null) {
        break missingId;
      }

      id = R.id.smartRecordPrivacyDesc;
      TextView smartRecordPrivacyDesc = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordPrivacyDesc == null) {
        break missingId;
      }

      id = R.id.smartRecordSetting;
      WmRecordSettingItemWidget smartRecordSetting = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordSetting == null) {
        break missingId;
      }

      id = R.id.smartRecordSettingSubList;
      RecyclerView smartRecordSettingSubList = ViewBindings.findChildViewById(rootView, id);
      if (smartRecordSettingSubList == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SmartRecordSettingItemBinding(rootView, bannerDesc, bannerTagIcon, bannerUpgradeArrow, bannerUpgradeBtn, bannerUpgradeBtnView, bannerView, cloudRecordAudioSetting, cloudRecordGroup, cloudRecordGroupRedDot, cloudRecordGroupSubtitle, cloudRecordGroupTitle, cloudRecordTranscriptDesc, cloudRecordTranscriptSetting, contentScrollView, headerView, layoutIcon, multiRecordDivider, multiRecordGroup, multiRecordSetting, multiRecordSettingSubList, recordPermissionSettingStub, selectedIcon, singleRecordLayoutList, singleRecordSetting, smartRecordGroup, smartRecordGroupTitle, smartRecordPrivacyDesc, smartRecordSetting, smartRecordSettingSubList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
