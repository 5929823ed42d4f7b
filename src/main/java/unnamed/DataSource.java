/*
 * Base class for content supplied by subclasses. Each subclass reports the byte length and opens
 * the stream. The name and content type are fixed when the object is constructed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Named content of known length that can be read as a stream.
 */
public abstract class DataSource {
    protected final String name;
    protected final String contentType;

    protected DataSource(String name, String contentType) {
        this.name = name;
        this.contentType = contentType;
    }

    public abstract long getLength();

    protected abstract InputStream openStream() throws IOException;
}
