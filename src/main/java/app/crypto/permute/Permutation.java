/*
 * Adds permute as a second name for transform. The default forwards both arrays unchanged, so an
 * implementation only has to write transform.
 */
package app.crypto.permute;

/**
 * A Transform that can also be called as permute. Both names stand for the same operation unless
 * an implementation overrides permute with a circuit of its own.
 */
interface Permutation extends Transform {

    /** Calls {@link #transform(byte[], byte[])} with the same arrays. */
    default void permute(byte[] input, byte[] output) {
        transform(input, output);
    }
}
