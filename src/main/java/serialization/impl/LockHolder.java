/*
 * A single shared monitor object for code that synchronizes on LockHolder.LOCK.
 */
package serialization.impl;

public final class LockHolder {
    public static final Object LOCK = new Object();
}
