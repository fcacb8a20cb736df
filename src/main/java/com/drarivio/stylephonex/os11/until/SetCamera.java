/*
 * Turns the flash status and timer values kept by ShareUntil into camera flash modes and matching
 * icons. setFlash and setImFlash use the same mapping, so the icon and the camera mode agree for a
 * given stored status.
 */
package com.drarivio.stylephonex.os11.until;

import android.hardware.Camera;
import android.widget.ImageView;

import com.drarivio.stylephonex.os11.R;
import com.drarivio.stylephonex.os11.custom.MyCamera;

public class SetCamera {

    public static void setFlash(ShareUntil shareUntil, MyCamera myCamera){
        // Status 0 means off and 1 means on, and any other value means auto.
        // ShareUntil.putStatusFlash cycles 0, 1, 2, so 2 falls to the default here.
        switch (shareUntil.getStatusFlash()){
            //khi nhấn nút tắt flash
            case 0 : myCamera.setFlashLightMode(Camera.Parameters.FLASH_MODE_OFF);
                break;
            //khi nhấn nút bật flash
            case 1 : myCamera.setFlashLightMode(Camera.Parameters.FLASH_MODE_ON);
                break;
            //khi nhấn nút tự động flash
            default : myCamera.setFlashLightMode(Camera.Parameters.FLASH_MODE_AUTO);
                break;
        }
    }

    public static void setImFlash(ShareUntil shareUntil, ImageView flash){
        switch (shareUntil.getStatusFlash()){
            //khi nhấn nút tắt flash
            case 0 : flash.setImageResource(R.drawable.ic_flash_off);
                break;
            //khi nhấn nút bật flash
            case 1 : flash.setImageResource(R.drawable.ic_flash_on);
                break;
            //khi nhấn nút tự động flash
            default : flash.setImageResource(R.drawable.ic_flash_auto);
                break;
        }
    }

    /**
     * Advances the self-timer one step and returns the new value, which the caller must keep. The
     * cycle runs 0 to 3, 3 to 5, and 5 to 0, and any other input also resets to 0 with the off
     * icon.
     */
    public static int setCount(int countTime, ImageView imCount){
        switch (countTime){
            case 3:
                imCount.setImageResource(R.drawable.ic_count_5);
                countTime = 5;
                break;
            case 0:
                imCount.setImageResource(R.drawable.ic_count_3);
                countTime = 3;
                break;
            default:
                imCount.setImageResource(R.drawable.ic_count_off);
                countTime = 0;
        }
        return countTime;
    }

}
