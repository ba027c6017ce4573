/*
 * Adds the banner layout's views to a caller's container and then binds that container. The
 * binding keeps the container as root together with the single text view found beneath it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.converttmr.R;

/**
 * ViewBinding for the wm_convert_tmr_layout_banner_content merge layout: the banner's one text
 * view (vContent), attached straight into the parent it is inflated into.
 */
public final class CommunicateCtrl implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final TextView vContent;

  private CommunicateCtrl(@NonNull View root, @NonNull TextView vContent) {
    this.root = root;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CommunicateCtrl inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wm_convert_tmr_layout_banner_content, parent);
    return bind(parent);
  }

  @NonNull
  public static CommunicateCtrl bind(@NonNull View rootView) {
    // vContent is looked up by the tvTitle id. A layout lacking that id throws with that id's
    // resource name, and no binding is created.
    int id = R.id.tvTitle;
    TextView vContent = ViewBindings.findChildViewById(rootView, id);
    if (vContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommunicateCtrl(rootView, vContent);
  }
}
