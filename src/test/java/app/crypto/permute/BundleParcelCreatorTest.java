/*
 * Feeds hand-built Parcels to BundleParcelCreator and checks the BundleHolder it returns. The
 * Bundle comes from field id 2, a missing field gives null, a repeated field keeps the last value,
 * an unknown field is skipped using its length, and a parcel shorter than its declared sizes
 * throws. The parcel helper writes each field's header as a placeholder and patches it once the
 * body length is known.
 */
package app.crypto.permute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleParcelCreatorTest {

    @Test
    public void readsBundleFromField2() {
        assertEquals("v", read(parcel(2, bundle("k", "v"))).getBundle().getString("k"));
    }

    @Test
    public void absentField2GivesNull() {
        assertNull(read(parcel()).getBundle());
    }

    @Test
    public void repeatedField2LastWinsAndUnknownFieldSkipped() {
        // Field 7 carries an int, so the reader has to skip its four-byte body using the length in
        // its header.
        Bundle b = read(parcel(2, bundle("k", "a"), 2, bundle("k", "b"), 7, 42)).getBundle();
        assertEquals("b", b.getString("k"));
    }

    @Test(expected = BadParcelableException.class)
    public void truncatedParcelFails() {
        Parcel p = parcel(2, bundle("k", "v"));
        // Dropping the last four bytes leaves the declared sizes pointing past the end of the
        // data.
        p.setDataSize(p.dataSize() - 4);
        read(p);
    }

    private static BundleHolder read(Parcel p) {
        return (BundleHolder) new BundleParcelCreator().createFromParcel(p);
    }

    private static Bundle bundle(String key, String value) {
        Bundle b = new Bundle();
        b.putString(key, value);
        return b;
    }

    /** Writes the magic and size, then per id and value a header and a Bundle or int body. */
    private static Parcel parcel(Object... idsAndValues) {
        Parcel p = Parcel.obtain();
        p.writeInt(0x4F45);
        // Placeholder for the total size, patched after all fields are written.
        p.writeInt(0);
        for (int i = 0; i < idsAndValues.length; i += 2) {
            int start = p.dataPosition();
            p.writeInt(0);
            if (idsAndValues[i + 1] instanceof Bundle) {
                p.writeBundle((Bundle) idsAndValues[i + 1]);
            } else {
                p.writeInt((Integer) idsAndValues[i + 1]);
            }
            // The header holds the id in the low 16 bits and the body length above them; field 7
            // with an int body gives 7 | 4 << 16, which is 262151.
            patch(p, start, (Integer) idsAndValues[i] | (p.dataPosition() - start - 4) << 16);
        }
        // The size counts everything after the magic and size ints; one int field makes the data
        // 16 bytes long and the size 8.
        patch(p, 4, p.dataPosition() - 8);
        // Rewinds so the creator starts reading at the magic.
        p.setDataPosition(0);
        return p;
    }

    /** Overwrites the int at pos and returns to the end of the data. */
    private static void patch(Parcel p, int pos, int value) {
        int end = p.dataPosition();
        p.setDataPosition(pos);
        p.writeInt(value);
        p.setDataPosition(end);
    }
}
