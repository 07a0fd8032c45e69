/*
 * Single error type for every rejected precondition JSON, carrying a message or cause.
 */
package com.minevel.aiqua.sdk.inapp.precondition

class IllegalSchemaException : Exception {

    constructor(msg: String) : super(msg)

    constructor(t: Throwable) : super(t)

}
