package video.player.state

// ==================================== EVENT ====================================
sealed class Event2
