/*
 * Rebuilds ParcelableSequence objects from a Parcel through its Parcel constructor, and allocates
 * typed arrays of them for the Parcelable framework.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelCreator implements Parcelable.Creator<ParcelableSequence> {
    @Override
    public ParcelableSequence createFromParcel(Parcel source) {
        return new ParcelableSequence(source);
    }

    @Override
    public ParcelableSequence[] newArray(int size) {
        return new ParcelableSequence[size];
    }
}
