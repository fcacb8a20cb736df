/*
 * Checks ShareUntil's stored settings on the Robolectric application. The camera switch flag
 * starts true and flips on each put. Photo size starts as -1, -1 and accepts either two ints or a
 * Camera.Size. Sound starts enabled and is saved under its own key.
 */
package com.drarivio.stylephonex.os11.until;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShareUntilTest {

    @Test
    public void settingsAreKept() {
        Application app = RuntimeEnvironment.getApplication();
        ShareUntil shareUntil = new ShareUntil(app);
        assertTrue(shareUntil.isSwitchCamera());
        shareUntil.putSwitchCamera();
        assertFalse(shareUntil.isSwitchCamera());
        shareUntil.putSwitchCamera();
        assertTrue(shareUntil.isSwitchCamera());

        assertArrayEquals(new int[]{-1, -1}, shareUntil.getSizePhoto());
        shareUntil.putSizePhoto(640, 480);
        assertArrayEquals(new int[]{640, 480}, shareUntil.getSizePhoto());
        shareUntil.putSizePhoto(Camera.open().new Size(1920, 1080));
        // A fresh ShareUntil reads back the size set from a Camera.Size, so the value is stored,
        // not just held in the object.
        assertArrayEquals(new int[]{1920, 1080}, new ShareUntil(app).getSizePhoto());

        assertTrue(shareUntil.isSound());
        shareUntil.putSound(false);
        // The stored ena_sound key is read directly; the true default makes the check fail if
        // putSound wrote nothing.
        assertFalse(app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("ena_sound", true));
    }
}
