/*
 * Adds execution to SqlProgram's binding methods: running a statement, an update/delete count, an
 * insert's Long, or a single long or string result.
 */
package app.sql.query

interface SqlStatement : SqlProgram {
    fun execute()
    fun executeUpdateDelete(): Int
    fun executeInsert(): Long
    fun simpleQueryForLong(): Long
    fun simpleQueryForString(): String
    override fun bindNull(index: Int)
    override fun bindLong(index: Int, value: Long)
    override fun bindDouble(index: Int, value: Double)
    override fun bindString(index: Int, value: String?)
    override fun bindBlob(index: Int, value: ByteArray?)
    override fun clearBindings()
}
