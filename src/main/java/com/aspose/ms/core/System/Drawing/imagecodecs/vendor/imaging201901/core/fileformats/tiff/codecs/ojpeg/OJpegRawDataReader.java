/*
 * Turns the decoder's stored tables and compressed data into one JPEG byte stream for the
 * inherited reader, one chunk per fillInputBuffer call. The constructor builds an OJpegDecoder and
 * runs preDecode before any read. A state counter walks the OJPEGStateOutState order: SOI, up to
 * four quantization, DC and AC tables each, an optional DRI, then SOF and SOS. After that come
 * compressed data and RST markers, and finally EOI. WriteStream keeps stepping until some state
 * produces a non-empty chunk. Marker chunks are built in the decoder's shared out buffer, so the
 * next marker state overwrites the previous one.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.ojpeg;

import com.aspose.ms.System.Buffer;
import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;

/**
 * Supplies bytes through the JpegRawDataReader buffer fields rather than reading dataStream
 * directly.
 */
public class OJpegRawDataReader extends JpegRawDataReader {
    /**
     * Owns the header values, tables and input buffering that every WriteStream step reads from.
     */
    private final OJpegDecoder decoder;
    /**
     * Current output step, starting at 0 (SOI). It mostly increments, but the compressed and RST
     * steps jump to fixed values.
     */
    private int state;

    public OJpegRawDataReader(StreamContainer dataStream, TiffOptions options, int width, int height, int offset, int byteCount, long[][] tablesOffsets) {
        super(dataStream);
        decoder = new OJpegDecoder(dataStream, options, width, height, offset, byteCount, tablesOffsets);
        decoder.preDecode();
    }

    /**
     * Reports end of input only when WriteStream yields zero bytes, which happens when the decoder
     * cannot refill its input buffer.
     */
    @Override
    public boolean fillInputBuffer() {
        // One-element arrays act as out parameters so WriteStream can return both the chunk and
        // its length.
        long bytesCount[] = new long[]{0};
        byte buffer[][] = new byte[][]{null};
        WriteStream(buffer, bytesCount);
        if (bytesCount[0] <= 0) {
            bytesInBuffer = 0;
            return false;
        }

        // The reader's buffer is pointed at the returned array, which may be a decoder-owned
        // array, and reading restarts at its first byte.
        this.buffer = buffer[0];
        bytesInBuffer = (int) (bytesCount[0]);
        positionInBuffer = 0;

        return true;
    }

    /**
     * Loops because table states whose table is null produce nothing. For example, if only
     * quantization table 0 exists, states 2 to 4 each give length 0 and the loop moves on to DC
     * table 0 in the same call. A failed refill in the compressed state leaves early with length
     * 0.
     */
    private void WriteStream(byte[][] memory, long length[]) {
        memory[0] = null;
        length[0] = 0;
        do {
            // No step sets state above 18, the EOI value.
            Debug.assert_(state <= 18);
            switch (state) {
                case OJPEGStateOutState.ososSoi:
                    WriteStreamSoi(memory, length);
                    break;
                case OJPEGStateOutState.ososQTable0:
                    WriteStreamQTable((byte) 0, memory, length);
                    break;
                case OJPEGStateOutState.ososQTable1:
                    WriteStreamQTable((byte) 1, memory, length);
                    break;
                case OJPEGStateOutState.ososQTable2:
                    WriteStreamQTable((byte) 2, memory, length);
                    break;
                case OJPEGStateOutState.ososQTable3:
                    WriteStreamQTable((byte) 3, memory, length);
                    break;
                case OJPEGStateOutState.ososDcTable0:
                    WriteStreamDcTable((byte) 0, memory, length);
                    break;
                case OJPEGStateOutState.ososDcTable1:
                    WriteStreamDcTable((byte) 1, memory, length);
                    break;
                case OJPEGStateOutState.ososDcTable2:
                    WriteStreamDcTable((byte) 2, memory, length);
                    break;
                case OJPEGStateOutState.ososDcTable3:
                    WriteStreamDcTable((byte) 3, memory, length);
                    break;
                case OJPEGStateOutState.ososAcTable0:
                    WriteStreamAcTable((byte) 0, memory, length);
                    break;
                case OJPEGStateOutState.ososAcTable1:
                    WriteStreamAcTable((byte) 1, memory, length);
                    break;
                case OJPEGStateOutState.ososAcTable2:
                    WriteStreamAcTable((byte) 2, memory, length);
                    break;
                case OJPEGStateOutState.ososAcTable3:
                    WriteStreamAcTable((byte) 3, memory, length);
                    break;
                case OJPEGStateOutState.ososDri:
                    WriteStreamDri(memory, length);
                    break;
                case OJPEGStateOutState.ososSof:
                    WriteStreamSof(memory, length);
                    break;
                case OJPEGStateOutState.ososSos:
                    WriteStreamSos(memory, length);
                    break;
                case OJPEGStateOutState.ososCompressed:
                    if (!WriteStreamCompressed(memory, length)) {
                        return;
                    }
                    break;
                case OJPEGStateOutState.ososRst:
                    WriteStreamRst(memory, length);
                    break;
                // EOI does not advance state, so any later call returns the same two-byte marker
                // again.
                case OJPEGStateOutState.ososEoi:
                    WriteStreamEoi(memory, length);
                    break;
                default:
                    break;
            }

        }
        while (length[0] == 0);
    }

