/*
 * Collects the raw bytes passed to process into one zlib (Deflate) stream held in memory. On
 * flush, writes the compressed result to the PNG stream as a run of data chunks. The bytes are
 * appended unchanged in call order, so process calls must come in the order the data belongs.
 * flush must come last: it finishes and ends the deflater, and a later write then fails.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.png;

import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Point;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.imageformats.PngImageException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.PngStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.png.chunks.DataChunk;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IPartialRawDataLoader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class AsposeMsPngDataCompressor implements IPartialRawDataLoader {

    /**
     * Upper limit on the payload of each written chunk; for example 70000 compressed bytes become
     * chunks of 32767, 32767 and 2466 bytes.
     */
    private static final int MaxChunkSize = 32767;

    private final PngStream pngStream;
    private ByteArrayOutputStream inputDataStream;
    private DeflaterOutputStream deflaterOutputStream;
    private Deflater deflater;
    private int compressionLevel;

    public AsposeMsPngDataCompressor(PngStream pngStream, int compressionLevel) {
        this.pngStream = pngStream;
        this.compressionLevel = compressionLevel;

        //we will write converted data to simple java streams
        inputDataStream = new ByteArrayOutputStream();

        // The level goes to java.util.zip.Deflater, so it must be -1 (default) or 0 to 9; the
        // deflater wraps its output in a zlib header and checksum.
        deflater = new Deflater(compressionLevel);
        deflaterOutputStream = new DeflaterOutputStream(inputDataStream, deflater);
    }

    public void flush() {
        try {
            // finish writes any buffered compressed data and the stream trailer into
            // inputDataStream; without it the byte array read below would be incomplete.
            deflaterOutputStream.finish();
            deflaterOutputStream.close();
        } catch (IOException ioException) {
            throw new PngImageException("Could not close DeflaterOutputStream");
        } finally {
            // Releases the deflater's native memory even when closing the stream failed.
            deflater.end();
        }

        MemoryStream compressedStream = new MemoryStream(inputDataStream.toByteArray());
        compressedStream.seek(0L, 0);

        byte[] buf = BufferHelper.allocate(MaxChunkSize);
        int len;

        while ((len = compressedStream.read(buf, 0, buf.length)) > 0) {
            // A fresh array of exactly len bytes is needed because buf is refilled by the next
            // read, and the last chunk is usually shorter than MaxChunkSize.
            byte[] chunkBuf = new byte[len];
            System.arraycopy(buf, 0, chunkBuf, 0, len);

            DataChunk chunk = new DataChunk();
            chunk.setData(chunkBuf);
            chunk.save(pngStream);
        }

        compressedStream.dispose();
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end) {
        try {
            // Only data is used; rectangle, start and end are ignored, and the whole array is
            // appended to the compressed stream.
            deflaterOutputStream.write(data, 0, data.length);
        } catch (IOException e) {
            throw new PngImageException("Could not write data");
        }
    }

    @Override
    public void process(Rectangle rectangle, byte[] data, Point start, Point end, LoadOptions loadOptions) {
        throw new NotImplementedException();
    }
}
