package internal;

import com.aspose.ms.System.d.p;

/**
 * A font inside its file: the file (one for TrueType and OpenType) and the font's index in it (0 unless
 * the file is a collection), with the family name a collection gives it.
 */
final class FontSource
{
    /** A file of the font. */
    static final class FontFile
    {
        final StreamSource stream;

        FontFile(StreamSource stream)
        {
            this.stream = stream;
        }
    }

    private final int index;
    private final FontFile[] files;
    private String name;

    FontSource(int index, StreamSource stream)
    {
        this.index = index;
        this.files = new FontFile[] { new FontFile(stream) };
    }

    FontSource(int index, StreamSource stream, String name)
    {
        this(index, stream);
        this.name = name;
    }

    int getIndex()
    {
        return index;
    }

    FontFile[] getFiles()
    {
        return files;
    }

    /** The family name (null for a font not read from a collection). */
    String getName()
    {
        return name;
    }

    /** The bytes of the first file. */
    byte[] readAll()
    {
        p stream = files[0].stream.open();
        try
        {
            byte[] data = new byte[(int) stream.getLength()];
            int offset = 0;
            while (offset < data.length)
            {
                int read = stream.read(data, offset, data.length - offset);
                if (read <= 0)
                    break;
                offset += read;
            }
            return data;
        }
        finally
        {
            stream.close();
        }
    }
}
