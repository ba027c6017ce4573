/*
 * Wraps an already inflated view whose root is a ConstraintLayout and collects thirteen descendant
 * views from it by ID into public final fields. bind is the only way in: it looks each child up in
 * a fixed order, and the first one it cannot find stops the search and produces a
 * NullPointerException naming that ID. There is no inflate method, so the caller owns inflation
 * and passes the resulting root to bind.
 */
package chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class NewBulletBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it with that narrower type
   * so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivNewBulletEmoji;

  @NonNull
  public final View ivNewBulletEmojiFaker;

  @NonNull
  public final ImageView ivNewBulletRedDot;

  @NonNull
  public final ImageView ivNewBulletSwitch;

  @NonNull
  public final View ivNewBulletSwitchFaker;

  /**
   * Found as a descendant by its own ID, so it is a different view from root even though both are
   * ConstraintLayouts; the child lookup never matches the view it starts from.
   */
  @NonNull
  public final ConstraintLayout newBulletRoot;

  @NonNull
  public final ConstraintLayout newBulletStub;

  @NonNull
  public final View newBulletSwitchAnchorView;

  @NonNull
  public final View newBulletViewLine;

  @NonNull
  public final View newBulletViewLineFaker;

  @NonNull
  public final TextView tvNewBulletContent;

  @NonNull
  public final TextView tvNewBulletContentFaker;

  @NonNull
  public final ImageView tvNewBulletTips;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private NewBulletBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivNewBulletEmoji,
      @NonNull View ivNewBulletEmojiFaker, @NonNull ImageView ivNewBulletRedDot,
      @NonNull ImageView ivNewBulletSwitch, @NonNull View ivNewBulletSwitchFaker,
      @NonNull ConstraintLayout newBulletRoot, @NonNull ConstraintLayout newBulletStub,
      @NonNull View newBulletSwitchAnchorView, @NonNull View newBulletViewLine,
      @NonNull View newBulletViewLineFaker, @NonNull TextView tvNewBulletContent,
      @NonNull TextView tvNewBulletContentFaker, @NonNull ImageView tvNewBulletTips) {
    this.root = root;
    this.ivNewBulletEmoji = ivNewBulletEmoji;
    this.ivNewBulletEmojiFaker = ivNewBulletEmojiFaker;
    this.ivNewBulletRedDot = ivNewBulletRedDot;
    this.ivNewBulletSwitch = ivNewBulletSwitch;
    this.ivNewBulletSwitchFaker = ivNewBulletSwitchFaker;
    this.newBulletRoot = newBulletRoot;
    this.newBulletStub = newBulletStub;
    this.newBulletSwitchAnchorView = newBulletSwitchAnchorView;
    this.newBulletViewLine = newBulletViewLine;
    this.newBulletViewLineFaker = newBulletViewLineFaker;
    this.tvNewBulletContent = tvNewBulletContent;
    this.tvNewBulletContentFaker = tvNewBulletContentFaker;
    this.tvNewBulletTips = tvNewBulletTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The view must contain every ID below and must be a ConstraintLayout for the final cast to
   * pass; nothing is inflated here, only looked up.
   */
  @NonNull
  public static NewBulletBinding bind(@NonNull View view) {
    // If ivNewBulletEmoji is found but ivNewBulletEmojiFaker is not, id still holds
    // R.id.ivNewBulletEmojiFaker when the break happens, and that is the name reported.
    int id;
    missingId: {
      // The lookups run in a fixed order, and each failure skips every later lookup, so only the
      // first missing view is ever reported even when several are absent.
      id = R.id.ivNewBulletEmoji;
      ImageView ivNewBulletEmoji = ViewBindings.findChildViewById(view, id);
      if (ivNewBulletEmoji == null) {
        break missingId;
      }

      id = R.id.ivNewBulletEmojiFaker;
      View ivNewBulletEmojiFaker = ViewBindings.findChildViewById(view, id);
      if (ivNewBulletEmojiFaker == null) {
        break missingId;
      }

      id = R.id.ivNewBulletRedDot;
      ImageView ivNewBulletRedDot = ViewBindings.findChildViewById(view, id);
      if (ivNewBulletRedDot == null) {
        break missingId;
      }

      id = R.id.ivNewBulletSwitch;
      ImageView ivNewBulletSwitch = ViewBindings.findChildViewById(view, id);
      if (ivNewBulletSwitch == null) {
        break missingId;
      }

      id = R.id.ivNewBulletSwitchFaker;
      View ivNewBulletSwitchFaker = ViewBindings.findChildViewById(view, id);
      if (ivNewBulletSwitchFaker == null) {
        break missingId;
      }

      id = R.id.newBulletRoot;
      ConstraintLayout newBulletRoot = ViewBindings.findChildViewById(view, id);
      if (newBulletRoot == null) {
        break missingId;
      }

      id = R.id.newBulletStub;
      ConstraintLayout newBulletStub = ViewBindings.findChildViewById(view, id);
      if (newBulletStub == null) {
        break missingId;
      }

      id = R.id.newBulletSwitchAnchorView;
      View newBulletSwitchAnchorView = ViewBindings.findChildViewById(view, id);
      if (newBulletSwitchAnchorView == null) {
        break missingId;
      }

      id = R.id.newBulletViewLine;
      View newBulletViewLine = ViewBindings.findChildViewById(view, id);
      if (newBulletViewLine == null) {
        break missingId;
      }

      id = R.id.newBulletViewLineFaker;
      View newBulletViewLineFaker = ViewBindings.findChildViewById(view, id);
      if (newBulletViewLineFaker == null) {
        break missingId;
      }

      id = R.id.tvNewBulletContent;
      TextView tvNewBulletContent = ViewBindings.findChildViewById(view, id);
      if (tvNewBulletContent == null) {
        break missingId;
      }

      id = R.id.tvNewBulletContentFaker;
      TextView tvNewBulletContentFaker = ViewBindings.findChildViewById(view, id);
      if (tvNewBulletContentFaker == null) {
        break missingId;
      }

      id = R.id.tvNewBulletTips;
      ImageView tvNewBulletTips = ViewBindings.findChildViewById(view, id);
      if (tvNewBulletTips == null) {
        break missingId;
      }

      // The cast of view happens only after all thirteen children were found, so a root of another
      // class fails here with ClassCastException rather than with the missing-ID error.
      return new NewBulletBinding((ConstraintLayout) view, ivNewBulletEmoji, ivNewBulletEmojiFaker,
          ivNewBulletRedDot, ivNewBulletSwitch, ivNewBulletSwitchFaker, newBulletRoot, newBulletStub,
          newBulletSwitchAnchorView, newBulletViewLine, newBulletViewLineFaker, tvNewBulletContent,
          tvNewBulletContentFaker, tvNewBulletTips);
    }
    // getResourceName turns the numeric ID left in id into a readable name of the form
    // package:id/entry, which is appended to the fixed message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
