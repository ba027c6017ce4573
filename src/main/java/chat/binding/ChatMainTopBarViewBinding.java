/*
 * Holds typed references to the top bar's views so callers can reach them without repeated id
 * lookups. A caller either uses inflate, which adds the bar's views directly into a given parent
 * and then binds that parent, or uses bind on a view that already contains them. bind resolves
 * fifteen child ids in a fixed order and builds the immutable holder only when every one is found.
 * If any id is absent, it throws a NullPointerException naming that id. The views form two
 * parallel sets, one under ids with Back in the name and one with Normal, each with full, notice,
 * setting, split and title views.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMainTopBarViewBinding implements ViewBinding {
  /**
   * This is the view bind was given. After inflate it is the caller's parent container itself, not
   * a newly created child, so getRoot hands back that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout backGroup;

  @NonNull
  public final ImageView chatBack;

  @NonNull
  public final ImageView chatBackFull;

  @NonNull
  public final FrameLayout chatBackNotice;

  @NonNull
  public final ImageView chatBackSetting;

  @NonNull
  public final RelativeLayout chatBackSettingContainer;

  @NonNull
  public final ImageView chatBackSplit;

  @NonNull
  public final TextView chatBackTitle;

  @NonNull
  public final ImageView chatClose;

  @NonNull
  public final ImageView chatNormalFull;

  @NonNull
  public final FrameLayout chatNormalNotice;

  @NonNull
  public final ImageView chatNormalSetting;

  @NonNull
  public final ImageView chatNormalSplit;

  @NonNull
  public final TextView chatNormalTitle;

  @NonNull
  public final RelativeLayout normalGroup;

  /**
   * The constructor is private, so instances come only from bind, which passes a view here only
   * after its lookup returned non-null. Each field is final and set once.
   */
  private ChatMainTopBarViewBinding(@NonNull View rootView, @NonNull RelativeLayout backGroup,
      @NonNull ImageView chatBack, @NonNull ImageView chatBackFull,
      @NonNull FrameLayout chatBackNotice, @NonNull ImageView chatBackSetting,
      @NonNull RelativeLayout chatBackSettingContainer, @NonNull ImageView chatBackSplit,
      @NonNull TextView chatBackTitle, @NonNull ImageView chatClose,
      @NonNull ImageView chatNormalFull, @NonNull FrameLayout chatNormalNotice,
      @NonNull ImageView chatNormalSetting, @NonNull ImageView chatNormalSplit,
      @NonNull TextView chatNormalTitle, @NonNull RelativeLayout normalGroup) {
    this.rootView = rootView;
    this.backGroup = backGroup;
    this.chatBack = chatBack;
    this.chatBackFull = chatBackFull;
    this.chatBackNotice = chatBackNotice;
    this.chatBackSetting = chatBackSetting;
    this.chatBackSettingContainer = chatBackSettingContainer;
    this.chatBackSplit = chatBackSplit;
    this.chatBackTitle = chatBackTitle;
    this.chatClose = chatClose;
    this.chatNormalFull = chatNormalFull;
    this.chatNormalNotice = chatNormalNotice;
    this.chatNormalSetting = chatNormalSetting;
    this.chatNormalSplit = chatNormalSplit;
    this.chatNormalTitle = chatNormalTitle;
    this.normalGroup = normalGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMainTopBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate adds the views straight into this parent and then binds the parent as the root, so
    // there is no detached mode. A null parent is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the views to parent and
    // returns parent itself. The result is ignored because bind(parent) searches the same
    // children.
    inflater.inflate(R.layout.chat_main_top_bar_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatMainTopBarViewBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup fails and control leaves the block, id
    // still holds the id that was missing.
    int id;
    // The labelled block is a single failure exit. Each break skips the remaining lookups and the
    // return, and lands on the error path after the block.
    missingId: {
      id = R.id.backGroup;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup. If the found view has another class, the cast throws
      // ClassCastException instead of the missing-id error.
      RelativeLayout backGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (backGroup == null) {
        break missingId;
      }

      id = R.id.chatBack;
      ImageView chatBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatBack == null) {
        break missingId;
      }

      id = R.id.chatBackFull;
      ImageView chatBackFull = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatBackFull == null) {
        break missingId;
      }

      id = R.id.chatBackNotice;
      FrameLayout chatBackNotice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBackNotice == null) {
        break missingId;
      }

      id = R.id.chatBackSetting;
      ImageView chatBackSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatBackSetting == null) {
        break missingId;
      }

      id = R.id.chatBackSettingContainer;
      RelativeLayout chatBackSettingContainer =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatBackSettingContainer == null) {
        break missingId;
      }

      id = R.id.chatBackSplit;
      ImageView chatBackSplit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatBackSplit == null) {
        break missingId;
      }

      id = R.id.chatBackTitle;
      TextView chatBackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatBackTitle == null) {
        break missingId;
      }

      id = R.id.chatClose;
      ImageView chatClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatClose == null) {
        break missingId;
      }

      id = R.id.chatNormalFull;
      ImageView chatNormalFull = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatNormalFull == null) {
        break missingId;
      }

      id = R.id.chatNormalNotice;
      FrameLayout chatNormalNotice = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatNormalNotice == null) {
        break missingId;
      }

      id = R.id.chatNormalSetting;
      ImageView chatNormalSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatNormalSetting == null) {
        break missingId;
      }

      id = R.id.chatNormalSplit;
      ImageView chatNormalSplit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chatNormalSplit == null) {
        break missingId;
      }

      id = R.id.chatNormalTitle;
      TextView chatNormalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatNormalTitle == null) {
        break missingId;
      }

      id = R.id.normalGroup;
      RelativeLayout normalGroup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (normalGroup == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned non-null, so the constructor never
      // receives null.
      return new ChatMainTopBarViewBinding(rootView, backGroup, chatBack, chatBackFull,
          chatBackNotice, chatBackSetting, chatBackSettingContainer, chatBackSplit, chatBackTitle,
          chatClose, chatNormalFull, chatNormalNotice, chatNormalSetting, chatNormalSplit,
          chatNormalTitle, normalGroup);
    }
    // Example: if chatClose is absent, the first eight lookups pass, and id equals R.id.chatClose
    // here. The message then ends with its full resource name in package:id/chatClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
