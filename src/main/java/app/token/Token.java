package app.token;

// One piece of a Sequence's text.
public final class Token {

    /**
     * Fixed at construction; toString returns this same text, so joining tokens joins their raw
     * pieces.
     */
    private final String text;

    public Token(String text) {
        this.text = text;
    }

    public String text() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
