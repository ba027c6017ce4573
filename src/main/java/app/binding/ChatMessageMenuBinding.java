/*
 * Holds typed references to the views of a chat message menu whose root is a LinearLayout: a
 * content row, a menu list, an arrow image, three text items and two divider views. bind is the
 * only factory; it looks up each required id under the given root in a fixed order. It either
 * returns a binding with every field non-null or throws an exception naming the first id it could
 * not find. getRoot returns the same root that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.ChatingMenuListView;

import androidx.viewbinding.ViewBindings;

public final class ChatMessageMenuBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as a LinearLayout so getRoot can return that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ChatingMenuListView menuList;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView recallText;

  @NonNull
  public final View copyRecallDivider;

  @NonNull
  public final View recallDeleteDivider;

  private ChatMessageMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull ChatingMenuListView menuList, @NonNull ImageView menuArrow,
      @NonNull TextView copyText, @NonNull TextView deleteText, @NonNull TextView recallText,
      @NonNull View copyRecallDivider, @NonNull View recallDeleteDivider) {
    this.rootView = rootView;
    this.content = content;
    this.menuList = menuList;
    this.menuArrow = menuArrow;
    this.copyText = copyText;
    this.deleteText = deleteText;
    this.recallText = recallText;
    this.copyRecallDivider = copyRecallDivider;
    this.recallDeleteDivider = recallDeleteDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks llContent, menuList, msgMenuArrow, tvCopy, tvDelete, tvRecall, vCopyRecall and
   * vRecallDelete in that order, so reordering these steps changes which id the error names when
   * several are absent.
   */
  @NonNull
  public static ChatMessageMenuBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the last assigned id is missing.
    int id;
    missingId: {
      id = R.id.llContent;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.menuList;
      ChatingMenuListView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.msgMenuArrow;
      ImageView menuArrow = ViewBindings.findChildViewById(rootView, id);
      if (menuArrow == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvRecall;
      TextView recallText = ViewBindings.findChildViewById(rootView, id);
      if (recallText == null) {
        break missingId;
      }

      id = R.id.vCopyRecall;
      View copyRecallDivider = ViewBindings.findChildViewById(rootView, id);
      if (copyRecallDivider == null) {
        break missingId;
      }

      id = R.id.vRecallDelete;
      View recallDeleteDivider = ViewBindings.findChildViewById(rootView, id);
      if (recallDeleteDivider == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-id message.
      return new ChatMessageMenuBinding((LinearLayout) rootView, content, menuList, menuArrow,
          copyText, deleteText, recallText, copyRecallDivider, recallDeleteDivider);
    }
    // Example: if llContent and menuList are found but msgMenuArrow is not, id still holds
    // R.id.msgMenuArrow here, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
