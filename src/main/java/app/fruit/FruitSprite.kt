/*
 * A plain mutable holder. body is lateinit, so reading it before assignment throws; every other
 * field starts at zero, empty or false.
 */
package app.fruit

import com.badlogic.gdx.physics.box2d.Body

/**
 * One thing floating in the drink: its drawable name, its box2d body, its drawn size and scale,
 * the tilt it keeps while touching the water, and whether its first touch may still play a sound.
 */
class FruitSprite {
    var kind = 0
    var name = ""
    lateinit var body: Body
    var width = 0f
    var height = 0f
    var scale = 0f
    var angleOffset = 0f
    var touching = false
    var soundPending = false
}
