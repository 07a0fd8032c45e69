/*
 * Parses by recursive descent. parseValue skips whitespace and peeks one character to pick the
 * parser for an object, array, string, literal or number. Each parser consumes exactly its own
 * text and leaves the reader on the next character. parseDocument is the entry point and rejects
 * anything but whitespace after the single top value.
 */
package com.minevel.common.json.deserialization

import com.minevel.common.MalformedJSONException

/**
 * Reads one JSON value from a [CharReader]: objects become maps (in key order), arrays lists,
 * numbers Long or Double, and the literals Boolean or null.
 */
internal class JsonParser(private val reader: CharReader) {
    /**
     * Whitespace, commas and closing brackets: the characters that can follow a literal inside
     * JSON, passed to expectText for true, false and null.
     */
    private val delimiters = setOf(',', '}', ']', ' ', '\n', '\r', '\t')

    fun parseDocument(): Any? {
        val value = parseValue()
        skipWhitespace()
        if (reader.peekNext() != null) throw MalformedJSONException("Unexpected data after the JSON value")
        return value
    }

    private fun skipWhitespace() {
        while (reader.peekNext()?.isWhitespace() == true) reader.readNext()
    }

    private fun parseValue(): Any? {
        skipWhitespace()
        return when (val c = reader.peekNext()) {
            '{' -> parseObject()
            '[' -> parseArray()
            '"' -> parseString()
            // expectText reads past the peeked first letter, so that letter is taken first
            't' -> { reader.readNext(); reader.expectText("rue", delimiters); true }
            'f' -> { reader.readNext(); reader.expectText("alse", delimiters); false }
            'n' -> { reader.readNext(); reader.expectText("ull", delimiters); null }
            null -> throw MalformedJSONException("Premature end of data")
            else -> if (c == '-' || c.isDigit()) parseNumber() else throw MalformedJSONException("Unexpected character $c")
        }
    }

    private fun parseObject(): Map<String, Any?> {
        reader.readNext()
        val result = LinkedHashMap<String, Any?>()
        skipWhitespace()
        // An empty object is handled before the loop, because the loop requires a property name
        // first; "{}" parses but "{,}" fails.
        if (reader.peekNext() == '}') {
            reader.readNext()
            return result
        }
        while (true) {
            skipWhitespace()
            if (reader.peekNext() != '"') throw MalformedJSONException("Expected a property name")
            val key = parseString()
            skipWhitespace()
            if (reader.readNext() != ':') throw MalformedJSONException("Expected ':'")
            // A repeated key overwrites the earlier value but keeps its first position, so
            // {"a":1,"b":2,"a":3} gives a=3 then b=2.
            result[key] = parseValue()
            skipWhitespace()
            // After a comma the loop requires another property, so a trailing comma as in {"a":1,}
            // fails with "Expected a property name".
            when (reader.readNext()) {
                ',' -> continue
                '}' -> return result
                else -> throw MalformedJSONException("Expected ',' or '}'")
            }
        }
    }

    private fun parseArray(): List<Any?> {
        reader.readNext()
        val result = ArrayList<Any?>()
        skipWhitespace()
        if (reader.peekNext() == ']') {
            reader.readNext()
            return result
        }
        while (true) {
            result.add(parseValue())
            skipWhitespace()
            // After a comma parseValue runs again, so [1,] fails on the ']' with "Unexpected
            // character ]".
            when (reader.readNext()) {
                ',' -> continue
                ']' -> return result
                else -> throw MalformedJSONException("Expected ',' or ']'")
            }
        }
    }

    private fun parseString(): String {
        reader.readNext()
        val result = StringBuilder()
        while (true) {
            when (val c = reader.readNext() ?: throw MalformedJSONException("Unterminated string")) {
                '"' -> return result.toString()
                '\\' -> when (val e = reader.readNext()) {
                    '"', '\\', '/' -> result.append(e)
                    'b' -> result.append('\b')
                    'f' -> result.append('\u000C')
                    'n' -> result.append('\n')
                    'r' -> result.append('\r')
                    't' -> result.append('\t')
                    'u' -> result.append(reader.readNextChars(4).toInt(16).toChar())
                    else -> throw MalformedJSONException("Unsupported escape \\$e")
                }
                else -> result.append(c)
            }
        }
    }

    private fun parseNumber(): Number {
        val text = StringBuilder()
        while (true) {
            val c = reader.peekNext()
            // Collects the longest run of digits, signs, dots and exponent letters; the
            // conversions below decide whether that text is a valid number.
            if (c == null || !(c.isDigit() || c in "+-.eE")) break
            text.append(reader.readNext())
        }
        val s = text.toString()
        // Integer text that fits a Long stays a Long; fractions, exponents and integers beyond the
        // Long range become Double. So 42 gives 42L, 1e3 gives 1000.0, 9223372036854775808 gives a
        // Double, and a lone "-" fails.
        return s.toLongOrNull() ?: s.toDoubleOrNull() ?: throw MalformedJSONException("Invalid number $s")
    }
}
