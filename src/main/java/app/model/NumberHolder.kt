/*
 * Declares a read-only integer number that implementing types expose.
 */
package app.model

interface NumberHolder {
    val number: Int
}
