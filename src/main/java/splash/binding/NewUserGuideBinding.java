/*
 * Binds the new-user guide layout, whose root is itself a NewUserGuideView, to typed fields. bind
 * looks up the skip button, the enter image, the page dots and the guide list among the root's
 * descendants, in that order. It stops at the first missing view with an exception naming its
 * resource id. The root is exposed twice, through getRoot and through userGuideView, and both
 * refer to the same object.
 */
package splash.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.splash.R;
import com.tencent.wemeet.module.splash.activity.NewUserGuideView;
import com.tencent.wemeet.module.splash.view.NewUserGuideRecycleView;
import com.tencent.wemeet.sdk.base.widget.PageIndicatorDotView;

public final class NewUserGuideBinding implements ViewBinding {
  @NonNull
  private final NewUserGuideView rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView ivSplashEnter;

  @NonNull
  public final PageIndicatorDotView pageDotView;

  @NonNull
  public final NewUserGuideView userGuideView;

  @NonNull
  public final NewUserGuideRecycleView userGuideList;

  private NewUserGuideBinding(@NonNull NewUserGuideView rootView, @NonNull Button btnSkip,
      @NonNull ImageView ivSplashEnter, @NonNull PageIndicatorDotView pageDotView,
      @NonNull NewUserGuideView userGuideView, @NonNull NewUserGuideRecycleView userGuideList) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.ivSplashEnter = ivSplashEnter;
    this.pageDotView = pageDotView;
    this.userGuideView = userGuideView;
    this.userGuideList = userGuideList;
  }

  @Override
  @NonNull
  public NewUserGuideView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivSplashEnter;
      ImageView ivSplashEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashEnter == null) {
        break missingId;
      }

      id = R.id.pageDotView;
      PageIndicatorDotView pageDotView = ViewBindings.findChildViewById(rootView, id);
      if (pageDotView == null) {
        break missingId;
      }

      // The root itself serves as this view, so the cast throws ClassCastException if bind is
      // given any other type of view. No lookup or missing-id check applies to it.
      NewUserGuideView userGuideView = (NewUserGuideView) rootView;

      id = R.id.userGuideList;
      NewUserGuideRecycleView userGuideList = ViewBindings.findChildViewById(rootView, id);
      if (userGuideList == null) {
        break missingId;
      }

      return new NewUserGuideBinding((NewUserGuideView) rootView, btnSkip, ivSplashEnter, pageDotView, userGuideView,
          userGuideList);
    }
    // id still holds the last required id assigned; for example, it is R.id.userGuideList when
    // only the list is missing, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
