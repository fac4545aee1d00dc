/*
 * Decodes a band of JPEG iMCU rows from startRow to endRow. It walks the marker segments, loads
 * quantization and Huffman tables, sets up frame and scan geometry, and entropy-decodes each scan.
 * Only the coefficient blocks inside the band are kept, plus, for progressive images, the blocks
 * outside it so that later scans can refine them. unpackRowsRange resets the buffers, subscribes
 * dataDecompressedHandler and runs decodeRowsRange, which hands each scan to consumeDataRange;
 * that method picks one of four passes by interleaving and progressiveness. Decoded blocks are
 * shared through content-keyed caches and placed in decompressedData; each completed iMCU row
 * raises DataDecompressed, whose handler runs the inverse DCT and raises DataUnpacked, and end of
 * image raises RowsRangeDecoded. A frame header must be handled by initialize before any scan,
 * because scan setup and decoding use the entropy decoder, sampling maxima and block counts it
 * sets.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.EventHandler;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.RawDataSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.exceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.DRISegment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.DataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.FastCopy;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegBufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegMCU;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.PackHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.PackedDataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct.Idct;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder.HuffmanDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder.JpegEntropyDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder.ProgressiveHuffmanDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.dct.AsposeMsJpegIdct;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.dct.IdctProc;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.integration.jpeg.samplers.AsposeMsUpSampler;
import com.aspose.ms.lang.Event;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the decoder state, entropy decoder, block buffers, caches and the three events through
 * which decoded rows leave; every call works on these shared fields, so overlapping calls on one
 * instance would overwrite each other's buffers.
 */
public class JpegDecodingController
{
    /**
     * Event data for one iMCU row whose coefficient blocks are all stored; lowerRows tells the
     * handler at which absolute block row each component buffer begins.
     */
    static class DataDecompressedEventArgs extends EventArgs
    {
        public DataDecompressedEventArgs(int processedRow, int[] lowerRows, boolean isLastRow, Rectangle processRectangle)
        {
            // A null lowerRows is rejected before anything is stored, since the handler indexes it
            // for every component.
            if (lowerRows == null)
            {
                throw new ArgumentNullException("lowerRows");
            }

            setProcessedRow(processedRow);
            // lowerRows is copied into a new array, so the event keeps the values it was built
            // with even if the caller's array changes later.
            setLowerRows(new int[lowerRows.length]);
            System.arraycopy(lowerRows, 0, getLowerRows(), 0, lowerRows.length);
            setLastRow(isLastRow);
            // The rectangle is rebuilt from its coordinates and kept as a clone; the getter clones
            // again, so receivers cannot alter the stored area.
            setProcessRectangle(new Rectangle(processRectangle.getX(), processRectangle.getY(), processRectangle.getWidth(), processRectangle.getHeight()));
        }

        public int getProcessedRow()
        {
            return processedRow;
        }

        private void setProcessedRow(int value)
        {
            processedRow = value;
        }

        private int processedRow;

        /**
         * Returns the stored array itself, not a copy; each entry is startRow times that
         * component's vertical sampling factor.
         */
        public int[] getLowerRows()
        {
            return lowerRows;
        }

        private void setLowerRows(int[] value)
        {
            lowerRows = value;
        }

        private int[] lowerRows;

        public boolean isLastRow()
        {
            return isLastRow;
        }

        private void setLastRow(boolean value)
        {
            isLastRow = value;
        }

        private boolean isLastRow;

        public Rectangle getProcessRectangle()
        {
            return processRectangle.Clone();
        }

        private void setProcessRectangle(Rectangle value)
        {
            processRectangle = value.Clone();
        }

        private Rectangle processRectangle = new Rectangle();
    }

    /**
     * Carries one decoded band of samples: one byte plane per component slot, the image area it
     * belongs to and the absolute iMCU row index.
     */
    public static class DataUnpackedEventArgs extends EventArgs
    {
        public DataUnpackedEventArgs(byte[][] imageData, Rectangle processRectangle, int processedRow)
        {
            // The plane array is kept by reference, so receivers get the very buffers that
            // dataDecompressedHandler filled.
            setImageData(imageData);
            setProcessRectangle(new Rectangle(processRectangle.getX(), processRectangle.getY(), processRectangle.getWidth(), processRectangle.getHeight()));
            setProcessedRow(processedRow);
        }

        public byte[][] getImageData()
        {
            return imageData;
        }

        private void setImageData(byte[][] value)
        {
            imageData = value;
        }

        private byte[][] imageData;

        public Rectangle getProcessRectangle()
        {
            return processRectangle.Clone();
        }

        private void setProcessRectangle(Rectangle value)
        {
            processRectangle = value.Clone();
        }

        private Rectangle processRectangle = new Rectangle();

        public int getProcessedRow()
        {
            return processedRow;
        }

        private void setProcessedRow(int value)
        {
            processedRow = value;
        }

        private int processedRow;
    }

    /**
     * Raised once, when the end-of-image marker is reached, with the row range that
     * decodeRowsRange was asked to decode.
     */
    public static class RowsRangeDecodedEventArgs extends EventArgs
    {
        public RowsRangeDecodedEventArgs(int startRow, int endRow)
        {
            setStartRow(startRow);
            setEndRow(endRow);
        }

        public int getStartRow()
        {
            return startRow;
        }

        private void setStartRow(int value)
        {
            startRow = value;
        }

        private int startRow;

        public int getEndRow()
        {
            return endRow;
        }

        private void setEndRow(int value)
        {
            endRow = value;
        }

        private int endRow;
    }

    /**
     * Map key that compares coefficient blocks by content, so identical blocks can share one
     * stored array.
     */
    private static class ShortArrayKey
    {
        public ShortArrayKey(short[] srcData)
        {
            // The array is not copied and the hash is computed only here, so the array must not
            // change after the key is built or lookups would miss.
            this.srcData = srcData;
            hashCode = Arrays.hashCode(srcData);
        }

        @Override
        public boolean equals(Object o)
        {
            if (this == o)
            {
                return true;
            }

            if (o == null || getClass() != o.getClass())
            {
                return false;
            }

            ShortArrayKey that = (ShortArrayKey) o;

            // Element-by-element equality matches the content hash taken in the constructor.
            return Arrays.equals(srcData, that.srcData);
        }

        @Override
        public int hashCode()
        {
            return hashCode;
        }

        private short[] srcData;
        private final int hashCode;
    }

    /**
     * Blocks that PackHelper.packData could pack, keyed by their raw coefficients; cleared at the
     * start of each unpackRowsRange call.
     */
    private Map<ShortArrayKey, short[]> cacheBlocks = new HashMap<ShortArrayKey, short[]>();

    /**
     * Blocks that could not be packed, kept in the form PackHelper.packTail returns; updateCache
     * checks both maps before inserting, so a key lands in only one of them.
     */
    private Map<ShortArrayKey, short[]> unpackedCacheBlocks = new HashMap<ShortArrayKey, short[]>();

    private Dictionary<Long, short[]> unusedCacheBlocks = new Dictionary<Long, short[]>();
    private Dictionary<Long, short[]> unusedUnpackedCacheBlocks = new Dictionary<Long, short[]>();

    /**
     * Set when a start-of-scan header has been read and its entropy data still waits;
     * decodeRowsRange consumes it on its next loop turn, before it reads another marker.
     */
    private boolean consumeData = false;

    /**
     * Shared by all instances and built lazily by prepareRangeLimitTable.
     */
    private static JpegRangeLimitTable jpegRangeLimitTable;

    private int colorFormat;
    public int getColorFormat()
    {
        return colorFormat;
    }

    public void setColorFormat(int value)
    {
        colorFormat = value;
    }

    /**
     * Shared decoding context holding the reader, frame, scan and tables; initialize replaces the
     * reference on every frame header.
     */
    private JpegDecoderState decoderState;

    public JpegDecoderState getDecoderState()
    {
        return decoderState;
    }

    public void setDecoderState(JpegDecoderState value)
    {
        decoderState = value;
    }

    /**
     * Created by initialize to match the frame type; perScanSetup and all consume passes use it.
     */
    private JpegEntropyDecoder entropyDecoder;

    public JpegEntropyDecoder getEntropyDecoder()
    {
        return entropyDecoder;
    }

    public void setEntropyDecoder(JpegEntropyDecoder value)
    {
        entropyDecoder = value;
    }

    private long initialDataPosition;

    public long getInitialDataPosition()
    {
        return initialDataPosition;
    }

    public void setInitialDataPosition(long value)
    {
        initialDataPosition = value;
    }

    private RawDataSettings rawDataSettings;

    public RawDataSettings getRawDataSettings()
    {
        return rawDataSettings;
    }

    public void setRawDataSettings(RawDataSettings value)
    {
        rawDataSettings = value;
    }

    private AsposeMsUpSampler upSampler;

    public AsposeMsUpSampler getUpsampler()
    {
        return upSampler;
    }

    public void setUpsampler(AsposeMsUpSampler value)
    {
        upSampler = value;
    }

    /**
     * Coefficient blocks of the requested rows, indexed [frame component index][block row minus
     * startRow*V][block column]; arrays are allocated on first use and reset to null by
     * unpackRowsRange.
     */
    private PackedDataBlock[][][] decompressedData;

