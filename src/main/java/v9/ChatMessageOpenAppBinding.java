/*
 * Binds the eleven views of a chat message card. These are a goods part (image, name, current
 * price and a ConstraintLayout parent), an open-app part (parent, image, title, description, icon
 * name and bottom icon) and a text view named original. inflate places chat_message_open_app into
 * the parent and binds the parent, which getRoot then returns. bind needs all eleven children
 * under the root, so a layout without the goods views, or without the open-app views, cannot be
 * bound.
 */
package v9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

public final class ChatMessageOpenAppBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView goodsCurrentPrice;

  @NonNull
  public final View goodsImage;

  @NonNull
  public final TextView goodsName;

  /**
   * Declared as ConstraintLayout, so the view with this id must be one or a subclass of it.
   */
  @NonNull
  public final ConstraintLayout goodsParent;

  @NonNull
  public final View msgOpenAppBottomIcon;

  @NonNull
  public final TextView msgOpenAppDescription;

  @NonNull
  public final TextView msgOpenAppIconName;

  @NonNull
  public final View msgOpenAppImage;

  @NonNull
  public final View msgOpenAppParent;

  @NonNull
  public final TextView msgOpenAppTitle;

  @NonNull
  public final TextView original;

  /**
   * Only bind calls this, and only after each lookup returned a non-null view, so none of the
   * fields is null.
   */
  private ChatMessageOpenAppBinding(@NonNull View rootView, @NonNull TextView goodsCurrentPrice, @NonNull View goodsImage, @NonNull TextView goodsName, @NonNull ConstraintLayout goodsParent, @NonNull View msgOpenAppBottomIcon, @NonNull TextView msgOpenAppDescription, @NonNull TextView msgOpenAppIconName, @NonNull View msgOpenAppImage, @NonNull View msgOpenAppParent, @NonNull TextView msgOpenAppTitle, @NonNull TextView original) {
    this.rootView = rootView;
    this.goodsCurrentPrice = goodsCurrentPrice;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsParent = goodsParent;
    this.msgOpenAppBottomIcon = msgOpenAppBottomIcon;
    this.msgOpenAppDescription = msgOpenAppDescription;
    this.msgOpenAppIconName = msgOpenAppIconName;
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
  public static ChatMessageOpenAppBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand since @NonNull is only a hint; a null parent fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.chat_message_open_app, parent);
    // The two-argument inflate attaches the layout's views to parent, so parent is what gets
    // bound.
    return bind(parent);
  }

  @NonNull
  public static ChatMessageOpenAppBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id first and breaks out on null, so the first absent child
    // in this order is the one reported.
    missingId: {
      id = R.id.goodsCurrentPrice;
      TextView goodsCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsCurrentPrice == null) {
        break missingId;
      }

      id = R.id.goodsImage;
      View goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // Cast to ConstraintLayout at assignment; a different view class here throws
      // ClassCastException rather than the missing-view error.
      id = R.id.goodsParent;
      ConstraintLayout goodsParent = ViewBindings.findChildViewById(rootView, id);
      if (goodsParent == null) {
        break missingId;
      }

      id = R.id.msgOpenAppBottomIcon;
      View msgOpenAppBottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppBottomIcon == null) {
        break missingId;
      }

      id = R.id.msgOpenAppDescription;
      TextView msgOpenAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppDescription == null) {
        break missingId;
      }

      id = R.id.msgOpenAppIconName;
      TextView msgOpenAppIconName = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppIconName == null) {
        break missingId;
      }

      id = R.id.msgOpenAppImage;
      View msgOpenAppImage = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppImage == null) {
        break missingId;
      }

      id = R.id.msgOpenAppParent;
      View msgOpenAppParent = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppParent == null) {
        break missingId;
      }

      id = R.id.msgOpenAppTitle;
      TextView msgOpenAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgOpenAppTitle == null) {
        break missingId;
      }

      // This is the last lookup. If only original is absent, the ten views already found are
      // dropped and the bind still throws.
      id = R.id.original;
      TextView original = ViewBindings.findChildViewById(rootView, id);
      if (original == null) {
        break missingId;
      }

      return new ChatMessageOpenAppBinding(rootView, goodsCurrentPrice, goodsImage, goodsName, goodsParent, msgOpenAppBottomIcon, msgOpenAppDescription, msgOpenAppIconName, msgOpenAppImage, msgOpenAppParent, msgOpenAppTitle, original);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
