package co.ab180.airbridge.internal.exception

/** Stand-in for the Airbridge SDK's internal ApiException: the server answered with an error status. */
internal class ApiException(val statusCode: Int, message: String?) : Exception(message)
