/*
 * Binds a ConstraintLayout holding a divider, kept as a plain View, and two text entries. bind
 * looks up the three ids in order and throws with the resource name of the first one absent. Only
 * bind is provided, so callers inflate the layout themselves and pass its root.
 */
package account.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.account.R;

import androidx.viewbinding.ViewBindings;

public final class BusinessCardImportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View diverView;

  @NonNull
  public final TextView createNormalText;

  @NonNull
  public final TextView importThirdText;

  private BusinessCardImportBinding(@NonNull ConstraintLayout rootView, @NonNull View diverView,
      @NonNull TextView createNormalText, @NonNull TextView importThirdText) {
    this.rootView = rootView;
    this.diverView = diverView;
    this.createNormalText = createNormalText;
    this.importThirdText = importThirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order is top_diver, tvBusinessCardCreateNormal, tvBusinessCardImportThird. With the
   * divider found and the create-normal text absent, the message names tvBusinessCardCreateNormal,
   * and the third id is never checked.
   */
  @NonNull
  public static BusinessCardImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.top_diver;
      // No cast is applied, so a view of any type with the id top_diver satisfies this check.
      View diverView = ViewBindings.findChildViewById(rootView, id);
      if (diverView == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardCreateNormal;
      TextView createNormalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createNormalText == null) {
        break missingId;
      }

      id = R.id.tvBusinessCardImportThird;
      TextView importThirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (importThirdText == null) {
        break missingId;
      }

      // The root is cast only after all three children were found. A root of another type fails
      // here with ClassCastException, not with the missing-view exception.
      return new BusinessCardImportBinding((ConstraintLayout) rootView, diverView,
          createNormalText, importThirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
