/*
 * A closed set of four effect kinds, so a when over them needs no else branch. icon simply returns
 * styleResId. Only glitch screens name array resources, one for the frames and one for their
 * durations.
 */
package model

/**
 * A broken-screen effect; styleResId is its style picture, which also names it.
 */
sealed class BrokenScreen(val styleResId: Int) {

    /**
     * Picture shown for the effect in lists.
     */
    val icon: Int get() = styleResId

    class GlassScreen(val imageResId: Int, styleResId: Int) : BrokenScreen(styleResId)

    class GlitchScreen(
        val framesArrayResId: Int,
        val durationsArrayResId: Int,
        val imageResId: Int,
        styleResId: Int
    ) : BrokenScreen(styleResId)

    class ExplosionScreen(styleResId: Int) : BrokenScreen(styleResId)

    class ShotScreen(styleResId: Int) : BrokenScreen(styleResId)
}
