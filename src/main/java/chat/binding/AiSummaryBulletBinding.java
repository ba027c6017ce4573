/*
 * Gathers five child views of a layout rooted at a ConstraintLayout into one object, so callers
 * read typed fields instead of repeating id lookups. The static bind method looks up each required
 * id in a fixed order and stops at the first one it cannot find. In that case it turns the id into
 * its resource name and throws a NullPointerException. Otherwise it builds the object through the
 * private constructor, so no half-filled binding is ever returned.
 */
package chat.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.bullet.AiSummaryBulletTextView;

import androidx.viewbinding.ViewBindings;

public final class AiSummaryBulletBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout headerLayout;

  public final TextView tvHide;

  public final AiSummaryBulletTextView tvSummaryContent;

  public final TextView tvTitle;

  public final TextView tvVisibility;

  private AiSummaryBulletBinding(ConstraintLayout rootView, LinearLayout headerLayout,
      TextView tvHide, AiSummaryBulletTextView tvSummaryContent, TextView tvTitle,
      TextView tvVisibility) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.tvHide = tvHide;
    this.tvSummaryContent = tvSummaryContent;
    this.tvTitle = tvTitle;
    this.tvVisibility = tvVisibility;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a root that is a ConstraintLayout and contains every id. A root of another type fails
   * the cast at construction only after all five lookups pass, so it throws ClassCastException
   * rather than the missing-view exception.
   */
  public static AiSummaryBulletBinding bind(View rootView) {
    // Reassigned before each lookup, so when a break leaves the block it still holds the id that
    // was not found.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.tvSummaryContent;
      AiSummaryBulletTextView tvSummaryContent =
          (AiSummaryBulletTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVisibility;
      TextView tvVisibility = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisibility == null) {
        break missingId;
      }

      return new AiSummaryBulletBinding((ConstraintLayout) rootView, headerLayout, tvHide,
          tvSummaryContent, tvTitle, tvVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
