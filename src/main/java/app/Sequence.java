package app;

import android.os.Parcelable;

import java.util.Iterator;

import app.token.Token;

// A text made of tokens that can be queried and written to a Parcel.
public interface Sequence extends Parcelable {

    /**
     * Buffer answers -1 for an index outside the text and when there is no match.
     */
    int charAt(int index, int flags);

    int indexOf(int index, CharSequence text);

    Iterator<Token> iterator();

    int subSequence(int start, int end);

    String text();

    int length();

    int find(CharSequence text);
}
