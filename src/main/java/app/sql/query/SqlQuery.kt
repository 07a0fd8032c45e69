package app.sql.query

/**
 * A SQL statement plus the argCount arguments that bindTo supplies.
 */
interface SqlQuery {
    /** The SQL statement. */
    val sql: String

    /** The number of arguments to be bound.  */
    val argCount: Int

    /**
     * Binds the arguments to the given [SqlProgram].
     */
    fun bindTo(program: SqlProgram)
}
