/*
 * Coroutine body that stops the light-saber screen's reset sound effect, using the ID from
 * getResetTipId. It finishes in one step without suspending, so the sound stops as soon as the
 * coroutine is dispatched. invoke builds a fresh instance through create for the given
 * continuation and then runs invokeSuspend with Unit.
 */
package app.altetia;

import com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager;
import com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lanvetra.liedetector.brokenscreen.prankguys.ui.activity.LightSaberDetailActivity$stopUseSoundPlay$1", f = "LightSaberDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class LightSaberStopCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LightSaberDetailActivity activity;

    // Arity 2 matches Function2: the scope and the continuation.
    public LightSaberStopCoroutine(LightSaberDetailActivity lightSaberDetailActivity, Continuation<? super LightSaberStopCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = lightSaberDetailActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per call keeps each run's continuation separate. Only the activity is
        // carried over; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new LightSaberStopCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope, or the cast throws ClassCastException.
        return ((LightSaberStopCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the body runs.
        ResultKt.throwOnFailure(obj);
        LightSaberDetailActivity lightSaberDetailActivity = this.activity;
        int saberType = lightSaberDetailActivity.getLightSaber().getType();
        // Every saber type reaches the same stop(tipId) call, so the type does not change the
        // outcome.
        if (saberType != 0 && saberType != 1) {
            if (saberType != 2) {
                if (saberType != 3) {
                    // The ID is read when the coroutine runs, not when it is created, so the stop
                    // uses the reset tip ID current at that moment.
                    int tipId = lightSaberDetailActivity.getResetTipId();
                    SoundManager.SoundEffect.stop(tipId);
                } else {
                    int tipId = lightSaberDetailActivity.getResetTipId();
                    SoundManager.SoundEffect.stop(tipId);
                }
            } else {
                int tipId = lightSaberDetailActivity.getResetTipId();
                SoundManager.SoundEffect.stop(tipId);
            }
        } else {
            int tipId = lightSaberDetailActivity.getResetTipId();
            SoundManager.SoundEffect.stop(tipId);
        }
        // Returning Unit rather than the suspended marker completes the coroutine in this single
        // call.
        return Unit.INSTANCE;
    }
}
