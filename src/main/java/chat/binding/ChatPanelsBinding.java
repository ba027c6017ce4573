/*
 * Gives typed access to five views held under one existing root: a main panel root view, download,
 * settings and member-select containers, and a DialogStatView. bind takes the already-inflated
 * root and resolves the five children by id in field order. It builds the holder only if every one
 * is found; otherwise it throws a NullPointerException naming the first absent id. No cast is
 * applied to the root, so any View is accepted as long as it is a group containing those ids.
 */
package chat.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.container.ChatDownloadContainer;
import com.tencent.wemeet.module.chat.view.container.ChatSettingContainer;
import com.tencent.wemeet.module.chat.view.container.PrivateChatSelectContainer;
import com.tencent.wemeet.module.chat.view.main.ChatPanelRootView;
import com.tencent.wemeet.sdk.meeting.inmeeting.DialogStatView;

import androidx.viewbinding.ViewBindings;

public final class ChatPanelsBinding implements ViewBinding {
  /**
   * This stays a plain View because bind never casts the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DialogStatView dummyDialogStat;

  @NonNull
  public final ChatDownloadContainer panelChatDownload;

  @NonNull
  public final ChatPanelRootView panelChatMain;

  @NonNull
  public final ChatSettingContainer panelChatSettings;

  @NonNull
  public final PrivateChatSelectContainer panelSelectMember;

  private ChatPanelsBinding(@NonNull View rootView, @NonNull DialogStatView dummyDialogStat,
      @NonNull ChatDownloadContainer panelChatDownload, @NonNull ChatPanelRootView panelChatMain,
      @NonNull ChatSettingContainer panelChatSettings,
      @NonNull PrivateChatSelectContainer panelSelectMember) {
    this.rootView = rootView;
    this.dummyDialogStat = dummyDialogStat;
    this.panelChatDownload = panelChatDownload;
    this.panelChatMain = panelChatMain;
    this.panelChatSettings = panelChatSettings;
    this.panelSelectMember = panelSelectMember;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPanelsBinding bind(@NonNull View rootView) {
    // Holds the id being resolved, so the error path after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.dummyDialogStat;
      // If the view found under this id has another class, the cast throws ClassCastException, not
      // the missing-id error.
      DialogStatView dummyDialogStat = (DialogStatView) ViewBindings.findChildViewById(rootView, id);
      if (dummyDialogStat == null) {
        break missingId;
      }

      id = R.id.panelChatDownload;
      ChatDownloadContainer panelChatDownload =
          (ChatDownloadContainer) ViewBindings.findChildViewById(rootView, id);
      if (panelChatDownload == null) {
        break missingId;
      }

      id = R.id.panelChatMain;
      ChatPanelRootView panelChatMain =
          (ChatPanelRootView) ViewBindings.findChildViewById(rootView, id);
      if (panelChatMain == null) {
        break missingId;
      }

      id = R.id.panelChatSettings;
      ChatSettingContainer panelChatSettings =
          (ChatSettingContainer) ViewBindings.findChildViewById(rootView, id);
      if (panelChatSettings == null) {
        break missingId;
      }

      id = R.id.panelSelectMember;
      PrivateChatSelectContainer panelSelectMember =
          (PrivateChatSelectContainer) ViewBindings.findChildViewById(rootView, id);
      if (panelSelectMember == null) {
        break missingId;
      }

      // The constructor is private, so this is the only way to get an instance. Every field is
      // non-null by construction.
      return new ChatPanelsBinding(rootView, dummyDialogStat, panelChatDownload, panelChatMain,
          panelChatSettings, panelSelectMember);
    }
    // Example: if panelChatMain is missing, the first two lookups succeed. The third breaks out
    // with id set to R.id.panelChatMain, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