    /**
     * Progressive-only store for blocks outside the requested rows; rows above the range come
     * first, then rows below it.
     */
    private PackedDataBlock[][][] unusedDecompressedData;

    private Idct idct;

    /**
     * Returns the shared range-limit table, building it on the first call.
     */
    public static JpegRangeLimitTable prepareRangeLimitTable()
    {
        return jpegRangeLimitTable != null ? jpegRangeLimitTable : (jpegRangeLimitTable = initJpegRangeLimitTable());
    }

    /**
    *
    * 
    @param jpegStream  The JPEG stream.
    * @return  EntropyTable[].
     */
    public static EntropyTable[] readEntropyTables(JpegStream jpegStream)
    {
        // Scans a whole stream for Huffman-table segments only, stopping at end of image or when
        // no byte remains, and returns the tables in reading order.
        JpegRawDataReader reader = new JpegRawDataReader(jpegStream);
        List<EntropyTable> result = new List<EntropyTable>();
        while (reader.makeByteAvailable())
        {
            int value = 0;
            int[] valueHolder = new int[]{value};
            // The value arrives through a one-element holder; casting it to byte keeps only its
            // low eight bits, which are compared with the marker codes below.
            reader.getTwoBytes(valueHolder);
            value = valueHolder[0];

            byte marker = (byte)value;
            // End of image stops the search even if more bytes follow.
            if (marker == (byte) (0xD9))
            {
                break;
            }

            switch (marker)
            {
                // Start of image has no length field, so nothing is skipped for it.
                case (byte) (0xD8):
                    break;
                case (byte) (0xC4):
                    result.addRange(Array.toGenericList(EntropyTable.read(reader)));
                    break;
                // Other segments are skipped by their length field, which counts its own two
                // bytes: a length of 16 skips the next 14 bytes.
                default:
                    int dataLen = 0;
                    int[] dataLenHolder = new int[]{dataLen};
                    reader.getTwoBytes(dataLenHolder);
                    dataLen = dataLenHolder[0];
                    reader.skipInputData(dataLen - 2);
                    break;

            }
        }

        // A stream with no Huffman segment yields an empty array, not null.
        return result.toArray(new EntropyTable[0]);
    }

    /**
    *
    * 
    @param jpegStream  The JPEG stream.
    * @return  QTable[].
     */
    public static QTable[] readQuantTables(JpegStream jpegStream)
    {
        // Same walk as readEntropyTables, but it collects quantization tables and skips every
        // other segment, Huffman tables included.
        JpegRawDataReader reader = new JpegRawDataReader(jpegStream);
        List<QTable> result = new List<QTable>();
        while (reader.makeByteAvailable())
        {
            int value = 0;
            int[] valueHolder = new int[]{value};
            reader.getTwoBytes(valueHolder);
            value = valueHolder[0];

            byte marker = (byte)value;
            if (marker == (byte) (0xD9))
            {
                break;
            }

            switch (marker)
            {
                case (byte) (0xD8):
                    break;
                case (byte) (0xDB):
                    result.addRange(Array.toGenericList(QTable.read(reader)));
                    break;
                default:
                    int dataLen = 0;
                    int[] dataLenHolder = new int[]{dataLen};
                    reader.getTwoBytes(dataLenHolder);
                    dataLen = dataLenHolder[0];
                    reader.skipInputData(dataLen - 2);
                    break;

            }
        }

        return result.toArray(new QTable[0]);
    }

    /**
     * Reads markers from the decoder state's raw reader until end of image and applies table,
     * frame and scan segments as they come. With handleConsumeData set, each scan's entropy data
     * is decoded on the loop turn right after its header; without it, scan headers are set up but
     * their data is not consumed here.
     */
    public void decodeRowsRange(JpegRawDataReader stream, Rectangle areaToProcess, int startRow, int endRow, int lastRow, boolean handleConsumeData)
    {
        // Reset so that a flag left by an earlier call cannot start consuming before a scan header
        // of this call has been read.
        consumeData = false;
        // Tables from load options are installed first, by table index, so tables found later in
        // the stream replace those with the same index.
        if (getDecoderState().getJpegLoadOptions() != null)
        {
            if (getDecoderState().getJpegLoadOptions().getEntropyTables() != null)
            {
                for (EntropyTable table : getDecoderState().getJpegLoadOptions().getEntropyTables())
                {
                    // & 0xFF reads the index byte as unsigned, so values above 127 do not turn
                    // into negative keys.
                    getDecoderState().getEntropyTables().set_Item(table.Ti & 0xFF, table);
                }
            }

            if (getDecoderState().getJpegLoadOptions().getQuantTables() != null)
            {
                for (QTable table : getDecoderState().getJpegLoadOptions().getQuantTables())
                {
                    getDecoderState().getQTables().set_Item(table.Qi & 0xFF, table);
                }
            }
        }

        boolean reachedEoi = false;
        while (!reachedEoi)
        {
            // Consuming comes before the next marker read because the entropy-coded data follows
            // the scan header directly in the stream.
            if (handleConsumeData && consumeData)
            {
                consumeDataRange(startRow, endRow, lastRow, areaToProcess.Clone());
                consumeData = false;

                continue;
            }

            byte marker = getDecoderState().getRawDataReader().consumeMarker();
            switch (marker)
            {
                // Start of scan: the header is read against the current frame, so a frame header
                // must already have been handled by initialize.
                case (byte) (0xDA):
                    getDecoderState().setJpegScan(JpegScan.read(getDecoderState().getRawDataReader(), getDecoderState().getJpegFrame()));

                    // A scan covering fewer components than the frame, or any progressive frame,
                    // means the image is spread over several scans.
                    getDecoderState().setMultipleScans((getDecoderState().getJpegScan().Components.length < getDecoderState().getJpegFrame().getComponentInfos().length) || getDecoderState().isProgressive());

                    perScanSetup();


                    // Decoding of this scan's data is deferred to the top of the loop.
                    consumeData = true;


                    break;
                // Quantization tables can also appear between scans; each replaces the slot named
                // by its Qi.
                case (byte) (0xDB):
                {
                    QTable[] quantTables = QTable.read(getDecoderState().getRawDataReader());
                    for (QTable table : quantTables)
                    {
                        getDecoderState().getQTables().set_Item(table.Qi & 0xFF, table);
                    }
                }

                    break;
                // Huffman tables are stored in the same way by their Ti slot, overwriting earlier
                // ones.
                case (byte) (0xC4):
                {
                    EntropyTable[] tables = EntropyTable.read(getDecoderState().getRawDataReader());
                    for (EntropyTable table : tables)
                    {
                        getDecoderState().getEntropyTables().set_Item(table.Ti & 0xFF, table);
                    }
                }

                    break;
                case (byte) (0xD8):
                    break;
                // End of image ends the loop and reports the requested row range.
                case (byte) (0xD9):
                    reachedEoi = true;

                    // generate final event
                    RowsRangeDecodedEventArgs args = new RowsRangeDecodedEventArgs(startRow, endRow);
                    onRowsRangeDecoded(args);

                    break;
                // Restart-interval segment: only its restart count is kept in the decoder state.
                case (byte) (0xDD):
                    DRISegment dri = DRISegment.read(getDecoderState().getRawDataReader());
                    getDecoderState().setRestartsNumber(dri.getNumberOfRestarts());
                    break;
                // Baseline and extended sequential frame headers are both read as baseline and
                // clear the progressive flag; initialize then rebuilds the entropy decoder and
                // block geometry for this frame.
                case (byte) (0xC0):
                case (byte) (0xC1):

                    getDecoderState().setJpegFrame(JpegFrame.read(getDecoderState().getRawDataReader(), (byte) (0xC0)));
                    getDecoderState().setProgressive(false);
                    initialize(getDecoderState());
                    break;
                // Progressive frame header: same set-up with the progressive flag set, so
                // initialize picks the progressive Huffman decoder.
                case (byte) (0xC2):

                    getDecoderState().setJpegFrame(JpegFrame.read(getDecoderState().getRawDataReader(), (byte) (0xC2)));
                    getDecoderState().setProgressive(true);
                    initialize(getDecoderState());
                    break;
                // Segments with this marker end decoding of the range with NotSupportedException.
                case (byte) (0xDC):
                    throw new NotSupportedException("This feature is not supported yet.");
                default:
                    // For marker value 0x01 a length is read only if another byte is available; an
                    // exhausted stream ends the loop like end of image, but without raising
                    // RowsRangeDecoded.
                    if (marker == 0x01)
                    {
                        if (getDecoderState().getRawDataReader().makeByteAvailable())
                        {
                            int dataLen = 0;
                            int[] dataLenHolder = new int[]{dataLen};
                            getDecoderState().getRawDataReader().getTwoBytes(dataLenHolder);
                            dataLen = dataLenHolder[0];
                            getDecoderState().getRawDataReader().skipInputData(dataLen - 2);
                        }
                        else
                        {
                            reachedEoi = true;
                        }
                    }
                    else
                    {
                        // Any other segment is skipped by its length field minus its two length
                        // bytes.
                        int dataLen = 0;
                        int[] dataLenHolder = new int[]{dataLen};
                        getDecoderState().getRawDataReader().getTwoBytes(dataLenHolder);
                        dataLen = dataLenHolder[0];
                        getDecoderState().getRawDataReader().skipInputData(dataLen - 2);
                    }

                    break;

            }
        }
    }

