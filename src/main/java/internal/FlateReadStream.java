/*
 * Inflates a deflated byte stream on demand as a read-only, forward-only stream: every read pulls
 * from an InflaterInputStream over the source, and position counts only the inflated bytes handed
 * out. Length, seeking and writing throw NotSupportedException.
 */
package internal;

import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.d.p;

import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * Reads deflated data (a PNG's joined IDAT chunks) inflated, from the source stream's position
 * on. Mode 1: the data has its zlib header and checksum; 0: raw deflate data.
 */
final class FlateReadStream extends p
{
    private final InflaterInputStream input;
    private long position;

    FlateReadStream(p source, int mode)
    {
        // The Inflater's nowrap argument is true for every mode but 1, so only mode 1 expects the
        // zlib header and checksum.
        input = new InflaterInputStream(source.toInputStream(), new Inflater(mode != 1));
    }

    public boolean canRead()
    {
        return true;
    }

    public boolean canSeek()
    {
        return false;
    }

    public boolean canWrite()
    {
        return false;
    }

    public long getLength()
    {
        throw new NotSupportedException();
    }

    public long getPosition()
    {
        return position;
    }

    public void setPosition(long value)
    {
        throw new NotSupportedException();
    }

    public void flush()
    {
    }

    public int read(byte[] buffer, int offset, int count)
    {
        try
        {
            int n = input.read(buffer, offset, count);
            // End of data (-1) comes back as 0, and position stays where it was.
            if (n <= 0)
                return 0;
            position += n;
            return n;
        }
        catch (IOException e)
        {
            // Checked IOExceptions are rethrown as the library's unchecked IO exception, keeping
            // only the message.
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    public int readByte()
    {
        try
        {
            int b = input.read();
            // At end of data, -1 passes through without advancing position.
            if (b >= 0)
                position++;
            return b;
        }
        catch (IOException e)
        {
            throw new com.aspose.ms.System.IO.IOException(e.getMessage());
        }
    }

    public long seek(long offset, int origin)
    {
        throw new NotSupportedException();
    }

    public void setLength(long value)
    {
        throw new NotSupportedException();
    }

    public void write(byte[] buffer, int offset, int count)
    {
        throw new NotSupportedException();
    }
}
