/*
 * Binds eleven typed child views, including a HeaderView and a TipsLayout, under one root so
 * callers can use them directly. inflate adds the layout's views into the supplied parent and then
 * binds that parent, so the parent, not a new view, becomes the root returned by getRoot. bind can
 * also be called on its own for a tree that is already inflated; either way every child is
 * required, and the first one missing ends the lookup with a NullPointerException that names it.
 */
package redpacket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.uikit.tips.TipsLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The view binding of <b>bonus_pay_view</b>
 */
public final class BonusPayBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any view; after inflate it is the same object as the
   * parent passed in.
   */
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout bonusPayFragmentView;

  @NonNull
  public final HeaderView bonusPayHeaderView;

  @NonNull
  public final LinearLayout bonusPayIndicator;

  @NonNull
  public final View bonusPayNormalLine;

  @NonNull
  public final TextView bonusPayNormalTxt;

  @NonNull
  public final View bonusPayRandomLine;

  @NonNull
  public final TextView bonusPayRandomTxt;

  @NonNull
  public final LinearLayout bonusPayTagContent;

  @NonNull
  public final TipsLayout bonusPayTips;

  @NonNull
  public final View landImg;

  @NonNull
  public final TextView tvRedPacket;

  /**
   * Private so that instances come only from bind, after every child has been found.
   */
  private BonusPayBinding(@NonNull View root, @NonNull FrameLayout bonusPayFragmentView,
      @NonNull HeaderView bonusPayHeaderView, @NonNull LinearLayout bonusPayIndicator,
      @NonNull View bonusPayNormalLine, @NonNull TextView bonusPayNormalTxt,
      @NonNull View bonusPayRandomLine, @NonNull TextView bonusPayRandomTxt,
      @NonNull LinearLayout bonusPayTagContent, @NonNull TipsLayout bonusPayTips,
      @NonNull View landImg, @NonNull TextView tvRedPacket) {
    this.root = root;
    this.bonusPayFragmentView = bonusPayFragmentView;
    this.bonusPayHeaderView = bonusPayHeaderView;
    this.bonusPayIndicator = bonusPayIndicator;
    this.bonusPayNormalLine = bonusPayNormalLine;
    this.bonusPayNormalTxt = bonusPayNormalTxt;
    this.bonusPayRandomLine = bonusPayRandomLine;
    this.bonusPayRandomTxt = bonusPayRandomTxt;
    this.bonusPayTagContent = bonusPayTagContent;
    this.bonusPayTips = bonusPayTips;
    this.landImg = landImg;
    this.tvRedPacket = tvRedPacket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BonusPayBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because the inflated
    // views need somewhere to attach and the parent later becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root with no attach flag attaches the inflated views to it; the view
    // returned by inflate is ignored and the parent is bound instead.
    inflater.inflate(R.layout.bonus_pay_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BonusPayBinding bind(@NonNull View view) {
    // Updated before each required lookup, so after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      // findChildViewById is generic, so a child whose real class does not match the declared
      // local type fails with ClassCastException at this assignment instead of the missing-ID
      // error.
      id = R.id.bonusPayFragmentView;
      FrameLayout bonusPayFragmentView = ViewBindings.findChildViewById(view, id);
      if (bonusPayFragmentView == null) {
        break missingId;
      }

      id = R.id.bonusPayHeaderView;
      HeaderView bonusPayHeaderView = ViewBindings.findChildViewById(view, id);
      if (bonusPayHeaderView == null) {
        break missingId;
      }

      id = R.id.bonusPayIndicator;
      LinearLayout bonusPayIndicator = ViewBindings.findChildViewById(view, id);
      if (bonusPayIndicator == null) {
        break missingId;
      }

      id = R.id.bonusPayNormalLine;
      View bonusPayNormalLine = ViewBindings.findChildViewById(view, id);
      if (bonusPayNormalLine == null) {
        break missingId;
      }

      id = R.id.bonusPayNormalTxt;
      TextView bonusPayNormalTxt = ViewBindings.findChildViewById(view, id);
      if (bonusPayNormalTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayRandomLine;
      View bonusPayRandomLine = ViewBindings.findChildViewById(view, id);
      if (bonusPayRandomLine == null) {
        break missingId;
      }

      id = R.id.bonusPayRandomTxt;
      TextView bonusPayRandomTxt = ViewBindings.findChildViewById(view, id);
      if (bonusPayRandomTxt == null) {
        break missingId;
      }

      id = R.id.bonusPayTagContent;
      LinearLayout bonusPayTagContent = ViewBindings.findChildViewById(view, id);
      if (bonusPayTagContent == null) {
        break missingId;
      }

      id = R.id.bonusPayTips;
      TipsLayout bonusPayTips = ViewBindings.findChildViewById(view, id);
      if (bonusPayTips == null) {
        break missingId;
      }

      id = R.id.landImg;
      View landImg = ViewBindings.findChildViewById(view, id);
      if (landImg == null) {
        break missingId;
      }

      id = R.id.tvRedPacket;
      TextView tvRedPacket = ViewBindings.findChildViewById(view, id);
      if (tvRedPacket == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the root stored is the same view the
      // search ran on.
      return new BonusPayBinding(view, bonusPayFragmentView, bonusPayHeaderView, bonusPayIndicator,
          bonusPayNormalLine, bonusPayNormalTxt, bonusPayRandomLine, bonusPayRandomTxt,
          bonusPayTagContent, bonusPayTips, landImg, tvRedPacket);
    }
    // The readable resource name, of the form package:id/entry, tells which required child was
    // absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
