/*
 * Binds the meeting dashboard layout to typed fields, so callers reach its text, icons, layouts,
 * tab strip, pager and scroll view without repeated lookups. inflate adds the layout's views under
 * a parent the caller supplies, then hands that same parent to bind, so the parent becomes the
 * binding's root. bind looks up every required view by resource ID in a fixed order. At the first
 * one not found it throws with that ID's resource name, and only when all are present does it
 * build the instance. The fields are final and set once, so a binding holds the views found at
 * bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tencent.wemeet.module.meetingdashboard.R;
import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaScrollView;
import app.valvaza.ui.UpgradeViewBinding;
import com.google.android.material.tabs.TabLayout;
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view. The constructor is private, so every instance comes
 * from bind, which has already checked that none of them is null.
 */
public final class MeetingDashboardBinding implements ViewBinding {
  /**
   * The view the lookups searched under. When the binding is created through inflate, this is the
   * caller's parent, not a view taken from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Bound from R.id.creator. Like most fields here, its name matches its resource ID, but several
   * below do not, so check bind before renaming an ID or a field.
   */
  @NonNull
  public final TextView creator;

  @NonNull
  public final TagIconWrapperView creatorAccountType;

  @NonNull
  public final TextView creatorTitle;

  /**
   * Typed as plain View, as several other fields are, so only the base View API is available
   * without a cast.
   */
  @NonNull
  public final View dashboardContainer;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final View elapsedTimeLayout;

  @NonNull
  public final TextView elapsedTimeTitle;

  @NonNull
  public final TextView encryptTips;

  /**
   * First of six indicator views (container, failed text, progress bar, progress layout, progress
   * text, retry text), and bind requires all six to be present in the same tree.
   */
  @NonNull
  public final View indicatorContainer;

  @NonNull
  public final TextView indicatorFailedText;

  @NonNull
  public final View indicatorProgressBar;

  @NonNull
  public final View indicatorProgressLayout;

  @NonNull
  public final TextView indicatorProgressText;

  @NonNull
  public final TextView indicatorRetryText;

  /**
   * Bound from R.id.valvaZaLink, not an ID named link. linkIcon and linkText likewise come from
   * R.id.valvaZaLinkIcon and R.id.valvaZaLinkText, while linkDash uses R.id.linkDash.
   */
  @NonNull
  public final View link;

  @NonNull
  public final View linkDash;

  @NonNull
  public final View linkIcon;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Bound from R.id.valvaZaMediaChannelIcon.
   */
  @NonNull
  public final ImageView mediaChannelIcon;

  @NonNull
  public final TextView meetingCode;

  /**
   * Bound from R.id.valvaZaMeetingCodeCopy.
   */
  @NonNull
  public final View meetingCodeCopy;

  @NonNull
  public final TextView meetingCodeTitle;

  @NonNull
  public final TextView meetingSubject;

  @NonNull
  public final TextView organizer;

  @NonNull
  public final View organizerLayout;

  @NonNull
  public final TextView organizerTitle;

  /**
   * Bound from R.id.valvaZaOuterView.
   */
  @NonNull
  public final View outerView;

  @NonNull
  public final TextView participate;

  @NonNull
  public final TagIconWrapperView participateAccountType;

  @NonNull
  public final View participateIdLayout;

  @NonNull
  public final TextView participateIdText;

  @NonNull
  public final TextView participateTitle;

  @NonNull
  public final TextView password;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final TextView passwordTitle;

  /**
   * Holds a nested UpgradeViewBinding built over the view with R.id.payGuide, not that view
   * itself.
   */
  @NonNull
  public final UpgradeViewBinding payGuide;

  @NonNull
  public final TextView pstnPassword;

  @NonNull
  public final ConstraintLayout pstnPasswordLayout;

  @NonNull
  public final TextView pstnPasswordTitle;

  /**
   * Bound from R.id.valvaZaQr.
   */
  @NonNull
  public final View qrCode;

  /**
   * Typed as ValvaZaScrollView, so the view under R.id.scrollView must be that class or a
   * subclass, or the cast at lookup fails.
   */
  @NonNull
  public final ValvaZaScrollView scrollView;

  /**
   * Bound from R.id.valvaZaIvSignalDetail.
   */
  @NonNull
  public final View signalDetailIcon;

  @NonNull
  public final ImageView signalIcon;

  @NonNull
  public final View signalProgress;

