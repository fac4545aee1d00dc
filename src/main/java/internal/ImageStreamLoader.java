package internal;

import aspose.pdf.Pdf;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.p;

/**
 * Takes a PNG or GIF file as it is for the embedder: its bytes (from the file, a URL or the
 * stream), its format and its size from the file header, as the frame of image slot imageId.
 */
final class ImageStreamLoader
{
    private ImageStreamLoader()
    {
    }

    static void load(PdfImageInserter inserter, int imageId, String filePath, boolean disposeStream, p imageStream)
    {
        byte[] bytes;
        if (filePath != null)
        {
            p source;
            if (filePath.startsWith("http://") || filePath.startsWith("https://"))
                source = JavaNet.a(filePath, Pdf.getTimeOutOfFileWebRequest());
            else
                source = new j(filePath, 3, 1);
            try
            {
                bytes = readAll(source);
            }
            finally
            {
                source.close();
            }
        }
        else
        {
            imageStream.setPosition(0L);
            bytes = readAll(imageStream);
            if (disposeStream)
                imageStream.close();
        }

        int format;
        int width;
        int height;
        if (bytes.length >= 24 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G')
        {
            // IHDR: width and height, big-endian, after the signature and the chunk's length and type
            format = FrameData.PNG;
            width = bigEndian(bytes, 16);
            height = bigEndian(bytes, 20);
        }
        else if (bytes.length >= 10 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F')
        {
            // logical screen size, little-endian, after the six-byte signature
            format = FrameData.GIF;
            width = (bytes[6] & 0xFF) | (bytes[7] & 0xFF) << 8;
            height = (bytes[8] & 0xFF) | (bytes[9] & 0xFF) << 8;
        }
        else
        {
            throw new IllegalStateException((filePath != null ? filePath : "Image stream") + " is an unknown Image format.");
        }

        ImageResource image = inserter.getImageTable().images[imageId];
        image.frame = FrameData.fromFile(format, bytes, filePath, width, height);
        image.width = width;
        image.height = height;
        image.bitDepth = image.frame.getBitDepth();
        if (filePath != null)
            image.fileName = filePath;
        image.inUse = true;
        image.loaded = true;
        image.ready = true;
    }

    private static int bigEndian(byte[] bytes, int offset)
    {
        return (bytes[offset] & 0xFF) << 24 | (bytes[offset + 1] & 0xFF) << 16 | (bytes[offset + 2] & 0xFF) << 8
                | (bytes[offset + 3] & 0xFF);
    }

    /** The rest of the stream, from its position to its end. */
    static byte[] readAll(p stream)
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[65536];
        int n;
        while ((n = stream.read(buffer, 0, buffer.length)) > 0)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
