/*
 * One space element: label, fact text, signed score change, drawable id.
 */
package com.solbetia.newtonianorbiter

data class SpaceElementsItem(
    val name: String,
    val snippet: String,
    val scoreChange: Int,
    val imageResId: Int
)//SpaceElementsItem
