/*
 * Declares a member-less interface that only extends GiftFreeProductViewSubHolder.
 */
package app.contracts

interface LinkedMarker : GiftFreeProductViewSubHolder
