/*
 * Keeps process-wide static state for usage analytics: one first-display flag per guide, a set of
 * sound tags already logged, a counter and a volume. markGuideShown logs a "guide_display" event
 * for a guide only while its flag is still true, then clears the flag. recordSoundUse maps a timer
 * interval to a tag and goes through addIfAbsent, so each tag is logged once per process. All
 * state lives in static fields shared by every caller.
 */
package guide.usage;

import java.util.HashSet;

import analytics.Analytics;

public final class AppSettings {


    public static int guideCount = 0;



    /**
     * Each flag starts true and is set to false by markGuideShown after its first log. The switch
     * index order differs from this declaration order: gun is 1, sound is 2, drink is 5 and shock
     * is 6.
     */
    public static boolean clipperFirst = true;
    public static boolean soundFirst = true;
    public static boolean lieFirst = true;
    public static boolean gunFirst = true;
    public static boolean brokenFirst = true;
    public static boolean shockFirst = true;
    public static boolean drinkFirst = true;
    public static boolean bombFirst = true;
    public static boolean lightsaberFirst = true;
    public static boolean whipFirst = true;

    /**
     * Holds keys built as "sound_use" plus an interval tag, for example "sound_use15s". The code
     * here only adds entries and never removes them.
     */
    public static final HashSet<String> seenSounds = new HashSet<>();

    /** The last volume the sound screen logged; -1 until it logged one. */
    public static int volume = -1;
    

    /**
     * guideIndex 0 to 9 selects one guide; any other value matches no case and does nothing.
     * Example: calling with 1 twice logs ("guide_display", "gun") on the first call, and the
     * second call only finds gunFirst false.
     */
    public static void markGuideShown(int guideIndex) {
        switch (guideIndex) {
            case 0:
                if (clipperFirst) {
                    Analytics.logEvent("guide_display", "clipper");
                    clipperFirst = false;
                }
                break;
            case 1:
                if (gunFirst) {
                    Analytics.logEvent("guide_display", "gun");
                    gunFirst = false;
                }
                break;
            case 2:
                if (soundFirst) {
                    Analytics.logEvent("guide_display", "sound");
                    soundFirst = false;
                }
                break;
            case 3:
                if (lieFirst) {
                    Analytics.logEvent("guide_display", "lie");
                    lieFirst = false;
                }
                break;
            case 4:
                if (brokenFirst) {
                    Analytics.logEvent("guide_display", "broken");
                    brokenFirst = false;
                }
                break;
            case 5:
                if (drinkFirst) {
                    Analytics.logEvent("guide_display", "drink");
                    drinkFirst = false;
                }
                break;
            case 6:
                if (shockFirst) {
                    Analytics.logEvent("guide_display", "shock");
                    shockFirst = false;
                }
                break;
            case 7:
                if (bombFirst) {
                    Analytics.logEvent("guide_display", "bomb");
                    bombFirst = false;
                }
                break;
            case 8:
                if (lightsaberFirst) {
                    Analytics.logEvent("guide_display", "lightsaber");
                    lightsaberFirst = false;
                }
                break;
            case 9:
                if (whipFirst) {
                    Analytics.logEvent("guide_display", "whip");
                    whipFirst = false;
                }
                break;
        }
    }

    /**
     * Returns true only when the tag was not yet in seenSounds, and adds it in that case. A second
     * call with the same tag returns false and changes nothing.
     */
    public static boolean addIfAbsent(String tag) {
        boolean isFirst = !seenSounds.contains(tag);
        if (isFirst) {
            seenSounds.add(tag);
        }
        return isFirst;
    }

    /**
     * Only 0, 15, 30, 45, 60 and 300 map to a tag. Example: 60 gives "1m", the key "sound_use1m"
     * is new, so ("sound_use", "1m") is logged; a later call with 60 logs nothing.
     */
    public static void recordSoundUse(int interval) {
        String tag;
        switch (interval) {
            case 0:   tag = "off";  break;
            case 15:  tag = "15s";  break;
            case 30:  tag = "30s";  break;
            case 45:  tag = "45s";  break;
            case 60:  tag = "1m";   break;
            case 300: tag = "5m";   break;
            default:  tag = null;
        }

        // The null check comes first so an unmapped interval is neither recorded in seenSounds nor
        // logged.
        if (tag != null && addIfAbsent("sound_use" + tag)) {
            Analytics.logEvent("sound_use", tag);
        }
    }
}
