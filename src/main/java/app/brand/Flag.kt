/*
 * Holds a code and name, with a flag that defaults to null rather than false.
 */
package app.brand

data class Flag(
    val code: String? = ""
    ,val name: String? = ""
    ,val notPacificShop: Boolean? = null
){
    override fun toString(): String {
        return "Flag(code=$code, name=$name, notPacificShop=$notPacificShop)"
    }
}
