package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Data source backed by a byte array held in memory.
 */
@Deprecated
public final class ByteArrayDataSource extends DataSource {
    private byte[] data; // 字节数据

    private ByteArrayDataSource(byte[] bytes, String str) {
        this(bytes, str, null);
    }

    private ByteArrayDataSource(byte[] bytes, String str, String str2) {
        super(str, str2);
        // Rejecting null here means getLength and openStream can always read data.
        if (bytes == null) {
            throw new IllegalArgumentException("ByteArray is null: " + String.valueOf(str));
        }
        this.data = bytes;
    }

    @Override
    public final long getLength() {
        return (long) this.data.length;
    }

    /**
     * Each call returns a new stream that starts at the first byte.
     */
    @Override
    protected final InputStream openStream() {
        return new ByteArrayInputStream(this.data);
    }

}
