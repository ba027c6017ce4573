/*
 * Binds the weak network audio guide layout, a standalone layout whose root is a ConstraintLayout.
 * inflate builds it detached and optionally adds it to parent. bind then collects four children by
 * id and treats the root itself as rootConstraint. A missing child ends the lookup at once, and
 * the exception names it.
 */
package audio.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.audio.R;
import com.tencent.wemeet.nxui.NXViewRoot;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for the weak network audio guide layout.
 */
public final class WeakNetworkAudioGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NXViewRoot container;

  @NonNull
  public final LinearLayout nxContentContainer;

  /**
   * A plain View. bind applies no cast to it, so a view of any type with this id is accepted.
   */
  @NonNull
  public final View outsideView;

  /**
   * This is the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final LinearLayout rootLinear;

  private WeakNetworkAudioGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull NXViewRoot container, @NonNull LinearLayout nxContentContainer,
      @NonNull View outsideView, @NonNull ConstraintLayout rootConstraint,
      @NonNull LinearLayout rootLinear) {
    this.rootView = rootView;
    this.container = container;
    this.nxContentContainer = nxContentContainer;
    this.outsideView = outsideView;
    this.rootConstraint = rootConstraint;
    this.rootLinear = rootLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeakNetworkAudioGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeakNetworkAudioGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params be applied to the root, while attach false keeps the
    // root unattached until the addView call below.
    View root = inflater.inflate(R.layout.wm_audio_nx_weak_network_audio_guide_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeakNetworkAudioGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      NXViewRoot container = (NXViewRoot) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.nxContentContainer;
      LinearLayout nxContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nxContentContainer == null) {
        break missingId;
      }

      id = R.id.outsideView;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      // Taken from the root by cast, between the lookups. If the root is not a ConstraintLayout,
      // this throws ClassCastException before rootLinear is searched.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;
      id = R.id.rootLinear;
      LinearLayout rootLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      return new WeakNetworkAudioGuideBinding((ConstraintLayout) rootView, container,
          nxContentContainer, outsideView, rootConstraint, rootLinear);
    }
    // id names the last lookup tried. For example, it is outsideView's id when container and
    // nxContentContainer were found but outsideView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
