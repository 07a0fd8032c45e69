package co.ab180.airbridge.throwable

/** Stand-in for the Airbridge SDK's HttpException (see co.ab180.airbridge.Airbridge): a failed request's status. */
class HttpException(val statusCode: Int, message: String?, cause: Throwable) : Exception(message, cause)
