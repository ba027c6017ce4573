/*
 * Holds typed references to the fifteen views of a card item whose root is a FrameLayout, so
 * callers use fields instead of repeated id lookups. bind is the only way to get an instance. It
 * looks each id up under the given view in a fixed order and stops at the first one that is
 * absent, throwing with that id's resource name. If all are found, it hands every view to the
 * private constructor. There is no inflate method, so the caller must already hold the inflated
 * tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;

import androidx.viewbinding.ViewBindings;

public final class CapacityItemBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept as a FrameLayout. getRoot returns it, and the fifteen
   * public fields are views found beneath it.
   */
  private final FrameLayout rootView;

  /**
   * Looked up as a plain View with no cast, so any view type carrying this id is accepted. The
   * same holds for the other View-typed fields.
   */
  public final View capacityItemBgLower;

  public final FrameLayout capacityItemBgUpper;

  public final ImageView capacityItemBgUpperCustomizedImg;

  public final View capacityItemBgUpperDefaultBg;

  public final View capacityItemBgUpperDefaultCutter;

  public final FrameLayout capacityItemCapacity;

  public final ImageView capacityItemCapacityImg;

  public final TextView capacityItemCapacityText;

  public final TextView capacityItemCardDesc;

  public final TextView capacityItemCardName;

  public final ImageView capacityItemIcon;

  public final View capacityItemSelectedBorder;

  public final ImageView capacityItemSelectedTick;

  public final TextView capacityItemSource;

  public final TextView capacityItemTipWillExpireSoon;

  /**
   * Private, so an instance exists only after bind has found every view. No argument is checked
   * here because bind has already rejected nulls.
   */
  private CapacityItemBinding(FrameLayout rootView, View capacityItemBgLower,
      FrameLayout capacityItemBgUpper, ImageView capacityItemBgUpperCustomizedImg,
      View capacityItemBgUpperDefaultBg, View capacityItemBgUpperDefaultCutter,
      FrameLayout capacityItemCapacity, ImageView capacityItemCapacityImg,
      TextView capacityItemCapacityText, TextView capacityItemCardDesc, TextView capacityItemCardName,
      ImageView capacityItemIcon, View capacityItemSelectedBorder, ImageView capacityItemSelectedTick,
      TextView capacityItemSource, TextView capacityItemTipWillExpireSoon) {
    this.rootView = rootView;
    this.capacityItemBgLower = capacityItemBgLower;
    this.capacityItemBgUpper = capacityItemBgUpper;
    this.capacityItemBgUpperCustomizedImg = capacityItemBgUpperCustomizedImg;
    this.capacityItemBgUpperDefaultBg = capacityItemBgUpperDefaultBg;
    this.capacityItemBgUpperDefaultCutter = capacityItemBgUpperDefaultCutter;
    this.capacityItemCapacity = capacityItemCapacity;
    this.capacityItemCapacityImg = capacityItemCapacityImg;
    this.capacityItemCapacityText = capacityItemCapacityText;
    this.capacityItemCardDesc = capacityItemCardDesc;
    this.capacityItemCardName = capacityItemCardName;
    this.capacityItemIcon = capacityItemIcon;
    this.capacityItemSelectedBorder = capacityItemSelectedBorder;
    this.capacityItemSelectedTick = capacityItemSelectedTick;
    this.capacityItemSource = capacityItemSource;
    this.capacityItemTipWillExpireSoon = capacityItemTipWillExpireSoon;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a FrameLayout fails with ClassCastException only at the final construction
   * step, after all fifteen lookups have succeeded.
   */
  public static CapacityItemBinding bind(View rootView) {
    // Holds the id being searched at each step. When a lookup fails, the block is left with this
    // still set, which is how the error message knows which view was missing.
    int id;
    // Labeled block: every break jumps past the return straight to the throw below. The only
    // normal way out is the return at its end.
    missingId: {
      id = R.id.capacityItemBgLower;
      View capacityItemBgLower = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgLower == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpper;
      // If a view with this id exists but is not a FrameLayout, the cast throws ClassCastException
      // rather than the missing-view error.
      FrameLayout capacityItemBgUpper = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpper == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpperCustomizedImg;
      ImageView capacityItemBgUpperCustomizedImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpperCustomizedImg == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpperDefaultBg;
      View capacityItemBgUpperDefaultBg = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpperDefaultBg == null) {
        break missingId;
      }

      id = R.id.capacityItemBgUpperDefaultCutter;
      View capacityItemBgUpperDefaultCutter = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemBgUpperDefaultCutter == null) {
        break missingId;
      }

      id = R.id.capacityItemCapacity;
      FrameLayout capacityItemCapacity = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCapacity == null) {
        break missingId;
      }

      id = R.id.capacityItemCapacityImg;
      ImageView capacityItemCapacityImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCapacityImg == null) {
        break missingId;
      }

      id = R.id.capacityItemCapacityText;
      TextView capacityItemCapacityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCapacityText == null) {
        break missingId;
      }

      id = R.id.capacityItemCardDesc;
      TextView capacityItemCardDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCardDesc == null) {
        break missingId;
      }

      id = R.id.capacityItemCardName;
      TextView capacityItemCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemCardName == null) {
        break missingId;
      }

      id = R.id.capacityItemIcon;
      ImageView capacityItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemIcon == null) {
        break missingId;
      }

      id = R.id.capacityItemSelectedBorder;
      View capacityItemSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (capacityItemSelectedBorder == null) {
        break missingId;
      }

      id = R.id.capacityItemSelectedTick;
      ImageView capacityItemSelectedTick = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemSelectedTick == null) {
        break missingId;
      }

      id = R.id.capacityItemSource;
      TextView capacityItemSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemSource == null) {
        break missingId;
      }

      id = R.id.capacityItemTipWillExpireSoon;
      // Last of the fifteen lookups. For example, if only this view is absent, the fourteen found
      // views are dropped and the message names this id.
      TextView capacityItemTipWillExpireSoon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (capacityItemTipWillExpireSoon == null) {
        break missingId;
      }

      return new CapacityItemBinding((FrameLayout) rootView, capacityItemBgLower, capacityItemBgUpper,
          capacityItemBgUpperCustomizedImg, capacityItemBgUpperDefaultBg,
          capacityItemBgUpperDefaultCutter, capacityItemCapacity, capacityItemCapacityImg,
          capacityItemCapacityText, capacityItemCardDesc, capacityItemCardName, capacityItemIcon,
          capacityItemSelectedBorder, capacityItemSelectedTick, capacityItemSource,
          capacityItemTipWillExpireSoon);
    }
    // getResources().getResourceName turns the integer id into its package:type/name form, so the
    // message shows a readable resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so a caller never
    // receives a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
