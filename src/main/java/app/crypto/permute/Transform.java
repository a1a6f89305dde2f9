package app.crypto.permute;

/**
 * One in-place step over shared state. Implementations may ignore both arrays and work on the
 * state they were built with instead.
 */
interface Transform {

    /** Runs the step once; see the implementation for whether the arrays are read or written. */
    void transform(byte[] input, byte[] output);
}
