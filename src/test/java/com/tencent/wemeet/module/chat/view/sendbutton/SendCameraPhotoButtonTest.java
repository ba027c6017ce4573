/*
 * Checks the camera send button from first tap to sent photo. The chat module runtime adds the
 * button as an extension to the send-button row, and a click must record a request on its shadow
 * view model. Two props are then pushed as the core would push them, and the button starts a
 * chooser whose inner intent is an image capture. The test returns RESULT_OK with no data, as a
 * camera app does once it has written to EXTRA_OUTPUT. It then checks the last two actions: a mime
 * type, then a send whose image path is the output file, which must sit in the directory from the
 * first prop.
 */
package com.tencent.wemeet.module.chat.view.sendbutton;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.tencent.wemeet.module.chat.R;
import com.tencent.wemeet.module.chat.modules.ChatModuleRuntime;
import com.tencent.wemeet.runner.AppStart;
import com.tencent.wemeet.sdk.appcommon.Variant;
import com.tencent.wemeet.shadows.ShadowLocalStatefulViewModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In-meeting chat: the chat module's camera button sits in the input's send-button row; a tap asks the view model to
 * take a photo, and when the core asks for the camera preview, the photo taken is handed to the view model to send.
 */
@RunWith(RobolectricTestRunner.class)
public class SendCameraPhotoButtonTest {
    @Test
    public void tapAsksForPhotoAndTakenPhotoIsHandedToViewModel() throws Exception {
        shadowOf(AppStart.acceptPrivacy()).grantPermissions(Manifest.permission.CAMERA);
        Variant.Map params = Variant.CREATOR.newMap();
        params.set("child_view_page", "chatting");
        Activity meeting = AppStart.route("wemeet://page/inmeeting", params);
        SendCameraPhotoButton button = AppStart.addContainerExtension(ChatModuleRuntime.INSTANCE,
                meeting.findViewById(R.id.sendButtonList), "extension:chat.send_camera_photo");
        ShadowLocalStatefulViewModel vm = AppStart.vm(button);

        button.performClick();
        // Idling runs whatever the click posted to the main looper before the recorded action is
        // read.
        shadowOf(getMainLooper()).idle();
        assertEquals(242085274, AppStart.last(vm).action);

        String dir = meeting.getCacheDir().getPath();
        // This directory is where the photo file must be created; the last assertion checks that
        // the output file's parent equals it.
        vm.setProp(606784437, dir);
        // After this prop is set and the looper is idled, the button has started a chooser for
        // result, which the next lines take from the activity's shadow.
        vm.setProp(968974957, true);
        shadowOf(getMainLooper()).idle();
        Intent chooser = shadowOf(meeting).getNextStartedActivityForResult().intent;
        // The capture intent sits inside the chooser's EXTRA_INTENT, so its action and output uri
        // are read from that inner intent.
        Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result is returned for the chooser intent, the one the activity started. Data is
        // null because the photo is already at the EXTRA_OUTPUT uri.
        shadowOf(meeting).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(getMainLooper()).idle();

        List<ShadowLocalStatefulViewModel.Action> actions = vm.getActions();
        // The mime-type action is second to last, right before the send, so reading at size minus
        // two pins their order as well as their values.
        assertEquals(857969532, actions.get(actions.size() - 2).action);
        assertEquals("image/jpeg", actions.get(actions.size() - 2).params);
        ShadowLocalStatefulViewModel.Action send = AppStart.last(vm);
        assertEquals(92359849, send.action);
        assertEquals(photo.getPath(), ((Map<?, ?>) send.params).get("ChatInputSendMessageFields_kStringMsgItemMsgImagePath"));
        assertEquals(dir, new java.io.File(photo.getPath()).getParent());
    }
}
