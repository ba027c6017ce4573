/*
 * Binds the language picker layout: inflate builds settings_activity_language_select_list, and
 * bind resolves its header and list by id and stores the root as rootContainer. The returned
 * object only holds references, and a missing child ends in a NullPointerException naming that id.
 */
package settings.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.settings.R;
import com.tencent.wemeet.module.settings.view.LanguageSelectRecyclerView;
import com.tencent.wemeet.sdk.base.widget.HeaderView;

public final class LanguageSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView detailInfoHeaderView;

  /**
   * Filled from the layout id rlLanguage, not an id named languageList, so renaming the id in the
   * layout means changing bind as well.
   */
  @NonNull
  public final LanguageSelectRecyclerView languageList;

  /**
   * The same object as the root; it is not looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The parameter order puts rootContainer before languageList, unlike the field order, so the
   * call in bind must follow this signature.
   */
  private LanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView detailInfoHeaderView, @NonNull ConstraintLayout rootContainer,
      @NonNull LanguageSelectRecyclerView languageList) {
    this.rootView = rootView;
    this.detailInfoHeaderView = detailInfoHeaderView;
    this.languageList = languageList;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand keeps the inflated root, not parent, as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.settings_activity_language_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detailInfoHeaderView;
      HeaderView detailInfoHeaderView = (HeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailInfoHeaderView == null) {
        break missingId;
      }

      // The root cast sits between the two lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException only after detailInfoHeaderView has been found.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.rlLanguage;
      LanguageSelectRecyclerView languageList = (LanguageSelectRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      return new LanguageSelectBinding((ConstraintLayout) rootView, detailInfoHeaderView,
          rootContainer, languageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
