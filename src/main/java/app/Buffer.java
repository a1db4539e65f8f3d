/*
 * Holds an editable text as an ordered list of tokens and answers each Sequence query on the
 * string made by joining their texts in list order. Every query rebuilds that string, so its cost
 * grows with the whole text. Writing to a Parcel keeps only the token texts, and reading builds
 * new tokens from them.
 */
package app;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.token.Token;

// An editable Sequence: its text is the concatenation of its tokens.
public class Buffer implements Sequence {

    private final List<Token> tokens = new ArrayList<>();

    public Buffer(Buffer source) {
        // Copies the token references into this buffer's own list, so adding or removing tokens in
        // one buffer leaves the other's list unchanged.
        tokens.addAll(source.tokens);
    }

    private Buffer(Parcel in) {
        for (String text : in.createStringArrayList()) tokens.add(new Token(text));
    }

    // Drops the empty tokens.
    public void normalize() {
        Iterator<Token> it = tokens.iterator();
        while (it.hasNext()) if (it.next().text().isEmpty()) it.remove();
    }

    @Override
    public int charAt(int index, int flags) {
        String text = text();
        // Out-of-range indexes give -1 instead of throwing: with text "ab", index 2 gives -1. The
        // flags argument is not read.
        return index >= 0 && index < text.length() ? text.charAt(index) : -1;
    }

    @Override
    public int indexOf(int index, CharSequence text) {
        return text().indexOf(text.toString(), index);
    }

    @Override
    public Iterator<Token> iterator() {
        return tokens.iterator();
    }

    // The number of characters between start and end that lie inside the text.
    @Override
    public int subSequence(int start, int end) {
        // Example with a 5-character text: start -2 and end 10 give min(10, 5) - max(-2, 0) = 5,
        // while start 4 and end 2 give max(0, -2) = 0.
        return Math.max(0, Math.min(end, length()) - Math.max(start, 0));
    }

    @Override
    public String text() {
        StringBuilder sb = new StringBuilder();
        for (Token token : tokens) sb.append(token.text());
        return sb.toString();
    }

    @Override
    public int length() {
        return text().length();
    }

    @Override
    public int find(CharSequence text) {
        return indexOf(0, text);
    }

    @Override
    public String toString() {
        return text();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        List<String> texts = new ArrayList<>();
        for (Token token : tokens) texts.add(token.text());
        dest.writeStringList(texts);
    }

    public static final Parcelable.Creator<Buffer> CREATOR = new Parcelable.Creator<Buffer>() {
        @Override
        public Buffer createFromParcel(Parcel source) {
            return new Buffer(source);
        }

        @Override
        public Buffer[] newArray(int size) {
            return new Buffer[size];
        }
    };
}
