/*
 * Wraps the private "preferences" store for camera settings: camera switch, flash status, photo
 * size and sound. Each put method writes through apply, so a get that follows reads the new value.
 */
package com.drarivio.stylephonex.os11.until;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;

public class ShareUntil {
    private SharedPreferences preferences ;


    public ShareUntil(Context context) {
        this.preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public void putSwitchCamera(){
        // Flips the stored value. Because the default is true, the first call stores false.
        preferences.edit().putBoolean("sw_camera",!isSwitchCamera()).apply();
    }

    public boolean isSwitchCamera(){
        return preferences.getBoolean("sw_camera", true);
    }

    public void putStatusFlash(){
        int status = getStatusFlash();
        status++;
        // Steps the status forward modulo 3, so it cycles 0, 1, 2, 0, which matches the three
        // cases in SetCamera.
        preferences.edit().putInt("flash", (status%3)).apply();
    }

    public int getStatusFlash(){
        return preferences.getInt("flash", 0);
    }


    public void putSizePhoto(Camera.Size size){
        // Width and height are written in two separate edits.
        preferences.edit().putInt("width_photo", size.width).apply();
        preferences.edit().putInt("height_photo", size.height).apply();
    }

    public void putSizePhoto(int width , int height){
        preferences.edit().putInt("width_photo", width).apply();
        preferences.edit().putInt("height_photo", height).apply();
    }

    public int[] getSizePhoto(){
        int[] sizePhoto = new int[2];
        // A value of -1 in either slot means no photo size has been stored yet.
        sizePhoto[0] = preferences.getInt("width_photo", -1);
        sizePhoto[1] = preferences.getInt("height_photo", -1);

        return sizePhoto;
    }

    public void putSound(boolean sound){
        preferences.edit().putBoolean("ena_sound", sound).apply();
    }

    public boolean isSound(){
        // Sound counts as enabled until putSound(false) is called.
        return preferences.getBoolean("ena_sound", true);
    }
}
