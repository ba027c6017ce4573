/*
 * Binds the guide layout, whose root is a GuideModelView, to typed fields for its settings button,
 * protocol checkbox and text, login panel and two ViewStubs. The inflate overloads route through
 * bind, which resolves the six children in a fixed order. If one cannot be found, bind throws with
 * that child's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.premeeting.home.GuideModelView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.GuideLoginView;
import androidx.viewbinding.ViewBindings;

public final class GuideBinding implements ViewBinding {
  @NonNull
  private final GuideModelView rootView;

  @NonNull
  public final View btnSetting;

  @NonNull
  public final View checkboxSoftwareProtocol;

  /**
   * Holds the stub as found. Inflating a ViewStub replaces it in the hierarchy, after which this
   * field refers to a view that is no longer attached.
   */
  @NonNull
  public final ViewStub debugStateStub;

  @NonNull
  public final GuideLoginView guideLoginPanel;

  @NonNull
  public final ViewStub scanQrcodeStub;

  @NonNull
  public final TextView tvPermissionProtocol;

  private GuideBinding(@NonNull GuideModelView rootView, @NonNull View btnSetting, @NonNull View checkboxSoftwareProtocol, @NonNull ViewStub debugStateStub, @NonNull GuideLoginView guideLoginPanel, @NonNull ViewStub scanQrcodeStub, @NonNull TextView tvPermissionProtocol) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.checkboxSoftwareProtocol = checkboxSoftwareProtocol;
    this.debugStateStub = debugStateStub;
    this.guideLoginPanel = guideLoginPanel;
    this.scanQrcodeStub = scanQrcodeStub;
    this.tvPermissionProtocol = tvPermissionProtocol;
  }

  @Override
  @NonNull
  public GuideModelView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, with id updated before each one. If btnSetting and
    // tvPermissionProtocol were both absent, only btnSetting would be reported.
    missingId: {
      id = R.id.btnSetting;
      View btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.checkboxSoftwareProtocol;
      View checkboxSoftwareProtocol = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSoftwareProtocol == null) {
        break missingId;
      }

      id = R.id.debugStateStub;
      ViewStub debugStateStub = ViewBindings.findChildViewById(rootView, id);
      if (debugStateStub == null) {
        break missingId;
      }

      id = R.id.guideLoginPanel;
      GuideLoginView guideLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (guideLoginPanel == null) {
        break missingId;
      }

      id = R.id.scanQrcodeStub;
      ViewStub scanQrcodeStub = ViewBindings.findChildViewById(rootView, id);
      if (scanQrcodeStub == null) {
        break missingId;
      }

      id = R.id.tvPermissionProtocol;
      TextView tvPermissionProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionProtocol == null) {
        break missingId;
      }

      // The cast assumes the layout root is a GuideModelView. Binding any other root throws
      // ClassCastException, and only after all six children were found.
      return new GuideBinding((GuideModelView) rootView, btnSetting, checkboxSoftwareProtocol, debugStateStub, guideLoginPanel, scanQrcodeStub, tvPermissionProtocol);
    }
    // getResourceName converts the numeric id into its package:type/name form so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
