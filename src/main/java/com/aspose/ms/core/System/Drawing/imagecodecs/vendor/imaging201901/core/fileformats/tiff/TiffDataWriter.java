/*
 * Picks and configures the TIFF compression encoder that matches an options object's compression
 * code, mirroring how the reading side chooses decoders. The single static method builds a writer
 * for the given width and height and returns it through the common TiffCodecDataWriter type.
 * Unsupported codes end in an exception instead of a default writer.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffCcittWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffDeflateWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffJpegWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffLzwWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffPackBitsWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffUncompressedWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

class TiffDataWriter {
    public static TiffCodecDataWriter createCompressionObject(TiffOptions tiffOptions, int width, int height) {
        TiffCodecDataWriter tiffCodec;
        // Codes 1 to 8 and 32946 and 32773 are accepted, and every other code reaches the default
        // branch and throws.
        switch (tiffOptions.getCompression()) {
            case 1: // no compression
                tiffCodec = new TiffUncompressedWriter(tiffOptions, width, height);
                break;
            case 2: // CCITT variants
            case 3:
            case 4:
                tiffCodec = new TiffCcittWriter(tiffOptions, width, height);
                break;
            // LZW gets predictor, samples, first bits-per-sample entry, row size and a starting
            // code length of 8.
            case 5: // LZW
                TiffLzwWriter tiffLZWCodec;
                tiffCodec = tiffLZWCodec = new TiffLzwWriter(tiffOptions, width, height);

                tiffLZWCodec.setPredictor(tiffOptions.getPredictor());
                tiffLZWCodec.setSamplesPerPixel(tiffOptions.getSamplesPerPixel() & 0xFFFF);
                tiffLZWCodec.setBitsPerSample(tiffOptions.getBitsPerSample()[0] & 0xFFFF);
                // Row size is width times samples per pixel; for example, 200 pixels with 4
                // samples gives 800.
                tiffLZWCodec.setRowSize(width * (tiffOptions.getSamplesPerPixel() & 0xFFFF));
                tiffLZWCodec.setCodeLength(8);
                break;
            // Both JPEG codes use one writer, while reading keeps separate decoders for them.
            case 6: // old-style JPEG and JPEG
            case 7:
                TiffJpegWriter jpegCodec;
                tiffCodec = jpegCodec = new TiffJpegWriter(tiffOptions, width, height);
                break;
            case 8: // Deflate variants
            case 32946:
                TiffDeflateWriter codec;
                // True selects the RFC 1950 zlib wrapper, and this writer is given no predictor.
                boolean rfc1950 = true;
                tiffCodec = codec = new TiffDeflateWriter(tiffOptions, width, height, rfc1950);
                codec.setSamplesPerPixel(tiffOptions.getSamplesPerPixel() & 0xFFFF);
                codec.setBitsPerSample(tiffOptions.getBitsPerSample()[0] & 0xFFFF);
                codec.setRowSize(width * (tiffOptions.getSamplesPerPixel() & 0xFFFF));
                break;
            // The PackBits writer receives no extra settings beyond the options and size.
            case 32773: // PackBits
                TiffPackBitsWriter packBitsWriter;
                tiffCodec = packBitsWriter = new TiffPackBitsWriter(tiffOptions, width, height);
                break;
            // The exception text names the compression through the TiffCompressions enum.
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.concat("codec not supported - Codec #",
                        EnumExtensions.toString(TiffCompressions.class, tiffOptions.getCompression())));
        }
        return tiffCodec;
    }
}
