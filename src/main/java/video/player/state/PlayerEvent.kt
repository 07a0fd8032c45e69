package video.player.state

// ==================================== EVENT ====================================
sealed class PlayerEvent
