/*
 * Shows full-screen stories. StoryScreen walks an array of story groups from the selected one,
 * StoryGroup steps through one group's images and videos, and StoryHeader with IndicatorRow draws
 * one progress bar per item. A tap on one half of the screen goes back and on the other half goes
 * forward, with the halves swapped by TextBindings.isFrench; a press held for 500 ms pauses until
 * release. Stepping past either end of a group hands control to StoryScreen, which changes group
 * or closes. The current bar animates only while playback is on and the media reports ready, and
 * advances the story when it fills.
 */
package com.eltara.ma.app.ui.stories

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.dynamicImage.DynamicSourceImage
import com.eltara.ma.app.common.design.dynamicImage.ImageSource
import com.eltara.ma.app.common.design.dynamicImage.ImageState
import com.eltara.ma.app.data.models.home.Media
import com.eltara.ma.app.data.models.home.MediaStoryGroup
import com.eltara.ma.app.data.models.home.MediaType
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Hosts the group viewer; any group index outside the array makes selected null, which closes the
 * screen.
 */
@Composable
fun StoryScreen(
    groupMedia: Array<MediaStoryGroup>,
    onClose: () -> Unit,
    onStoryGroupViewed: (MediaStoryGroup) -> Unit = {}
) {
    // Remembered without keys, so later changes to groupMedia do not reset it; indexOfFirst gives
    // -1 when no group is marked selected.
    val groupNumber = remember {
        mutableIntStateOf(groupMedia.indexOfFirst { it.selected })
    }
    val groupIndex = groupNumber.intValue
    // getOrNull turns -1 or any out-of-range index into null rather than throwing.
    val selected = remember(groupIndex) {
        groupMedia.getOrNull(groupIndex)
    }

    // Reruns only when the selected group changes: null closes the screen, and any other group is
    // reported as viewed, e.g. moving from index 0 to 1 reports group 1.
    LaunchedEffect(selected) {
        if (selected == null)
            onClose()
        else
            onStoryGroupViewed(selected)
    }

    if (selected != null) {
        // Keying on the group discards StoryGroup's remembered state, including its item index and
        // progress, so each new group starts at its first item.
        key(selected) {
            StoryGroup(
                modifier = Modifier
                    .background(colorResource(ColorRes.white))
                    .fillMaxSize(),
                mediaList = selected.media.toTypedArray(),
                onClose = onClose,
                toNextStory = {
                    if (groupNumber.intValue < groupMedia.lastIndex) {
                        // Going forward from the last group closes instead, while going back from
                        // the first group does nothing.
                        groupNumber.intValue++
                    } else onClose()
                },
                toPreviousStory = {
                    if (groupNumber.intValue > 0)
                        groupNumber.intValue--
                },
            )
        }
    }
}

/**
 * Shows one group's items one at a time; taps and the progress bar both move selectedItem, and any
 * step past either end goes to toPreviousStory or toNextStory.
 */
