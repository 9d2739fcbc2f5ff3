/*
 * Equality uses only the constructor values. status, isActive and playAfter are mutable and are
 * left out of it.
 */
package model

/**
 * A funny sound from assets; status is "reset", "play", "loop" or "play after".
 */
data class SoundItem(val nameRes: Int, val icon: Int, val path: String) {
    var status: String = "reset"
    var isActive = false
    var playAfter = 0
}
