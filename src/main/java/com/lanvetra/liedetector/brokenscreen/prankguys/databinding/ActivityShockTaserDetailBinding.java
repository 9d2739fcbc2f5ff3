/*
 * Binds the views of the shock taser detail screen layout to typed public fields, so callers can
 * reach them without repeated id lookups. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated tree to bind; both paths end in bind. bind
 * looks up all seventeen views in a fixed order and builds the object only if every one is found.
 * Otherwise it throws, naming the first id that is absent. The banner area is wrapped in its own
 * nested binding rather than held as a bare view.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.withoutbinding.view.StatusBarFitView;
import com.lanvetra.liedetector.brokenscreen.prankguys.R;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.EnergyView;

/**
 * Instances can only come from bind, through the private constructor, so a caller never holds one
 * with a null field.
 */
public final class ActivityShockTaserDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the passed root to ConstraintLayout, so
     * the layout's top element must be that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView aniFlash;

    @NonNull
    public final LottieAnimationView aniLightning;

    /**
     * Holds a nested binding, not a view, built in bind from the view with id banner_ad by
     * LayoutBannerAdBinding.bind.
     */
    @NonNull
    public final LayoutBannerAdBinding bannerAd;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnGoneOperation;

    @NonNull
    public final ImageView btnShockTaserOperationFlash;

    @NonNull
    public final ImageView btnShockTaserOperationSound;

    @NonNull
    public final ImageView btnShockTaserOperationVibrate;

    @NonNull
    public final ConstraintLayout clShockTaser;

    @NonNull
    public final EnergyView energyValue;

    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views
     * it references.
     */
    @NonNull
    public final Group groupNeedGone;

    @NonNull
    public final ImageView ivEnergyShell;

    @NonNull
    public final ImageView ivShockTaserImage;

    @NonNull
    public final ImageView ivShockTaserSwitch;

    @NonNull
    public final LinearLayout shockTaserOperations;

    @NonNull
    public final StatusBarFitView shockTaserTop;

    @NonNull
    public final StatusBarFitView statusBar;

    /**
     * Only stores references, with no checks of its own; bind has already rejected any null before
     * calling it.
     */
    private ActivityShockTaserDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView aniFlash, @NonNull LottieAnimationView aniLightning,
            @NonNull LayoutBannerAdBinding bannerAd, @NonNull ImageView btnBack,
            @NonNull ImageView btnGoneOperation, @NonNull ImageView btnShockTaserOperationFlash,
            @NonNull ImageView btnShockTaserOperationSound,
            @NonNull ImageView btnShockTaserOperationVibrate,
            @NonNull ConstraintLayout clShockTaser, @NonNull EnergyView energyValue,
            @NonNull Group groupNeedGone, @NonNull ImageView ivEnergyShell,
            @NonNull ImageView ivShockTaserImage, @NonNull ImageView ivShockTaserSwitch,
            @NonNull LinearLayout shockTaserOperations, @NonNull StatusBarFitView shockTaserTop,
            @NonNull StatusBarFitView statusBar) {
        this.rootView = rootView;
        this.aniFlash = aniFlash;
        this.aniLightning = aniLightning;
        this.bannerAd = bannerAd;
        this.btnBack = btnBack;
        this.btnGoneOperation = btnGoneOperation;
        this.btnShockTaserOperationFlash = btnShockTaserOperationFlash;
        this.btnShockTaserOperationSound = btnShockTaserOperationSound;
        this.btnShockTaserOperationVibrate = btnShockTaserOperationVibrate;
        this.clShockTaser = clShockTaser;
        this.energyValue = energyValue;
        this.groupNeedGone = groupNeedGone;
        this.ivEnergyShell = ivEnergyShell;
        this.ivShockTaserImage = ivShockTaserImage;
        this.ivShockTaserSwitch = ivShockTaserSwitch;
        this.shockTaserOperations = shockTaserOperations;
        this.shockTaserTop = shockTaserTop;
        this.statusBar = statusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShockTaserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root is detached and has no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShockTaserDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used only to build the root's layout params; attaching is
        // done separately below. If attachToParent is true, parent must be non-null, or addView is
        // called on null.
        View root = inflater.inflate(R.layout.activity_shock_taser_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are split so that views inflated elsewhere can share the same
        // checks in bind.
        return bind(root);
    }

    /**
     * Finds each required view under rootView by id and returns a binding holding all of them, or
     * throws if any is absent. The lookups run in field order, so when several ids are missing,
     * only the first one in that order is reported. For example, if both btn_back and status_bar
     * are absent, the message names btn_back.
     */
    @NonNull
    public static ActivityShockTaserDetailBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        // Each failed lookup breaks out of this labelled block, skipping the return; falling out
        // of the block always means id holds the id that was not found.
        missingId: {
            id = R.id.ani_flash;
            LottieAnimationView aniFlash = ViewBindings.findChildViewById(rootView, id);
            if (aniFlash == null) {
                break missingId;
            }

            id = R.id.ani_lightning;
            LottieAnimationView aniLightning = ViewBindings.findChildViewById(rootView, id);
            if (aniLightning == null) {
                break missingId;
            }

            // Looked up as a plain View because only its child views matter; the nested binding
            // then finds those children itself.
            id = R.id.banner_ad;
            View bannerAd = ViewBindings.findChildViewById(rootView, id);
            if (bannerAd == null) {
                break missingId;
            }
            LayoutBannerAdBinding binding_bannerAd = LayoutBannerAdBinding.bind(bannerAd);

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_gone_operation;
            ImageView btnGoneOperation = ViewBindings.findChildViewById(rootView, id);
            if (btnGoneOperation == null) {
                break missingId;
            }

            id = R.id.btn_shock_taser_operation_flash;
            ImageView btnShockTaserOperationFlash = ViewBindings.findChildViewById(rootView, id);
            if (btnShockTaserOperationFlash == null) {
                break missingId;
            }

            id = R.id.btn_shock_taser_operation_sound;
            ImageView btnShockTaserOperationSound = ViewBindings.findChildViewById(rootView, id);
            if (btnShockTaserOperationSound == null) {
                break missingId;
            }

            id = R.id.btn_shock_taser_operation_vibrate;
            ImageView btnShockTaserOperationVibrate = ViewBindings.findChildViewById(rootView, id);
            if (btnShockTaserOperationVibrate == null) {
                break missingId;
            }

            id = R.id.cl_shock_taser;
            ConstraintLayout clShockTaser = ViewBindings.findChildViewById(rootView, id);
            if (clShockTaser == null) {
                break missingId;
            }

            id = R.id.energy_value;
            EnergyView energyValue = ViewBindings.findChildViewById(rootView, id);
            if (energyValue == null) {
                break missingId;
            }

            id = R.id.group_need_gone;
            Group groupNeedGone = ViewBindings.findChildViewById(rootView, id);
            if (groupNeedGone == null) {
                break missingId;
            }

            id = R.id.iv_energy_shell;
            ImageView ivEnergyShell = ViewBindings.findChildViewById(rootView, id);
            if (ivEnergyShell == null) {
                break missingId;
            }

            id = R.id.iv_shock_taser_image;
            ImageView ivShockTaserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShockTaserImage == null) {
                break missingId;
            }

            id = R.id.iv_shock_taser_switch;
            ImageView ivShockTaserSwitch = ViewBindings.findChildViewById(rootView, id);
            if (ivShockTaserSwitch == null) {
                break missingId;
            }

            id = R.id.shock_taser_operations;
            LinearLayout shockTaserOperations = ViewBindings.findChildViewById(rootView, id);
            if (shockTaserOperations == null) {
                break missingId;
            }

            id = R.id.shock_taser_top;
            StatusBarFitView shockTaserTop = ViewBindings.findChildViewById(rootView, id);
            if (shockTaserTop == null) {
                break missingId;
            }

            id = R.id.status_bar;
            StatusBarFitView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // every child was found.
            return new ActivityShockTaserDetailBinding((ConstraintLayout) rootView, aniFlash,
                    aniLightning, binding_bannerAd, btnBack, btnGoneOperation,
                    btnShockTaserOperationFlash, btnShockTaserOperationSound,
                    btnShockTaserOperationVibrate, clShockTaser, energyValue, groupNeedGone,
                    ivEnergyShell, ivShockTaserImage, ivShockTaserSwitch, shockTaserOperations,
                    shockTaserTop, statusBar);
        }
        // getResourceName gives the full name in "package:type/entry" form, so the message points
        // to the exact missing entry instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
