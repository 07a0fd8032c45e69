/*
 * Represents the outcome of an API call as one of four states. Every state except ErrorCode
 * carries optional data, and only ErrorCode sets errorCode.
 */
package app.api

sealed class ApiResource<out T>(val data: T?, val errorCode: Int?) {
    class Success<out T>(data: T? = null) : ApiResource<T>(data = data, errorCode = null)
    class ErrorState<out T>(data: T? = null) : ApiResource<T>(data = data, errorCode = null)
    class ErrorCode<out T>(errorCode: Int): ApiResource<T>(data = null, errorCode = errorCode)
    class Loading<out T>(data: T? = null) : ApiResource<T>(data = data, errorCode = null)

    /**
     * ErrorState and ErrorCode both print with an "Error" prefix, so log text alone doesn't tell
     * them apart. Loading prints without its data.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> {
                "Success[data=$data]"
            }
            is ErrorState<*> -> {
                "Error[data=$data]"
            }
            is ErrorCode<*> -> {
                "Error[exception=$errorCode]"
            }
            is Loading<*> -> {
                "Loading"
            }
        }
    }

}
