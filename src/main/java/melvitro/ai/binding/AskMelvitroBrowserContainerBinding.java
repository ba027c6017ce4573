/*
 * Binds a FrameLayout root that must hold a child with ID browserView, and exposes that child
 * typed as AskMelvitroBrowserView. Only bind is offered, so the caller inflates the layout.
 */
package melvitro.ai.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.yuanbaoaiassistant.R;
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroBrowserView;

public final class AskMelvitroBrowserContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AskMelvitroBrowserView browserView;

  private AskMelvitroBrowserContainerBinding(@NonNull FrameLayout rootView,
      @NonNull AskMelvitroBrowserView browserView) {
    this.rootView = rootView;
    this.browserView = browserView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AskMelvitroBrowserContainerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return and falls through to the throw, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.browserView;
      AskMelvitroBrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after the child is found, so a missing child is reported
      // before a wrong root type.
      return new AskMelvitroBrowserContainerBinding((FrameLayout) rootView, browserView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
