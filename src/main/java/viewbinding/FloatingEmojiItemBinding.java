/*
 * Wraps an already built item view whose root must be a FloatingEmojiItemView and exposes its four
 * required children as final fields. The constructor is private, so the static bind method is the
 * only way to get an instance. bind looks the children up one at a time. It either returns a
 * binding holding all four or throws a NullPointerException naming the first ID it could not find.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;
import com.tencent.wemeet.module.member.view.InteractiveAnimPlayer;
import com.tencent.wemeet.module.member.view.interactive.InMeetingInteractiveAnimBgView;
import com.tencent.wemeet.module.member.view.itemview.FloatingEmojiItemView;

public final class FloatingEmojiItemBinding implements ViewBinding {
  @NonNull
  private final FloatingEmojiItemView rootView;

  @NonNull
  public final InteractiveAnimPlayer animPlayer;

  @NonNull
  public final ImageView emojiIcon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final InMeetingInteractiveAnimBgView shapeBackground;

  private FloatingEmojiItemBinding(@NonNull FloatingEmojiItemView rootView,
      @NonNull InteractiveAnimPlayer animPlayer, @NonNull ImageView emojiIcon,
      @NonNull ImageView vipIcon, @NonNull InMeetingInteractiveAnimBgView shapeBackground) {
    this.rootView = rootView;
    this.animPlayer = animPlayer;
    this.emojiIcon = emojiIcon;
    this.vipIcon = vipIcon;
    this.shapeBackground = shapeBackground;
  }

  @Override
  @NonNull
  public FloatingEmojiItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight past the return. Because id still
    // holds the ID that failed, the message below names that one view, and the lookups after it
    // are never tried.
    missingId: {
      id = R.id.itemAnim;
      InteractiveAnimPlayer animPlayer = ViewBindings.findChildViewById(rootView, id);
      if (animPlayer == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.shape;
      InMeetingInteractiveAnimBgView shapeBackground = ViewBindings.findChildViewById(rootView, id);
      if (shapeBackground == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of another type therefore
      // throws ClassCastException instead of the missing-view error.
      return new FloatingEmojiItemBinding((FloatingEmojiItemView) rootView, animPlayer, emojiIcon,
          vipIcon, shapeBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
