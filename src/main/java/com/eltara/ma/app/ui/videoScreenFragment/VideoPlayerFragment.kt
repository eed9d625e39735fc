/*
 * Plays the onboarding tutorial video, whose URL comes from a configuration JSON cached in
 * preferences; the French or Arabic URL is picked by the current language. onCreateView inflates
 * the binding and then calls setupPlayer, which attaches a controller, sets the URI, starts
 * playback and wires the back button. The playback position is kept in the preference key
 * "position": onPause writes it and onStart reads it back, seeks and resumes. Every method touches
 * the lateinit binding, so none can run before onCreateView.
 */
package com.eltara.ma.app.ui.videoScreenFragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import app.databinding.VideoGuidelinesBinding

class VideoPlayerFragment : Fragment() {

    lateinit var binding: VideoGuidelinesBinding

    companion object {
        fun onBackClick(fragment: VideoPlayerFragment, it: View) {
            // Playback is stopped before navigateUp() so the video does not keep running once
            // this screen is left.
            fragment.binding.videoView.stopPlayback()
            fragment.findNavController().navigateUp()
        }
    }


    private fun setupPlayer() {
        val videoUrl = getVideoUrl()
        val uri = videoUrl?.let { Uri.parse(it) }

        // Setup media controller
        val mediaController = MediaController(context)
        binding.videoView.setMediaController(mediaController)

        // Set video URI to VideoView
        if (uri != null) binding.videoView.setVideoURI(uri)

        // Start video automatically
        binding.videoView.start()

        binding.backButton.setOnClickListener {
            onBackClick(this, it)
        }
    }

    fun getVideoUrl(): String? {
        // A missing key gives a null string, which Gson turns into a null config, so the safe-call
        // chain returns null.
        val json = PreferencesHolder.preferences.getString("APP-Configuration3.26.1", null)
        val config = GsonBuilder().create().fromJson(json, AppConfiguration::class.java)
        return when {
            TextBindings.isFrench -> config?.appTutorial?.videoData?.fr
            else -> config?.appTutorial?.videoData?.ar
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_video_player,
            container,
            false
        )

        setupPlayer()


        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Milliseconds into the video, e.g. 42000 after 42 seconds, which onStart seeks back to.
        val currentPosition = binding.videoView.currentPosition
        PreferencesHolder.saveObject(currentPosition,"position")
        binding.videoView.pause()
    }

    override fun onStart() {
        super.onStart()
        // The boxed Integer type lets a missing "position" come back as null, so the seek is
        // skipped instead of failing.
        val savedPosition = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("position", null),
            Int::class.javaObjectType
        )
        savedPosition?.let {
            binding.videoView.seekTo(it)
        }
        binding.videoView.start()
    }


}
