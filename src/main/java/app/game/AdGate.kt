package app.game

/**
 * The shared gate of the drink's splash sounds: open (shown) lets one sound play; FruitPhysics
 * reopens it after a few frames.
 */
object AdGate {
    var shown = true
    var counter = 0
}
