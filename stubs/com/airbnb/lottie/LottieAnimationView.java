// Stand-in for Lottie's LottieAnimationView (an AAR only). Lottie is a renderer, so nothing is
// drawn: the animation "plays" as a ValueAnimator over the composition's length (read from the
// JSON's ip/op/fr) and its listeners get start, repeat, cancel and end as with the real view.
// From a layout it reads app:lottie_rawRes and app:lottie_autoPlay, as the real view does.
package com.airbnb.lottie;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private String imageAssetsFolder;
    private long compositionDuration;
    private double compositionFrames;
    private float speed = 1f;
    private float minProgress = 0f;
    private float maxProgress = 1f;
    private boolean autoPlay;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LottieAnimationView, defStyle, 0);
        int rawRes = a.getResourceId(R.styleable.LottieAnimationView_lottie_rawRes, 0);
        autoPlay = a.getBoolean(R.styleable.LottieAnimationView_lottie_autoPlay, false);
        a.recycle();
        if (rawRes != 0) setAnimation(rawRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            autoPlay = false;
            playAnimation();
        }
    }

    /** Loads the composition's length from a JSON file in assets. */
    public void setAnimation(String assetName) {
        try (InputStream in = getContext().getAssets().open(assetName)) {
            setComposition(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition " + assetName, e);
        }
    }

    /** Loads the composition's length from a JSON file in res/raw. */
    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes)) {
            setComposition(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition " + rawRes, e);
        }
    }

    private void setComposition(String json) throws Exception {
        JSONObject composition = new JSONObject(json);
        double frameRate = composition.getDouble("fr");
        double frames = composition.getDouble("op") - composition.getDouble("ip");
        compositionFrames = frames;
        compositionDuration = (long) (frames / frameRate * 1000);
        applyDuration();
    }

    public String getImageAssetsFolder() {
        return imageAssetsFolder;
    }

    /**
     * This stub only stores the folder and loads no images from it.
     */
    public void setImageAssetsFolder(String folder) {
        imageAssetsFolder = folder;
    }

    public long getDuration() {
        return compositionDuration;
    }

    public int getRepeatCount() {
        return animator.getRepeatCount();
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public int getRepeatMode() {
        return animator.getRepeatMode();
    }

    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Only the size of the speed is used to scale the duration, so a negative speed does not play
     * backwards here as it does in the real view.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        applyDuration();
    }

    public float getProgress() {
        return (Float) animator.getAnimatedValue();
    }

    public void setProgress(float progress) {
        animator.setCurrentFraction(Math.max(0f, Math.min(1f, (progress - minProgress) / Math.max(1e-6f, maxProgress - minProgress))));
    }

    /** Moves to a frame, counted from the composition's first frame. */
    public void setFrame(int frame) {
        setProgress(compositionFrames > 0 ? (float) (frame / compositionFrames) : 0f);
    }

    public void setMinProgress(float progress) {
        minProgress = progress;
        applyDuration();
    }

    public void setMaxProgress(float progress) {
        maxProgress = progress;
        applyDuration();
    }

    private void applyDuration() {
        animator.setFloatValues(minProgress, maxProgress);
        float share = Math.abs(maxProgress - minProgress);
        animator.setDuration((long) (compositionDuration * share / Math.max(0.01f, Math.abs(speed))));
    }

    public void playAnimation() {
        animator.start();
    }

    public void pauseAnimation() {
        animator.pause();
    }

    public void resumeAnimation() {
        if (animator.isStarted()) animator.resume();
        else animator.start();
    }

    public void cancelAnimation() {
        animator.cancel();
    }

    public boolean isAnimating() {
        return animator.isRunning() && !animator.isPaused();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public void removeAnimatorListener(Animator.AnimatorListener listener) {
        animator.removeListener(listener);
    }

    public void removeAllAnimatorListeners() {
        animator.removeAllListeners();
    }

    public void addAnimatorUpdateListener(ValueAnimator.AnimatorUpdateListener listener) {
        animator.addUpdateListener(listener);
    }
}
