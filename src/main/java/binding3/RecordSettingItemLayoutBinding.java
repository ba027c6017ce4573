/*
 * Binds a setting item layout rooted at a LinearLayout to its layout icon, selected icon, subtitle
 * and title. bind finds the four children by ID in order and stops at the first missing one,
 * throwing a NullPointerException that names it. Otherwise it builds the binding with the root
 * cast to LinearLayout.
 */
package binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.record.R;
import androidx.viewbinding.ViewBindings;

public final class RecordSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ivLayout.
   */
  @NonNull
  public final ImageView layoutIcon;

  /**
   * Bound from ivSelected, the same ID the device row binding uses for its selectedIcon.
   */
  @NonNull
  public final ImageView selectedIcon;

  /**
   * Bound from tvSubTitle. The title field below is bound from tvTitle.
   */
  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private RecordSettingItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutIcon, @NonNull ImageView selectedIcon, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutIcon = layoutIcon;
    this.selectedIcon = selectedIcon;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordSettingItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLayout;
      ImageView layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a root of another
      // type raises ClassCastException here.
      return new RecordSettingItemLayoutBinding((LinearLayout) rootView, layoutIcon, selectedIcon,
          subTitle, title);
    }
    // The resource name makes the exception name the missing view, for example an absent title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
