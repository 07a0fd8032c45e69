package video.player.state

// ==================================== RESULT ====================================
object ClearStateResult : Result2()
