/*
 * Drives the real screens through Robolectric. launch sets the activity up, and every click or
 * back press is followed by idle, which drains the main looper so that navigation and view updates
 * land before the next assertion. The game loop runs on a thread of its own and posts back to the
 * main looper, so waitFor polls by idling and sleeping in turn rather than asserting at once.
 * Private fields of the view and the fragment are read by reflection through read. Each test
 * starts from a new controller, and close tears it down.
 */
package com.solbetia.newtonianorbiter

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor

/** Each job as a player runs it: MainActivity in Robolectric, taps on its buttons, the game loop on its own thread. */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {
    /**
     * JUnit makes a new test-class instance for each test, so each test gets its own controller
     * and activity.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private val activity get() = controller.get()

    @After
    fun close() {
        // musicLoopsWhileTheGameIsResumed destroys the activity itself, so teardown runs only on
        // an activity that is still alive.
        if (!activity.isDestroyed) controller.pause().stop().destroy()
    }

    @Test
    fun launchShowsTheMainMenu() {
        launch()
        assertTrue(screen() is MainMenuFragment)
        assertEquals("Start Game", text(R.id.startGameButton))
        assertEquals("Leaderboard", text(R.id.leaderboardbutton))
    }

    @Test
    fun mainMenuOpensTheGameAndTheEmptyLeaderboard() {
        launch()
        click(R.id.startGameButton)
        assertTrue(screen() is GameFragment)
        // Back leaves the game for the main menu, whose buttons the next click needs.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        click(R.id.leaderboardbutton)
        assertTrue(screen() is LeaderboardFragment)
        // Nothing has been submitted yet, so the list adapter holds no rows.
        assertEquals(0, find<RecyclerView>(R.id.myRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun tiltSteersTheShipUntilTheScreenEdge() {
        val sensorManager = RuntimeEnvironment.getApplication()
            .getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Registers an accelerometer before launch, so getDefaultSensor finds one and the event
        // sent below has a listener to reach.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        launch()
        // A 40 x 40 avatar set before Start, so the ship built for the round uses it; because its
        // size differs from 150, the height check proves that scaling happened.
        viewModel().playerAvatar.value = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        click(R.id.startGameButton)
        val view = gameView()
        // Items fall once setupGame has placed the ship.
        waitFor { (view.read("floatingObjects") as List<*>).isNotEmpty() }
        val ship = view.read("playerShip") as PlayerShip
        assertEquals(150f, ship.height) // the avatar, scaled to 150 x 150; the default ship is 180 high
        // The ship starts clear of the left edge and above the bottom, so reaching both edges
        // later must come from tilt.
        assertTrue(ship.x > 0 && ship.y < view.height - ship.height)
        controller.pause().resume() // the same round goes on after the app returns

        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // A single event is enough: the ship keeps moving on this last reading, frame after frame,
        // until the clamps stop it.
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(2.3f, 0.7f, 9.8f)).build()
        )
        // x falls and y grows until both stop at the left and bottom edges; these steps land on
        // neither edge exactly, so only the clamps stop them there.
        waitFor { ship.x == 0f && ship.y == view.height - ship.height }
    }

    @Test
    fun caughtItemsChangeTheScoreNeverBelowZeroAndShowTheirFacts() {
        launch()
        val model = viewModel()
        val caught = mutableListOf<String>()
        // Every snippet the game posts is recorded, so the list grows by one per catch and round n
        // waits for the n-th entry.
        model.currentSnippet.observeForever { caught.add(it) }
        val kinds = mutableSetOf<Boolean>()
        // A round a catch, until both a boost and a hazard have been caught.
        for (round in 1..20) {
            click(R.id.startGameButton)
            val view = gameView()
            // Items fall once the game is set up; the first needs 20 frames to reach the ship.
            waitFor { (view.read("floatingObjects") as List<*>).isNotEmpty() }
            // A start of 40 lets a hazard show its loss; a hazard worth more than 40 must leave
            // the score at 0, as the maxOf below expects.
            view.score = 40
            waitFor { caught.size >= round }
            controller.pause() // stops the loop, so the score holds still
            idle()
            // single fails unless exactly one fact in a fresh bank has this snippet, so snippets
            // must be unique.
            val fact = ScienceBank().facts.single { it.snippet == caught.last() }
            assertEquals(maxOf(0, 40 + fact.scoreChange), view.score)
            assertEquals("Score: ${view.score}", text(R.id.scoreTextView))
            assertEquals(fact.snippet, text(R.id.factTextView))
            // True for a boost; a change of 0 would count as a hazard.
            kinds.add(fact.scoreChange > 0)
            if (kinds.size == 2) return
            // Back to the menu, then the loop paused above is resumed so that the next round runs.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
            controller.resume()
        }
        // Twenty rounds without both kinds of catch fail the test.
        throw AssertionError("only one kind of item was caught")
    }

    @Test
    fun winningAsksForThePilotAndListsTheRun() {
        launch()
        click(R.id.startGameButton)
        val dialog = playToWin()
        val shadow = shadowOf(dialog)
        controller.pause().resume() // the loop stays stopped while the dialog shows
        assertFalse(gameView().isRunning)
        assertEquals("Mission Complete!", shadow.title)
        // The time in the dialog is the one the view model recorded for this win.
        assertTrue(shadow.message.startsWith("Time: ${viewModel().timeTakenSeconds} seconds."))

        submit(dialog, "Ace")
        assertTrue(screen() is LeaderboardFragment)
        // This is the only submission so far, so it is the first row.
        val row = find<RecyclerView>(R.id.myRecyclerView).getChildAt(0)
        assertEquals("Ace", find<TextView>(R.id.itemTitle, row).text.toString())
        assertEquals("Time: ${viewModel().timeTakenSeconds} seconds", find<TextView>(R.id.itemDetail, row).text.toString())
        val icon = find<ImageView>(R.id.itemImage, row).drawable
        // Each row's icon is built from the spaceship drawable resource.
        assertEquals(R.drawable.spaceship, shadowOf(icon).createdFromResId)
    }

    @Test
    fun leaderboardKeepsRoundsInOrderAndPlayAgainStartsAFreshRound() {
        launch()
        click(R.id.startGameButton)
        submit(playToWin(), "Ace")
        // Play Again leads back to the main menu rather than straight into a round.
        click(R.id.playAgainButton)
        assertTrue(screen() is MainMenuFragment)

        click(R.id.startGameButton)
        // The new round's score starts again at 0.
        assertEquals("Score: 0", text(R.id.scoreTextView))
        // Shown dialogs accumulate across the test, so 1 means the new round has not yet shown a
        // dialog of its own.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        // An empty name is accepted and listed as it is.
        submit(playToWin(), "")
        val list = find<RecyclerView>(R.id.myRecyclerView)
        val names = (0 until list.childCount).map { find<TextView>(R.id.itemTitle, list.getChildAt(it)).text.toString() }
        // Rows follow the order of submission, not finishing time.
        assertEquals(listOf("Ace", ""), names)
    }

    @Test
    fun musicLoopsWhileTheGameIsResumed() {
        // Gives every media source a 1000 ms length and no preparation delay, so the shadow player
        // can load and start the music.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        launch()
        click(R.id.startGameButton)
        val media = screen().read("mediaPlayer") as MediaPlayer
        val player = shadowOf(media)
        assertEquals(R.raw.game_music, player.sourceResId)
        assertTrue(media.isLooping)
        assertEquals(ShadowMediaPlayer.State.STARTED, player.state)
        // The player's state follows the activity: it pauses with it and ends when the activity is
        // destroyed.
        controller.pause()
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.state)
        controller.stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, player.state)
    }

    private fun launch() {
        // setup runs the activity through create, start and resume; idle then lets the start
        // destination appear.
        controller.setup()
        idle()
    }

    /**
     * Runs everything queued on the main looper; clicks, navigation and the game thread's posts
     * take effect only then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        find<TextView>(id).performClick()
        idle()
    }

    /**
     * Searches the whole window by default, so views inside fragments are found; the !! fails the
     * test when the id is absent.
     */
    private fun <T : View> find(id: Int, root: View = activity.window.decorView): T = root.findViewById<T>(id)!!

    private fun text(id: Int) = find<TextView>(id).text.toString()

    /**
     * The screen being shown is the nav host's primary navigation fragment.
     */
    private fun screen(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView2) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    private fun gameView() = find<GameSurfaceView>(R.id.gameSurfaceView)

    private fun viewModel() = ViewModelProvider(activity).get(MyViewModel::class.java)

    /**
     * getDeclaredField looks only at the object's own class, so the name must be a field declared
     * there; a wrong name throws.
     */
    private fun Any.read(field: String): Any? =
        javaClass.getDeclaredField(field).apply { isAccessible = true }.get(this)

    /** Polls for up to 20 s, running the main looper so that the game thread's posts arrive. */
    private fun waitFor(condition: () -> Boolean) {
        // 2000 rounds with a 10 ms sleep each: idling first applies what the game thread posted,
        // and sleeping gives that thread time to run.
        repeat(2000) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met in time")
    }

    /** Holds the score just below the target until the loop catches an item that reaches it. */
    private fun playToWin(): AlertDialog {
        val view = gameView()
        val target = viewModel().TARGET_SCORE
        waitFor {
            // The score is re-pinned on every poll, since a hazard caught meanwhile lowers it; a
            // score already at or above target - 1 is left as it is.
            if (view.score < target - 1) view.score = target - 1
            ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true
        }
        // This is non-null here, because waitFor returned only once the dialog was showing.
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun submit(dialog: AlertDialog, pilot: String) {
        (shadowOf(dialog).view as EditText).setText(pilot)
        // The positive button submits the name; idle lets the leaderboard open.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
