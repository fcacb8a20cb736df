/*
 * Opens the device camera when created, wraps it for flash control and wires up two icon buttons.
 * A flash tap first advances the stored flash status in ShareUntil, then applies it to the camera
 * and redraws the icon from it. A count tap passes the current self-timer value to
 * SetCamera.setCount and keeps what comes back. When started with a data link and no saved state,
 * it adds a FragmentShow given that link. The camera is released in onDestroy.
 */
package com.drarivio.stylephonex.os11;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.drarivio.stylephonex.os11.custom.MyCamera;
import com.drarivio.stylephonex.os11.fragment.FragmentShow;
import com.drarivio.stylephonex.os11.until.SetCamera;
import com.drarivio.stylephonex.os11.until.ShareUntil;

/**
 * Opens the camera with its flash and self-timer controls, and shows the photo or video that the
 * intent's data links to.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener{
    private ShareUntil shareUntil;
    private Camera camera;
    private MyCamera myCamera;
    private ImageView imFlash, imCount;
    /**
     * Self-timer value: 0 before any tap, then whatever SetCamera.setCount returns for each tap.
     */
    private int countTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        shareUntil = new ShareUntil(this);
        camera = Camera.open();
        myCamera = new MyCamera(camera);

        imFlash = findViewById(R.id.im_flash);
        imCount = findViewById(R.id.im_count);
        imFlash.setOnClickListener(this);
        imCount.setOnClickListener(this);
        // Applies the stored flash mode before the icon is drawn, so the camera and the icon start
        // in step.
        SetCamera.setFlash(shareUntil, myCamera);
        SetCamera.setImFlash(shareUntil, imFlash);

        // savedInstanceState is null only on the first create; on a recreate the fragment manager
        // restores the fragment itself, and adding it again would stack a second one.
        if(getIntent().getData() != null && savedInstanceState == null){
            FragmentShow fragmentShow = new FragmentShow();
            fragmentShow.setLink(getIntent().getDataString());
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragmentShow).commit();
        }
    }

    @Override
    public void onClick(View view) {
        if(view == imFlash){
            // The status must change first, because both calls below read it back from shareUntil.
            shareUntil.putStatusFlash();
            SetCamera.setFlash(shareUntil, myCamera);
            SetCamera.setImFlash(shareUntil, imFlash);
        }else{
            countTime = SetCamera.setCount(countTime, imCount);
        }
    }

    @Override
    protected void onDestroy() {
        camera.release();
        super.onDestroy();
    }
}
