/*
 * Shows the leaderboard held by the activity's MyViewModel in a vertical list and gives a button
 * back to the main menu. Each time leaderboardList changes, a new LeaderboardAdapter is built and
 * placed on the RecyclerView.
 */
package com.solbetia.newtonianorbiter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbetia.newtonianorbiter.databinding.FragmentLeaderboardBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class LeaderboardFragment : Fragment() {

    private lateinit var myViewModel: MyViewModel
    lateinit var binding: FragmentLeaderboardBinding
    lateinit var leaderboardAdapter: LeaderboardAdapter
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityContext = requireActivity()
        // Scoping the ViewModel to the activity returns the instance the activity holds, so this
        // screen reads the same leaderboardList that other fragments of that activity write to.
        myViewModel = ViewModelProvider(activityContext).get(MyViewModel::class.java)

        val myRecyclerView = binding.myRecyclerView
        myRecyclerView.layoutManager = LinearLayoutManager(context)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each new
        // list replaces the whole adapter rather than notifying the old one.
        myViewModel.leaderboardList.observe(viewLifecycleOwner) { leaderboardList ->
            val leaderboardAd = LeaderboardAdapter(leaderboardList)

            binding.myRecyclerView.adapter = leaderboardAd
        }

        binding.playAgainButton.setOnClickListener {
            // The action id must start from this fragment's destination, or the navigation library
            // throws.
            findNavController().navigate(R.id.action_leaderboardFragment_to_mainMenuFragment)
        }

    }

    companion object {

        /**
         * Puts the two strings into the arguments bundle, which onCreate reads back, including
         * after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LeaderboardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
