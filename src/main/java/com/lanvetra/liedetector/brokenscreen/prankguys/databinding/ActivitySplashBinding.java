/*
 * Binds the splash screen layout's views to typed fields. inflate creates the tree and passes it
 * to bind. bind looks up six views, three of them Guidelines, and either returns a full binding or
 * throws, naming the first id it cannot find.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;

/**
 * Built only by bind through the private constructor, so every public field is non-null.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationSplash;

    /**
     * Guideline fields are invisible positioning helpers, but they are looked up and required the
     * same way as visible views.
     */
    @NonNull
    public final Guideline leftLine;

    @NonNull
    public final ContentLoadingProgressBar pbSplashProgressBar;

    @NonNull
    public final Guideline rightLine;

    @NonNull
    public final ImageView splashBg;

    @NonNull
    public final Guideline topLine;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animationSplash, @NonNull Guideline leftLine,
            @NonNull ContentLoadingProgressBar pbSplashProgressBar, @NonNull Guideline rightLine,
            @NonNull ImageView splashBg, @NonNull Guideline topLine) {
        this.rootView = rootView;
        this.animationSplash = animationSplash;
        this.leftLine = leftLine;
        this.pbSplashProgressBar = pbSplashProgressBar;
        this.rightLine = rightLine;
        this.splashBg = splashBg;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; with attachToParent true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // The checks run in field order: animation_splash, leftLine, pb_splash_progress_bar,
        // rightLine, splash_bg, top_line. Missing both rightLine and top_line reports rightLine.
        missingId: {
            id = R.id.animation_splash;
            LottieAnimationView animationSplash = ViewBindings.findChildViewById(rootView, id);
            if (animationSplash == null) {
                break missingId;
            }

            id = R.id.leftLine;
            Guideline leftLine = ViewBindings.findChildViewById(rootView, id);
            if (leftLine == null) {
                break missingId;
            }

            id = R.id.pb_splash_progress_bar;
            ContentLoadingProgressBar pbSplashProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (pbSplashProgressBar == null) {
                break missingId;
            }

            id = R.id.rightLine;
            Guideline rightLine = ViewBindings.findChildViewById(rootView, id);
            if (rightLine == null) {
                break missingId;
            }

            id = R.id.splash_bg;
            ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            id = R.id.top_line;
            Guideline topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // This cast requires the layout's top element to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, animationSplash,
                    leftLine, pbSplashProgressBar, rightLine, splashBg, topLine);
        }
        // Reached only through a break, so id is the first missing one; it is turned into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
