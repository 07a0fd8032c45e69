package co.ab180.airbridge.throwable

/** Stand-in for the Airbridge SDK's HttpException (see co.ab180.airbridge.Airbridge): a request the server answered with an error status. */
class HttpException(statusCode: Int, message: String?, cause: Throwable) : Exception(message, cause)
