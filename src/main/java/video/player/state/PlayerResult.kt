package video.player.state

/**
 * Sealed, so a when over PlayerResult can be exhaustive without an else branch.
 */
sealed class PlayerResult
