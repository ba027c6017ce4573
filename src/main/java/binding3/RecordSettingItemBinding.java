/*
 * Binds the record setting item layout to typed fields for its switch, lock and tip icons, red
 * dot, tag icon, subtitle, title and title shadow. bind resolves all nine children by ID in a
 * fixed order and builds the binding only when each is found. Otherwise it throws a
 * NullPointerException naming the first missing ID. inflate attaches the layout into a given
 * parent and binds that parent, so the parent serves as root.
 */
package binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.record.R;
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;
import androidx.viewbinding.ViewBindings;

public final class RecordSettingItemBinding implements ViewBinding {
  /**
   * Plain View, since after inflate it is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as WMSwitch2, so the btnSwitch view in the layout must be of that type.
   */
  @NonNull
  public final WMSwitch2 btnSwitch;

  /**
   * A Space from endSpace, kept as a required child so bind fails if the layout drops it.
   */
  @NonNull
  public final Space endSpace;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final TagIconWrapperView tagIconView;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Bound from tvTitle, unlike the other text fields, which keep their ID names.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitleShadow;

  private RecordSettingItemBinding(@NonNull View rootView, @NonNull WMSwitch2 btnSwitch,
      @NonNull Space endSpace, @NonNull ImageView ivLock, @NonNull ImageView ivTips,
      @NonNull CommonRedDotView redDot, @NonNull TagIconWrapperView tagIconView,
      @NonNull TextView tvSubTitle, @NonNull TextView title, @NonNull TextView tvTitleShadow) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.endSpace = endSpace;
    this.ivLock = ivLock;
    this.ivTips = ivTips;
    this.redDot = redDot;
    this.tagIconView = tagIconView;
    this.tvSubTitle = tvSubTitle;
    this.title = title;
    this.tvTitleShadow = tvTitleShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSettingItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it identifies the child that was not found.
    int id;
    missingId: {
      id = R.id.btnSwitch;
      WMSwitch2 btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.endSpace;
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.redDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tagIconView;
      TagIconWrapperView tagIconView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // If tvTitle is missing, the throw names tvTitle and tvTitleShadow is never looked up.
      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTitleShadow;
      TextView tvTitleShadow = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleShadow == null) {
        break missingId;
      }

      return new RecordSettingItemBinding(rootView, btnSwitch, endSpace, ivLock, ivTips, redDot,
          tagIconView, tvSubTitle, title, tvTitleShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecordSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the @NonNull annotation does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent. The following bind searches parent, so both calls
    // must use the same container.
    inflater.inflate(R.layout.wm_record_setting_item_widget, parent);
    return RecordSettingItemBinding.bind(parent);
  }
}
