/*
 * Static helpers that walk one object in a Parcel. validateHeader must run first, because it
 * returns the end that ensureAtEnd checks last. Each readBundle or skipField call needs the header
 * that readHeader has just returned.
 */
package app.crypto.permute;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Reads the field-by-field layout used by {@link BundleParcelCreator}. An object starts with the
 * int 0x4F45 and then an int giving the byte size of the fields that follow. Each field is an int
 * header, holding the field id in its low 16 bits and the byte size of its body in its high 16
 * bits, then that body. Example: a 12-byte body of field 2 has the header 0x000C0002.
 *
 * <p>A parcel that ends before a size says, or whose fields run past the object's end, fails with
 * {@link BadParcelableException}.
 */
final class ParcelReader {

    /** Reads the object header and returns the data position at which the object ends. */
    static int validateHeader(Parcel parcel) {
        final int magic = parcel.readInt();
        final int size = parcel.readInt();
        // The size is checked against the bytes left after both ints, so the returned end never
        // lies past the data. Example: the two ints are read from position 0, leaving the position
        // at 8; with size 20 the end is 28.
        if (magic != 0x4F45 || size < 0 || size > parcel.dataAvail()) {
            throw new BadParcelableException("Bad object header: magic " + magic + ", size " + size);
        }
        return parcel.dataPosition() + size;
    }

    static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    static int getFieldId(int header) {
        // Keeps the low 16 bits. The high 16 bits are the body size that skipField reads.
        return header & 0xFFFF;
    }

    /** Reads a body written with writeBundle, which may hold null, and leaves the field's end. */
    static Bundle readBundle(Parcel parcel, int header) {
        final int start = parcel.dataPosition();
        // Checks that the whole field is there before any of it is read.
        skipField(parcel, header);
        final int fieldEnd = parcel.dataPosition();
        // Returns to the start for the actual read, once skipField has shown that the field fits.
        parcel.setDataPosition(start);
        final Bundle bundle = parcel.readBundle(BundleHolder.class.getClassLoader());
        // The position is set from the header's size, not from what readBundle consumed, so the
        // next field starts where the header says it does.
        parcel.setDataPosition(fieldEnd);
        return bundle;
    }

    /** Moves past the field's body by the size in its header. */
    static void skipField(Parcel parcel, int header) {
        // An unsigned shift, so the size is 0 to 65535 and never negative. Example: header
        // 0x00200005 gives 32 bytes for field 5.
        final int size = header >>> 16;
        if (size > parcel.dataAvail()) {
            throw new BadParcelableException("Field " + getFieldId(header) + " ends past the data");
        }
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Fails unless the last field ended exactly where the object header said the object ends. */
    static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException(
                    "Ended at " + parcel.dataPosition() + " instead of " + end);
        }
    }
}
