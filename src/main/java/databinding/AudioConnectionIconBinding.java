/*
 * Wraps an AudioConnectionIconView root and its two ID'd children, an ImageView icon and a
 * TextView title. The layout is inflated detached and optionally added to parent by hand. bind
 * looks up icon, then title, before casting the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.module.audio.view.AudioConnectionIconView;
import androidx.viewbinding.ViewBindings;

public final class AudioConnectionIconBinding implements ViewBinding {
  @NonNull
  private final AudioConnectionIconView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private AudioConnectionIconBinding(@NonNull AudioConnectionIconView rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public AudioConnectionIconView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioConnectionIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioConnectionIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_connection_icon_view, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioConnectionIconBinding bind(@NonNull View rootView) {
    int id;
    // A missing icon or title breaks out with id on that view, which the message then names.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not an AudioConnectionIconView.
      return new AudioConnectionIconBinding((AudioConnectionIconView) rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
