/*
 * Wraps an opened camera so its flash mode can be set: setFlashLightMode reads the current
 * parameters, changes only the flash mode and writes them back.
 */
package com.drarivio.stylephonex.os11.custom;

import android.hardware.Camera;

/**
 * Wraps the opened camera.
 */
public class MyCamera {
    private Camera camera;

    public MyCamera(Camera camera) {
        this.camera = camera;
    }

    public void setFlashLightMode(String mode){
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
    }
}
