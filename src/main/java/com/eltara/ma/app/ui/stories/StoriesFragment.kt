/*
 * Shows a set of stories in a Compose StoryScreen hosted inside a view-binding layout. Closing a
 * story logs an analytics event and pops the back stack. Viewing a group reports its id to
 * ServicesFeatureFlags. A view-based sequence also lives here: showStory shows navArgs.stories at
 * the shared index and resets the progress indicators. An image story runs an ObjectAnimator over
 * durations[index]; when it ends, nextStory advances or leaves the screen. Player errors and the
 * ENDED state advance the same way.
 */
package com.eltara.ma.app.ui.stories

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.eltara.ma.app.data.models.home.Media
import com.eltara.ma.app.data.models.home.MediaStoryGroup
import com.eltara.ma.app.data.models.home.MediaType
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.StoriesFragmentBinding
import features.ServicesFeatureFlags
import logging.Logger
import app.session.OfferManager

class StoriesFragment : androidx.fragment.app.Fragment(), Player.Listener {

    private val navArgs by navArgs<StoriesFragmentArgs>()
    private lateinit var binding: StoriesFragmentBinding

    /**
     * Position of the current story, shared by nextStory, showStory and startProgressAnimation; it
     * must stay below durations.size.
     */
    private var index = 0
    private var durations = mutableListOf<Long>()

    private var paused = false
    private var animator: ObjectAnimator? = null
    private lateinit var indicators: List<LinearProgressIndicator>

    @Composable
    private fun composeContent(){
        MaterialTheme {
            storyContent()
        }
    }

    @Composable
    private fun storyContent() {
        Box(contentAlignment = Alignment.TopStart) {
            val storyGroups=(navArgs.stories2)
            StoryScreen(
                storyGroups,
               onClose = { onStoryClose()},
               onStoryGroupViewed  = { storyGroup: MediaStoryGroup ->
                   openStoryGroup(storyGroup)
               },
            )

        }
    }

    /**
     * Segment and subscription type come from the active line and are passed as null when there is
     * none.
     */
    private fun onStoryClose() {
        AnalyticsEvents.trackStories(requireContext(), OfferManager.getActiveLine()?.segment,
            OfferManager.getActiveLine()?.subscriptionType, navArgs.title, "MI1801_fermer_story")
        findNavController().popBackStack()
    }

    private fun openStoryGroup(storyGroup :  MediaStoryGroup){
        ServicesFeatureFlags.onStoryGroupClicked(storyGroup.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoriesFragmentBinding.inflate(inflater)

        binding.storyContainer.setContent {
            composeContent()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Listeners are removed before cancel because cancelling an Animator also fires
     * onAnimationEnd, which would otherwise call nextStory on a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onPause() {
        super.onPause()
        animator?.pause()
    }

    /**
     * The animator paused in onPause resumes here unless paused is true.
     */
    override fun onStart() {
        super.onStart()
        if (!paused) {
            animator?.resume()
        }
    }

    /**
     * With three durations lastIndex is 2, so index moves 0→1→2 and then the screen pops. With no
     * durations lastIndex is -1 and it pops at once.
     */
    private fun nextStory() {
        if (index < durations.lastIndex) {
            showStory(++index)
        } else {
            findNavController().popBackStack()
        }
    }

    private fun showStory(index: Int) {
        val media = navArgs.stories[index]

        // Clearing listeners before cancel keeps the old animation's end callback from skipping an
        // extra story.
        animator?.removeAllListeners()
        animator?.cancel()

        // The lambda parameter shadows index, so this.index is the current story: for story 2,
        // indicators 0 and 1 show 100 and the rest show 0.
        indicators.forEachIndexed { index, indicator ->
            indicator.progress = if (index < this.index) 100 else 0
        }

        if (media.type == MediaType.IMAGE) {
            showImage(media)
        } else {
            showVideo(media)
        }

    }

    fun showVideo(media: Media){
    }

    fun showImage(media: Media){
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.imageView1)
        Glide.with(requireContext()).load(media.url).into(binding.imageView1)
        startProgressAnimation()
    }

    /**
     * Animates the current indicator's progress property from 0 to 100 over durations[index]
     * milliseconds. The end listener then chains to the next story.
     */
    fun startProgressAnimation() {
        val duration = durations[index]
        animator =
            ObjectAnimator.ofInt(indicators[index], "progress", 0, 100)
        animator?.apply {
            this.duration = duration
            start()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Next Story
                    nextStory()
                }
            })
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger.tag("StoriesFragment").error(error)
        // Advancing on error keeps a failed video from stalling the sequence.
        nextStory()
    }

    /**
     * States not listed leave the displayed child unchanged.
     */
    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        // Idle and buffering show the shimmer, ready shows the player, ended moves to the next story
        when (state) {
            Player.STATE_IDLE, Player.STATE_BUFFERING -> binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.shimmerLayout)
            Player.STATE_READY -> binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.playerView)
            Player.STATE_ENDED -> nextStory()
        }
    }
}
