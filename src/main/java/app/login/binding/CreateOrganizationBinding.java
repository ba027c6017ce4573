/*
 * Wraps a layout whose top-level view is itself a CreateOrganizationView, giving callers that one
 * view both as the root and as a named field; inflate builds the layout and hands it to bind,
 * which only casts the root.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.activity.CreateOrganizationView;

public final class CreateOrganizationBinding implements ViewBinding {
  @NonNull
  private final CreateOrganizationView rootView;

  @NonNull
  public final CreateOrganizationView createOrganizationView;

  private CreateOrganizationBinding(@NonNull CreateOrganizationView rootView,
      @NonNull CreateOrganizationView createOrganizationView) {
    this.rootView = rootView;
    this.createOrganizationView = createOrganizationView;
  }

  @Override
  @NonNull
  public CreateOrganizationView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards only when attachToParent is
    // true, so passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.wm_login_activity_create_organization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateOrganizationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; no child lookup is
    // done.
    CreateOrganizationView createOrganizationView = (CreateOrganizationView) rootView;

    return new CreateOrganizationBinding(createOrganizationView, createOrganizationView);
  }
}
