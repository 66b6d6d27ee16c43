package com.solbetia.newtonianorbiter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

/**
 * Position follows tilt input each frame instead of speedX and speedY.
 */
class PlayerShip(x: Float, y: Float, avatarBitmap: Bitmap) : SpaceObject(x, y, avatarBitmap)
{
    // We no longer manually change speedX/speedY here.
    // Instead, we map the Accelerometer input directly to our movement logic.

    // How fast the ship moves (Pixels per frame)
    // Higher = Slippery, Lower = Heavy
    private val SPEED_MULTIPLIER = 8.0f

    // Maximum tilt of the ship in degrees
    private val MAX_TILT = 30.0f

    // Fraction of the remaining angle applied each frame
    private val TILT_SMOOTHING = 0.1f

    // Variables to hold the raw sensor input
    private var inputX = 0f
    private var inputY = 0f

    // Function to receive the sensor data
    fun updateInput(sensorX: Float, sensorY: Float)
    {
        // Only stored here; nothing moves until update(screenWidth, screenHeight) runs.
        this.inputX = sensorX
        this.inputY = sensorY
    }

    // Override the base update() and keep its behaviour
    override fun update()
    {
        // This overload still moves by speedX and speedY, which tilt input never sets.
        super.update()
    }

    // Function to apply the input to the position
    // screenWidth & screenHeight are passed in to ensure the ship stays on screen
    fun update(screenWidth: Int, screenHeight: Int)
    {

        // -- MOVEMENT LOGIC --
        // We use 'inputX' and 'inputY' to move the ship immediately

        // Calculate new position
        // Note: inputX is flipped because of how Android sensors report tilt vs screen pixels
        this.x = this.x - (inputX * SPEED_MULTIPLIER)
        // Example: inputX = 2 and inputY = -1 move the ship 16 px left and 8 px up.
        this.y = this.y + (inputY * SPEED_MULTIPLIER)

        // 1. Calculate Target Rotation (Max 30 degrees tilt)
        // If tiling left, rotate negative. If tilting right, rotate positive.
        var targetAngle = inputX * 5f // Sensitivity factor
        // Example: inputX = 2 targets 10 degrees; inputX = 7 gives 35, clamped to 30.
        if (targetAngle > MAX_TILT) targetAngle = MAX_TILT
        if (targetAngle < -MAX_TILT) targetAngle = -MAX_TILT

        // 2. Smoothly Rotate (Lerp)
        // Instead of snapping instantly, slide towards the target angle
        facingAngle += (targetAngle - facingAngle) * TILT_SMOOTHING

        // -- BOUNDARY CHECKS --
        // Stop the player at the edge of the screen so they can't fly away

        // Left Wall
        if (this.x < 0) this.x = 0f

        // Right Wall
        // Check: (x + width) > screenWidth
        if (this.x > screenWidth - this.width) this.x = screenWidth - this.width

        // Top Wall
        if (this.y < 0) this.y = 0f

        // Bottom Wall
        // Check: (y + height) > screenHeight
        if (this.y > screenHeight - this.height) this.y = screenHeight - this.height

        // Update the Physics Box (Rect) for collisions
        rect.left = this.x
        // Rebuilt by hand because this overload never calls super.update(); the box stays
        // unrotated whatever facingAngle is.
        rect.top = this.y
        rect.right = this.x + this.width
        rect.bottom = this.y + this.height
    }
    /**
     * Closes 10% of the gap to the target each frame: from 0 toward 10 it reads 1, then 1.9, then
     * 2.71.
     */
    private var facingAngle = 0f
    /**
     * Rotation comes before translation so the ship spins about its own centre, then moves to (x,
     * y); swapping them would turn it about the screen point (width/2, height/2).
     */
    fun drawRotated(canvas: Canvas)
    {
        // A: Create the matrix and rotate it
        val matrix = Matrix()

        // B: Rotate around the Center of the ship
        // We use width/2 and height/2 so it spins in place, not orbiting the corner
        matrix.postRotate(facingAngle, width / 2, height / 2)

        // C: Move the rotated image to the correct screen position
        matrix.postTranslate(x, y)

        // D: Draw it
        canvas.drawBitmap(bitmap, matrix, null)
    }
}
