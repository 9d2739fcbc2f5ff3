package app.altetia;

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity;

import continuation.Continuation;

import core.Unit;

import coroutines.CoroutineScope;

import functions.BinaryCallback;

import intrinsics.CoroutineState;

import suspending.DebugMetadata;

import suspending.SuspendLambda;

import util.ExceptionHolder;

/**
 * Stops the sound whose id is in tipId.
 */
@DebugMetadata(c = "com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity$stopUseSoundPlay$1", f = "LightSaberDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class LightSaberStopCoroutine extends SuspendLambda implements BinaryCallback {
    public final LightSaberDetailActivity activity;

    public LightSaberStopCoroutine(LightSaberDetailActivity lightSaberDetailActivity, Continuation<? super LightSaberStopCoroutine> continuation) {
        // Arity 2: the lambda takes a scope and a continuation.
        super(2, (Continuation) continuation);
        this.activity = lightSaberDetailActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a new instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new LightSaberStopCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LightSaberStopCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before the activity is touched.
        ExceptionHolder.throwOnFailure(obj);
        LightSaberDetailActivity lightSaberDetailActivity = this.activity;
        int saberType = lightSaberDetailActivity.getLightSaber().type;
        // Every saber type reaches the same stop2(tipId) call, so the type does not change the
        // outcome.
        if (saberType != 0 && saberType != 1) {
            if (saberType != 2) {
                if (saberType != 3) {
                    SoundManager.Sound sound = SoundManager.Sound.ClickTip;
                    int tipId = lightSaberDetailActivity.tipId;
                    SoundManager.Sound.stop2(tipId);
                } else {
                    SoundManager.Sound sound2 = SoundManager.Sound.ClickTip;
                    int tipId = lightSaberDetailActivity.tipId;
                    SoundManager.Sound.stop2(tipId);
                }
            } else {
                SoundManager.Sound sound3 = SoundManager.Sound.ClickTip;
                int tipId = lightSaberDetailActivity.tipId;
                SoundManager.Sound.stop2(tipId);
            }
        } else {
            SoundManager.Sound sound4 = SoundManager.Sound.ClickTip;
            int tipId = lightSaberDetailActivity.tipId;
            SoundManager.Sound.stop2(tipId);
        }
        // Completes in one step and never suspends.
        return Unit.INSTANCE;
    }
}
