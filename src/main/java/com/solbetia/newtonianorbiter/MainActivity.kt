/*
 * Sets the window's content to the activity_main layout on creation; nothing else happens here.
 */
package com.solbetia.newtonianorbiter

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

// The only activity: its layout holds the NavHostFragment that shows the three screens.
class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
