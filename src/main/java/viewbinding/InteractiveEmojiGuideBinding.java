/*
 * View binding whose layout is inflated straight into a given parent, which then serves as the
 * root. bind finds five required children in a fixed order and builds the binding only when all
 * exist. Otherwise it throws, naming the first missing id.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InteractiveAnimPlayer;

public final class InteractiveEmojiGuideBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final InteractiveAnimPlayer ivGuideAnim;

  @NonNull
  public final TextView tvReplyDesc;

  @NonNull
  public final TextView tvReplyTitle;

  private InteractiveEmojiGuideBinding(@NonNull View rootView, @NonNull Button btnReply,
      @NonNull ImageView ivClose, @NonNull InteractiveAnimPlayer ivGuideAnim,
      @NonNull TextView tvReplyDesc, @NonNull TextView tvReplyTitle) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.ivClose = ivClose;
    this.ivGuideAnim = ivGuideAnim;
    this.tvReplyDesc = tvReplyDesc;
    this.tvReplyTitle = tvReplyTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InteractiveEmojiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate attaches the layout's views to parent. That
    // is why parent, not the returned view, is bound next.
    inflater.inflate(R.layout.member_interactive_emoji_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static InteractiveEmojiGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id holds the missing view.
    // ViewBindings.findChildViewById searches rootView's children, not rootView itself.
    missingId: {
      id = R.id.btnReply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGuideAnim;
      InteractiveAnimPlayer ivGuideAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideAnim == null) {
        break missingId;
      }

      id = R.id.tvReplyDesc;
      TextView tvReplyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyDesc == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      TextView tvReplyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      return new InteractiveEmojiGuideBinding(rootView, btnReply, ivClose, ivGuideAnim, tvReplyDesc,
          tvReplyTitle);
    }
    // getResourceName turns the int id into a readable "package:id/name" form, for example ending
    // in id/ivClose, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
