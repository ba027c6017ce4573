/*
 * Wraps a panel layout rooted at a LinearLayout and exposes its arrow image, EmojiBubbleListView
 * and PageIndicatorDotView as typed fields. Only bind is offered, so the layout must already be
 * inflated. bind checks the three ids in order and reports the first absent one by resource name
 * through a NullPointerException.
 */
package chat.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.EmojiBubbleListView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;

import androidx.viewbinding.ViewBindings;

public final class EmojiPanelBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView emojiArrow;

  public final EmojiBubbleListView emojiBubbleListView;

  public final PageIndicatorDotView emojiPageIndicator;

  private EmojiPanelBinding(LinearLayout rootView, ImageView emojiArrow,
      EmojiBubbleListView emojiBubbleListView, PageIndicatorDotView emojiPageIndicator) {
    this.rootView = rootView;
    this.emojiArrow = emojiArrow;
    this.emojiBubbleListView = emojiBubbleListView;
    this.emojiPageIndicator = emojiPageIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout only after all three lookups pass, so a wrong root type shows
   * up as a ClassCastException, not as a missing-view error.
   */
  public static EmojiPanelBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.emojiArrow;
      ImageView emojiArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emojiArrow == null) {
        break missingId;
      }

      id = R.id.emojiBubbleListView;
      EmojiBubbleListView emojiBubbleListView =
          (EmojiBubbleListView) ViewBindings.findChildViewById(rootView, id);
      if (emojiBubbleListView == null) {
        break missingId;
      }

      id = R.id.emojiPageIndicator;
      PageIndicatorDotView emojiPageIndicator =
          (PageIndicatorDotView) ViewBindings.findChildViewById(rootView, id);
      if (emojiPageIndicator == null) {
        break missingId;
      }

      return new EmojiPanelBinding((LinearLayout) rootView, emojiArrow, emojiBubbleListView,
          emojiPageIndicator);
    }
    // id still holds the value set just before the failed lookup, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
