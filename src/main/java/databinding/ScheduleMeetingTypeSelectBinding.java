/*
 * Binds the meeting-type selection layout to its button, list, tip view and title bar. inflate
 * creates the layout detached, optionally adds it to parent, and calls bind. bind looks up the
 * four views in order and throws a NullPointerException that names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.base.R;
import com.tencent.wemeet.sdk.uikit.headerveiw.WmWhiteHeaderView;
import androidx.viewbinding.ViewBindings;

public final class ScheduleMeetingTypeSelectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final RecyclerView rvTypes;

  @NonNull
  public final View scheduleMeetingWechatTip;

  @NonNull
  public final WmWhiteHeaderView titleBar;

  private ScheduleMeetingTypeSelectBinding(@NonNull View rootView, @NonNull Button buttonNext, @NonNull RecyclerView rvTypes, @NonNull View scheduleMeetingWechatTip, @NonNull WmWhiteHeaderView titleBar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.rvTypes = rvTypes;
    this.scheduleMeetingWechatTip = scheduleMeetingWechatTip;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleMeetingTypeSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params; false makes inflate return the new view, which
    // becomes the binding's root.
    View root = inflater.inflate(R.layout.wm_schedule_meeting_type_select, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleMeetingTypeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonNext;
      // The generic lookup is cast to Button at assignment, so a view with this id of another
      // class throws ClassCastException instead of breaking out.
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.rvTypes;
      RecyclerView rvTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvTypes == null) {
        break missingId;
      }

      id = R.id.scheduleMeetingWechatTip;
      View scheduleMeetingWechatTip = ViewBindings.findChildViewById(rootView, id);
      if (scheduleMeetingWechatTip == null) {
        break missingId;
      }

      id = R.id.titleBar;
      WmWhiteHeaderView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ScheduleMeetingTypeSelectBinding(rootView, buttonNext, rvTypes, scheduleMeetingWechatTip, titleBar);
    }
    // id still holds the id of the lookup that broke out of the block, for example R.id.rvTypes
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
