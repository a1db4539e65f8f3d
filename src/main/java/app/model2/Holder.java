package app.model2;

import app.Sequence;

// Keeps the text of a sequence; refresh() takes it anew from a copy of the sequence.
public abstract class Holder {

    /**
     * Empty until the first setText or refresh.
     */
    private String text = "";

    public abstract Sequence copy();

    /**
     * copy() is called on every refresh, so the text follows the sequence as it is now.
     */
    public void refresh() {
        setText(copy().text());
    }

    public void setText(String text) {
        this.text = text;
    }
}
