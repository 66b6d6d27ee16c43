/*
 * Supplies one row per LeaderboardItem to a RecyclerView. Each row shows the player's name, the
 * completion time and the spaceship image.
 */
package com.solbetia.newtonianorbiter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbetia.newtonianorbiter.databinding.LeaderboardItemViewBinding

/**
 * The adapter keeps the list it is given and reads it on every call, so the row count and contents
 * follow that list.
 */
class LeaderboardAdapter(val leaderboard: ArrayList<LeaderboardItem>): RecyclerView.Adapter<LeaderboardAdapter.ViewHolder>() {
    class ViewHolder(var itemBinding: LeaderboardItemViewBinding): RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderboardAdapter.ViewHolder {
        val itemBinding = LeaderboardItemViewBinding.inflate(LayoutInflater.from(parent.context), parent ,false)
        return LeaderboardAdapter.ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: LeaderboardAdapter.ViewHolder, position: Int) {
        val leaderboardItem = leaderboard[position]
        holder.itemBinding.itemTitle.text = leaderboardItem.playerName
        // The completion time is already a String, so it is shown as given after the "Time: "
        // label.
        holder.itemBinding.itemDetail.text = "Time: " + leaderboardItem.completionTime
        holder.itemBinding.itemImage.setImageResource(R.drawable.spaceship)
    }

    override fun getItemCount(): Int {
        return leaderboard.size
    }


}
