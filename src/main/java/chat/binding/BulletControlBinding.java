/*
 * Collects the children of a control layout whose root is itself an InMeetingBulletControlView,
 * with one public final field per view. bind casts the root first, then looks up twenty-one child
 * ids in a fixed order. The first id that yields no view ends the labeled block and is reported by
 * resource name in a NullPointerException. One child, layoutNewBullet, is an included layout: its
 * view is handed to NewBulletBinding.bind, and the field keeps that nested binding rather than a
 * plain view.
 */
package chat.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.InMeetingBulletControlView;
import com.tencent.wemeet.module.chat.view.bullet.BulletContainer;

import androidx.viewbinding.ViewBindings;

public final class BulletControlBinding implements ViewBinding {
  /**
   * Same object as bulletControlView, because both come from the root passed to bind; getRoot
   * hands it back with its custom type.
   */
  private final InMeetingBulletControlView rootView;

  /**
   * Refers to the root itself, not a child, and is never looked up by id.
   */
  public final InMeetingBulletControlView bulletControlView;

  public final FrameLayout bulletController;

  public final RelativeLayout bulletRootLayout;

  public final RelativeLayout closeContainer;

  public final BulletContainer inMeetingBulletView;

  public final ImageView ivBulletClose;

  public final ImageView ivBulletShow;

  public final ImageView ivBulletShowRedDot;

  public final RelativeLayout ivBulletShowRl;

  public final ImageView ivQuickChatEmojiUnfold;

  /**
   * Typed as TextView, so the view under this id must be a TextView or a subclass, or the cast in
   * bind fails.
   */
  public final TextView ivQuickChatMsgUnfold;

  public final ImageView ivQuickReplyCollapse;

  /**
   * Holds a nested binding built from the included layout, not the included view; the views inside
   * it are reached through this object.
   */
  public final NewBulletBinding layoutNewBullet;

  public final ConstraintLayout layoutQuickReply;

  public final LinearLayoutCompat llNewMessageLayout;

  public final RelativeLayout maskContainer;

  public final TextView tvAllContent;

  public final TextView tvSender;

  public final TextView txNewMessage;

  public final ImageView viewBulletMask;

  /**
   * Typed as plain View, so bind does no cast and accepts any view type under this id.
   */
  public final View viewLine;

  public final ConstraintLayout webinarUserTipsLL;

  private BulletControlBinding(InMeetingBulletControlView rootView,
      InMeetingBulletControlView bulletControlView, FrameLayout bulletController,
      RelativeLayout bulletRootLayout, RelativeLayout closeContainer,
      BulletContainer inMeetingBulletView, ImageView ivBulletClose, ImageView ivBulletShow,
      ImageView ivBulletShowRedDot, RelativeLayout ivBulletShowRl, ImageView ivQuickChatEmojiUnfold,
      TextView ivQuickChatMsgUnfold, ImageView ivQuickReplyCollapse, NewBulletBinding layoutNewBullet,
      ConstraintLayout layoutQuickReply, LinearLayoutCompat llNewMessageLayout,
      RelativeLayout maskContainer, TextView tvAllContent, TextView tvSender, TextView txNewMessage,
      ImageView viewBulletMask, View viewLine, ConstraintLayout webinarUserTipsLL) {
    this.rootView = rootView;
    this.bulletControlView = bulletControlView;
    this.bulletController = bulletController;
    this.bulletRootLayout = bulletRootLayout;
    this.closeContainer = closeContainer;
    this.inMeetingBulletView = inMeetingBulletView;
    this.ivBulletClose = ivBulletClose;
    this.ivBulletShow = ivBulletShow;
    this.ivBulletShowRedDot = ivBulletShowRedDot;
    this.ivBulletShowRl = ivBulletShowRl;
    this.ivQuickChatEmojiUnfold = ivQuickChatEmojiUnfold;
    this.ivQuickChatMsgUnfold = ivQuickChatMsgUnfold;
    this.ivQuickReplyCollapse = ivQuickReplyCollapse;
    this.layoutNewBullet = layoutNewBullet;
    this.layoutQuickReply = layoutQuickReply;
    this.llNewMessageLayout = llNewMessageLayout;
    this.maskContainer = maskContainer;
    this.tvAllContent = tvAllContent;
    this.tvSender = tvSender;
    this.txNewMessage = txNewMessage;
    this.viewBulletMask = viewBulletMask;
    this.viewLine = viewLine;
    this.webinarUserTipsLL = webinarUserTipsLL;
  }

