/*
 * Binds a LinearLayout row to its account-name text and calendar icon, both found by id beneath
 * it.
 */
package settings.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;

/**
 * Holds references to the views of the corresponding layout and binds them to the inflated view.
 */
public final class CalendarAccountItemBinding implements ViewBinding {
  /**
   * The row itself, as passed to bind and cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView calendarAccountName;

  @NonNull
  public final ImageView calendarIcon;

  private CalendarAccountItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarAccountName, @NonNull ImageView calendarIcon) {
    this.root = rootView;
    this.calendarAccountName = calendarAccountName;
    this.calendarIcon = calendarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Looks up calendarAccountName, then calendarIcon; if the name is missing, the icon is never
   * searched and the message names calendarAccountName. rootView must be a LinearLayout, or the
   * cast after both lookups throws ClassCastException.
   */
  @NonNull
  public static CalendarAccountItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.calendarAccountName;
      TextView calendarAccountName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendarAccountName == null) {
        break missingId;
      }

      id = R.id.calendarIcon;
      ImageView calendarIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      return new CalendarAccountItemBinding((LinearLayout) rootView, calendarAccountName,
          calendarIcon);
    }
    // getResourceName turns the id left by the break into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
