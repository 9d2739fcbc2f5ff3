/*
 * Holds shared game constants: a mutable scale, two FruitSpawn lists and a lazily built
 * BitmapCache.
 */
package app.game

import model.FruitSpawn

object GameTables {
    /**
     * Mutable, so one caller's change is seen by every reader.
     */
    var scale = 1f
    /**
     * First arguments run 0 to 19 in order, matching each entry's list index.
     */
    val speedTable = arrayListOf(
        FruitSpawn(0, 1, 2, 2f),
        FruitSpawn(1, 1, 3, 1.5f),
        FruitSpawn(2, 1, 1, 8f),
        FruitSpawn(3, 1, 3, 1.3f),
        FruitSpawn(4, 1, 1, 1.5f),
        FruitSpawn(5, 1, 1, 2f),
        FruitSpawn(6, 1, 2, 1.6f),
        FruitSpawn(7, 1, 3, 1.2f),
        FruitSpawn(8, 1, 1, 2f),
        FruitSpawn(9, 1, 2, 1.2f),
        FruitSpawn(10, 1, 3, 1.3f),
        FruitSpawn(11, 1, 1, 1.5f),
        FruitSpawn(12, 1, 1, 1.2f),
        FruitSpawn(13, 1, 1, 1.5f),
        FruitSpawn(14, 1, 1, 1.2f),
        FruitSpawn(15, 1, 1, 1.2f),
        FruitSpawn(16, 1, 2, 1.1f),
        FruitSpawn(17, 1, 1, 2f),
        FruitSpawn(18, 1, 1, 2f),
        FruitSpawn(19, 1, 1, 1.5f)
    )
    /**
     * Nine entries, 0 to 8, that differ only in the first argument.
     */
    val rateTable = arrayListOf(
        FruitSpawn(0, 3, 0, 12f),
        FruitSpawn(1, 3, 0, 12f),
        FruitSpawn(2, 3, 0, 12f),
        FruitSpawn(3, 3, 0, 12f),
        FruitSpawn(4, 3, 0, 12f),
        FruitSpawn(5, 3, 0, 12f),
        FruitSpawn(6, 3, 0, 12f),
        FruitSpawn(7, 3, 0, 12f),
        FruitSpawn(8, 3, 0, 12f)
    )
    /**
     * Created on first access, then reused.
     */
    val instance by lazy { BitmapCache() }
}
