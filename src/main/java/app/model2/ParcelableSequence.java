/*
 * Adapts a Sequence for passing through an Android Parcel. writeToParcel stores the wrapped
 * sequence as one nested parcelable, and CREATOR, through ParcelCreator, reads that same entry
 * back into a new wrapper. Only text, length, iteration and toString reach the wrapped object.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

import app.Sequence;
import app.token.Token;

// Read-only wrapper: queries delegate to the wrapped sequence, edits are unsupported.
class ParcelableSequence implements Sequence {

    /**
     * May be null, for example when the parcel being read held null, so each delegating method
     * checks it first.
     */
    private final Sequence wrapped;

    public ParcelableSequence(Sequence seq) {
        wrapped = seq;
    }

    @Override
    public int charAt(int index, int flags) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int indexOf(int index, CharSequence text) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<Token> iterator() {
        // Returns null, not an empty iterator, when nothing is wrapped, so callers must check
        // before iterating.
        return wrapped != null ? wrapped.iterator() : null;
    }

    @Override
    public int subSequence(int start, int end) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return wrapped != null ? wrapped.toString() : "";
    }

    @Override
    public String text() {
        return wrapped != null ? wrapped.text() : "";
    }

    @Override
    public int length() {
        // -1 marks an absent sequence, which keeps it distinct from a wrapped empty one of length
        // 0.
        return wrapped != null ? wrapped.length() : -1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wrapped, flags);
    }

    protected ParcelableSequence(Parcel in) {
        // Reads the single entry that writeToParcel wrote, using Sequence's class loader to
        // resolve its concrete class; the write and the read must stay in step.
        this.wrapped = in.readParcelable(Sequence.class.getClassLoader());
    }

    @Override
    public int find(CharSequence text) {
        throw new UnsupportedOperationException();
    }

    public static final Parcelable.Creator<ParcelableSequence> CREATOR = new ParcelCreator();

}
