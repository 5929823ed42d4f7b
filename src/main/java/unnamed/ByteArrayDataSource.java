/*
 * Exposes a held byte array as a DataSource; each openStream call returns a fresh stream starting
 * at offset zero, and getLength reports the array size.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@Deprecated
public final class ByteArrayDataSource extends DataSource {
    private byte[] data; // 字节数据

    private ByteArrayDataSource(byte[] data, String name) {
        this(data, name, null);
    }

    private ByteArrayDataSource(byte[] data, String name, String contentType) {
        super(name, contentType);
        // Rejecting null here lets getLength and openStream use data without checks.
        if (data == null) {
            throw new IllegalArgumentException("ByteArray is null: " + name);
        }
        this.data = data;
    }

    @Override
    public final long getLength() {
        return this.data.length;
    }

    @Override
    protected final InputStream openStream() {
        return new ByteArrayInputStream(this.data);
    }

}
