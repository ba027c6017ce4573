/*
 * Exposes the seventeen views of the table item layout as typed final fields: spacers, left, right
 * and arrow icon buttons, an info button, a red dot, a tag icon and four text views. inflate
 * attaches the layout to a required parent and passes that parent to bind. bind searches below the
 * given view for every ID, in alphabetical order of the ID names, and constructs the binding only
 * once all are found. The first ID not found ends the search and is named in a
 * NullPointerException.
 */
package uikit.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.uikit.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;
import com.tencent.wemeet.uikit.widget.button.WMInfoButton;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;
import androidx.viewbinding.ViewBindings;

public final class TableItemBinding implements ViewBinding {
  /**
   * The view bind was given; after inflate it is the parent group, and layoutItem is a different
   * view found beneath it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space descSpace;

  @NonNull
  public final WMIconImageButton iconArrow;

  @NonNull
  public final WMInfoButton infoBtn;

  @NonNull
  public final Space infoBtnSpace;

  @NonNull
  public final Space infoSpace;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final Space leftIconSpace;

  @NonNull
  public final WMIconImageButton leftImageIcon;

  @NonNull
  public final Space measureHelper;

  @NonNull
  public final Space mediumSpace;

  @NonNull
  public final CommonRedDotView redDot;

  @NonNull
  public final WMIconImageButton rightImageIcon;

  @NonNull
  public final TagIconWrapperView tagIconView;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHintText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are matched by position and many share a type (five Space, three WMIconImageButton,
   * four TextView), so reordering either this list or the call in bind compiles but wires fields
   * to the wrong views.
   */
  private TableItemBinding(@NonNull View rootView, @NonNull Space descSpace,
      @NonNull WMIconImageButton iconArrow, @NonNull WMInfoButton infoBtn,
      @NonNull Space infoBtnSpace, @NonNull Space infoSpace, @NonNull ConstraintLayout layoutItem,
      @NonNull Space leftIconSpace, @NonNull WMIconImageButton leftImageIcon,
      @NonNull Space measureHelper, @NonNull Space mediumSpace, @NonNull CommonRedDotView redDot,
      @NonNull WMIconImageButton rightImageIcon, @NonNull TagIconWrapperView tagIconView,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDesc, @NonNull TextView tvHintText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.descSpace = descSpace;
    this.iconArrow = iconArrow;
    this.infoBtn = infoBtn;
    this.infoBtnSpace = infoBtnSpace;
    this.infoSpace = infoSpace;
    this.layoutItem = layoutItem;
    this.leftIconSpace = leftIconSpace;
    this.leftImageIcon = leftImageIcon;
    this.measureHelper = measureHelper;
    this.mediumSpace = mediumSpace;
    this.redDot = redDot;
    this.rightImageIcon = rightImageIcon;
    this.tagIconView = tagIconView;
    this.tvContentTitle = tvContentTitle;
    this.tvDesc = tvDesc;
    this.tvHintText = tvHintText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root) {
    // Null is refused despite @Nullable because the layout's views are attached to this group and
    // bind then searches it; with no parent there would be nothing to bind.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null, this overload attaches the inflated views to root; the returned
    // view is discarded.
    inflater.inflate(R.layout.wm_uikit_table_item, root);
    return bind(root);
  }

  @NonNull
  public static TableItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failing check breaks out of this labeled block, skipping the constructor call with id
    // still set to the ID that failed; only falling through all seventeen checks reaches the
    // return.
    missingId: {
      id = R.id.descSpace;
      // The result is cast to the declared type on assignment, so a view carrying this ID but of
      // another class fails with ClassCastException instead of the missing-view message.
      Space descSpace = ViewBindings.findChildViewById(rootView, id);
      if (descSpace == null) {
        break missingId;
      }

      id = R.id.iconArrow;
      WMIconImageButton iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      WMInfoButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.infoBtnSpace;
      Space infoBtnSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoBtnSpace == null) {
        break missingId;
      }

      id = R.id.infoSpace;
      Space infoSpace = ViewBindings.findChildViewById(rootView, id);
      if (infoSpace == null) {
        break missingId;
      }

      id = R.id.layoutItem;
      ConstraintLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.leftIconSpace;
      Space leftIconSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftIconSpace == null) {
        break missingId;
      }

      id = R.id.leftImageIcon;
      WMIconImageButton leftImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftImageIcon == null) {
        break missingId;
      }

      id = R.id.measureHelper;
      Space measureHelper = ViewBindings.findChildViewById(rootView, id);
      if (measureHelper == null) {
        break missingId;
      }

      id = R.id.mediumSpace;
      Space mediumSpace = ViewBindings.findChildViewById(rootView, id);
      if (mediumSpace == null) {
        break missingId;
      }

      // Example: if redDot and tvDesc are both absent, the search stops here, since redDot comes
      // earlier, and the message names redDot only.
      id = R.id.redDot;
      CommonRedDotView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.rightImageIcon;
      WMIconImageButton rightImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightImageIcon == null) {
        break missingId;
      }

      id = R.id.tagIconView;
      TagIconWrapperView tagIconView = ViewBindings.findChildViewById(rootView, id);
      if (tagIconView == null) {
        break missingId;
      }

      id = R.id.tvContentTitle;
      TextView tvContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHintText;
      TextView tvHintText = ViewBindings.findChildViewById(rootView, id);
      if (tvHintText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TableItemBinding(rootView, descSpace, iconArrow, infoBtn, infoBtnSpace,
          infoSpace, layoutItem, leftIconSpace, leftImageIcon, measureHelper, mediumSpace, redDot,
          rightImageIcon, tagIconView, tvContentTitle, tvDesc, tvHintText, tvTitle);
    }
    // getResourceName turns the stored integer ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
