package video.player.state

/**
 * Sealed, so a when over Result2 can be exhaustive without an else branch.
 */
sealed class Result2
