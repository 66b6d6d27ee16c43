package com.solbetia.newtonianorbiter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

// 'open' allows other classes (like PlayerShip) to inherit from this one
open class SpaceObject(
    x: Float,
    y: Float,
    bitmap: Bitmap // The image drawn for this object
) {
    var x: Float = x
    var y: Float = y
    var bitmap: Bitmap = bitmap

    // We calculate width/height immediately because the Bitmap has them
    val width = bitmap.width.toFloat()
    /**
     * Sizes come once from the constructor bitmap; assigning a new bitmap later leaves width,
     * height and rect unchanged.
     */
    val height = bitmap.height.toFloat()

    // 'val' is used because the Rect object itself doesn't change, just its values
    val rect = RectF(x, y, x + width, y + height)

    // Prepare speed variables (only needed if we actually want the object to go somewhere)
    var speedX: Float = 0f
    /**
     * Added once per update() call, so units are pixels per frame.
     */
    var speedY: Float = 0f

    // This function moves the image and updates the Rect (The "invisible box")
    // 'open' allows child classes to REPLACE this function if they need special movement logic
    open fun update() {
        x += speedX
        y += speedY

        // Update these numbers so 'rect' stays in the same place as 'x' and 'y'
        rect.left = x
        rect.top = y
        rect.right = x + width
        rect.bottom = y + height
    }

    // This draws the image at the current x, y
    fun draw(canvas: Canvas) {
        // Draws at x, y without rotation; PlayerShip uses drawRotated for its tilt.
        canvas.drawBitmap(bitmap, x, y, null)
    }
}
