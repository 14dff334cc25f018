/*
 * Writes parcelables into a Parcel and reads them back through their CREATOR. It checks that each
 * field survives and that each reader consumes exactly what was written. The cases are an intent
 * result, a titled string list, a null field and a live binder.
 */
package app.auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcel.AppEventListenerParcelable;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {

    private static <T> T roundTrip(Parcelable written, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        // The position must be rewound to 0, or the creator would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // A read position short of the data size means the reader left written fields unread, so
        // reader and writer disagree on layout.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        return read;
    }

    @Test
    public void writtenFieldsReadBackThroughCreator() {
        IntentResult result = roundTrip(new IntentResult(7, -1, new Intent("scan").putExtra("k", "v")), IntentResult.CREATOR);
        assertEquals(7, result.requestCode);
        assertEquals(-1, result.resultCode);
        assertEquals("scan", result.data.getAction());
        assertEquals("v", result.data.getStringExtra("k"));

        StringListResult list = roundTrip(new StringListResult("title", new ArrayList<>(Arrays.asList("a", "b"))), StringListResult.CREATOR);
        assertEquals("title", list.title);
        assertArrayEquals(new Object[]{"a", "b"}, list.items.toArray());

        // a null field is left out and reads back as null
        assertNull(roundTrip(new IntentResult(1, 2, null), IntentResult.CREATOR).data);

        // assertSame checks that the binder comes back as the very object written, not a copy.
        Binder listener = new Binder();
        AppEventListenerParcelable ad = roundTrip(new AppEventListenerParcelable(true, listener, null), AppEventListenerParcelable.CREATOR);
        assertTrue(ad.enabled);
        assertSame(listener, ad.listener.asBinder());
        assertNull(ad.binder);
    }
}
