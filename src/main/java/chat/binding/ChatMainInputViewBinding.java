/*
 * Gives typed access to the seven views of the main chat input row: the emoji, image, more and
 * send buttons, the red dot, the frame and the paste-aware text field. inflate adds the layout
 * into a required non-null parent and binds against that parent. bind resolves the ids one after
 * another and builds the binding only when every one of them was found.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.PasteEditText;
import com.tencent.wemeet.module.chat.view.sendbutton.SendImageView;

import androidx.viewbinding.ViewBindings;

public final class ChatMainInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView inputEmojiButton;

  @NonNull
  public final FrameLayout inputFrame;

  @NonNull
  public final SendImageView inputImgButton;

  @NonNull
  public final ImageView inputMoreButton;

  @NonNull
  public final ImageView inputMoreRedDot;

  @NonNull
  public final ImageView inputSend;

  @NonNull
  public final PasteEditText inputText;

  private ChatMainInputViewBinding(@NonNull View rootView, @NonNull ImageView inputEmojiButton,
      @NonNull FrameLayout inputFrame, @NonNull SendImageView inputImgButton,
      @NonNull ImageView inputMoreButton, @NonNull ImageView inputMoreRedDot, @NonNull ImageView inputSend,
      @NonNull PasteEditText inputText) {
    this.rootView = rootView;
    this.inputEmojiButton = inputEmojiButton;
    this.inputFrame = inputFrame;
    this.inputImgButton = inputImgButton;
    this.inputMoreButton = inputMoreButton;
    this.inputMoreRedDot = inputMoreRedDot;
    this.inputSend = inputSend;
    this.inputText = inputText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the inflated views are attached to it, so bind(parent) can reach
    // them and getRoot later returns parent.
    inflater.inflate(R.layout.chat_main_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainInputViewBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so when a lookup returns null and breaks out
    // of the block, the code after the block reports that view and not an earlier one.
    int id;
    missingId: {
      id = R.id.inputEmojiButton;
      ImageView inputEmojiButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputEmojiButton == null) {
        break missingId;
      }

      id = R.id.inputFrame;
      FrameLayout inputFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputFrame == null) {
        break missingId;
      }

      // The view found under inputImgButton is cast to SendImageView. If the layout gives that id
      // to another view class, the cast throws ClassCastException rather than the missing-view
      // exception below.
      id = R.id.inputImgButton;
      SendImageView inputImgButton = (SendImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputImgButton == null) {
        break missingId;
      }

      id = R.id.inputMoreButton;
      ImageView inputMoreButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputMoreButton == null) {
        break missingId;
      }

      id = R.id.inputMoreRedDot;
      ImageView inputMoreRedDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputMoreRedDot == null) {
        break missingId;
      }

      id = R.id.inputSend;
      ImageView inputSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inputSend == null) {
        break missingId;
      }

      // inputText is the last lookup, so this path is taken only when the six earlier views were
      // all found.
      id = R.id.inputText;
      PasteEditText inputText = (PasteEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      return new ChatMainInputViewBinding(rootView, inputEmojiButton, inputFrame, inputImgButton, inputMoreButton,
          inputMoreRedDot, inputSend, inputText);
    }
    // Example: if only inputMoreRedDot is missing, the first four lookups pass, id stays at
    // R.id.inputMoreRedDot, and that resource's full name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
