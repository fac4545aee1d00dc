/*
 * Decodes one buffer of zlib-wrapped or raw deflate data into a caller's byte array. Each inflate
 * call pulls a whole buffer from the IBufferReader and wraps it in a memory-backed
 * StreamContainer. It then hands that stream to a fresh DeflateDecoder, so no decoding state
 * carries over between calls. With the header flag set, it parses the two-byte RFC 1950 header,
 * inflates, and checks the trailing Adler-32; otherwise it inflates the data as is. A reader
 * failure comes back as an unsuccessful ValueResult, while header, checksum and short-read errors
 * throw.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.compressors;

import com.aspose.ms.System.IO.EndOfStreamException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.BufferReaderResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.compressors.DeflateDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.ValueResult;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.interfaces.IBufferReader;

/**
 * Zlib (RFC 1950) decoder implementation
 */
public class ZlibDecoder {
    /**
     * Indexed by CINFO (0 to 7), and each entry is 2^(CINFO+8), so CINFO 7 gives 32768.
     */
    private static final int[] windowSizes = new int[] { 256, 512, 1024, 2048, 4096, 8192, 16384, 32768 };

    private final IBufferReader bufferReader;
    private StreamContainer streamContainer;

    /**
     * Running Adler-32 of the decoded bytes, reset to 1, the Adler-32 starting value, each time a
     * header is parsed.
     */
    private long adler32;
    /**
     * Scratch space for the two header bytes and then the four checksum bytes; four is the largest
     * read.
     */
    private byte[] tmpBuf = new byte[4];
    private DeflateDecoder decoder;

    /**
     * Indicates whether the deflate stream has to be prepended with a RFC 1950 header.
     */
    private final boolean expectRfc1950Header;

    /// <summary>Gets the value of PresetDictionary flag (valid after completion of the <see cref="inflate"/> method).</summary>
    public boolean getPresetDictionaryFlag() {
        return presetDictionaryFlag;
    }

    /**
     * Set from the FDICT bit when the header is parsed, so it is only meaningful after an RFC 1950
     * inflate.
     */
    private boolean presetDictionaryFlag;

    /** <summary>Gets the value of 'Ignore Preset Dictionary' flag (when true, skips the check 
     *   for Preset Dictionary pointed in the PresetDictionaryFlag after completion of the <see cref="inflate"/> method).</summary>
     */
    public boolean getIgnorePresetDictionaryFlag() {
        return ignorePresetDictionaryFlag;
    }

    /**
     * Starts as true and nothing in this class changes it, so a set FDICT bit is only recorded in
     * presetDictionaryFlag and does not throw.
     */
    private boolean ignorePresetDictionaryFlag = true;

    /**
     *   Initializes a new instance of the <see cref="ZlibDecoder"/> class.
     */
    public ZlibDecoder(IBufferReader bufferReader, boolean expectRfc1950Header) {
        this.bufferReader = bufferReader;
        this.expectRfc1950Header = expectRfc1950Header;
    }

    public void startInflate() {
        // do nothing
    }

    /**
     * bufferLength acts as an end index: both paths pass bufferLength - bufferIndex as the room,
     * so index 10 and length 100 leave 90 bytes.
     */
    public ValueResult inflate(byte[] outputBuffer, int bufferIndex, int bufferLength) {
        BufferReaderResult bufferReaderResult = this.bufferReader.readBuffer().Clone();
        // A nonzero Result means the reader failed; its message is passed back with Success false,
        // and nothing is decoded.
        if (bufferReaderResult.Result != 0) {
            ValueResult result = new ValueResult();
            result.Success = false;
            result.ErrorMessage = bufferReaderResult.ErrorMessage;
            return result;
        }

        // Only the first BufferLength bytes of Buffer are wrapped, so any bytes after them are
        // ignored.
        this.streamContainer = new StreamContainer(new MemoryStream(bufferReaderResult.Buffer, 0, bufferReaderResult.BufferLength));
        this.decoder = new DeflateDecoder(this.streamContainer);

        this.decoder.startInflate();

        if (this.expectRfc1950Header) {
            return this.inflateAs1950(outputBuffer, bufferIndex, bufferLength);
        } else {
            return this.inflateAs1951(outputBuffer, bufferIndex, bufferLength);
        }
    }

