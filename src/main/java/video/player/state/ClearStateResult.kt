package video.player.state

// ==================================== RESULT ====================================
object ClearStateResult : PlayerResult()
