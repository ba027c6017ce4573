/*
 * Binds the finish-stage layout: its root view, a title and a content text view, and a nested
 * player section that gets its own binding. inflate builds the layout detached, optionally adds it
 * to the parent, and passes the new root to bind. bind resolves the three ids in order and throws
 * on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import androidx.viewbinding.ViewBindings;

public final class VoicePrintFinishBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VoicePrintPlayerBinding player;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private VoicePrintFinishBinding(@NonNull View rootView, @NonNull VoicePrintPlayerBinding player, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.player = player;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicePrintFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicePrintFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the layout take its layout params from parent
    // without being added; a true attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.voice_print_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicePrintFinishBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player;
      View player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }
      // The player view is bound at once, so an id missing inside it throws from
      // VoicePrintPlayerBinding.bind before tvContent or tvTitle are looked up; the nested
      // binding's root is this player view.
      VoicePrintPlayerBinding binding_player = VoicePrintPlayerBinding.bind(player);

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root here is the view just inflated, unlike the bindings whose inflate binds the
      // parent.
      return new VoicePrintFinishBinding(rootView, binding_player, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