  /**
   * Bound from R.id.valvaZaTvSignal.
   */
  @NonNull
  public final TextView signalText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from R.id.valvaZaTopDashLand. topDashPort comes from R.id.valvaZaTopDashPort, and bind
   * requires both to be present in the same tree.
   */
  @NonNull
  public final View topDashLand;

  @NonNull
  public final View topDashPort;

  @NonNull
  public final FrameLayout viewDashboardContent;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the references and makes no checks of its own. It relies on bind having passed
   * non-null views in the same order as the parameters.
   */
  private MeetingDashboardBinding(@NonNull View rootView, @NonNull TextView creator, @NonNull TagIconWrapperView creatorAccountType, @NonNull TextView creatorTitle, @NonNull View dashboardContainer, @NonNull TextView elapsedTime, @NonNull View elapsedTimeLayout, @NonNull TextView elapsedTimeTitle, @NonNull TextView encryptTips, @NonNull View indicatorContainer, @NonNull TextView indicatorFailedText, @NonNull View indicatorProgressBar, @NonNull View indicatorProgressLayout, @NonNull TextView indicatorProgressText, @NonNull TextView indicatorRetryText, @NonNull View link, @NonNull View linkDash, @NonNull View linkIcon, @NonNull TextView linkText, @NonNull LinearLayout mainLayout, @NonNull ImageView mediaChannelIcon, @NonNull TextView meetingCode, @NonNull View meetingCodeCopy, @NonNull TextView meetingCodeTitle, @NonNull TextView meetingSubject, @NonNull TextView organizer, @NonNull View organizerLayout, @NonNull TextView organizerTitle, @NonNull View outerView, @NonNull TextView participate, @NonNull TagIconWrapperView participateAccountType, @NonNull View participateIdLayout, @NonNull TextView participateIdText, @NonNull TextView participateTitle, @NonNull TextView password, @NonNull ConstraintLayout passwordLayout, @NonNull TextView passwordTitle, @NonNull UpgradeViewBinding payGuide, @NonNull TextView pstnPassword, @NonNull ConstraintLayout pstnPasswordLayout, @NonNull TextView pstnPasswordTitle, @NonNull View qrCode, @NonNull ValvaZaScrollView scrollView, @NonNull View signalDetailIcon, @NonNull ImageView signalIcon, @NonNull View signalProgress, @NonNull TextView signalText, @NonNull TabLayout tabLayout, @NonNull View topDashLand, @NonNull View topDashPort, @NonNull FrameLayout viewDashboardContent, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.creator = creator;
    this.creatorAccountType = creatorAccountType;
    this.creatorTitle = creatorTitle;
    this.dashboardContainer = dashboardContainer;
    this.elapsedTime = elapsedTime;
    this.elapsedTimeLayout = elapsedTimeLayout;
    this.elapsedTimeTitle = elapsedTimeTitle;
    this.encryptTips = encryptTips;
    this.indicatorContainer = indicatorContainer;
    this.indicatorFailedText = indicatorFailedText;
    this.indicatorProgressBar = indicatorProgressBar;
    this.indicatorProgressLayout = indicatorProgressLayout;
    this.indicatorProgressText = indicatorProgressText;
    this.indicatorRetryText = indicatorRetryText;
    this.link = link;
    this.linkDash = linkDash;
    this.linkIcon = linkIcon;
    this.linkText = linkText;
    this.mainLayout = mainLayout;
    this.mediaChannelIcon = mediaChannelIcon;
    this.meetingCode = meetingCode;
    this.meetingCodeCopy = meetingCodeCopy;
    this.meetingCodeTitle = meetingCodeTitle;
    this.meetingSubject = meetingSubject;
    this.organizer = organizer;
    this.organizerLayout = organizerLayout;
    this.organizerTitle = organizerTitle;
    this.outerView = outerView;
    this.participate = participate;
    this.participateAccountType = participateAccountType;
    this.participateIdLayout = participateIdLayout;
    this.participateIdText = participateIdText;
    this.participateTitle = participateTitle;
    this.password = password;
    this.passwordLayout = passwordLayout;
    this.passwordTitle = passwordTitle;
    this.payGuide = payGuide;
    this.pstnPassword = pstnPassword;
    this.pstnPasswordLayout = pstnPasswordLayout;
    this.pstnPasswordTitle = pstnPasswordTitle;
    this.qrCode = qrCode;
    this.scrollView = scrollView;
    this.signalDetailIcon = signalDetailIcon;
    this.signalIcon = signalIcon;
    this.signalProgress = signalProgress;
    this.signalText = signalText;
    this.tabLayout = tabLayout;
    this.topDashLand = topDashLand;
    this.topDashPort = topDashPort;
    this.viewDashboardContent = viewDashboardContent;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns whatever bind was given, so after inflate this is the parent ViewGroup rather than a
    // view created from the layout.
    return rootView;
  }

