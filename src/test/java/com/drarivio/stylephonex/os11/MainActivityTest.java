/*
 * Robolectric tests that drive MainActivity through its intent link and its taps. They cover a
 * photo link, a missing file, a video link with play, pause, completion and recreate, and the
 * flash and self-timer icon cycles. start runs the full create-to-resume setup with the given data
 * link. assertIcon checks which resource id a drawable was created from. Because the photo bitmap
 * arrives later, the photo test polls while idling the main looper.
 */
package com.drarivio.stylephonex.os11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.drarivio.stylephonex.os11.until.SetCamera;

import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity start(Uri link) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().setData(link)).setup().get();
    }

    /**
     * The Robolectric shadow keeps the resource id the drawable came from, so icons are compared
     * by id, not by pixels.
     */
    private static void assertIcon(int icon, ImageView view) {
        assertEquals(icon, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void photoShowsWithBlurredBackground() throws Exception {
        // ".MP4" is not ".mp4": the check is case-sensitive, so this link loads as a photo.
        File file = folder.newFile("clip.MP4");
        // A 40 by 20 image, red on the left half and blue on the right, so the blurred background
        // can be checked for mixing at the seam.
        BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) image.setRGB(x, y, x < 20 ? 0xff0000 : 0x0000ff);
        }
        ImageIO.write(image, "png", file);
        MainActivity activity = start(Uri.fromFile(file));
        ImageView imView = activity.findViewById(R.id.im_view);
        ImageView imPlay = activity.findViewById(R.id.im_play);
        // Up to 1000 rounds of a 10 ms sleep plus a main-looper idle, about 10 seconds in all. The
        // loop stops as soon as the image view has a drawable.
        for (int i = 0; i < 1000 && imView.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The shown image keeps the file's 40-pixel width.
        assertEquals(40, ((BitmapDrawable) imView.getDrawable()).getBitmap().getWidth());
        Bitmap bg = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.im_bg)).getDrawable()).getBitmap();
        // The background is 350 wide although the photo is 40 wide. Its corner stays pure red,
        // while pixel (175, 80) must mix red and blue above 50 each, which shows the blur crossed
        // the seam.
        assertEquals(350, bg.getWidth());
        assertEquals(Color.RED, bg.getPixel(0, 0));
        int border = bg.getPixel(175, 80);
        assertTrue(Color.red(border) > 50 && Color.blue(border) > 50);
        assertEquals(View.GONE, imPlay.getVisibility());
        // No bitmap arrives for a missing file: the icon keeps spinning.
        ImageView spinning = start(Uri.fromFile(new File(folder.getRoot(), "none.png"))).findViewById(R.id.im_play);
        // Without a bitmap, the play icon keeps its animation and stays visible instead of being
        // hidden.
        assertNotNull(spinning.getAnimation());
        assertEquals(View.VISIBLE, spinning.getVisibility());
    }

    @Test
    public void videoTapsPlayAndPause() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().setData(Uri.parse("file:///sdcard/clip.mp4"))).setup();
        MainActivity activity = controller.get();
        View viewClick = activity.findViewById(R.id.view_click);
        ImageView imPlay = activity.findViewById(R.id.im_play);
        VideoView vv = activity.findViewById(R.id.video_view);
        // The first tap starts playback and hides the play icon; the second pauses and shows
        // ic_play again.
        viewClick.performClick();
        assertTrue(vv.isPlaying());
        assertEquals(View.GONE, imPlay.getVisibility());
        viewClick.performClick();
        assertFalse(vv.isPlaying());
        assertEquals(View.VISIBLE, imPlay.getVisibility());
        assertIcon(R.drawable.ic_play, imPlay);
        // The third tap plays again. Completion is then fired by hand through the listener the
        // shadow captured, and it must bring back the play icon.
        viewClick.performClick();
        shadowOf(vv).getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, imPlay.getVisibility());
        assertIcon(R.drawable.ic_play, imPlay);
        // A rotation recreates the fragment without setLink.
        assertEquals(View.VISIBLE, controller.recreate().get().findViewById(R.id.video_view).getVisibility());
    }

    @Test
    public void flashTapsCycleOffOnAuto() {
        MainActivity activity = start(null);
        ImageView imFlash = activity.findViewById(R.id.im_flash);
        // The field is read by reflection so the test sees the same Camera the activity opened.
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        // The flash starts off, and three taps step through on, auto and back to off, with the
        // icon matching each mode.
        String[] modes = {"off", "on", "auto", "off"};
        int[] icons = {R.drawable.ic_flash_off, R.drawable.ic_flash_on, R.drawable.ic_flash_auto, R.drawable.ic_flash_off};
        for (int i = 0; i < 4; i++) {
            if (i > 0) imFlash.performClick();
            assertEquals(modes[i], camera.getParameters().getFlashMode());
            assertIcon(icons[i], imFlash);
        }
    }

    @Test
    public void countTapsCycleAndOtherValuesReset() {
        ImageView imCount = start(null).findViewById(R.id.im_count);
        int[] icons = {R.drawable.ic_count_off, R.drawable.ic_count_3, R.drawable.ic_count_5, R.drawable.ic_count_off};
        for (int i = 0; i < 4; i++) {
            if (i > 0) imCount.performClick();
            assertIcon(icons[i], imCount);
        }
        // A fourth tap moves the cycle on to the 3 step before the out-of-range call.
        imCount.performClick();
        // setCount given 7, a value outside the cycle, returns 0 and shows the off icon.
        assertEquals(0, SetCamera.setCount(7, imCount));
        assertIcon(R.drawable.ic_count_off, imCount);
    }
}
