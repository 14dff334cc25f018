/*
 * Pairs a title string with a list and writes both into a Parcel as one block. SignInServiceStub
 * decodes it through CREATOR on transaction 9.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.O_2;

import java.util.ArrayList;
import java.util.List;

import parcelable.BaseParcelable;
import writer.ParcelWriter;

public final class StringListResult extends BaseParcelable {
    public static final Parcelable.Creator<StringListResult> CREATOR = new O_2(16);

    public final List items;

    public final String title;

    /**
     * The arguments come title first, yet writeToParcel stores items under id 1 and title under id
     * 2.
     */
    public StringListResult(String title, ArrayList items) {
        this.items = items;
        this.title = title;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeList(parcel, 1, this.items);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.finishHeader(headerStart, parcel);
    }
}
