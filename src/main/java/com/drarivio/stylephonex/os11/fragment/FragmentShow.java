/*
 * Shows one media item given by a path or URL: when the text from the last dot onward is not
 * ".mp4", Glide loads it as a bitmap into the main image, with a blurred, scaled copy as the
 * background, while the play icon spins as a loading indicator. Otherwise the image views are
 * hidden and a VideoView plays the link, with taps on a click overlay toggling play and pause. The
 * link comes from setLink and is carried across recreation through the saved state under the key
 * "link".
 */
package com.drarivio.stylephonex.os11.fragment;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drarivio.stylephonex.os11.R;
import com.drarivio.stylephonex.os11.until.OtherUntil;

public class FragmentShow extends Fragment implements View.OnClickListener{
    private VideoView vv;
    private ImageView imBg, imPlay;
    private String link;
    private ImageView imShow;


    /**
     * Must be called before the view is created, because onViewCreated reads link straight away.
     * A recreated fragment reads it back from its saved state.
     */
    public void setLink(String link){
        this.link = link;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(savedInstanceState != null) link = savedInstanceState.getString("link");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("link", link);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show , container , false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        vv = view.findViewById(R.id.video_view);
        imBg = view.findViewById(R.id.im_bg);
        imShow = view.findViewById(R.id.im_view);
        imPlay = view.findViewById(R.id.im_play);
        View viewClick = view.findViewById(R.id.view_click);

        viewClick.setOnClickListener(this);



        // The substring keeps the dot, so "clip.mp4" gives ".mp4". The comparison is
        // case-sensitive, so "clip.MP4" takes the image branch.
        if(!link.substring(link.lastIndexOf(".")).equals(".mp4")){
            vv.setVisibility(View.GONE);
            viewClick.setVisibility(View.GONE);
            // Until the bitmap arrives, the play icon is reused as a rotating loading indicator.
            // It is cleared and hidden once the image is ready.
            imPlay.startAnimation(OtherUntil.animRotate(1000));
            Glide.with(getContext()).load(link).asBitmap().into(new SimpleTarget<Bitmap>(){
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    imPlay.clearAnimation();
                    imPlay.setVisibility(View.GONE);
                    imShow.setImageBitmap(resource);
                    // Scales to a width of 350 and keeps the aspect ratio by multiplying before
                    // dividing, so 1080x1920 becomes 350x622. The smaller copy is then passed to
                    // fastblur with 25.
                    imBg.setImageBitmap(OtherUntil.fastblur(Bitmap.createScaledBitmap(resource, 350, resource.getHeight() * 350 /resource.getWidth() , false), 25));
                }
            });


        }else{
            viewClick.setVisibility(View.VISIBLE);
            imBg.setVisibility(View.GONE);
            imShow.setVisibility(View.GONE);
            imPlay.setVisibility(View.VISIBLE);
            imPlay.setImageResource(R.drawable.ic_play);

            vv.setVisibility(View.VISIBLE);
            vv.setVideoPath(link);
            // Positions the video at 100 ms before any start call.
            vv.seekTo(100);

            // After playback ends, the play icon comes back so the next tap on the overlay calls
            // start again.
            vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    imPlay.setVisibility(View.VISIBLE);
                    imPlay.setImageResource(R.drawable.ic_play);
                }
            });
        }


    }

    @Override
    public void onClick(View view) {
        // The overlay is only visible in the video branch, so this toggle acts on the video alone.
        // While playing, a tap pauses and shows the play icon.
        if(vv.isPlaying()){
            imPlay.setVisibility(View.VISIBLE);
            imPlay.setImageResource(R.drawable.ic_play);
            vv.pause();
        }else{
            vv.start();
            // The fade-out runs on the icon while it is set to GONE, and the pause image is set
            // while it is hidden.
            imPlay.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
            imPlay.setVisibility(View.GONE);
            imPlay.setImageResource(R.drawable.ic_pause);
        }
    }
}
