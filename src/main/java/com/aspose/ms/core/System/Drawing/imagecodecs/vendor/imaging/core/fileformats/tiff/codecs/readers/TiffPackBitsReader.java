/*
 * Decodes PackBits-compressed TIFF strips for TiffSimpleCompressReader. Each strip gets a new
 * PackBitsDecoder over its StripReader. Each decodeStripData call reads one buffer from that
 * reader and expands it into the output array from index 0, reporting either the number of bytes
 * written or the reader's error.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IBufferReader;

/**
 * Implements TIFF readers with PackBits codec. 
 */
public class TiffPackBitsReader extends TiffSimpleCompressReader
{
    /**
     * Replaced for each strip, so decodeStripData works on the strip set up last.
     */
    private PackBitsDecoder decoder;

    public TiffPackBitsReader(TiffOptions options, int width, int height, LoadOptions loadOptions)
    {
        super(options, width, height, loadOptions);
    }

    @Override
    protected void initializeDecoderForStrip(StripReader stripReader)
    {
        decoder = new PackBitsDecoder(stripReader);
    }

    @Override
    protected ValueResult decodeStripData(byte[] outputBuffer, int bufferLength)
    {
        // Output is bounded by the full length of outputBuffer, not by bufferLength.
        return decoder.decode(outputBuffer);
    }

    private static class PackBitsDecoder
    {
        private IBufferReader bufferReader;

        /**
         * @param bufferReader The reader supplying the compressed data.
         */
        public PackBitsDecoder(IBufferReader bufferReader)
        {
            this.bufferReader = bufferReader;
        }

        /**
         * Decode bits from the bitmap image data.
         * @param decodedValues The decoded values buffer.
         * @return The decode result.
         */
        public ValueResult decode(byte[] decodedValues)
        {
            ValueResult result = new ValueResult();

            BufferReaderResult bufferReaderResult = bufferReader.readBuffer().Clone();

            // A nonzero result from the reader is a failure: its message is returned with Success
            // false and nothing is decoded.
            if (bufferReaderResult.Result != 0)
            {
                result = new ValueResult();
                result.Success = false;
                result.ErrorMessage =
                    bufferReaderResult.ErrorMessage;

                return result;
            }

            byte[] src = bufferReaderResult.Buffer;
            byte[] dstData = decodedValues;

            int resultDecodedBytesCount = decode(src, 0, dstData, 0);

            result = new ValueResult();
            result.Success = true;
            result.Value = resultDecodedBytesCount;

            return result;
        }

        /**
         * Expands PackBits runs from srcData into dstData and returns the number of bytes written.
         * Decoding ends when either array is used up, so a run that would overflow dstData is cut
         * short. For example, source bytes 2, a, b, c, -3, z give abc followed by four z bytes,
         * seven bytes in all, since -3 means repeat 3 + 1 times.
         */
        private static int decode(byte[] srcData, int srcOffset, byte[] dstData, int dstOffset)
        {
            int srcIndex = srcOffset;
            int dstIndex = dstOffset;
            int dstArraySize = dstData.length;
            int srcArraySize = srcData.length;

            while (dstIndex < dstArraySize && srcIndex < srcArraySize)
            {
                // Read in source byte
                byte n = srcData[srcIndex++];

                // A header from 0 to 127 copies n + 1 literal bytes; the copy also stops early if
                // the source runs out.
                if (n >= 0 && n <= 127) // copy next n + 1 bytes literally
                {
                    for (int i = 0; (i < n + 1) && dstIndex < dstArraySize
                        && srcIndex < srcArraySize; i++)
                    {
                        dstData[dstIndex++] = srcData[srcIndex++];
                    }
                }
                else if (n <= -1 && n >= -127) // copy next byte -n + 1 times
                {
                    // A repeat header that is the very last source byte has no value to repeat,
                    // so decoding stops there.
                    if (srcIndex >= srcArraySize)
                    {
                        break;
                    }
                    byte repeat = srcData[srcIndex++];
                    // For n from -1 to -127, -n + 1 gives 2 to 128 copies of the repeated byte.
                    for (int i = 0; i < -n + 1 && dstIndex < dstArraySize; i++)
                    {
                        dstData[dstIndex++] = repeat;
                    }
                }
                else
                {
                    // -128: no operation; the next byte is read as the following header
                }
            }

            // Counted from dstOffset, so the result is the number of bytes written by this call.
            return dstIndex - dstOffset;
        }

    }
}
