package com.solbetia.newtonianorbiter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.solbetia.newtonianorbiter.databinding.FragmentMainMenuBinding

/**
 * Bundle keys shared by newInstance and onCreate; both sides must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * File-level rather than per instance, so each onCreateView or onViewCreated call replaces these
 * for every MainMenuFragment.
 */
private lateinit var binding : FragmentMainMenuBinding
private lateinit var myViewModel : MyViewModel
private lateinit var navController : NavController

/**
 * A simple [Fragment] subclass.
 * Use the [MainMenuFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MainMenuFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is built without newInstance, which leaves both
        // params null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }//onCreate
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding= FragmentMainMenuBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up here, once the view exists and the fragment sits inside a navigation host.
        navController = findNavController()
        
        binding.startGameButton.setOnClickListener {
            navController.navigate(R.id.action_mainMenuFragment_to_gameFragment)
        }
        
        binding.leaderboardbutton.setOnClickListener {
            navController.navigate(R.id.action_mainMenuFragment_to_leaderboardFragment)
        }
        
        // Scoped to this fragment, so other fragments using their own owner get a separate
        // instance.
        myViewModel = ViewModelProvider(this).get(MyViewModel::class.java)
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment MainMenuFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            MainMenuFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
