/*
 * Wraps a layout whose root is itself a PSTNDialInviteDialView, so there are no children to look
 * up and both fields refer to the same object. inflate always inflates detached and adds the root
 * to parent only when asked. bind checks the root for null and casts it to the dial view type.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteDialView;

public final class PstnDialInviteBinding implements ViewBinding {
  @NonNull private final PSTNDialInviteDialView rootView;

  @NonNull public final PSTNDialInviteDialView dialView;

  private PstnDialInviteBinding(@NonNull PSTNDialInviteDialView rootView,
      @NonNull PSTNDialInviteDialView dialView) {
    this.rootView = rootView;
    this.dialView = dialView;
  }

  @Override
  @NonNull
  public PSTNDialInviteDialView getRoot() {
    return rootView;
  }

  @NonNull
  public static PstnDialInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the returned root to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PstnDialInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below still attaches the view, but the inflated root, not
    // parent, is what inflate returns here.
    View root = inflater.inflate(R.layout.invite_activity_dail_invite, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PstnDialInviteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here.
    PSTNDialInviteDialView dialView = (PSTNDialInviteDialView) rootView;

    return new PstnDialInviteBinding((PSTNDialInviteDialView) rootView, dialView);
  }
}
