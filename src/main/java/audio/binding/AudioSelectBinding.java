/*
 * Wraps the audio select layout so callers reach its views through typed fields. Both inflate
 * overloads inflate the layout detached and hand the root to bind. bind looks up the one required
 * child and throws, naming that child's resource, if it is absent.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.nxui.NXViewRoot;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the audio select layout.
 */
public final class AudioSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among the root's children during bind, so it is never null once a binding exists.
   */
  @NonNull
  public final NXViewRoot container;

  /**
   * Refers to the same view as rootView. bind takes it from the root by cast instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  private AudioSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull NXViewRoot container, @NonNull ConstraintLayout constraintContainer) {
    this.rootView = rootView;
    this.container = container;
    this.constraintContainer = constraintContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the inflated layout's own root is returned, not parent. Attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.wm_audio_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out while id still holds the missing view's id.
    // That lets the single throw below name it.
    missingId: {
      id = R.id.container;
      NXViewRoot container = (NXViewRoot) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      return new AudioSelectBinding((ConstraintLayout) rootView, container, constraintContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