    private ValueResult inflateAs1950(byte[] buffer, int bufferIndex, int bufferLength) {
        // CM and CINFO
        this.adler32 = 1;
        // The header is read from the same StreamContainer the decoder holds, so this read moves
        // past the two bytes before any compressed data is decoded.
        int count = this.streamContainer.read(this.tmpBuf, 0, 2);
        if (count != 2) {
            throw new com.aspose.ms.System.IO.EndOfStreamException("Can't read the header bytes.");
        }

        // The low nibble of CMF is the method and the high nibble is CINFO, so 0x78 gives CM 8 and
        // CINFO 7.
        int cmf = this.tmpBuf[0] & 0xFF;
        byte cm = (byte) (cmf & 0x0F);
        byte cinfo = (byte) ((cmf & 0xF0) >> 4);

        // FLG
        int flg = this.tmpBuf[1] & 0xFF;
        // FDICT is bit 5 of FLG.
        byte fdict = (byte) ((flg & 0x20) >> 5);
        // CMF*256+FLG must be a multiple of 31; for example 0x78 0x9C gives 30876 = 31*996, which
        // passes.
        int fchelValue = ((cmf << 8) | flg) % 31;
        if (fchelValue != 0) {
            throw new InvalidOperationException("DeflateCompressorException: Check bits for CMF and FLG error");
        }
        this.presetDictionaryFlag = (fdict & 0xFF) > 0;
        if (this.presetDictionaryFlag
                && !this.ignorePresetDictionaryFlag) {
            throw new NotSupportedException("Preset dictionary not supported.");
        }

        ValueResult result = new ValueResult();
        // Only CM 8 is decoded; 15 is rejected as reserved, and any other value throws.
        switch (cm & 0xFF) {
            case 8:
                // A CINFO above 7 would index past the end of windowSizes.
                if ((cinfo & 0xFF) > 7) {
                    throw new InvalidOperationException("DeflateCompressorException: Window size value must be less than or equal to 7.");
                }

                int windowsSize = windowSizes[(cinfo & 0xFF)];

                //from header we can check windowsSize, 2^n+8
                int newBufferIndex = this.decoder.inflate(
                        buffer,
                        bufferIndex,
                        bufferLength - bufferIndex);

                // The checksum covers only the bytes written. For example, bufferIndex 10 and a
                // returned index of 60 hash 50 bytes and set Value to 50.
                if (this.decoder.getSuccess()) {
                    this.adler32 = Adler.adler32(
                            this.adler32,
                            buffer,
                            bufferIndex,
                            newBufferIndex - bufferIndex);
                    result.Value = newBufferIndex - bufferIndex;

                    // The four Adler-32 bytes follow the deflate data, most significant first, so
                    // tmpBuf[0] is matched against bits 24 to 31.
                    count = this.streamContainer.read(this.tmpBuf, 0, 4);
                    if (count != 4) {
                        throw new com.aspose.ms.System.IO.EndOfStreamException("Can't read the Adler-32 checksum bytes.");
                    }

                    boolean crcEquals = (int)(this.adler32 & 0xFF) == (this.tmpBuf[3] & 0xFF) &&
                            (this.adler32 >> 8 & 0xFF) == (this.tmpBuf[2] & 0xFF) &&
                            (this.adler32 >> 16 & 0xFF) == (this.tmpBuf[1] & 0xFF) &&
                            (this.adler32 >> 24 & 0xFF) == (this.tmpBuf[0] & 0xFF);

                    if (!crcEquals) {
                        throw new InvalidOperationException("DeflateCompressorException: Incorrect checksum.");
                    }

                    result.Success = true;
                } else {
                    // On decoder failure no checksum is read, and Value keeps its default.
                    result.Success = false;
                }

                break;
            case 15:
                throw new NotSupportedException("CM (Compression method) = 15 is reserved.");
            default:
                throw new InvalidOperationException("DeflateCompressorException: Unknown compression method.");
        }

        return result;
    }

    /**
     * Raw deflate has no header or checksum, so Value is whatever DeflateDecoder.inflate returns.
     */
    private ValueResult inflateAs1951(byte[] buffer, int bufferIndex, int bufferLength) {
        ValueResult result = new ValueResult();
        result.Value = this.decoder.inflate(
                buffer,
                bufferIndex,
                bufferLength - bufferIndex);

        result.Success = this.decoder.getSuccess();
        return result;
    }
}
