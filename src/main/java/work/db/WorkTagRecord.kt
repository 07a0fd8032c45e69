package work.db

/**
 * A Tag for a given WorkSpec.
 */
class WorkTagRecord(
    val tag: String,
    val workSpecId: String
)
