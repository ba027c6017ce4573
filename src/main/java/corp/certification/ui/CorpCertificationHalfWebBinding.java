/*
 * View binding for the half-screen corporate certification layout, whose root view is a
 * CorpCertificationHalfBrowserView. Both inflate overloads inflate the layout without attaching
 * it, add it to the parent when asked, then pass the root to bind, which wraps it after a null
 * check.
 */
package corp.certification.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.certification.R;
import com.tencent.wemeet.components.certification.activity.CorpCertificationHalfBrowserView;

public final class CorpCertificationHalfWebBinding implements ViewBinding {
  @NonNull
  private final CorpCertificationHalfBrowserView root;

  private CorpCertificationHalfWebBinding(@NonNull CorpCertificationHalfBrowserView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CorpCertificationHalfBrowserView getRoot() {
    return root;
  }

  @NonNull
  public static CorpCertificationHalfWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CorpCertificationHalfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from parent but returns the
    // layout root itself, which bind needs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wm_certification_activity_corp_half_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CorpCertificationHalfWebBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CorpCertificationHalfWebBinding((CorpCertificationHalfBrowserView) rootView);
  }
}
