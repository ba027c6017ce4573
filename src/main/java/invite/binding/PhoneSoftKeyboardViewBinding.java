package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

/**
 * A view binding class for the views in layout file {@code phone_soft_keyboard_view.xml}.
 */
public final class PhoneSoftKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PhoneSoftKeyboardViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * @return a new {@link PhoneSoftKeyboardViewBinding} instance
   * @throws NullPointerException if {@code parent} is null.
   */
  @MainThread
  @NonNull
  public static PhoneSoftKeyboardViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached into the parent, and the parent is then treated as the root.
    inflater.inflate(R.layout.phone_soft_keyboard_view, parent);
    return bind(parent);
  }

  /**
   * @return a new {@link PhoneSoftKeyboardViewBinding} instance bound to the {@code rootView}
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static PhoneSoftKeyboardViewBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, a null root is the only input this method rejects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PhoneSoftKeyboardViewBinding(rootView);
  }
}
