/*
 * Binds a menu row made of a title text and a separator line on a ConstraintLayout root, which is
 * also exposed as container. bind checks the title before the line, so when both are absent the
 * error names the title's id.
 */
package bratevik.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.bratevik.R;

import androidx.viewbinding.ViewBindings;

public final class MenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView menuTitle;

  private MenuItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container,
      @NonNull View line, @NonNull TextView menuTitle) {
    this.root = root;
    this.container = container;
    this.line = line;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is missing.
    missingId: {
      // The cast runs first, so a root of the wrong type fails before either child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvMenuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // The line is accepted as any View. Only its presence under this id is required.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new MenuItemBinding((ConstraintLayout) rootView, container, line, menuTitle);
    }
    // Reached only after a null lookup. id still holds the failing resource, either tvMenuTitle or
    // viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
