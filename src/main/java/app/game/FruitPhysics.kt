/*
 * Runs a Box2D world for falling sprites. spawnFruit turns a FruitSpawn into a named bitmap and a
 * dynamic body placed just above the top edge. applyWind turns gravity to a tilt, pushes bodies
 * lying below a tilted line and steps the world. draw renders each body's bitmap at its pixel
 * position and rotation, and removeFallenFruits drops bodies above the screen. Pixels become world
 * units by dividing by 120 and come back by multiplying, all sprites live in the shared companion
 * list fruits, and pendingIndex marks the current kind-3 entry in that list.
 */
package app.game

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.device.DisplayUtils
import app.fruit.FruitSprite
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Body
import com.badlogic.gdx.physics.box2d.BodyDef
import com.badlogic.gdx.physics.box2d.CircleShape
import com.badlogic.gdx.physics.box2d.FixtureDef
import com.badlogic.gdx.physics.box2d.PolygonShape
import com.badlogic.gdx.physics.box2d.World
import app.ui.SharedPrefsUtils
import com.badlogic.gdx.utils.GdxNativesLoader
import model.FruitSpawn
import java.util.Random
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class FruitPhysics(private val context: Context, val width: Int, val height: Int) {
    /**
     * Positive y gravity of 650 pulls toward the bottom of the screen, matching canvas
     * coordinates; the second argument lets resting bodies sleep, and applyForceToCenter in
     * applyWind wakes them.
     */
    var world: World? = World(Vector2(.0f, 650.0f), true)
    private val random = Random(Random().nextInt().toLong())
    /**
     * Index in fruits of the current kind-3 sprite, or -1 when there is none; spawnFruit replaces
     * it and removeFallenFruits shifts it as earlier entries are removed.
     */
    private var pendingIndex = -1

    /**
     * Builds a floor along the bottom and walls on the left and right edges, each 10 px thick and
     * given by its center and full size; the top stays open so spawned bodies can fall in.
     */
    init {
        // walls
        createWall(width / 2.0f, height - 5.0f, width.toFloat(), 10.0f)
        createWall(5.0f, height / 2.0f, 10.0f, height.toFloat())
        createWall(width - 5.0f, height / 2.0f, 10.0f, height.toFloat())
        // fruits is shared by all instances, so a new world starts from an empty list.
        fruits.clear()
    }

    /**
     * Builds the sprite name, size, start position and body for one spawn entry and appends the
     * sprite to fruits; nothing is added when the name is empty or world is null.
     */
    fun spawnFruit(fruitBean: FruitSpawn) {
        val type = fruitBean.type
        val kind = fruitBean.kind

        // kind 1 picks a random variant: type 3 with variant 3 gives ingredient_3_0, _1 or _2,
        // while type 2 is always cream_0. Other kinds use straw_<type>_0, and type 0 gives an
        // empty name. A variant of 0 or less leaves an empty range, whose random() throws.
        val name = if (kind == 1) {
            if (type != 2)
                "ingredient_${type}_${(0 until fruitBean.variant).random(kotlin.random.Random)}"
            else
                "cream_0"
        } else {
            if (type != 0)
                "straw_${type}_0"
            else
                ""
        }

        if (name.isEmpty()) {
            // an empty straw of kind 3 removes the current straw
            if (type == 0 && kind == 3) {
                if (pendingIndex >= 0 && fruits.size > pendingIndex) {
                    world?.destroyBody(fruits[pendingIndex].body)
                    fruits.removeAt(pendingIndex)
                }
                pendingIndex = -1
            }
            return
        }

        val bitmap = loadBitmap(name)

        // Example: GameTables.scale 1.0 and a spawn scale of 0.5 give 0.6, so a 200x100 bitmap
        // becomes 120x60 px.
        val spriteScale = GameTables.scale * 1.2f * fruitBean.scale
        var w = bitmap.width * spriteScale
        var h = bitmap.height * spriteScale
        // kind 3 is sized to the screen height times spriteScale, keeping the bitmap's aspect: a
        // 100x400 bitmap on a 2000 px screen with spriteScale 0.5 gets h 1000 and w 250.
        if (kind == 3) {
            h = DisplayUtils.getScreenHeight() * spriteScale
            w = bitmap.width * h / bitmap.height
        }

        // x is uniform in [margin, width - margin), so the sprite plus 10 px stays inside the side
        // walls; for example, width 1080 and w 100 give 60 to 1020. y puts the bottom edge 10 px
        // above the screen top.
        val margin = w / 2.0f + 10.0f
        val x = (width - 2.0f * margin) * random.nextFloat() + margin
        val y = -h / 2.0f - 10.0f

        var body: Body? = null
        if (kind == 1) {
            when (type) {
                // These types get a circle of diameter w, so h is ignored; userData false keeps
                // draw from changing their angleOffset.
                0, 4, 5, 7, 8, 12, 14, 15, 18, 19 -> {
                    val def = BodyDef()
                    def.position.x = x / 120.0f
                    def.position.y = y / 120.0f
                    def.type = (BodyDef.BodyType.DynamicBody)
                    def.angle = random.nextInt(360).toFloat()

                    val shape = CircleShape()
                    shape.radius = w / 2.0f / 120.0f

                    val fdef = FixtureDef()
                    fdef.friction = 0.1f
                    fdef.density = 1.5f
                    fdef.shape = shape
                    body = world?.createBody(def)
                    body?.createFixture(fdef)
                    body?.resetMassData()
                    body?.userData = false
                }
                // Boxes: type 2 uses half the sprite size for its collision box and starts
                // unrotated, while type 1 uses the full size. Both get a random friction in
                // [0.014, 0.027) and userData true, which draw reads to follow the tilt.
                1, 2 -> {
                    val def = BodyDef()
                    def.position.x = x / 120.0f
                    def.position.y = y / 120.0f
                    def.type = (BodyDef.BodyType.DynamicBody)
                    def.angle = if (type == 2) 0.0f else random.nextInt(360).toFloat()

                    val shape = PolygonShape()
                    val s = if (type == 2) 2.0f else 1.0f
                    shape.setAsBox(w / s / 120.0f / 2.0f, h / s / 120.0f / 2.0f)

                    val fdef = FixtureDef()
                    fdef.friction = random.nextFloat() * 0.013f + 0.014f
                    fdef.density = 0.9f
                    fdef.shape = shape
                    fdef.isSensor = false
                    body = world?.createBody(def)
                    body?.createFixture(fdef)
                    body?.resetMassData()
                    body?.userData = true
                }
                // Eight vertices, Box2D's default limit per polygon. Three lie along the bottom
                // edge. The other five lie on a circle of radius h centered at the bottom middle,
                // at x = 0 and at 50% and 83% of the half width on each side.
                10, 13, 16 -> {
                    val def = BodyDef()
                    def.position.x = x / 120.0f
                    def.position.y = y / 120.0f
                    def.type = (BodyDef.BodyType.DynamicBody)
                    def.angle = random.nextInt(360).toFloat()

                    // flat bottom with a rounded top
                    val shape = PolygonShape()
                    shape.set(
                        arrayOf(
                            Vector2(w / 120.0f / 2.0f, -h / 120.0f / 2.0f),
                            Vector2(0.0f, -h / 120.0f / 2.0f),
                            Vector2(-w / 120.0f / 2.0f, -h / 120.0f / 2.0f),
                            Vector2((-w / 120.0f / 2.0f) * .83f, (Math.sqrt(Math.pow((h / 120.0f).toDouble(), 2.0) - Math.pow(((-w / 120.0f / 2.0f) * .83f).toDouble(), 2.0)) + -h / 120.0f / 2.0f).toFloat()),
                            Vector2((-w / 120.0f / 2.0f) * .5f, (Math.sqrt(Math.pow((h / 120.0f).toDouble(), 2.0) - Math.pow(((-w / 120.0f / 2.0f) * .5f).toDouble(), 2.0)) + -h / 120.0f / 2.0f).toFloat()),
                            Vector2(0.0f, h / 120.0f / 2.0f),
                            Vector2((w / 120.0f / 2.0f) * .5f, (Math.sqrt(Math.pow((h / 120.0f).toDouble(), 2.0) - Math.pow(((w / 120.0f / 2.0f) * .5f).toDouble(), 2.0)) + -h / 120.0f / 2.0f).toFloat()),
                            Vector2((w / 120.0f / 2.0f) * .83f, (Math.sqrt(Math.pow((h / 120.0f).toDouble(), 2.0) - Math.pow(((w / 120.0f / 2.0f) * .83f).toDouble(), 2.0)) + -h / 120.0f / 2.0f).toFloat())
                        )
                    )

                    val fdef = FixtureDef()
                    fdef.friction = 0.1f
                    fdef.density = 1.5f
                    fdef.shape = shape
                    fdef.isSensor = false
                    body = world?.createBody(def)
                    body?.createFixture(fdef)
                    body?.resetMassData()
                    body?.userData = false
                }
                else -> {
                    // Remaining kind-1 types fall back to a full-size box with a random starting
                    // angle.
                    body = createFruitBody(x, y, w, h, 1.5f, false)
                }
            }
        } else {
            // Non-ingredient sprites start at one of five x positions, 30% to 70% across the span
            // between the margins, with a small tilt and density 0.8.
            body = createFruitBody(
                (3..7).random(kotlin.random.Random) * 0.1f * (width - 2.0f * margin) + margin,
                y,
                w,
                h,
                0.8f,
                true
            )
        }
        body?.let {
            // A new kind-3 sprite replaces the previous one; its index is the list size before the
            // add below, so it points at the entry appended next.
            if (kind == 3) {
                if (pendingIndex >= 0 && pendingIndex < fruits.size) {
                    world?.destroyBody(fruits[pendingIndex].body)
                    fruits.removeAt(pendingIndex)
                }
                pendingIndex = fruits.size
            }
            val fruitSprite = FruitSprite()
            fruitSprite.kind = kind
            fruitSprite.name = name
            fruitSprite.body = it
            fruitSprite.width = w
            fruitSprite.height = h
            fruitSprite.scale = spriteScale
            fruitSprite.angleOffset = .0f
            // touching starts false and soundPending true, so draw tries the landing sound for
            // this sprite once, the first time applyWind marks it touching.
            fruitSprite.touching = false
            fruitSprite.soundPending = true
            fruits.add(fruitSprite)
        }
    }

    /**
     * Turns gravity to angle degrees, where 0 points down the screen and 90 points right. For each
     * body it measures how far the body sits below a line through (width/2, y) tilted by the same
     * angle, then damps it and pushes it against gravity in proportion to that depth. Finally it
     * steps the world.
     */
    fun applyWind(angle: Float, y: Float) {
        val rad = Math.toRadians(angle.toDouble())
        val forceX = 650.0f * sin(rad)
        val forceY = 650.0f * cos(rad)
        world?.gravity = Vector2(forceX.toFloat(), forceY.toFloat())

        for (index in fruits.indices) {
            val fruit = fruits[index]
            val body = fruit.body
            if (body == null) {
                fruit.touching = false
                continue
            }

            val position = body.position
            // Height of the tilted line at the body's x: with angle 0 it is y everywhere, and with
            // 45 degrees and a body 100 px right of center it is y - 100.
            var y1 = (y - (tan(rad) * (position.x * 120.0f - width / 2.0f))).toFloat()

            // When y is in the lower half, the line moves further down by an amount that grows
            // with the tilt. Height 1000, y 750 and angle 30 give upAmount 0.5 and f = 300 x 0.5 =
            // 150, so y1 grows by 75 x GameTables.scale.
            val v = height / 2.0f
            if (y > v) {
                val upAmount = abs((y - v) / v)
                val sinAbs = abs(sin(rad)).toFloat()
                val f: Float = when {
                    angle.absoluteValue <= 30.0f -> 300 * sinAbs
                    angle.absoluteValue <= 44.0f -> 450 * sinAbs
                    angle.absoluteValue <= 53.0f -> 500 * sinAbs
                    angle.absoluteValue <= 60.0f -> 1000 * sinAbs
                    angle.absoluteValue <= 67.0f -> 2000 * sinAbs
                    angle.absoluteValue <= 75.0f -> 3000 * sinAbs
                    angle.absoluteValue <= 82.0f -> 5000 * sinAbs
                    angle.absoluteValue <= 86.0f -> 20000 * sinAbs
                    else -> 40000 * sinAbs
                }
                y1 += upAmount * (f * GameTables.scale)
            }

            // Depth of the body's bottom edge below the line, capped at the sprite height: a
            // bottom at 520, a line at 500 and a height of 40 give 20.
            val bodyY = min(position.y * 120.0f + fruit.height / 2 - y1, fruit.height)
            // Past 90 degrees gravity points up the screen, and a fully covered body gets no push.
            if (abs(angle) > 90 && bodyY == fruit.height) {
                fruit.touching = false
            } else if (bodyY >= 0.0f) {
                val fixture = body.fixtureList[0]
                // A covered body keeps 87% of its linear and angular velocity on each call.
                body.setLinearVelocity(Vector2(body.linearVelocity.x * 0.87f, body.linearVelocity.y * 0.87f))
                body.angularVelocity = body.angularVelocity * 0.87f
                // The push scales with the covered fraction: 20 of 40 px gives half of mass x 650
                // / density. It acts against the gravity direction set above, so at angle 0 it
                // points up.
                val force = bodyY / fruit.height * (body.mass * 650.0f / fixture.density)
                body.applyForceToCenter(Vector2(-(force * sin(rad)).toFloat(), -(force * cos(rad)).toFloat()), true)
                fruit.touching = true
            } else {
                fruit.touching = false
            }
        }
        // One 60 fps step moves every body under the forces set above.
        world?.step(1 / 60f, 6, 2)
    }

    /**
     * Creates a dynamic box body centered at (x, y) px with full size w by h, friction 0.1 and
     * userData false. With randomRotation the start angle is a whole number of degrees from -15 to
     * 14, never 0, because the loop redraws 0.
     */
    fun createFruitBody(x: Float, y: Float, w: Float, h: Float, density: Float, randomRotation: Boolean): Body? {
        val bodyDef = BodyDef()
        bodyDef.position.x = x / 120.0f
        bodyDef.position.y = y / 120.0f
        bodyDef.type = (BodyDef.BodyType.DynamicBody)

        if (randomRotation) {
            var rand = 0.0
            while (rand == 0.0) {
                rand = random.nextInt(30).toDouble() - 15.0
            }
            bodyDef.angle = Math.toRadians(rand).toFloat()
        } else {
            bodyDef.angle = random.nextInt(360).toFloat()
        }

        val shape = PolygonShape()
        shape.setAsBox(w / 120.0f / 2.0f, h / 120.0f / 2.0f)

        val fixtureDef = FixtureDef()
        fixtureDef.friction = 0.1f
        fixtureDef.density = density
        fixtureDef.shape = shape
        fixtureDef.isSensor = false

        val body: Body? = world?.createBody(bodyDef)
        body?.createFixture(fixtureDef)
        body?.resetMassData()
        body?.userData = false
        return body
    }

    /**
     * Adds a static box centered at (x, y) px with full size w by h; setAsBox takes half extents,
     * hence the division by 2.
     */
    fun createWall(x: Float, y: Float, w: Float, h: Float) {
        val bodyDef = BodyDef()
        bodyDef.position.x = x / 120.0f
        bodyDef.position.y = y / 120.0f
        bodyDef.type = (BodyDef.BodyType.StaticBody)

        val shape = PolygonShape()
        shape.setAsBox(w / 120.0f / 2.0f, h / 120.0f / 2.0f)

        val fixtureDef = FixtureDef()
        fixtureDef.density = 0.0f
        fixtureDef.friction = 0.5f
        fixtureDef.shape = shape
        fixtureDef.isSensor = false

        val body: Body? = world?.createBody(bodyDef)
        body?.createFixture(fixtureDef)
        body?.resetMassData()
    }

    /**
     * Draws each sprite except cream_0 rotated and placed at its body. cream_0 sprites are counted
     * instead, and the count goes to the callback when above zero. A one-time landing sound plays
     * for sprites that applyWind marked touching, but only while AdGate.shown is true, which
     * limits sounds to one per four calls.
     */
    fun draw(canvas: Canvas, paint: Paint, angle: Float, updateSapsScoreCallback: (Int) -> Unit) {
        val matrix = Matrix()
        var newAngle = angle
        var count = 0

        for (index in 0 until fruits.size) {
            val fruit = fruits[index]
            if (fruit.name == "cream_0") {
                count++
            } else {
                val position = fruit.body.position
                val rotation = fruit.body.angle
                var bodyX = .0f
                var bodyY = .0f

                // A negative tilt is moved into 0 to 360; for example, -30 becomes 330.
                newAngle = if (angle < .0f) angle + 360.0f else angle

                // For bodies with userData true, the tilt is stored as the offset while the body
                // is touching, so the subtraction below draws the body's angle relative to the
                // tilt; other sprites keep the offset of 0 set at spawn.
                if (fruit.touching) {
                    if (fruit.body.userData as Boolean) fruit.angleOffset = newAngle
                }

                newAngle = (Math.toDegrees(rotation.toDouble()) - fruit.angleOffset).toFloat()

                if (position != null) {
                    bodyX = position.x * 120.0f
                    bodyY = position.y * 120.0f
                }

                val bitmap = loadBitmap(fruit.name)

                // Pre-operations apply to the bitmap in reverse order: scale first, then rotate
                // about the scaled sprite's center, then translate so that center lands on the
                // body position.
                matrix.reset()

                if (fruit.kind == 3) {
                    // kind 3 is drawn at exactly the screen height, using a scale computed here
                    // from the bitmap rather than fruit.scale.
                    val scale = DisplayUtils.getScreenHeight() / bitmap.height.toFloat()
                    matrix.preTranslate(
                        bodyX - bitmap.width * scale / 2.0f,
                        bodyY - bitmap.height * scale / 2.0f
                    )
                    matrix.preRotate(newAngle, bitmap.width * scale / 2.0f, bitmap.height * scale / 2.0f)
                    matrix.preScale(scale, scale)
                } else {
                    matrix.preTranslate(bodyX - fruit.width / 2.0f, bodyY - fruit.height / 2.0f)
                    matrix.preRotate(newAngle, fruit.width / 2.0f, fruit.height / 2.0f)
                    matrix.preScale(fruit.scale, fruit.scale)
                }

                canvas.drawBitmap(bitmap, matrix, paint)

                // soundPending is cleared even when the gate blocks the sound, so each sprite gets
                // one chance.
                if (fruit.touching && fruit.soundPending) {
                    val soundPlayer = SoundPlayer.Holder.instance
                    // ingredient_1_ sprites use sound 4, and all others use sound 3.
                    if (fruit.name.contains("ingredient_1_")) {
                        if (AdGate.shown) {
                            AdGate.shown = false
                            soundPlayer.playSound(4)
                        }
                    } else if (AdGate.shown) {
                        AdGate.shown = false
                        soundPlayer.playSound(3)
                    }
                    fruit.soundPending = false
                }
            }
        }
        if (count > 0) updateSapsScoreCallback(count)
        // Re-arms AdGate.shown after four calls in a row with it false; the call that cleared it
        // counts as the first.
        if (!AdGate.shown) {
            AdGate.counter++
            if (AdGate.counter > 3) {
                AdGate.shown = true
                AdGate.counter = 0
            }
        }
    }

    /**
     * Looks up the sprite name as a drawable and decodes it once, caching by resource id in
     * GameTables.instance. getIdentifier returns 0 for an unknown name, which skips decoding, so
     * the !! throws unless something is cached under 0.
     */
    fun loadBitmap(spriteName: String): Bitmap {
        val resourceId = context.resources.getIdentifier(spriteName, "drawable", context.packageName)
        var bitmap = GameTables.instance.get(resourceId)
        if (bitmap == null && resourceId > 0) {
            bitmap = BitmapCache.decodeBitmapFromResource(SharedPrefsUtils.appContext.resources, resourceId)
            GameTables.instance.put(bitmap, resourceId)
        }
        return bitmap!!
    }

    /**
     * Removes sprites whose bottom edge is above the top of the screen and destroys their bodies.
     * i is the current list index of each kept entry, so pendingIndex drops by one for each
     * removal before it and becomes -1 when its own entry goes; for example, pending 3 becomes 2
     * when entry 1 is removed. A body fresh from spawnFruit has its bottom at -10 px, so it meets
     * this test until stepped into view.
     */
    fun removeFallenFruits() {
        val iterator = fruits.iterator()
        var i = 0

        while (iterator.hasNext()) {
            val fruit = iterator.next()
            val body = fruit.body
            if (body != null && body.position.y * 120.0f + fruit.height / 2.0f < 0.0f) {
                world?.destroyBody(body)
                iterator.remove()
                if (i < pendingIndex) pendingIndex-- else if (i == pendingIndex) pendingIndex = -1
            } else {
                i++
            }
        }
    }

    companion object {
        init {
            // box2d's native code; World itself loads its own library.
            GdxNativesLoader.load()
        }

        /**
         * Shared by all FruitPhysics instances and reachable from Java as a static field; the init
         * block of each instance clears it.
         */
        @JvmField
        val fruits = ArrayList<FruitSprite>()
    }
}
