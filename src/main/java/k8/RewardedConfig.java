/*
 * A final but mutable unit list, plus an enabled flag that starts off.
 */
package k8;

import java.util.ArrayList;

/**
 * Settings of the rewarded ads: their units and whether rewarded ads are used at all.
 */
public final class RewardedConfig {
    public final ArrayList<RewardedUnit> units = new ArrayList<>();
    public boolean enabled = false;
}
