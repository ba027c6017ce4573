/*
 * Binds eight views of an invite option row, including a WMIconImageButton and a
 * TagIconWrapperView, to typed fields. inflate inflates the layout into a required parent and
 * binds against that parent, so the parent is the root. bind searches the ids in the order the
 * fields are declared. It throws naming the first id it cannot find, and otherwise builds the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;

import androidx.viewbinding.ViewBindings;

public final class InviteOptionCommonBinding implements ViewBinding {
  private final View rootView;

  public final WMIconImageButton btAddMember;

  /**
   * Bound like the visible views, so a layout without this Space fails bind just as a missing
   * button or text would.
   */
  public final Space descSpace;

  public final ImageView ivHelp;

  public final ImageView ivIcon;

  public final ImageView ivNewTip;

  /**
   * Custom widget type. bind casts the found view to it, so a view of another type under this id
   * throws ClassCastException.
   */
  public final TagIconWrapperView tagIconView;

  public final TextView tvInviteCount;

  public final TextView tvLabelMember;

  private InviteOptionCommonBinding(View rootView, WMIconImageButton btAddMember, Space descSpace,
      ImageView ivHelp, ImageView ivIcon, ImageView ivNewTip, TagIconWrapperView tagIconView,
      TextView tvInviteCount, TextView tvLabelMember) {
    this.rootView = rootView;
    this.btAddMember = btAddMember;
    this.descSpace = descSpace;
    this.ivHelp = ivHelp;
    this.ivIcon = ivIcon;
    this.ivNewTip = ivNewTip;
    this.tagIconView = tagIconView;
    this.tvInviteCount = tvInviteCount;
    this.tvLabelMember = tvLabelMember;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The caller gets no choice about attaching: the layout always goes into parent.
   */
  public static InviteOptionCommonBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, inflate attaches the layout's content and returns parent. bind then
    // searches parent for all eight ids.
    inflater.inflate(R.layout.invite_option_common, parent);
    return bind(parent);
  }

  /**
   * The lookups are not limited to views from this layout. Any view under rootView carrying one of
   * these ids can be found.
   */
  public static InviteOptionCommonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btAddMember;
      // The cast fails with ClassCastException, not the missing-view error, if the view found
      // under this id is not a WMIconImageButton.
      WMIconImageButton btAddMember = (WMIconImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btAddMember == null) {
        break missingId;
      }

      id = R.id.descSpace;
      Space descSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (descSpace == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNewTip;
      ImageView ivNewTip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNewTip == null) {
        break missingId;
      }

      id = R.id.tagIconView;
      TagIconWrapperView tagIconView = (TagIconWrapperView) ViewBindings.findChildViewById(rootView, id);
      if (tagIconView == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvLabelMember;
      TextView tvLabelMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMember == null) {
        break missingId;
      }

      return new InviteOptionCommonBinding(rootView, btAddMember, descSpace, ivHelp, ivIcon, ivNewTip,
          tagIconView, tvInviteCount, tvLabelMember);
    }
    // Example: if btAddMember, descSpace, ivHelp and ivIcon are found but ivNewTip is not, id is
    // R.id.ivNewTip here. The message names it, and tagIconView and the two text views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
