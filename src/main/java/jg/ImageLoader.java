package jg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;

/**
 * Binding of the guide screen's login buttons (guide_login_view): a merge layout inflated into
 * the GuideLoginView that hosts it, which then acts as the root.
 */
public final class ImageLoader implements ViewBinding {
  @NonNull
  private final View rootView;

  private ImageLoader(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageLoader inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.guide_login_view, parent);
    return new ImageLoader(parent);
  }
}
