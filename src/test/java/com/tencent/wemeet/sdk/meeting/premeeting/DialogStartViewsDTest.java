/*
 * Opens three pages in turn within one test, and each check reads whichever dialog or popup
 * Robolectric recorded last. The network proxy page's type row opens an action sheet once its view
 * model holds the scope texts and empty type and status lists. The upload-log page's start-time
 * item opens a timer picker. On company contacts, the home tab is selected, then two props give
 * the header bar an operate button and a guide tip. Because each check takes the latest window,
 * each one must follow directly after the click or prop that opens it.
 */
package com.tencent.wemeet.sdk.meeting.premeeting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.tencent.wemeet.module.account.view.UploadLogTimerPicker;
import com.tencent.wemeet.module.companycontacts.view.CompanyContactsView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.R;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings sheets and pickers and the contacts' guide tip open with just their parts; the tip's close icon shows as its page asks. */
@RunWith(RobolectricTestRunner.class)
public class DialogStartViewsDTest {
    @Test
    public void dialogsOpenWithJustTheirParts() throws Exception {
        AppStart.acceptPrivacy();
        var proxy = AppStart.route("wemeet://page/network_proxy_setting");
        // The view model is reached through the IP input's parent, and the map must be in place
        // before the type row is clicked. It supplies the sheet's three texts and empty type and
        // status lists.
        AppStart.vm(proxy.findViewById(R.id.proxyInputIp).getParent()).setProp(758726551, Map.of("scope_smart_tips_mobile", "Choose a scope",
                "scope_all", "All traffic", "scope_smart", "Smart", "type_list", List.of(), "status_list", List.of()));
        proxy.findViewById(R.id.layoutProxyType).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppStart.assertVisibility(View.GONE, sheet, R.id.actionSheetSecondaryTitle);
        // A child count of 1 on the cancel button's parent means that row holds the button and
        // nothing else.
        org.junit.Assert.assertEquals(1, ((android.view.ViewGroup) sheet.findViewById(R.id.actionSheetBtnCancel).getParent()).getChildCount()); // the cancel row: its button only
        var log = AppStart.route("wemeet://page/upload_log");
        log.findViewById(R.id.startTimeItem).performClick();
        var shown = new java.util.ArrayList<View>(); // the picker's own icon buttons only: no second, dead pair
        // findViewsWithText with FIND_VIEWS_WITH_TEXT gathers the views under the picker whose
        // text matches, so an empty list means none of them shows "Submit".
        AppStart.find(log.getWindow().getDecorView(), UploadLogTimerPicker.class).findViewsWithText(shown, "Submit", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(List.of(), shown);
        var contacts = AppStart.route("wemeet://page/company_contacts");
        // The home tab selection is fired by hand, with true, before any header prop is pushed.
        AppStart.find(contacts.getWindow().getDecorView(), CompanyContactsView.class).onHomeTabSelectChanged(true);
        View header = contacts.findViewById(R.id.contactsHeaderBarView);
        // b and d are key prefixes, and each map key below is a prefix plus a field name. For
        // example, b + "StringOperateBtnBtnText" is the key for the button's text.
        String b = "ContactHeaderBarOperateBtnsFields_k", d = "ContactHeaderBarShowDistributeHostGuideTipFields_k";
        AppStart.vm(header).setProp(656632, List.of(Map.of(b + "IntegerOperateBtnBtnType", 9, b + "StringOperateBtnBtnText", "Manage", b + "IntegerOperateBtnBtnStyle", 1)));
        // The layout pass sits between the button prop and the tip prop, so the header is laid out
        // with its button before the tip is asked for.
        AppStart.layOut(contacts.getWindow().getDecorView());
        // The bold positions run from 0 to 4 in the title "Pick more hosts", which covers its
        // first four characters, "Pick".
        AppStart.vm(header).setProp(117356, Map.of(d + "BooleanDistributeHostGuideTipShow", true, d + "StringDistributeHostGuideTipTitle", "Pick more hosts",
                d + "IntegerDistributeHostGuideTipBoldStartPos", 0, d + "IntegerDistributeHostGuideTipBoldEndPos", 4));
        View tip = shadowOf(contacts.getApplication()).getLatestPopupWindow().getContentView();
        // The tip opens with its own icon and its known button gone, while its close icon shows.
        AppStart.assertVisibility(View.GONE, tip, R.id.ivIcon, R.id.tvKnown);
        AppStart.assertVisibility(View.VISIBLE, tip, R.id.ivClose);
    }
}
