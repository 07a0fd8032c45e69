/*
 * Stores and looks up names linked to work spec ids, in both directions.
 */
package work.db

interface WorkNameDao {
    fun insert(workNamePair: WorkNamePair)

    fun getNamesForWorkSpecId(workSpecId: String): List<String>

    fun getWorkSpecIdsWithName(name: String): List<String>
}
