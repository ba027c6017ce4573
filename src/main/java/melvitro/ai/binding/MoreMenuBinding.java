/*
 * Binds a popup menu layout with delete and refresh entries, a more entry, and a font-size section
 * with a title, a divider and a step slider, all typed and non-null. Both inflate overloads
 * inflate the menu layout and pass the new root to bind, which looks up all twelve children in a
 * fixed order and casts the root to LinearLayout. Several field names differ from their resource
 * ids, so when a layout id is renamed the matching R.id reference in bind must change with it.
 */
package melvitro.ai.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaFontStepSlider;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is set by the private constructor from bind, so the twelve views plus the root are
 * all found or none are.
 */
public final class MoreMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteMenuIcon;

  @NonNull
  public final TextView deleteMenuText;

  /**
   * Filled from the id fontIndexItemDividerView, not from an id matching its own name.
   */
  @NonNull
  public final View fontIndexDivider;

  @NonNull
  public final TortaRaFontStepSlider fontSizeSlider;

  /**
   * Filled from layoutDelete; the next field comes from layoutRefresh, and the three font-index
   * layouts come from the ll-prefixed ids.
   */
  @NonNull
  public final LinearLayout deleteMenuLayout;

  @NonNull
  public final LinearLayout refreshMenuLayout;

  @NonNull
  public final LinearLayout fontIndexDividerLayout;

  @NonNull
  public final LinearLayout fontIndexSliderLayout;

  @NonNull
  public final LinearLayout fontIndexTitleLayout;

  @NonNull
  public final ImageView moreMenuIcon;

  @NonNull
  public final TextView moreMenuText;

  @NonNull
  public final TextView fontIndexTitle;

  private MoreMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteMenuIcon,
      @NonNull TextView deleteMenuText, @NonNull View fontIndexDivider,
      @NonNull TortaRaFontStepSlider fontSizeSlider, @NonNull LinearLayout deleteMenuLayout,
      @NonNull LinearLayout refreshMenuLayout, @NonNull LinearLayout fontIndexDividerLayout,
      @NonNull LinearLayout fontIndexSliderLayout, @NonNull LinearLayout fontIndexTitleLayout,
      @NonNull ImageView moreMenuIcon, @NonNull TextView moreMenuText,
      @NonNull TextView fontIndexTitle) {
    this.rootView = rootView;
    this.deleteMenuIcon = deleteMenuIcon;
    this.deleteMenuText = deleteMenuText;
    this.fontIndexDivider = fontIndexDivider;
    this.fontSizeSlider = fontSizeSlider;
    this.deleteMenuLayout = deleteMenuLayout;
    this.refreshMenuLayout = refreshMenuLayout;
    this.fontIndexDividerLayout = fontIndexDividerLayout;
    this.fontIndexSliderLayout = fontIndexSliderLayout;
    this.fontIndexTitleLayout = fontIndexTitleLayout;
    this.moreMenuIcon = moreMenuIcon;
    this.moreMenuText = moreMenuText;
    this.fontIndexTitle = fontIndexTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root's layout parameters come only
    // from its own attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.wm_melvitro_ai_assistant_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the message: with several ids missing, just the earliest in this
   * sequence is named.
   */
  @NonNull
  public static MoreMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.deleteMenuIcon;
      ImageView deleteMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenuIcon == null) {
        break missingId;
      }

      id = R.id.deleteMenuText;
      TextView deleteMenuText = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenuText == null) {
        break missingId;
      }

      id = R.id.fontIndexItemDividerView;
      View fontIndexDivider = ViewBindings.findChildViewById(rootView, id);
      if (fontIndexDivider == null) {
        break missingId;
      }

      id = R.id.fontSizeSlider;
      // Typed as the custom slider class, so the view with this id must be that class; a view of
      // another type with the same id fails with a ClassCastException.
      TortaRaFontStepSlider fontSizeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSlider == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout deleteMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteMenuLayout == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      LinearLayout refreshMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshMenuLayout == null) {
        break missingId;
      }

      id = R.id.llFontIndexItemDivider;
      LinearLayout fontIndexDividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontIndexDividerLayout == null) {
        break missingId;
      }

      id = R.id.llFontIndexSliderItem;
      LinearLayout fontIndexSliderLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontIndexSliderLayout == null) {
        break missingId;
      }

      id = R.id.llFontIndexTitleItem;
      LinearLayout fontIndexTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontIndexTitleLayout == null) {
        break missingId;
      }

      id = R.id.moreMenuIcon;
      ImageView moreMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuIcon == null) {
        break missingId;
      }

      id = R.id.moreMenuText;
      TextView moreMenuText = ViewBindings.findChildViewById(rootView, id);
      if (moreMenuText == null) {
        break missingId;
      }

      id = R.id.tvFontIndexTitle;
      TextView fontIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (fontIndexTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; that cast runs only after all twelve lookups pass, so a
      // missing child is reported first.
      return new MoreMenuBinding((LinearLayout) rootView, deleteMenuIcon, deleteMenuText,
          fontIndexDivider, fontSizeSlider, deleteMenuLayout, refreshMenuLayout,
          fontIndexDividerLayout, fontIndexSliderLayout, fontIndexTitleLayout, moreMenuIcon,
          moreMenuText, fontIndexTitle);
    }
    // For example, if only tvFontIndexTitle is absent, every earlier lookup succeeds and the
    // message names tvFontIndexTitle, the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
