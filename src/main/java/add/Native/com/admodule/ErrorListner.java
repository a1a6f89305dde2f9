package add.Native.com.admodule;

/**
 * Answer of a server call made through {@link AddShow}; both methods run on the main thread.
 */
public interface ErrorListner {

    /** The server accepted the call: the tag's model, or the answer's text for tags without one. */
    void onLoaded(Object object);

    /** The call failed or was refused: an {@link add.Native.com.admodule.models.InfoItem} whose toString() is the message. */
    void onFailed(Object object);
}
