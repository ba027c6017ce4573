package com.tencent.wemeet.module.account.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.tencent.wemeet.module.account.R;
import com.tencent.wemeet.module.account.view.ProfileNickNameView;
import com.tencent.wemeet.runner.AppStart;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Profile, nickname: the field keeps at most 30 places, a wide (non-ASCII) character taking two. */
@RunWith(RobolectricTestRunner.class)
public class ProfileNickNameLengthTest {
    @Test
    public void aWideCharacterCountsTwiceTowardsTheThirtyLimit() throws Exception {
        ProfileNickNameView view = ProfileNickNameActivityTest.open();
        EditText edit = view.getBinding().nicknameEdit;
        edit.setText("ab\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5");
        view.getBinding().nicknameHeaderView.findViewById(R.id.rightContainer).performClick();
        shadowOf(getMainLooper()).idle();

        // 2 ASCII + 14 wide characters fill the 30 places; the last two wide ones are cut
        assertEquals("ab\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5\u6d4b\u8bd5",
                ((Map<?, ?>) AppStart.last(AppStart.vm(view)).params).get("nick_name"));
    }
}
