/*
 * The test builds a scanned-login JSON payload and pushes it into the web view's shadowed view
 * model as a property. It then reads the action that the web view's parent view model records in
 * response. A registered company user's scan is checked for its auth code, its identify type and
 * the order of the account rows. An unregistered scan is checked only for a different action id.
 */
package com.tencent.wemeet.module.login.activity;

import static org.junit.Assert.assertEquals;

import com.tencent.wemeet.module.login.view.QrScanLoginWebView;
import com.tencent.wemeet.runner.AppStart;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in by QR scan: the scanned login's accounts go to the view model, a company user's with the personal one last. */
@RunWith(RobolectricTestRunner.class)
public class QrScanLoginActivityTest {
    /**
     * One company row written as single-quoted JSON for readability; scanned() turns the quotes
     * into double quotes before the text is used.
     */
    private static final String CORP = "{'account_status_desc':'','card_order':1,'channel':1,'console_is_logined':'',"
            + "'corp_desc':'','corp_icon':'','corp_id':'c1','corp_name':'Acme','corp_title':'Acme','corp_type':1,"
            + "'description':'','is_logined':true,'is_recommend':true,'logo':'','pay_tag':2,'pay_tag_name':'',"
            + "'pay_tag_status':1,'pay_tag_url':'','start_time':'','end_time':''}";
    private static final String PERSONAL = "{'account_status_desc':'','corp_icon':'','logo':'','pay_tag':1,"
            + "'pay_tag_url':'','pay_tag_status':3}";

    /**
     * Embeds CORP and PERSONAL into one payload, with registered setting is_register, the only
     * part the two pushes vary. For example, scanned(true) starts
     * {"data":{"is_register":true,"is_corp_user":true,... after the quote swap.
     */
    private static String scanned(boolean registered) {
        return ("{'data':{'is_register':" + registered + ",'is_corp_user':true,'auth_code':'AUTH','register_auth_code':'',"
                + "'personal_uid':'u1','corp_detail':[" + CORP + "],'personal_account_detail':" + PERSONAL + "}}")
                .replace('\'', '"');
    }

    @Test
    public void aCompanyUsersScanListsItsCompaniesThenThePersonalAccount() throws Exception {
        AppStart.acceptPrivacy();
        QrScanLoginActivity activity = AppStart.route("wemeet://page/login/qrscan_login");
        QrScanLoginWebView web = AppStart.find(activity.getWindow().getDecorView(), QrScanLoginWebView.class);
        AppStart.vm(web).setProp(130018, scanned(true));
        var select = AppStart.last(AppStart.vm(web.getParent()));
        assertEquals(1350826, select.action);
        Map<?, ?> params = (Map<?, ?>) select.params;
        // Joining the two values checks both in one assertion: the auth code AUTH and the identify
        // type 2.
        assertEquals("AUTH 2", params.get("auth_code") + " " + params.get("identify_type"));
        List<?> rows = (List<?>) params.get("corp_detail");
        assertEquals("c1", ((Map<?, ?>) rows.get(0)).get("corp_id"));
        Map<?, ?> personal = (Map<?, ?>) rows.get(1);
        assertEquals("1 #FF3C33", personal.get("identity_type") + " " + personal.get("account_status_color"));

        // The same push with is_register false must leave a different newest action on the
        // parent's view model.
        AppStart.vm(web).setProp(130018, scanned(false));
        assertEquals(970562225, AppStart.last(AppStart.vm(web.getParent())).action);
    }
}
