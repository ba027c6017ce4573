/*
 * Collects the views of a layout with a header (back, close and share icons, title), a file icon
 * with name, size and tips texts, a progress bar and three text buttons into one object. bind()
 * requires the given view to be a ConstraintLayout, which it keeps as both root and contentLayout,
 * and resolves the other fifteen views by id under it. It throws a NullPointerException naming the
 * first id it cannot find. inflate() creates the layout with the parent's layout params and adds
 * it to the parent only when asked, so callers choose when the view joins the hierarchy.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout resource:
 *   R.layout.chat_download_view
 */
public final class ChatDownloadViewBinding implements ViewBinding {
  /**
   * Same object as contentLayout; it is typed as ConstraintLayout so getRoot() can return it
   * without a cast.
   */
  private final ConstraintLayout root;

  /**
   * The view with the resource-id of R.id.btnCancel
   */
  public final TextView btnCancel;

  /**
   * The view with the resource-id of R.id.btnFileLoad
   */
  public final TextView btnFileLoad;

  /**
   * The view with the resource-id of R.id.btnMain
   */
  public final TextView btnMain;

  /**
   * The view with the resource-id of R.id.chattingProgress
   */
  public final ProgressBar progress;

  /**
   * The root view itself.
   */
  public final ConstraintLayout contentLayout;

  /**
   * The view with the resource-id of R.id.ivBack
   */
  public final ImageView ivBack;

  /**
   * The view with the resource-id of R.id.ivChattingFile
   */
  public final ImageView fileIcon;

  /**
   * The view with the resource-id of R.id.ivClose
   */
  public final ImageView ivClose;

  /**
   * The view with the resource-id of R.id.ivShare
   */
  public final ImageView ivShare;

  /**
   * The view with the resource-id of R.id.titleHeader
   */
  public final ConstraintLayout headerLayout;

  /**
   * The view with the resource-id of R.id.topSpace
   */
  public final Space topSpace;

  /**
   * The view with the resource-id of R.id.tvChattingDownloadFileTips
   */
  public final TextView downloadTipsText;

  /**
   * The view with the resource-id of R.id.tvChattingFileName
   */
  public final TextView fileNameText;

  /**
   * The view with the resource-id of R.id.tvChattingFileSize
   */
  public final TextView fileSizeText;

  /**
   * The view with the resource-id of R.id.tvFileProcessTitle
   */
  public final TextView fileProgressTitle;

  /**
   * The view with the resource-id of R.id.tvTitle
   */
  public final TextView titleText;

  /**
   * Takes root and contentLayout separately, although bind() passes the same ConstraintLayout for
   * both.
   */
  private ChatDownloadViewBinding(ConstraintLayout root, TextView btnCancel, TextView btnFileLoad,
      TextView btnMain, ProgressBar progress, ConstraintLayout contentLayout, ImageView ivBack,
      ImageView fileIcon, ImageView ivClose, ImageView ivShare, ConstraintLayout headerLayout,
      Space topSpace, TextView downloadTipsText, TextView fileNameText, TextView fileSizeText,
      TextView fileProgressTitle, TextView titleText) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnFileLoad = btnFileLoad;
    this.btnMain = btnMain;
    this.progress = progress;
    this.contentLayout = contentLayout;
    this.ivBack = ivBack;
    this.fileIcon = fileIcon;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.headerLayout = headerLayout;
    this.topSpace = topSpace;
    this.downloadTipsText = downloadTipsText;
    this.fileNameText = fileNameText;
    this.fileSizeText = fileSizeText;
    this.fileProgressTitle = fileProgressTitle;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in the order the fields are declared. On the first null the labeled break skips
   * construction, and id still holds the failing id, which becomes the resource name in the
   * exception message. Example: if tvChattingFileName is absent, the message names that id even
   * when tvChattingFileSize and tvTitle are absent too.
   */
  public static ChatDownloadViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(view, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFileLoad;
      TextView btnFileLoad = ViewBindings.findChildViewById(view, id);
      if (btnFileLoad == null) {
        break missingId;
      }

      id = R.id.btnMain;
      TextView btnMain = ViewBindings.findChildViewById(view, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.chattingProgress;
      ProgressBar progress = ViewBindings.findChildViewById(view, id);
      if (progress == null) {
        break missingId;
      }

      // The root is taken as a ConstraintLayout here rather than looked up, so a root of another
      // type throws ClassCastException. This cast is reached only once the four earlier lookups
      // succeed.
      ConstraintLayout contentLayout = (ConstraintLayout) view;
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(view, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivChattingFile;
      ImageView fileIcon = ViewBindings.findChildViewById(view, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(view, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(view, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(view, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvChattingDownloadFileTips;
      TextView downloadTipsText = ViewBindings.findChildViewById(view, id);
      if (downloadTipsText == null) {
        break missingId;
      }

      id = R.id.tvChattingFileName;
      TextView fileNameText = ViewBindings.findChildViewById(view, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tvChattingFileSize;
      TextView fileSizeText = ViewBindings.findChildViewById(view, id);
      if (fileSizeText == null) {
        break missingId;
      }

      id = R.id.tvFileProcessTitle;
      TextView fileProgressTitle = ViewBindings.findChildViewById(view, id);
      if (fileProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      // contentLayout is passed twice, filling both the private root and the public contentLayout
      // field.
      return new ChatDownloadViewBinding(contentLayout, btnCancel, btnFileLoad, btnMain, progress,
          contentLayout, ivBack, fileIcon, ivClose, ivShare, headerLayout, topSpace,
          downloadTipsText, fileNameText, fileSizeText, fileProgressTitle, titleText);
    }
    // Reached only through a break, so id is the last id assigned, the one that was not found.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with parent only to build layout params, and attaches afterwards through addView when
   * attachToParent is true. Parent may be null only when attachToParent is false, since addView is
   * otherwise called on it.
   */
  public static ChatDownloadViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.chat_download_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // Binds against the inflated layout root itself, so getRoot() returns the new view whether or
    // not it was attached.
    return bind(view);
  }
}
