/*
 * Binds a meeting-info panel. It holds subject text, a QR-code button, encryption tips, a
 * network-quality icon with its progress bar and text, a WMTabBar and several containers. inflate
 * adds the layout's views to a caller-supplied parent and then binds against that parent, so the
 * parent becomes the root. bind can also be used alone on any view that already holds these
 * children. Both paths end in bind, which looks up the thirteen children in a fixed order and
 * throws on the first missing one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.uikit.widget.WMTabBar;

import androidx.viewbinding.ViewBindings;

public final class MeetingInfoBinding implements ViewBinding {
  /**
   * Kept as View because after inflate it is the caller's parent, whose concrete type is not fixed
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnQrCode;

  @NonNull
  public final ImageView imNetworkQuality;

  @NonNull
  public final ProgressBar imNetworkQualityProgress;

  @NonNull
  public final RelativeLayout infoContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView meetingEncryptTips;

  @NonNull
  public final RelativeLayout meetingEncryptTipsGroup;

  /**
   * Looked up under R.id.metting_safety; the field name drops the underscore, so a search by the
   * id's exact text will not find this field.
   */
  @NonNull
  public final ImageView mettingSafety;

  @NonNull
  public final FrameLayout msginfoContainer;

  @NonNull
  public final FrameLayout networkinfoContainer;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView tvNetworkQualityText;

  @NonNull
  public final WMTabBar wmTabBar;

  /**
   * Private so that instances exist only after bind has found every child.
   */
  private MeetingInfoBinding(@NonNull View rootView, @NonNull ImageView btnQrCode,
      @NonNull ImageView imNetworkQuality, @NonNull ProgressBar imNetworkQualityProgress,
      @NonNull RelativeLayout infoContainer, @NonNull LinearLayout llContainer,
      @NonNull TextView meetingEncryptTips, @NonNull RelativeLayout meetingEncryptTipsGroup,
      @NonNull ImageView mettingSafety, @NonNull FrameLayout msginfoContainer,
      @NonNull FrameLayout networkinfoContainer, @NonNull TextView subject,
      @NonNull TextView tvNetworkQualityText, @NonNull WMTabBar wmTabBar) {
    this.rootView = rootView;
    this.btnQrCode = btnQrCode;
    this.imNetworkQuality = imNetworkQuality;
    this.imNetworkQualityProgress = imNetworkQualityProgress;
    this.infoContainer = infoContainer;
    this.llContainer = llContainer;
    this.meetingEncryptTips = meetingEncryptTips;
    this.meetingEncryptTipsGroup = meetingEncryptTipsGroup;
    this.mettingSafety = mettingSafety;
    this.msginfoContainer = msginfoContainer;
    this.networkinfoContainer = networkinfoContainer;
    this.subject = subject;
    this.tvNetworkQualityText = tvNetworkQualityText;
    this.wmTabBar = wmTabBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.meeting_info_fragment_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MeetingInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With btnQrCode present and imNetworkQuality absent, the break leaves id equal to
      // R.id.imNetworkQuality and skips the remaining eleven lookups.
      id = R.id.btnQrCode;
      ImageView btnQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnQrCode == null) {
        break missingId;
      }

      id = R.id.imNetworkQuality;
      ImageView imNetworkQuality = ViewBindings.findChildViewById(rootView, id);
      if (imNetworkQuality == null) {
        break missingId;
      }

      id = R.id.imNetworkQualityProgress;
      ProgressBar imNetworkQualityProgress = ViewBindings.findChildViewById(rootView, id);
      if (imNetworkQualityProgress == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      RelativeLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.meetingEncryptTips;
      TextView meetingEncryptTips = ViewBindings.findChildViewById(rootView, id);
      if (meetingEncryptTips == null) {
        break missingId;
      }

      id = R.id.meetingEncryptTipsGroup;
      RelativeLayout meetingEncryptTipsGroup = ViewBindings.findChildViewById(rootView, id);
      if (meetingEncryptTipsGroup == null) {
        break missingId;
      }

      id = R.id.metting_safety;
      ImageView mettingSafety = ViewBindings.findChildViewById(rootView, id);
      if (mettingSafety == null) {
        break missingId;
      }

      id = R.id.msginfoContainer;
      FrameLayout msginfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (msginfoContainer == null) {
        break missingId;
      }

      id = R.id.networkinfoContainer;
      FrameLayout networkinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkinfoContainer == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tvNetworkQualityText;
      TextView tvNetworkQualityText = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkQualityText == null) {
        break missingId;
      }

      id = R.id.wmTabBar;
      WMTabBar wmTabBar = ViewBindings.findChildViewById(rootView, id);
      if (wmTabBar == null) {
        break missingId;
      }

      return new MeetingInfoBinding(rootView, btnQrCode, imNetworkQuality,
          imNetworkQualityProgress, infoContainer, llContainer, meetingEncryptTips,
          meetingEncryptTipsGroup, mettingSafety, msginfoContainer, networkinfoContainer, subject,
          tvNetworkQualityText, wmTabBar);
    }
    // Maps the stored int back to the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
