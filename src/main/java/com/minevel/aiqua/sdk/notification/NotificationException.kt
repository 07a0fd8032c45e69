/*
 * Exception raised by quiet-hours parsing, carrying either a message or the underlying cause.
 */
package com.minevel.aiqua.sdk.notification

class NotificationException : Exception {
    constructor(msg: String) : super(msg)
    constructor(t: Throwable) : super(t)
}
