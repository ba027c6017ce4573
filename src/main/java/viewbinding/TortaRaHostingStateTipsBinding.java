/*
 * Binds a tips layout to four child views, all held as plain View, so callers need their own casts
 * for anything type-specific. Inflation ends in bind, which requires each of the four IDs beneath
 * the root in turn and throws naming the first absent one; guideTipsRoot is looked up among the
 * root's descendants and is a separate view from the binding's own root.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.namebadge.R;
import androidx.viewbinding.ViewBindings;

public final class TortaRaHostingStateTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View aiHostingText;

  @NonNull
  public final View guideTipsArrow;

  @NonNull
  public final View guideTipsContent;

  @NonNull
  public final View guideTipsRoot;

  /**
   * Only bind constructs instances, always after all four lookups succeeded.
   */
  private TortaRaHostingStateTipsBinding(@NonNull View rootView, @NonNull View aiHostingText, @NonNull View guideTipsArrow, @NonNull View guideTipsContent, @NonNull View guideTipsRoot) {
    this.rootView = rootView;
    this.aiHostingText = aiHostingText;
    this.guideTipsArrow = guideTipsArrow;
    this.guideTipsContent = guideTipsContent;
    this.guideTipsRoot = guideTipsRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TortaRaHostingStateTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TortaRaHostingStateTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout parameters without
    // attaching it; attachment, if asked for, happens next and needs parent non-null.
    View root = inflater.inflate(R.layout.wm_name_badge_melvitro_ai_hosting_state_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TortaRaHostingStateTipsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so it names the failing view when the block is left early.
    int id;
    missingId: {
      id = R.id.aiHostingText;
      View aiHostingText = ViewBindings.findChildViewById(rootView, id);
      if (aiHostingText == null) {
        break missingId;
      }

      id = R.id.guideTipsArrow;
      View guideTipsArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsArrow == null) {
        break missingId;
      }

      id = R.id.guideTipsContent;
      View guideTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsContent == null) {
        break missingId;
      }

      id = R.id.guideTipsRoot;
      View guideTipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (guideTipsRoot == null) {
        break missingId;
      }

      return new TortaRaHostingStateTipsBinding(rootView, aiHostingText, guideTipsArrow, guideTipsContent, guideTipsRoot);
    }
    // E.g. if only guideTipsContent is absent, lookups one and two pass, the third breaks out, and
    // its resource name is in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
