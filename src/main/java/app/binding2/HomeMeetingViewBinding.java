/*
 * Binds the home meeting layout to eleven required children, three of which are included layouts
 * wrapped in their own bindings rather than exposed as views. bind walks the ids in a fixed order.
 * For each include it finds the include's root view and binds it at once with the matching nested
 * binding class, so anything that nested bind throws surfaces before any later lookup. A missing
 * direct child is reported by resource name in a NullPointerException. inflate attaches the
 * layout's content to a required parent and binds the parent, which then serves as getRoot.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.nxui.NXViewStub;
import com.tencent.wemeet.sdk.R;
import com.tencent.wemeet.sdk.meeting.inmeeting.view.notify.CommonNotifyView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.HomeListContainerView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.VoiceRecordContainerView;
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.TortaRaWebTrashContainerView;
import com.tencent.wemeet.sdk.upgrade.PackageUpgradeView;

import app.binding.MeetingFlagsBinding;

public final class HomeMeetingViewBinding implements ViewBinding {
    private final View rootView;

    public final FrameLayout amsAdNoMeetingTips;

    public final CommonNotifyView commonNotifyView;

    public final HomeListContainerView homelistContainerView;

    /**
     * This and the next two fields hold bindings built from the views with ids llHistoryMeeting,
     * meetingLogoLayout and menuBar, not the views themselves.
     */
    public final HistoryMeetingBinding llHistoryMeeting;

    public final MeetingFlagsBinding meetingLogoLayout;

    public final PreMeetingHomeBinding menuBar;

    /**
     * The NXViewStub itself is what is bound here; nothing in bind expands it.
     */
    public final NXViewStub noMeetingTips;

    public final View noMeetingTipsBaseLine;

    public final PackageUpgradeView upgradeView;

    public final VoiceRecordContainerView voiceRecordExtension;

    public final TortaRaWebTrashContainerView melvitroWebExtensionTrash;

    private HomeMeetingViewBinding(View rootView,
            FrameLayout amsAdNoMeetingTips, CommonNotifyView commonNotifyView,
            HomeListContainerView homelistContainerView,
            HistoryMeetingBinding llHistoryMeeting,
            MeetingFlagsBinding meetingLogoLayout, PreMeetingHomeBinding menuBar,
            NXViewStub noMeetingTips, View noMeetingTipsBaseLine,
            PackageUpgradeView upgradeView,
            VoiceRecordContainerView voiceRecordExtension,
            TortaRaWebTrashContainerView melvitroWebExtensionTrash) {
        this.rootView = rootView;
        this.amsAdNoMeetingTips = amsAdNoMeetingTips;
        this.commonNotifyView = commonNotifyView;
        this.homelistContainerView = homelistContainerView;
        this.llHistoryMeeting = llHistoryMeeting;
        this.meetingLogoLayout = meetingLogoLayout;
        this.menuBar = menuBar;
        this.noMeetingTips = noMeetingTips;
        this.noMeetingTipsBaseLine = noMeetingTipsBaseLine;
        this.upgradeView = upgradeView;
        this.voiceRecordExtension = voiceRecordExtension;
        this.melvitroWebExtensionTrash = melvitroWebExtensionTrash;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static HomeMeetingViewBinding bind(View rootView) {
        int id;
        // id is set before each search so the code after this block can name the missing view, and
        // the same constant is also passed directly to findChildViewById. For example, if only
        // upgradeView is absent, id is R.id.upgradeView at exit, and voiceRecordExtension and
        // melvitroWebExtensionTrash are never looked up.
        missingId: {
            id = R.id.amsAdNoMeetingTips;
            FrameLayout amsAdNoMeetingTips = ViewBindings.findChildViewById( rootView, R.id.amsAdNoMeetingTips);
            if (amsAdNoMeetingTips != null) {
                id = R.id.commonNotifyView;
                CommonNotifyView commonNotifyView = ViewBindings.findChildViewById( rootView, R.id.commonNotifyView);
                if (commonNotifyView != null) {
                    id = R.id.homelistContainerView;
                    HomeListContainerView homelistContainerView = ViewBindings.findChildViewById( rootView, R.id.homelistContainerView);
                    if (homelistContainerView != null) {
                        id = R.id.llHistoryMeeting;
                        View llHistoryMeeting = ViewBindings.findChildViewById( rootView, R.id.llHistoryMeeting);
                        if (llHistoryMeeting != null) {
                            // Binding the include right after finding it means an exception thrown
                            // by HistoryMeetingBinding.bind propagates out of this method with its
                            // own message, and the later ids are never checked.
                            HistoryMeetingBinding binding_llHistoryMeeting = HistoryMeetingBinding.bind(llHistoryMeeting);
                            id = R.id.meetingLogoLayout;
                            View meetingLogoLayout = ViewBindings.findChildViewById( rootView, R.id.meetingLogoLayout);
                            if (meetingLogoLayout != null) {
                                // Same pattern: the found view, not rootView, is handed to the
                                // nested bind.
                                MeetingFlagsBinding binding_meetingLogoLayout = MeetingFlagsBinding.bind(meetingLogoLayout);
                                id = R.id.menuBar;
                                View menuBar = ViewBindings.findChildViewById( rootView, R.id.menuBar);
                                if (menuBar != null) {
                                    PreMeetingHomeBinding binding_menuBar = PreMeetingHomeBinding.bind(menuBar);
                                    id = R.id.noMeetingTips;
                                    NXViewStub noMeetingTips = ViewBindings.findChildViewById( rootView, R.id.noMeetingTips);
                                    if (noMeetingTips != null) {
                                        id = R.id.noMeetingTipsBaseLine;
                                        View noMeetingTipsBaseLine = ViewBindings.findChildViewById( rootView, R.id.noMeetingTipsBaseLine);
                                        if (noMeetingTipsBaseLine != null) {
                                            id = R.id.upgradeView;
                                            PackageUpgradeView upgradeView = ViewBindings.findChildViewById( rootView, R.id.upgradeView);
                                            if (upgradeView != null) {
                                                id = R.id.voiceRecordExtension;
                                                VoiceRecordContainerView voiceRecordExtension = ViewBindings.findChildViewById( rootView, R.id.voiceRecordExtension);
                                                if (voiceRecordExtension != null) {
                                                    id = R.id.melvitroWebExtensionTrash;
                                                    TortaRaWebTrashContainerView melvitroWebExtensionTrash = ViewBindings.findChildViewById( rootView, R.id.melvitroWebExtensionTrash);
                                                    if (melvitroWebExtensionTrash != null) {
                                                        // Reached only after all eleven lookups and the
                                                        // three nested binds succeed; the constructor
                                                        // receives the nested bindings in place of the raw
                                                        // included views.
                                                        return new HomeMeetingViewBinding(rootView, amsAdNoMeetingTips,
                                                                commonNotifyView, homelistContainerView,
                                                                binding_llHistoryMeeting, binding_meetingLogoLayout,
                                                                binding_menuBar, noMeetingTips, noMeetingTipsBaseLine,
                                                                upgradeView, voiceRecordExtension,
                                                                melvitroWebExtensionTrash);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only misses among the direct lookups reach here; anything thrown by a nested bind has
        // already left the method.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static HomeMeetingViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // A null parent is rejected up front with the message "parent", because the layout is
        // inflated straight into it.
        if (parent == null) {
          throw new NullPointerException("parent");
        }
        // Two-argument inflate attaches the content to parent, so parent becomes the bound root
        // and the lookups above search its whole subtree.
        inflater.inflate(R.layout.wemeet_home_meeting_view, parent);
        return bind(parent);
    }
}
