/*
 * Round trip of ParcelStream: entries are opened with startEntry, filled with typed writes, nested
 * through createSubStream and closed with patchEntryLength. The Parcel is then rewound, and a new
 * stream reads the entries back with findKey. The second test shows that keys are searched in
 * string order, and that a failed search leaves the reading position usable for the next key.
 */
package com.lorvavik.class9ncertsolutions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.Parcel;

import app.parcel.ParcelStream;
import app.parcel.ParcelStreamBase;

import org.junit.Test;

/**
 * Keyed entries written into a Parcel and read back by key.
 */
public class ParcelStreamTest extends AppTest {
    @Test
    public void entriesReadBackByKey() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        out.startEntry(1);
        out.writeInt(42);
        out.startEntry(2);
        out.writeBoolean(true);
        out.startEntry(3);
        out.writeString("three");
        out.startEntry(4);
        out.writeCharSequence("four");
        out.startEntry(5);
        out.writeByteArray(new byte[]{7, 8});
        // Two values in one entry are read back in write order, the null array included.
        out.writeByteArray(null);
        out.startEntry(6);
        out.writeParcelable(new Rect(1, 2, 3, 4));
        out.startEntry(7);
        ParcelStreamBase sub = out.createSubStream();
        sub.startEntry(1);
        sub.writeString("inner");
        // The inner entry is patched before the outer one that contains it.
        sub.patchEntryLength();
        out.patchEntryLength();

        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        // Key 2 is skipped without being read; findKey moves past it.
        assertTrue(in.findKey(1));
        assertEquals(42, in.readInt());
        assertTrue(in.findKey(3));
        assertEquals("three", in.readString());
        assertTrue(in.findKey(4));
        assertEquals("four", in.readCharSequence().toString());
        assertTrue(in.findKey(5));
        assertArrayEquals(new byte[]{7, 8}, in.readByteArray());
        assertNull(in.readByteArray());
        assertTrue(in.findKey(6));
        assertEquals(new Rect(1, 2, 3, 4), in.readParcelable());
        assertTrue(in.findKey(7));
        ParcelStreamBase inner = in.createSubStream();
        assertTrue(inner.findKey(1));
        assertEquals("inner", inner.readString());
        // Key 8 was never written.
        assertFalse(in.findKey(8));
        parcel.recycle();
    }

    @Test
    public void findKeyStopsEarlyInStringOrder() {
        Parcel parcel = Parcel.obtain();
        ParcelStream out = new ParcelStream(parcel);
        // "10" < "2" < "9" as strings
        for (int key : new int[]{10, 2, 9}) {
            out.startEntry(key);
            // Values of key*100 show which entry each read came from: 2 gives 200, 9 gives 900.
            out.writeInt(key * 100);
        }
        out.patchEntryLength();

        parcel.setDataPosition(0);
        ParcelStream in = new ParcelStream(parcel);
        assertTrue(in.findKey(2));
        assertEquals(200, in.readInt());
        // 10 lies behind 2 in string order: the search stops without losing its place.
        assertFalse(in.findKey(10));
        // 9 still follows 2 in string order, so it is found after the failed search.
        assertTrue(in.findKey(9));
        assertEquals(900, in.readInt());
        parcel.recycle();
    }
}
