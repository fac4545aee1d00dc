package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors;

import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.EndOfStreamException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.deflate.Adler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.compressors.DeflateCompressorException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IBufferReader;

/**
 * Implementing inflate method compatible with "Deflate" compression byte format.
 * Custom implementation: assumption, that whole stream is available for use.
 */
public class ZlibDecoder {
    private final IBufferReader bufferReader;
    private final boolean expectRfc1950Header;
    private StreamContainer streamContainer;
    private long adler32;
    private byte[] tmpBuf = new byte[4];
    private DeflateDecoder decoder;
    private boolean presetDictionaryFlag;
    private boolean ignorePresetDictionaryFlag = true;
    
    /**
     * Initializes a new instance of the {@link ZlibDecoder} class.
     *
     * @param bufferReader  The buffer reader
     * @param expectRfc1950Header  if set to <c>true</c> [expect RFC 1950 Header fields and checksum].
     */
    public ZlibDecoder(IBufferReader bufferReader, boolean expectRfc1950Header) {
        this.bufferReader = bufferReader;
        this.expectRfc1950Header = expectRfc1950Header;
    }

    /**
     * Gets a value indicating whether preset dictionary flag is set.
     */
    public final boolean getPresetDictionaryFlag() {
        return presetDictionaryFlag;
    }

    /**
     * Gets a value indicating whether [ignore preset dictionary flag].
     */
    public final boolean getIgnorePresetDictionaryFlag() {
        return ignorePresetDictionaryFlag;
    }
    
    /**
     * Inflates data from internal buffer to output buffer, specified as an input argument.
     *
     * @param outputBuffer The output buffer.
     * @param bufferIndex  Index of the buffer.
     * @param bufferSize   Size of the buffer.
     * @return ValueResult
     */
    public final ValueResult inflate(byte[] outputBuffer, int bufferIndex, int bufferSize)
    {
        BufferReaderResult bufferReaderResult = null;
        // The whole compressed input is read at once, so the decoder works on a single in-memory
        // stream.
        bufferReaderResult = bufferReader.readBuffer().Clone();

        if (bufferReaderResult.Result != 0) {
            ValueResult result = new ValueResult();
            result.Success = false;
            result.ErrorMessage = bufferReaderResult.ErrorMessage;
            return result;
        }

        // The stream container is always disposed in the finally block, whichever path returns or
        // throws.
        streamContainer = new StreamContainer(new MemoryStream(bufferReaderResult.Buffer, 0, bufferReaderResult.BufferLength), true);
        try {
            decoder = new DeflateDecoder(streamContainer);
            decoder.startInflate();
            if (expectRfc1950Header) {
                return inflateAs1950(outputBuffer, bufferIndex, bufferSize);
            }

            return inflateAs1951(outputBuffer, bufferIndex, bufferSize);
        }
        finally {
            if (streamContainer != null) {
                ((IDisposable) streamContainer).dispose();
            }
        }
    }

    private ValueResult inflateAs1950(byte[] buffer, int bufferIndex, int bufferSize) {
        int cmf, flg;
        byte cm, cinfo, fdict;
        byte[] adlerBuffer;

        // Adler-32 starts from 1, as the zlib format defines.
        adler32 = 1;

        // 1. Read a header
        int count = streamContainer.read(tmpBuf, 0, 2);
        if (count != 2) {
            throw new EndOfStreamException("Can't read the header bytes.");
        }

        // 2. Process CMF (0-1 bytes)
        // 2.1. Extract properties
        // Get first 4 bits
        cmf = tmpBuf[0] & 0xFF;
        cm = (byte) (cmf & 0x0F);
        cinfo = (byte) ((cmf & 0xF0) >> 4);
        flg = tmpBuf[1] & 0xFF;
        fdict = (byte) ((flg & 0x20) >> 5);
        // 2.2 Validate FCHECK (ignore FLEVEL and FDICT fields)
        int fchelValue = (cmf << 8 | flg);
        // FCHECK requires CMF*256+FLG to be a multiple of 31. For example, 0x78 0x9C gives 30876,
        // which is 31 × 996.
        if (((fchelValue % 31) != 0)) {
            throw new DeflateCompressorException(
                    "Check bits for CMF and FLG error");
        }

        presetDictionaryFlag = (fdict & 0xFF) > 0;
        // ignorePresetDictionaryFlag is always true here, so a preset dictionary is recorded but
        // never rejected.
        if (presetDictionaryFlag && !ignorePresetDictionaryFlag) {
            throw new NotSupportedException("Preset dictionary not supported.");
        }

        ValueResult result = new ValueResult();
        // 3. Extract compression method
        switch (cm & 0xFF) {
            case ZlibCompressionMethod.Deflate: {
                // CINFO is log2 of the window size minus 8, so 7 means a 32 KB window, the largest
                // the format allows.
                if (((cinfo & 0xFF) > 7)) {
                    throw new DeflateCompressorException(
                            "Window size value must be less than or equal to 7.");
                }

                // Do deflate
                int newBufferIndex = decoder.inflate(buffer, bufferIndex, bufferSize - bufferIndex);
                if (decoder.getSuccess()) {
                    adler32 = Adler.adler32(adler32, buffer, bufferIndex, newBufferIndex - bufferIndex);
                    result.Value = newBufferIndex - bufferIndex;
                    adlerBuffer = tmpBuf;

                    count = streamContainer.read(adlerBuffer, 0, 4);
                    if (count != 4) {
                        throw new EndOfStreamException("Can't read the Adler-32 checksum bytes.");
                    }

                    // The zlib trailer stores Adler-32 in big-endian order, so its byte 0 is the
                    // most significant.
                    boolean crcEquals = (((adler32 & 0xFFFFFFFFL)) & 0xff) == (adlerBuffer[3] & 0xFF)
                            && ((((adler32 & 0xFFFFFFFFL)) >> 8) & 0xff) == (adlerBuffer[2] & 0xFF)
                            && ((((adler32 & 0xFFFFFFFFL)) >> 16) & 0xff) == (adlerBuffer[1] & 0xFF)
                            && ((((adler32 & 0xFFFFFFFFL)) >> 24) & 0xff) == (adlerBuffer[0] & 0xFF);

                    if (!crcEquals) {
                        throw new DeflateCompressorException(
                                "Incorrect checksum.");
                    }

                    // Result is ok
                    result.Success = true;
                } else {
                    result.Success = false;
                }

                return result;
            }

            case ZlibCompressionMethod.Reserved: {
                throw new NotSupportedException(
                        "CM (Compression method) = 15 is reserved.");
            }

            default: {
                throw new DeflateCompressorException(
                        "Unknown compression method.");
            }
        }
    }

    private ValueResult inflateAs1951(byte[] buffer, int bufferIndex, int bufferSize) {
        ValueResult result = new ValueResult();

        // Do deflate
        result.Value = decoder.inflate(buffer, bufferIndex, bufferSize - bufferIndex);
        // Raw deflate has no checksum, so success is taken from the decoder.
        result.Success = decoder.getSuccess();

        return result;
    }

}
