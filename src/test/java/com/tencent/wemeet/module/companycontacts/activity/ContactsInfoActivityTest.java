/*
 * Opens a contact card, pushes a header map to the view model found on the name view's parent, and
 * checks that a long press on the name copies the nickname to the system clipboard and records an
 * action. Back must then record another action while the activity keeps running. Last, a one-item
 * info list is pushed and the window laid out. The clock is moved past the row throttle, and a tap
 * on the first row must record a third action. All three checks read the last action of the same
 * view model, so they must run in this order.
 */
package com.tencent.wemeet.module.companycontacts.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wemeet.module.companycontacts.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A company contact's card: a long press copies the name; Back is the core's to handle; an info row's tap reaches the core. */
@RunWith(RobolectricTestRunner.class)
public class ContactsInfoActivityTest {
    @Test
    public void copyingBackAndRowTapsReachTheCore() throws Exception {
        AppStart.acceptPrivacy();
        Activity activity = AppStart.route("wemeet://page/company_contact_info");
        // The header's view model is bound to the name view's parent, not to the name view itself.
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.tvName).getParent());
        Map<String, Object> base = new HashMap<>();
        base.put("ContactInfoHeaderViewFields_kStringNickname", "Alice Chen");
        base.put("ContactInfoHeaderViewFields_kStringJobTitle", "Engineer");
        vm.setProp(200951, base);
        activity.findViewById(R.id.tvName).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must hold the nickname from the header map, not the job title.
        assertEquals("Alice Chen", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(307331, AppStart.last(vm).action);
        activity.onBackPressed();
        assertEquals(809680, AppStart.last(vm).action);
        // The activity is not finishing, so back did not close the page itself.
        assertFalse(activity.isFinishing());
        Map<String, Object> email = new HashMap<>();
        email.put("ContactInfoDetailInfoFields_kIntegerInfoInfoType", 0);
        email.put("ContactInfoDetailInfoFields_kStringInfoTitle", "Email");
        email.put("ContactInfoDetailInfoFields_kStringInfoDataText", "alice@corp.example");
        email.put("ContactInfoDetailInfoFields_kStringInfoDescriptionDataText", "");
        email.put("ContactInfoDetailInfoFields_kIntegerInfoRightBtnType", 0);
        vm.setProp(795421, Collections.singletonList(email));
        // Laying out the decor view makes the info RecyclerView create the row tapped below.
        AppStart.layOut(activity.getWindow().getDecorView());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2)); // past the row's click throttle
        ((RecyclerView) activity.findViewById(R.id.rvMoreInfoListView)).getChildAt(0).performClick();
        assertEquals(600615, AppStart.last(vm).action);
    }
}
