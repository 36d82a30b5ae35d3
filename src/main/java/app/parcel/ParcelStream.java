/*
 * Reads and writes a keyed entry format over an Android Parcel. Each entry written after
 * startEntry begins with an int length placeholder and the int key. patchEntryLength later
 * overwrites that placeholder with the entry's byte size, either when the next entry starts or
 * when called directly. On reading, findKey walks entry headers from nextEntryPos up to endPos,
 * and createSubStream opens a nested stream over the same parcel and caches. Value reads and
 * writes pass straight to the parcel: booleans are stored as ints and byte arrays carry a length,
 * with -1 for null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import app.text.StringUtils;

import java.lang.reflect.Method;

public class ParcelStream extends ParcelStreamBase {
    public final Parcel parcel;

    public final int startPos, endPos;
    public final String prefix;
    /**
     * Maps each written key to the parcel offset of its length placeholder, so patchEntryLength
     * can go back to it; writing a key twice keeps only the later offset.
     */
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * -1 means no entry has been started, so patchEntryLength writes nothing.
     */
    public int currentWriteKey = -1;

    /**
     * Offset of the next unread entry header; it is advanced by each header's length in findKey.
     */
    public int nextEntryPos = 0;
    public int currentEntryKey = -1;


    public ParcelStream(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
    }

    public ParcelStream(Parcel parcel, int startPos, int endPos, String prefix, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> otherMethodCache, ArrayMap<String, Class> classCache) {
        super(methodCache, otherMethodCache, classCache);
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.nextEntryPos = startPos;
        this.prefix = prefix;
    }

    @Override
    public void patchEntryLength() {
        // The stored length counts the 8-byte header itself: with the placeholder at offset 100
        // and the position now at 120, it writes 20, which is exactly what findKey adds to reach
        // the next header.
        if (currentWriteKey >= 0) {
            int startPos = positions.get(currentWriteKey);
            int pos = parcel.dataPosition();
            parcel.setDataPosition(startPos);
            parcel.writeInt(pos - startPos);
            // Restores the write position so that later writes append after the entry instead of
            // overwriting it.
            parcel.setDataPosition(pos);
        }
    }

    // Writes a zero length placeholder followed by the key; the length is patched once the entry ends
    @Override
    public void startEntry(int key) {
        // Closes the previous entry before this one's header is written.
        patchEntryLength();
        currentWriteKey = key;
        positions.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public ParcelStreamBase createSubStream() {
        // If no header has been read yet (nextEntryPos still equals startPos), the sub-stream runs
        // to the outer end; otherwise it stops where the entry after the current one begins.
        return new ParcelStream(parcel, parcel.dataPosition(), (nextEntryPos == startPos) ? endPos : nextEntryPos,
                StringUtils.appendTwo(new StringBuilder(), prefix, "  "), methodCache, otherMethodCache, classCache);
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        int length = parcel.readInt();
        // A negative length decodes to null, matching the -1 written by writeByteArray.
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    // Skips entries until the one with the given key is reached; keys are compared as strings
    @Override
    public boolean findKey(int key) {
        while (nextEntryPos < endPos) {
            if (currentEntryKey == key) return true;
            // Stops once the current key's decimal string sorts after the requested one's: with
            // current 3 and requested 12, "3" sorts after "12", so it returns false without
            // reading further.
            if ((currentEntryKey+"").compareTo(key+"") > 0) return false;

            // Jumps to the next header and reads its length and key, leaving the parcel positioned
            // just after the key so value reads follow.
            parcel.setDataPosition(nextEntryPos);
            int length = parcel.readInt();
            currentEntryKey = parcel.readInt();
            nextEntryPos += length;
        }
        // After the scan reaches endPos, the last header read may still hold the requested key.
        return currentEntryKey == key;
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Uses this class's class loader to resolve the stored Parcelable class.
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean val) {
        parcel.writeInt(val ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] val) {
        if (val != null) {
            parcel.writeInt(val.length);
            parcel.writeByteArray(val);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence val) {
        TextUtils.writeToParcel(val, parcel, 0);
    }

    @Override
    public void writeInt(int val) {
        parcel.writeInt(val);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        parcel.writeParcelable(p, 0);
    }

    @Override
    public void writeString(String str) {
        parcel.writeString(str);
    }
}
