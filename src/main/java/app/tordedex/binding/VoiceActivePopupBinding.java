/*
 * Builds or binds a popup whose ConstraintLayout root holds a container and three text views:
 * description, an open-for-me label and title. The no-parent inflate delegates to the
 * three-argument form, which inflates, optionally adds the root to parent, and binds. bind finds
 * the four children by id and throws on the first absent one.
 */
package app.tordedex.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.tordedex.R;

public final class VoiceActivePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView openForMe;

  @NonNull
  public final TextView title;

  private VoiceActivePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView desc, @NonNull TextView openForMe,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.desc = desc;
    this.openForMe = openForMe;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceActivePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent layout params, and attachToParent false
    // keeps addView from being called.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceActivePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wm_sim_interpret_voice_active_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceActivePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is filled from the id btnOpenForMe and must be a ConstraintLayout, or
      // the assignment throws ClassCastException; tvOpenForMe is a separate TextView looked up
      // later.
      id = R.id.btnOpenForMe;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.tvOpenForMe;
      TextView openForMe = ViewBindings.findChildViewById(rootView, id);
      if (openForMe == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs last, after btnOpenForMe, tvDesc, tvOpenForMe and tvTitle have all been
      // found.
      return new VoiceActivePopupBinding((ConstraintLayout) rootView, container, desc, openForMe,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
