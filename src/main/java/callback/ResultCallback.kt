/*
 * Single-method callback through which a waiting screen receives a step's untyped result.
 */
package callback

/**
 * Told the result of a step a screen waited on (the rate dialog: true when it was skipped or
 * closed, the chosen star count as a Float when the user rated).
 */
fun interface ResultCallback {
    fun onResult(result: Any?)
}