    /**
     * Hands out the stored AC table array itself, or nothing if that slot is null. The state
     * advances either way.
     */
    private void WriteStreamAcTable(byte tableIndex, byte[][] memory, long length[]) {
        memory[0] = null;
        length[0] = 0;
        if (decoder.getActable()[tableIndex & 0xFF] != null) {
            memory[0] = decoder.getActable()[tableIndex & 0xFF];
            length[0] = (decoder.getActable()[tableIndex & 0xFF].length & 0xFFFFFFFFL);
        }

        state++;
    }

    /**
     * Returns false only when the decoder's input buffer is empty and cannot be refilled.
     * Otherwise it passes on every byte still pending and marks them consumed.
     */
    private boolean WriteStreamCompressed(byte[][] memory, long length[]) {
        memory[0] = null;
        length[0] = 0;
        if (decoder.getInBufferTogo() == 0) {
            if (!decoder.readBufferFill()) {
                return false;
            }

            Debug.assert_((decoder.getInBufferTogo() > 0));
        }

        length[0] = (decoder.getInBufferTogo());
        // At offset 0 the decoder's array is passed without copying. Otherwise the pending tail is
        // copied into a new array so the chunk starts at index 0 as fillInputBuffer expects.
        if (decoder.getInBufferCur() == 0) {
            memory[0] = decoder.getInBuffer();
        } else {
            memory[0] = new byte[(int) (length[0])];
            Buffer.blockCopy(decoder.getInBuffer(), decoder.getInBufferCur(), memory[0], 0, (int) (length[0]));
        }

        decoder.setInBufferTogo(0);
        // Once the file portion is used up, source 2 goes to RST (17) if strips or tiles remain
        // and to EOI (18) if not. Source 3 goes straight to EOI. Any other source stays in the
        // compressed state and refills on the next call.
        if (decoder.getInBufferFileTogo() == 0) {
            switch (decoder.getInBufferSource()) {
                case 2:
                    if (decoder.getInBufferNextStrile() < decoder.getInBufferStrileCount()) {
                        state = 17;
                    } else {
                        state = 18;
                    }
                    break;
                case 3:
                    state = 18;
                    break;
                default:
                    break;
            }
        }

        return true;
    }

    /**
     * Works like the AC table step, using the decoder's DC table slots.
     */
    private void WriteStreamDcTable(byte tableIndex, byte[][] memory, long length[]) {
        memory[0] = null;
        length[0] = 0;
        if (decoder.getDctable()[tableIndex & 0xFF] != null) {
            memory[0] = decoder.getDctable()[tableIndex & 0xFF];
            length[0] = (decoder.getDctable()[tableIndex & 0xFF].length & 0xFFFFFFFFL);
        }

        state++;
    }

    /**
     * Emits nothing when the restart interval is 0. Otherwise it writes a six-byte segment with
     * the interval big-endian in the last two bytes. For example, 300 gives bytes 1 and 44.
     */
    private void WriteStreamDri(byte[][] memory, long length[]) {
        Debug.assert_((2049 >= 6));
        memory[0] = null;
        length[0] = 0;
        if (decoder.getRestartInterval() != 0) {
            decoder.getOutBuffer()[0] = (byte) 255;
            decoder.getOutBuffer()[1] = (byte) 221;
            decoder.getOutBuffer()[2] = 0;
            decoder.getOutBuffer()[3] = 4;
            decoder.getOutBuffer()[4] = (byte) (decoder.getRestartInterval() >> 8);
            decoder.getOutBuffer()[5] = (byte) (decoder.getRestartInterval() & 0xFF);
            length[0] = 6;
            memory[0] = decoder.getOutBuffer();
        }

        state++;
    }

