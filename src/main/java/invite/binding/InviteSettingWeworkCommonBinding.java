package invite.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.module.invite.R;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.view.InviteOptionViewWework;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the views in layout file {@code invite_setting_wework_common.xml}.
 */
public final class InviteSettingWeworkCommonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The view to be binded with this layout.
   */
  @NonNull
  public final HeadIconGroupView avatarList;

  @NonNull
  public final View hostWeworkMask;

  @NonNull
  public final InviteOptionViewWework titleHosts;

  private InviteSettingWeworkCommonBinding(@NonNull View rootView,
      @NonNull HeadIconGroupView avatarList, @NonNull View hostWeworkMask,
      @NonNull InviteOptionViewWework titleHosts) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.hostWeworkMask = hostWeworkMask;
    this.titleHosts = titleHosts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * @return a new {@link InviteSettingWeworkCommonBinding} instance
   * @throws NullPointerException if {@code parent} is null.
   */
  @MainThread
  @NonNull
  public static InviteSettingWeworkCommonBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into the parent attaches the layout's children to it, which is why the same parent
    // is then handed to bind.
    inflater.inflate(R.layout.invite_setting_wework_common, parent);
    // The parent is the root here, so getRoot returns the container passed in, not a view created
    // by this layout.
    return bind(parent);
  }

  /**
   * @return a new {@link InviteSettingWeworkCommonBinding} instance bound to the {@code rootView}
   * @throws NullPointerException if any views in this layout file is missing in
   * the {@code rootView}
   */
  @NonNull
  public static InviteSettingWeworkCommonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the first missing view for the
    // error message below.
    missingId: {
      id = R.id.avatarListHosts;
      HeadIconGroupView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.hostWeworkMask;
      View hostWeworkMask = ViewBindings.findChildViewById(rootView, id);
      if (hostWeworkMask == null) {
        break missingId;
      }

      id = R.id.titleHosts;
      InviteOptionViewWework titleHosts = ViewBindings.findChildViewById(rootView, id);
      if (titleHosts == null) {
        break missingId;
      }

      // This is reached only when all three views were found, so every field is non-null.
      return new InviteSettingWeworkCommonBinding(rootView, avatarList, hostWeworkMask, titleHosts);
    }
    // Turns the numeric ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
