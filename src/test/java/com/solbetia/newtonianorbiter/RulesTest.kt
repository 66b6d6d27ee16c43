/*
 * Checks the plain rules directly, without any screens: PlayerShip and FloatingObject are stepped
 * by hand with a 10 x 20 bitmap, ScienceBank is trimmed to one fact, and MyViewModel is watched
 * with a forever observer.
 */
package com.solbetia.newtonianorbiter

import android.graphics.Bitmap
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rules that the game's jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val bitmap = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888)

    @Test
    fun playerShipMovesByTiltClampsToTheScreenAndLeansAtMost30Degrees() {
        val ship = PlayerShip(100f, 100f, bitmap)
        // Tilt (1, 2) from (100, 100) gives (92, 116): x falls and y grows by 8 px per unit of
        // tilt.
        ship.updateInput(1f, 2f)
        ship.update(200, 300)
        assertEquals(92f, ship.x)
        assertEquals(116f, ship.y)
        assertEquals(0.5f, angle(ship), 0.001f)
        // The rect's bottom is y plus the bitmap's height of 20.
        assertEquals(116f + 20f, ship.rect.bottom)

        ship.updateInput(50f, -50f)
        // A hundred steps of 400 px each go far past the screen, so only the clamps hold x and y
        // at 0.
        repeat(100) { ship.update(200, 300) }
        assertEquals(0f, ship.x)
        assertEquals(0f, ship.y)
        assertTrue(angle(ship) in 29f..30f)

        ship.updateInput(-50f, 50f)
        repeat(100) { ship.update(200, 300) }
        // The right and bottom clamps are the screen size less the bitmap size: 200 - 10 = 190 and
        // 300 - 20 = 280.
        assertEquals(190f, ship.x)
        assertEquals(280f, ship.y)
        assertTrue(angle(ship) in -30f..-29f)
        assertEquals(200f, ship.rect.right)
    }

    @Test
    fun floatingObjectDriftsDownAndItsRectFollows() {
        val item = FloatingObject(5f, 0f, bitmap, ScienceBank().facts[0])
        item.update()
        item.update()
        // Two updates of 10 px each from 0 give 20; the rect spans the bitmap's 20 px height below
        // that.
        assertEquals(20f, item.y)
        assertEquals(20f, item.rect.top)
        assertEquals(40f, item.rect.bottom)
        assertEquals(5f, item.rect.left)
    }

    @Test
    fun randomFactsComeOnlyFromTheBank() {
        val bank = ScienceBank()
        // Trims the bank's own list to its first fact; 50 draws that all return it show that the
        // draw comes from that list as it stands.
        bank.facts.subList(1, bank.facts.size).clear()
        repeat(50) { assertEquals(bank.facts[0], bank.getRandomFact()) }
    }

    @Test
    fun addHighScoreAppendsAndTellsObservers() {
        val model = MyViewModel()
        val heard = mutableListOf<List<String>>()
        model.leaderboardList.observeForever { list -> heard.add(list.map { it.playerName }) }
        model.addHighScore("Ace", "12 seconds")
        model.addHighScore("Bo", "9 seconds")
        // Runs the main looper so that any value posted rather than set has reached the observer.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Ace", "Bo"), heard.last())
        // Three deliveries: the value already held when observing starts, then one per
        // addHighScore.
        assertEquals(3, heard.size)
        assertEquals("9 seconds", model.leaderboardList.value!![1].completionTime)
    }

    /**
     * facingAngle is private, so it is read by reflection.
     */
    private fun angle(ship: PlayerShip) =
        PlayerShip::class.java.getDeclaredField("facingAngle").apply { isAccessible = true }.getFloat(ship)
}
