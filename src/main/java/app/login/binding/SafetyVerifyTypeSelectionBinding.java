/*
 * Binds the safety-check type selection layout's views: a RecyclerView, a header, a steps bar, a
 * description and a title. inflate attaches the layout to a caller's parent and passes that parent
 * to bind, which resolves the five views by id in order and throws on the first missing one.
 */
package app.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.module.login.view.StepsBar;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

import androidx.viewbinding.ViewBindings;

public final class SafetyVerifyTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * bind does not set an adapter or a layout manager on this RecyclerView; anything beyond what
   * the layout file defines is left to the caller.
   */
  @NonNull
  public final RecyclerView verifyTypeList;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final StepsBar stepsBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  private SafetyVerifyTypeSelectionBinding(@NonNull View rootView,
      @NonNull RecyclerView verifyTypeList, @NonNull HeaderView headerView,
      @NonNull StepsBar stepsBar, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.verifyTypeList = verifyTypeList;
    this.headerView = headerView;
    this.stepsBar = stepsBar;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * For example, if the layout lacks stepsBar, the lookups for cvVerifyTypeList and headerView
   * succeed, and then the method throws naming stepsBar.
   */
  @NonNull
  public static SafetyVerifyTypeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvVerifyTypeList;
      RecyclerView verifyTypeList = ViewBindings.findChildViewById(rootView, id);
      if (verifyTypeList == null) {
        break missingId;
      }

      id = R.id.headerView;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.stepsBar;
      StepsBar stepsBar = ViewBindings.findChildViewById(rootView, id);
      if (stepsBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, which keeps the @NonNull fields true.
      return new SafetyVerifyTypeSelectionBinding(rootView, verifyTypeList, headerView,
          stepsBar, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SafetyVerifyTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the views to parent; bind then searches parent's children, including any views
    // parent held before this call.
    inflater.inflate(R.layout.safety_verify_type_selection_view, parent);
    return bind(parent);
  }
}
