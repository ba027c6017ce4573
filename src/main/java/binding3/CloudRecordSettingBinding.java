/*
 * Gives typed, final references to the views of the cloud_record_setting_view layout so callers
 * need no lookups of their own. Construction runs one way: inflate() puts the layout's views into
 * a caller-supplied parent and hands that parent to bind(). bind() looks up 28 ids in a fixed
 * order and calls the private constructor only when every lookup succeeds; the constructor just
 * stores the references. A missing view never yields a partial binding, because bind() throws
 * instead, and all fields are final and set once.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.module.record.view.widget.WmRecordSettingItemWidget;
import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class CloudRecordSettingBinding implements ViewBinding {
  /**
   * When the binding is created through inflate(), this is the caller's parent rather than a view
   * built from the layout, because the layout's views are added into parent and bind() is then
   * given parent.
   */
  private final View rootView;

  public final TextView bannerDesc;

  public final TagIconWrapperView bannerTagIcon;

  public final ImageView bannerUpgradeArrow;

  public final TextView bannerUpgradeBtn;

  public final LinearLayout bannerUpgradeBtnView;

  public final LinearLayout bannerView;

  public final WmRecordSettingItemWidget cloudRecordAudioSetting;

  public final LinearLayout cloudRecordGroup;

  public final CommonRedDotView cloudRecordGroupRedDot;

  public final TextView cloudRecordGroupSubtitle;

  public final TextView cloudRecordGroupTitle;

  public final TextView cloudRecordTranscriptDesc;

  public final WmRecordSettingItemWidget cloudRecordTranscriptSetting;

  public final NestedScrollView contentScrollView;

  public final HeaderView headerView;

  public final View multiRecordDivider;

  public final LinearLayout multiRecordGroup;

  public final WmRecordSettingItemWidget multiRecordSetting;

  public final RecyclerView multiRecordSettingSubList;

  public final NXViewStub recordPermissionSettingStub;

  public final LinearLayout singleRecordGroup;

  public final RecyclerView singleRecordLayoutList;

  public final WmRecordSettingItemWidget singleRecordSetting;

  public final LinearLayout smartRecordGroup;

  public final TextView smartRecordGroupTitle;

  public final TextView smartRecordPrivacyDesc;

  public final WmRecordSettingItemWidget smartRecordSetting;

  public final RecyclerView smartRecordSettingSubList;

  /**
   * Only stores references that are already checked; being private, every instance comes from
   * bind(), where each argument has been found non-null.
   */
  private CloudRecordSettingBinding(View rootView, TextView bannerDesc,
      TagIconWrapperView bannerTagIcon, ImageView bannerUpgradeArrow, TextView bannerUpgradeBtn,
      LinearLayout bannerUpgradeBtnView, LinearLayout bannerView,
      WmRecordSettingItemWidget cloudRecordAudioSetting, LinearLayout cloudRecordGroup,
      CommonRedDotView cloudRecordGroupRedDot, TextView cloudRecordGroupSubtitle,
      TextView cloudRecordGroupTitle, TextView cloudRecordTranscriptDesc,
      WmRecordSettingItemWidget cloudRecordTranscriptSetting, NestedScrollView contentScrollView,
      HeaderView headerView, View multiRecordDivider, LinearLayout multiRecordGroup,
      WmRecordSettingItemWidget multiRecordSetting, RecyclerView multiRecordSettingSubList,
      NXViewStub recordPermissionSettingStub, LinearLayout singleRecordGroup,
      RecyclerView singleRecordLayoutList, WmRecordSettingItemWidget singleRecordSetting,
      LinearLayout smartRecordGroup, TextView smartRecordGroupTitle,
      TextView smartRecordPrivacyDesc, WmRecordSettingItemWidget smartRecordSetting,
      RecyclerView smartRecordSettingSubList) {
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
    this.multiRecordDivider = multiRecordDivider;
    this.multiRecordGroup = multiRecordGroup;
    this.multiRecordSetting = multiRecordSetting;
    this.multiRecordSettingSubList = multiRecordSettingSubList;
    this.recordPermissionSettingStub = recordPermissionSettingStub;
    this.singleRecordGroup = singleRecordGroup;
    this.singleRecordLayoutList = singleRecordLayoutList;
    this.singleRecordSetting = singleRecordSetting;
    this.smartRecordGroup = smartRecordGroup;
    this.smartRecordGroupTitle = smartRecordGroupTitle;
    this.smartRecordPrivacyDesc = smartRecordPrivacyDesc;
    this.smartRecordSetting = smartRecordSetting;
    this.smartRecordSettingSubList = smartRecordSettingSubList;
  }

  /**
   * Returns the view bind() was given; after inflate() that is the parent, so it may also hold
   * children that are not part of this layout.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the inflated views are attached directly into it and parent is
   * then what bind() searches; a null parent fails at once with a NullPointerException whose
   * message is "parent", before anything is inflated.
   */
  public static CloudRecordSettingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate with a non-null root attaches the inflated views to
    // that root; its return value is ignored because the lookups run against parent anyway.
    inflater.inflate(R.layout.cloud_record_setting_view, parent);
    // bind(parent) searches all of parent's descendants, so if parent already holds another view
    // with one of these ids, the first match in child order is the one bound.
    return bind(parent);
  }

  /**
   * Accepts any root whose descendants carry all 28 ids. Each lookup is checked right after it is
   * made and the first null ends the search, so a root missing several views reports only the
   * earliest one in this order. For example, with both banner_view and headerView absent,
   * banner_view is the one named.
   */
  public static CloudRecordSettingBinding bind(View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The labeled block acts as a forward jump: a break skips the return at its end and lands on
    // the error code below, while id still holds the id that failed. Example: if bannerDesc is
    // found but bannerTagIcon is not, id equals R.id.bannerTagIcon when control leaves the block.
    missingId: {
      id = R.id.bannerDesc;
      // ViewBindings.findChildViewById searches the root's children and their descendants but not
      // the root itself. Its generic result is cast to the declared type at this assignment, so a
      // view with the right id but an incompatible class throws ClassCastException instead of
      // breaking out.
      TextView bannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (bannerDesc == null) {
        break missingId;
      }

      id = R.id.bannerTagIcon;
      TagIconWrapperView bannerTagIcon = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.multiRecordDivider;
      // Declared as a plain View, so a view of any class under this id satisfies the lookup; only
      // its presence is checked.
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
      // Required like every other entry: if no view with this id sits below the root when bind()
      // runs, the whole binding fails.
      NXViewStub recordPermissionSettingStub = ViewBindings.findChildViewById(rootView, id);
      if (recordPermissionSettingStub == null) {
        break missingId;
      }

      id = R.id.singleRecordGroup;
      LinearLayout singleRecordGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleRecordGroup == null) {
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

      // Reached only when all 28 locals are non-null. The argument order must match the
      // constructor's parameter order, since neighbours such as cloudRecordGroupSubtitle and
      // cloudRecordGroupTitle share a type and a swap would still compile.
      return new CloudRecordSettingBinding(rootView, bannerDesc, bannerTagIcon, bannerUpgradeArrow,
          bannerUpgradeBtn, bannerUpgradeBtnView, bannerView, cloudRecordAudioSetting,
          cloudRecordGroup, cloudRecordGroupRedDot, cloudRecordGroupSubtitle, cloudRecordGroupTitle,
          cloudRecordTranscriptDesc, cloudRecordTranscriptSetting, contentScrollView, headerView,
          multiRecordDivider, multiRecordGroup, multiRecordSetting, multiRecordSettingSubList,
          recordPermissionSettingStub, singleRecordGroup, singleRecordLayoutList,
          singleRecordSetting, smartRecordGroup, smartRecordGroupTitle, smartRecordPrivacyDesc,
          smartRecordSetting, smartRecordSettingSubList);
    }
    // getResourceName gives the full package:type/entry form, so for the bannerTagIcon example the
    // message ends in ":id/bannerTagIcon". It throws Resources.NotFoundException if id itself is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
