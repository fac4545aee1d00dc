/*
 * Decodes a JPEG marker stream into per-component sample buffers for a band of MCU rows, from
 * startRow to endRow. decodeRowsRange reads markers and stores Huffman and quantization tables. A
 * frame header calls initialize, which fixes block geometry, the entropy decoder and the
 * upsamplers. Each start-of-scan runs perScanSetup and then one consumeDataRange variant.
 * Sequential scans send in-band blocks through the IDCT straight into imageData. Progressive scans
 * keep every block's coefficients in hash-shared, packed caches between scans, convert an MCU row
 * once all its blocks are present, and notify the registered processors.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.BitArray;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.DRISegment;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegBufferHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegDecoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegPartialProcessor;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.ShortArrayEqualityComparerHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.dct.Idct;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.JpegEntropyDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.ProgressiveHuffmanDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.UpSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.entropycoder.MsHuffmanDecoder;
import com.aspose.ms.lang.Operators;

/// <summary>
/// Jpeg decoding controller.<p/>
/// </summary>
public class JpegDecodingController extends JpegDecodingControllerBase {
    
    /**
     * Returns the shared 8-bit table, built once when the class loads. Every caller in this class
     * clones it before use, so the shared instance itself is only read.
     */
    public static JpegRangeLimitTable getRangeLimitTable() {
        return jpegRangeLimitTable;
    }
    
    /**
     * The 12-bit counterpart, used by inverse12Bit through dataDecompress12Bit and
     * dataDecompress12BitFast; like the 8-bit table, it is cloned before each use.
     */
    public static JpegRangeLimitTable getRangeLimitTable12Bit() {
        return jpegRangeLimitTable12Bit;
    }
    
    // Jpeg range limit table
    
    private static JpegRangeLimitTable jpegRangeLimitTable = JpegRangeLimitTableUtil.initJpegRangeLimitTable().Clone();
    
    // Jpeg 12Bit range limit table
    
    private static JpegRangeLimitTable jpegRangeLimitTable12Bit = JpegRangeLimitTableUtil.initJpegRangeLimitTable12Bit().Clone();
    
    /**
     * Keyed by the long hash that ShortArrayEqualityComparerHelper computes for a coefficient
     * block. It holds the blocks that PackHelper.packData could compress. Lookup goes by hash
     * alone, so every block with that hash reuses the one stored array. It is cleared at the start
     * of each unpackRowsRange.
     */
    private final Dictionary<Long, short[]> cacheBlocks = new Dictionary<>();
    
    /**
     * Uses the same key as cacheBlocks, but holds the blocks that packData could not compress.
     * They are stored in PackHelper.packTail form and are read back with unpackTail.
     */
    private final Dictionary<Long, short[]> unpackedCacheBlocks = new Dictionary<>();
    
    /**
     * Set by a start-of-scan marker and cleared once that scan's data has been consumed. While it
     * is set, the next pass of the decodeRowsRange loop consumes entropy-coded data instead of
     * reading a marker.
     */
    private boolean consumeData = false;
    
    /**
     * Indexed first by frame component index (10 slots), then by block row relative to the band's
     * lowerRow, then by block column. Each cell holds a cached coefficient block, or null until
     * that block is decoded. unpackRowsRange sets the slots to null, and the consume methods
     * allocate them lazily.
     */
    private short[][][][] decompressedData;
    
    /**
     * Runs parallel to decompressedData. The bit at [row].get_Item(col) is true when the cell
     * holds packData output and false when it holds packTail output, and this choice selects
     * unpackData or unpackTail on the way back.
     */
    private BitArray[][] decompressedPacked;
    
    /**
     * Used by progressive scans only. It keeps the coefficient blocks of rows outside the band so
     * that later refinement scans can continue them. Rows before the band come first and rows
     * after the band follow, as mapped in the progressive consume methods.
     */
    private short[][][][] unusedDecompressedData;
    
    /**
     * Packed flags for unusedDecompressedData, laid out row for row the same way.
     */
    private BitArray[][] unusedDecompressedPacked;
    
    /**
     * Gets the Jpeg entropy decoder.
     */
    private JpegEntropyDecoder entropyDecoder;
    
    /**
     * Gets the Jpeg entropy decoder.
     */
    public final JpegEntropyDecoder getEntropyDecoder() {
        return entropyDecoder;
    }
    
    /**
     * Replaced by initialize on every frame header, which installs a progressive or a sequential
     * Huffman decoder depending on the frame type.
     */
    public final void setEntropyDecoder(JpegEntropyDecoder value) {
        entropyDecoder = value;
    }
    
    /**
     * Recreated from the decoder state by every initialize call. All four IDCT paths use it.
     */
    private Idct idct;
    
    /**
     * Gets the Jpeg data.
     */
    private byte[][] imageData;
    
    /**
     * Gets the Jpeg data.
     */
    public final byte[][] getImageData() {
        return imageData;
    }
    
    /**
     * Holds one sample buffer per component, indexed by frame component index, and widthBufferSize
     * is passed to the IDCT as its width. It must be set before a sequential scan is consumed,
     * because the fast paths index it directly by component.
     */
    public final void setImageData(byte[][] value) {
        imageData = value;
    }
    
    /**
     * Width of the image data buffer rounded up to whole MCUs.
     */
    private int widthBufferSize;
    
    /**
     * Gets the Jpeg initial data position.
     */
    private long initialDataPosition;
    
    /**
     * Gets the Jpeg initial data position.
     */
    public final long getInitialDataPosition() {
        return initialDataPosition;
    }
    
    public final void setInitialDataPosition(long value) {
        initialDataPosition = value;
    }
    
    /**
     * Gets a value indicating whether this instance is initialized.
     */
    private boolean initialized = false;
    
    /**
     * Gets or sets the height of the buffer.
     */
    private int bufferHeight;
    
    /**
     * Gets or sets the height of the buffer.
     */
    public final int getBufferHeight() {
        return bufferHeight;
    }
    
    public final void setBufferHeight(int value) {
        bufferHeight = value;
    }
    
    /**
     * add, remove and both notify methods synchronize on this list itself; add refuses a processor
     * that is already present.
     */
    private List<JpegPartialProcessor> processors = new List<>();
    
    /**
     * Reads the entropy tables from the Jpeg stream.<p/>
     * @param jpegStream Jpeg stream. 
     * @return EntropyTable[].
     */
    public static EntropyTable[] readEntropyTables(JpegStream jpegStream) {
        // A fresh reader walks the stream one marker at a time and gathers the tables of every
        // Huffman-table segment. It stops at end of image or when no byte remains, and skips all
        // other segments by their length.
        JpegRawDataReader reader = new JpegRawDataReader(jpegStream);
        List<EntropyTable> result = new List<EntropyTable>();
        while (reader.makeByteAvailable()) {
            int word = 0;
            int[] wordRef = new int[] {word};
            reader.getTwoBytes(wordRef);
            word = wordRef[0];
            // Only the low byte of the two-byte word is compared with the marker codes below.
            byte marker = ((byte)word);
            if (marker == (byte) 0xC4) {
                // 0xC4 is the define-Huffman-table marker. One segment can carry several tables,
                // and all of them are appended in stream order.
                result.addRange(Array.toGenericList(EntropyTable.read(reader)));
            }
            else if (marker == (byte) 0xD8) {
                // 0xD8, start of image, has no length field, so nothing is skipped after it.
                continue;
            }
            else if (marker == (byte) 0xD9) {
                // 0xD9, end of image, ends the walk, even if more bytes follow.
                break;
            }
            else {
                // For any other segment the length field counts its own two bytes, so dataLen - 2
                // bytes remain to skip. For example, a length of 18 skips the next 16 bytes.
                int dataLen = 0;
                int[] dataLenRef = new int[] {dataLen};
                reader.getTwoBytes(dataLenRef);
                dataLen = dataLenRef[0];
                reader.skipInputData(dataLen - 2);
            }
        }
        return result.toArray(new EntropyTable[0]);
    }
    
    /**
     * Reads the quantization tables.
     * @param jpegStream The Jpeg stream.
     * @return The quantization tables.
     */
    public static QTable[] readQuantTables(JpegStream jpegStream) {
        // Performs the same walk as readEntropyTables, but collects define-quantization-table
        // segments, marker 0xDB, and skips everything else by length.
        JpegRawDataReader reader = new JpegRawDataReader(jpegStream);
        List<QTable> result = new List<QTable>();
        while (reader.makeByteAvailable()) {
            int word = 0;
            int[] wordRef = new int[] {word};
            reader.getTwoBytes(wordRef);
            word = wordRef[0];
            byte marker = ((byte)word);
            if (marker == (byte) 0xDB) {
                result.addRange(Array.toGenericList(QTable.read(reader)));
            }
            else if (marker == (byte) 0xD8) {
                continue;
            }
            else if (marker == (byte) 0xD9) {
                break;
            }
            else {
                int dataLen = 0;
                int[] dataLenRef = new int[] {dataLen};
                reader.getTwoBytes(dataLenRef);
                dataLen = dataLenRef[0];
                reader.skipInputData(dataLen - 2);
            }
        }
        return result.toArray(new QTable[0]);
    }
    
    /**
     * The method adds data processor.<p/>
     * @param processor Partial data processor. 
     */
    public final void addDecodedDataProcessor(JpegPartialProcessor processor) {
        // Locks the same list monitor as removal and notification, so the list does not change
        // while a notification loop is running on another thread.
        synchronized (processors) {
            if (!processors.containsItem(processor)) {
                processors.addItem(processor);
            }
        }
    }
    
    /**
     * The method removes data processor.<p/>
     * @param processor Partial data processor. 
     */
    public final void removeDecodedDataProcessor(JpegPartialProcessor processor) {
        synchronized (processors) {
            // Removing a processor that is not registered does nothing.
            if (processors.containsItem(processor)) {
                processors.removeItem(processor);
            }
        }
    }
    
    /**
     * Performs the Jpeg decoding.
     * @param stream The stream.
     * @param areaToProcess The area to process.
     * @param startRow The start row.
     * @param endRow The end row.
     * @param lastRow The last row.
     * @param handleConsumeData If set to <c>true</c> handle consume data.
     */
    public final void decodeRowsRange(JpegRawDataReader stream, Rectangle areaToProcess, int startRow, int endRow, int lastRow, boolean handleConsumeData) {
        // Only the exact JpegRawDataReader type resets consumeData, not a subclass, so any pending
        // scan is dropped and marker reading starts fresh. The stream argument serves only this
        // check; all reading below goes through the decoder state's raw reader.
        if (ObjectExtensions.getType(stream) == Operators.typeOf(JpegRawDataReader.class)) {
            consumeData = false;
        }
        
        // Tables supplied through load options are stored before any marker is read, in the slot
        // given by each table's index. Tables defined later in the stream with the same index
        // therefore replace them.
        if (getDecoderState().getJpegLoadOptions() != null) {
            if (getDecoderState().getJpegLoadOptions().getEntropyTables() != null) {
                
                for (EntropyTable table : getDecoderState().getJpegLoadOptions().getEntropyTables()) {
                    getDecoderState().getEntropyTables().set_Item(table.Ti & 0xff, table);
                }
            }
            
            if (getDecoderState().getJpegLoadOptions().getQuantTables() != null) {
                
                for (QTable table : getDecoderState().getJpegLoadOptions().getQuantTables()) {
                    getDecoderState().getQTables().set_Item(table.Qi & 0xff, table.Clone());
                }
            }
        }
        
        // Each pass either consumes a pending scan or reads one marker. The loop ends at end of
        // image, or at the first pending scan when handleConsumeData is false.
        boolean reachedEoi = false;
        while (!reachedEoi) {
            if (consumeData) {
                if (handleConsumeData) {
                    for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos()) {
                        // Data positions restart at 0, so the IDCT writes the band from the top of
                        // each component buffer. dataDecompress then advances them by 8 for each
                        // block row it writes.
                        componentInfo.setDataPosition(0);
                    }
                    
                    // process packed data block by block - update state
                    consumeDataRange(startRow, endRow, lastRow, areaToProcess.Clone());
                    // Cleared after consumption, so the next pass reads the marker that follows
                    // the scan data.
                    consumeData = false;
                }
                else {
                    // Without handleConsumeData the method returns with the scan still pending and
                    // consumeData left true.
                    break;
                }
            }
            // Marker codes are the standard JPEG ones. The value 1 is handled separately as a
            // pseudo-marker.
            byte marker = getDecoderState().getRawDataReader().consumeMarker();
            int dataLen = 0;
            switch (marker) {
                // 0xC0 and 0xC1, the baseline and extended sequential frames, are both read as a
                // 0xC0 frame. The header is read only once. A repeated frame header still calls
                // initialize, which then renews only the entropy decoder, the block buffers and
                // the IDCT.
                case (byte) 0xC0: case (byte) 0xC1:
                    if (!initialized) {
                        getDecoderState().setJpegFrame(JpegFrame.read(getDecoderState().getRawDataReader(), (byte) 0xC0));
                        getDecoderState().setProgressive(false);
                    }
                    
                    initialize(getDecoderState());
                    break;
                // 0xC2, a progressive frame, gets the same handling, but the state is marked
                // progressive so that the Huffman decoder and the consume paths change.
                case (byte) 0xC2:
                    if (!initialized) {
                        getDecoderState().setJpegFrame(JpegFrame.read(getDecoderState().getRawDataReader(), (byte) 0xC2));
                        getDecoderState().setProgressive(true);
                    }
                    
                    initialize(getDecoderState());
                    break;
                case (byte) 0xC4:
                    // Huffman table definition
                    EntropyTable[] tables = EntropyTable.read(getDecoderState().getRawDataReader());
                    for (EntropyTable table : tables) {
                        getDecoderState().getEntropyTables().set_Item(table.Ti & 0xff, table);
                    }
                    
                    break;
                case (byte) 0xD0:
                case (byte) 0xD1:
                case (byte) 0xD2:
                case (byte) 0xD3:
                case (byte) 0xD4:
                case (byte) 0xD5:
                case (byte) 0xD6:
                case (byte) 0xD7:
                    // Restart markers
                    break;
                case (byte) 0xD8:
                    // Start of image
                    break;
                case (byte) 0xD9:
                    // End of image
                    reachedEoi = true;
                    // Processors learn that the range is finished at end of image on every consume
                    // path, including the sequential paths, which send no per-row notice.
                    onRowsRangeDecoded(endRow);
                    break;
                case (byte) 0xDA:
                    // Start of scan
                    getDecoderState().setJpegScan(JpegScan.read(getDecoderState().getRawDataReader(), getDecoderState().getJpegFrame()));
                    // A scan needs multi-scan handling when it covers fewer components than the
                    // frame, or when the frame is progressive. A three-component sequential image
                    // sent in a single scan sets false.
                    getDecoderState().setMultipleScans(getDecoderState().getJpegScan().Components.length < getDecoderState().getJpegFrame().getComponentInfos().length || getDecoderState().isProgressive());
                    // Setup must come before consumption, because it fixes this scan's MCU layout
                    // and initializes the entropy decoder for the scan.
                    perScanSetup();
                    // The scan data itself is consumed on the next loop pass, and only if
                    // handleConsumeData allows it.
                    consumeData = true;
                    break;
                case (byte) 0xDB:
                    // Define quantization table(s)
                    QTable[] quantTables = QTable.read(getDecoderState().getRawDataReader());
                    for (QTable table : quantTables) {
                        getDecoderState().getQTables().set_Item(table.Qi & 0xff, table.Clone());
                    }
                    
                    break;
                // 0xDC, define number of lines: its payload is skipped by length, so the frame
                // height from the frame header is kept.
                case (byte) 0xDC:
                    {
                        int[] dataLenRef = new int[] {dataLen};
                        getDecoderState().getRawDataReader().getTwoBytes(dataLenRef);
                        dataLen = dataLenRef[0];
                        getDecoderState().getRawDataReader().skipInputData(dataLen - 2);
                    }
                    
                    break;
                case (byte) 0xDD:
                    {
                        // Define restart interval
                        DRISegment dri = DRISegment.read(getDecoderState().getRawDataReader());
                        // Only the restart interval is kept, masked to an unsigned 16-bit value,
                        // so 0xFFFF is stored as 65535 rather than -1.
                        getDecoderState().setRestartsNumber(dri.getNumberOfRestarts() & 0xffff);
                    }
                    
                    break;
                case 1:
                    // Pseudo-marker for start of compressed data segment
                    break;
                // Any other marker that carries a length field, such as application or comment
                // segments, is skipped; dataLen - 2 leaves out the two length bytes already read.
                default:
                    {
                        int[] dataLenRef = new int[] {dataLen};
                        getDecoderState().getRawDataReader().getTwoBytes(dataLenRef);
                        dataLen = dataLenRef[0];
                        getDecoderState().getRawDataReader().skipInputData(dataLen - 2);
                    }
                    
                    break;
            }
        }
    }
    
    /**
     * Base method initializing the decoding process after decoding frame headers.
     */
    public final void initialize(JpegDecoderState state) {
        // Runs for every frame header. The entropy decoder, the buffers and the IDCT are rebuilt
        // on each call, but the geometry below is computed only on the first call.
        setDecoderState(state);
        
        // Select proper Huffman decoder
        if (getDecoderState().getJpegFrame().isProgressive()) {
            setEntropyDecoder(new ProgressiveHuffmanDecoder(getDecoderState()));
        }
        else {
            setEntropyDecoder(new MsHuffmanDecoder(getDecoderState()));
        }
        
        // Ten slots per buffer, indexed by frame component index. A frame with a component index
        // of 10 or more would not fit in these arrays.
        decompressedData = new short[10][][][];
        decompressedPacked = new BitArray[10][];
        unusedDecompressedData = new short[10][][][];
        unusedDecompressedPacked = new BitArray[10][];
        
        // Built after setDecoderState, so it takes the state set on the line above.
        idct = new Idct(getDecoderState());
        
        if (initialized) {
            // double initialize of Jpeg decoder - skip all init steps below
            return;
        }
        
        // The decoder state gets its own clone of the shared 8-bit range limit table.
        decoderState.setRangeLimitTable(getRangeLimitTable().Clone());
        for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos()) {
            int h = componentInfo.getH() & 0xff;
            int v = componentInfo.getV() & 0xff;
            // Sampling factors outside 1..4 are rejected before they feed the maximum and
            // block-count arithmetic below.
            if (h < 1 || h > 4 || v < 1 || v > 4) {
                throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg sampling factors definition. Cannot load image."));
            }
            
            // Hmax and Vmax become the largest factors over all components. For example, factors
            // 2x2, 1x1 and 1x1 give Hmax 2 and Vmax 2.
            getDecoderState().getJpegFrame().setHmax(msMath.max(componentInfo.getH() & 0xff, getDecoderState().getJpegFrame().getHmax()));
            getDecoderState().getJpegFrame().setVmax(msMath.max(componentInfo.getV() & 0xff, getDecoderState().getJpegFrame().getVmax()));
        }
        
        // Rounded to a multiple of 8 * Hmax samples, a whole number of MCUs. For width 100 and
        // Hmax 2 this gives 112.
        widthBufferSize = JpegUtils.roundUp(getDecoderState().getJpegFrame().getX() & 0xffff, 8 * getDecoderState().getJpegFrame().getHmax());
        for (JpegComponentInfo componentInfo : decoderState.getJpegFrame().getComponentInfos()) {
            // The width and height of this component in blocks.
            componentInfo.WidthInBlocks = JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getX() & 0xffff) * (componentInfo.getH() & 0xff), getDecoderState().getJpegFrame().getHmax() * 8);
            // Block counts scale the frame size by the component's share of the maximum factor and
            // round up. Width 100 with Hmax 2 gives 7 blocks for H 1 and 13 blocks for H 2, and
            // height 75 with V 2 and Vmax 2 gives 10 block rows.
            componentInfo.setHeightInBlocks(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getY() & 0xffff) * (componentInfo.getV() & 0xff), getDecoderState().getJpegFrame().getVmax() * 8));
            
            // Counts the blocks in the last, possibly partial MCU column: the remainder, or a full
            // H when the width divides evenly. With 13 blocks and H 2 the last column holds 1
            // block; with 12 blocks it holds 2.
            int tmp = componentInfo.WidthInBlocks % (componentInfo.getH() & 0xff);
            if (tmp == 0) {
                tmp = componentInfo.getH() & 0xff;
            }
            
            componentInfo.setLastColWidth(tmp);
            // Rows follow the same rule. With 10 block rows and V 2 the last MCU row holds 2 block
            // rows; with 9 block rows it holds 1.
            tmp = componentInfo.getHeightInBlocks() % (componentInfo.getV() & 0xff);
            if (tmp == 0) {
                tmp = componentInfo.getV() & 0xff;
            }
            
            componentInfo.setLastRowHeight(tmp);
            
            // the size of the downsampled JPEG component
            componentInfo.setDownsampledWidth(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getX() & 0xffff) * (componentInfo.getH() & 0xff), decoderState.getJpegFrame().getHmax()));
            // Downsampled sizes count samples, not blocks. Width 100 with H 1 and Hmax 2 gives 50,
            // and height 75 with V 2 and Vmax 2 stays 75.
            componentInfo.setDownsampledHeight(JpegUtils.divRoundUp((getDecoderState().getJpegFrame().getY() & 0xffff) * (componentInfo.getV() & 0xff), decoderState.getJpegFrame().getVmax()));
        }
        
        // Create UpSampler
        UpSampler upsampler = new UpSampler(getDecoderState().getJpegFrame().getComponentInfos(), getDecoderState().getJpegFrame().getHmax(), decoderState.getJpegFrame().getVmax());
        for (JpegComponentInfo componentInfo : getDecoderState().getJpegFrame().getComponentInfos()) {
            // One UpSampler, built from all components after the sizes above are set, hands each
            // component its own upsampler.
            componentInfo.setUpSampler(upsampler.getUpsampler(componentInfo));
        }
        
        // Marks the geometry as done, so later frame headers skip both the header read and these
        // steps.
        initialized = true;
    }
    
    /**
     * Performs the per scan setup.
     */
    public final void perScanSetup() {
        
        // A scan of one component is non-interleaved. Each MCU is a single block, so an MCU row is
        // one block row of that component and spans WidthInBlocks MCUs whatever H is.
        if (getDecoderState().getJpegScan().Components.length == 1) {
            int cId = getDecoderState().getJpegScan().Components[0];
            int ci = getComponentIndex(cId);
            
            // A single-component scan always processes components in natural order, one block
            JpegComponentInfo component = getDecoderState().getJpegFrame().getComponentInfos()[ci];
            component.setMCUWidth(1);
            component.setMCUHeight(1);
            component.setMCUBlocks(1);
            decoderState.setMcusPerRow(component.WidthInBlocks);
            
            getDecoderState().getJpegScan().setMCUMembership(new int[] {ci});
            getDecoderState().getJpegScan().setBlocksInMcu(1);
        }
        else {
            // An interleaved scan has one MCU for each 8 * Hmax samples of width, so width 100
            // with Hmax 2 gives 7 MCUs per row.
            decoderState.setMcusPerRow(JpegUtils.divRoundUp(decoderState.getJpegFrame().getX() & 0xffff, decoderState.getJpegFrame().getHmax() * 8));
            
            // BlocksInMcu starts from 0 and counts up as the membership is filled.
            decoderState.getJpegScan().setBlocksInMcu(0);
            
            for (int i = 0; i < getDecoderState().getJpegScan().Components.length; i++) {
                int cid = getDecoderState().getJpegScan().Components[i];
                int ci = getComponentIndex(cid);
                JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
                // Each component adds H * V blocks to the MCU in scan order. For Y 2x2, Cb 1x1 and
                // Cr 1x1 the membership becomes 0,0,0,0,1,2 and BlocksInMcu becomes 6.
                componentInfo.setMCUBlocks((componentInfo.getH() & 0xff) * (componentInfo.getV() & 0xff));
                componentInfo.setMCUWidth(componentInfo.getH() & 0xff);
                componentInfo.setMCUHeight(componentInfo.getV() & 0xff);
                
                int mcublks = componentInfo.getMCUBlocks();
                while (mcublks-- > 0) {
                    int tmp0 = getDecoderState().getJpegScan().getBlocksInMcu();
                    // The membership array comes with the scan. More blocks than it can hold means
                    // the sampling factors cannot be used, and loading fails.
                    if (tmp0 >= getDecoderState().getJpegScan().getMCUMembership().length) {
                        throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg sampling factors definition. Cannot load image."));
                    }
                    getDecoderState().getJpegScan().setBlocksInMcu(tmp0 + 1);
                    
                    getDecoderState().getJpegScan().getMCUMembership()[tmp0] = ci;
                }
            }
        }
        
        // Init entropy coder
        getEntropyDecoder().initializeScan();
    }
    
    /**
     * Performs the pass start.
     */
    public final void startPass() {
        // Counts iMCU rows in units of Vmax: height 75 with Vmax 2 gives 5.
        getDecoderState().setTotaliMCURows(JpegUtils.divRoundUp(getDecoderState().getJpegFrame().getY() & 0xffff, getDecoderState().getJpegFrame().getVmax() * 8));
        
        // MCURowsPeriMCURow multiplies the MCU height in the row index of the consume loops.
        // Interleaved MCUs already span V block rows of each component, so the value is 1. A
        // single-component scan uses that component's V.
        if (decoderState.getJpegScan().Components.length > 1) {
            decoderState.setMCURowsPeriMCURow(1);
        }
        else {
            int ci = decoderState.getJpegScan().getMCUMembership()[0];
            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            decoderState.setMCURowsPeriMCURow(component.getV() & 0xff);
        }
    }
    
    public final void unpackRowsRange(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        // Locks on the reader's sync root, so two threads never decode through the same reader at
        // once. Both caches and the coefficient grids are reset so that no block from an earlier
        // band is reused; the packed-flag arrays are replaced together with the grids when the
        // grids are next allocated.
        synchronized (getDecoderState().getRawDataReader().getSyncRoot()) {
            cacheBlocks.clear();
            unpackedCacheBlocks.clear();
            for (int ci = 0; ci < 10; ci++) {
                decompressedData[ci] = null;
                unusedDecompressedData[ci] = null;
            }
            
            getDecoderState().getRawDataReader().attachFile();
            
            // Passing true for handleConsumeData makes every scan's data be consumed, so the call
            // runs on to end of image.
            decodeRowsRange(getDecoderState().getRawDataReader(), areaToProcess.Clone(), startRow, endRow, lastRow, true);
        }
    }
    
    public final void onDataUnpacked(int processedRow, Rectangle processRectangle) {
        
        // Processors run on the calling thread while the list lock is held, so a slow processor
        // holds up add and remove on other threads.
        synchronized (processors) {
            for (int i = 0; i < processors.size(); i++) {
                processors.get_Item(i).dataUnpacked(this, processedRow, processRectangle.Clone());
            }
        }
    }
    
    public final void onRowsRangeDecoded(int endRow) {
        
        // The same locking as onDataUnpacked applies, and each processor receives the band's last
        // row.
        synchronized (processors) {
            for (int i = 0; i < processors.size(); i++) {
                processors.get_Item(i).rowsRangeDecoded(this, endRow);
            }
        }
    }
    
    // component ids need not be ordinal, so look up the frame index
    private int getComponentIndex(int cId) {
        // Scan headers name components by id, which need not match their position. This returns
        // the frame index whose id matches, so ids 1, 2 and 3 map to 0, 1 and 2. An id that is not
        // in the frame throws.
        int ci = 0;
        boolean found = false;
        for (int i = 0; i < getDecoderState().getJpegFrame().getComponentInfos().length; i++) {
            if ((getDecoderState().getJpegFrame().getComponentInfos()[i].getId() & 0xff) == cId) {
                ci = i;
                found = true;
                break;
            }
        }
        if (!found) {
            throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }
        return ci;
    }
    
    private short[] updateCache(short[] dataBlock, boolean[] packed) {
        // Shares blocks by hash, so identical blocks, common in flat areas, are stored only once.
        // A returned array can sit in many grid cells, so it must not be changed in place; readers
        // unpack it into a buffer of their own.
        long hash = ShortArrayEqualityComparerHelper.getHashCode(dataBlock);
        if (cacheBlocks.containsKey(hash) || unpackedCacheBlocks.containsKey(hash)) {
            // A hit in cacheBlocks is reported as packed and a hit in unpackedCacheBlocks as
            // unpacked, so the caller stores a flag that matches the array's form.
            if (cacheBlocks.containsKey(hash)) {
                short[] elem = cacheBlocks.get_Item(hash);
                packed[0] = true;
                return elem;
            }
            else {
                short[] elem = unpackedCacheBlocks.get_Item(hash);
                packed[0] = false;
                return elem;
            }
        }
        else {
            short[] data = null;
            short[][] dataRef = new short[][] {data};
            // packData reports through its return value whether it could compress the block. On
            // failure the raw block is trimmed with packTail instead and filed in the unpacked
            // cache.
            boolean notPacked = !PackHelper.packData(dataBlock, dataRef);
            data = dataRef[0];
            if (notPacked) {
                data = dataBlock;
                short[] noTailData = PackHelper.packTail(data);
                unpackedCacheBlocks.addItem(hash, noTailData);
                packed[0] = false;
                return noTailData;
            }
            else {
                cacheBlocks.addItem(hash, data);
                packed[0] = true;
                return data;
            }
        }
    }
    
    /**
     * Performs the specified number data lines in the single scan.
     * @param startRow Start row.
     * @param endRow End row.
     * @param lastRow Last row.
     * @param areaToProcess Area to process definition.
     */
    private void consumeDataRange(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        // Only valid between a start-of-scan marker and the end of that scan's data.
        if (!consumeData) {
            throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Cannot consume data. No data to consume."));
        }
        
        // startPass sets the iMCU row count and the rows per iMCU row that the consume methods
        // read.
        startPass();
        
        // Dispatches on one component versus several, and on progressive versus sequential frames.
        // Sequential scans write samples directly; progressive scans go through the coefficient
        // caches.
        if (decoderState.getJpegScan().Components.length == 1) {
            if (getDecoderState().getJpegFrame().isProgressive()) {
                consumeDataRangeNonInterleavedProgressive(startRow, endRow, lastRow, areaToProcess.Clone());
            }
            else {
                consumeDataRangeNonInterleavedFast(startRow, endRow, lastRow, areaToProcess.Clone());
            }
        }
        else {
            if (getDecoderState().getJpegFrame().isProgressive()) {
                consumeDataRangeInterleavedProgressive(startRow, endRow, lastRow, areaToProcess.Clone());
            }
            else {
                consumeDataRangeInterleavedFast(startRow, endRow, lastRow, areaToProcess.Clone());
            }
        }
    }
    
    /**
     * Decodes an interleaved scan MCU by MCU and caches the blocks that fall in the band. An MCU
     * row is converted through dataDecompress as soon as all of its blocks are cached.
     */
    private void consumeDataRangeInterleaved(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        // Initialize component information
        int arraysLength = getDecoderState().getJpegScan().Components.length;
        
        // File component numbers (in the order they appear inside the scan
        int[] cis = new int[arraysLength];
        // Lower bound to process in each component
        int[] lowerRows = new int[arraysLength];
        // Upper bound to process in each component
        int[] upperRows = new int[arraysLength];
        // Band height in MCU rows, counting both ends, so rows 2 to 3 give 2.
        int rowsCount = endRow - startRow + 1;
        
        // Blocks to consume
        long totalBlocksToProcess = 0;
        
        // MCU rows processed
        long[] totalProcessedBlocks = new long[rowsCount];
        
        for (int i = 0; i < arraysLength; i++) {
            // component number of i'th scan component in file
            int ci = getComponentIndex(getDecoderState().getJpegScan().Components[i]);
            cis[i] = ci;
            
            // Gets decompressed component
            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            
            short[][][] decompressedData = this.decompressedData[ci];
            BitArray[] decompressedPacked = this.decompressedPacked[ci];
            if (decompressedData == null) {
                // nulls until the corresponding data is not unpacked. if data unpacked - all cells are not null
                short[][][][] decompressedDataRef = new short[][][][] {decompressedData};
                BitArray[][] decompressedPackedRef = new BitArray[][] {decompressedPacked};
                // The grid has V block rows for each band MCU row and H * McusPerRow columns. V 2,
                // H 2, a band of 2 rows and 7 MCUs per row give 4 rows of 14 cells.
                JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataRef, decompressedPackedRef);
                decompressedData = decompressedDataRef[0];
                decompressedPacked = decompressedPackedRef[0];
                
                this.decompressedData[ci] = decompressedData;
                this.decompressedPacked[ci] = decompressedPacked;
            }
            
            // blocks count in current MCU related to current decoded block
            totalBlocksToProcess += ((component.getV() & 0xff) * (component.getH() & 0xff) * decoderState.getMcusPerRow());
            
            int blockRows = component.getV() & 0xff;
            lowerRows[i] = startRow * (component.getV() & 0xff);
            // The component's window in block rows: rows 2 to 3 with V 2 give block rows 4 to 7.
            upperRows[i] = endRow * (component.getV() & 0xff) + blockRows - 1;
        }
        
        // MCU data
        short[][] mcu = new short[decoderState.getJpegScan().getBlocksInMcu()][];
        for (int ci = 0; ci < mcu.length; ci++) {
            mcu[ci] = new short[64];
        }
        
        // Sample precision chooses the 8-bit or the 12-bit IDCT path when a row completes.
        int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
        
        // Starts at -1, so no slots are replaced before the first MCU. After that it holds the
        // count decodeMcu returned.
        int lastProcessedCount = -1;
        
        for (int imcuRow = 0; imcuRow < decoderState.getTotaliMCURows(); imcuRow++) {
            for (int mcuCol = 0; mcuCol < decoderState.getMcusPerRow(); mcuCol++) {
                
                // The first lastProcessedCount slots get new zeroed arrays, so the decoder never
                // starts from the previous MCU's coefficients.
                if (lastProcessedCount > 0) {
                    for (int i = 0; i < lastProcessedCount; i++) {
                        // fresh blocks for the next MCU
                        mcu[i] = new short[64];
                    }
                }
                
                // decodeMcu returns the number of blocks it filled, or -1 when decoding cannot go
                // on. A -1 ends the scan at once, and no pending row is converted.
                lastProcessedCount = entropyDecoder.decodeMcu(mcu);
                if (lastProcessedCount == -1) {
                    return;
                }
                
                // block number in the mcu streams
                int blkn = 0;
                for (int cI = 0; cI < cis.length; cI++) {
                    int cisCi = cis[cI];
                    // Gets decompressed component
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cisCi];
                    
                    short[][][] decompressedData = this.decompressedData[cisCi];
                    BitArray[] decompressedPacked = this.decompressedPacked[cisCi];
                    
                    int lowerRow = lowerRows[cI];
                    int upperRow = upperRows[cI];
                    
                    int mcuHeight = component.getMCUHeight();
                    int mcuWidth = component.getMCUWidth();
                    
                    // Calculate Row index
                    int calculatedRowIndex = imcuRow * decoderState.getMCURowsPeriMCURow() * component.getMCUHeight();
                    
                    // Calculate Column index
                    int calculatedColumnIndex = mcuCol * component.getMCUWidth();
                    
                    // Calculated row should be used to calculate destination Y
                    short[] dataBlock;
                    int calculatedRow = calculatedRowIndex;
                    for (int i = 0; i < mcuHeight; i++) {
                        // Calculated column should be used to calculate destination X coordinate
                        int calculatedColumn = calculatedColumnIndex;
                        for (int j = 0; j < mcuWidth; j++) {
                            // A block is taken from the MCU only when its row lies in the band.
                            // The MCU holds blocks component by component, in the membership order
                            // built by perScanSetup.
                            if (calculatedRow >= lowerRow && calculatedRow <= upperRow) {
                                // Valid Block Row and Col
                                dataBlock = mcu[blkn++];
                                
                                boolean isPacked = false;
                                boolean[] isPackedRef = new boolean[] {isPacked};
                                short[] packedDataBlockData = updateCache(dataBlock, isPackedRef);
                                isPacked = isPackedRef[0];
                                
                                // Grid rows are relative to the band, so with lowerRow 4 block row
                                // 5 is stored in grid row 1.
                                decompressedData[calculatedRow - lowerRow][calculatedColumn] = packedDataBlockData;
                                decompressedPacked[calculatedRow - lowerRow].set_Item(calculatedColumn, isPacked);
                                
                                // blocks processed per MCU
                                int rowIndex = (calculatedRow - lowerRow) / (component.getV() & 0xff);
                                // Dividing by this component's V makes every component's blocks in
                                // the same MCU row add to one counter. Grid row 1 with V 2 is band
                                // MCU row 0.
                                totalProcessedBlocks[rowIndex] += 1;
                                
                                // A row is complete when its counter reaches the blocks of one
                                // full MCU row across all scan components. For Y 2x2, Cb 1x1 and
                                // Cr 1x1 with 7 MCUs per row the target is 28 + 7 + 7 = 42.
                                if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess) {
                                    // Converts the block row back to an image MCU row, so block
                                    // row 5 with V 2 is MCU row 2.
                                    int processedRow = calculatedRow / (component.getV() & 0xff);
                                    
                                    int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                                    
                                    // The band's first and last rows are clipped to areaToProcess.
                                    // With Vmax 2 each row spans 16 lines. For area Y 20 and
                                    // bottom 70, startingRow is 1: row 1 covers 20..31 with height
                                    // 12, row 2 covers 32..47, and a lastRow of 4 covers 64..69
                                    // with height 6.
                                    int startingRow = areaToProcess.getY() / rowBlockHeight;
                                    int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
                                    
                                    int height = rowBlockHeight;
                                    if (processedRow == lastRow) {
                                        if (processedRow == startingRow) {
                                            height = areaToProcess.getBottom() - areaToProcess.getY();
                                        }
                                        else {
                                            height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
                                        }
                                    }
                                    else if (processedRow == startingRow) {
                                        height = (processedRow + 1) * rowBlockHeight - areaToProcess.getY();
                                    }
                                    
                                    Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                                    
                                    // Precisions other than 8 and 12 throw, but only once a row
                                    // completes.
                                    if (bitsPerSample == 8) {
                                        // 8 bit per sample
                                        dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
                                    }
                                    else if (bitsPerSample == 12) {
                                        // 12 bit per sample
                                        dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
                                    }
                                    else {
                                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                                    }
                                }
                                
                                calculatedColumn++;
                            }
                            else {
                                // An out-of-band block is passed over in the MCU, which keeps blkn
                                // aligned with the membership order for the components that
                                // follow.
                                blkn++;
                                continue;
                            }
                        }
                        
                        calculatedRow++;
                    }
                }
            }
        }
    }
    
    /**
     * Handles a sequential interleaved scan. Each decoded block in the band goes straight through
     * the IDCT into imageData, with no caching and no per-row notice to processors.
     */
    private void consumeDataRangeInterleavedFast(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        JpegComponentInfo[] frameComponents = decoderState.getJpegFrame().getComponentInfos();
        int[] scanComponents = decoderState.getJpegScan().Components;
        
        int numberOfComponentsInScan = scanComponents.length;
        
        // File component numbers (in the order they appear inside the scan
        int[] cis = new int[numberOfComponentsInScan];
        // Lower bound to process in each component
        int[] lowerRows = new int[numberOfComponentsInScan];
        // Upper bound to process in each component
        int[] upperRows = new int[numberOfComponentsInScan];
        
        int rowsCount = endRow - startRow + 1;
        
        // Initialize component information
        int sci;
        int fci;
        
        int mcuRowsPeriMCURow = decoderState.getMCURowsPeriMCURow();
        int totaliMCURows = decoderState.getTotaliMCURows();
        int mcusPerRow = decoderState.getMcusPerRow();
        
        for (sci = 0; sci < numberOfComponentsInScan; sci++) {
            // component id of i'th scan component
            int cid = scanComponents[sci];
            
            // component number of i'th scan component in file
            fci = getComponentIndex(cid);
            
            cis[sci] = fci;
            
            // Gets decompressed component
            JpegComponentInfo component = frameComponents[fci];
            
            lowerRows[sci] = startRow * (component.getV() & 0xff);
            // The window equals that of the other methods, since (endRow + 1) * V - 1 is endRow *
            // V + V - 1.
            upperRows[sci] = (endRow + 1) * (component.getV() & 0xff) - 1; // endRow is an inclusive upper bound
        }
        
        // MCU data
        short[][] mcu = new short[decoderState.getJpegScan().getBlocksInMcu()][];
        
        // Initialize mcus arrays
        for (int i = 0; i < mcu.length; i++) {
            mcu[i] = new short[64];
        }
        
        int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
        
        // Top-level loop for processing a single scan
        // When all components are done for that MCU row, we proceed to the next one
        int lastProcessedCount = -1;
        
        for (int imcuRow = 0; imcuRow < totaliMCURows; imcuRow++) {
            for (int mcuCol = 0; mcuCol < mcusPerRow; mcuCol++) {
                
                // Replaces only the slots the last decode filled, with zeroed arrays, so the
                // decoder never starts from the previous MCU's coefficients.
                if (lastProcessedCount > 0) {
                    for (int i = 0; i < lastProcessedCount; i++) {
                        // fresh blocks for the next MCU
                        mcu[i] = new short[64];
                    }
                }
                
                // A -1 from the decoder ends the scan early, and rows already written stay in the
                // buffers.
                lastProcessedCount = entropyDecoder.decodeMcu(mcu);
                if (lastProcessedCount == -1) {
                    return;
                }
                
                // block number in the mcu streams
                int blkn = 0;
                for (sci = 0; sci < numberOfComponentsInScan; sci++) {
                    fci = cis[sci];
                    // Gets decompressed component
                    JpegComponentInfo component = frameComponents[fci];
                    
                    // The component's sample buffer. Blocks are placed by their position relative
                    // to lowerRow, so the buffer only needs to hold the band.
                    byte[] componentData = imageData[fci];
                    
                    int lowerRow = lowerRows[sci];
                    int upperRow = upperRows[sci];
                    
                    int mcuHeight = component.getMCUHeight();
                    int mcuWidth = component.getMCUWidth();
                    
                    // Calculate Row index
                    int calculatedRowIndex = imcuRow * mcuRowsPeriMCURow * mcuHeight;
                    
                    // Calculate Column index
                    int calculatedColumnIndex = mcuCol * mcuWidth;
                    
                    // Calculated row should be used to calculate destination Y
                    short[] dataBlock;
                    int calculatedRow = calculatedRowIndex;
                    for (int i = 0; i < mcuHeight; i++) {
                        // Calculated column should be used to calculate destination X coordinate
                        int calculatedColumn = calculatedColumnIndex;
                        for (int j = 0; j < mcuWidth; j++) {
                            if (calculatedRow >= lowerRow && calculatedRow <= upperRow) {
                                // Valid Block Row and Col
                                dataBlock = mcu[blkn++];
                                
                                // Each in-band block is converted at once. Its position alone
                                // places it, so no completion count is needed.
                                if (bitsPerSample == 8) {
                                    // 8 bit per sample
                                    dataDecompressFast(dataBlock, calculatedRow, calculatedColumn, lowerRow, component, componentData);
                                }
                                else if (bitsPerSample == 12) {
                                    // 12 bit per sample
                                    dataDecompress12BitFast(dataBlock, calculatedRow, calculatedColumn, lowerRow, component, componentData);
                                }
                                else {
                                    throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                                }
                                
                                calculatedColumn++;
                            }
                            else {
                                // Passing over an out-of-band block keeps blkn aligned with the
                                // membership order.
                                blkn++;
                                continue;
                            }
                        }
                        
                        calculatedRow++;
                    }
                }
            }
        }
    }
    
    /**
     * Handles a progressive interleaved scan. Each MCU is first refilled with the coefficients
     * that earlier scans stored, then decoded, because refinement scans build on existing
     * coefficients. Every block, in the band or not, is then stored back so later scans can
     * continue it, and in-band rows are converted when complete.
     */
    private void consumeDataRangeInterleavedProgressive(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        // Initialize component information
        int arraysLength = getDecoderState().getJpegScan().Components.length;
        
        // File component numbers (in the order they appear inside the scan
        int[] cis = new int[arraysLength];
        // Lower bound to process in each component
        int[] lowerRows = new int[arraysLength];
        // Upper bound to process in each component
        int[] upperRows = new int[arraysLength];
        // Lower bound to process in each component (left)
        int[] lowerRowsLeft = new int[arraysLength];
        // Upper bound to process in each component (left)
        int[] upperRowsLeft = new int[arraysLength];
        // Lower bound to process in each component (right)
        int[] lowerRowsRight = new int[arraysLength];
        // Upper bound to process in each component (right)
        int[] upperRowsRight = new int[arraysLength];
        
        // Band height in MCU rows, counting both ends.
        int rowsCount = endRow - startRow + 1;
        
        // Blocks to consume
        long totalBlocksToProcess = 0;
        
        // MCU rows processed
        long[] totalProcessedBlocks = new long[rowsCount];
        
        for (int i = 0; i < arraysLength; i++) {
            // component number of i'th scan component in file
            int ci = getComponentIndex(getDecoderState().getJpegScan().Components[i]);
            cis[i] = ci;
            
            // Gets decompressed component
            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            
            short[][][] decompressedData = this.decompressedData[ci];
            BitArray[] decompressedPacked = this.decompressedPacked[ci];
            if (decompressedData == null) {
                // nulls until the corresponding data is not unpacked. if data unpacked - all cells are not null
                short[][][][] decompressedDataRef = new short[][][][] {decompressedData};
                BitArray[][] decompressedPackedRef = new BitArray[][] {decompressedPacked};
                // In-band grid: V block rows for each band MCU row and H * McusPerRow columns.
                JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataRef, decompressedPackedRef);
                decompressedData = decompressedDataRef[0];
                decompressedPacked = decompressedPackedRef[0];
                
                this.decompressedData[ci] = decompressedData;
                this.decompressedPacked[ci] = decompressedPacked;
            }
            
            short[][][] unusedDecompressedData = this.unusedDecompressedData[ci];
            BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[ci];
            if (unusedDecompressedData == null) {
                // nulls until the corresponding data is not unpacked. if data unpacked - all cells are not null
                short[][][][] unusedDecompressedDataRef = new short[][][][] {unusedDecompressedData};
                BitArray[][] unusedDecompressedPackedRef = new BitArray[][] {unusedDecompressedPacked};
                // The out-of-band grid holds every other iMCU row, V * (totaliMCURows - rowsCount)
                // block rows. For example, 6 rows in total and a band of 2 give 4 MCU rows of
                // storage.
                JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * (decoderState.getTotaliMCURows() - rowsCount), (component.getH() & 0xff) * decoderState.getMcusPerRow(), unusedDecompressedDataRef, unusedDecompressedPackedRef);
                unusedDecompressedData = unusedDecompressedDataRef[0];
                unusedDecompressedPacked = unusedDecompressedPackedRef[0];
                
                this.unusedDecompressedData[ci] = unusedDecompressedData;
                this.unusedDecompressedPacked[ci] = unusedDecompressedPacked;
            }
            
            // blocks count in current MCU related to current decoded block
            totalBlocksToProcess += ((component.getV() & 0xff) * (component.getH() & 0xff) * decoderState.getMcusPerRow());
            
            int blockRows = component.getV() & 0xff;
            lowerRows[i] = startRow * (component.getV() & 0xff);
            upperRows[i] = endRow * (component.getV() & 0xff) + blockRows - 1;
            // Rows before the band are 0..lowerRow-1, and rows after it run from upperRow + 1 to
            // lastRow's last block row. lowerRowsLeft is never assigned, so it stays 0. When the
            // band starts at row 0 or ends at lastRow the bounds fall back to the band edge, but
            // in-band rows are tested first, so those bounds are not used.
            upperRowsLeft[i] = lowerRows[i] > 0 ? lowerRows[i] - 1 : lowerRows[i];
            lowerRowsRight[i] = upperRows[i] < (lastRow * (component.getV() & 0xff) + blockRows - 1) ? upperRows[i] + 1 : upperRows[i];
            upperRowsRight[i] = (lastRow * (component.getV() & 0xff) + blockRows - 1);
        }
        
        // MCU data
        short[][] mcu = new short[decoderState.getJpegScan().getBlocksInMcu()][];
        
        // Initialize mcus arrays
        for (int i = 0; i < mcu.length; i++) {
            mcu[i] = new short[64];
        }
        
        int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
        
        // Top-level loop for processing a single scan
        // When all components are done for that MCU row, we proceed to the next one
        int lastProcessedCount = -1;
        
        for (int imcuRow = 0; imcuRow < decoderState.getTotaliMCURows(); imcuRow++) {
            for (int mcuCol = 0; mcuCol < decoderState.getMcusPerRow(); mcuCol++) {
                
                // Fresh zeroed arrays come first, so the restore below writes into new buffers and
                // never into arrays held by the caches.
                if (lastProcessedCount > 0) {
                    for (int i = 0; i < lastProcessedCount; i++) {
                        // fresh blocks for the next MCU
                        mcu[i] = new short[64];
                    }
                }
                
                // The restore pass walks the MCU's blocks in the same order as the store pass
                // below and copies the cached coefficients into each buffer. An empty cell, as in
                // the first scan, leaves the buffer zeroed.
                int blkn = 0;
                for (int ci = 0; ci < cis.length; ci++) {
                    int cisCi = cis[ci];
                    // Gets decompressed component
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cisCi];
                    
                    short[][][] decompressedData = this.decompressedData[cisCi];
                    BitArray[] decompressedPacked = this.decompressedPacked[cisCi];
                    
                    short[][][] unusedDecompressedData = this.unusedDecompressedData[cisCi];
                    BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[cisCi];
                    
                    int mcuHeight = component.getMCUHeight();
                    int mcuWidth = component.getMCUWidth();
                    
                    int lowerRow = lowerRows[ci];
                    int upperRow = upperRows[ci];
                    
                    // Calculate Row index
                    int calculatedRowIndex = imcuRow * decoderState.getMCURowsPeriMCURow() * mcuHeight;
                    
                    // Calculate Column index
                    int calculatedColumnIndex = mcuCol * mcuWidth;
                    
                    // Calculated row should be used to calculate destination Y
                    int calculatedRow = calculatedRowIndex;
                    for (int i = 0; i < mcuHeight; i++) {
                        // Calculated column should be used to calculate destination X coordinate
                        int calculatedColumn = calculatedColumnIndex;
                        for (int j = 0; j < mcuWidth; j++) {
                            
                            // blkn advances for every block, in band or not, because every block
                            // is restored and decoded in a progressive scan.
                            short[] buffer = mcu[blkn++];
                            
                            if (calculatedRow >= (lowerRow) && calculatedRow <= upperRow) {
                                // Valid Block Row and Col
                                short[] data = decompressedData[calculatedRow - lowerRow][calculatedColumn];
                                
                                if (data != null) {
                                    if (decompressedPacked[calculatedRow - lowerRow].get_Item(calculatedColumn)) {
                                        PackHelper.unpackData(data, buffer);
                                    }
                                    else {
                                        PackHelper.unpackTail(data, 64, buffer);
                                    }
                                }
                            }
                            else {
                                // handle 8-rows apart - for not to write data from there into decompressed data cache
                                int unusedLowerRow = calculatedRow <= upperRowsLeft[ci] ? lowerRowsLeft[ci] : lowerRowsRight[ci];
                                // Out-of-band rows map into the unused grid: rows before the band
                                // keep their index, and rows after it follow them. With V 1, band
                                // rows 2..3 and lastRow 5, row 1 goes to 1, row 4 to 4 - 4 + 2 =
                                // 2, and row 5 to 3.
                                int rowPos = calculatedRow <= upperRowsLeft[ci] ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[ci];
                                
                                short[] data = unusedDecompressedData[rowPos][calculatedColumn];
                                if (data != null) {
                                    if (unusedDecompressedPacked[rowPos].get_Item(calculatedColumn)) {
                                        PackHelper.unpackData(data, buffer);
                                    }
                                    else {
                                        PackHelper.unpackTail(data, 64, buffer);
                                    }
                                }
                            }
                            
                            calculatedColumn++;
                        }
                        
                        calculatedRow++;
                    }
                }
                
                // Decoding adds this scan's bits to the restored coefficients. A -1 ends the scan,
                // and the blocks of this MCU are not stored back.
                if (entropyDecoder.decodeMcu(mcu) == -1) {
                    return;
                }
                // Every block of the MCU was restored, so every slot is replaced before the next
                // MCU.
                lastProcessedCount = blkn;
                
                // block number in the mcu streams
                blkn = 0;
                
                for (int cI = 0; cI < cis.length; cI++) {
                    int cisCi = cis[cI];
                    
                    // Gets decompressed component
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[cisCi];
                    
                    short[][][] decompressedData = this.decompressedData[cisCi];
                    BitArray[] decompressedPacked = this.decompressedPacked[cisCi];
                    
                    short[][][] unusedDecompressedData = this.unusedDecompressedData[cisCi];
                    BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[cisCi];
                    
                    int mcuHeight = component.getMCUHeight();
                    int mcuWidth = component.getMCUWidth();
                    
                    int lowerRow = lowerRows[cI];
                    int upperRow = upperRows[cI];
                    
                    // Calculate Row index
                    int calculatedRowIndex = imcuRow * decoderState.getMCURowsPeriMCURow() * mcuHeight;
                    
                    // Calculate Column index
                    int calculatedColumnIndex = mcuCol * mcuWidth;
                    
                    // Calculated row should be used to calculate destination Y
                    short[] dataBlock;
                    int calculatedRow = calculatedRowIndex;
                    for (int i = 0; i < mcuHeight; i++) {
                        // Calculated column should be used to calculate destination X coordinate
                        int calculatedColumn = calculatedColumnIndex;
                        for (int j = 0; j < mcuWidth; j++) {
                            
                            dataBlock = mcu[blkn++];
                            
                            boolean isPacked = false;
                            boolean[] isPackedRef = new boolean[] {isPacked};
                            // Every block is cached, in the band or not, because later scans must
                            // continue from it.
                            short[] packedDataBlockData = updateCache(dataBlock, isPackedRef);
                            isPacked = isPackedRef[0];
                            
                            if (calculatedRow >= lowerRow && calculatedRow <= upperRow) {
                                // Valid Block Row and Col
                                decompressedData[calculatedRow - lowerRow][calculatedColumn] = packedDataBlockData;
                                decompressedPacked[calculatedRow - lowerRow].set_Item(calculatedColumn, isPacked);
                                
                                // blocks processed per MCU
                                int rowIndex = (calculatedRow - lowerRow) / (component.getV() & 0xff);
                                totalProcessedBlocks[rowIndex] += 1;
                                
                                if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess) {
                                    int processedRow = calculatedRow / (component.getV() & 0xff);
                                    
                                    int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                                    
                                    int startingRow = areaToProcess.getY() / rowBlockHeight;
                                    int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
                                    
                                    int height = rowBlockHeight;
                                    if (processedRow == lastRow) {
                                        if (processedRow == startingRow) {
                                            height = areaToProcess.getBottom() - areaToProcess.getY();
                                        }
                                        else {
                                            height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
                                        }
                                    }
                                    else if (processedRow == startingRow) {
                                        height = (processedRow + 1) * rowBlockHeight - areaToProcess.getY();
                                    }
                                    
                                    Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                                    
                                    if (bitsPerSample == 8) {
                                        // 8 bit per sample
                                        dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
                                    }
                                    else if (bitsPerSample == 12) {
                                        // 12 bit per sample
                                        dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
                                    }
                                    else {
                                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                                    }
                                }
                            }
                            else {
                                // handle 8-rows apart - for not to write data from there into decompressed data cache
                                int unusedLowerRow = calculatedRow <= upperRowsLeft[cI] ? lowerRowsLeft[cI] : lowerRowsRight[cI];
                                int rowPos = calculatedRow <= upperRowsLeft[cI] ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[cI];
                                
                                // Out-of-band blocks are only stored here; this band never
                                // converts them.
                                unusedDecompressedData[rowPos][calculatedColumn] = packedDataBlockData;
                                unusedDecompressedPacked[rowPos].set_Item(calculatedColumn, isPacked);
                            }
                            
                            calculatedColumn++;
                        }
                        
                        calculatedRow++;
                    }
                }
            }
        }
    }
    
    /**
     * A caching path for a one-component sequential scan. Each block is decoded and the in-band
     * blocks are cached. A band row is converted once all of the component's blocks for that row
     * have arrived.
     */
    private void consumeDataRangeNonInterleaved(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        
        // Initialize component information
        int arraysLength = getDecoderState().getJpegFrame().getComponentInfos().length;
        
        // File component numbers (in the order they appear inside the scan
        int[] cis = new int[arraysLength];
        // Lower bound to process in each component
        int[] lowerRows = new int[arraysLength];
        
        // The frame index of the scan's only component, set by perScanSetup.
        int ci = decoderState.getJpegScan().getMCUMembership()[0];
        int ciIndex = 0; // index of the scanned component
        
        JpegComponentInfo component = null;
        
        // lowerRows covers every frame component, because dataDecompress walks all of them by
        // frame index.
        for (int i = 0; i < arraysLength; i++) {
            int cI = i;
            cis[i] = cI;
            
            if (cI == ci) {
                ciIndex = i;
            }
            
            component = decoderState.getJpegFrame().getComponentInfos()[cI];
            lowerRows[i] = startRow * (component.getV() & 0xff);
        }
        
        int rowsCount = endRow - startRow + 1;
        
        // Blocks to consume
        long[] totalBlocksToProcess = new long[rowsCount];
        
        // MCU rows processed
        long[] totalProcessedBlocks = new long[rowsCount];
        
        // Per-row target: V * WidthInBlocks, or LastRowHeight * WidthInBlocks on the image's last
        // row. V 2, a width of 13 blocks and a last row of 1 block row give 26, and then 13 on the
        // last row.
        component = decoderState.getJpegFrame().getComponentInfos()[ci];
        
        // Define number of blocks to process
        for (int r = startRow; r <= endRow; r++) {
            // Define blocks count to process
            totalBlocksToProcess[r - startRow] = r == lastRow ? (component.getLastRowHeight() * component.WidthInBlocks) : (component.getV() & 0xff) * component.WidthInBlocks;
        }
        
        short[][][] decompressedData = this.decompressedData[ci];
        BitArray[] decompressedPacked = this.decompressedPacked[ci];
        if (decompressedData == null) {
            // nulls until the corresponding data is not unpacked. if data unpacked - all cells are not null
            short[][][][] decompressedDataRef = new short[][][][] {decompressedData};
            BitArray[][] decompressedPackedRef = new BitArray[][] {decompressedPacked};
            // Here McusPerRow is WidthInBlocks, set by perScanSetup, so the grid is H *
            // WidthInBlocks cells wide.
            JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataRef, decompressedPackedRef);
            decompressedData = decompressedDataRef[0];
            decompressedPacked = decompressedPackedRef[0];
            
            this.decompressedData[ci] = decompressedData;
            this.decompressedPacked[ci] = decompressedPacked;
        }
        
        int blockRows = component.getV() & 0xff;
        lowerRows[ciIndex] = startRow * (component.getV() & 0xff);
        // The component's window in block rows: rows 2 to 3 with V 2 give block rows 4 to 7.
        int upperRow = endRow * (component.getV() & 0xff) + blockRows - 1;
        
        int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
        
        // Each MCU is one block, and the loops walk the component's block grid in raster order.
        short[][] mcu = new short[1][];
        
        // MCU per line
        for (int i = 0; i < component.getHeightInBlocks(); i++) {
            // MCU per column
            for (int j = 0; j < component.WidthInBlocks; j++) {
                short[] dataBlock = new short[64];
                mcu[0] = dataBlock;
                
                int calculatedRow = i;
                int calculatedColumn = j;
                int lowerRow = lowerRows[ciIndex];
                
                // Every block is decoded, because the entropy data is read in order; only the
                // caching below depends on the band.
                boolean result = entropyDecoder.decodeMcu(mcu) >= 0;
                
                // Only band rows are cached. The other blocks were decoded just to move through
                // the stream.
                if (calculatedRow >= lowerRows[ciIndex] && calculatedRow <= upperRow) {
                    boolean isPacked = false;
                    boolean[] isPackedRef = new boolean[] {isPacked};
                    short[] packedDataBlockData = updateCache(dataBlock, isPackedRef);
                    isPacked = isPackedRef[0];
                    
                    // Valid Block Row and Col
                    decompressedData[calculatedRow - lowerRows[ciIndex]][calculatedColumn] = packedDataBlockData;
                    decompressedPacked[calculatedRow - lowerRows[ciIndex]].set_Item(calculatedColumn, isPacked);
                    
                    // blocks processed per MCU
                    int rowIndex = (calculatedRow - lowerRows[ciIndex]) / (component.getV() & 0xff);
                    totalProcessedBlocks[rowIndex] += 1;
                    
                    // A row is converted as soon as its count reaches that row's target, so a
                    // shorter last row completes with fewer blocks.
                    if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess[rowIndex]) {
                        int processedRow = calculatedRow / (component.getV() & 0xff);
                        
                        int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                        
                        int startingRow = areaToProcess.getY() / rowBlockHeight;
                        int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
                        
                        int height = rowBlockHeight;
                        if (processedRow == lastRow) {
                            if (processedRow == startingRow) {
                                height = areaToProcess.getBottom() - areaToProcess.getY();
                            }
                            else {
                                height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
                            }
                        }
                        else if (processedRow == startingRow) {
                            height = (processedRow + 1) * rowBlockHeight - areaToProcess.getY();
                        }
                        
                        Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                        
                        if (bitsPerSample == 8) {
                            // 8 bit per sample
                            dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
                        }
                        else if (bitsPerSample == 12) {
                            // 12 bit per sample
                            dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
                        }
                        else {
                            throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                    }
                }
            }
        }
        
    }
    
    /**
     * Handles a one-component sequential scan block by block. Every block is read from the stream
     * so later ones stay reachable, but only band rows are converted into imageData.
     */
    private void consumeDataRangeNonInterleavedFast(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        
        // Define component
        int fci = decoderState.getJpegScan().getMCUMembership()[0];
        JpegComponentInfo[] componentInfos = decoderState.getJpegFrame().getComponentInfos();
        JpegComponentInfo component = componentInfos[fci];
        
        byte[] componentData = imageData[fci];
        
        int blockRows = component.getV() & 0xff;
        
        // Lower bound to process in component
        int lowerRow = startRow * (component.getV() & 0xff);
        // Upper bound to process in component
        int upperRow = endRow * (component.getV() & 0xff) + blockRows - 1;
        
        int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
        
        short[][] mcu = new short[1][];
        
        int heightInBlocks = component.getHeightInBlocks();
        int widthInBlocks = component.WidthInBlocks;
        
        // MCU per line
        for (int row = 0; row < heightInBlocks; row++) {
            // MCU per column
            for (int col = 0; col < widthInBlocks; col++) {
                short[] dataBlock = new short[64];
                mcu[0] = dataBlock;
                
                // Decoded even outside the band, because the entropy data is read in order.
                entropyDecoder.decodeMcu(mcu);
                
                // row and lowerRow are both in block rows here, so band rows 2..3 with V 2 admit
                // block rows 4..7.
                if (row >= lowerRow && row <= upperRow) {
                    if (bitsPerSample == 8) {
                        // 8 bit per sample
                        dataDecompressFast(dataBlock, row, col, lowerRow, component, componentData);
                    }
                    else if (bitsPerSample == 12) {
                        // 12 bit per sample
                        dataDecompress12BitFast(dataBlock, row, col, lowerRow, component, componentData);
                    }
                    else {
                        throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                    }
                }
            }
        }
    }
    
    /**
     * Handles a one-component progressive scan. Each block's cached coefficients are restored,
     * this scan's bits are decoded on top, and the result is cached again in the band grid or the
     * out-of-band grid. Band rows are converted when complete.
     */
    private void consumeDataRangeNonInterleavedProgressive(int startRow, int endRow, int lastRow, Rectangle areaToProcess) {
        // Initialize component information
        int arraysLength = getDecoderState().getJpegFrame().getComponentInfos().length;
        
        // File component numbers (in the order they appear inside the scan
        int[] cis = new int[arraysLength];
        // Lower bound to process in each component
        int[] lowerRows = new int[arraysLength];
        
        int ci = decoderState.getJpegScan().getMCUMembership()[0];
        
        int ciIndex = 0; // index of the scanned component
        
        JpegComponentInfo component = null;
        
        for (int i = 0; i < arraysLength; i++) {
            int cI = i;
            cis[i] = cI;
            
            if (cI == ci) {
                ciIndex = i;
            }
            
            component = decoderState.getJpegFrame().getComponentInfos()[cI];
            lowerRows[i] = startRow * (component.getV() & 0xff);
        }
        
        int rowsCount = endRow - startRow + 1;
        
        // Blocks to consume
        long[] totalBlocksToProcess = new long[rowsCount];
        
        // MCU rows processed
        long[] totalProcessedBlocks = new long[rowsCount];
        
        component = decoderState.getJpegFrame().getComponentInfos()[ci];
        
        // Define number of blocks to process
        for (int r = startRow; r <= endRow; r++) {
            // Define blocks count to process
            totalBlocksToProcess[r - startRow] = r == lastRow ? (component.getLastRowHeight() * component.WidthInBlocks) : (component.getV() & 0xff) * component.WidthInBlocks;
        }
        
        short[][][] decompressedData = this.decompressedData[ci];
        BitArray[] decompressedPacked = this.decompressedPacked[ci];
        if (decompressedData == null) {
            // nulls until the corresponding data is not unpacked. if data unpacked - all cells are not null
            short[][][][] decompressedDataRef = new short[][][][] {decompressedData};
            BitArray[][] decompressedPackedRef = new BitArray[][] {decompressedPacked};
            JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * rowsCount, (component.getH() & 0xff) * decoderState.getMcusPerRow(), decompressedDataRef, decompressedPackedRef);
            decompressedData = decompressedDataRef[0];
            decompressedPacked = decompressedPackedRef[0];
            
            this.decompressedData[ci] = decompressedData;
            this.decompressedPacked[ci] = decompressedPacked;
        }
        
        short[][][] unusedDecompressedData = this.unusedDecompressedData[ci];
        BitArray[] unusedDecompressedPacked = this.unusedDecompressedPacked[ci];
        if (unusedDecompressedData == null) {
            // nulls until the corresponding data is not unpacked. if data unpacked - all cells are not null
            short[][][][] unusedDecompressedDataRef = new short[][][][] {unusedDecompressedData};
            BitArray[][] unusedDecompressedPackedRef = new BitArray[][] {unusedDecompressedPacked};
            // Out-of-band rows here count only up to lastRow: V * (lastRow + 1 - rowsCount) block
            // rows. lastRow 5 and a band of 2 with V 1 give 4 rows.
            JpegBufferHelper.allocPackedBlocks((component.getV() & 0xff) * (lastRow + 1 - rowsCount), (component.getH() & 0xff) * decoderState.getMcusPerRow(), unusedDecompressedDataRef, unusedDecompressedPackedRef);
            unusedDecompressedData = unusedDecompressedDataRef[0];
            unusedDecompressedPacked = unusedDecompressedPackedRef[0];
            
            this.unusedDecompressedData[ci] = unusedDecompressedData;
            this.unusedDecompressedPacked[ci] = unusedDecompressedPacked;
        }
        
        int blockRows = component.getV() & 0xff;
        lowerRows[ciIndex] = startRow * (component.getV() & 0xff);
        int upperRow = endRow * (component.getV() & 0xff) + blockRows - 1;
        
        // handle 8-rows apart - for not to write data from there into decompressed data cache
        int lowerRowsLeft = 0;
        // Rows before the band keep their own index in the unused grid, and rows after it follow
        // them, starting after the band's lowerRows rows.
        int upperRowsLeft = lowerRows[ciIndex] > 0 ? lowerRows[ciIndex] - 1 : lowerRows[ciIndex];
        int lowerRowsRight = upperRow < (lastRow * (component.getV() & 0xff) + blockRows - 1) ? upperRow + 1 : upperRow;
        int upperRowsRight = (lastRow * (component.getV() & 0xff) + blockRows - 1);
        
        int bitsPerSample = decoderState.getJpegFrame().getBitsPerSample() & 0xff;
        
        short[][] mcu = new short[1][];
        
        // MCU per line
        for (int i = 0; i < component.getHeightInBlocks(); i++) {
            // MCU per column
            for (int j = 0; j < component.WidthInBlocks; j++) {
                
                short[] dataBlock = new short[64];
                mcu[0] = dataBlock;
                
                int calculatedRow = i;
                int calculatedColumn = j;
                // Lower bound to process in component
                int lowerRow = lowerRows[ciIndex];
                
                // The buffer is the block just handed to the decoder, so the restored coefficients
                // are what decodeMcu continues from.
                short[] buffer = dataBlock;
                
                if (calculatedRow >= (lowerRow) && calculatedRow <= upperRow) {
                    // Valid Block Row and Col
                    short[] data = decompressedData[calculatedRow - lowerRows[ciIndex]][calculatedColumn];
                    
                    if (data != null) {
                        if (decompressedPacked[calculatedRow - lowerRows[ciIndex]].get_Item(calculatedColumn)) {
                            PackHelper.unpackData(data, buffer);
                        }
                        else {
                            PackHelper.unpackTail(data, 64, buffer);
                        }
                    }
                }
                else {
                    // handle 8-rows apart - for not to write data from there into decompressed data cache
                    int unusedLowerRow = calculatedRow <= upperRowsLeft ? lowerRowsLeft : lowerRowsRight;
                    // With V 1, band rows 2..3 and lastRow 5, row 4 lands at 4 - 4 + 2 = 2 and row
                    // 5 at 3, right after rows 0 and 1.
                    int rowPos = calculatedRow <= upperRowsLeft ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[ciIndex];
                    short[] data = unusedDecompressedData[rowPos][calculatedColumn];
                    
                    if (data != null) {
                        if (unusedDecompressedPacked[rowPos].get_Item(calculatedColumn)) {
                            PackHelper.unpackData(data, buffer);
                        }
                        else {
                            PackHelper.unpackTail(data, 64, buffer);
                        }
                    }
                }
                
                // Decodes this scan's contribution on top of the restored coefficients.
                boolean result = entropyDecoder.decodeMcu(mcu) > -1;
                
                short[] dataBlk = mcu[0];
                
                boolean isPacked = false;
                boolean[] isPackedRef = new boolean[] {isPacked};
                // Cached whether or not the block is in the band, so the next scan can find it.
                short[] packedDataBlockData = updateCache(dataBlk, isPackedRef);
                isPacked = isPackedRef[0];
                
                if (calculatedRow >= lowerRows[ciIndex] && calculatedRow <= upperRow) {
                    // Valid Block Row and Col
                    decompressedData[calculatedRow - lowerRows[ciIndex]][calculatedColumn] = packedDataBlockData;
                    decompressedPacked[calculatedRow - lowerRows[ciIndex]].set_Item(calculatedColumn, isPacked);
                    
                    // blocks processed per MCU
                    int rowIndex = (calculatedRow - lowerRows[ciIndex]) / (component.getV() & 0xff);
                    totalProcessedBlocks[rowIndex] += 1;
                    
                    // Counts use the per-row targets above, so the last image row completes with
                    // LastRowHeight * WidthInBlocks blocks.
                    if (totalProcessedBlocks[rowIndex] >= totalBlocksToProcess[rowIndex]) {
                        int processedRow = calculatedRow / (component.getV() & 0xff);
                        
                        int rowBlockHeight = 8 * getDecoderState().getJpegFrame().getVmax();
                        
                        int startingRow = areaToProcess.getY() / rowBlockHeight;
                        int yPos = processedRow == startingRow ? areaToProcess.getY() : processedRow * rowBlockHeight;
                        
                        int height = rowBlockHeight;
                        if (processedRow == lastRow) {
                            if (processedRow == startingRow) {
                                height = areaToProcess.getBottom() - areaToProcess.getY();
                            }
                            else {
                                height = areaToProcess.getBottom() - processedRow * rowBlockHeight;
                            }
                        }
                        else if (processedRow == startingRow) {
                            height = (processedRow + 1) * rowBlockHeight - areaToProcess.getY();
                        }
                        
                        Rectangle processedRectangle = new Rectangle(areaToProcess.getX(), yPos, areaToProcess.getWidth(), height);
                        
                        if (bitsPerSample == 8) {
                            // 8 bit per sample
                            dataDecompress(lowerRows, processedRow, processedRectangle.Clone());
                        }
                        else if (bitsPerSample == 12) {
                            // 12 bit per sample
                            dataDecompress12Bit(lowerRows, processedRow, processedRectangle.Clone());
                        }
                        else {
                            throw new NotSupportedException("Jpeg DCT supports only 8 or 12 bits per sample.");
                        }
                    }
                }
                else {
                    // handle 8-rows apart - for not to write data from there into decompressed data cache
                    int unusedLowerRow = calculatedRow <= upperRowsLeft ? lowerRowsLeft : lowerRowsRight;
                    int rowPos = calculatedRow <= upperRowsLeft ? calculatedRow - unusedLowerRow : calculatedRow - unusedLowerRow + lowerRows[ciIndex];
                    
                    unusedDecompressedData[rowPos][calculatedColumn] = packedDataBlockData;
                    unusedDecompressedPacked[rowPos].set_Item(calculatedColumn, isPacked);
                }
            }
        }
        
    }
    
    /**
     * Converts one MCU row of the band to samples. For each component, and for each of its V block
     * rows, every block across is unpacked and run through the IDCT at the component's current
     * data position. Processors are notified only when every needed block was present.
     */
    private void dataDecompress(int[] lowerRows, int processedRow, Rectangle processRectangle) {
        JpegRangeLimitTable table = getRangeLimitTable().Clone();
        
        int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
        Idct idct = this.idct;
        int widthBufferSize = this.widthBufferSize;
        
        byte[] limitTable = table.getTable();
        
        // iterate componentInfos
        for (int ci = 0; ci < lowerRows.length; ci++) {
            // lowerRows is indexed by frame component index here, and its length sets how many
            // components are walked.
            byte[] imageData = this.imageData[ci];
            JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
            int lowerRow = lowerRows[ci];
            
            int blockRows = componentInfo.getV() & 0xff;
            int row = processedRow * (componentInfo.getV() & 0xff);
            
            short[][][] decompressedData = this.decompressedData[ci];
            BitArray[] decompressedPacked = this.decompressedPacked[ci];
            // block line per MCU
            for (int i = 0; i < blockRows; i++) {
                // Grid row of this block row: MCU row 2 with V 2 and lowerRow 4 gives grid rows 0
                // and 1.
                int normalizedRow = row + i - lowerRow;
                
                int x = 0;
                // block per line
                for (int j = 0; j < componentInfo.WidthInBlocks; j++, x += 8) {
                    
                    // Empty cells are passed over. Missing rows at or past HeightInBlocks are
                    // padding, but a missing real block stops the whole call, and nothing is
                    // reported.
                    if (decompressedData != null && decompressedData[normalizedRow] != null && decompressedData[normalizedRow][j] != null) {
                        short[] unpackedDecompressedDataBlock = new short[64];
                        
                        // Each block gets its own buffers, because the cached array may be shared
                        // among cells and is only read.
                        int[] idctBuffer = new int[64];
                        
                        // unpack the cached data block
                        short[] packedDataBlock = decompressedData[normalizedRow][j];
                        boolean isPacked = decompressedPacked[normalizedRow].get_Item(j);
                        if (isPacked) {
                            PackHelper.unpackData(packedDataBlock, unpackedDecompressedDataBlock);
                        }
                        else {
                            PackHelper.unpackTail(packedDataBlock, 64, unpackedDecompressedDataBlock);
                        }
                        // IDCT
                        short[] decompressedDataBlock = unpackedDecompressedDataBlock;
                        // x steps 8 samples per block across, and the row offset is the
                        // component's running data position.
                        idct.inverse(decompressedDataBlock, componentInfo.getId() & 0xff, imageData, componentInfo.getDataPosition(), x, widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
                    }
                    else if (row + i < componentInfo.getHeightInBlocks()) {
                        // a required block has not been decoded yet
                        return;
                    }
                }
                
                // Advanced after each block row, so the next block row writes 8 lines lower.
                componentInfo.setDataPosition(componentInfo.getDataPosition() + 8);
            }
        }
        
        // Reports the row with its rectangle clipped to the area being processed.
        onDataUnpacked(processedRow, processRectangle.Clone());
    }
    
    /**
     * Places one block by its own position. Block row 5 with lowerRow 4 and block column 3 writes
     * at y 8 and x 24 in the band buffer.
     */
    private void dataDecompressFast(short[] block, int blockRow, int blockCol, int lowerRow, JpegComponentInfo component, byte[] componentData) {
        JpegRangeLimitTable table = getRangeLimitTable().Clone();
        
        int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
        
        // x and y are sample offsets, 8 per block, and y is relative to the band's first block
        // row.
        int x = blockCol * 8;
        int y = (blockRow - lowerRow) * 8;
        
        int[] idctBuffer = new int[64];
        
        byte[] limitTable = table.getTable();
        // IDCT
        idct.inverse(block, component.getId() & 0xff, componentData, y, x, widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
    }
    
    /**
     * Uses the same placement as dataDecompressFast, but with the 12-bit table and inverse12Bit
     * writing into the same byte buffers.
     */
    private void dataDecompress12BitFast(short[] block, int blockRow, int blockCol, int lowerRow, JpegComponentInfo component, byte[] componentData) {
        JpegRangeLimitTable table = getRangeLimitTable12Bit().Clone();
        
        int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
        
        int x = blockCol * 8;
        int y = (blockRow - lowerRow) * 8;
        
        int[] idctBuffer = new int[64];
        
        short[] limitTable = table.getTable12Bit();
        // IDCT
        idct.inverse12Bit(block, component.getId() & 0xff, componentData, y, x, widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
    }
    
    /**
     * The 12-bit counterpart of dataDecompress, with the same traversal, the same early return on
     * a missing block and the same notification.
     */
    private void dataDecompress12Bit(int[] lowerRows, int processedRow, Rectangle processRectangle) {
        JpegRangeLimitTable table = getRangeLimitTable12Bit().Clone();
        
        int sampleRangeLimitOffset = table.getSampleRangeLimitOffset();
        Idct idct = this.idct;
        int widthBufferSize = this.widthBufferSize;
        
        short[] limitTable = table.getTable12Bit();
        
        // iterate componentInfos
        for (int ci = 0; ci < lowerRows.length; ci++) {
            
            byte[] imageData = this.imageData[ci];
            JpegComponentInfo componentInfo = getDecoderState().getJpegFrame().getComponentInfos()[ci];
            int lowerRow = lowerRows[ci];
            
            int blockRows = componentInfo.getV() & 0xff;
            int row = processedRow * (componentInfo.getV() & 0xff);
            
            short[][][] decompressedData = this.decompressedData[ci];
            BitArray[] decompressedPacked = this.decompressedPacked[ci];
            // block line per MCU
            for (int i = 0; i < blockRows; i++) {
                // Grid row of this block row, relative to the band, just as in the 8-bit path.
                int normalizedRow = row + i - lowerRow;
                
                int x = 0;
                // block per line
                for (int j = 0; j < componentInfo.WidthInBlocks; j++, x += 8) {
                    
                    // A missing real block, as opposed to padding past HeightInBlocks, stops the
                    // call before the processors are notified.
                    if (decompressedData != null && decompressedData[normalizedRow] != null && decompressedData[normalizedRow][j] != null) {
                        short[] unpackedDecompressedDataBlock = new short[64];
                        
                        int[] idctBuffer = new int[64];
                        
                        // unpack the cached data block
                        short[] packedDataBlock = decompressedData[normalizedRow][j];
                        boolean isPacked = decompressedPacked[normalizedRow].get_Item(j);
                        if (isPacked) {
                            PackHelper.unpackData(packedDataBlock, unpackedDecompressedDataBlock);
                        }
                        else {
                            PackHelper.unpackTail(packedDataBlock, 64, unpackedDecompressedDataBlock);
                        }
                        // IDCT
                        short[] decompressedDataBlock = unpackedDecompressedDataBlock;
                        idct.inverse12Bit(decompressedDataBlock, componentInfo.getId() & 0xff, imageData, componentInfo.getDataPosition(), x, widthBufferSize, limitTable, sampleRangeLimitOffset, idctBuffer);
                    }
                    else if (row + i < componentInfo.getHeightInBlocks()) {
                        // a required block has not been decoded yet
                        return;
                    }
                }
                
                // Moves the write position down 8 lines for the next block row.
                componentInfo.setDataPosition(componentInfo.getDataPosition() + 8);
            }
        }
        
        onDataUnpacked(processedRow, processRectangle.Clone());
    }
    
}
