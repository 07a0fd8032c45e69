package work.db

/**
 * WorkTagDao is the Data Access Object for WorkTags.
 */
interface WorkTagDao {
    /**
     * Inserts the given tag.
     *
     * @param workTag The tag to insert.
     */
    fun insert(workTag: WorkTagRecord)

    /**
     * Returns the list of [WorkSpec] ids that are associated with a given tag.
     *
     * @param tag The tag to use as a search key.
     * @return A list of work ids that have the associated [tag]
     */
    fun getWorkSpecIdsWithTag(tag: String): List<String>

    /**
     * Returns tags associated with a given [WorkSpec] id.
     *
     * @param id The id of the [WorkSpec].
     * @return A list of tags associated with the [WorkSpec].
     */
    fun getTagsForWorkSpecId(id: String): List<String>

    /**
     * Removes all [WorkTagRecord]s associated with a given [WorkSpec].
     *
     * @param workSpecId the work spec id used to find the tags to remove
     */
    fun deleteByWorkSpecId(workSpecId: String)

    /**
     * Inserts tags
     *
     * @param id the ID of the worker
     * @param tags the set of tags to associate with a worker
     */
    fun insertTags(id: String, tags: Set<String>) {
        // Issues one insert per tag, with no enclosing transaction, so a failing insert leaves
        // earlier tags stored. An empty set inserts nothing. The set rules out duplicates within
        // one call, but not tags already stored.
        for (tag in tags) {
            insert(WorkTagRecord(tag, id))
        }
    }
}