  @Override
  public InMeetingBulletControlView getRoot() {
    return rootView;
  }

  /**
   * The root is cast on the first line, so a root of the wrong type throws ClassCastException
   * before any child lookup. The bind methods that cast only when constructing fail after their
   * lookups instead.
   */
  public static BulletControlBinding bind(View rootView) {
    InMeetingBulletControlView bulletControlView = (InMeetingBulletControlView) rootView;
    // Overwritten before each lookup, so it names the view that was last sought when a break exits
    // the block.
    int id;
    missingId: {
      id = R.id.bulletController;
      FrameLayout bulletController = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bulletController == null) {
        break missingId;
      }

      id = R.id.bulletRootLayout;
      RelativeLayout bulletRootLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bulletRootLayout == null) {
        break missingId;
      }

      id = R.id.closeContainer;
      RelativeLayout closeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.inMeetingBulletView;
      BulletContainer inMeetingBulletView = (BulletContainer) ViewBindings.findChildViewById(rootView, id);
      if (inMeetingBulletView == null) {
        break missingId;
      }

      id = R.id.ivBulletClose;
      ImageView ivBulletClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBulletClose == null) {
        break missingId;
      }

      id = R.id.ivBulletShow;
      ImageView ivBulletShow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBulletShow == null) {
        break missingId;
      }

      id = R.id.ivBulletShowRedDot;
      ImageView ivBulletShowRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBulletShowRedDot == null) {
        break missingId;
      }

      id = R.id.ivBulletShowRl;
      RelativeLayout ivBulletShowRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivBulletShowRl == null) {
        break missingId;
      }

      id = R.id.ivQuickChatEmojiUnfold;
      ImageView ivQuickChatEmojiUnfold = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuickChatEmojiUnfold == null) {
        break missingId;
      }

      id = R.id.ivQuickChatMsgUnfold;
      TextView ivQuickChatMsgUnfold = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuickChatMsgUnfold == null) {
        break missingId;
      }

      id = R.id.ivQuickReplyCollapse;
      ImageView ivQuickReplyCollapse = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuickReplyCollapse == null) {
        break missingId;
      }

      id = R.id.layoutNewBullet;
      // Fetched untyped because it is the root of an included layout that gets its own binding
      // below.
      View layoutNewBullet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewBullet == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Nothing here
      // catches an exception it throws, so that exception reaches the caller unchanged.
      NewBulletBinding binding_layoutNewBullet = NewBulletBinding.bind(layoutNewBullet);

      id = R.id.layoutQuickReply;
      ConstraintLayout layoutQuickReply = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickReply == null) {
        break missingId;
      }

      id = R.id.llNewMessageLayout;
      LinearLayoutCompat llNewMessageLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llNewMessageLayout == null) {
        break missingId;
      }

      id = R.id.maskContainer;
      RelativeLayout maskContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (maskContainer == null) {
        break missingId;
      }

      id = R.id.tvAllContent;
      TextView tvAllContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAllContent == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.txNewMessage;
      TextView txNewMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txNewMessage == null) {
        break missingId;
      }

      id = R.id.viewBulletMask;
      ImageView viewBulletMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewBulletMask == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webinarUserTipsLL;
      ConstraintLayout webinarUserTipsLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (webinarUserTipsLL == null) {
        break missingId;
      }

      // The root is cast again here and is the same object already held as bulletControlView, so
      // the two references point to one view.
      return new BulletControlBinding((InMeetingBulletControlView) rootView, bulletControlView,
          bulletController, bulletRootLayout, closeContainer, inMeetingBulletView, ivBulletClose,
          ivBulletShow, ivBulletShowRedDot, ivBulletShowRl, ivQuickChatEmojiUnfold,
          ivQuickChatMsgUnfold, ivQuickReplyCollapse, binding_layoutNewBullet, layoutQuickReply,
          llNewMessageLayout, maskContainer, tvAllContent, tvSender, txNewMessage, viewBulletMask,
          viewLine, webinarUserTipsLL);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
