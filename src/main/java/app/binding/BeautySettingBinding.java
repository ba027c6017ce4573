/*
 * Binds the views of the join_meeting_ai_settings layout: two entry rows, one for face
 * beautification and one for virtual background, each with a ConstraintLayout container and title,
 * content and arrow texts. inflate adds the layout's content straight into the given parent and
 * then binds that parent. As a result, the binding's root is the caller's ViewGroup rather than a
 * view created here. bind checks all eight ids in order and throws NullPointerException naming the
 * first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.base.R;

public final class BeautySettingBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever was passed to bind; after inflate it is the
   * parent ViewGroup, not a root owned by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout beautyFaceEntryContainer;

  @NonNull
  public final ConstraintLayout virtualBgEntryContainer;

  @NonNull
  public final TextView beautyFaceArrow;

  @NonNull
  public final TextView beautyFaceContent;

  @NonNull
  public final TextView beautyFaceTitle;

  @NonNull
  public final TextView virtualBgArrow;

  @NonNull
  public final TextView virtualBgContent;

  @NonNull
  public final TextView virtualBgTitle;

  private BeautySettingBinding(@NonNull View rootView,
      @NonNull ConstraintLayout beautyFaceEntryContainer,
      @NonNull ConstraintLayout virtualBgEntryContainer, @NonNull TextView beautyFaceArrow,
      @NonNull TextView beautyFaceContent, @NonNull TextView beautyFaceTitle,
      @NonNull TextView virtualBgArrow, @NonNull TextView virtualBgContent,
      @NonNull TextView virtualBgTitle) {
    this.rootView = rootView;
    this.beautyFaceEntryContainer = beautyFaceEntryContainer;
    this.virtualBgEntryContainer = virtualBgEntryContainer;
    this.beautyFaceArrow = beautyFaceArrow;
    this.beautyFaceContent = beautyFaceContent;
    this.beautyFaceTitle = beautyFaceTitle;
    this.virtualBgArrow = virtualBgArrow;
    this.virtualBgContent = virtualBgContent;
    this.virtualBgTitle = virtualBgTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautySettingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // parent is required because the two-argument inflate call attaches the inflated content to
    // it, and it then serves as the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching is not optional here: the inflated content always goes into parent. The return
    // value is ignored because bind works from parent itself.
    inflater.inflate(R.layout.join_meeting_ai_settings, parent);
    return bind(parent);
  }

  @NonNull
  public static BeautySettingBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // The eight lookups share one id variable, and whichever returns null breaks out with id still
    // set. For example, a missing tvBeautyFaceContent is reported before tvVirtualBgTitle is ever
    // checked.
    missingId: {
      id = R.id.settingBeautyFaceEntryContainer;
      ConstraintLayout beautyFaceEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (beautyFaceEntryContainer == null) {
        break missingId;
      }

      id = R.id.settingVirtualBgEntryContainer;
      ConstraintLayout virtualBgEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (virtualBgEntryContainer == null) {
        break missingId;
      }

      id = R.id.tvBeautyFaceArrow;
      TextView beautyFaceArrow = ViewBindings.findChildViewById(rootView, id);
      if (beautyFaceArrow == null) {
        break missingId;
      }

      id = R.id.tvBeautyFaceContent;
      TextView beautyFaceContent = ViewBindings.findChildViewById(rootView, id);
      if (beautyFaceContent == null) {
        break missingId;
      }

      id = R.id.tvBeautyFaceTitle;
      TextView beautyFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (beautyFaceTitle == null) {
        break missingId;
      }

      id = R.id.tvVirtualBgArrow;
      TextView virtualBgArrow = ViewBindings.findChildViewById(rootView, id);
      if (virtualBgArrow == null) {
        break missingId;
      }

      id = R.id.tvVirtualBgContent;
      TextView virtualBgContent = ViewBindings.findChildViewById(rootView, id);
      if (virtualBgContent == null) {
        break missingId;
      }

      id = R.id.tvVirtualBgTitle;
      TextView virtualBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (virtualBgTitle == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View with these descendants can be
      // bound, including a parent that has other children.
      return new BeautySettingBinding(rootView, beautyFaceEntryContainer, virtualBgEntryContainer,
          beautyFaceArrow, beautyFaceContent, beautyFaceTitle, virtualBgArrow, virtualBgContent,
          virtualBgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
