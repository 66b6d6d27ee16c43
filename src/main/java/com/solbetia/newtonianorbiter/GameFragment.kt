package com.solbetia.newtonianorbiter

import android.app.AlertDialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.solbetia.newtonianorbiter.databinding.FragmentGameBinding

class GameFragment : Fragment(), SensorEventListener {
    private lateinit var binding: FragmentGameBinding
    private lateinit var myViewModel: MyViewModel
    private var mediaPlayer: MediaPlayer? = null
    private lateinit var sensorManager: SensorManager
    private var accelerometer: Sensor? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get the ViewModel first
        myViewModel = ViewModelProvider(requireActivity()).get(MyViewModel::class.java)

        // MISSION CONTROL RESET: Clear data from previous rounds!
        myViewModel.gameWon.value = false
        // This reset must come before the gameWon observer below. LiveData hands its latest value
        // to a new observer, so a true value left from the last round would open the win dialog at
        // once.
        myViewModel.score.value = 0

        // Link the ViewModel to the SurfaceView!
        binding.gameSurfaceView.viewModel = myViewModel

        // Listen for Facts meant to display on screen
        myViewModel.currentSnippet.observe(viewLifecycleOwner) { fact ->
            binding.factTextView.text = fact
            // The previous fade left alpha at 0, so without this reset a new fact would arrive
            // invisible.
            binding.factTextView.alpha = 1f // Reset alpha to fully visible

            // Fade it out after a while
            binding.factTextView.animate().alpha(0f).setDuration(3000).start()
        }

        // Update Score UI
        myViewModel.score.observe(viewLifecycleOwner) { score ->
            binding.scoreTextView.text = "Score: $score"
        }

        // Hand the custom Bitmap from the ViewModel over to the SurfaceView
        myViewModel.playerAvatar.value?.let {
            binding.gameSurfaceView.setPlayerBitmap(it)
        }

        // MISSION CONTROL: Initialize the Accelerometer
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // LAUNCH THE ENGINE!
        binding.gameSurfaceView.start()
        // create() can return null, so every use of the player goes through ?. calls. Playback
        // itself starts in onResume, which runs after this.
        mediaPlayer = MediaPlayer.create(requireActivity(), R.raw.game_music)
        mediaPlayer?.isLooping = true

        // Observe the ViewModel for the win signal!
        myViewModel.gameWon.observe(viewLifecycleOwner) { hasWon ->
            if (hasWon) {
                showWinDialog()
            }
        }
    }

    // --- TRANSMISSION FROM THE HARDWARE ---
    override fun onSensorChanged(event: SensorEvent?) {
        // The interface allows a null event, so it is ignored rather than dereferenced.
        event ?: return
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // values[0] represents left/right tilt (X axis)
            // values[1] represents forward/backward tilt (Y axis)
            val xTilt = event.values[0]
            val yTilt = event.values[1]

            // Beam the input straight into the SurfaceView!
            binding.gameSurfaceView.setSensorInput(xTilt, yTilt)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Not needed for our mission, but the interface requires it
    }

    /**
     * The sensor listener is registered only while the fragment is resumed. It is skipped when the
     * device has no accelerometer, which leaves no tilt input.
     */
    override fun onResume() {
        super.onResume()
        // Start listening to the accelerometer
        accelerometer?.also { sensor ->
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
        }
        mediaPlayer?.start()
        // onPause stopped the game loop; it goes on here, unless the round is won and its dialog
        // shows.
        if (!binding.gameSurfaceView.isRunning && myViewModel.gameWon.value != true) {
            binding.gameSurfaceView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stop listening to the accelerometer
        sensorManager.unregisterListener(this)
        binding.gameSurfaceView.stop()
        if (mediaPlayer?.isPlaying == true) mediaPlayer?.pause()
    }

    /**
     * The player is released together with the view, and the field is cleared so that later
     * lifecycle calls do nothing to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.apply {
            stop()
            release()
        }
        mediaPlayer = null
    }

    private fun showWinDialog() {
        // Stop the game loop while the dialog is shown
        binding.gameSurfaceView.stop()

        val input = EditText(requireContext())
        input.hint = "Enter Pilot Name"

        // Back and outside taps cannot close the dialog, so Submit is the only way out. An empty
        // name is saved as it is.
        AlertDialog.Builder(requireContext())
            .setTitle("Mission Complete!")
            .setMessage("Time: ${myViewModel.timeTakenSeconds} seconds.\nEnter your name:")
            .setView(input)
            .setCancelable(false) // The player MUST enter a name
            .setPositiveButton("Submit") { _, _ ->
                val pilotName = input.text.toString()
                val timeString = "${myViewModel.timeTakenSeconds} seconds"

                // Save the score
                myViewModel.addHighScore(pilotName, timeString)

                // Fly over to the Leaderboard!
                findNavController().navigate(R.id.action_gameFragment_to_leaderboardFragment)
            }
            .show()
    }
}
