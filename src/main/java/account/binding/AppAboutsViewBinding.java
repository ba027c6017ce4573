package account.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.wemeet.components.reddot.CommonRedDotView;
import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.CheckUpdateView;
import androidx.viewbinding.ViewBindings;

public final class AppAboutsViewBinding implements ViewBinding {
  /**
   * The view handed to `bind`; when created through `inflate`, this is the caller's parent rather
   * than a newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView andText;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final CheckUpdateView checkUpdate;

  @NonNull
  public final TextView checkUpdateText;

  @NonNull
  public final TextView contact8000Text;

  @NonNull
  public final TextView copyRightFirstLine;

  @NonNull
  public final TextView copyRightSecondLine;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView openSource;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final TextView privateProtocol;

  @NonNull
  public final CommonRedDotView redDotProtocol;

  @NonNull
  public final CommonRedDotView redDotService;

  @NonNull
  public final TextView termService;

  @NonNull
  public final View upgradeRedDot;

  @NonNull
  public final TextView uploadLog;

  @NonNull
  public final TextView versionIntroduce;

  /**
   * Private, so `bind` is the only way to build an instance, and every field is a view that was
   * actually found.
   */
  private AppAboutsViewBinding(@NonNull View rootView, @NonNull TextView andText,
      @NonNull TextView appVersion, @NonNull CheckUpdateView checkUpdate,
      @NonNull TextView checkUpdateText, @NonNull TextView contact8000Text,
      @NonNull TextView copyRightFirstLine, @NonNull TextView copyRightSecondLine,
      @NonNull TextView feedBack, @NonNull HeaderView header, @NonNull TextView openSource,
      @NonNull LinearLayout protocolLayout, @NonNull TextView privateProtocol,
      @NonNull CommonRedDotView redDotProtocol, @NonNull CommonRedDotView redDotService,
      @NonNull TextView termService, @NonNull View upgradeRedDot, @NonNull TextView uploadLog,
      @NonNull TextView versionIntroduce) {
    this.rootView = rootView;
    this.andText = andText;
    this.appVersion = appVersion;
    this.checkUpdate = checkUpdate;
    this.checkUpdateText = checkUpdateText;
    this.contact8000Text = contact8000Text;
    this.copyRightFirstLine = copyRightFirstLine;
    this.copyRightSecondLine = copyRightSecondLine;
    this.feedBack = feedBack;
    this.header = header;
    this.openSource = openSource;
    this.protocolLayout = protocolLayout;
    this.privateProtocol = privateProtocol;
    this.redDotProtocol = redDotProtocol;
    this.redDotService = redDotService;
    this.termService = termService;
    this.upgradeRedDot = upgradeRedDot;
    this.uploadLog = uploadLog;
    this.versionIntroduce = versionIntroduce;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAboutsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // `@NonNull` is not enforced at runtime, so this explicit check fails fast with a named
    // exception before any inflation is attempted.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `LayoutInflater.inflate` with a non-null root attaches the inflated views
    // to `parent`. The returned view is ignored because `bind` searches `parent` itself.
    inflater.inflate(R.layout.app_abouts_view, parent);
    // The binding's root is the parent, so `getRoot()` returns the container the caller supplied.
    return bind(parent);
  }

  @NonNull
  public static AppAboutsViewBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a `break`, it still holds the ID whose
    // lookup just failed.
    int id;
    // The block is left normally only through a `break`, because full success returns from inside
    // it; code after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.aboutHeaderView;
      // The lookup searches below `rootView` and returns the view cast to the declared type, so a
      // view with this ID but another class fails with ClassCastException rather than returning
      // null.
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.cpCheckUpdate;
      CheckUpdateView checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      id = R.id.llProtocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.redDotProtocol;
      CommonRedDotView redDotProtocol = ViewBindings.findChildViewById(rootView, id);
      if (redDotProtocol == null) {
        break missingId;
      }

      id = R.id.redDotService;
      CommonRedDotView redDotService = ViewBindings.findChildViewById(rootView, id);
      if (redDotService == null) {
        break missingId;
      }

      id = R.id.tvAnd;
      TextView andText = ViewBindings.findChildViewById(rootView, id);
      if (andText == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.tvCheckUpdate;
      TextView checkUpdateText = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdateText == null) {
        break missingId;
      }

      id = R.id.tvContact8000;
      TextView contact8000Text = ViewBindings.findChildViewById(rootView, id);
      if (contact8000Text == null) {
        break missingId;
      }

      id = R.id.tvCopyRightFirLine;
      TextView copyRightFirstLine = ViewBindings.findChildViewById(rootView, id);
      if (copyRightFirstLine == null) {
        break missingId;
      }

      id = R.id.tvCopyRightSecLine;
      TextView copyRightSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (copyRightSecondLine == null) {
        break missingId;
      }

      id = R.id.tvFeedBack;
      TextView feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.tvOpenSource;
      TextView openSource = ViewBindings.findChildViewById(rootView, id);
      if (openSource == null) {
        break missingId;
      }

      id = R.id.tvPrivateProtocol;
      TextView privateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (privateProtocol == null) {
        break missingId;
      }

      id = R.id.tvTermService;
      TextView termService = ViewBindings.findChildViewById(rootView, id);
      if (termService == null) {
        break missingId;
      }

      id = R.id.tvUploadLog;
      TextView uploadLog = ViewBindings.findChildViewById(rootView, id);
      if (uploadLog == null) {
        break missingId;
      }

      id = R.id.tvVersionIntroduce;
      TextView versionIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (versionIntroduce == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class with this ID is accepted.
      id = R.id.upgradeRedDot;
      View upgradeRedDot = ViewBindings.findChildViewById(rootView, id);
      if (upgradeRedDot == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; most are TextViews, so a swapped
      // pair would still compile.
      return new AppAboutsViewBinding(rootView, andText, appVersion, checkUpdate, checkUpdateText,
          contact8000Text, copyRightFirstLine, copyRightSecondLine, feedBack, header, openSource,
          protocolLayout, privateProtocol, redDotProtocol, redDotService, termService, upgradeRedDot,
          uploadLog, versionIntroduce);
    }
    // Example: if every lookup before `tvFeedBack` succeeds and that one fails, `id` equals
    // `R.id.tvFeedBack` and the message names that resource. Later lookups never run, so only the
    // first missing ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