    /**
     * Prepares decoding for a newly read frame header; it must run before perScanSetup, which
     * initializes the entropy decoder created here and uses the Hmax, Vmax and block counts
     * computed here.
     */
    public void initialize(JpegDecoderState state)
    {
        setDecoderState(state);

        // The decoder kind follows the frame type: progressive frames are refined over several
        // scans, sequential frames decode each block once.
        if (getDecoderState().getJpegFrame().isProgressive())
        {
            setEntropyDecoder(new ProgressiveHuffmanDecoder(getDecoderState()));
        }
        else
        {
            setEntropyDecoder(new HuffmanDecoder(getDecoderState()));
        }

        // All sampling factors are checked before any block geometry is computed.
        for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos())
        {
            int h = componentInfo.getH() & 0xFF;
            int v = componentInfo.getV() & 0xFF;
            // Factors must lie in 1 to 4; the row arithmetic later divides by V and takes
            // remainders by H, so a zero factor must never get through.
            if (h < 1 || h > 4 || v < 1 || v > 4)
            {
                throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg component sampling factors. Cannot load image."));
            }
        }

        // Hmax and Vmax are the largest factors across components; they fix the interleaved MCU at
        // 8*Hmax by 8*Vmax pixels.
        for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos())
        {
            getDecoderState().getJpegFrame().setHmax(msMath.max(componentInfo.getH() & 0xFF, getDecoderState().getJpegFrame().getHmax()));
            getDecoderState().getJpegFrame().setVmax(msMath.max(componentInfo.getV() & 0xFF, getDecoderState().getJpegFrame().getVmax()));
        }

        for (JpegComponentInfo componentInfo : decoderState.getJpegFrame().getComponentInfos())
        {
            // Block counts round up: in a 100-pixel-wide frame with Hmax 2, a component with H 2
            // gets ceil(200/16) = 13 block columns and one with H 1 gets ceil(100/16) = 7.
            componentInfo.WidthInBlocks = JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getX() & 0xFFFF) * (componentInfo.getH() & 0xFF), getDecoderState().getJpegFrame().getHmax() * 8);
            componentInfo.setHeightInBlocks(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getY() & 0xFFFF) * (componentInfo.getV() & 0xFF), getDecoderState().getJpegFrame().getVmax() * 8));

            // LastColWidth is the number of block columns in the component's final MCU column: 13
            // blocks with H 2 leave 1, and an exact multiple counts as a full H.
            int tmp = componentInfo.WidthInBlocks % (componentInfo.getH() & 0xFF);
            if (tmp == 0)
            {
                tmp = (componentInfo.getH() & 0xFF);
            }

            componentInfo.setLastColWidth(tmp);

            // LastRowHeight counts the block rows in the bottom MCU row in the same way; the
            // single-component passes use it as the expected height of lastRow.
            tmp = componentInfo.getHeightInBlocks() % (componentInfo.getV() & 0xFF);
            if (tmp == 0)
            {
                tmp = (componentInfo.getV() & 0xFF);
            }

            componentInfo.setLastRowHeight(tmp);
        }

        // Output size and DCT scale are set before the upsampler is built from the frame.
        jpegCoreOutputDimensions();
        jpegCalcOutputDimensions();

        getDecoderState().setRangeLimitTable(prepareRangeLimitTable());

        // The outer arrays have one slot per possible component; the arrays inside are allocated
        // lazily by the consume passes.
        decompressedData = new PackedDataBlock[JpegConstants.MaxComponents][][];
        unusedDecompressedData = new PackedDataBlock[JpegConstants.MaxComponents][][];

        // Built last, from the component geometry and sampling maxima computed above.
        setUpsampler(new AsposeMsUpSampler(state.getJpegFrame(), getDecoderState().getJpegFrame().getComponentInfos(), getDecoderState().getJpegFrame().getHmax(), decoderState.getJpegFrame().getVmax()));
    }

    /**
     * Builds the MCU layout of the scan just read and then prepares the entropy decoder for it; it
     * must follow initialize and precede consuming the scan's data.
     */
    public void perScanSetup()
    {
        // A single-component scan is not interleaved: each MCU is exactly one block, and an MCU
        // row spans the component's own block width, not the frame MCU grid.
        if (getDecoderState().getJpegScan().Components.length == 1)
        {
            int cId = getDecoderState().getJpegScan().Components[0];
            int ci = getComponentIndex(cId);
            JpegComponentInfo component = getDecoderState().getJpegFrame().getComponentInfos()[ci];

            // With one component, the MCU is one block in each direction whatever its sampling
            // factors.
            component.setMCUWidth(1);
            component.setMCUHeight(1);
            component.setMCUBlocks(1);
            // For example, a component 7 blocks wide gives 7 MCUs per row.
            decoderState.setMcusPerRow(component.WidthInBlocks);

            getDecoderState().getJpegScan().setMCUMembership(new int[]{ci});
            getDecoderState().getJpegScan().setBlocksInMcu(1);
        }
        else
        {
            // Interleaved scans use the frame MCU grid: a 100-pixel-wide frame with Hmax 2 has
            // ceil(100/16) = 7 MCUs per row.
            decoderState.setMcusPerRow(JpegUtils.divRoundUp((decoderState.getJpegFrame().getX() & 0xFFFF), decoderState.getJpegFrame().getHmax() * 8));
            // The count restarts at zero and is rebuilt below as the running write index into
            // MCUMembership.
            decoderState.getJpegScan().setBlocksInMcu(0);

            for (int i = 0; i < getDecoderState().getJpegScan().Components.length; i++)
            {
                int cid = getDecoderState().getJpegScan().Components[i];
                int ci = getComponentIndex(cid);

                JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
                // Each component adds an H by V group of blocks to every MCU: one component at 2x2
                // and two at 1x1 give membership [0,0,0,0,1,2] and 6 blocks per MCU.
                componentInfo.setMCUBlocks((componentInfo.getH() & 0xFF) * (componentInfo.getV() & 0xFF));
                componentInfo.setMCUWidth((componentInfo.getH() & 0xFF));
                componentInfo.setMCUHeight((componentInfo.getV() & 0xFF));
                int mcublks = componentInfo.getMCUBlocks();

                while (mcublks-- > 0)
                {
                    int tmp0 = getDecoderState().getJpegScan().getBlocksInMcu();
                    // The membership array's length caps the blocks per MCU; going past it means
                    // the sampling factors are corrupt, so an ImageLoadException is thrown before
                    // the array would overflow.
                    if (tmp0 >= getDecoderState().getJpegScan().getMCUMembership().length)
                    {
                        throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg scan: too many blocks in MCU. Cannot load image."));
                    }

                    getDecoderState().getJpegScan().setBlocksInMcu(tmp0 + 1);
                    getDecoderState().getJpegScan().getMCUMembership()[tmp0] = ci;
                }
            }
        }

        // The entropy decoder is set up for the scan only after the whole layout above is in
        // place.
        getEntropyDecoder().initializeScan();
    }

    /**
     * Computes how many iMCU rows the image has and how many MCU rows make one iMCU row in the
     * current scan; it runs at the start of every consume pass.
     */
    public void startPass()
    {
        // A 100-pixel-tall frame with Vmax 2 has ceil(100/16) = 7 iMCU rows.
        getDecoderState().setTotaliMCURows(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getY() & 0xFFFF), getDecoderState().getJpegFrame().getVmax() * 8));

        // One interleaved MCU row covers a whole iMCU row; a single-component scan needs V MCU
        // rows of one block each to cover the same height.
        if (decoderState.getJpegScan().Components.length > 1)
        {
            decoderState.setMCURowsPeriMCURow(1);
        }
        else
        {
            // The only membership entry names the scanned component.
            int ci = decoderState.getJpegScan().getMCUMembership()[0];
            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            decoderState.setMCURowsPeriMCURow((component.getV() & 0xFF));
        }
    }

    /**
     * Entry point for decoding rows startRow to endRow of the area: it resets caches and buffers,
     * listens for completed rows while decodeRowsRange runs and hands results to DataUnpacked
     * subscribers.
     */
    public void unpackRowsRange(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
    {
        // Caches live for one call, so blocks are shared only among those decoded in this call.
        cacheBlocks.clear();
        unpackedCacheBlocks.clear();

        // Nulling every slot forces the consume passes to allocate buffers sized for this call's
        // row count.
        for (int ci = 0; ci < JpegConstants.MaxComponents; ci++)
        {
            decompressedData[ci] = (PackedDataBlock[][])null;
            unusedDecompressedData[ci] = (PackedDataBlock[][])null;
        }

        getDecoderState().getRawDataReader().attachFile();

        EventHandler<DataDecompressedEventArgs> handler = new EventHandler<DataDecompressedEventArgs>()
        {
            public void invoke(Object sender, DataDecompressedEventArgs e)
            {
                dataDecompressedHandler(sender, e);
            }
        };

        // The handler is attached for this call only and removed in finally, so repeated calls or
        // a thrown exception leave no extra subscription behind.
        DataDecompressed.add(handler);
        try
        {
            decodeRowsRange(getDecoderState().getRawDataReader(), areaToProcess.Clone(), startRow, endRow, lastRow, true);
        }
        finally
        {
            DataDecompressed.remove(handler);
        }
    }

    /**
     * Maps a scan component id to its position in the frame by linear search; with duplicate ids
     * the first match wins.
     */
    private int getComponentIndex(int cId)
    {
        int ci = 0;
        boolean found = false;
        for (int i = 0; i < getDecoderState().getJpegFrame().getComponentInfos().length; i++)
        {
            if ((getDecoderState().getJpegFrame().getComponentInfos()[i].getId() & 0xFF) == cId)
            {
                ci = i;
                found = true;
                break;
            }
        }

        // A scan naming an id that is absent from the frame is treated as a corrupt image.
        if (!found)
        {
            throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }

        return ci;
    }

    /**
    * Initializes the RangeLimitTable.
     */
    private static JpegRangeLimitTable initJpegRangeLimitTable()
    {
        // Builds a lookup table read at sample value plus SampleRangeLimitOffset (256), so values
        // from -256 upward are valid indices.
        JpegRangeLimitTable result = new JpegRangeLimitTable();
        // The array holds 1408 bytes and starts zero-filled, so indices 0 to 255 map inputs -256
        // to -1 to 0.
        byte[] table = new byte[(5 * 256) + 128];
        int tableOffset = 256; // allow negative subscripts of simple table
        result.setSampleRangeLimitOffset(tableOffset);

        // Indices 256 to 511 hold the identity: a value of 200 reads back 200.
        for (int i = 0; i <= 255; i++)
        {
            table[tableOffset + i] = (byte)i;
        }

        // With tableOffset at 384, i from 128 to 511 writes indices 512 to 895, so values 256 to
        // 639 read 0xFF; for example 300 reads index 556.
        tableOffset += 128;
        for (int i = 128; i < (256 * 2); i++)
        {
            table[tableOffset + i] = (byte)0xFF;
        }

        // Indices 896 to 1279 are cleared, mapping values 640 to 1023 to 0; the last 128 entries,
        // 1280 to 1407, stay zero from allocation.
        Array.clear(table, tableOffset + (256 * 2), (256 * 3) / 2);
        result.setTable(table);

        return result;
    }

    /**
     * Returns the stored form of a block's coefficients, one array shared by all blocks with equal
     * content; packed[0] tells whether the result is in packData form (true) or packTail form
     * (false).
     */
    private short[] updateCache(DataBlock dataBlock, boolean[] packed)
    {
        // Defaults to packed; only the two unpacked paths below clear it.
        packed[0] = true;
        // The key wraps the block's own array; callers build a fresh DataBlock for each call and
        // do not touch it afterwards, so the cached hash stays valid.
        ShortArrayKey hash = new ShortArrayKey(dataBlock.getData());
        if (!cacheBlocks.containsKey(hash) && !unpackedCacheBlocks.containsKey(hash))
        {
            short[] data = (short[])null;
            short[][] dataHolder = new short[][]{data};
            // packData reports success through its return value and delivers the packed array
            // through the one-element holder.
            boolean isUnpacked = !PackHelper.packData(dataBlock.getData(), dataHolder);
            data = dataHolder[0];
            if (isUnpacked)
            {
                // When packing fails, the coefficients are first copied into a BlockSize2-length
                // array, and packTail builds the stored form from that copy.
                data = new short[JpegConstants.BlockSize2];
                System.arraycopy(dataBlock.getData(), 0, data, 0, dataBlock.getData().length);

                short[] noTailData = PackHelper.packTail(data);
                unpackedCacheBlocks.put(hash, noTailData);
                packed[0] = false;
                return noTailData;
            }
            else
            {
                cacheBlocks.put(hash, data);
            }

            return data;
        }
        else
        {
            // A hit returns the stored array itself; since every equal block holds the same
            // reference, nothing may write into it.
            if (cacheBlocks.containsKey(hash))
            {
                return cacheBlocks.get(hash);
            }
            else
            {
                // The key is in one of the two maps here, so a miss in cacheBlocks means the
                // packTail form.
                short[] elem = unpackedCacheBlocks.get(hash);
                packed[0] = false;
                return elem;
            }
        }
    }

    /**
     * Decodes the entropy data of the scan just set up; throws if no scan header is pending.
     */
    private void consumeDataRange(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
    {
        if (!consumeData)
        {
            throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Cannot consume data. No data to consume."));
        }

        // startPass must come first, since every pass loops over its iMCU row count and
        // MCU-rows-per-iMCU-row value.
        startPass();
        // Four passes by layout: a single-component or an interleaved scan, each either sequential
        // or progressive.
        if (decoderState.getJpegScan().Components.length == 1)
        {
            if (getDecoderState().getJpegFrame().isProgressive())
            {
                consumeDataRangeNonInterleavedProgressive(startRow, endRow, lastRow, areaToProcess.Clone());
            }
            else
            {
                consumeDataRangeNonInterleaved(startRow, endRow, lastRow, areaToProcess.Clone());
            }
        }
        else if (getDecoderState().getJpegFrame().isProgressive())
        {
            consumeDataRangeInterleavedProgressive(startRow, endRow, lastRow, areaToProcess.Clone());
        }
        else
        {
            consumeDataRangeInterleaved(startRow, endRow, lastRow, areaToProcess.Clone());
        }
    }

    /**
     * Decodes every MCU of a sequential interleaved scan in stream order, keeps only blocks whose
     * block row lies in the requested range, and raises DataDecompressed as each iMCU row of the
     * range fills up.
     */
    private void consumeDataRangeInterleaved(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
    {
        int[] cis = new int[getDecoderState().getJpegScan().Components.length];
        int[] lowerRows = new int[getDecoderState().getJpegScan().Components.length];
        int[] upperRows = new int[getDecoderState().getJpegScan().Components.length];
        // Rows here are iMCU rows and both ends are inclusive: startRow 2 to endRow 3 gives
        // rowsCount 2.
        int rowsCount = (endRow - startRow) + 1;
        long totalBlocksToProcess = 0;

        // One counter per requested iMCU row, indexed from startRow.
        long[] totalProcessedBlocks = new long[rowsCount];

        for (int i = 0; i < getDecoderState().getJpegScan().Components.length; i++)
        {
            int ci = getComponentIndex(getDecoderState().getJpegScan().Components[i]);
            cis[i] = ci;

            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            // Each buffer holds V block rows per requested iMCU row and H block columns per MCU: V
            // 2 and rowsCount 2 give 4 block rows.
            if (decompressedData[ci] == null)
            {
                decompressedData[ci] = JpegBufferHelper.allocPackedBlocks(((component.getV() & 0xFF) * rowsCount), (component.getH() & 0xFF) * decoderState.getMcusPerRow());
            }

            // Blocks needed to complete one iMCU row across all scanned components: 7 MCUs per row
            // with a 2x2 and two 1x1 components give 28 + 7 + 7 = 42.
            totalBlocksToProcess += (component.getV() & 0xFF) * (component.getH() & 0xFF) * decoderState.getMcusPerRow();
            int blockRows = component.getV() & 0xFF;
            // Absolute block-row bounds of the range for this component: startRow 2 to endRow 3
            // with V 2 give rows 4 to 7.
            lowerRows[i] = startRow * (component.getV() & 0xFF);
            upperRows[i] = (endRow * (component.getV() & 0xFF)) + blockRows - 1;
        }

        // Every MCU is decoded, including those outside the range, because entropy-coded data can
        // only be read in order.
        for (int imcuRow = 0; imcuRow < decoderState.getTotaliMCURows(); imcuRow++)
        {
            for (int mcuCol = 0; mcuCol < decoderState.getMcusPerRow(); mcuCol++)
            {
                // Blocks are created component by component, V rows of H columns each, which is
                // the order perScanSetup used for MCUMembership, so blkn lines up with it.
                JpegMCU mcu = new JpegMCU(decoderState.getJpegScan().getBlocksInMcu());
                int blkn = 0;
                for (int ci = 0; ci < cis.length; ci++)
                {
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cis[ci]];
                    for (int i = 0; i < component.getMCUHeight(); i++)
                    {
                        for (int j = 0; j < component.getMCUWidth(); j++)
                        {
                            DataBlock dataBlock = new DataBlock();

                            mcu.getBlocks()[blkn] = dataBlock;
                            blkn++;
                        }
                    }
                }

                // When decodeMCU returns false the pass stops at once, and rows not yet complete
                // raise no event.
                if (!entropyDecoder.decodeMCU(mcu))
                {
                    return;
                }

                blkn = 0;
                for (int cI = 0; cI < cis.length; cI++)
                {
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cis[cI]];
                    for (int i = 0; i < component.getMCUHeight(); i++)
                    {
                        for (int j = 0; j < component.getMCUWidth(); j++)
                        {
                            // Absolute block row: with MCURowsPeriMCURow at 1 it is imcuRow times
                            // V plus the row inside the MCU, so imcuRow 3, V 2 and i 1 give 7.
                            int calculatedRow = (imcuRow * decoderState.getMCURowsPeriMCURow() * component.getMCUHeight()) + i;
                            // Block column: MCU column times H plus the column inside the MCU.
                            int calculatedColumn = j + (mcuCol * component.getMCUWidth());

                            int lowerRow = lowerRows[cI];
                            // Blocks outside the range are decoded but discarded; blkn still
                            // advances so it stays in step with the MCU.
                            if (calculatedRow < lowerRow || calculatedRow > upperRows[cI])
                            {
                                blkn++;
                                continue;
                            }

                            DataBlock dataBlock = new DataBlock();

                            // copy value type array
                            System.arraycopy(mcu.getBlocks()[blkn].getData(), 0, dataBlock.getData(), 0, dataBlock.getData().length);

                            boolean packed = false;
                            PackedDataBlock packedDataBlock = new PackedDataBlock();
                            boolean[] packedHolder = new boolean[]{packed};
                            // The cached form is stored instead of the raw coefficients, so equal
                            // blocks cost one array.
                            packedDataBlock.setData(updateCache(dataBlock, packedHolder));
                            packed = packedHolder[0];
                            packedDataBlock.setPacked(packed);

                            // The row is offset by lowerRow to match the buffer, which starts at
                            // the range's first block row.
                            decompressedData[cis[cI]][calculatedRow - lowerRow][calculatedColumn] = packedDataBlock;

                            // Dividing by V turns the block row into an iMCU row within the range:
                            // block row 7 with lower row 4 and V 2 gives index 1.
                            int rowIndex = (calculatedRow - lowerRow) / (component.getV() & 0xFF);
                            totalProcessedBlocks[rowIndex] += 1;

                            // A row is complete once its blocks from every scanned component are
                            // stored, which here happens on the last MCU of that row.
                            if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess)
                            {
                                // processedRow is the absolute iMCU row index, so block row 7 with
                                // V 2 gives 3.
                                int processedRow = calculatedRow / (component.getV() & 0xFF);

                                // One iMCU row spans 8*Vmax pixel lines; startingRow is the iMCU
                                // row that holds the area's top edge.
                                int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                                int startingRow = areaToProcess.getY() / rowBlockHeight;

                                // The first row starts at the area's own Y and the others at their
                                // iMCU boundary, with height clipped at the area's top and, on
                                // lastRow, at its bottom. With Vmax 2, Y 20 and bottom 60: row 1
                                // gives y 20 and height 12, row 2 gives y 32 and height 16, row 3
                                // gives y 48 and height 12.
                                int yPos = processedRow == startingRow ? areaToProcess.getY() : (processedRow * rowBlockHeight);
                                int height = rowBlockHeight;
                                if (processedRow == lastRow)
                                {
                                    // last row to process
                                    if (processedRow == startingRow)
                                    {
                                        height = areaToProcess.getBottom() - areaToProcess.getY();
                                    }
                                    else
                                    {
                                        height = areaToProcess.getBottom() - (processedRow * rowBlockHeight);
                                    }
                                }
                                else
                                {
                                    if (processedRow == startingRow)
                                    {
                                        height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
                                    }
                                }

                                Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                                // lowerRows goes with the event so the handler can map absolute
                                // block rows back into the range buffers.
                                DataDecompressedEventArgs args = new DataDecompressedEventArgs(processedRow, lowerRows, processedRow == lastRow, processedRectangle.Clone());
                                onDataDecompressed(args);
                            }

                            blkn++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Progressive interleaved pass: before each MCU is decoded, its blocks are refilled with the
     * coefficients kept from earlier scans. Afterwards every block is stored again, in
     * decompressedData inside the range and in unusedDecompressedData outside it.
     */
    private void consumeDataRangeInterleavedProgressive(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
    {
        int[] cis = new int[getDecoderState().getJpegScan().Components.length];
        int[] lowerRows = new int[getDecoderState().getJpegScan().Components.length];
        int[] upperRows = new int[getDecoderState().getJpegScan().Components.length];

        // These bounds map rows outside the range into unusedDecompressedData: the left span
        // covers rows above the range, the right span rows below it, and lowerRowsLeft stays 0.
        int[] lowerRowsLeft = new int[getDecoderState().getJpegScan().Components.length];
        int[] upperRowsLeft = new int[getDecoderState().getJpegScan().Components.length];
        int[] lowerRowsRight = new int[getDecoderState().getJpegScan().Components.length];
        int[] upperRowsRight = new int[getDecoderState().getJpegScan().Components.length];

        int rowsCount = (endRow - startRow) + 1;
        long totalBlocksToProcess = 0;

        long[] totalProcessedBlocks = new long[rowsCount];

        for (int i = 0; i < getDecoderState().getJpegScan().Components.length; i++)
        {
            int ci = getComponentIndex(getDecoderState().getJpegScan().Components[i]);
            cis[i] = ci;

            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            if (decompressedData[ci] == null)
            {
                decompressedData[ci] = JpegBufferHelper.allocPackedBlocks(((component.getV() & 0xFF) * rowsCount), (component.getH() & 0xFF) * decoderState.getMcusPerRow());
            }

            if (unusedDecompressedData[ci] == null)
            {
                // The unused buffer holds V block rows for each iMCU row outside the range: 7 iMCU
                // rows with 2 requested and V 2 give 10 rows.
                unusedDecompressedData[ci] = JpegBufferHelper.allocPackedBlocks(((component.getV() & 0xFF) * (decoderState.getTotaliMCURows() - rowsCount)), (component.getH() & 0xFF) * decoderState.getMcusPerRow());
            }

            totalBlocksToProcess += (component.getV() & 0xFF) * (component.getH() & 0xFF) * decoderState.getMcusPerRow();
            int blockRows = component.getV() & 0xFF;
            lowerRows[i] = startRow * (component.getV() & 0xFF);
            upperRows[i] = (endRow * (component.getV() & 0xFF)) + blockRows - 1;

            // Worked layout with V 2, startRow 2, endRow 3 and lastRow 6: the range is rows 4 to
            // 7, left rows 0 to 3 go to unused rows 0 to 3, and right rows 8 to 13 go to unused
            // rows 4 to 9.
            upperRowsLeft[i] = lowerRows[i] > 0 ? lowerRows[i] - 1 : lowerRows[i];
            // lowerRowsRight is the first block row after the range; if the range already reaches
            // lastRow it stays at upperRows.
            lowerRowsRight[i] = upperRows[i] < (lastRow * (component.getV() & 0xFF)) + blockRows - 1 ? upperRows[i] + 1 : upperRows[i];
            upperRowsRight[i] = (lastRow * (component.getV() & 0xFF)) + blockRows - 1;
        }

        // Progressive scans are also decoded in full, because later scans refine coefficients
        // across the whole image.
        for (int imcuRow = 0; imcuRow < decoderState.getTotaliMCURows(); imcuRow++)
        {
            for (int mcuCol = 0; mcuCol < decoderState.getMcusPerRow(); mcuCol++)
            {
                JpegMCU mcu = new JpegMCU(decoderState.getJpegScan().getBlocksInMcu());
                int blkn = 0;
                for (int ci = 0; ci < cis.length; ci++)
                {
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cis[ci]];
                    for (int i = 0; i < component.getMCUHeight(); i++)
                    {
                        for (int j = 0; j < component.getMCUWidth(); j++)
                        {
                            int calculatedRow = (imcuRow * decoderState.getMCURowsPeriMCURow() * component.getMCUHeight()) + i;
                            int calculatedColumn = j + (mcuCol * component.getMCUWidth());

                            int lowerRow = lowerRows[ci];

                            DataBlock dataBlock = new DataBlock();
                            // Existing coefficients are restored from whichever buffer holds the
                            // block; an empty slot leaves the new DataBlock as created, which is
                            // what the first scan to reach a block gets.
                            if (calculatedRow >= lowerRow && calculatedRow <= upperRows[ci])
                            {
                                if (decompressedData[cis[ci]][calculatedRow - lowerRow][calculatedColumn] != null)
                                {
                                    short[] unpackedDecompressedDataBlock = (short[])null;
                                    // Packed entries are expanded with unpackData, and packTail
                                    // entries with unpackTail back to BlockSize2 values.
                                    if (decompressedData[cis[ci]][calculatedRow - lowerRow][calculatedColumn].getPacked())
                                    {
                                        short[][] unpackedHolder = new short[][]{unpackedDecompressedDataBlock};
                                        PackHelper.unpackData(decompressedData[cis[ci]][calculatedRow - lowerRow][calculatedColumn].getData(), unpackedHolder);
                                        unpackedDecompressedDataBlock = unpackedHolder[0];
                                    }
                                    else
                                    {
                                        unpackedDecompressedDataBlock = PackHelper.unpackTail(decompressedData[cis[ci]][calculatedRow - lowerRow][calculatedColumn].getData(), JpegConstants.BlockSize2);
                                    }

                                    dataBlock.setData(unpackedDecompressedDataBlock);
                                }
                            }
                            else
                            {
                                // Rows up to upperRowsLeft map directly; later rows are shifted by
                                // lowerRows so they follow the left span, for example row 8 goes
                                // to 8 - 8 + 4 = 4.
                                int unusedLowerRow = (calculatedRow <= upperRowsLeft[ci] ? lowerRowsLeft[ci] : lowerRowsRight[ci]);
                                int rowPos = calculatedRow <= upperRowsLeft[ci] ? (calculatedRow - unusedLowerRow) : (calculatedRow - unusedLowerRow + (lowerRows[ci]));

                                if (unusedDecompressedData[cis[ci]][rowPos][calculatedColumn] != null)
                                {
                                    short[] unusedUnpackedDecompressedDataBlock = (short[])null;

                                    if (unusedDecompressedData[cis[ci]][rowPos][calculatedColumn].getPacked())
                                    {
                                        short[][] unusedUnpackedHolder = new short[][]{unusedUnpackedDecompressedDataBlock};
                                        PackHelper.unpackData(unusedDecompressedData[cis[ci]][rowPos][calculatedColumn].getData(), unusedUnpackedHolder);
                                        unusedUnpackedDecompressedDataBlock = unusedUnpackedHolder[0];
                                    }
                                    else
                                    {
                                        unusedUnpackedDecompressedDataBlock = PackHelper.unpackTail(unusedDecompressedData[cis[ci]][rowPos][calculatedColumn].getData(), JpegConstants.BlockSize2);
                                    }

                                    dataBlock.setData(unusedUnpackedDecompressedDataBlock);
                                }
                            }

                            // The block is placed at the same blkn position that decodeMCU results
                            // are read from below.
                            mcu.getBlocks()[blkn] = dataBlock;
                            blkn++;
                        }
                    }
                }

                // A false return stops the pass before this MCU's blocks are stored.
                if (!entropyDecoder.decodeMCU(mcu))
                {
                    return;
                }

                blkn = 0;
                for (int cI = 0; cI < cis.length; cI++)
                {
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cis[cI]];
                    for (int i = 0; i < component.getMCUHeight(); i++)
                    {
                        for (int j = 0; j < component.getMCUWidth(); j++)
                        {
                            int calculatedRow = (imcuRow * decoderState.getMCURowsPeriMCURow() * component.getMCUHeight()) + i;
                            int calculatedColumn = j + (mcuCol * component.getMCUWidth());

                            int lowerRow = lowerRows[cI];
                            DataBlock dataBlock = new DataBlock();

                            // copy value type array
                            System.arraycopy(mcu.getBlocks()[blkn].getData(), 0, dataBlock.getData(), 0, dataBlock.getData().length);

                            boolean packed = false;
                            PackedDataBlock packedDataBlock = new PackedDataBlock();
                            boolean[] packedHolder = new boolean[]{packed};
                            // Every decoded block is cached and stored, inside the range or not,
                            // because the next progressive scan refills from it.
                            packedDataBlock.setData(updateCache(dataBlock, packedHolder));
                            packed = packedHolder[0];
                            packedDataBlock.setPacked(packed);

                            if (calculatedRow >= lowerRow && calculatedRow <= upperRows[cI])
                            {
                                decompressedData[cis[cI]][calculatedRow - lowerRow][calculatedColumn] = packedDataBlock;
                                int rowIndex = (calculatedRow - lowerRow) / (component.getV() & 0xFF);
                                totalProcessedBlocks[rowIndex] += 1;

                                // Counters are fresh for each call, so in a progressive image the
                                // same row raises DataDecompressed once per scan that completes
                                // it, carrying the coefficients refined so far.
                                if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess)
                                {
                                    int processedRow = calculatedRow / (component.getV() & 0xFF);


                                    int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                                    int startingRow = (areaToProcess.getY() / rowBlockHeight);

                                    int yPos = processedRow == startingRow ? areaToProcess.getY() : (processedRow * rowBlockHeight);
                                    int height = rowBlockHeight;
                                    if (processedRow == lastRow)
                                    {
                                        // last row to process
                                        if (processedRow == startingRow)
                                        {
                                            height = areaToProcess.getBottom() - areaToProcess.getY();
                                        }
                                        else
                                        {
                                            height = areaToProcess.getBottom() - (processedRow * rowBlockHeight);
                                        }
                                    }
                                    else
                                    {
                                        if (processedRow == startingRow)
                                        {
                                            height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
                                        }
                                    }

                                    Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                                    DataDecompressedEventArgs args = new DataDecompressedEventArgs(processedRow, lowerRows, processedRow == lastRow, processedRectangle.Clone());
                                    onDataDecompressed(args);
                                }

                                blkn++;
                            }
                            else
                            {
                                // store unused data
                                int unusedLowerRow = (calculatedRow <= upperRowsLeft[cI] ? lowerRowsLeft[cI] : lowerRowsRight[cI]);
                                int rowPos = calculatedRow <= upperRowsLeft[cI] ? (calculatedRow - unusedLowerRow) : (calculatedRow - unusedLowerRow + (lowerRows[cI]));
                                // Blocks outside the range are kept for later scans but raise no
                                // event.
                                unusedDecompressedData[cis[cI]][rowPos][calculatedColumn] = packedDataBlock;
                                blkn++;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sequential single-component pass: walks the component's own block grid, one block per MCU,
     * stores blocks of the requested rows and raises DataDecompressed when a row reaches its
     * expected block count.
     */
    private void consumeDataRangeNonInterleaved(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
    {
        int[] cis = new int[getDecoderState().getJpegFrame().getComponentInfos().length];
        int[] lowerRows = new int[getDecoderState().getJpegFrame().getComponentInfos().length];
        // The scan's only component, as recorded by perScanSetup.
        int ci = decoderState.getJpegScan().getMCUMembership()[0];
        int ciIndex = 0;

        JpegComponentInfo component = null;

        // lowerRows gets an entry for every frame component, not just the scanned one, so the
        // handler can index it for all components.
        for (int i = 0; i < getDecoderState().getJpegFrame().getComponentInfos().length; i++)
        {
            int cI = i;
            cis[i] = cI;
            if (cI == ci)
            {
                ciIndex = i;
            }

            component = decoderState.getJpegFrame().getComponentInfos()[cI];
            lowerRows[i] = startRow * (component.getV() & 0xFF);
        }

        int rowsCount = (endRow - startRow) + 1;

        long[] totalBlocksToProcess = new long[rowsCount];

        long[] totalProcessedBlocks = new long[rowsCount];

        component = decoderState.getJpegFrame().getComponentInfos()[ci];

        for (int r = startRow; r <= endRow; r++)
        {
            // A row is expected to hold V block rows across WidthInBlocks, except lastRow, which
            // holds LastRowHeight rows: with V 2 and 13 block rows the final row has 1.
            totalBlocksToProcess[r - startRow] = r == lastRow ? (component.getLastRowHeight() * component.WidthInBlocks) : (component.getV() & 0xFF) * component.WidthInBlocks;
        }

        if (decompressedData[ci] == null)
        {
            // Columns are H times MCUs per row, and perScanSetup set MCUs per row to WidthInBlocks
            // for this scan, so the buffer is at least as wide as the block grid.
            decompressedData[ci] = JpegBufferHelper.allocPackedBlocks((component.getV() & 0xFF) * rowsCount, (component.getH() & 0xFF) * decoderState.getMcusPerRow());
        }

        int blockRows = component.getV() & 0xFF;
        lowerRows[ciIndex] = startRow * (component.getV() & 0xFF);
        int upperRow = (endRow * (component.getV() & 0xFF)) + blockRows - 1;

        // The loops cover HeightInBlocks by WidthInBlocks, one MCU per block, in stream order.
        for (int i = 0; i < component.getHeightInBlocks(); i++)
        {
            for (int j = 0; j < component.WidthInBlocks; j++)
            {
                JpegMCU mcu = new JpegMCU(1);
                int calculatedRow = i;
                int calculatedColumn = j;

                int lowerRow = lowerRows[ciIndex];

                DataBlock dataBlock = new DataBlock();

                mcu.getBlocks()[0] = dataBlock;

                // Every block is decoded before the range check, so blocks outside the range still
                // advance the entropy decoder.
                entropyDecoder.decodeMCU(mcu);

                if (calculatedRow < lowerRows[ciIndex] || calculatedRow > upperRow)
                {
                    continue;
                }

                DataBlock dataBlk = new DataBlock();

                // copy value type array
                System.arraycopy(mcu.getBlocks()[0].getData(), 0, dataBlk.getData(), 0, dataBlk.getData().length);

                boolean packed = false;
                PackedDataBlock packedDataBlock = new PackedDataBlock();
                boolean[] packedHolder = new boolean[]{packed};
                packedDataBlock.setData(updateCache(dataBlk, packedHolder));
                packed = packedHolder[0];

                packedDataBlock.setPacked(packed);

                decompressedData[ci][calculatedRow - lowerRows[ciIndex]][calculatedColumn] = packedDataBlock;

                // Block row to iMCU row within the range: block row 5 with lower row 4 and V 2
                // gives index 0.
                int rowIndex = (calculatedRow - lowerRows[ciIndex]) / (component.getV() & 0xFF);
                totalProcessedBlocks[rowIndex] += 1;

                // Blocks arrive left to right and top to bottom, so a row completes on its last
                // block.
                if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess[rowIndex])
                {
                    int processedRow = calculatedRow / (component.getV() & 0xFF);


                    int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                    int startingRow = (areaToProcess.getY() / rowBlockHeight);

                    int yPos = processedRow == startingRow ? areaToProcess.getY() : (processedRow * rowBlockHeight);
                    int height = rowBlockHeight;
                    if (processedRow == lastRow)
                    {
                        // last row to process
                        if (processedRow == startingRow)
                        {
                            height = areaToProcess.getBottom() - areaToProcess.getY();
                        }
                        else
                        {
                            height = areaToProcess.getBottom() - (processedRow * rowBlockHeight);
                        }
                    }
                    else
                    {
                        if (processedRow == startingRow)
                        {
                            height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
                        }
                    }

                    Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                    DataDecompressedEventArgs args = new DataDecompressedEventArgs(processedRow, lowerRows, processedRow == lastRow, processedRectangle.Clone());
                    onDataDecompressed(args);
                }
            }
        }
    }

    /**
     * Progressive single-component pass: like the sequential one, but each block is first refilled
     * from the range or unused buffer, and every decoded block is stored back, blocks outside the
     * range in unusedDecompressedData.
     */
    private void consumeDataRangeNonInterleavedProgressive(int startRow, int endRow, int lastRow, Rectangle areaToProcess)
    {
        int[] cis = new int[getDecoderState().getJpegFrame().getComponentInfos().length];
        int[] lowerRows = new int[getDecoderState().getJpegFrame().getComponentInfos().length];
        int ci = decoderState.getJpegScan().getMCUMembership()[0];
        int ciIndex = 0;

        JpegComponentInfo component = null;

        for (int i = 0; i < getDecoderState().getJpegFrame().getComponentInfos().length; i++)
        {
            int cI = i;
            cis[i] = cI;
            if (cI == ci)
            {
                ciIndex = i;
            }

            component = decoderState.getJpegFrame().getComponentInfos()[cI];
            lowerRows[i] = startRow * (component.getV() & 0xFF);
        }

        int rowsCount = (endRow - startRow) + 1;

        long[] totalBlocksToProcess = new long[rowsCount];

        long[] totalProcessedBlocks = new long[rowsCount];

        component = decoderState.getJpegFrame().getComponentInfos()[ci];

        for (int r = startRow; r <= endRow; r++)
        {
            totalBlocksToProcess[r - startRow] = r == lastRow ? (component.getLastRowHeight() * component.WidthInBlocks) : (component.getV() & 0xFF) * component.WidthInBlocks;
        }

        if (decompressedData[ci] == null)
        {
            decompressedData[ci] = JpegBufferHelper.allocPackedBlocks((component.getV() & 0xFF) * rowsCount, (component.getH() & 0xFF) * decoderState.getMcusPerRow());
        }

        if (unusedDecompressedData[ci] == null)
        {
            // The unused buffer has V block rows for each iMCU row up to lastRow that is not
            // requested: lastRow 6 with 2 requested rows and V 2 gives 10.
            unusedDecompressedData[ci] = JpegBufferHelper.allocPackedBlocks((component.getV() & 0xFF) * (lastRow + 1 - rowsCount), (component.getH() & 0xFF) * decoderState.getMcusPerRow());
        }

        int blockRows = component.getV() & 0xFF;
        lowerRows[ciIndex] = startRow * (component.getV() & 0xFF);
        int upperRow = (endRow * (component.getV() & 0xFF)) + blockRows - 1;

        // Same left and right layout as the interleaved progressive pass, held in plain variables
        // because only one component is involved.
        int lowerRowsLeft = 0;
        int upperRowsLeft = lowerRows[ciIndex] > 0 ? lowerRows[ciIndex] - 1 : lowerRows[ciIndex];
        int lowerRowsRight = upperRow < (lastRow * (component.getV() & 0xFF)) + blockRows - 1 ? upperRow + 1 : upperRow;
        int upperRowsRight = (lastRow * (component.getV() & 0xFF)) + blockRows - 1;

        for (int i = 0; i < component.getHeightInBlocks(); i++)
        {
            for (int j = 0; j < component.WidthInBlocks; j++)
            {
                JpegMCU mcu = new JpegMCU(1);
                int calculatedRow = i;
                int calculatedColumn = j;

                int lowerRow = lowerRows[ciIndex];


                DataBlock dataBlock = new DataBlock();
                if (calculatedRow >= lowerRow && calculatedRow <= upperRow)
                {
                    if (decompressedData[ci][calculatedRow - lowerRows[ciIndex]][calculatedColumn] != null)
                    {
                        short[] unpackedDecompressedDataBlock = (short[])null;
                        if (decompressedData[ci][calculatedRow - lowerRows[ciIndex]][calculatedColumn].getPacked())
                        {
                            short[][] unpackedHolder = new short[][]{unpackedDecompressedDataBlock};
                            PackHelper.unpackData(decompressedData[ci][calculatedRow - lowerRows[ciIndex]][calculatedColumn].getData(), unpackedHolder);
                            unpackedDecompressedDataBlock = unpackedHolder[0];
                        }
                        else
                        {
                            unpackedDecompressedDataBlock = PackHelper.unpackTail(decompressedData[ci][calculatedRow - lowerRows[ciIndex]][calculatedColumn].getData(), JpegConstants.BlockSize2);
                        }

                        dataBlock.setData(unpackedDecompressedDataBlock);
                    }
                }
                else
                {
                    int unusedLowerRow = (calculatedRow <= upperRowsLeft ? lowerRowsLeft : lowerRowsRight);
                    int rowPos = calculatedRow <= upperRowsLeft ? (calculatedRow - unusedLowerRow) : (calculatedRow - unusedLowerRow + (lowerRows[ciIndex]));

                    if (unusedDecompressedData[ci][rowPos][calculatedColumn] != null)
                    {
                        short[] unusedUnpackedDecompressedDataBlock = (short[])null;
                        if (unusedDecompressedData[ci][rowPos][calculatedColumn].getPacked())
                        {
                            short[][] unusedUnpackedHolder = new short[][]{unusedUnpackedDecompressedDataBlock};
                            PackHelper.unpackData(unusedDecompressedData[ci][rowPos][calculatedColumn].getData(), unusedUnpackedHolder);
                            unusedUnpackedDecompressedDataBlock = unusedUnpackedHolder[0];
                        }
                        else
                        {
                            unusedUnpackedDecompressedDataBlock = PackHelper.unpackTail(unusedDecompressedData[ci][rowPos][calculatedColumn].getData(), JpegConstants.BlockSize2);
                        }

                        dataBlock.setData(unusedUnpackedDecompressedDataBlock);
                    }
                }

                mcu.getBlocks()[0] = dataBlock;

                // Decoding refines the restored coefficients; the result is cached and stored back
                // below.
                entropyDecoder.decodeMCU(mcu);

                DataBlock dataBlk = new DataBlock();
                // copy value type array
                System.arraycopy(mcu.getBlocks()[0].getData(), 0, dataBlk.getData(), 0, dataBlk.getData().length);

                boolean packed = false;
                PackedDataBlock packedDataBlock = new PackedDataBlock();
                boolean[] packedHolder = new boolean[]{packed};
                packedDataBlock.setData(updateCache(dataBlk, packedHolder));
                packed = packedHolder[0];
                packedDataBlock.setPacked(packed);

                // Blocks inside the range are stored and counted toward row completion; the rest
                // go to the unused buffer at the same rowPos they were read from.
                if (calculatedRow >= lowerRows[ciIndex] && calculatedRow <= upperRow)
                {
                    decompressedData[ci][calculatedRow - lowerRows[ciIndex]][calculatedColumn] = packedDataBlock;
                    int rowIndex = (calculatedRow - lowerRows[ciIndex]) / (component.getV() & 0xFF);
                    totalProcessedBlocks[rowIndex] += 1;

                    if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess[rowIndex])
                    {
                        int processedRow = calculatedRow / (component.getV() & 0xFF);


                        int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                        int startingRow = (areaToProcess.getY() / rowBlockHeight);

                        int yPos = processedRow == startingRow ? areaToProcess.getY() : (processedRow * rowBlockHeight);
                        int height = rowBlockHeight;
                        if (processedRow == lastRow)
                        {
                            // last row to process
                            if (processedRow == startingRow)
                            {
                                height = areaToProcess.getBottom() - areaToProcess.getY();
                            }
                            else
                            {
                                height = areaToProcess.getBottom() - (processedRow * rowBlockHeight);
                            }
                        }
                        else
                        {
                            if (processedRow == startingRow)
                            {
                                height = ((processedRow + 1) * rowBlockHeight) - areaToProcess.getY();
                            }
                        }

                        Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                        DataDecompressedEventArgs args = new DataDecompressedEventArgs(processedRow, lowerRows, processedRow == lastRow, processedRectangle.Clone());
                        onDataDecompressed(args);
                    }
                }
                else
                {
                    int unusedLowerRow = (calculatedRow <= upperRowsLeft ? lowerRowsLeft : lowerRowsRight);
                    int rowPos = calculatedRow <= upperRowsLeft ? (calculatedRow - unusedLowerRow) : (calculatedRow - unusedLowerRow + (lowerRows[ciIndex]));

                    unusedDecompressedData[ci][rowPos][calculatedColumn] = packedDataBlock;
                }
            }
        }
    }

    /**
     * Raises DataDecompressed through the delegate set in the event's initializer, which walks the
     * subscriber list as it stands at call time.
     */
    private void onDataDecompressed(DataDecompressedEventArgs e)
    {
        EventHandler<DataDecompressedEventArgs> handler = DataDecompressedDelegate;
        if (handler != null)
        {
            handler.invoke(this, e);
        }
    }

    /**
     * Private event: only unpackRowsRange subscribes, attaching dataDecompressedHandler for the
     * length of one call.
     */
    private final Event<EventHandler<DataDecompressedEventArgs>> DataDecompressed = new Event<EventHandler<DataDecompressedEventArgs>>()
    {
        {
            // The anonymous subclass's initializer assigns the outer DataDecompressedDelegate
            // field while this field is being initialized.
            DataDecompressedDelegate = new EventHandler<DataDecompressedEventArgs>()
            {
                public void invoke(Object sender, DataDecompressedEventArgs e)
                {
                    for (EventHandler<DataDecompressedEventArgs> delegate : invocationList)
                    {
                        delegate.invoke(sender, e);
                    }
                }
            };
        }
    };

    /**
     * Must stay without an initializer: field initializers run in textual order, so one here would
     * run after DataDecompressed's and overwrite the delegate set there.
     */
    private EventHandler<DataDecompressedEventArgs> DataDecompressedDelegate;

    /**
     * Turns one completed iMCU row into samples: for each frame component it expands the row's
     * stored blocks, applies that component's inverse DCT and copies the results into a fresh byte
     * plane, then raises DataUnpacked.
     */
    private void dataDecompressedHandler(Object sender, DataDecompressedEventArgs e)
    {
        idct = new Idct(getDecoderState());

        byte[][] imageData = new byte[JpegConstants.MaxComponents][];
        // Every plane is the frame width rounded up to a whole MCU by one iMCU row: width 100 with
        // Hmax 2 gives 112, and Vmax 2 gives 16 lines, 1792 bytes; subsampled components fill only
        // its top-left part.
        int widthBufferSize = JpegUtils.roundUp((int)(getDecoderState().getJpegFrame().getX() & 0xFFFF), 8 * getDecoderState().getJpegFrame().getHmax());
        int heightBufferSize = 8 * getDecoderState().getJpegFrame().getVmax();
        for (int ci = 0; ci < getDecoderState().getJpegFrame().getComponentInfos().length; ci++)
        {
            imageData[ci] = new byte[widthBufferSize * heightBufferSize];
        }

        for (int ci = 0; ci < getDecoderState().getJpegFrame().getComponentInfos().length; ci++)
        {
            // If the event has fewer lowerRows entries than the frame has components, the handler
            // returns without raising DataUnpacked.
            if (ci >= e.getLowerRows().length)
            {
                return;
            }

            JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
            IdctProc idctProc = AsposeMsJpegIdct.createIdct(decoderState, componentInfo);
            int blockRows = componentInfo.getV() & 0xFF;
            // First absolute block row of this iMCU row for the component: processed row 3 with V
            // 2 starts at 6.
            int row = e.getProcessedRow() * (componentInfo.getV() & 0xFF);

            for (int blockRow = 0; blockRow < blockRows; blockRow++)
            {
                // normalizedRow indexes the range buffer: row 6 with lowerRows 4 gives buffer row
                // 2.
                int normalizedRow = row + blockRow - e.getLowerRows()[ci];
                // Block rows past the component's height are skipped; this happens in the bottom
                // iMCU row when LastRowHeight is below V, e.g. row 12 plus 1 of 13.
                if (row + blockRow >= componentInfo.getHeightInBlocks())
                {
                    break;
                }

                for (int blockNum = 0; blockNum < componentInfo.WidthInBlocks; blockNum++)
                {
                    // A missing buffer, row or block ends the handler with no DataUnpacked, so a
                    // row is published only when every component has all of its blocks stored.
                    if (decompressedData[ci] == null || decompressedData[ci][normalizedRow] == null || decompressedData[ci][normalizedRow][blockNum] == null)
                    {
                        return;
                    }

                    short[] unpackedDecompressedDataBlock = (short[])null;

                    if (decompressedData[ci][normalizedRow][blockNum].getPacked())
                    {
                        short[][] unpackedHolder = new short[][]{unpackedDecompressedDataBlock};
                        PackHelper.unpackData(decompressedData[ci][normalizedRow][blockNum].getData(), unpackedHolder);
                        unpackedDecompressedDataBlock = unpackedHolder[0];
                    }
                    else
                    {
                        unpackedDecompressedDataBlock = PackHelper.unpackTail(decompressedData[ci][normalizedRow][blockNum].getData(), JpegConstants.BlockSize2);
                    }

                    // blockSquare reshapes the inverse-transform output into rows, and each row is
                    // copied to the block's offset in the plane.
                    byte[][] block = JpegBufferHelper.blockSquare(idctProc.inverse(unpackedDecompressedDataBlock, componentInfo.getId() & 0xFF));
                    // Offsets are in samples: block 3 of block row 1 starts at x 24, y 8.
                    int x = blockNum * 8;
                    int y = blockRow * 8;

                    for (int i = 0; i < block.length; i++)
                    {
                        FastCopy.copy(block[i], 0, imageData[ci], ((y + i) * widthBufferSize) + x, block[i].length);
                    }
                }
            }
        }

        // The rectangle and row index pass through unchanged from the DataDecompressed event.
        DataUnpackedEventArgs args = new DataUnpackedEventArgs(imageData, e.getProcessRectangle().Clone(), e.getProcessedRow());
        onDataUnpacked(args);
    }

    /**
     * Raises DataUnpacked to each subscriber in list order.
     */
    private void onDataUnpacked(DataUnpackedEventArgs e)
    {
        EventHandler<DataUnpackedEventArgs> handler = DataUnpackedDelegate;
        if (handler != null)
        {
            handler.invoke(this, e);
        }
    }

    /**
     * Public event carrying decoded sample planes; subscribers run synchronously inside
     * unpackRowsRange.
     */
    public final Event<EventHandler<DataUnpackedEventArgs>> DataUnpacked = new Event<EventHandler<DataUnpackedEventArgs>>()
    {
        {
            DataUnpackedDelegate = new EventHandler<DataUnpackedEventArgs>()
            {
                public void invoke(Object sender, DataUnpackedEventArgs e)
                {
                    for (EventHandler<DataUnpackedEventArgs> delegate : invocationList)
                    {
                        delegate.invoke(sender, e);
                    }
                }
            };
        }
    };

    /**
     * Like DataDecompressedDelegate, it must stay without an initializer so the delegate set by
     * DataUnpacked's initializer is kept.
     */
    private EventHandler<DataUnpackedEventArgs> DataUnpackedDelegate;

    /**
     * Raised by decodeRowsRange once it reaches end of image.
     */
    private void onRowsRangeDecoded(RowsRangeDecodedEventArgs e)
    {
        EventHandler<RowsRangeDecodedEventArgs> handler = RowsRangeDecodedDelegate;
        if (handler != null)
        {
            handler.invoke(this, e);
        }
    }

    public final Event<EventHandler<RowsRangeDecodedEventArgs>> RowsRangeDecoded = new Event<EventHandler<RowsRangeDecodedEventArgs>>()
    {
        {
            RowsRangeDecodedDelegate = new EventHandler<RowsRangeDecodedEventArgs>()
            {
                public void invoke(Object sender, RowsRangeDecodedEventArgs e)
                {
                    for (EventHandler<RowsRangeDecodedEventArgs> delegate : invocationList)
                    {
                        delegate.invoke(sender, e);
                    }
                }
            };
        }
    };

    /**
     * Must stay without an initializer for the same reason as the other delegate fields.
     */
    private EventHandler<RowsRangeDecodedEventArgs> RowsRangeDecodedDelegate;

    /**
     * Sets the output size to the frame size, read as unsigned 16-bit values, and fixes every
     * component at 8x8 DCT output, so no scaled decoding takes place.
     */
    private void jpegCoreOutputDimensions()
    {
        JpegFrame frame = getDecoderState().getJpegFrame();
        // & 0xFFFF keeps sizes above 32767 positive; a stored short of -1 becomes 65535.
        frame.outputWidth = getDecoderState().getJpegFrame().getX() & 0xFFFF;
        frame.outputHeight = getDecoderState().getJpegFrame().getY() & 0xFFFF;

        // always full-size DCT output
        frame.minDctHScaledSize = 8;
        frame.minDctVScaledSize = 8;

        // Each component takes the frame minimum, so all of them share the same 8-sample DCT size.
        for (JpegComponentInfo componentInfo : decoderState.getJpegFrame().getComponentInfos())
        {
            componentInfo.dctHScaledSize = frame.minDctHScaledSize;
            componentInfo.dctVScaledSize = frame.minDctVScaledSize;
        }
    }

    private void jpegCalcOutputDimensions()
    {
    }
}
