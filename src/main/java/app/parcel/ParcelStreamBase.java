package app.parcel;

import android.os.Parcelable;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * A stream of keyed entries; subclasses say where the entries live. The caches are handed on to
 * sub-streams.
 */
public abstract class ParcelStreamBase {
    public final ArrayMap<String, Method> methodCache;
    public final ArrayMap<String, Method> otherMethodCache;
    public final ArrayMap<String, Class> classCache;

    public ParcelStreamBase(ArrayMap<String, Method> methodCache, ArrayMap<String, Method> otherMethodCache,
                            ArrayMap<String, Class> classCache) {
        this.methodCache = methodCache;
        this.otherMethodCache = otherMethodCache;
        this.classCache = classCache;
    }

    /** Ends the open entry by writing its length. */
    public abstract void patchEntryLength();

    /** Starts the entry with this key. */
    public abstract void startEntry(int key);

    public abstract ParcelStreamBase createSubStream();

    /** Moves to the entry with this key; false when it is absent. */
    public abstract boolean findKey(int key);

    public abstract boolean readBoolean();

    public abstract byte[] readByteArray();

    public abstract CharSequence readCharSequence();

    public abstract int readInt();

    public abstract <T extends Parcelable> T readParcelable();

    public abstract String readString();

    public abstract void writeBoolean(boolean val);

    public abstract void writeByteArray(byte[] val);

    public abstract void writeCharSequence(CharSequence val);

    public abstract void writeInt(int val);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeString(String str);
}
