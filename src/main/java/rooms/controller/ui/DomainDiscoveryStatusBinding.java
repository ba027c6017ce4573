/*
 * View binding for the domain discovery status layout, whose root is a LinearLayout. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and hands the root
 * to bind. bind looks up ten required child views by ID one after another and builds the binding
 * only if every lookup succeeds. The first missing child stops the chain with a
 * NullPointerException that names its ID.
 */
package rooms.controller.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.roomscontroller.R;

public final class DomainDiscoveryStatusBinding implements ViewBinding {
    /**
     * Same object as rootLayout; both hold the inflated root cast to LinearLayout.
     */
    @NonNull private final LinearLayout root;
    /**
     * Some fields are named differently from their IDs: domainTvMeeting comes from
     * domainTVMeeting, domainDiscoverIcon from imDomainDiscover, installHelpButton from
     * installHelpBtn, unfoldLayout from llUnfold and titleLayout from title.
     */
    @NonNull public final TextView domain4KVideo;
    @NonNull public final TextView domainFreeCast;
    @NonNull public final TextView domainTvMeeting;
    @NonNull public final ImageView iconTitle;
    @NonNull public final ImageView domainDiscoverIcon;
    @NonNull public final TextView installHelpButton;
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout unfoldLayout;
    @NonNull public final TextView nameTitle;
    @NonNull public final LinearLayout titleLayout;
    @NonNull public final View view;

    private DomainDiscoveryStatusBinding(@NonNull LinearLayout root, @NonNull TextView domain4KVideo, @NonNull TextView domainFreeCast, @NonNull TextView domainTvMeeting, @NonNull ImageView iconTitle, @NonNull ImageView domainDiscoverIcon, @NonNull TextView installHelpButton, @NonNull LinearLayout rootLayout, @NonNull LinearLayout unfoldLayout, @NonNull TextView nameTitle, @NonNull LinearLayout titleLayout, @NonNull View view) {
        this.root = root;
        this.domain4KVideo = domain4KVideo;
        this.domainFreeCast = domainFreeCast;
        this.domainTvMeeting = domainTvMeeting;
        this.iconTitle = iconTitle;
        this.domainDiscoverIcon = domainDiscoverIcon;
        this.installHelpButton = installHelpButton;
        this.rootLayout = rootLayout;
        this.unfoldLayout = unfoldLayout;
        this.nameTitle = nameTitle;
        this.titleLayout = titleLayout;
        this.view = view;
    }

    @Override
    @NonNull public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull public static DomainDiscoveryStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout root rather than
        // the parent; when attachToParent is true the parent must be non-null, because it is added
        // explicitly afterwards.
        View root_wemeet_rooms_controller_setting_rc_discover_start_confence_status_view = inflater.inflate(R.layout.wm_rooms_controller_domain_discovery_status_view, parent, false);
        if (attachToParent) {
            parent.addView(root_wemeet_rooms_controller_setting_rc_discover_start_confence_status_view);
        }

        return bind(root_wemeet_rooms_controller_setting_rc_discover_start_confence_status_view);
    }

    @NonNull public static DomainDiscoveryStatusBinding bind(@NonNull View rootView) {
        // i always holds the ID currently being looked up, so when a lookup fails control falls
        // out of the nesting with i naming the missing child for the error message.
        int i;
        i = R.id.domain4KVideo;
        // findChildViewById returns null when no child of rootView carries the ID; each nested
        // check below runs only after the previous child was found.
        TextView domain4KVideo = ViewBindings.findChildViewById(rootView, i);
        if (domain4KVideo != null) {
            i = R.id.domainFreeCast;
            TextView domainFreeCast = ViewBindings.findChildViewById(rootView, i);
            if (domainFreeCast != null) {
                i = R.id.domainTVMeeting;
                TextView domainTVMeeting = ViewBindings.findChildViewById(rootView, i);
                if (domainTVMeeting != null) {
                    i = R.id.iconTitle;
                    ImageView iconTitle = ViewBindings.findChildViewById(rootView, i);
                    if (iconTitle != null) {
                        i = R.id.imDomainDiscover;
                        ImageView imDomainDiscover = ViewBindings.findChildViewById(rootView, i);
                        if (imDomainDiscover != null) {
                            i = R.id.installHelpBtn;
                            TextView installHelpBtn = ViewBindings.findChildViewById(rootView, i);
                            if (installHelpBtn != null) {
                                // The root itself serves as the rootLayout field; this cast throws
                                // ClassCastException if the layout root is not a LinearLayout.
                                LinearLayout rootLayout = (LinearLayout)rootView;
                                i = R.id.llUnfold;
                                LinearLayout llUnfold = ViewBindings.findChildViewById(rootView, i);
                                if (llUnfold != null) {
                                    i = R.id.nameTitle;
                                    TextView nameTitle = ViewBindings.findChildViewById(rootView, i);
                                    if (nameTitle != null) {
                                        i = R.id.title;
                                        LinearLayout title = ViewBindings.findChildViewById(rootView, i);
                                        if (title != null) {
                                            i = R.id.view;
                                            View view = ViewBindings.findChildViewById(rootView, i);
                                            if (view != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null views.
                                                return new DomainDiscoveryStatusBinding((LinearLayout)rootView, domain4KVideo, domainFreeCast, domainTVMeeting, iconTitle, imDomainDiscover, installHelpBtn, rootLayout, llUnfold, nameTitle, title, view);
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

        // getResourceName turns the failing ID into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
