/*
 * Holds one name paired with one work spec id.
 */
package work.db

class WorkNamePair(
    val name: String,
    val workSpecId: String
)
