/*
 * Rebuilds a BundleHolder from a parcel by walking tagged fields up to the end position that
 * header validation returns, then calls ensureAtEnd with that position.
 */
package app.crypto.permute;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        int end = ParcelReader.validateHeader(parcel);
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                // field 2 holds the bundle; anything else is skipped
                case 2: {
                    bundle = ParcelReader.readBundle(parcel, header);
                    // continue bypasses skipField below, because readBundle has already consumed
                    // this field's data.
                    continue;
                }
            }

            ParcelReader.skipField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // With no field 2 the holder gets a null bundle; a repeated field 2 keeps the last one
        // read.
        return new BundleHolder(bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
