/*
 * Mutable status record that defaults to a successful result with code 200 and an empty message.
 */
package app.api

data class ResponseResult(
    var result : Boolean = true,
    var code : Int = 200,
    var message : String? = "",
){

    override fun toString(): String {
        return "ResponseResult(result=$result, code=$code, message=$message)"
    }
}
