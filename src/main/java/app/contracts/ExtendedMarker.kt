/*
 * Declares a marker interface extending BaseMarker, plus a nested interface also extending it.
 */
package app.contracts

interface ExtendedMarker : BaseMarker {

    interface NestedExtendedMarker : BaseMarker

}
