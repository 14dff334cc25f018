// Stands in for GMS common's SafeParcelWriter: an object is a header (id, length) followed by
// fields, each a header (field id, size) and its value; the reader skips ids it does not know.
package writer;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes an object or field header whose length is filled in later; returns where the body starts. */
    public static int beginHeader(int id, Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** A size below 0xFFFF shares the int with the id; a larger one follows as its own int. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /** Back-patches the length written by beginHeader with the bytes written since. */
    public static void finishHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            value.writeToParcel(parcel, flags);
            finishHeader(start, parcel);
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeString(value);
            finishHeader(start, parcel);
        }
    }

    public static void writeList(Parcel parcel, int id, List<String> value) {
        if (value != null) {
            int start = beginHeader(id, parcel);
            parcel.writeStringList(value);
            finishHeader(start, parcel);
        }
    }

    /** A null binder is written as an empty field, which reads back as null. */
    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) {
            writeHeader(parcel, id, 0);
            return;
        }
        int start = beginHeader(id, parcel);
        parcel.writeStrongBinder(value);
        finishHeader(start, parcel);
    }
}
