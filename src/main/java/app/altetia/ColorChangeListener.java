/*
 * Applies each color picked on the vertical color seek bar to the light-saber screen at once. Each
 * onColorChanged call tints the saber background, the preview circle and the view holder's saber.
 * onColorSelectionFinished launches colorChangeCoroutine in the activity's lifecycle scope.
 */
package app.altetia;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.holder.BasicLightSaberViewHolder;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.view.ColorSeekBarVertical;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorChangeListener implements ColorSeekBarVertical.OnColorChangeListener {
    public final LightSaberDetailActivity activity;

    public ColorChangeListener(LightSaberDetailActivity lightSaberDetailActivity) {
        this.activity = lightSaberDetailActivity;
    }

    @Override
    public void onColorSelectionFinished() {
        LightSaberDetailActivity lightSaberDetailActivity = activity;
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(lightSaberDetailActivity),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> ColorChangeCoroutineKt.colorChangeCoroutine(lightSaberDetailActivity, continuation));
    }

    @Override
    public void onColorChanged(int color) {
        LightSaberDetailActivity lightSaberDetailActivity = activity;
        // Incremented once per callback, before any view changes, so the count equals the number
        // of colors applied so far.
        lightSaberDetailActivity.colorChangeCount++;
        // Only the background for the current saber shape is tinted; the other background view
        // keeps whatever filter it had before.
        if (lightSaberDetailActivity.getLightSaber().isDouble()) {
            lightSaberDetailActivity.getBinding().ivDoubleSaberBg.setColorFilter(color);
        } else {
            lightSaberDetailActivity.getBinding().ivSingleSaberBg.setColorFilter(color);
        }
        lightSaberDetailActivity.getBinding().viewShowColorBg.setCircleColor(color);
        BasicLightSaberViewHolder basicLightSaberViewHolder = lightSaberDetailActivity.viewHolder;
        // viewHolder may be null, and then only the activity's own views take the color.
        if (basicLightSaberViewHolder != null) {
            basicLightSaberViewHolder.setSaberColor(color);
        }
    }
}