    private void WriteStreamEoi(byte[][] memory, long length[]) {
        Debug.assert_((2049 >= 2));
        decoder.getOutBuffer()[0] = (byte) 255;
        decoder.getOutBuffer()[1] = (byte) 217;
        length[0] = 2;
        memory[0] = decoder.getOutBuffer();
    }

    /**
     * Works like the AC table step, using the quantization table slots.
     */
    private void WriteStreamQTable(byte tableIndex, byte[][] memory, long[] length) {
        memory[0] = null;
        length[0] = 0;
        if (decoder.getQtable()[tableIndex & 0xFF] != null) {
            memory[0] = decoder.getQtable()[tableIndex & 0xFF];
            length[0] = (decoder.getQtable()[tableIndex & 0xFF].length & 0xFFFFFFFFL);
        }

        state++;
    }

    /**
     * Marker numbers cycle through 208 to 215 by restart index. For example, index 7 writes 215,
     * then increments to 8 and wraps to 0. Control returns to the compressed state (16) for the
     * next strip or tile.
     */
    private void WriteStreamRst(byte[][] memory, long length[]) {
        Debug.assert_((2049 >= 2));
        decoder.getOutBuffer()[0] = (byte) 255;
        decoder.getOutBuffer()[1] = (byte) (208 + (decoder.getRestartIndex() & 0xFF));
        decoder.setRestartIndex((byte) (decoder.getRestartIndex() + 1));
        if ((decoder.getRestartIndex() & 0xFF) == 8) {
            decoder.setRestartIndex((byte) 0);
        }

        length[0] = 2;
        memory[0] = decoder.getOutBuffer();
        state = 16;
    }

    /**
     * Builds a frame header for the current plane's samples. The length field is 8 + 3n and the
     * chunk is 10 + 3n bytes, so n = 3 gives a field of 17 and 19 bytes in all.
     */
    private void WriteStreamSof(byte[][] memory, long length[]) {
        Debug.assert_((2048 >= (10 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 3)));
        Debug.assert_((255 >= (8 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 3)));
        decoder.getOutBuffer()[0] = (byte) 255;
        decoder.getOutBuffer()[1] = (decoder.getSofMarkerId());
        decoder.getOutBuffer()[2] = 0;
        decoder.getOutBuffer()[3] = (byte) (8 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 3);
        // Precision is fixed at 8. Height (sofY) is written before width (sofX), each big-endian.
        decoder.getOutBuffer()[4] = 8;
        decoder.getOutBuffer()[5] = (byte) (decoder.getSofY() >> 8);
        decoder.getOutBuffer()[6] = (byte) (decoder.getSofY() & 0xFF);
        decoder.getOutBuffer()[7] = (byte) (decoder.getSofX() >> 8);
        decoder.getOutBuffer()[8] = (byte) (decoder.getSofX() & 0xFF);
        decoder.getOutBuffer()[9] = decoder.getSamplesPerPixelPerPlane();
        byte i = 0;
        // Component triples start at byte 10 and are read from planeSampleOffset onward, so each
        // plane lists only its own samples.
        for (i = 0; (i & 0xFF) < (decoder.getSamplesPerPixelPerPlane() & 0xFF); i++) {
            decoder.getOutBuffer()[10 + (i & 0xFF) * 3] = decoder.getSofC()[(decoder.getPlaneSampleOffset() & 0xFF) + (i & 0xFF)];
            decoder.getOutBuffer()[10 + (i & 0xFF) * 3 + 1] = decoder.getSofHv()[(decoder.getPlaneSampleOffset() & 0xFF) + (i & 0xFF)];
            decoder.getOutBuffer()[10 + (i & 0xFF) * 3 + 2] = decoder.getSofTq()[(decoder.getPlaneSampleOffset() & 0xFF) + (i & 0xFF)];
        }

        length[0] = ((10 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 3) & 0xFFFFFFFFL);
        memory[0] = decoder.getOutBuffer();
        state++;
    }

