/*
 * Runnable whose run does nothing; AppResumeCallback posts it to the banner and native managers.
 */
package ads;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
