package internal;

/**
 * Reads an image's data as it is, chunk by chunk, for the writer to copy into the image stream:
 * from the image file's reader, or the samples held in memory.
 */
final class RawImageReader
{
    private static final int CHUNK = 4096;

    private RawImageReader()
    {
    }

    /** Readies data for a new image: nothing read yet. */
    static void start(RawImageData data)
    {
        data.data = new byte[CHUNK];
        data.length = 0;
        data.source = null;
    }

    /** Reads the next chunk of image handle into data; false when all has been read. */
    static boolean readNext(PdfImageInserter writer, RawImageData data, int handle)
    {
        ImageResource image = writer.getImageTable().images[handle];
        if (image.reader != null)
        {
            data.length = image.reader.k().read(data.data, 0, data.data.length);
            if (data.length > 0)
                return true;
            data.length = 0;
            return false;
        }
        if (image.rawData != null && !"read".equals(data.source))
        {
            data.data = image.rawData.data;
            data.length = image.rawData.length;
            data.source = "read";
            return data.length > 0;
        }
        return false;
    }
}
