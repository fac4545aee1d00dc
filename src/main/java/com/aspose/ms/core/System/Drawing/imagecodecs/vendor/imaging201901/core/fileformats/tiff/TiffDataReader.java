/*
 * Supplies ARGB pixels for a TIFF image by decoding its compressed strip or tile data from a
 * stream. The constructor picks a decoder from the options' compression code and keeps it as a
 * template that holds the current options and frame. Each loadPartialArgb32Pixels call locks the
 * stream, rewinds it, and builds a fresh decoder of the same kind. It then copies state into that
 * decoder from the template through TiffCodecUtils.updateCodecInfo and decodes the requested
 * rectangle into the caller's loader. Raw data loading is not offered: isRawDataAvailable returns
 * false and both raw-data members throw.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.SyncStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffCcittReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffDeflateReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffLzwReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffOJpegReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffPackBitsReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.readers.TiffUncompressedReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.enums.TiffCompressions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamFactory;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.filemanagement.TiffStreamReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.utils.TiffCodecUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialArgb32PixelLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IPartialRawDataLoader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IRasterImageArgb32PixelLoader;

/**
 TIFF data reader.
 */
public class TiffDataReader implements IRasterImageArgb32PixelLoader {
    private final int width;
    private final int height;
    /**
     * Must be set before createCompressionObject runs, because that method switches on this field.
     */
    private TiffOptions compressedDataOptions;
    private final Stream compressedDataStream;
    private final LoadOptions loadOptions;
    /**
     * Long-lived template decoder; setCompressedDataOptions and setFrame update it, and every load
     * copies from it.
     */
    private final TiffCodecDataReader codec;
    /**
     * Stays null until setFrame is called.
     */
    private TiffFrame frame;

    public TiffDataReader(TiffOptions dataOptions, int width, int height, Stream dataStream, LoadOptions loadOptions) {
        if (dataOptions == null) {
            throw new ArgumentNullException("dataOptions");
        }

        if (dataStream == null) {
            throw new ArgumentNullException("dataStream");
        }

        // Options are stored first so that createCompressionObject below can read the compression
        // code. Width and height are assigned before the codec is created because every decoder
        // constructor takes them. An unsupported compression throws here, so no reader exists for
        // such data.
        initializeTiffOptions(dataOptions);

        compressedDataStream = dataStream;
        this.width = width;
        this.height = height;
        this.loadOptions = loadOptions;
        codec = createCompressionObject(loadOptions);
    }

    public final TiffOptions getCompressedDataOptions() {
        return compressedDataOptions;
    }

    /**
     * Only the options are replaced; the template codec keeps the decoder type chosen at
     * construction.
     */
    final void setCompressedDataOptions(TiffOptions value) {
        initializeTiffOptions(value);
        codec.setOptions(compressedDataOptions);
    }

    public final boolean isRawDataAvailable() {
        return false;
    }

    public final RawDataSettings getRawDataSettings() {
        throw new NotImplementedException();
    }

    public final TiffFrame getFrame() {
        return frame;
    }

    /**
     * The codec is updated only when a different frame is given, so passing the same instance
     * again does nothing.
     */
    public final void setFrame(TiffFrame value) {
        if (frame != value) {
            frame = value;
            codec.setFrame(frame);
        }
    }

    public final TiffCodecDataReader getCodec() {
        return codec;
    }

    /**
     * The rectangle is decoded from stream position 0 on every call, inside a lock on the stream's
     * sync root. Because of that lock, other users of the same stream wait until the decode ends.
     */
    public final void loadPartialArgb32Pixels(Rectangle rectangle, IPartialArgb32PixelLoader pixelLoader) {
        //only one thread can read stream
        synchronized (SyncStream.getSyncRoot(compressedDataStream)) {
            // seek to the beginning of the stream
            compressedDataStream.seek(0, 0);
            StreamContainer streamContainer = new StreamContainer(compressedDataStream);
            // The container is always disposed; whether decoding succeeds or fails, the stream
            // itself stays open for later loads.
            StreamContainer streamContainerToDispose = streamContainer;
            try {
                TiffStreamReader tiffStreamReader = TiffStreamFactory
                        .getTiffReader(streamContainerToDispose, compressedDataOptions.getByteOrder());
                // A new decoder per call keeps decoding state from one load out of the next; it is
                // built from the current options.
                TiffCodecDataReader tiffcodec = createCompressionObject(loadOptions);
                tiffcodec.setFrame(frame);
                // The template codec is the second argument, so state set on it through
                // setCompressedDataOptions or setFrame reaches this new decoder.
                TiffCodecUtils.updateCodecInfo(tiffcodec, getCodec(), null, null);
                // The rectangle is cloned so that the decoder cannot alter the caller's copy.
                tiffcodec.decode(tiffStreamReader, rectangle.Clone(), pixelLoader);
            } finally {
                if (streamContainerToDispose != null) {
                    streamContainerToDispose.dispose();
                }
            }
        }
    }

