/*
 * Binds the six views of the invite_pstn_calling_view layout to typed fields. inflate attaches the
 * layout to a parent and binds that parent; bind works on any view that already holds the layout.
 * Lookups run in a fixed order, each result must be non-null, and the first missing id makes bind
 * throw a NullPointerException naming it. Each field name is its layout id with the type prefix
 * removed.
 */
package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;

import androidx.viewbinding.ViewBindings;

public final class InvitePstnCallingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView callingBg;

  @NonNull
  public final ImageView openKeyboardIcon;

  /**
   * The LinearLayout looked up by llOpenKeyboard; openKeyboardIcon and openKeyboardText are
   * separate fields found by their own ids, not taken from this view.
   */
  @NonNull
  public final LinearLayout openKeyboard;

  @NonNull
  public final TextView callOthers;

  @NonNull
  public final TextView callingText;

  @NonNull
  public final TextView openKeyboardText;

  private InvitePstnCallingBinding(@NonNull View rootView, @NonNull ImageView callingBg,
      @NonNull ImageView openKeyboardIcon, @NonNull LinearLayout openKeyboard,
      @NonNull TextView callOthers, @NonNull TextView callingText,
      @NonNull TextView openKeyboardText) {
    this.rootView = rootView;
    this.callingBg = callingBg;
    this.openKeyboardIcon = openKeyboardIcon;
    this.openKeyboard = openKeyboard;
    this.callOthers = callOthers;
    this.callingText = callingText;
    this.openKeyboardText = openKeyboardText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvitePstnCallingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked by hand because @NonNull does not reject null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent, and parent
    // serves as this binding's root.
    inflater.inflate(R.layout.invite_pstn_calling_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InvitePstnCallingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The mapping from id to field: ivCallingBg gives callingBg, ivOpenKeyboardIcon gives
      // openKeyboardIcon, llOpenKeyboard gives openKeyboard, tvCallOthers gives callOthers,
      // tvCallingText gives callingText and tvOpenKeyboard gives openKeyboardText.
      id = R.id.ivCallingBg;
      ImageView callingBg = ViewBindings.findChildViewById(rootView, id);
      if (callingBg == null) {
        break missingId;
      }

      id = R.id.ivOpenKeyboardIcon;
      ImageView openKeyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (openKeyboardIcon == null) {
        break missingId;
      }

      id = R.id.llOpenKeyboard;
      LinearLayout openKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (openKeyboard == null) {
        break missingId;
      }

      id = R.id.tvCallOthers;
      TextView callOthers = ViewBindings.findChildViewById(rootView, id);
      if (callOthers == null) {
        break missingId;
      }

      id = R.id.tvCallingText;
      TextView callingText = ViewBindings.findChildViewById(rootView, id);
      if (callingText == null) {
        break missingId;
      }

      id = R.id.tvOpenKeyboard;
      TextView openKeyboardText = ViewBindings.findChildViewById(rootView, id);
      if (openKeyboardText == null) {
        break missingId;
      }

      // Three TextView parameters sit next to each other in the constructor, so swapping any two
      // of these arguments would still compile; keep them in parameter order.
      return new InvitePstnCallingBinding(rootView, callingBg, openKeyboardIcon, openKeyboard,
          callOthers, callingText, openKeyboardText);
    }
    // The id left in the variable id is the first one not found, and its full resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
