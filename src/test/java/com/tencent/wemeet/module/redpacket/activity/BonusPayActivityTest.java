/*
 * Routes to the red packet pay page and pushes its UI map through the shadow view model of
 * BonusPayView. It then types into the money and count fields of the portrait pay fragment. Each
 * edit is expected to be trimmed to the limits from that map and reported as an action whose type
 * tells the fields apart. Finally it picks the normal packet tab and presses send, checking the
 * wish action and the send action that follow.
 */
package com.tencent.wemeet.module.redpacket.activity;

import static org.junit.Assert.assertEquals;
import android.view.View;
import android.widget.EditText;
import com.tencent.wemeet.module.redpacket.R;
import com.tencent.wemeet.module.redpacket.view.BonusCountInputView;
import com.tencent.wemeet.module.redpacket.view.BonusMoneyInputView;
import com.tencent.wemeet.module.redpacket.view.BonusPayView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.define.RedPacketSchemeDefine;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
/** Sending a red packet: amount and count keep to the limits the view model gives, the tabs pick the type, send reports the inputs. */
@RunWith(RobolectricTestRunner.class)
public class BonusPayActivityTest {
    @Test
    public void amountAndCountKeepToTheLimitsAndSendReportsTheWish() throws Exception {
        AppStart.acceptPrivacy();
        BonusPayActivity activity = AppStart.route(RedPacketSchemeDefine.SCHEME_BONUS_PAY);
        BonusPayView pay = AppStart.find(activity.getWindow().getDecorView(), BonusPayView.class);
        ShadowLocalStatefulViewModel vm = AppStart.vm(pay);
        Map<String, Object> ui = new HashMap<>();
        // Each label key gets its own name as its value, so every text the page reads is present
        // and none of them is asserted.
        for (String k : new String[] {"title", "back_text", "lucky_red_packet_name", "normal_red_packet_name",
                "normal_red_packet_change_action", "lucky_red_packet_change_action", "money_hint", "money_unit",
                "red_packet_number", "red_packet_number_hint", "red_packet_number_unit", "member_count_tips",
                "send_action_name", "money_return_tips", "average_money_text", "total_money_text"}) ui.put(k, k);
        // Input limits, both given as strings: 200.00 for the amount and 100 for the count.
        ui.put("max_input_money", "200.00"); ui.put("max_input_number", "100");
        ui.put("wishing_words_hint", "Best wishes"); ui.put("bonus_type", 0);
        // Wish limits: 30 characters and 90 bytes in UTF-8.
        ui.put("max_wishing_words", 30); ui.put("wishing_byte_length_utf8_limit", 90);
        vm.setProp(500198071, ui);
        // The inputs live in the PortraitBonusPayFragment, found among the activity's fragments;
        // the final get throws if that fragment is missing.
        View page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PortraitBonusPayFragment).findFirst().get().requireView();
        EditText money = ((BonusMoneyInputView) page.findViewById(R.id.bonusPayMoney)).getContentEditText();
        EditText count = ((BonusCountInputView) page.findViewById(R.id.bonusPayCount)).getContentEditText();

        money.setText("250"); // over 200.00: the last digit goes
        assertEquals("25", money.getText().toString());
        // Trace: 250 is over 200.00, so the last digit is dropped and the money field reports type
        // 0 with content 25.
        assertEquals("Action(512501788, {type=0, content=25})", AppStart.last(vm).toString());
        money.setText("1.234"); // two decimals at most
        assertEquals("1.23", money.getText().toString());
        count.setText("150"); // over 100 people
        assertEquals("15", count.getText().toString());
        // The count field reports type 1; 150 is over 100, so the field keeps 15.
        assertEquals("Action(512501788, {type=1, content=15})", AppStart.last(vm).toString());
        count.setText("07"); // no leading zero
        assertEquals("7", count.getText().toString());

        pay.findViewById(R.id.bonusPayNormalTxt).performClick(); // the normal packet's tab
        assertEquals("Action(711051702, 0)", AppStart.last(vm).toString());
        page.findViewById(R.id.bonusPay).performClick(); // no wish typed: the hint is sent as the wish
        // The last two actions are checked together: the wish, with type 2, comes before the send
        // action, whose parameter is null.
        int n = vm.getActions().size();
        assertEquals("[Action(512501788, {type=2, content=Best wishes}), Action(1026125056, null)]",
                vm.getActions().subList(n - 2, n).toString());
    }
}
