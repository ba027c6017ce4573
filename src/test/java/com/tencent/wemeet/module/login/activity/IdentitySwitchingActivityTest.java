/*
 * Starts the identity switching activity straight from an intent with extras, since no route opens
 * it. It then checks two actions on the view model at the root view. The first recorded action
 * reports the from value and source link given in the extras. After layout and a one-second idle,
 * tapping the first row sends a sign-in with that row's organisation id, its identity type and the
 * auth code from the extras.
 */
package com.tencent.wemeet.module.login.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.wemeet.module.login.R;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Switch identity: the page tells the view model where it was opened from; tapping an identity signs in as it. */
@RunWith(RobolectricTestRunner.class)
public class IdentitySwitchingActivityTest {
    @Test
    public void openingReportsWhereFromAndTappingAnIdentitySignsInAsIt() throws Exception {
        AppStart.acceptPrivacy();
        // One organisation entry whose text fields are empty; only its id and identity type 2 show
        // up in the sign-in params.
        HashMap<String, Object> corp = new HashMap<>();
        for (String key : new String[] {"corp_name", "corp_icon", "corp_title", "corp_desc", "pay_tag_name"}) corp.put(key, "");
        corp.put("corp_id", "c1");
        corp.put("is_recommend", false);
        corp.put("identity_type", 2);
        corp.put("is_logined", true);
        // nothing in the app routes to this page (the core opens it): started as the manifest declares it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentitySwitchingActivity.class)
                .putExtra("from", 3L).putExtra("from_url", "https://meeting.tencent.com/x")
                .putExtra("auth_code", "AUTH").putExtra("is_register", true)
                .putExtra("corp_detail", new ArrayList<>(List.of(corp)));
        // setup() runs create, start and resume, so the opening action is already recorded when it
        // is read.
        IdentitySwitchingActivity activity = Robolectric.buildActivity(IdentitySwitchingActivity.class, intent).setup().get();
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        ShadowLocalStatefulViewModel vm = AppStart.vm(activity.findViewById(R.id.rootView));
        Map<?, ?> opened = (Map<?, ?>) vm.getActions().get(0).params;
        assertEquals(336089617, vm.getActions().get(0).action);
        // from was put as 3L, so it prints as 3 in the joined string.
        assertEquals("3 https://meeting.tencent.com/x", opened.get("from") + " " + opened.get("from_url"));

        // The RecyclerView gets rows only after layout, so getChildAt(0) depends on this step.
        AppStart.layOut(activity.getWindow().getDecorView());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1)); // taps in the clock's first second are dropped
        AppStart.tap(list.getChildAt(0));
        Map<?, ?> signIn = (Map<?, ?>) AppStart.last(vm).params;
        assertEquals(862037232, AppStart.last(vm).action);
        // The three values are joined into one string so that a single assertion checks them all.
        assertEquals("c1 2 AUTH", signIn.get("corp_id") + " " + signIn.get("identity_type") + " " + signIn.get("auth_code"));
    }
}
