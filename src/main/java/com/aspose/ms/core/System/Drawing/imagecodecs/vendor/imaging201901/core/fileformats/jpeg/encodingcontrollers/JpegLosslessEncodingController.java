/*
 * Encodes one image region as a lossless, Huffman-coded JPEG scan. Construction builds a
 * JpegEncoderState holding the frame, a single scan and the entropy table slots. It also creates
 * one cache stream, raw data writer and LosslessHuffmanEncoder per scan, then allocates a
 * per-component sample grid that the caller fills through getPixels. encode optionally downsamples
 * interleaved components, turns samples into prediction differences, gathers statistics to build
 * Huffman tables, then writes tables, scan header and coded differences to the scan's cache
 * stream. finishEncoding then copies every cache stream into the stream given to the constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.Cache;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DisposableObject;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.StreamContainerHelper;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.LosslessHuffmanEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.ILosslessDownsampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.LosslessDownsampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt;
import com.aspose.ms.lang.Operators;

public class JpegLosslessEncodingController extends DisposableObject {

    /**
     * Copy of the caller's bounds; initialize reads its width and height to set the frame size.
     */
    private Rectangle rectangle = new Rectangle();

    /**
     * Shared encoding context: created by initialize and read by every later step, and also passed
     * to each Huffman encoder.
     */
    private JpegEncoderState state;

    /**
     * The four lists run in parallel by scan index: entry i of each belongs to scan i. Since
     * initialize allows one scan only, each holds exactly one entry.
     */
    private List<LosslessHuffmanEncoder> huffmanEncoders = new List<LosslessHuffmanEncoder>();
    private List<JpegStream> scanStreams = new List<JpegStream>();
    private List<StreamContainer> cacheStreams = new List<StreamContainer>();
    private List<JpegRawDataWriter> rawDataWriters = new List<JpegRawDataWriter>();

    /**
     * One sample array per frame component, indexed by component index. Each holds widthInBlocks ×
     * heightInBlocks values in row-major order.
     */
    private short[][] pixels;

    /**
     * The order matters: bounds are copied before initialize reads them, and pixels are allocated
     * after initialize sets the block grid size. The final raw data writer is attached last
     * because initialize replaces state with a new object.
     */
    public JpegLosslessEncodingController(Rectangle bounds, JpegOptions options, JpegStream stream) {
        bounds.CloneTo(rectangle);
        initialize(options);
        allocatePixels();
        state.setRawDataWriter(new JpegRawDataWriter(stream));
    }

    /**
     * Uses a caller-supplied frame and scans instead of choosing them from the options' colour
     * type; the rest of setup is the same as the public constructor.
     */
    JpegLosslessEncodingController(Rectangle bounds, JpegOptions options, JpegFrame frame, List<JpegScan> scans, JpegStream stream) {
        bounds.CloneTo(rectangle);
        initialize(options, frame, scans);
        allocatePixels();
        state.setRawDataWriter(new JpegRawDataWriter(stream));
    }

    public final JpegEncoderState getState() {
        return state;
    }

    /**
     * The arrays are only allocated here, never filled, so callers must write samples into them
     * before calling encode.
     */
    public final short[][] getPixels() {
        return pixels;
    }

    /**
     * Encodes scan 0 only. The steps depend on one another: downsampling changes pixels before
     * differences are taken, and perScanSetup sets MCU sizes that createImcu needs. The gathering
     * pass must also walk the differences in the same order as the writing pass so the tables
     * cover every coded symbol.
     */
    public final void encode(JpegStream resultStream) {
        state.currentScanIdx = 0;
        final JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        final boolean interleaved = scan.Components.length > 1;

        // Only scans with several components are downsampled, each by the downsampler chosen for
        // its component id.
        if (interleaved) {
            downsample(new LosslessDownsampler(state));
        }

        final short[][] values = calculateDifferences();

        perScanSetup(values);
        final EntropyTable[] entropyTables = generateEntropyTables(values);
        // Replaces the null placeholders from initLosslessHuffmanTables, keyed by each table's Ti.
        for (EntropyTable table : entropyTables) {
            state.getEntropyTables().set_Item(table.Ti, table);
        }

        // Tables, scan header and coded data all go to this scan's cache stream, not directly to
        // the output stream.
        final JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(state.currentScanIdx);
        // Data format 0 or 2 writes the tables, and 0 or 1 writes the scan. Format 2 therefore
        // yields tables only, format 1 scan data only, and format 0 both.
        if ((state.getJpegOptions().getDataFormat() == 0) || (state.getJpegOptions().getDataFormat() == (byte) 2)) {
            for (EntropyTable table : entropyTables) {
                EntropyTable.write(rawDataWriter.getDataStream(), new EntropyTable[]{table});
            }
        }

        if ((state.getJpegOptions().getDataFormat() == 0) || (state.getJpegOptions().getDataFormat() == (byte) 1)) {
            final LosslessHuffmanEncoder huffmanEncoder = huffmanEncoders.get_Item(state.currentScanIdx);
            huffmanEncoder.initialize();
            final JpegStream scanStream = scanStreams.get_Item(state.currentScanIdx);
            JpegScan.write(scanStream, getState().getJpegFrame(), scan);
            if (interleaved) {
                // Counts MCU rows and columns by dividing the frame size by Vmax and Hmax. With
                // the default 1×1 sampling this is simply the image height and width.
                final int rows = JpegUtils.divRoundUp(state.getJpegFrame().getY() & 0xffff, state.getJpegFrame().getVmax());
                final int columns = JpegUtils.divRoundUp(state.getJpegFrame().getX() & 0xffff, state.getJpegFrame().getHmax());
                for (int row = 0; row < rows; row++) {
                    for (int col = 0; col < columns; col++) {
                        final short[] mcu = createImcu(col, row, values);
                        huffmanEncoder.encodeImcu(mcu);
                    }
                }
            } else {
                // values is indexed by component index, so entry 0 is the single component of a
                // non-interleaved scan built by initGrayscaleScan.
                final short[] mcus = values[0];
                for (int i = 0; i < mcus.length; i++) {
                    huffmanEncoder.encodeMcu(mcus[i]);
                }
            }

            huffmanEncoder.finishPass();
        }

        finishEncoding();
    }

    final void initialize(JpegOptions options) {
        JpegFrame frame;
        List<JpegScan> scans = new List<JpegScan>();
        final JpegOptionsExt optionsExt = Operators.as(options, JpegOptionsExt.class);
        // Colour type 4 with JFIF data present is treated like type 1 and gets YCbCr components.
        // Types 0, 1, 2/3 and 4 select one-, three-, four- and three-component layouts, and any
        // other value throws.
        int colorType = options.getColorType() == 4 && options.getJfif() != null ? 1 : options.getColorType();
        switch (colorType) {
            case 0:
                // 0xc3 is the JPEG SOF3 marker for a lossless Huffman frame; every branch uses it.
                frame = new JpegFrame((byte) 0xc3, createChannelDataGrayscale());
                scans = initGrayscaleScan();
                break;

            case 1:
                // A YCbCr channel configuration supplied through JpegOptionsExt overrides the
                // default three-component layout.
                if (optionsExt != null && optionsExt.getYCbCrChannelConfig() != null) {
                    frame = new JpegFrame((byte) 0xc3, optionsExt.getYCbCrChannelConfig());
                } else {
                    frame = new JpegFrame((byte) 0xc3, createChannelDataYCbCr());
                }
                scans = initYCbCrScan();
                break;
            case 2:
            case 3:
                frame = new JpegFrame((byte) 0xc3, createChannelDataCmyk());
                scans = initCmykScan();
                break;

            case 4:
                frame = new JpegFrame((byte) 0xc3, createChannelDataRgb());
                scans = initRgbScan();
                break;

            default:
                throw new ArgumentOutOfRangeException("ColorType");
        }
        initialize(options, frame, scans);
    }

    /**
     * Plain JpegOptions are wrapped in a new JpegOptionsExt so the state always holds the extended
     * type.
     */
    final void initialize(JpegOptions options, JpegFrame frame, List<JpegScan> scans) {
        state = new JpegEncoderState();

        state.setJpegOptions(Operators.as(options, JpegOptionsExt.class) != null
                ? Operators.as(options, JpegOptionsExt.class)
                : new JpegOptionsExt(options));

        state.setJpegFrame(frame);
        state.setScans(scans);
        // With more than one scan this throws, so every per-scan list built below has exactly one
        // entry.
        if (state.getScans().size() > 1) {
            throw new NotSupportedException("Only one scan is supported at the moment.");
        }

        initLosslessHuffmanTables();

        // Writers must exist before the Huffman encoders, which are each bound to the writer of
        // their scan.
        initializeRawDataWriters(state.getScans().size());

        for (int i = 0; i < state.getScans().size(); i++) {
            final JpegRawDataWriter rawDataWriter = rawDataWriters.get_Item(i);

            huffmanEncoders.addItem(new LosslessHuffmanEncoder(state, rawDataWriter));
        }

        state.getJpegFrame().setBitsPerSample(state.getJpegOptions().getBitsPerChannel());
        // Width and height are stored as 16-bit values; for example a width of 70000 becomes 70000
        // & 0xffff = 4464.
        state.getJpegFrame().setX(rectangle.getWidth() & 0xffff);
        state.getJpegFrame().setY(rectangle.getHeight() & 0xffff);

        // Raises Hmax and Vmax to the largest sampling factors among the components. Values
        // already in the frame are only ever increased.
        for (JpegComponentInfo componentInfo : state.getJpegFrame().getComponentInfos()) {
            if (state.getJpegFrame().getHmax() < (componentInfo.getH() & 0xff)) {
                state.getJpegFrame().setHmax(componentInfo.getH() & 0xff);
            }

            if (state.getJpegFrame().getVmax() < (componentInfo.getV() & 0xff)) {
                state.getJpegFrame().setVmax(componentInfo.getV() & 0xff);
            }
        }

        // For several components the block grid is padded via JpegUtils.roundUp against Hmax and
        // Vmax so whole sampling cells fit. A single component uses the exact image size.
        if (state.getJpegFrame().getComponentInfos().length > 1) {
            state.setWidthInBlocks(JpegUtils.roundUp(state.getJpegFrame().getX() & 0xffff, state.getJpegFrame().getHmax()));
            state.setHeightInBlocks(JpegUtils.roundUp(state.getJpegFrame().getY() & 0xffff, state.getJpegFrame().getVmax()));
        } else {
            state.setWidthInBlocks(state.getJpegFrame().getX() & 0xffff);
            state.setHeightInBlocks(state.getJpegFrame().getY() & 0xffff);
        }
    }

    /**
     * Disposes each scan's cache JpegStream and StreamContainer if still open, drops the sample
     * arrays and lists, then defers to the base class. After this, getState and getPixels return
     * null.
     */
    @Override
    protected void releaseManagedResources() {
        for (int i = 0; i < state.getScans().size(); i++) {
            JpegStream jpegStream = scanStreams.get_Item(i);
            if (jpegStream != null && !jpegStream.getDisposed()) {
                jpegStream.dispose();
                jpegStream = null;
            }

            StreamContainer container = cacheStreams.get_Item(i);
            if (container != null && !container.getDisposed()) {
                container.dispose();
                container = null;
            }
        }

        // Counts the channel arrays through the boxed array's first dimension before clearing each
        // one.
        final int channelsCount = Array.boxing(pixels, 1, true).getLength(0);
        for (int i = 0; i < channelsCount; ++i) {
            pixels[i] = null;
        }

        rawDataWriters.clear();
        scanStreams.clear();
        cacheStreams.clear();
        huffmanEncoders.clear();

        rawDataWriters = null;
        cacheStreams = null;
        scanStreams = null;
        pixels = null;
        state = null;
        huffmanEncoders = null;

        super.releaseManagedResources();
    }

    /**
     * SpectralSelectorStart is read by calculateDifferences as the predictor for interior samples;
     * 7 selects the average of the left and upper neighbours.
     */
    private static List<JpegScan> initGrayscaleScan() {
        final JpegScan scan = new JpegScan();
        scan.Components = new int[]{0};
        scan.SpectralSelectorStart = 7;
        scan.SpectralSelectorEnd = 0;

        final List<JpegScan> scans = new List<JpegScan>();
        scans.addItem(scan);
        return scans;
    }

    /**
     * Lists the three component indices so one interleaved scan covers all of them.
     */
    private static List<JpegScan> initYCbCrScan() {
        final JpegScan scan = new JpegScan();
        scan.Components = new int[]{0, 1, 2};
        scan.SpectralSelectorStart = 7;
        scan.SpectralSelectorEnd = 0;

        final List<JpegScan> scans = new List<JpegScan>();
        scans.addItem(scan);
        return scans;
    }

    /**
     * Same scan shape as the YCbCr builder; only the frame's component layout differs.
     */
    private static List<JpegScan> initRgbScan() {
        final JpegScan scan = new JpegScan();
        scan.Components = new int[]{0, 1, 2};
        scan.SpectralSelectorStart = 7;
        scan.SpectralSelectorEnd = 0;

        final List<JpegScan> scans = new List<JpegScan>();
        scans.addItem(scan);
        return scans;
    }

    /**
     * Four component indices give one interleaved scan across all four channels.
     */
    private static List<JpegScan> initCmykScan() {
        final JpegScan scan = new JpegScan();
        scan.Components = new int[]{0, 1, 2, 3};
        scan.SpectralSelectorStart = 7;
        scan.SpectralSelectorEnd = 0;

        final List<JpegScan> scans = new List<JpegScan>();
        scans.addItem(scan);
        return scans;
    }

    private static JpegComponentInfo[] createChannelDataGrayscale() {
        return new JpegComponentInfo[]{
                new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0)
        };
    }

    private static JpegComponentInfo[] createChannelDataYCbCr() {
        return new JpegComponentInfo[]{
                new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
                new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0),
                new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0)
        };
    }

    private static JpegComponentInfo[] createChannelDataRgb() {
        return new JpegComponentInfo[]{
                new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
                new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0),
                new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0)
        };
    }

    private static JpegComponentInfo[] createChannelDataCmyk() {
        return new JpegComponentInfo[]{
                new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0),
                new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 0),
                new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 2, (byte) 0),
                new JpegComponentInfo((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 3, (byte) 0)
        };
    }

    /**
     * Replaces each sample with its difference from a prediction, stepping dx columns and dy rows
     * for subsampled components. Sample a is the left neighbour, b the one above and c the
     * upper-left one. Example with predictor 7: a = 100, b = 110 gives (100 + 110) / 2 = 105, so a
     * sample of 107 stores 2.
     */
    private short[][] calculateDifferences() {
        final JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        final int width = state.getWidthInBlocks();
        final int height = state.getHeightInBlocks();
        short[][] diff = new short[scan.Components.length][];
        for (int k = 0; k < scan.Components.length; k++) {
            final int ci = scan.Components[k];
            final JpegComponentInfo component = state.getJpegFrame().getComponentInfos()[ci];
            // For a component with H = 1 in a frame with Hmax = 2, dx is 2, so every second column
            // is read and its difference row is width / 2 entries long.
            final int dx = state.getJpegFrame().getHmax() / (component.getH() & 0xff);
            final int dy = state.getJpegFrame().getVmax() / (component.getV() & 0xff);

            short predictVal;
            final short[] componentDiff = new short[(width / dx) * (height / dy)];
            final short[] samples = pixels[ci];
            short val;
            // Stored by component index rather than scan position, which keeps values[ci] aligned
            // with pixels[ci] for createImcu.
            diff[ci] = componentDiff;

            int y = 0, diffy = 0;
            while (y < height) {
                final int diffRowOffset = diffy * (width / dx);
                int x = 0, diffx = 0;
                final int rowOffset = y * width;
                // Negative on the first row, but on that row only predictor 1 or the origin case
                // is used, so it is never indexed there.
                final int upperRowOffset = rowOffset - dy * width;
                while (x < width) {
                    val = samples[rowOffset + x];
                    if (x == 0 && y == 0) {
                        // Because - binds tighter than <<, this is 1 << (bits - 1): with 8 bits
                        // the first sample is predicted as 128, with 12 bits as 2048.
                        predictVal = (short) (1 << (state.getJpegFrame().getBitsPerSample() & 0xff) - 1);
                        componentDiff[0] = (short) (val - predictVal);
                    } else {
                        int predictor;
                        // The first row always uses the left neighbour and the first column the
                        // upper one, since the other neighbours do not exist there.
                        if (x > 0 && y == 0) {
                            predictor = 1;
                        } else if (x == 0 && y > 0) {
                            predictor = 2;
                        } else {
                            predictor = scan.SpectralSelectorStart & 0xff;
                        }

                        switch (predictor) {
                            case 1: {
                                predictVal = samples[rowOffset + (x - dx)];
                                break;
                            }

                            case 2: {
                                predictVal = samples[upperRowOffset + x];
                                break;
                            }

                            case 3: {
                                predictVal = samples[upperRowOffset + (x - dx)];
                                break;
                            }

                            case 4: {
                                short a = samples[rowOffset + (x - dx)];
                                short b = samples[upperRowOffset + x];
                                short c = samples[upperRowOffset + (x - dx)];
                                predictVal = (short) (a + b - c);
                                break;
                            }

                            case 5: {
                                short a = samples[rowOffset + (x - dx)];
                                short b = samples[upperRowOffset + x];
                                short c = samples[upperRowOffset + (x - dx)];
                                // Integer division truncates toward zero: b - c = -3 adds -1, not
                                // -2.
                                predictVal = (short) (a + ((b - c) / 2));
                                break;
                            }

                            case 6: {
                                short a = samples[rowOffset + (x - dx)];
                                short b = samples[upperRowOffset + x];
                                short c = samples[upperRowOffset + (x - dx)];
                                predictVal = (short) (b + ((a - c) / 2));
                                break;
                            }

                            case 7: {
                                short a = samples[rowOffset + (x - dx)];
                                short b = samples[upperRowOffset + x];
                                predictVal = (short) ((a + b) / 2);
                                break;
                            }

                            default:
                                // Only predictors 1 through 7 are handled; any other
                                // SpectralSelectorStart value stops encoding here.
                                throw new NotSupportedException("predictor");
                        }
                        componentDiff[diffRowOffset + diffx] = (short) (val - predictVal);
                    }

                    x += dx;
                    diffx++;
                }

                y += dy;
                diffy++;
            }
        }

        return diff;
    }

    /**
     * Copies each scan's cache stream, rewound to 0, in scan order into the stream given to the
     * constructor.
     */
    private void finishEncoding() {
        final JpegStream resultStream = state.getRawDataWriter().getDataStream();
        for (int scanIdx = 0; scanIdx < state.getScans().size(); scanIdx++) {
            final Stream scanStream = scanStreams.get_Item(scanIdx).getStream();
            scanStream.setPosition(0);
            StreamContainerHelper.writeStreamByBlocks(scanStream, resultStream);
        }
    }

    /**
     * Gathers the differences of one interleaved MCU: for each scan component, in order, an
     * MCUHeight × MCUWidth patch. With 1×1 YCbCr sampling the row stride equals width, so MCU
     * (col, row) is the three values at row * width + col.
     */
    private short[] createImcu(int col, int row, short[][] samples) {
        // Sized from blocksInMCU, which perScanSetup must have set first.
        final short[] mcu = new short[state.getBlocksInMCU()];
        final JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        final int width = state.getWidthInBlocks();
        int offsetInMcu = 0;
        for (int k = 0; k < scan.Components.length; k++) {
            final int ci = scan.Components[k];
            final JpegComponentInfo component = state.getJpegFrame().getComponentInfos()[ci];
            final int left = col * component.getMCUWidth();
            final int top = row * component.getMCUHeight();
            int offset = top * ((width * (component.getH() & 0xff)) / state.getJpegFrame().getHmax()) + left;
            for (int i = 0; i < component.getMCUHeight(); i++) {
                for (int j = 0; j < component.getMCUWidth(); j++) {
                    mcu[offsetInMcu++] = samples[ci][offset + j];
                }

                // Advances by the same component row stride used for the starting offset.
                offset += (width * (component.getH() & 0xff)) / state.getJpegFrame().getHmax();
            }
        }

        return mcu;
    }

    /**
     * Visits the origin of every Hmax × Vmax cell of the block grid and hands the component's
     * full-size sample array to its downsampler.
     */
    private void downsample(LosslessDownsampler downsampler) {
        final JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        for (int k = 0; k < scan.Components.length; k++) {
            final int ci = scan.Components[k];
            final JpegComponentInfo component = state.getJpegFrame().getComponentInfos()[ci];
            final short[] samples = pixels[ci];
            final ILosslessDownsampler componentDownsampler = downsampler.getDownsampler(component.getId() & 0xff);
            for (int top = 0; top < state.getHeightInBlocks(); top += state.getJpegFrame().getVmax()) {
                for (int left = 0; left < state.getWidthInBlocks(); left += state.getJpegFrame().getHmax()) {
                    componentDownsampler.downsample(samples, left, top);
                }
            }
        }
    }

    /**
     * Sets the MCU geometry used by both passes. A single component gives one value per MCU and
     * frame-width MCUs per row. Several components give each component H × V entries per MCU,
     * listed in MCUMembership: three 1×1 components give blocksInMCU 3 and membership [0, 1, 2].
     */
    private void perScanSetup(short[][] values) {
        final JpegScan scan = state.getScans().get_Item(state.currentScanIdx);

        if (scan.Components.length == 1) {
            state.getJpegFrame().setMcusInRow(state.getJpegFrame().getX() & 0xffff);
            state.setMCURowsInScan(state.getJpegFrame().getComponentInfos()[scan.Components[0]].getV() & 0xff);
            state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUWidth(1);
            state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUHeight(1);
            // A one-entry membership array is created here for the single-component case only.
            scan.setMCUMembership(new int[1]);
            scan.getMCUMembership()[0] = scan.Components[0];
            state.setBlocksInMCU(1);
        } else {
            state.getJpegFrame().setMcusInRow(JpegUtils.divRoundUp(
                    state.getJpegFrame().getX() & 0xffff,
                    state.getJpegFrame().getHmax()));
            state.setMCURowsInScan(JpegUtils.divRoundUp(
                    state.getJpegFrame().getY() & 0xffff,
                    state.getJpegFrame().getVmax()));
            // In the interleaved case this relies on the scan already holding a membership array
            // with room for all blocks counted below.
            state.setBlocksInMCU(0);
            for (int i = 0; i < scan.Components.length; i++) {
                final JpegComponentInfo comp = state.getJpegFrame().getComponentInfos()[scan.Components[i]];
                comp.setMCUWidth(comp.getH() & 0xff);
                comp.setMCUHeight(comp.getV() & 0xff);
                comp.setMCUBlocks(comp.getMCUHeight() * comp.getMCUWidth());
                int mcubulks = comp.getMCUBlocks();
                while (mcubulks-- > 0) {
                    final int blockIndex = state.getBlocksInMCU();
                    state.setBlocksInMCU(blockIndex + 1);
                    scan.getMCUMembership()[blockIndex] = scan.Components[i];
                }
            }
        }
    }

    /**
     * First pass: feeds every difference to the scan's encoder in the same MCU order that encode
     * later uses, then builds Huffman tables from the gathered counts.
     */
    private EntropyTable[] generateEntropyTables(short[][] values) {
        final LosslessHuffmanEncoder huffmanEncoder = huffmanEncoders.get_Item(state.currentScanIdx);
        huffmanEncoder.startGatherEntropy();
        final JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        final boolean interleaved = state.getCurrentScan().Components.length > 1;
        if (interleaved) {
            final int rows = JpegUtils.divRoundUp(state.getJpegFrame().getY() & 0xffff, state.getJpegFrame().getVmax());
            final int columns = JpegUtils.divRoundUp(state.getJpegFrame().getX() & 0xffff, state.getJpegFrame().getHmax());
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < columns; col++) {
                    final short[] mcu = createImcu(col, row, values);
                    huffmanEncoder.gatherEntropyImcu(mcu);
                }
            }
        } else {
            final short[] mcus = values[0];
            for (int i = 0; i < mcus.length; i++) {
                huffmanEncoder.gatherEntropyMcu(mcus[i]);
            }
        }

        return huffmanEncoder.createHuffmanTables();
    }

    /**
     * Every component gets a full widthInBlocks × heightInBlocks array, even when it is
     * subsampled.
     */
    private void allocatePixels() {
        final int channelCount = state.getJpegFrame().getComponentInfos().length;
        pixels = new short[channelCount][];
        final int totalPerComponent = state.getWidthInBlocks() * state.getHeightInBlocks();
        for (int i = 0; i < channelCount; i++) {
            pixels[i] = new short[totalPerComponent];
        }
    }

    /**
     * Reserves table slots 0 to 3 with null values; encode fills the ones it generates.
     */
    private void initLosslessHuffmanTables() {
        state.setEntropyTables(new Dictionary<Byte, EntropyTable>());
        state.getEntropyTables().set_Item((byte) 0, null);
        state.getEntropyTables().set_Item((byte) 1, null);
        state.getEntropyTables().set_Item((byte) 2, null);
        state.getEntropyTables().set_Item((byte) 3, null);
    }

    /**
     * Per scan, allocates a cache container, wraps its stream in a JpegStream and a writer, and
     * appends each to its list, so all three lists share an index.
     */
    private void initializeRawDataWriters(int scansCount) {
        for (int i = 0; i < scansCount; i++) {
            final StreamContainer container = Cache.allocate(0L);
            cacheStreams.addItem(container);

            final JpegStream jpegStream = new JpegStream(container.getStream());

            scanStreams.addItem(jpegStream);

            final JpegRawDataWriter dataWriter = new JpegRawDataWriter(jpegStream);

            rawDataWriters.addItem(dataWriter);
        }
    }
}
