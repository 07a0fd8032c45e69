package work.db

import androidx.work.Data

/**
 * Worker execution progress data object
 */
class WorkProgressRecord(
    val workSpecId: String,
    val progress: Data
)
