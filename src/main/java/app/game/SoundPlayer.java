/*
 * Plays sound effects through one shared SoundPool and a drinking sound through a single
 * MediaPlayer, both built lazily from the application context. Every public method apart from
 * releaseMixPlayer starts, directly or through playSound, with loadSounds, which builds the pool
 * and the key table only while either is null, and the MediaPlayer only while it is null. The
 * calls share the soundIds table: loadSounds fills keys 1 to 5 with load IDs, playSound stores the
 * stream ID it gets under the key it was given, and stopSound stops the ID found under key 1.
 * Exceptions are swallowed, so a failed call simply does nothing.
 */
package app.game;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.lanvetra.liedetector.brokenscreen.prankguys.R;

import app.ui.SharedPrefsUtils;

public final class SoundPlayer {
    public MediaPlayer mixPlayer;

    public SparseIntArray soundIds;
    public SoundPool soundPool;

    /**
     * Holder idiom: instance is created when Holder is first touched, and class initialization in
     * the JVM makes that happen once even across threads.
     */
    public static final class Holder {
        public static final SoundPlayer instance = new SoundPlayer();
    }

    public final void loadSounds() {
        SoundPool soundPool = this.soundPool;
        if (soundPool == null || this.soundIds == null) {
            // A pool of up to nine simultaneous streams, routed as the music stream type.
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC).build();
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(9).setAudioAttributes(audioAttributes).build();
            this.soundPool = soundPool;
            this.soundIds = new SparseIntArray();
            SparseIntArray parameter = this.soundIds;
            if (parameter != null) {
                Context parameter2 = SharedPrefsUtils.INSTANCE.getAppContext();
                Integer id = Integer.valueOf(
                        soundPool.load(parameter2, R.raw.add_water, 1));
                // Keys 1 to 5 are this class's own numbers; the value stored under each is the ID
                // SoundPool.load returns for that resource.
                parameter.append(1, id);
            }

            parameter = this.soundIds;
            if (parameter != null) {
                Context parameter2 = SharedPrefsUtils.INSTANCE.getAppContext();
                Integer id = Integer.valueOf(
                        soundPool.load(parameter2, R.raw.cream, 1));
                parameter.append(2, id);
            }

            parameter = this.soundIds;
            if (parameter != null) {
                Context parameter2 = SharedPrefsUtils.INSTANCE.getAppContext();
                Integer id = Integer.valueOf(
                        soundPool.load(parameter2, R.raw.put_in_water, 1));
                parameter.append(3, id);
            }

            parameter = this.soundIds;
            if (parameter != null) {
                Context parameter2 = SharedPrefsUtils.INSTANCE.getAppContext();
                Integer id = Integer.valueOf(
                        soundPool.load(parameter2, R.raw.ice, 1));
                parameter.append(4, id);
            }

            parameter = this.soundIds;
            if (parameter != null) {
                Context parameter2 = SharedPrefsUtils.INSTANCE.getAppContext();
                Integer id = Integer.valueOf(
                        soundPool.load(parameter2, R.raw.drink_end, 1));
                parameter.append(5, id);
            }

        }
        if (this.mixPlayer == null) {
            Context parameter = SharedPrefsUtils.INSTANCE.getAppContext();
            // MediaPlayer.create returns null when the resource cannot be prepared, so mixPlayer
            // may stay null and be tried again on the next loadSounds call.
            this.mixPlayer = MediaPlayer.create(parameter, R.raw.drink_mix);
        }

    }

    public final void playSound(int idx) {
        try {
            loadSounds();
            Integer playId = null;
            SoundPool soundPool = this.soundPool;

            if (soundPool != null) {
                playId = Integer.valueOf(
                        soundPool.play(idx, 1.0f, 1.0f, 1, 0, 1.0f));
            }

            int streamId = 0;
            if (playId != null) {
                streamId = playId.intValue();
            }

            if (playId != null) {
                SparseIntArray soundIds = this.soundIds;
                if (soundIds != null) {
                    // This replaces the load ID under key idx with the stream ID, which is what
                    // stopSound later reads back for key 1.
                    soundIds.put(idx, streamId);
                }

            }
        } catch (Exception ignored) {
        }
    }

    public final void stopSound() {
        try {
            loadSounds();

            Object streamId = null;
            SparseIntArray soundIds = this.soundIds;

            if (soundIds != null) {
                // SparseIntArray.get gives 0 for a key that holds nothing.
                streamId = Integer.valueOf(soundIds.get(1));
            }

            if (streamId != null) {
                int intId = ((Integer) streamId).intValue();
                SoundPool soundPool = this.soundPool;

                if (soundPool != null) {
                    soundPool.stop(intId);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Keeps the drinking sound (the mix player) going while the drink pours; loadSounds builds a
     * new player after releaseMixPlayer or a stop-and-release.
     */
    public final void pauseSound() {
        try {
            loadSounds();
            if (this.mixPlayer != null && !this.mixPlayer.isPlaying()) {
                this.mixPlayer.start();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The sound of the last sip, once the drink is empty (key 5, drink_end).
     */
    public final void playSplash() {
        playSound(5);
    }

    public final void releaseMixPlayer() {
        try {
            MediaPlayer mediaPlayer = this.mixPlayer;
            if (mediaPlayer != null) {
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }

                mediaPlayer = this.mixPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }

                // Nulling the field after release keeps later calls from touching a released
                // player.
                this.mixPlayer = null;
            }
        } catch (Exception ignored) {
        }
    }

}
