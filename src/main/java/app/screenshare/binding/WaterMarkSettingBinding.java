/*
 * Holds typed references to the 23 views of the screen-share watermark settings page: two
 * WMSwitch2 switches, a header, an info button, an upgrade guide, a bubble tip, the note, Single
 * and Multi layouts with their titles and buttons, and several images and texts. inflate attaches
 * the page layout into the given parent and binds against that parent, so getRoot returns the
 * parent. bind resolves every ID in alphabetical order of the ID names and builds the binding only
 * when all are found; the first absent ID is named in a NullPointerException. Several fields are
 * named differently from their IDs, so trace a view to the layout by its ID.
 */
package app.screenshare.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.professional.view.UpgradeGuideView;
import com.tencent.wemeet.module.screenshare.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import androidx.viewbinding.ViewBindings;

public final class WaterMarkSettingBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind is given; it is never itself looked up by
   * ID.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from the ID cbNotesSettingCheckbox; like waterMarkCheckbox it is a WMSwitch2 even though
   * its name says checkbox.
   */
  @NonNull
  public final WMSwitch2 notesSettingCheckbox;

  @NonNull
  public final LinearLayout headerContainer;

  /**
   * Bound from the ID infoBtn.
   */
  @NonNull
  public final WMInfoButton infoButton;

  @NonNull
  public final UpgradeGuideView payGuideTips;

  @NonNull
  public final RelativeLayout rlImageIntro;

  /**
   * Bound from the ID tvNotesSettingTitle.
   */
  @NonNull
  public final TextView notesSettingTitle;

  /**
   * Bound from the ID waterMarkScreenNoteLayout.
   */
  @NonNull
  public final ConstraintLayout waterMarkNoteLayout;

  @NonNull
  public final ImageView waterMarkSettingBgImage;

  /**
   * Bound from the ID waterMarkSettingCheckbox.
   */
  @NonNull
  public final WMSwitch2 waterMarkCheckbox;

  @NonNull
  public final ScrollView waterMarkSettingContent;

  @NonNull
  public final TextView waterMarkSettingDesText;

  @NonNull
  public final HeaderView waterMarkSettingHeader;

  @NonNull
  public final TextView waterMarkSettingImageText;

  @NonNull
  public final TopBubbleView waterMarkSettingMultiBubbleTip;

  @NonNull
  public final TextView waterMarkSettingMultiButton;

  @NonNull
  public final ConstraintLayout waterMarkSettingMultiLayout;

  @NonNull
  public final TextView waterMarkSettingMultiTitle;

  @NonNull
  public final TextView waterMarkSettingSingleButton;

  @NonNull
  public final ConstraintLayout waterMarkSettingSingleLayout;

  @NonNull
  public final TextView waterMarkSettingSingleTitle;

  /**
   * Bound from the ID waterMarkSettingStyleImage, while most other waterMarkSetting fields carry
   * their ID's name unchanged.
   */
  @NonNull
  public final ImageView waterMarkStyleImage;

  @NonNull
  public final TextView waterMarkSettingStyleText;

  @NonNull
  public final TextView waterMarkSettingTitle;

  /**
   * Arguments are positional and many share the TextView or ConstraintLayout type, so swapping two
   * of them in bind still compiles and silently binds a field to the wrong view; the order matches
   * both the field order and the lookup order in bind.
   */
  private WaterMarkSettingBinding(@NonNull View rootView,
      @NonNull WMSwitch2 notesSettingCheckbox, @NonNull LinearLayout headerContainer,
      @NonNull WMInfoButton infoButton, @NonNull UpgradeGuideView payGuideTips,
      @NonNull RelativeLayout rlImageIntro, @NonNull TextView notesSettingTitle,
      @NonNull ConstraintLayout waterMarkNoteLayout,
      @NonNull ImageView waterMarkSettingBgImage, @NonNull WMSwitch2 waterMarkCheckbox,
      @NonNull ScrollView waterMarkSettingContent, @NonNull TextView waterMarkSettingDesText,
      @NonNull HeaderView waterMarkSettingHeader, @NonNull TextView waterMarkSettingImageText,
      @NonNull TopBubbleView waterMarkSettingMultiBubbleTip,
      @NonNull TextView waterMarkSettingMultiButton,
      @NonNull ConstraintLayout waterMarkSettingMultiLayout,
      @NonNull TextView waterMarkSettingMultiTitle,
      @NonNull TextView waterMarkSettingSingleButton,
      @NonNull ConstraintLayout waterMarkSettingSingleLayout,
      @NonNull TextView waterMarkSettingSingleTitle,
      @NonNull ImageView waterMarkStyleImage,
      @NonNull TextView waterMarkSettingStyleText, @NonNull TextView waterMarkSettingTitle) {
    this.rootView = rootView;
    this.notesSettingCheckbox = notesSettingCheckbox;
    this.headerContainer = headerContainer;
    this.infoButton = infoButton;
    this.payGuideTips = payGuideTips;
    this.rlImageIntro = rlImageIntro;
    this.notesSettingTitle = notesSettingTitle;
    this.waterMarkNoteLayout = waterMarkNoteLayout;
    this.waterMarkSettingBgImage = waterMarkSettingBgImage;
    this.waterMarkCheckbox = waterMarkCheckbox;
    this.waterMarkSettingContent = waterMarkSettingContent;
    this.waterMarkSettingDesText = waterMarkSettingDesText;
    this.waterMarkSettingHeader = waterMarkSettingHeader;
    this.waterMarkSettingImageText = waterMarkSettingImageText;
    this.waterMarkSettingMultiBubbleTip = waterMarkSettingMultiBubbleTip;
    this.waterMarkSettingMultiButton = waterMarkSettingMultiButton;
    this.waterMarkSettingMultiLayout = waterMarkSettingMultiLayout;
    this.waterMarkSettingMultiTitle = waterMarkSettingMultiTitle;
    this.waterMarkSettingSingleButton = waterMarkSettingSingleButton;
    this.waterMarkSettingSingleLayout = waterMarkSettingSingleLayout;
    this.waterMarkSettingSingleTitle = waterMarkSettingSingleTitle;
    this.waterMarkStyleImage = waterMarkStyleImage;
    this.waterMarkSettingStyleText = waterMarkSettingStyleText;
    this.waterMarkSettingTitle = waterMarkSettingTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the page's views into parent and returns parent, so bind
    // searches beneath parent for every ID.
    inflater.inflate(R.layout.screen_share_water_mark_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WaterMarkSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the ID of the lookup in progress, so after a break it names the view that
      // was not found; only the first absent view is reported, and a later absent one shows up
      // only once the earlier ones are present.
      id = R.id.cbNotesSettingCheckbox;
      // A view under this ID of another type throws ClassCastException at the cast instead of the
      // missing-view error.
      WMSwitch2 notesSettingCheckbox = (WMSwitch2) ViewBindings.findChildViewById(rootView, id);
      if (notesSettingCheckbox == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      WMInfoButton infoButton = (WMInfoButton) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // Example of the ordering rule: if both payGuideTips and rlImageIntro are absent, the
      // exception names payGuideTips, because it is looked up first.
      id = R.id.payGuideTips;
      UpgradeGuideView payGuideTips = (UpgradeGuideView) ViewBindings.findChildViewById(rootView, id);
      if (payGuideTips == null) {
        break missingId;
      }

      id = R.id.rlImageIntro;
      RelativeLayout rlImageIntro = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlImageIntro == null) {
        break missingId;
      }

      id = R.id.tvNotesSettingTitle;
      TextView notesSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notesSettingTitle == null) {
        break missingId;
      }

      id = R.id.waterMarkScreenNoteLayout;
      ConstraintLayout waterMarkNoteLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkNoteLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingBgImage;
      ImageView waterMarkSettingBgImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingBgImage == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingCheckbox;
      WMSwitch2 waterMarkCheckbox = (WMSwitch2) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkCheckbox == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingContent;
      ScrollView waterMarkSettingContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingContent == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingDesText;
      TextView waterMarkSettingDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingDesText == null) {
        break missingId;
      }

      // HeaderView is a custom type, so a plain view placed under this ID would fail at the cast,
      // not at the null check.
      id = R.id.waterMarkSettingHeader;
      HeaderView waterMarkSettingHeader = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingHeader == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingImageText;
      TextView waterMarkSettingImageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingImageText == null) {
        break missingId;
      }

      // The bubble tip is resolved before the Multi button, layout and title, following the
      // alphabetical ID order rather than any visual order.
      id = R.id.waterMarkSettingMultiBubbleTip;
      TopBubbleView waterMarkSettingMultiBubbleTip = (TopBubbleView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiBubbleTip == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiButton;
      TextView waterMarkSettingMultiButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiButton == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiLayout;
      ConstraintLayout waterMarkSettingMultiLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingMultiTitle;
      TextView waterMarkSettingMultiTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingMultiTitle == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSingleButton;
      TextView waterMarkSettingSingleButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSingleButton == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSingleLayout;
      ConstraintLayout waterMarkSettingSingleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSingleLayout == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingSingleTitle;
      TextView waterMarkSettingSingleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingSingleTitle == null) {
        break missingId;
      }

      // This ID feeds the field waterMarkStyleImage.
      id = R.id.waterMarkSettingStyleImage;
      ImageView waterMarkStyleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkStyleImage == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingStyleText;
      TextView waterMarkSettingStyleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingStyleText == null) {
        break missingId;
      }

      id = R.id.waterMarkSettingTitle;
      TextView waterMarkSettingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (waterMarkSettingTitle == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded, so every field of the returned binding is
      // non-null.
      return new WaterMarkSettingBinding(rootView, notesSettingCheckbox, headerContainer,
          infoButton, payGuideTips, rlImageIntro, notesSettingTitle, waterMarkNoteLayout,
          waterMarkSettingBgImage, waterMarkCheckbox, waterMarkSettingContent,
          waterMarkSettingDesText, waterMarkSettingHeader, waterMarkSettingImageText,
          waterMarkSettingMultiBubbleTip, waterMarkSettingMultiButton, waterMarkSettingMultiLayout,
          waterMarkSettingMultiTitle, waterMarkSettingSingleButton, waterMarkSettingSingleLayout,
          waterMarkSettingSingleTitle, waterMarkStyleImage, waterMarkSettingStyleText,
          waterMarkSettingTitle);
    }
    // Only the break path reaches here; getResourceName gives the package:type/entry form of id,
    // and the unchecked NullPointerException means callers need no catch clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
