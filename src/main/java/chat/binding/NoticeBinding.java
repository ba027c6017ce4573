/*
 * Gathers sixteen views of the notice layout into one holder, including custom types such as
 * NoticeEditText, NoticePushButton, AvatarView and WmSwitchView. inflate merges the layout into a
 * non-null parent and binds against that parent, while bind accepts any view that contains all
 * sixteen ids. Lookups run in a fixed order and stop at the first missing id, which is reported by
 * resource name in a NullPointerException. A binding is constructed only after every lookup has
 * succeeded.
 */
package chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.view.NoticeEditText;
import com.tencent.wemeet.module.chat.view.NoticePushButton;
import com.tencent.wemeet.sdk.meeting.AvatarView;
import com.tencent.wemeet.sdk.uikit.wmswitch.WmSwitchView;

import androidx.viewbinding.ViewBindings;

public final class NoticeBinding implements ViewBinding {
  /**
   * Plain View, because it is either the parent passed to inflate or whatever view bind received;
   * the root is never cast.
   */
  private final View rootView;

  public final TextView editBtn;

  public final RelativeLayout headerView;

  public final ImageView ivLeft;

  public final LinearLayout layoutLeft;

  /**
   * Held as AvatarView, so bind's cast requires that class or a subclass under this id.
   */
  public final AvatarView noticeDetailAv;

  public final TextView noticeDetailContent;

  public final TextView noticeDetailNameTv;

  public final TextView noticeDetailTimeTv;

  public final ConstraintLayout noticeDetailViewLl;

  /**
   * bind casts the view under this id to NoticeEditText, so the layout must place that class or a
   * subclass there.
   */
  public final NoticeEditText noticeEditEt;

  /**
   * Held as WmSwitchView, so the same cast requirement applies to this id.
   */
  public final WmSwitchView noticeEditTop;

  public final ScrollView noticeEditViewLl;

  /**
   * Held as NoticePushButton; a plain button under this id would make bind fail with
   * ClassCastException.
   */
  public final NoticePushButton pushBtn;

  public final TextView tvLeft;

  public final TextView tvNoticeEmpty;

  public final TextView tvTitle;

  private NoticeBinding(View rootView, TextView editBtn, RelativeLayout headerView, ImageView ivLeft,
      LinearLayout layoutLeft, AvatarView noticeDetailAv, TextView noticeDetailContent,
      TextView noticeDetailNameTv, TextView noticeDetailTimeTv,
      ConstraintLayout noticeDetailViewLl, NoticeEditText noticeEditEt, WmSwitchView noticeEditTop,
      ScrollView noticeEditViewLl, NoticePushButton pushBtn, TextView tvLeft,
      TextView tvNoticeEmpty, TextView tvTitle) {
    this.rootView = rootView;
    this.editBtn = editBtn;
    this.headerView = headerView;
    this.ivLeft = ivLeft;
    this.layoutLeft = layoutLeft;
    this.noticeDetailAv = noticeDetailAv;
    this.noticeDetailContent = noticeDetailContent;
    this.noticeDetailNameTv = noticeDetailNameTv;
    this.noticeDetailTimeTv = noticeDetailTimeTv;
    this.noticeDetailViewLl = noticeDetailViewLl;
    this.noticeEditEt = noticeEditEt;
    this.noticeEditTop = noticeEditTop;
    this.noticeEditViewLl = noticeEditViewLl;
    this.pushBtn = pushBtn;
    this.tvLeft = tvLeft;
    this.tvNoticeEmpty = tvNoticeEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null because the two-argument inflate attaches the layout to it and the
   * binding is built on it.
   */
  public static NoticeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.notice_main_view, parent);
    // bind receives the parent, so getRoot later returns the caller's ViewGroup rather than a view
    // created by this layout.
    return bind(parent);
  }

  /**
   * Lookups follow the field order. For example, in a layout lacking both pushBtn and tvTitle, the
   * chain stops at pushBtn, and the exception names only pushBtn.
   */
  public static NoticeBinding bind(View rootView) {
    // Set before each lookup so it still holds the failing id when a break leaves the block.
    int id;
    missingId: {
      id = R.id.editBtn;
      TextView editBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.headerView;
      RelativeLayout headerView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.layoutLeft;
      LinearLayout layoutLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.noticeDetailAv;
      AvatarView noticeDetailAv = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailAv == null) {
        break missingId;
      }

      id = R.id.noticeDetailContent;
      TextView noticeDetailContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailContent == null) {
        break missingId;
      }

      id = R.id.noticeDetailNameTv;
      TextView noticeDetailNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailNameTv == null) {
        break missingId;
      }

      id = R.id.noticeDetailTimeTv;
      TextView noticeDetailTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.noticeDetailViewLl;
      ConstraintLayout noticeDetailViewLl =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noticeDetailViewLl == null) {
        break missingId;
      }

      id = R.id.noticeEditEt;
      NoticeEditText noticeEditEt = (NoticeEditText) ViewBindings.findChildViewById(rootView, id);
      if (noticeEditEt == null) {
        break missingId;
      }

      id = R.id.noticeEditTop;
      WmSwitchView noticeEditTop = (WmSwitchView) ViewBindings.findChildViewById(rootView, id);
      if (noticeEditTop == null) {
        break missingId;
      }

      id = R.id.noticeEditViewLl;
      ScrollView noticeEditViewLl = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (noticeEditViewLl == null) {
        break missingId;
      }

      id = R.id.pushBtn;
      NoticePushButton pushBtn = (NoticePushButton) ViewBindings.findChildViewById(rootView, id);
      if (pushBtn == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvNoticeEmpty;
      TextView tvNoticeEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen checks pass, so every child field of the result is non-null.
      return new NoticeBinding(rootView, editBtn, headerView, ivLeft, layoutLeft, noticeDetailAv,
          noticeDetailContent, noticeDetailNameTv, noticeDetailTimeTv, noticeDetailViewLl,
          noticeEditEt, noticeEditTop, noticeEditViewLl, pushBtn, tvLeft, tvNoticeEmpty, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
