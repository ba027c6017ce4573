/*
 * Binds a speaker entry made of an avatar border view, an avatar image, a content text and a
 * symbol text. The root is kept as a plain View, so bind accepts any root without a cast. inflate
 * attaches the layout's views directly to the supplied parent and then binds the parent. As a
 * result, the returned binding's root is that parent, and the children are looked up among its
 * descendants. The first missing child is reported by resource name in a NullPointerException.
 */
package ixlaza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.historicalmeetings.R;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

import androidx.viewbinding.ViewBindings;

public final class AiChatSpeakerBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AvatarBorderView avatar;

  @NonNull
  public final ImageView avatarIcon;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView symbol;

  private AiChatSpeakerBinding(@NonNull View root, @NonNull AvatarBorderView avatar,
      @NonNull ImageView avatarIcon, @NonNull TextView content, @NonNull TextView symbol) {
    this.root = root;
    this.avatar = avatar;
    this.avatarIcon = avatarIcon;
    this.content = content;
    this.symbol = symbol;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static AiChatSpeakerBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception after the block names the missing child.
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      id = R.id.avAiChatAvatar;
      // Assigned to AvatarBorderView without a check, so a view of another class under this id
      // fails with ClassCastException.
      AvatarBorderView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ivAiChatAvatar;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.tvAiChatContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tvAiChatSymbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      // No cast is needed because root is typed as View, so this binding accepts whatever rootView
      // is passed in.
      return new AiChatSpeakerBinding(rootView, avatar, avatarIcon, content, symbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no overload that leaves the view detached: this layout can only be inflated into an
   * existing parent.
   */
  @NonNull
  public static AiChatSpeakerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation does not stop Java callers from passing null. This check throws a
    // NullPointerException with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the result to it. bind then
    // searches the parent, so getRoot returns the parent and not the inflated content.
    inflater.inflate(R.layout.wm_historical_meetings_info_cell_ai_assistant_speaker, parent);
    return bind(parent);
  }
}
