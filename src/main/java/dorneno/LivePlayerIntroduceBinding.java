/*
 * Captures the views of the introduction panel: the content text inside a scroll view, a logo, and
 * a separate layout with text for when there is no introduction. The root must be a
 * LivePlayerIntroduceView. bind finds each child in a fixed order and throws a
 * NullPointerException naming the first absent id.
 */
package dorneno;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.dorneno.R;
import com.tencent.wemeet.module.dorneno.view.LivePlayerIntroduceView;

public final class LivePlayerIntroduceBinding implements ViewBinding {
  @NonNull
  private final LivePlayerIntroduceView rootView;

  @NonNull
  public final TextView introduceContent;

  @NonNull
  public final ScrollView introduceLayout;

  @NonNull
  public final ImageView introduceLogo;

  @NonNull
  public final LinearLayout noIntroduceLayout;

  @NonNull
  public final TextView noIntroduceTxt;

  private LivePlayerIntroduceBinding(@NonNull LivePlayerIntroduceView rootView,
      @NonNull TextView introduceContent, @NonNull ScrollView introduceLayout,
      @NonNull ImageView introduceLogo, @NonNull LinearLayout noIntroduceLayout,
      @NonNull TextView noIntroduceTxt) {
    this.rootView = rootView;
    this.introduceContent = introduceContent;
    this.introduceLayout = introduceLayout;
    this.introduceLogo = introduceLogo;
    this.noIntroduceLayout = noIntroduceLayout;
    this.noIntroduceTxt = noIntroduceTxt;
  }

  @Override
  @NonNull
  public LivePlayerIntroduceView getRoot() {
    return rootView;
  }

  /**
   * Binds an existing panel tree. There is no inflate method, so callers must supply a tree that
   * is already inflated.
   */
  @NonNull
  public static LivePlayerIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id holds the id being searched for, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.introduceContent;
      TextView introduceContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introduceContent == null) {
        break missingId;
      }

      id = R.id.introduceLayout;
      ScrollView introduceLayout = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.introduceLogo;
      ImageView introduceLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (introduceLogo == null) {
        break missingId;
      }

      id = R.id.noIntroduceLayout;
      LinearLayout noIntroduceLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noIntroduceLayout == null) {
        break missingId;
      }

      id = R.id.noIntroduceTxt;
      TextView noIntroduceTxt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noIntroduceTxt == null) {
        break missingId;
      }

      // Reached only when all five children were found. rootView must be a
      // LivePlayerIntroduceView, or this cast throws ClassCastException.
      return new LivePlayerIntroduceBinding((LivePlayerIntroduceView) rootView, introduceContent,
          introduceLayout, introduceLogo, noIntroduceLayout, noIntroduceTxt);
    }
    // Turns the failing id into its resource name, so the exception shows a readable id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
