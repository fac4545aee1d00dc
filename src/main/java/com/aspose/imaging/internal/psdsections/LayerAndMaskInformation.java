/*
 * Reads only the length field of the layer and mask section from the stream and stores it as a
 * long. The field is 4 or 8 bytes wide, chosen by the version. A short read throws a
 * PsdImageException.
 */
package com.aspose.imaging.internal.psdsections;

import com.aspose.imaging.ByteOrderConverter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.imaging.exceptions.imageformats.PsdImageException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;

public class LayerAndMaskInformation extends PsdSection
{
    private long length;

    public long getLength()
    {
        return length;
    }

    public void setLength(long value)
    {
        length = value;
    }

    public static LayerAndMaskInformation read(StreamContainer stream, int version)
    {
        // A null stream throws an ArgumentNullException before any bytes are consumed.
        if (stream == null)
        {
            throw new ArgumentNullException("stream");
        }
        LayerAndMaskInformation result = new LayerAndMaskInformation();
        // the section length is 4 bytes in a PSD (version 1), 8 in a PSB (version 2)
        byte[] dwLength = new byte[version == 2 ? 8 : 4];

        if (stream.read(dwLength) != Array.wrap(dwLength).getLength())
        {
            throw new PsdImageException("Cannot read LayerAndMaskInformation section. There is not enough bytes to read from.");
        }

        // Masking with 0xFFFFFFFFL keeps a 4-byte length unsigned, so an int of -1 becomes
        // 4294967295.
        result.length = version == 2 ? ByteOrderConverter.toInt64(dwLength, 0) : ByteOrderConverter.toInt32(dwLength, 0) & 0xFFFFFFFFL;
        return result;
    }
}
