/*
 * Wraps the one Bundle field so it can be handed on as a ParcelMarker. The reference never changes
 * after construction.
 */
package app.crypto.permute;

import android.os.Bundle;

/**
 * Holds the Bundle that {@link BundleParcelCreator} read from field 2 of a parcel, or null when
 * that field was absent. The parcel holds a magic int and the object's size, then fields that each
 * start with an int of id and size; {@link ParcelReader} describes it in full.
 */
public final class BundleHolder implements ParcelMarker {

    /**
     * The Bundle is held by reference, so changes made to it by its holder show through getBundle.
     */
    private final Bundle bundle;

    /** Keeps the given Bundle by reference; null is allowed. */
    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
