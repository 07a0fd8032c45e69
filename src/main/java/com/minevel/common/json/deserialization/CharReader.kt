/*
 * Reads a character stream with one character of lookahead, used to match literal words and the
 * character allowed to follow them.
 */
package com.minevel.common.json.deserialization

import com.minevel.common.MalformedJSONException
import java.io.Reader

internal class CharReader(val reader: Reader) {
    /**
     * Holds the peeked character; null means the next peek must pull a new one from reader.
     */
    private var nextChar: Char? = null
    private val tokenBuffer = CharArray(4)
    var eof: Boolean = false
        private set

    private fun advance() {
        if (eof) return
        val value = reader.read()
        if (value == -1) {
            eof = true
        } else {
            nextChar = value.toChar()
        }
    }

    fun expectText(text: String, followedBy: Set<Char>) {
        val string = readNextChars(text.length)
        if (string != text) {
            throw MalformedJSONException("Expected text $text")
        }

        // For example, text "true" with followedBy {',', '}'} accepts "true," and "true" at the
        // end of input, but rejects "truex".
        val nextChar = peekNext()
        if (nextChar != null && nextChar !in followedBy) {
            throw MalformedJSONException("Expected text in $followedBy")
        }
    }

    fun peekNext(): Char? {
        if (nextChar == null) {
            advance()
        }
        if (eof) return null
        return nextChar
    }

    fun readNext(): Char? {
        val value = peekNext()
        nextChar = null
        return value
    }

    /**
     * length must be at most 4, the buffer size, and these reads go straight to reader, not
     * through nextChar.
     */
    fun readNextChars(length: Int): String {
        val read = reader.read(tokenBuffer, 0, length)
        if (read != length) throw MalformedJSONException("Premature end of data")
        return String(tokenBuffer, 0, length)
    }
}
