/*
 * Static view helpers: an endless linear rotation animation, and a box blur that builds a new
 * ARGB_8888 bitmap by averaging each pixel over its row neighbours and then averaging that result
 * over its column neighbours.
 */
package com.drarivio.stylephonex.os11.until;

import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class OtherUntil {

    /**
     * A full turn about the view's centre every duration ms, at a steady speed, without end.
     */
    public static Animation animRotate(int duration){
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(duration);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        return rotate;
    }

    /**
     * Box blur: each pixel becomes the average of its neighbours within radius, the same size.
     */
    public static Bitmap fastblur(Bitmap bitmap, int radius){
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // getPixels fills one packed int per pixel, row after row, with w ints per row.
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        // A square average is a row average followed by a column average.
        pix = blurLine(blurLine(pix, w, h, 1, 0, radius), w, h, 0, 1, radius);
        return Bitmap.createBitmap(pix, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * One pass in a single direction: (1,0) walks along a row and (0,1) along a column. Each byte
     * is averaged over the up to 2*radius+1 pixels inside the image. Near an edge fewer pixels
     * count, so n shrinks: with radius 2 at x=0, only x=0..2 are summed and n is 3.
     */
    private static int[] blurLine(int[] pix, int w, int h, int dx, int dy, int radius){
        int[] out = new int[pix.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] sum = new int[4];
                int n = 0;
                for (int d = -radius; d <= radius; d++) {
                    int xx = x + d * dx, yy = y + d * dy;
                    if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                    // A shift of c*8 picks out blue, green, red and alpha of the packed int for c
                    // = 0 to 3.
                    for (int c = 0; c < 4; c++) sum[c] += (pix[yy * w + xx] >>> (c * 8)) & 0xff;
                    n++;
                }
                // out starts at zero, so OR places each averaged byte in its own slot. Division
                // rounds down, and with radius 0, n is 1 and the pixel is copied unchanged.
                for (int c = 0; c < 4; c++) out[y * w + x] |= (sum[c] / n) << (c * 8);
            }
        }
        return out;
    }
}