  /**
   * Takes a required parent because the layout's views are added straight into it. No overload
   * here inflates without a parent.
   */
  @NonNull
  public static MeetingDashboardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check turns a null parent into an immediate
    // NullPointerException named parent, instead of a failure deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // needed, because bind searches parent itself.
    inflater.inflate(R.layout.meeting_dashboard, parent);
    // Binding against parent means every lookup searches the whole subtree under parent, including
    // children it held before this call. A view already there with a matching ID may be found
    // instead of the newly inflated one.
    return bind(parent);
  }

  /**
   * Accepts any view, not only one from inflate. It fails if any one of the 51 required IDs is
   * absent below rootView, and it captures the views present in that tree at this moment.
   */
  @NonNull
  public static MeetingDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails, it still holds the ID that was being
    // searched for.
    int id;
    // A labelled block rather than a loop: each failed lookup breaks out to the error code after
    // the block, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.creator;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing has the ID. Assigning the result to a typed local casts it, so a view of
      // another class under this ID fails with ClassCastException.
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.creatorAccountType;
      TagIconWrapperView creatorAccountType = ViewBindings.findChildViewById(rootView, id);
      if (creatorAccountType == null) {
        break missingId;
      }

      id = R.id.creatorTitle;
      TextView creatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (creatorTitle == null) {
        break missingId;
      }

      id = R.id.dashboardContainer;
      View dashboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContainer == null) {
        break missingId;
      }

      id = R.id.elapsedTime;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.elapsedTimeLayout;
      View elapsedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeLayout == null) {
        break missingId;
      }

      id = R.id.elapsedTimeTitle;
      TextView elapsedTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTimeTitle == null) {
        break missingId;
      }

      // Example: if only encryptTips is missing, the seven lookups above succeed, id becomes
      // R.id.encryptTips here, the null check breaks out, and the message names encryptTips. If
      // creator were also missing, only creator would be reported, because it is checked first.
      id = R.id.encryptTips;
      TextView encryptTips = ViewBindings.findChildViewById(rootView, id);
      if (encryptTips == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      View indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.indicatorFailedText;
      TextView indicatorFailedText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorFailedText == null) {
        break missingId;
      }

      id = R.id.indicatorProgressBar;
      View indicatorProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgressBar == null) {
        break missingId;
      }

      id = R.id.indicatorProgressLayout;
      View indicatorProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgressLayout == null) {
        break missingId;
      }

      id = R.id.indicatorProgressText;
      TextView indicatorProgressText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorProgressText == null) {
        break missingId;
      }

      id = R.id.indicatorRetryText;
      TextView indicatorRetryText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRetryText == null) {
        break missingId;
      }

      // The ID and the field name differ here. The local takes the field's name, and that is what
      // the constructor call passes.
      id = R.id.valvaZaLink;
      View link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.linkDash;
      View linkDash = ViewBindings.findChildViewById(rootView, id);
      if (linkDash == null) {
        break missingId;
      }

      id = R.id.valvaZaLinkIcon;
      View linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.valvaZaLinkText;
      TextView linkText = ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.valvaZaMediaChannelIcon;
      ImageView mediaChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaChannelIcon == null) {
        break missingId;
      }

      id = R.id.meetingCode;
      TextView meetingCode = ViewBindings.findChildViewById(rootView, id);
      if (meetingCode == null) {
        break missingId;
      }

      id = R.id.valvaZaMeetingCodeCopy;
      View meetingCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeCopy == null) {
        break missingId;
      }

      id = R.id.meetingCodeTitle;
      TextView meetingCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (meetingCodeTitle == null) {
        break missingId;
      }

      id = R.id.meetingSubject;
      TextView meetingSubject = ViewBindings.findChildViewById(rootView, id);
      if (meetingSubject == null) {
        break missingId;
      }

      id = R.id.organizer;
      TextView organizer = ViewBindings.findChildViewById(rootView, id);
      if (organizer == null) {
        break missingId;
      }

      id = R.id.organizerLayout;
      View organizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (organizerLayout == null) {
        break missingId;
      }

      id = R.id.organizerTitle;
      TextView organizerTitle = ViewBindings.findChildViewById(rootView, id);
      if (organizerTitle == null) {
        break missingId;
      }

      id = R.id.valvaZaOuterView;
      View outerView = ViewBindings.findChildViewById(rootView, id);
      if (outerView == null) {
        break missingId;
      }

      id = R.id.participate;
      TextView participate = ViewBindings.findChildViewById(rootView, id);
      if (participate == null) {
        break missingId;
      }

      id = R.id.participateAccountType;
      TagIconWrapperView participateAccountType = ViewBindings.findChildViewById(rootView, id);
      if (participateAccountType == null) {
        break missingId;
      }

      id = R.id.participateIdLayout;
      View participateIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (participateIdLayout == null) {
        break missingId;
      }

      id = R.id.participateIdText;
      TextView participateIdText = ViewBindings.findChildViewById(rootView, id);
      if (participateIdText == null) {
        break missingId;
      }

      id = R.id.participateTitle;
      TextView participateTitle = ViewBindings.findChildViewById(rootView, id);
      if (participateTitle == null) {
        break missingId;
      }

      id = R.id.password;
      TextView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      ConstraintLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordTitle;
      TextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordTitle == null) {
        break missingId;
      }

      id = R.id.payGuide;
      // The included layout's root is found as a plain View first and wrapped just below.
      View payGuide = ViewBindings.findChildViewById(rootView, id);
      if (payGuide == null) {
        break missingId;
      }
      // UpgradeViewBinding.bind runs as soon as the view is found, before the remaining lookups,
      // so whatever it does happens ahead of the pstnPassword checks below.
      UpgradeViewBinding binding_payGuide = UpgradeViewBinding.bind(payGuide);

      id = R.id.pstnPassword;
      TextView pstnPassword = ViewBindings.findChildViewById(rootView, id);
      if (pstnPassword == null) {
        break missingId;
      }

      id = R.id.pstnPasswordLayout;
      ConstraintLayout pstnPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (pstnPasswordLayout == null) {
        break missingId;
      }

      id = R.id.pstnPasswordTitle;
      TextView pstnPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (pstnPasswordTitle == null) {
        break missingId;
      }

      id = R.id.valvaZaQr;
      View qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ValvaZaScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.valvaZaIvSignalDetail;
      View signalDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalDetailIcon == null) {
        break missingId;
      }

      id = R.id.signalIcon;
      ImageView signalIcon = ViewBindings.findChildViewById(rootView, id);
      if (signalIcon == null) {
        break missingId;
      }

      id = R.id.signalProgress;
      View signalProgress = ViewBindings.findChildViewById(rootView, id);
      if (signalProgress == null) {
        break missingId;
      }

      id = R.id.valvaZaTvSignal;
      TextView signalText = ViewBindings.findChildViewById(rootView, id);
      if (signalText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.valvaZaTopDashLand;
      View topDashLand = ViewBindings.findChildViewById(rootView, id);
      if (topDashLand == null) {
        break missingId;
      }

      id = R.id.valvaZaTopDashPort;
      View topDashPort = ViewBindings.findChildViewById(rootView, id);
      if (topDashPort == null) {
        break missingId;
      }

      id = R.id.viewDashboardContent;
      FrameLayout viewDashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (viewDashboardContent == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all 51 lookups succeed. The argument order must match the constructor's
      // parameters, and many of them share types such as TextView and View, so a swapped pair
      // would still compile.
      return new MeetingDashboardBinding(rootView, creator, creatorAccountType, creatorTitle, dashboardContainer, elapsedTime, elapsedTimeLayout, elapsedTimeTitle, encryptTips, indicatorContainer, indicatorFailedText, indicatorProgressBar, indicatorProgressLayout, indicatorProgressText, indicatorRetryText, link, linkDash, linkIcon, linkText, mainLayout, mediaChannelIcon, meetingCode, meetingCodeCopy, meetingCodeTitle, meetingSubject, organizer, organizerLayout, organizerTitle, outerView, participate, participateAccountType, participateIdLayout, participateIdText, participateTitle, password, passwordLayout, passwordTitle, binding_payGuide, pstnPassword, pstnPasswordLayout, pstnPasswordTitle, qrCode, scrollView, signalDetailIcon, signalIcon, signalProgress, signalText, tabLayout, topDashLand, topDashPort, viewDashboardContent, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the ID cannot be resolved from rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch it see the same
    // class as an ordinary null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
