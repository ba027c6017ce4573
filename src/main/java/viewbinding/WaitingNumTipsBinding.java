/*
 * Binds the one required text child of a layout that inflate merges into a given parent. The
 * parent then serves as the root. A missing child throws a NullPointerException whose message
 * carries the child's resource name.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.R;

public final class WaitingNumTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView waitingNum;

  private WaitingNumTipsBinding(@NonNull View rootView, @NonNull TextView waitingNum) {
    this.rootView = rootView;
    this.waitingNum = waitingNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingNumTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check is needed because @NonNull is not enforced at run time; a null parent
    // fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_waiting_num_tips, parent);
    // bind searches parent, which now holds the inflated views, so getRoot returns parent itself
    // rather than a new view.
    return bind(parent);
  }

  @NonNull
  public static WaitingNumTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.waitingNum;
      TextView waitingNum = ViewBindings.findChildViewById(rootView, id);
      if (waitingNum == null) {
        break missingId;
      }

      return new WaitingNumTipsBinding(rootView, waitingNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
