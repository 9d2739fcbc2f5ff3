/*
 * Plays one SoundPool sample as soon as it finishes loading, then detaches itself.
 */
package app.media;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    public final int soundId;
    public final int loop;

    public SoundLoadListener(int id)
    {
        soundId = id;
        loop = 0;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int titleId, int status)
    {
        // Status 0 means the load succeeded, and only the awaited sample plays: full volume on
        // both channels, priority 1, no loop and rate 1.
        if (soundId == titleId && status == 0)
        {
            soundPool.play(titleId, 1, 1, 1, loop, 1);
        }

        // Removed after any completion event, matching or not, so later loads in the pool do not
        // reach it.
        soundPool.setOnLoadCompleteListener(null);
    }
}
