/*
 * Reads Deflate-compressed TIFF strips: the inherited reader drives the strip loop, and this class
 * creates a zlib decoder over each strip's data and inflates it into the caller's buffer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.ZlibDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ccitt.StripReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

public class TiffDeflateReader extends TiffSimpleCompressReader {
    /**
     * Passed to every decoder this reader creates; says whether a zlib (RFC 1950) header is
     * expected before the Deflate data.
     */
    private final boolean expectRfc1950Header;
    private ZlibDecoder decoder;

    public TiffDeflateReader(TiffOptions options, int width, int height, LoadOptions loadOptions, boolean useRfc1950Header) {
        super(options, width, height, loadOptions);
        expectRfc1950Header = useRfc1950Header;
    }

    @Override
    protected void initializeDecoderForStrip(StripReader stripReader) {
        // A fresh decoder per strip keeps inflate state from carrying across strips;
        // decodeStripData depends on this having run first, since decoder starts out null.
        decoder = new ZlibDecoder(stripReader, expectRfc1950Header);
    }

    @Override
    protected ValueResult decodeStripData(byte[] outputBuffer, int bufferLength) {
        return decoder.inflate(outputBuffer, 0, bufferLength);
    }
}
