package work.db

import androidx.work.Data

/**
 * WorkProgressDao handles access to the progress for each WorkSpec
 */
interface WorkProgressDao {
    /**
     * Writes a [WorkProgressRecord].
     *
     * @param progress The ProgressRecord to insert.
     */
    fun insert(progress: WorkProgressRecord)

    /**
     * Returns the WorkSpec progress, if any, for the given work identifier.

     * @param id The WorkSpec identifier to use as a search key
     * @return The associated WorkSpec [Data]
     */
    fun getProgressForWorkSpecId(id: String): Data?

    /**
     * Removes all [WorkProgressRecord]s identified by `id`.
     *
     * @param id the WorkSpec identifier for all progress rows to delete
     */
    fun delete(id: String)

    /**
     * Removes all [WorkProgressRecord]s.
     */
    fun deleteAll()
}
