/*
 * View binding for a tips bubble layout inflated into a caller's parent, which becomes the root.
 * The layout has an arrow image, close and icon buttons, a popup LinearLayout and three text
 * views. bind finds the seven children in a fixed order and creates the binding only when each
 * exists. The first absent one aborts with a NullPointerException naming its resource.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.uikit.widget.button.WMIconImageButton;

public final class TipsWithTextActionBubbleBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final WMIconImageButton ivClose;

  @NonNull
  public final WMIconImageButton ivIcon;

  @NonNull
  public final LinearLayout popupLayout;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvKnown;

  private TipsWithTextActionBubbleBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull WMIconImageButton ivClose, @NonNull WMIconImageButton ivIcon,
      @NonNull LinearLayout popupLayout, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvKnown) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.popupLayout = popupLayout;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvKnown = tvKnown;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsWithTextActionBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root without an attach flag adds the inflated views to parent. That is
    // why parent is bound next rather than the inflater's return value.
    inflater.inflate(R.layout.member_tips_with_text_action_bubble, parent);
    return bind(parent);
  }

  @NonNull
  public static TipsWithTextActionBubbleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it still names the missing view. Lookups
    // search rootView's children only.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      WMIconImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      WMIconImageButton ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.popupLayout;
      LinearLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvKnown;
      AppCompatTextView tvKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvKnown == null) {
        break missingId;
      }

      // Reached only when all seven views were found. Keep the constructor arguments in parameter
      // order: the two WMIconImageButtons and the three AppCompatTextViews share types, so a swap
      // would still compile.
      return new TipsWithTextActionBubbleBinding(rootView, ivArrow, ivClose, ivIcon, popupLayout,
          tvAction, tvContent, tvKnown);
    }
    // For example, a layout lacking tvKnown gives "Missing required view with ID: " followed by a
    // name ending in id/tvKnown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