@Composable
fun StoryGroup(
    modifier: Modifier = Modifier,
    mediaList: Array<Media>,
    onClose: () -> Unit,
    toNextStory: () -> Unit = {},
    toPreviousStory: () -> Unit = {}
) {

    // Keyed on the array, so a different array restarts at -1, which the check below turns into 0
    // during composition.
    val selectedItem = remember(mediaList){
        mutableIntStateOf(-1)
    }

    // For an empty group the index still becomes 0; getOrNull then gives null media, so nothing is
    // drawn and no bar animates.
    if (selectedItem.intValue == -1)
        selectedItem.intValue = 0

    val selectedIndex = selectedItem.intValue
    // Shared pause flag: a long press clears it and release sets it again; it drives both the
    // video player and the progress bar.
    val isPlaying = remember { mutableStateOf(true) }
    val selectedMedia = remember(selectedIndex) { mutableStateOf(mediaList.getOrNull(selectedIndex)) }
    // Null until the video reports a length; IndicatorRow then falls back to the item's own
    // duration or the default.
    val videoDuration = remember { mutableStateOf<Long?>(null) }
    // Set by the image loader or the video listener; the bar waits while it is false, so loading
    // time is not counted against the item.
    val isMediaReady = remember { mutableStateOf(false) }

    // Clears the previous item's length and ready flag after each index change, so an old video
    // length cannot size the next item's bar.
    LaunchedEffect(selectedIndex) {
        videoDuration.value = null
        isMediaReady.value = false
    }

    Box(
        modifier = modifier.pointerInput(mediaList,selectedIndex) {
            detectTapGestures(
                onPress = { offset ->
                    val width = size.width
                    // Long press = pause/resume
                    var isLongPressedLocal = false
                    coroutineScope {
                        // Child timer: if the finger is still down after 500 ms it marks a long
                        // press and pauses; an earlier release cancels it first.
                        val longPressJob = launch {
                            kotlinx.coroutines.delay(500) // temps pour considérer comme long press
                            isLongPressedLocal = true
                            isPlaying.value = false // pause pendant le long press
                        }
                        // The finally block cancels the timer on both release and gesture
                        // cancellation, and coroutineScope waits for it before the flag is read.
                        try {
                            tryAwaitRelease() // attend que l'utilisateur relâche
                        } finally {
                            longPressJob.cancel()
                        }
                    }
                    if (isLongPressedLocal)
                        isPlaying.value = true // relancer quand on relâche
                    else
                        if (if(TextBindings.isFrench) (offset.x <= width / 2f) else (offset.x > width / 2f))
                            navigateStories(selectedItem.intValue,mediaList,NavDirection.PREVIOUS) {
                                // -1 means the step left the group, so the parent moves to the
                                // previous group; a new index also clears the ready flag so the
                                // bar waits for the new media.
                                if (it == -1) {
                                    toPreviousStory()
                                } else if (it != selectedItem.intValue) {
                                    selectedItem.intValue = it
                                    isMediaReady.value = false
                                }
                            }
                        else
                            navigateStories(selectedItem.intValue,mediaList,NavDirection.NEXT) {
                                // Past the last item the parent takes over and moves to the next
                                // group or closes.
                                if (it == -1) {
                                    toNextStory()
                                } else if (it != selectedItem.intValue) {
                                    selectedItem.intValue = it
                                    isMediaReady.value = false
                                }
                            }
                }
            )
        }
    ) {
        val mediaToShow = selectedMedia.value
        if (mediaToShow != null) {
            // Keying on index and URL builds a fresh image or player for every item, even when two
            // items share a URL.
            key(selectedIndex, mediaToShow.url.orEmpty()) {
                when (mediaToShow.type) {
                    MediaType.IMAGE -> {
                        // Both success and error count as ready, so a failed image still lets the
                        // bar run and move on.
                        DynamicSourceImage(
                            modifier = Modifier.fillMaxSize(),
                            imageSource = ImageSource.Url(mediaToShow.url.orEmpty()),
                            onStateChanged = { state ->
                                isMediaReady.value = state is ImageState.Success || state is ImageState.Error
                            }
                        )
                    }
                    MediaType.VIDEO -> {
                        // The player follows the shared pause flag, and its reported length also
                        // marks the item ready.
                        ExoPlayerView(
                            url = mediaToShow.url.orEmpty(),
                            index = selectedIndex,
                            isPlaying = isPlaying.value,
                            onDurationReady = { durationMs ->
                                videoDuration.value = durationMs
                                isMediaReady.value = true
                            }
                        )
                    }
                    else -> {}
                }
            }
        }
        // Drawn after the media so it sits on top in the Box; the bar runs only when playback is
        // allowed and the media is ready, and -1 from the bar moves to the next group.
        StoryHeader(
            medias = mediaList,
            index = selectedIndex,
            onClose = onClose,
            onIndexSelected = { if (it == -1) toNextStory() else selectedItem.intValue = it },
            videoDuration = videoDuration.value,
            isPlaying = isPlaying.value && isMediaReady.value
        )
    }

}

/**
 * Lays out the progress bars beside a close button; when the current bar fills it computes the
 * next index and forwards it, with -1 meaning the group is done.
 */
@Composable
fun StoryHeader(
    medias: Array<Media>,
    index: Int,
    onClose: () -> Unit,
    onIndexSelected: (Int) -> Unit = {},
    videoDuration: Long? = null,
    isPlaying: Boolean
) {
    Row(
        modifier = Modifier.statusBarsPadding(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IndicatorRow(
            modifier = Modifier.weight(1f),
            medias = medias,
            index = index,
            onFinished = {
                navigateStories(index, medias, NavDirection.NEXT) { onIndexSelected(it) }
            },
            isPlaying = isPlaying,
            videoDuration = videoDuration
        )
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Draws one bar per item and calls onFinished once the current item's bar reaches full.
 */
@Composable
fun IndicatorRow(
    modifier: Modifier,
    medias: Array<Media>,
    index: Int,
    onFinished: () -> Unit = {},
    isPlaying: Boolean = true,
    videoDuration: Long? = null
) {
    val scope = rememberCoroutineScope()

    // A fresh Animatable at 0 for each index, so a new item starts empty while a pause keeps the
    // current value for resuming.
    val progress = remember(index) { Animatable(0f) }

    // Duration of the current item in milliseconds
    val currentMediaDuration = remember(index, videoDuration) {
        // Picks the length: a positive reported video length, else the item's duration field read
        // as whole seconds, else the default; e.g. "6" gives 6000 ms and "abc" gives the default.
        val it = medias.getOrNull(index)
        when {
            // The > 0 check excludes the negative value the player returns while the length is
            // still unknown.
            it?.type == MediaType.VIDEO && videoDuration != null && videoDuration > 0 -> videoDuration
            it?.duration != null -> (it.duration.toLongOrNull()?.times(1000)) ?: getDefaultStoryDurationMs()
            else -> getDefaultStoryDurationMs()
        }
    }
    // ------------------------------------------------------------------------------
    // Step 5: Store the animation job state to cancel when needed (that animation can be cancelled)
    // ------------------------------------------------------------------------------
    val animationJob = remember { mutableStateOf<Job?>(null) }

    // Only animate when the index points to an existing item
    if (index in medias.indices) {
        // Reruns on index, play state or video length; each run cancels the old animation and,
        // when playing, resumes for the remaining share, e.g. paused at 0.4 of a 15000 ms item,
        // resuming animates over 9000 ms.
        LaunchedEffect(index, isPlaying, videoDuration) {
            // Step 2: Cancel any old job.
            animationJob.value?.cancel()

            // si la média n'est pas ready,  on met en pause l'animation
            if (!isPlaying) return@LaunchedEffect

            // Reprendre à partir de l'avancement courant
            var remainingDuration = ((1 - progress.value) * currentMediaDuration).toInt()

            // Launched in the remembered scope, so restarting the effect does not stop it; only
            // the cancel above does, and a cancelled animateTo throws, so onFinished is skipped.
            animationJob.value = scope.launch {

                /*
                    ------------------------------------------------------------------------------
                    Step 3: Animate state toward the next item.
                    ------------------------------------------------------------------------------
                */
                progress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(remainingDuration, easing = LinearEasing)
                )

                /*
                    ------------------------------------------------------------------------------
                    Step 4: Invoke callback when the current media finishes.
                    ------------------------------------------------------------------------------
                */
                onFinished()
            }
        }
    }

    // UI
    Row(
        modifier = modifier.padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The current bar follows progress, earlier bars are full and later ones are empty.
        medias.forEachIndexed { i, _ ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(4.dp)
                    .clip(RoundedCornerShape(100.dp))
                    .background(color = colorResource(ColorRes.blue_100))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth(
                            when {
                                i == index -> progress.value
                                i < index -> 1f
                                else -> 0f
                            }
                        )
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(100.dp))
                        .background(color = colorResource(ColorRes.fandango))
                )
            }
        }
    }
}

