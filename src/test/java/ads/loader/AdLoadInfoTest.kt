/*
 * Checks AdLoadInfo.isExpired against state, age and timeout; info backdates startTimeMillis by
 * ageMillis from the current clock.
 */
package ads.loader

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadInfoTest {
    private fun info(state: Int, ageMillis: Long, timeout: Long) = AdLoadInfo().apply {
        this.state = state
        startTimeMillis = System.currentTimeMillis() - ageMillis
        timeoutMillis = timeout
    }

    @Test
    fun aRunningRequestExpiresOnlyOnceItsTimeoutHasPassed() {
        // 5 000 ms since start is past a 4 000 ms timeout, so the request is expired; 1 000 ms is
        // not.
        assertTrue(info(1, 5_000, 4_000).isExpired)
        assertFalse(info(1, 1_000, 4_000).isExpired)
        // only a started timer (state 1) with a timeout can expire
        assertFalse(info(2, 5_000, 4_000).isExpired)
        assertFalse(info(1, 5_000, 0).isExpired)
    }
}
