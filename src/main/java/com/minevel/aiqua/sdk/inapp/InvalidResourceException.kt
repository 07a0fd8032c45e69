/*
 * An Exception built from either a message or a wrapped cause.
 */
package com.minevel.aiqua.sdk.inapp

class InvalidResourceException : Exception {
    constructor(msg: String) : super(msg)
    constructor(t: Throwable) : super(t)
}