// Fonction pour récupérer la durée par défaut des stories
fun getDefaultStoryDurationMs(): Long {
    // Reads the configured default in seconds; a missing configuration or a value that is not a
    // whole number falls back to 15, giving 15000 ms.
    val config = PreferencesHolder.appConfiguration
    val durationSeconds = config?.appParams?.storiesDefaultDuration?.toLongOrNull() ?: 15L
    return durationSeconds * 1000
}

private enum class NavDirection { NEXT, PREVIOUS }

/**
 * Steps one index forward or back and reports -1 when the result leaves the array; e.g. NEXT from
 * index 2 of 3 items gives 3, reported as -1.
 */
private fun navigateStories(index: Int, medias: Array<Media>, direction: NavDirection, onIndex: (Int) -> Unit) {
    val targetIndex = when (direction) {
        NavDirection.NEXT -> index + 1
        NavDirection.PREVIOUS -> index - 1
    }
    val finalIndex = if (targetIndex !in medias.indices) -1 else targetIndex
    onIndex(finalIndex)
}

/**
 * Plays one video URL in a player created per index; loading, play/pause and listener setup are
 * separate effects, and the player is released when the index changes or the view leaves
 * composition.
 */
@Composable
fun ExoPlayerView(
    url: String,
    index: Int,
    isPlaying: Boolean = false,
    onDurationReady: (Long) -> Unit = {}
) {
    val context = LocalContext.current

    // Un seul player, recréé quand l'index change
    val exoPlayer = remember(index) {
        ExoPlayer.Builder(context).build()
    }

    // Mettre à jour l'URL à chaque changement
    LaunchedEffect(index, url) {
        // With an empty URL the player gets no media, so it never becomes ready and the duration
        // callback never fires.
        if(url.isNotEmpty()) {
            val mediaItem = MediaItem.Builder()
                .setUri(url)
                .setMimeType("video/mp4") // au lieu de MimeTypes.VIDEO_MP4
                .build()
            // Stopping and clearing first leaves the player holding only this URL; it then
            // prepares, rewinds to the start and starts once buffered.
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
            exoPlayer.setMediaItem(mediaItem)
            exoPlayer.prepare()
            exoPlayer.seekTo(0)
            exoPlayer.setPlayWhenReady(true)
        }
    }

    // Lire automatiquement si isPlaying = true
    LaunchedEffect(isPlaying) {
        // play() and pause() set playWhenReady, so this flag also decides whether media that is
        // still loading starts once it is ready.
        if (isPlaying) {
            exoPlayer.play()
        } else {
            exoPlayer.pause()
        }
    }

    // Libérer le player quand c'est fini
    DisposableEffect(exoPlayer,index) {

        // A new player or index gives a new listener, and disposing the old effect detaches and
        // releases the previous player.
        val listener = StoryPlayerListener(onDurationReady, exoPlayer)

        exoPlayer.addListener(listener)

        PlayerDisposable(exoPlayer, listener)
    }

    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                // No controls or buffering spinner; FILL stretches the video over the whole view
                // without keeping its aspect ratio.
                useController = false
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { playerView ->
            // Recharger explicitement le player
            playerView.player = null
            playerView.player = exoPlayer
        }
    )
}
