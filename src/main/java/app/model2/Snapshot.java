/*
 * Holds a Buffer for a Holder. setBuffer stores the given reference and calls refresh. reset
 * builds a new Buffer from its argument, normalizes it and pushes its text, and copy returns
 * another new Buffer.
 */
package app.model2;

import app.Buffer;
import app.Sequence;

public class Snapshot extends Holder {

    private Buffer buffer;

    public Snapshot(Buffer buffer) {
        super();
        setBuffer(buffer);
    }

    @Override
    public Sequence copy() {
        return new Buffer(buffer);
    }

    public void reset(Buffer buffer) {
        this.buffer = new Buffer(buffer);
        this.buffer.normalize();
        setText(this.buffer.toString());
    }

    public void setBuffer(Buffer value) {
        buffer = value;
        refresh();
    }
}
