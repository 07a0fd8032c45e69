/*
 * Contract for sending a SessionEvent, which TransportSessionLogger implements over a transport.
 */
package app.session

internal interface SessionLogger {
  fun log(sessionEvent: SessionEvent)
}
