/*
 * Binds a two-view layout, a ProgressBar and a TextView, that inflate attaches directly into a
 * caller's parent, which then serves as the binding's root. bind requires both views and throws a
 * NullPointerException naming whichever ID is missing first.
 */
package meeting.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.util.R;

import androidx.viewbinding.ViewBindings;

public final class LoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under R.id.pbLoading, not under an ID matching the field name.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvJoinText;

  private LoadingButtonBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvJoinText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvJoinText = tvJoinText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent; bind then searches parent for both views.
    inflater.inflate(R.layout.wm_loading_btn, parent);
    return bind(parent);
  }

  @NonNull
  public static LoadingButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pbLoading is checked before tvJoinText, so when both are absent the message names
      // pbLoading.
      id = R.id.pbLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvJoinText;
      TextView tvJoinText = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinText == null) {
        break missingId;
      }

      return new LoadingButtonBinding(rootView, progressBar, tvJoinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
