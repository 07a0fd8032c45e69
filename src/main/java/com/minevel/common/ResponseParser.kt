package com.minevel.common

import java.io.IOException
import java.io.InputStream

/**
 * Reads a server response body into a [T].
 */
interface ResponseParser<T> {
  @Throws(IOException::class)
  fun parse(inputStream: InputStream): T
}
