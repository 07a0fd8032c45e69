/*
 * Sends each session event through a transport named FIREBASE_APPQUALITY_SESSION, labelled json
 * and encoded as the UTF-8 bytes of the event's toString().
 */
package app.session

import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportFactory

import app.di.Provider2

/**
 * Logger for sessions events based on a [TransportFactory].
 */
internal class TransportSessionLogger(
  private val transportFactoryProvider: Provider2<TransportFactory>
) : SessionLogger {
  override fun log(sessionEvent: SessionEvent) {

    // The factory and transport are looked up again on every log call rather than kept in a field.
    transportFactoryProvider
      .get()
      .getTransport(
        SESSION_TRANSPORT_NAME,
        SessionEvent::class.java,
        Encoding.of("json"),
        Transformer<SessionEvent, ByteArray> { it.toString().toByteArray() })
      .send(Event.ofData(sessionEvent))
  }

  companion object {
    private const val SESSION_TRANSPORT_NAME = "FIREBASE_APPQUALITY_SESSION"
  }
}