    public final void loadRawData(Rectangle rectangle, RawDataSettings rawDataSettings, IPartialRawDataLoader rawDataLoader) {
        throw new NotImplementedException();
    }

    /**
     * Cases 6 and 7 pass the parameter while the others pass the field. Both callers give the
     * stored load options, so the value is the same.
     */
    private TiffCodecDataReader createCompressionObject(LoadOptions loadOptions) {
        TiffCodecDataReader tiffCodec;
        // Compression codes: 1 none, 2 to 4 CCITT, 5 LZW, 6 old-style JPEG, 7 JPEG, 8 and 32946
        // Deflate, 32773 PackBits.
        switch (compressedDataOptions.getCompression()) {
            case 1: // no compression
                tiffCodec = new TiffUncompressedReader(compressedDataOptions, width, height, this.loadOptions);
                break;
            case 2: // CCITT variants
            case 3:
            case 4:
                tiffCodec = new TiffCcittReader(compressedDataOptions, width, height, this.loadOptions);
                break;
            case 5: // LZW
                TiffLzwReader tiffLZWCodec;
                tiffCodec = tiffLZWCodec = new TiffLzwReader(compressedDataOptions, width, height, this.loadOptions);

                // The & 0xFFFF masks read the 16-bit option values as unsigned, and only the first
                // bits-per-sample entry is used.
                tiffLZWCodec.setPredictor(compressedDataOptions.getPredictor());
                tiffLZWCodec.setSamplesPerPixel(compressedDataOptions.getSamplesPerPixel() & 0xFFFF);
                tiffLZWCodec.setBitsPerSample(compressedDataOptions.getBitsPerSample()[0] & 0xFFFF);
                // Row size is width times samples per pixel; for example, width 100 with 3 samples
                // gives 300.
                tiffLZWCodec.setRowSize(width * (compressedDataOptions.getSamplesPerPixel() & 0xFFFF));
                // LZW starts from a code length of 8.
                tiffLZWCodec.setCodeLength(8);
                break;
            case 6: // old-style JPEG
                tiffCodec = new TiffOJpegReader(compressedDataOptions, width, height, loadOptions);
                break;
            case 7: // JPEG
                tiffCodec = new TiffJpegReader(compressedDataOptions, width, height, loadOptions);
                break;
            case 8: // Deflate variants
            case 32946:
                TiffDeflateReader tiffDeflateCodec;
                // Passing true makes the decoder expect the RFC 1950 zlib wrapper around the
                // deflate stream.
                boolean rfc1950 = true;
                tiffCodec = tiffDeflateCodec = new TiffDeflateReader(compressedDataOptions, width, height, this.loadOptions, rfc1950);

                tiffDeflateCodec.setPredictor(compressedDataOptions.getPredictor());
                tiffDeflateCodec.setSamplesPerPixel(compressedDataOptions.getSamplesPerPixel() & 0xFFFF);
                tiffDeflateCodec.setBitsPerSample(compressedDataOptions.getBitsPerSample()[0] & 0xFFFF);
                tiffDeflateCodec.setRowSize(width * (compressedDataOptions.getSamplesPerPixel() & 0xFFFF));
                break;
            case 32773: // PackBits
                TiffPackBitsReader packBitsCodec;
                tiffCodec = packBitsCodec = new TiffPackBitsReader(compressedDataOptions, width, height, this.loadOptions);

                packBitsCodec.setPredictor(compressedDataOptions.getPredictor());
                packBitsCodec.setSamplesPerPixel(compressedDataOptions.getSamplesPerPixel() & 0xFFFF);
                packBitsCodec.setBitsPerSample(compressedDataOptions.getBitsPerSample()[0] & 0xFFFF);
                packBitsCodec.setRowSize(width * (compressedDataOptions.getSamplesPerPixel() & 0xFFFF));
                break;
            // Any other code throws ArgumentOutOfRangeException, and the message names the
            // compression from the TiffCompressions enum.
            default:
                throw new ArgumentOutOfRangeException(StringExtensions.concat("codec not supported - Codec #",
                        EnumExtensions.toString(TiffCompressions.class, compressedDataOptions.getCompression())));
        }
        return tiffCodec;
    }

    /**
     * Shared by the constructor and setCompressedDataOptions; it only stores the reference.
     */
    private void initializeTiffOptions(TiffOptions dataOptions) {
        compressedDataOptions = dataOptions;
    }
}
