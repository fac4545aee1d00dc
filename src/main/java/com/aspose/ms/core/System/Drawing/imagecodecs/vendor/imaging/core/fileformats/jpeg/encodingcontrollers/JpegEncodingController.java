/*
 * Encodes a rectangle of per-channel sample planes as JPEG scans. initialize reads the color and
 * compression types in the options and picks the quantization tables, the frame (baseline 0xC0 or
 * progressive 0xC2 marker) and its components, the scan list, and the Huffman encoder. It also
 * decides whether Huffman tables are built from the data, and it sizes the padded block grid that
 * the constructor uses to allocate one plane per channel. Callers fill those planes through
 * getPixels and then call encode. For each scan, encode runs perScanSetup, writes the scan header,
 * and sends every MCU through the downsampler, forward DCT and entropy encoder, all sharing one
 * JpegEncoderState.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentOutOfRangeException;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PixelDataFormat;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Rectangle;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.DataBlock;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegEncoderState;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegMCU;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.QTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.DefaultCMYKTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.DefaultTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.DefaultYcckTables;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegConstants;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.dct.ForwardDCT;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder.HuffmanEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder.JpegEntropyEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.entropycoder.ProgressiveHuffmanEncoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.samplers.DownSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.imageoptions.JpegOptions;

public class JpegEncodingController {
    /**
     * One plane per channel, indexed by frame component index; each plane is row-major with a
     * stride of widthInBlocks*8 samples, the width padded up to whole MCUs.
     */
    private short[][] pixels;
    /**
     * Only its width and height are read, once, in initialize, to set the frame size and block
     * grid.
     */
    private Rectangle rectangle = new Rectangle();

    /**
     * Created in initialize against the state; encode and the gathering pass both call initialize
     * on it before each pass over a scan.
     */
    private ForwardDCT dct;
    /**
     * Rebuilt in perScanSetup from the current scan's components, so it reflects only the scan
     * being written.
     */
    private DownSampler downSampler;
    /**
     * A HuffmanEncoder for baseline frames or a ProgressiveHuffmanEncoder for progressive ones,
     * chosen in initialize.
     */
    private JpegEntropyEncoder huffmanEncoder;
    /**
     * When true, perScanSetup runs a gathering pass for each scan and stores Huffman tables built
     * from the data. When false, the default tables stored by initbaseLineHuffmanTables are used.
     * It is false only for grayscale and for baseline YCbCr.
     */
    private boolean optimizeEntropyTables;
    private JpegOptions options;

    /**
     * Shared with the DCT and entropy encoders created in initialize; holds the frame, scans,
     * tables, block grid and current scan index.
     */
    private JpegEncoderState state;

    /**
     * Interleaved MCU rows, ceil(frame height / (Vmax*8)), used as the row count of every
     * multi-component scan.
     */
    private int totalIMCURows;

    /**
     * Like the three-argument constructor, but it also attaches a raw data writer over jpegStream;
     * perScanSetup writes Huffman tables through this writer's stream.
     */
    public JpegEncodingController(Rectangle rect, JpegOptions options, JpegStream jpegStream, PixelDataFormat format) {
        this(rect.Clone(), options, format);
        // Set after delegation, because initialize creates the state object this writer is stored
        // in.
        state.setRawDataWriter(new JpegRawDataWriter(jpegStream));
    }

    public JpegEncodingController(Rectangle rect, JpegOptions options, PixelDataFormat format) {
        // The rectangle must be copied before initialize, which reads its width and height to size
        // the frame and block grid.
        rect.CloneTo(rectangle);
        initialize(options);
        // The MCU builders index this array by frame component index, so it needs at least as many
        // planes as the frame has components.
        setPixels(new short[format.getChannelsCount()][]);
        try {
            for (int i = 0; i < format.getChannelsCount(); i++) {
                // Example: a 100×75 frame with Hmax = Vmax = 2 gives a 14×10 block grid, so each
                // plane holds 140 blocks of samples.
                getPixels()[i] = new short[getState().getHeightInBlocks() * getState().getWidthInBlocks() * JpegConstants.BlockSize2];
            }
        } catch (OutOfMemoryError ex) {
            // A failed allocation of the large planes is rethrown as the library's
            // OutOfMemoryException, with the original error as cause.
            throw new OutOfMemoryException("FrameworkException: Not enough memory to process jpeg file.", ex);
        }
    }

    public JpegEncoderState getState() {
        return state;
    }

    public void setState(JpegEncoderState value) {
        state = value;
    }

    public short[][] getPixels() {
        return pixels;
    }

    /**
     * Replacement planes must keep the layout the constructor allocated, because the MCU builders
     * compute offsets from widthInBlocks.
     */
    public void setPixels(short[][] value) {
        pixels = value;
    }

    public Rectangle getRectangle() {
        return rectangle;
    }

    /**
     * Only the stored size changes; the frame dimensions and block grid derived in initialize are
     * not recomputed.
     */
    public void setRectangle(Rectangle value) {
        value.CloneTo(rectangle);
    }

    /**
     * Writes every scan to stream in order and expects the planes to be filled already.
     * currentScanIdx lives in the shared state, so perScanSetup and the MCU builders read the scan
     * being written.
     */
    public void encode(JpegStream stream) {
        state.currentScanIdx = 0;
        for (; state.currentScanIdx < state.getScans().size(); state.currentScanIdx++) {
            // Must come first, because it sets mcusInRow, blocksInMCU and the downsampler, and
            // writes pending Huffman tables ahead of the scan header.
            perScanSetup();

            // Reinitialize quantization and Huffman encoders for SOS marker
            dct.initialize();
            // Needed even after setup, because the gathering pass in perScanSetup runs this same
            // DCT and calls startGatherEntropy on this same encoder.
            huffmanEncoder.initialize();
            // More than one component means a single MCU spans all of them; a lone component gets
            // one block per MCU.
            boolean isInterleave = (state.getCurrentScan().Components.length != 1);
            JpegScan.write(stream, getState().getJpegFrame(), getState().getScans().get_Item(state.currentScanIdx));

            // Write all MCUs
            int rows = isInterleave ? totalIMCURows : singleScanRows();
            for (int row = 0; row < rows; row++) {
                for (int mcucol = 0; mcucol < state.getJpegFrame().getMcusInRow(); mcucol++) {
                    JpegMCU mcu = isInterleave ? createImcu(mcucol, row) : createMCU(mcucol, row);
                    // Each MCU's DCT output goes straight to the entropy coder; nothing is kept
                    // between MCUs here.
                    DataBlock[] data = dct.forwardDCT(mcu);
                    huffmanEncoder.encodeMCU(data);
                }
            }
            // Called once per scan, after its last MCU and before the next scan's setup.
            huffmanEncoder.finishPass();
        }

        finishEncoding();
    }

    /**
     * Rebuilds all shared state from the options: a new state object, the DCT, tables, frame and
     * scans. The rectangle must already be set. Unsupported color or compression types throw
     * ArgumentOutOfRangeException, and progressive grayscale throws NotImplementedException.
     */
    public void initialize(JpegOptions compressionOptions) {
        options = compressionOptions;

        // Created before ForwardDCT and the Huffman encoders, because they are constructed with
        // this state.
        setState(new JpegEncoderState());
        // The state's options slot takes the newer core's options; these options have 8-bit
        // samples only, which is what ForwardDCT assumes when the slot is left empty.
        dct = new ForwardDCT(getState());

        // color type: 0 grayscale, 1 YCbCr, 2 CMYK, 3 YCCK, 4 RGB; compression type: 0 baseline, 1 progressive
        switch (compressionOptions.getColorType()) {
            // Grayscale uses a single component in one baseline scan with the default Huffman
            // tables; both quantization tables are still stored.
            case 0:
                initializeQuantTables();
                this.optimizeEntropyTables = false;
                switch (options.getCompressionType()) {
                    case 0: {
                        huffmanEncoder = new HuffmanEncoder(getState());
                        // 0xC0 is the baseline frame marker; the progressive branches use 0xC2.
                        state.setJpegFrame(new JpegFrame((byte) 0xC0, new JpegComponentInfo[1]));
                        this.optimizeEntropyTables = false;
                        state.getJpegFrame().getComponentInfos()[0] = new JpegComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
                        state.setScans(new List<>());
                        state.getScans().addItem(new JpegScan());
                        // Index 0 refers to the only entry in the frame's component array and to
                        // plane 0.
                        state.getScans().get_Item(0).Components = new int[]{0};
                        initbaseLineHuffmanTables();
                    }
                    break;

                    case 1: {
                        throw new NotImplementedException();
                    }
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }
                break;

            // YCbCr baseline uses one interleaved scan with default Huffman tables; progressive
            // uses the ten-scan script and builds its tables from the data.
            case 1:
                initializeQuantTables();
                this.optimizeEntropyTables = false;
                switch (options.getCompressionType()) {
                    case 0: {
                        huffmanEncoder = new HuffmanEncoder(getState());

                        state.setJpegFrame(new JpegFrame((byte) 0xC0, createChannelDataYCbCr()));
                        optimizeEntropyTables = false;
                        state.setScans(initializeBaselineScan());
                        initbaseLineHuffmanTables();
                    }
                    break;

                    case 1: {
                        huffmanEncoder = new ProgressiveHuffmanEncoder(getState());

                        state.setJpegFrame(new JpegFrame((byte) 0xC2, createChannelDataYCbCr()));
                        // The array is wrapped in a new list so the state holds a List, as in the
                        // other branches.
                        state.setScans(new List<>(Array.toGenericList(initializeTriComponentProgressiveScan())));
                        optimizeEntropyTables = true;
                    }
                    break;
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }
                break;

            // CMYK: four components, each coded in scans of its own, with Huffman tables always
            // built per scan.
            case 2:
                initializeCMYKQuantTables();
                this.optimizeEntropyTables = true;
                switch (options.getCompressionType()) {
                    case 0: {
                        huffmanEncoder = new HuffmanEncoder(getState());
                        state.setJpegFrame(new JpegFrame((byte) 0xC0, createChannelDataCMYK()));
                        state.setScans(initBaseLineCMYK());
                    }
                    break;

                    case 1: {
                        huffmanEncoder = new ProgressiveHuffmanEncoder(state);
                        state.setJpegFrame(new JpegFrame((byte) 0xC2, createChannelDataCMYK()));
                        state.setScans(initProgressiveCMYK());
                    }
                    break;
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }
                break;

            case 3:
                // Both ICC profiles are checked before any tables or frame are built.
                if (options.getRGBColorProfile() == null || options.getCMYKColorProfile() == null) {
                    throw new ArgumentException(
                            "Icc profiles needed to perform saving in CMYK format.");
                }

                initializeYcckQuantTables();
                optimizeEntropyTables = true;
                switch (options.getCompressionType()) {
                    case 0: {
                        huffmanEncoder = new HuffmanEncoder(getState());
                        // YCCK reuses the four-component CMYK frame layout and scan scripts; only
                        // the quantization tables differ.
                        state.setJpegFrame(new JpegFrame((byte) 0xC0, createChannelDataCMYK()));
                        state.setScans(initBaseLineCMYK());
                    }
                    break;

                    case 1: {
                        huffmanEncoder = new ProgressiveHuffmanEncoder(state);
                        state.setJpegFrame(new JpegFrame((byte) 0xC2, createChannelDataCMYK()));
                        state.setScans(initProgressiveCMYK());
                    }
                    break;
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }
                break;

            // RGB uses one interleaved baseline scan or eighteen single-component progressive
            // scans; only quantization table 0 is stored.
            case 4:
                initRGBQTables();
                optimizeEntropyTables = true;
                switch (options.getCompressionType()) {
                    case 0: {
                        huffmanEncoder = new HuffmanEncoder(state);
                        state.setJpegFrame(new JpegFrame((byte) 0xC0, createChannelDataRGB()));
                        state.setScans(initBaseLineRGB());
                    }
                    break;

                    case 1: {
                        huffmanEncoder = new ProgressiveHuffmanEncoder(state);
                        state.setJpegFrame(new JpegFrame((byte) 0xC2, createChannelDataRGB()));
                        state.setScans(initProgressiveRGB());
                    }
                    break;
                    default:
                        throw new ArgumentOutOfRangeException("CompressionType");
                }
                break;
            default:
                throw new ArgumentOutOfRangeException("ColorType");
        }

        // JPEG frame dimensions are 16-bit, so width and height are masked to 0..65535 and larger
        // values wrap.
        state.getJpegFrame().setX(getRectangle().getWidth() & 0xFFFF);
        state.getJpegFrame().setY(getRectangle().getHeight() & 0xFFFF);
        for (JpegComponentInfo componentInfo : state.getJpegFrame().getComponentInfos()) {
            // Hmax and Vmax are the largest factors over all frame components; the MCU and padding
            // sizes below depend on them.
            state.getJpegFrame().setHmax(msMath.max(state.getJpegFrame().getHmax(), componentInfo.getH() & 0xFF));
            state.getJpegFrame().setVmax(msMath.max(state.getJpegFrame().getVmax(), componentInfo.getV() & 0xFF));
        }

        // Example: a height of 75 with Vmax = 2 gives ceil(75/16) = 5 interleaved MCU rows.
        totalIMCURows = JpegUtils.divRoundUp(state.getJpegFrame().getY() & 0xFFFF, state.getJpegFrame().getVmax() * 8);
        // v and h are the frame size padded up to whole MCUs; for 100×75 with Hmax = Vmax = 2,
        // roundUp(75,16) = 80 and roundUp(100,16) = 112.
        int v = JpegUtils.roundUp(state.getJpegFrame().getY() & 0xFFFF, state.getJpegFrame().getVmax() * 8);
        int h = JpegUtils.roundUp(state.getJpegFrame().getX() & 0xFFFF, state.getJpegFrame().getHmax() * 8);
        // The block grid is the padded size in 8-pixel units, here 80/8 = 10 rows and 112/8 = 14
        // columns, which sizes each pixel plane.
        state.setHeightInBlocks(JpegUtils.divRoundUp(v, 8));
        state.setWidthInBlocks(JpegUtils.divRoundUp(h, 8));
    }

    /**
     * Shared by the CMYK and YCCK frames; scan scripts refer to these entries by index 0..3, which
     * is also the plane order.
     */
    private static JpegComponentInfo[] createChannelDataCMYK() {
        JpegComponentInfo[] result = new JpegComponentInfo[4];
        result[0] = new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        result[1] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        result[2] = new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1);
        result[3] = new JpegComponentInfo((byte) 4, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return result;

    }

    /**
     * Three entries that differ only in their first byte; scans refer to them by index 0..2,
     * matching the plane order.
     */
    private static JpegComponentInfo[] createChannelDataRGB() {
        JpegComponentInfo[] result = new JpegComponentInfo[3];
        result[0] = new JpegComponentInfo((byte) 0, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        result[1] = new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        result[2] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0);
        return result;
    }

    /**
     * Used by both the baseline and the progressive YCbCr frames; scans refer to these entries by
     * index 0, 1 and 2.
     */
    private static JpegComponentInfo[] createChannelDataYCbCr() {
        JpegComponentInfo[] result = new JpegComponentInfo[3];
        result[0] = new JpegComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0);
        result[1] = new JpegComponentInfo((byte) 2, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        result[2] = new JpegComponentInfo((byte) 3, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1);
        return result;
    }

    /**
     * Builds one interleaved MCU at MCU column col and row row. It copies the full-resolution
     * region of each scan component, downsamples it per component, and then cuts it into 8×8
     * blocks. Block order follows the MCU membership that perScanSetup recorded.
     */
    private JpegMCU createImcu(int col, int row) {
        JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        int pixIdx = 0;
        JpegMCU ret = new JpegMCU(state.getBlocksInMCU());
        // Indexed by frame component index, so only the entries for this scan's components get
        // allocated.
        short[][] colorMcu = new short[JpegConstants.MaxComponents][];

        for (int k = 0; k < scan.Components.length; k++) {
            int cid = scan.Components[k];
            if (colorMcu[cid] == null) {
                // Each buffer receives the whole MCU area at full resolution, (8*maxV) rows of
                // (8*maxH) samples, for example 16×16 when maxH = maxV = 2.
                colorMcu[cid] = new short[scan.getMaxV() * scan.getMaxH() * JpegConstants.BlockSize2];
            }
        }
        // Row j of a plane starts at j*widthInBlocks*8, and the MCU's left edge lies col*maxH*8
        // samples in, so each pass copies one MCU-wide row of every component.
        for (int j = row * 8 * scan.getMaxV(); j < (row + 1) * 8 * scan.getMaxV(); j++) {
            for (int k = 0; k < scan.Components.length; k++) {
                int cid = scan.Components[k];
                System.arraycopy(pixels[cid],
                        (j * state.getWidthInBlocks() + col * scan.getMaxH()) * 8, colorMcu[scan.Components[k]], pixIdx,
                        8 * scan.getMaxH());
            }
            // pixIdx advances once per image row, after all components, because each component has
            // its own buffer with the same row width.
            pixIdx += 8 * scan.getMaxH();
        }

        int blkn = 0; // block number within the mcu
        // now we have to split up the mcu back into the components (in MCU sized blocks)
        for (int ci = 0; ci < scan.Components.length; ci++) {
            int cid = scan.Components[ci];
            JpegComponentInfo componentInfo = state.getJpegFrame().getComponentInfos()[scan.Components[ci]];

            // Rebuilt as rows because the downsampler works on a two-dimensional sample array.
            short[][] sample = new short[scan.getMaxV() * 8][];
            for (int i = 0; i < scan.getMaxV() * 8; i++) {
                sample[i] = new short[scan.getMaxH() * 8];
                System.arraycopy(colorMcu[cid & 0xff], i * scan.getMaxV() * 8,
                        sample[i], 0, scan.getMaxH() * 8);
            }

            // The downsampler is looked up by component id, not by array index.
            sample = downSampler.getDownsampler(componentInfo.getId() & 0xFF).downsample(sample);

            // copy the downsampled data into the blocks of the MCU

            // this is each row in units of blocks
            for (int i = 0; i < componentInfo.getMCUHeight(); i++) {
                // this is each column
                for (int j = 0; j < componentInfo.getMCUWidth(); j++) {
                    // blkn runs on across components, so all blocks of the first scan component
                    // come first, then those of the next, matching the MCU membership.
                    ret.getBlocks()[blkn] = new DataBlock();

                    // k and l iterate in the block coordinates
                    int pix = 0;
                    for (int k = 0; k < 8; k++) {
                        for (int l = 0; l < 8; l++) {
                            // Only the top-left MCUHeight*8 by MCUWidth*8 samples of the
                            // downsampled array are read; for a one-block component, only the
                            // first 8×8 corner is used.
                            ret.getBlocks()[blkn].getData()[pix] = sample[(i * 8) + k][(j * 8) + l];
                            pix++;
                        }
                    }

                    // move onto next block
                    blkn++;
                }
            }
        }

        return ret;
    }

    /**
     * Builds the one-block MCU of a single-component scan. hs and vs count the full-resolution
     * samples that map to one coded sample. Example: Hmax = Vmax = 2 and a component with factors
     * 1 give hs = vs = 2, so a 16×16 region is downsampled into the block.
     */
    private JpegMCU createMCU(int col, int row) {
        JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        int cid = scan.Components[0];
        int pixIdx = 0;
        JpegMCU ret = new JpegMCU(1);

        short[] colorMcu = new short[JpegConstants.BlockSize2];

        JpegComponentInfo componentInfo = state.getJpegFrame().getComponentInfos()[cid];
        int hs = state.getJpegFrame().getHmax() / (componentInfo.getH() & 0xFF);
        int vs = state.getJpegFrame().getVmax() / (componentInfo.getV() & 0xFF);
        // A subsampled component goes through its downsampler; a full-resolution one is copied
        // directly further down.
        if (hs != 1 || vs != 1) {
            short[][] sample = new short[8 * vs][];
            for (int i = 0; i < 8 * vs; i++) {
                sample[i] = new short[8 * hs];
                // Row (row*8*vs + i) of the plane, starting at column col*hs*8, is the part of the
                // image this MCU covers.
                System.arraycopy(pixels[cid],
                        ((row * 8 * vs + i) * state.getWidthInBlocks() + col * hs) * 8, sample[i], 0,
                        8 * hs);
            }
            sample = downSampler.getDownsampler(componentInfo.getId() & 0xFF).downsample(sample);
            for (int k = 0; k < 8; k++) {
                // Only the first 8 rows and 8 columns of the downsampled array become the block.
                System.arraycopy(sample[k], 0, colorMcu, k * 8, 8);
            }
            ret.getBlocks()[0] = new DataBlock();
            ret.getBlocks()[0].setData(colorMcu);
            return ret;
        }

        // Full-resolution path: eight rows of eight samples at block column col, packed row by row
        // into the block.
        for (int j = row * 8; j < (row + 1) * 8; j++) {
            System.arraycopy(pixels[cid],
                    (j * state.getWidthInBlocks() + col) * 8, colorMcu, pixIdx,
                    8);
            pixIdx += 8;
        }

        ret.getBlocks()[0] = new DataBlock();
        ret.getBlocks()[0].setData(colorMcu);
        return ret;
    }

    /**
     * MCU rows of a single-component scan: the component's own height, ceil(Y*V/Vmax), counted in
     * 8-row blocks. Example: Y = 100, V = 1 and Vmax = 2 give ceil(50/8) = 7.
     */
    private int singleScanRows() {
        JpegComponentInfo comp = state.getJpegFrame().getComponentInfos()[state.getCurrentScan().Components[0]];
        return JpegUtils.divRoundUp(JpegUtils.divRoundUp((state.getJpegFrame().getY() & 0xFFFF) * (comp.getV() & 0xFF),
                state.getJpegFrame().getVmax()), 8);
    }

    private void finishEncoding() {
    }

    /**
     * Runs the same MCU walk as encode, but feeds gatherEntropy instead of writing, then returns
     * tables built from the gathered statistics. It relies on perScanSetup having already set
     * mcusInRow, the MCU layout and the downsampler for the current scan.
     */
    private EntropyTable[] gatherEntropyPass() {
        // The DCT is initialized here and again in encode, so each pass over the scan starts with
        // a fresh initialize call.
        dct.initialize();
        huffmanEncoder.startGatherEntropy();
        boolean isInterleave = (state.getCurrentScan().Components.length != 1);
        int rows = isInterleave ? totalIMCURows : singleScanRows();
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < state.getJpegFrame().getMcusInRow(); col++) {
                JpegMCU mcu = isInterleave ? createImcu(col, row) : createMCU(col, row);
                DataBlock[] blocks = dct.forwardDCT(mcu);
                huffmanEncoder.gatherEntropy(blocks);
            }
        }

        return huffmanEncoder.createHuffmanTables();
    }

    /**
     * Baseline CMYK and YCCK: four non-interleaved scans, one per component index, so each MCU is
     * a single block.
     */
    private List<JpegScan> initBaseLineCMYK() {
        List<JpegScan> result = new List<>();
        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan();
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        return result;
    }

    /**
     * Baseline RGB: one scan interleaving components 0, 1 and 2.
     */
    private List<JpegScan> initBaseLineRGB() {
        List<JpegScan> result = new List<>();
        JpegScan scan = new JpegScan();
        scan.Components = new int[]{0, 1, 2};
        result.addItem(scan);
        return result;
    }

    /**
     * Progressive CMYK and YCCK: six groups over the four components, 24 scans in all. Each scan
     * holds one component, so every MCU is one block and createMCU builds it.
     */
    private List<JpegScan> initProgressiveCMYK() {
        List<JpegScan> result = new List<>();
        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan((byte) 0, (byte) 0, 0, 1, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan((byte) 1, (byte) 5, 0, 2, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan((byte) 6, (byte) 63, 0, 2, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan((byte) 1, (byte) 63, 2, 1, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan((byte) 0, (byte) 0, 1, 0, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 4; i++) {
            JpegScan scan = new JpegScan((byte) 1, (byte) 63, 1, 0, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        return result;
    }

    /**
     * Progressive RGB: the same six-group script as CMYK over three components, giving 18
     * single-component scans.
     */
    private List<JpegScan> initProgressiveRGB() {

        List<JpegScan> result = new List<>();
        for (int i = 0; i < 3; i++) {
            JpegScan scan = new JpegScan((byte) 0, (byte) 0, 0, 1, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 3; i++) {
            JpegScan scan = new JpegScan((byte) 1, (byte) 5, 0, 2, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 3; i++) {
            JpegScan scan = new JpegScan((byte) 6, (byte) 63, 0, 2, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 3; i++) {
            JpegScan scan = new JpegScan((byte) 1, (byte) 63, 2, 1, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 3; i++) {
            JpegScan scan = new JpegScan((byte) 0, (byte) 0, 1, 0, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        for (int i = 0; i < 3; i++) {
            JpegScan scan = new JpegScan((byte) 1, (byte) 63, 1, 0, 1);
            scan.Components = new int[]{i};
            result.addItem(scan);
        }

        return result;
    }

    /**
     * Only quantization table 0 is stored for RGB, built from the default luminance table at the
     * scaled quality. The entropy map starts empty and the gathering passes fill it.
     */
    private void initRGBQTables() {
        getState().setQuantTables(new Dictionary<>());
        getState().setEntropyTables(new Dictionary<>());

        getState().getQuantTables().set_Item((byte) 0, QTable.prepareQuantizationTable((byte) 0,
                DefaultTables.LuminanceQuantizationTable, options.getScaledQuality(), true));
    }

    /**
     * Default tables for the modes that skip optimization. Each key equals the first constructor
     * byte plus 16 times the second: 0 and 1 for the luminance DC/AC pair, 16 and 17 for
     * chrominance. perScanSetup writes each unsent entry before a scan.
     */
    private void initbaseLineHuffmanTables() {
        getState().getEntropyTables().set_Item((byte) 0, new EntropyTable((byte) 0, (byte) 0, DefaultTables.DcLuminanceBits, DefaultTables.DcLuminanceValues));
        getState().getEntropyTables().set_Item((byte) 1, new EntropyTable((byte) 1, (byte) 0, DefaultTables.AcLuminanceBits, DefaultTables.AcLuminanceValues));
        getState().getEntropyTables().set_Item((byte) 16, new EntropyTable((byte) 0, (byte) 1, DefaultTables.DcChromianceBits, DefaultTables.DcChromianceValues));
        getState().getEntropyTables().set_Item((byte) 17, new EntropyTable((byte) 1, (byte) 1, DefaultTables.AcChromianceBits, DefaultTables.AcChromianceValues));
    }

    /**
     * Baseline YCbCr: one scan interleaving components 0, 1 and 2.
     */
    private List<JpegScan> initializeBaselineScan() {
        List<JpegScan> result = new List<>();
        JpegScan scan = new JpegScan();
        scan.Components = new int[]{0, 1, 2};
        result.addItem(scan);
        return result;
    }

    /**
     * Two quantization tables, keys 0 and 1, from the CMYK defaults at the scaled quality; entropy
     * tables start empty and come from the gathering passes.
     */
    private void initializeCMYKQuantTables() {
        getState().setQuantTables(new Dictionary<>());
        getState().setEntropyTables(new Dictionary<>());

        getState().getQuantTables().set_Item((byte) 0, QTable.prepareQuantizationTable((byte) 0, DefaultCMYKTables.q1Bytes, options.getScaledQuality(), true));
        getState().getQuantTables().set_Item((byte) 1, QTable.prepareQuantizationTable((byte) 1, DefaultCMYKTables.q2Bytes, options.getScaledQuality(), true));
    }

    /**
     * Same as initializeCMYKQuantTables, but built from the YCCK default tables.
     */
    private void initializeYcckQuantTables() {
        getState().setQuantTables(new Dictionary<>());
        getState().setEntropyTables(new Dictionary<>());

        getState().getQuantTables().set_Item((byte) 0, QTable.prepareQuantizationTable((byte) 0, DefaultYcckTables.Q1Bytes, options.getScaledQuality(), true));
        getState().getQuantTables().set_Item((byte) 1, QTable.prepareQuantizationTable((byte) 1, DefaultYcckTables.Q2Bytes, options.getScaledQuality(), true));
    }

    private void initializeGrayscaleBaselineScan() {
        state.setScans(new List<>());
        JpegScan scan = new JpegScan();
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);
    }

    private void initializeGrayscaleProgressiveScan() {
        state.getJpegFrame().getComponentInfos()[1] = new JpegComponentInfo((byte) 1, (byte) 1, (byte) 1,
                (byte) 0, (byte) 0, (byte) 0);
        state.setScans(new List<>());

        JpegScan scan = new JpegScan((byte) 0, (byte) 0, 1, 0, 1);
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);

        scan = new JpegScan((byte) 1, (byte) 5, 0, 0, 1);
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);

        scan = new JpegScan((byte) 6, (byte) 63, 0, 0, 1);
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);

        scan = new JpegScan((byte) 1, (byte) 63, 0, 2, 1);
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);

        scan = new JpegScan((byte) 0, (byte) 0, 1, 1, 1);
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);

        scan = new JpegScan((byte) 1, (byte) 63, 0, 1, 1);
        scan.Components = new int[]{1};
        state.getScans().addItem(scan);
    }

    /**
     * Used by grayscale and YCbCr: key 0 comes from the default luminance table, key 1 from the
     * chrominance table. The entropy map is reset here, so initbaseLineHuffmanTables must run
     * after this.
     */
    private void initializeQuantTables() {
        getState().setQuantTables(new Dictionary<>());
        getState().setEntropyTables(new Dictionary<>());

        getState().getQuantTables().set_Item((byte) 0, QTable.prepareQuantizationTable((byte) 0,
                DefaultTables.LuminanceQuantizationTable, options.getScaledQuality(), true));
        getState().getQuantTables().set_Item((byte) 1, QTable.prepareQuantizationTable((byte) 1,
                DefaultTables.ChromianceQuantizationTable, options.getScaledQuality(), true));
    }

    /**
     * Ten scans for progressive YCbCr. The first and seventh interleave all three components; the
     * other eight hold one component each, in the order 0, 2, 1, 0, 0, 2, 1, 0.
     */
    private JpegScan[] initializeTriComponentProgressiveScan() {
        List<JpegScan> result = new List<>(10);
        result.addItem(new JpegScan((byte) 0, (byte) 0, 0, 1, new int[]{0, 1, 2}));

        result.addItem(new JpegScan((byte) 1, (byte) 5, 0, 2, new int[]{0}));

        result.addItem(new JpegScan((byte) 1, (byte) 63, 0, 1, new int[]{2}));

        result.addItem(new JpegScan((byte) 1, (byte) 63, 0, 1, new int[]{1}));

        result.addItem(new JpegScan((byte) 6, (byte) 63, 0, 2, new int[]{0}));

        result.addItem(new JpegScan((byte) 1, (byte) 63, 2, 1, new int[]{0}));

        result.addItem(new JpegScan((byte) 0, (byte) 0, 1, 0, new int[]{0, 1, 2}));

        result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[]{2}));

        result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[]{1}));

        result.addItem(new JpegScan((byte) 1, (byte) 63, 1, 0, new int[]{0}));

        return result.toArray(new JpegScan[0]);
    }

    /**
     * Prepares shared state for scan currentScanIdx: the MCU grid and layout, the downsampler, the
     * optional data-built Huffman tables, and output of pending tables. It must run before the
     * scan header and MCUs, since both encode and gatherEntropyPass read what it sets.
     */
    private void perScanSetup() {
        JpegScan scan = state.getScans().get_Item(state.currentScanIdx);
        // For a single-component scan, the MCU is one block whatever the component's sampling
        // factors, so the MCU grid is counted in 8-pixel units of the component's subsampled width.
        if (scan.Components.length == 1) {
            JpegComponentInfo single = state.getJpegFrame().getComponentInfos()[scan.Components[0]];
            // Example: width 100, Hmax 2 and a component factor of 1 give ceil(ceil(100*1/2)/8) =
            // ceil(50/8) = 7 MCUs per row.
            state.getJpegFrame().setMcusInRow(JpegUtils.divRoundUp(JpegUtils.divRoundUp((state.getJpegFrame().getX() & 0xFFFF) * (single.getH() & 0xFF),
                    state.getJpegFrame().getHmax()), 8));
            state.setMCURowsInScan(state.getJpegFrame().getComponentInfos()[scan.Components[0]].getV() & 0xFF);
            state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUWidth(1);
            state.getJpegFrame().getComponentInfos()[scan.Components[0]].setMCUHeight(1);
            state.getJpegFrame().getComponentInfos()[scan.Components[0]].setLastColWidth(1);
            state.getJpegFrame().getComponentInfos()[scan.Components[0]].setLastRowHeight(1);
            // A one-entry membership: the single block belongs to this component.
            scan.setMCUMembership(new int[1]);
            scan.getMCUMembership()[0] = scan.Components[0];
            state.setBlocksInMCU(1);
            // maxH and maxV of 1 make the scan's MCU one block wide and one block tall.
            scan.setMaxH(1);
            scan.setMaxV(1);
        } else {
            // Interleaved: the grid is counted in whole MCUs, so width 100 with Hmax 2 gives
            // ceil(100/16) = 7 MCUs per row.
            state.getJpegFrame().setMcusInRow(JpegUtils.divRoundUp(state.getJpegFrame().getX() & 0xFFFF, state.getJpegFrame().getHmax() * 8));
            state.setMCURowsInScan(JpegUtils.divRoundUp(state.getJpegFrame().getY() & 0xFFFF, state.getJpegFrame().getVmax() * 8));
            // Counts are reset because the loop below rebuilds them from this scan's components.
            state.setBlocksInMCU(0);
            scan.setMaxH(0);
            scan.setMaxV(0);

            for (int i = 0; i < scan.Components.length; i++) {
                JpegComponentInfo comp = state.getJpegFrame().getComponentInfos()[scan.Components[i]];
                comp.setMCUWidth(comp.getH() & 0xFF);
                comp.setMCUHeight(comp.getV() & 0xFF);
                scan.setMaxH(msMath.max(scan.getMaxH(), comp.getH() & 0xFF));
                scan.setMaxV(msMath.max(scan.getMaxV(), comp.getV() & 0xFF));
                comp.setMCUBlocks(comp.getMCUHeight() * comp.getMCUWidth());
                // Component width in blocks at its own resolution: width 100, Hmax 2 and factor 2
                // give ceil(200/16) = 13.
                comp.WidthInBlocks = JpegUtils.divRoundUp((state.getJpegFrame().getX() & 0xFFFF) * (comp.getH() & 0xFF),
                        state.getJpegFrame().getHmax() * 8);
                comp.setHeightInBlocks(JpegUtils.divRoundUp((state.getJpegFrame().getY() & 0xFFFF) * (comp.getV() & 0xFF),
                        state.getJpegFrame().getVmax() * 8));
                // Blocks in the last MCU column: 13 % 2 = 1, and an exact multiple gives a full
                // MCU width instead of 0.
                int tmp = comp.WidthInBlocks % comp.getMCUWidth();
                if (tmp == 0) {
                    tmp = comp.getMCUWidth();
                }
                comp.setLastColWidth(tmp);

                tmp = comp.getHeightInBlocks() % comp.getMCUHeight();
                if (tmp == 0) {
                    tmp = comp.getMCUHeight();
                }
                comp.setLastRowHeight(tmp);

                // Appends this component's index once per block it owns, so factors 2×2, 1×1, 1×1
                // yield membership [0,0,0,0,1,2] and six blocks per MCU. The scan's membership
                // array is written into, not allocated here, so it must already be long enough.
                int mcubulks = comp.getMCUBlocks();
                while (mcubulks-- > 0) {
                    tmp = state.getBlocksInMCU();
                    state.setBlocksInMCU(tmp + 1);
                    scan.getMCUMembership()[tmp] = scan.Components[i];
                }
            }
        }

        // The downsampler receives only this scan's components, in scan order.
        JpegComponentInfo[] componentInfos = new JpegComponentInfo[state.getCurrentScan().Components.length];
        for (int i = 0; i < state.getCurrentScan().Components.length; i++) {
            componentInfos[i] = state.getJpegFrame().getComponentInfos()[state.getCurrentScan().Components[i]];
        }
        downSampler = new DownSampler(componentInfos, state.getJpegFrame().getHmax(), state.getJpegFrame().getVmax());

        // The gathering pass needs the MCU layout and downsampler set above, so it must stay after
        // them; its tables replace any earlier entries with the same Ti key.
        if (optimizeEntropyTables) {
            for (EntropyTable table : gatherEntropyPass()) {
                state.getEntropyTables().set_Item(table.Ti, table);
            }
        }

        // Tables go out before the scan header that encode writes next; only tables whose sent
        // flag is clear are written.
        for (EntropyTable table : state.getEntropyTables().getValues()) {
            if (!table.getSent()) {
                EntropyTable.write(state.getRawDataWriter().getDataStream(), new EntropyTable[]{table});
            }
        }
    }
}
