package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one setting-item row with a LinearLayout root. All four children are required.
 */
public final class RecordSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLayout;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private RecordSettingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLayout, @NonNull ImageView ivSelected, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLayout = ivLayout;
    this.ivSelected = ivSelected;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSettingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is recorded before its lookup, so a failed lookup leaves that ID for the error
    // message.
    missingId: {
      id = R.id.ivLayout;
      ImageView ivLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found, so a wrong root type
      // surfaces here as ClassCastException.
      return new RecordSettingItemLayoutBinding((LinearLayout) rootView, ivLayout, ivSelected,
          tvSubTitle, tvTitle);
    }
    // The resource name makes the exception name the missing view, for example an absent tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
