package com.solbetia.newtonianorbiter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView

// Game loop runs on its own thread and draws directly onto the surface
class GameSurfaceView(context: Context, attributes: AttributeSet) : SurfaceView(context, attributes), Runnable {

    private lateinit var gameThread: Thread
    // Volatile, so the game thread sees stop() clear it.
    @Volatile var isRunning = false
    private val surfaceHolder: SurfaceHolder = holder

    // Game Objects
    private var playerShip: PlayerShip? = null
    private val floatingObjects = ArrayList<FloatingObject>()
    private var backgroundBitmap: Bitmap? = null
    // Helper class to track science and calculate score changes
    private val scienceBank = ScienceBank()
    //Score and confirmation of game end
    var score = 0
    private var gameEnded = false
    private var startTime: Long = 0
    var viewModel: MyViewModel? = null

    // OPTIMIZATION: Caching bitmaps to prevent lag
    private val bitmapCache = HashMap<Int, Bitmap>()

    private var screenWidth = 0
    private var screenHeight = 0

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        screenWidth = w
        screenHeight = h
    }

    fun setupGame() {
        // Each isRunning check lets a stop() during the slow bitmap decodes end this setup early,
        // so stop()'s join() is not held up by the remaining loads.
        if (!isRunning) return

        // --- OPTIMIZATION: Downscale the PlayerShip now ---
        // Load the ship bitmap and scale it down, unless setPlayerBitmap already gave the ship an
        // avatar
        val shipBmp = playerShip?.bitmap ?: decodeSampledBitmapFromResource(R.drawable.spaceship, 150, 180)
        // Pass the *scaled* bitmap to the PlayerShip
        playerShip = PlayerShip((screenWidth / 2).toFloat(), screenHeight - 300f, shipBmp)

        // Checked again after the ship decode so a stop() in the meantime skips the full-screen
        // background decode.
        if (!isRunning) return

        // Load Background Image
        backgroundBitmap = decodeSampledBitmapFromResource(R.drawable.background, screenWidth, screenHeight)

        // Cache Star Objects (Pre-load and scale them)
        val objWidth = 120 // Define a smaller, fixed size
        val objHeight = 120
        for (fact in scienceBank.facts) {
            if (!isRunning) return
            // A resource shared by several facts is decoded only once.
            if (!bitmapCache.containsKey(fact.imageResId)) {
                val bmp = decodeSampledBitmapFromResource(fact.imageResId, objWidth, objHeight)
                bitmapCache[fact.imageResId] = bmp
            }
        }

        // Clears the previous round's objects, score and end flag, so calling this again starts a
        // fresh game.
        floatingObjects.clear()
        score = 0
        gameEnded = false //reset flag
        // Start of the timed run; the win branch in update() measures from here.
        startTime = System.currentTimeMillis()

    }

    // OPTIMIZATION: Helper function to resize images
    private fun decodeSampledBitmapFromResource(
        resId: Int,
        reqWidth: Int, // The max width we want
        reqHeight: Int // The max height we want
    ): Bitmap {
        // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options().apply {
            // A bounds-only pass fills outWidth/outHeight without allocating pixels.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(resources, resId, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        var bmp = BitmapFactory.decodeResource(resources, resId, options)

        // Fallback if the resource could not be decoded
        if (bmp == null) {
            // Handle error: return a placeholder bitmap
            bmp = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888)
            bmp.eraseColor(0xFFFF00FF.toInt()) // Bright magenta error placeholder
        }

        // Scale it to the *exact* size we want, in case the sample size math was off
        return Bitmap.createScaledBitmap(bmp, reqWidth, reqHeight, true)
    }

    // Helper function to calculate the sample size
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Example: a 1200x1600 source with req 150x180 gives halves 600x800; the loop goes 1, 2,
        // 4, 8 and stops at 8 (100 < 180), so the decode is 150x200 before the final rescale.
        val (height: Int, width: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1

        // A source already within the requested size keeps 1, which is a full-resolution decode.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2

            // Calculate the largest inSampleSize value that is a power of 2
            // and keeps both height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }


    override fun run() {
        // wait for size to be non-zero
        while ((screenWidth == 0 || screenHeight == 0) && isRunning) {
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                // The thread was interrupted, so exit safely.
                return
            }
        }

        // After waiting, if we're no longer running,
        // exit the thread immediately.
        if (!isRunning) {
            return
        }

        // Ensure the game is set up; setupGame sets startTime last, so a restart after a completed
        // setup goes on with the same round.
        if (startTime == 0L) setupGame()

        // continueous loop to run game
        while (isRunning) {
            // update() and draw() run only while the surface is valid.
            if (surfaceHolder.surface.isValid) {
                update()
                draw()
                // Simple 60 FPS cap
                try { Thread.sleep(17) } catch (e: InterruptedException) {}
            }
        }
    }

    private fun update() {
        if (gameEnded) return

        playerShip?.update(screenWidth, screenHeight)

        // At about 60 frames per second, a 2% chance gives roughly one spawn a second on average.
        if (Math.random() < 0.02) {
            spawnRandomObject()
        }

        // Removing index i leaves the indices still to visit (all lower) unchanged.
        for (i in floatingObjects.indices.reversed()) {  // iterates in reverse order so the program can recheck after an object removal
            val obj = floatingObjects[i]
            obj.update()

            // setupGame assigns playerShip before this loop; if it returned early, isRunning is
            // false and the loop never runs.
            if (RectF.intersects(playerShip!!.rect, obj.rect)) {
                //Score change for facts and no negative score value
                score += obj.fact.scoreChange
                if (score < 0) score = 0
                viewModel?.currentSnippet?.postValue(obj.fact.snippet)
                viewModel?.score?.postValue(score)
                //Win condition test
                if (score >= (viewModel?.TARGET_SCORE ?: 1000)) {
                    gameEnded = true
                    val endTime = System.currentTimeMillis()
                    // Integer division drops the remainder: 65400 ms becomes 65 s.
                    val duration = (endTime - startTime) / 1000
                    viewModel?.timeTakenSeconds = duration
                    viewModel?.gameWon?.postValue(true)
                }
                // The collected object is removed even on a win; afterwards gameEnded stops
                // updates but draw() keeps rendering.
                floatingObjects.removeAt(i) // Remove collected object
            } else if (obj.y > screenHeight) {
                floatingObjects.removeAt(i) // Remove if off screen
            }
        }
    }

    private fun spawnRandomObject() {
        // Ask ScienceBank for a random fact
        val fact = scienceBank.getRandomFact()
        // A fact whose image was not cached spawns nothing this frame.
        val imageToUse = bitmapCache[fact.imageResId] ?: return

        // x stays within [0, screenWidth - 150), and y = -150 starts the object above the top
        // edge.
        val randomX = (Math.random() * (screenWidth - 150)).toFloat()
        floatingObjects.add(FloatingObject(randomX, -150f, imageToUse, fact))
    }

    private fun draw() {
        // lockCanvas returns null when the surface is unavailable; the frame is skipped.
        val canvas: Canvas = surfaceHolder.lockCanvas() ?: return

        try {
            // Draw the Background Image
            backgroundBitmap?.let {
                canvas.drawBitmap(it, 0f, 0f, null)
            } ?: canvas.drawColor(Color.BLACK) // Fallback if image is not loaded yet

            // Draw Objects
            playerShip?.drawRotated(canvas)
            for (obj in floatingObjects) {
                obj.draw(canvas)
            }
        } finally {
            // Runs even if drawing throws, so the canvas is always posted and the surface is not
            // left locked.
            surfaceHolder.unlockCanvasAndPost(canvas)
        }
    }

    fun start() {
        isRunning = true
        // A Thread cannot be restarted, so each start() creates a new one.
        gameThread = Thread(this)
        gameThread.start()
    }

    fun stop() {
        // Clearing the flag first lets run() and setupGame() exit, so join() can return.
        isRunning = false
        try {
            gameThread.join()
        } catch (e: InterruptedException) {
            // The thread was interrupted, which is fine during shutdown.
        }
    }

    fun setSensorInput(x: Float, y: Float) {
        playerShip?.updateInput(x, y)
    }

    fun setPlayerBitmap(bitmap: Bitmap) {
        val scaledAvatar = Bitmap.createScaledBitmap(bitmap, 150, 150, true)

        // Safely replace the playerShip object
        playerShip?.let { currentShip ->
            // If a ship already exists, create a new one at the old position
            this.playerShip = PlayerShip(currentShip.x, currentShip.y, scaledAvatar)
        } ?: run {
            // If no ship exists yet, create a new one in the default position
            this.playerShip = PlayerShip(0f, 0f, scaledAvatar)
        }
    }
}