    private void WriteStreamSoi(byte[][] memory, long length[]) {
        Debug.assert_((2049 >= 2));
        decoder.getOutBuffer()[0] = (byte) 255;
        decoder.getOutBuffer()[1] = (byte) 216;
        length[0] = (2);
        memory[0] = decoder.getOutBuffer();
        state++;
    }

    /**
     * Builds a scan header whose length field is 6 + 2n and whose chunk is 8 + 2n bytes. For
     * example, n = 3 gives 12 and 14.
     */
    private void WriteStreamSos(byte[][] memory, long length[]) {
        Debug.assert_((2048 >= (8 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2)));
        Debug.assert_((255 >= (6 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2)));
        decoder.getOutBuffer()[0] = (byte) 255;
        decoder.getOutBuffer()[1] = (byte) 218;
        decoder.getOutBuffer()[2] = 0;
        decoder.getOutBuffer()[3] = (byte) (6 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2);
        decoder.getOutBuffer()[4] = (decoder.getSamplesPerPixelPerPlane());
        byte i = 0;
        // Each pair starting at byte 5 holds a component selector from getSosCs and its table byte
        // from getSosTda, again offset by planeSampleOffset.
        for (i = 0; (i & 0xFF) < (decoder.getSamplesPerPixelPerPlane() & 0xFF); i++) {
            decoder.getOutBuffer()[5 + (i & 0xFF) * 2] = decoder.getSosCs()[(decoder.getPlaneSampleOffset() & 0xFF) + (i & 0xFF)];
            decoder.getOutBuffer()[5 + (i & 0xFF) * 2 + 1] = decoder.getSosTda()[(decoder.getPlaneSampleOffset() & 0xFF) + (i & 0xFF)];
        }


        // The last three bytes are the JPEG spectral-selection range 0 to 63 and a zero
        // approximation byte.
        decoder.getOutBuffer()[5 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2] = 0;
        decoder.getOutBuffer()[5 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2 + 1] = 63;
        decoder.getOutBuffer()[5 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2 + 2] = 0;
        length[0] = (8 + (decoder.getSamplesPerPixelPerPlane() & 0xFF) * 2) & 0xFFFFFFFFL;
        memory[0] = decoder.getOutBuffer();
        state++;
    }

    /**
     * The values must stay consecutive and in emit order, because most steps just increment state.
     * WriteStreamCompressed and WriteStreamRst also use the literals 16, 17 and 18, which must
     * match ososCompressed, ososRst and ososEoi.
     */
    private static final class OJPEGStateOutState extends com.aspose.ms.System.Enum {
        public static final int ososSoi = 0;
        public static final int ososQTable0 = 1;
        public static final int ososQTable1 = 2;
        public static final int ososQTable2 = 3;
        public static final int ososQTable3 = 4;
        public static final int ososDcTable0 = 5;
        public static final int ososDcTable1 = 6;
        public static final int ososDcTable2 = 7;
        public static final int ososDcTable3 = 8;
        public static final int ososAcTable0 = 9;
        public static final int ososAcTable1 = 10;
        public static final int ososAcTable2 = 11;
        public static final int ososAcTable3 = 12;
        public static final int ososDri = 13;
        public static final int ososSof = 14;
        public static final int ososSos = 15;
        public static final int ososCompressed = 16;
        public static final int ososRst = 17;
        public static final int ososEoi = 18;

        static {
            // Registers each name with its value for the Enum helper. These pairs must match the
            // int constants above.
            register(new SimpleEnum(OJPEGStateOutState.class, Integer.class) {
                {
                    addConstant("ososSoi", 0L);
                    addConstant("ososQTable0", 1L);
                    addConstant("ososQTable1", 2L);
                    addConstant("ososQTable2", 3L);
                    addConstant("ososQTable3", 4L);
                    addConstant("ososDcTable0", 5L);
                    addConstant("ososDcTable1", 6L);
                    addConstant("ososDcTable2", 7L);
                    addConstant("ososDcTable3", 8L);
                    addConstant("ososAcTable0", 9L);
                    addConstant("ososAcTable1", 10L);
                    addConstant("ososAcTable2", 11L);
                    addConstant("ososAcTable3", 12L);
                    addConstant("ososDri", 13L);
                    addConstant("ososSof", 14L);
                    addConstant("ososSos", 15L);
                    addConstant("ososCompressed", 16L);
                    addConstant("ososRst", 17L);
                    addConstant("ososEoi", 18L);

                }
            });
        }
    }
}
