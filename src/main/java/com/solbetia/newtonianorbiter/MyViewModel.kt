package com.solbetia.newtonianorbiter

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.ArrayList

class MyViewModel: ViewModel() {

    val score = MutableLiveData<Int>()
    val currentSnippet = MutableLiveData<String>()
    val gameWon = MutableLiveData<Boolean>()
    val playerAvatar = MutableLiveData<Bitmap>()

    val TARGET_SCORE = 1000

    // Leaderboard Data (Stores a list of high score entries)
    val leaderboardList = MutableLiveData<ArrayList<LeaderboardItem>>()

    // Track the time taken for the current run
    var timeTakenSeconds: Long = 0

    /**
     * Seeded so observers never read null for score, gameWon or the list.
     */
    init {
        score.value = 0
        gameWon.value = false
        leaderboardList.value = arrayListOf() // Start empty
    }

    // Function to add a high score
    fun addHighScore(name: String, timeMsg: String) {
        // Falls back to a new list if the value was set to null.
        val currentList = leaderboardList.value ?: ArrayList()

        // Wrap the Strings into the LeaderboardItem
        currentList.add(LeaderboardItem(name, timeMsg))

        // Setting the value again is what notifies observers; it must run on the main thread.
        leaderboardList.value = currentList
    }
}
