/*
 * Carries a suspended SoundManager load call across suspension. Its fields hold the sound effect,
 * the owner, the last result and the step label. When resumed, invokeSuspend stores the incoming
 * value and re-enters loadSound, passing this object as the continuation.
 */
package com.lanvetra.liedetector.brokenscreen.prankguys.tools;

import androidx.lifecycle.LifecycleOwner;

import coroutines.Continuation;
import coroutinesjvm.ContinuationImpl;
import coroutinesjvm.DebugMetadata;

@DebugMetadata(c = "com.lanvetra.liedetector.brokenscreen.prankguys.tools.SoundManager", f = "SoundManager.kt", l = {68}, m = "load")
public final class LoadContinuation extends ContinuationImpl {
    public SoundManager.SoundEffect state;
    public final SoundManager soundManager;
    public LifecycleOwner owner;
    public Object result;
    public int label;

    public LoadContinuation(SoundManager soundManager, Continuation<? super LoadContinuation> continuation) {
        super(continuation);
        this.soundManager = soundManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets only the top bit and leaves the low bits intact, so a label of 1 becomes
        // Integer.MIN_VALUE + 1.
        label |= Integer.MIN_VALUE;
        return this.soundManager.loadSound(null, null, this);
    }
}
