package matrix.util;

import java.util.Iterator;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import matrix.db.ObjectWithSelect;

/**
 * A closeable iterable over select data objects.
 */
public class ObjectWithSelectIterator implements Iterable<ObjectWithSelect>, AutoCloseable {
    /**
     * Internal data
     */
    protected java.util.List<ObjectWithSelect> _data;


    /**
     * The list is kept as passed, not copied, so changes the caller makes to it later show through
     * iteration and streaming.
     */
    public ObjectWithSelectIterator(java.util.List<ObjectWithSelect> data) {
        _data = data;
    }

    @Override
    public Iterator<ObjectWithSelect> iterator() {
        return _data.iterator();
    }

    /**
     * Make a stream
     *
     * @return returns a Stream producer of ObjectWithSelect values
     */
    public Stream<ObjectWithSelect> stream() {
        // The stream is sequential, and closing it calls close() on this iterable, so
        // try-with-resources on the stream also closes this.
        return StreamSupport.stream(spliterator(), false)
            .onClose(this::close);
    }

    @Override
    public void close() {
        // No op is needed here.
    }
}
