package com.solbetia.newtonianorbiter

import android.graphics.Bitmap

class FloatingObject(
    x: Float,
    y: Float,
    bitmap: Bitmap,
    val fact: SpaceElementsItem
) : SpaceObject(x, y, bitmap) {

    // Drifts straight down the screen at a fixed speed
    override fun update() {
        y += 10.0f
        // Bounds are rebuilt from the new position every frame, so the hitbox moves with the
        // drift.
        rect.left = x
        rect.top = y
        rect.right = x + width
        rect.bottom = y + height
    }
}
