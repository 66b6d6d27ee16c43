/*
 * Holds one leaderboard row: a player name and completion time, both stored as text.
 */
package com.solbetia.newtonianorbiter

class LeaderboardItem(val playerName: String,val completionTime: String) {
}
