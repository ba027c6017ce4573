/*
 * Gives typed access to the fourteen views of the open-app message card: the content icon and
 * title, the price texts, the goods area, a custom container, the bottom row parts, the
 * description, the image, the parent row and the title. inflate attaches the layout to a required
 * non-null parent and binds beneath it. bind resolves each id in a fixed order, and the first one
 * that cannot be found ends the method with a NullPointerException naming it. A binding is only
 * ever built with all fourteen views present.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMainMessagePartOpenAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView contentIcon;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView current;

  @NonNull
  public final ConstraintLayout goodsParent;

  @NonNull
  public final FrameLayout msgCustomContainer;

  @NonNull
  public final View msgOpenAppBottomDiv;

  @NonNull
  public final ImageView msgOpenAppBottomIcon;

  @NonNull
  public final LinearLayout msgOpenAppBottomLy;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView msgOpenAppImage;

  @NonNull
  public final LinearLayout msgOpenAppParent;

  @NonNull
  public final TextView msgOpenAppTitle;

  @NonNull
  public final TextView original;

  private ChatMainMessagePartOpenAppBinding(@NonNull View rootView,
      @NonNull ImageView contentIcon, @NonNull TextView contentTitle, @NonNull TextView current,
      @NonNull ConstraintLayout goodsParent, @NonNull FrameLayout msgCustomContainer,
      @NonNull View msgOpenAppBottomDiv, @NonNull ImageView msgOpenAppBottomIcon,
      @NonNull LinearLayout msgOpenAppBottomLy, @NonNull TextView bottomText,
      @NonNull TextView description, @NonNull ImageView msgOpenAppImage,
      @NonNull LinearLayout msgOpenAppParent, @NonNull TextView msgOpenAppTitle,
      @NonNull TextView original) {
    this.rootView = rootView;
    this.contentIcon = contentIcon;
    this.contentTitle = contentTitle;
    this.current = current;
    this.goodsParent = goodsParent;
    this.msgCustomContainer = msgCustomContainer;
    this.msgOpenAppBottomDiv = msgOpenAppBottomDiv;
    this.msgOpenAppBottomIcon = msgOpenAppBottomIcon;
    this.msgOpenAppBottomLy = msgOpenAppBottomLy;
    this.bottomText = bottomText;
    this.description = description;
    this.msgOpenAppImage = msgOpenAppImage;
    this.msgOpenAppParent = msgOpenAppParent;
    this.msgOpenAppTitle = msgOpenAppTitle;
    this.original = original;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainMessagePartOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated views join parent, so parent is both the search root for
    // bind and the binding's root.
    inflater.inflate(R.layout.chat_main_message_part_open_app, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainMessagePartOpenAppBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so whichever lookup returns null leaves its own id
    // behind for the error message.
    int id;
    missingId: {
      id = R.id.contentIcon;
      // findChildViewById returns null when no view under rootView has the id. Each cast throws
      // ClassCastException if a view with the id has another class.
      ImageView contentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentIcon == null) {
        break missingId;
      }

      id = R.id.contentTitle;
      TextView contentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      // goodsParent must be a ConstraintLayout. If the layout changes its class, this cast must
      // change with it.
      id = R.id.goodsParent;
      ConstraintLayout goodsParent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (goodsParent == null) {
        break missingId;
      }

      id = R.id.msgCustomContainer;
      FrameLayout msgCustomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgCustomContainer == null) {
        break missingId;
      }

      // msgOpenAppBottomDiv is bound as a plain View with no cast, so any view class carrying that
      // id is accepted.
      id = R.id.msgOpenAppBottomDiv;
      View msgOpenAppBottomDiv = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppBottomDiv == null) {
        break missingId;
      }

      id = R.id.msgOpenAppBottomIcon;
      ImageView msgOpenAppBottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppBottomIcon == null) {
        break missingId;
      }

      id = R.id.msgOpenAppBottomLy;
      LinearLayout msgOpenAppBottomLy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppBottomLy == null) {
        break missingId;
      }

      // The field bottomText is filled from the id msgOpenAppBottomText, and description is filled
      // from msgOpenAppDescription below it.
      id = R.id.msgOpenAppBottomText;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.msgOpenAppDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.msgOpenAppImage;
      ImageView msgOpenAppImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppImage == null) {
        break missingId;
      }

      id = R.id.msgOpenAppParent;
      LinearLayout msgOpenAppParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppParent == null) {
        break missingId;
      }

      id = R.id.msgOpenAppTitle;
      TextView msgOpenAppTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppTitle == null) {
        break missingId;
      }

      // original is the fourteenth and last lookup, so its absence is reported only when every
      // earlier view exists.
      id = R.id.original;
      TextView original = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      // The argument order must match the private constructor's parameter order, because several
      // parameters share a type. Swapping two TextViews here would still compile but would bind
      // the wrong fields.
      return new ChatMainMessagePartOpenAppBinding(rootView, contentIcon, contentTitle, current,
          goodsParent, msgCustomContainer, msgOpenAppBottomDiv, msgOpenAppBottomIcon, msgOpenAppBottomLy, bottomText,
          description, msgOpenAppImage, msgOpenAppParent, msgOpenAppTitle, original);
    }
    // Example: if msgCustomContainer is missing, the first four lookups succeed, id stays at
    // R.id.msgCustomContainer, and that resource's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
