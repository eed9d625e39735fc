package features

/** Remembers the story groups opened during this session, by id. */
object ServicesFeatureFlags {
    private val openedStoryGroups = mutableSetOf<String>()

    fun onStoryGroupClicked(storyGroupId: String) {
        openedStoryGroups.add(storyGroupId)
    }
}
