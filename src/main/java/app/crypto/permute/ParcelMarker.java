/*
 * Declares an empty interface, so it requires no methods of implementing types.
 */
package app.crypto.permute;

public interface ParcelMarker {
}
