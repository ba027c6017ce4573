/*
 * Checks that the nickname page shows the core's nickname and that saving sends the edited text.
 * The open helper routes to the page, takes the view as the parent of the account-name field,
 * pushes a full UI map and idles, so callers get a screen already filled with Alice. The test
 * replaces the text, clicks the header's right container and reads nick_name from the last action.
 */
package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileNickNameView;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile, nickname: the core's nickname shows in the field; the header's save sends what was typed. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNickNameActivityTest {
    @Test
    public void savingSendsTheTypedNickname() throws Exception {
        ProfileNickNameView view = open();
        EditText edit = view.getBinding().nicknameEdit;
        assertEquals("Alice", edit.getText().toString());

        edit.setText("Bob Smith");
        // The save control is the header's right container, and the click is dispatched to it
        // directly.
        view.getBinding().nicknameHeaderView.findViewById(R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        ShadowLocalStatefulViewModel.Action save = AppStart.last(AppStart.vm(view));
        assertEquals(1126245633, save.action);
        assertEquals("Bob Smith", ((Map<?, ?>) save.params).get("nick_name"));
    }

    /** Opens the nickname screen with the core's nickname pushed (shared with ProfileNickNameLengthTest). */
    static ProfileNickNameView open() throws Exception {
        AppStart.acceptPrivacy();
        ProfileNickNameActivity activity = AppStart.route("wemeet://page/profile/nickname");
        // The view is taken as the direct parent of etAccountName, so this cast fails if that
        // field is nested deeper in the layout.
        ProfileNickNameView view = (ProfileNickNameView) activity.findViewById(R.id.etAccountName).getParent();
        // Only nick_name is asserted on later; the other keys fill the header, hints and button so
        // the view binds a complete state.
        Map<String, Object> ui = new HashMap<>();
        ui.put("header_title", "Nickname");
        ui.put("nick_name_edit_enable", true);
        ui.put("nick_name", "Alice");
        ui.put("nick_name_edit_disable_tips", "");
        ui.put("nick_name_gray_tips", "Enter a nickname");
        ui.put("cancel_btn_title", "Cancel");
        ui.put("button", Collections.singletonMap("title", "Save"));
        AppStart.vm(view).setProp(286430197, ui);
        // Idling before returning makes the pushed nickname already be in the field when callers
        // read it.
        shadowOf(getMainLooper()).idle();
        return view;
    }
}
