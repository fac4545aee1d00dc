/*
 * Decodes a lossless (SOF3) JPEG stream into one 8-bit plane per component. decodeRowsRange walks
 * the markers in order. The SOF3 frame goes to initialize, which checks the sampling factors,
 * works out Hmax/Vmax and the per-component sample counts, and allocates the buffers. DHT tables
 * are stored by Ti. Each SOS scan is set up, entropy-decoded into prediction differences in
 * decompressedData, turned back into samples by the selected predictor, and upsampled. At EOI the
 * requested rectangle is copied into imageData and scaled to 8 bits. The SOF3 segment must come
 * before any SOS, because only initialize creates entropyDecoder and the sample arrays.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.FrameworkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.ImageLoadException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.EntropyTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegFrame;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegRawDataReader;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegScan;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.constants.JpegUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.entropycoder.LosslessHuffmanDecoder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.ILosslessUpsampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.LosslessUpsampler;

public final class JpegLosslessDecodingController
        extends JpegDecodingControllerBase {
    /**
     * Holds the planes built at EOI, indexed by the component's position in the frame; it is null
     * before a SOF3 frame is read, and slots beyond the frame's component count stay null.
     */
    public byte[][] getImageData() {
        return imageData;
    }

    public JpegLosslessDecodingController() {
        super();
    }

    /**
     * The whole image is always decoded; areaToProcess only selects which samples loadImageData
     * copies out, in coordinates of the MCU-rounded grid.
     */
    public void decodeRowsRange(final JpegRawDataReader stream, final Rectangle areaToProcess) {
        // Tables from the load options are registered before parsing, keyed by Ti, so a DHT
        // segment in the stream with the same Ti is stored under the same key afterwards.
        if ((decoderState.getJpegLoadOptions() != null) && (decoderState.getJpegLoadOptions().getEntropyTables() != null)) {
            for (EntropyTable table : decoderState.getJpegLoadOptions().getEntropyTables()) {
                decoderState.getEntropyTables().set_Item(table.Ti & 0xFF, table);
            }
        }

        boolean reachedEoi = false;
        while (!reachedEoi) {
            byte marker = decoderState.getRawDataReader().consumeMarker();
            switch (marker) {
                // TEM and SOI
                case ((byte) 0x01):
                case ((byte) 0xD8):
                    // These markers carry no length field, so the loop moves straight on to the
                    // next marker without skipping any bytes.
                    continue;
                // EOI
                case ((byte) 0xD9):
                    reachedEoi = true;
                    loadImageData(areaToProcess.Clone());
                    break;
                // SOS
                case ((byte) 0xDA):
                    decoderState.setJpegScan(JpegScan.read(decoderState.getRawDataReader(), decoderState.getJpegFrame()));
                    // The order matters: perScanSetup fills the MCU membership and MCUs per row
                    // that decompressData reads, and differences must become samples before
                    // upsampling fills the gaps between them.
                    perScanSetup();
                    decompressData();
                    restoreSamplesFromDifferences();
                    upsampleData(new LosslessUpsampler(decoderState));
                    break;
                // SOF3
                case ((byte) 0xC3):
                    decoderState.setJpegFrame(JpegFrame.read(decoderState.getRawDataReader(), ((byte) 0xC3)));
                    decoderState.setProgressive(false);
                    // This must run before any scan, since it creates the entropy decoder and the
                    // decompressedData and imageData arrays.
                    initialize();
                    break;
                // DHT
                case ((byte) 0xC4):
                    EntropyTable[] tables = EntropyTable.read(decoderState.getRawDataReader());
                    for (EntropyTable table : tables) {
                        decoderState.getEntropyTables().set_Item(table.Ti & 0xFF, table);
                    }
                    break;
                case ((byte) 0xCC):
                    throw new NotSupportedException("This feature is not supported yet.");

                case ((byte) 0xDD):
                    throw new NotSupportedException("Restart intervals are not supported yet.");

                default:
                    // Any other marker is treated as a segment with a length field and skipped
                    // whole.
                    jumpOverSegment();
                    break;
            }
        }
    }

    /**
     * Visits every MCU origin of the rounded grid in steps of Hmax and Vmax and lets the
     * component's upsampler fill that MCU. For example, X=100, Y=75 with Hmax=Vmax=2 gives 50 by
     * 38 calls for each component in the scan.
     */
    private void upsampleData(LosslessUpsampler upsampler) {
        int height = JpegUtils.roundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());
        int width = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax());

        JpegScan scan = decoderState.getJpegScan();
        for (int k = 0; k < scan.Components.length; k++) {
            int cid = scan.Components[k];
            int ci = getComponentIndex(cid);

            short[] componentData = decompressedData[ci];
            ILosslessUpsampler componentUpsampler = upsampler.getUpsampler(cid);
            for (int top = 0; top < height; top += decoderState.getJpegFrame().getVmax()) {
                for (int left = 0; left < width; left += decoderState.getJpegFrame().getHmax()) {
                    componentUpsampler.upsample(componentData, left, top);
                }
            }
        }
    }

    /**
     * Copies the area row by row out of the rounded-width buffer. srcPos starts at Y*width+X and
     * advances by the full rounded width, so the padding columns are skipped. Samples wider than 8
     * bits are scaled by value*255/(2^bits-1): with 12 bits, 4095 gives 255 and 2048 gives 127.
     */
    private void loadImageData(Rectangle areaToProcess) {
        int width = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax());
        JpegUtils.roundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());

        int bits = decoderState.getJpegFrame().getBitsPerSample() & 0xFF;
        int maxNbitValue = (1 << bits) - 1;
        int max8bitValue = 0xFF;

        for (int ci = 0; ci < decoderState.getJpegFrame().getComponentInfos().length; ci++) {
            short[] srcData = decompressedData[ci];
            byte[] dstData = new byte[areaToProcess.getWidth() * areaToProcess.getHeight()];

            int srcPos = (areaToProcess.getY() * width + areaToProcess.getX());
            int dstPos = 0;

            if (bits == 8) {
                //Direct copying of data
                for (int y = 0; y < areaToProcess.getHeight(); y++) {
                    for (int x = 0; x < areaToProcess.getWidth(); x++) {
                        short value = srcData[srcPos + x];
                        // With 8-bit samples the stored short already fits one byte, so a plain
                        // narrowing keeps the value.
                        dstData[dstPos++] = (byte) value;
                    }
                    srcPos += width;
                }
            } else {
                // Scale data to 8bit
                for (int y = 0; y < areaToProcess.getHeight(); y++) {
                    for (int x = 0; x < areaToProcess.getWidth(); x++) {
                        // The mask reads the short as unsigned, so 16-bit samples above 32767
                        // scale correctly; 65535*255 still fits in an int.
                        int value = srcData[srcPos + x] & 0xFFFF;
                        dstData[dstPos++] = (byte) ((value * max8bitValue) / maxNbitValue);
                    }
                    srcPos += width;
                }
            }

            imageData[ci] = dstData;
        }
    }

    /**
     * Created in initialize and reset for each scan by perScanSetup.
     */
    private LosslessHuffmanDecoder entropyDecoder;
    private void decompressData() {
        // A single-component scan is decoded one sample per MCU; otherwise the MCUs interleave
        // every scan component.
        if (decoderState.getJpegScan().Components.length == 1) {
            decompressDataNonInterleaved();
        } else {
            decompressDataInterleaved();
        }
    }

    /**
     * Indexed by the component's position in the frame. Each entry is a row-major array of the
     * rounded width times height; a subsampled component fills only every dx-th column of every
     * dy-th row until it is upsampled.
     */
    private short[][] decompressedData;

    /**
     * Decodes the component's own samples in raster order and places them on the full grid at
     * strides dx and dy. For example, with Hmax=2 and H=1, dx is 2, and sample i lands in row
     * (i/samplesPerRow)*dy at column (i%samplesPerRow)*2.
     */
    private void decompressDataNonInterleaved() {
        int height = JpegUtils.roundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());
        int width = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax());
        int ci = getComponentIndex(decoderState.getJpegScan().Components[0]);
        JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
        int dx = decoderState.getJpegFrame().getHmax() / (component.getH() & 0xFF);
        int dy = decoderState.getJpegFrame().getVmax() / (component.getV() & 0xFF);
        int samplesPerRow = component.WidthInBlocks;
        // Samples per row times the component's row count, ceil(Y*V/Vmax).
        int totalSamples = samplesPerRow * JpegUtils.divRoundUp((decoderState.getJpegFrame().getY() & 0xFFFF) * (component.getV() & 0xFF), decoderState.getJpegFrame().getVmax());
        short[] data = new short[height * width];
        for (int i = 0; i < totalSamples; i++) {
            short sample = 0;
            // The one-element array lets decodeMcu hand back the decoded value.
            short[] sampleRef = new short[]{sample};
            boolean decoded = entropyDecoder.decodeMcu(sampleRef);
            sample = sampleRef[0];
            // When decoding fails, the loop stops early; the positions not yet reached keep zero,
            // and the partly filled array is still stored below.
            if (!decoded) {
                break;
            }
            data[(i / samplesPerRow) * dy * width + (i % samplesPerRow) * dx] = sample;
        }
        decompressedData[ci] = data;
    }

    /**
     * Each MCU covers an Hmax by Vmax area. Its decoded values are grouped by component as
     * MCUMembership lists them, and each group is written as an MCUHeight by MCUWidth patch at the
     * MCU's top-left corner.
     */
    private void decompressDataInterleaved() {
        // Dimensions rounded up to whole MCUs
        int height = JpegUtils.roundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());
        int width = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax());

        JpegScan scan = decoderState.getJpegScan();
        for (int k = 0; k < scan.Components.length; k++) {
            int cid = scan.Components[k];
            int ci = getComponentIndex(cid);
            decompressedData[ci] = new short[height * width];
        }
        // The number of MCU rows, ceil(Y/Vmax).
        int rowCount = JpegUtils.divRoundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());

        int rowOffset = 0;
        int sampleOffset = 0;
        for (int row = 0; row < rowCount; row++) {
            sampleOffset = rowOffset;
            for (int col = 0; col < decoderState.getMcusPerRow(); col++) {
                short[] imcu = new short[scan.getBlocksInMcu()];
                if (!entropyDecoder.decodeImcu(imcu)) {
                    // On a decode failure the rest of each array stays zero, and the remaining
                    // scan steps still run on it.
                    return;
                }
                // k only advances in the innermost loop, so one pass of this loop consumes exactly
                // one component's MCUWidth*MCUHeight values. This relies on each component's
                // entries being contiguous in the membership, which perScanSetup ensures.
                for (int k = 0; k < scan.getBlocksInMcu(); ) {
                    int ci = scan.getMCUMembership()[k];
                    JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
                    short[] componentData = decompressedData[ci];
                    int offset = sampleOffset;
                    for (int i = 0; i < component.getMCUHeight(); i++) {
                        for (int j = 0; j < component.getMCUWidth(); j++) {
                            componentData[offset + j] = imcu[k++];
                        }
                        offset += width;
                    }
                }

                // Moves to the next MCU in the same row, Hmax columns to the right.
                sampleOffset += decoderState.getJpegFrame().getHmax();
            }
            // Moves down one MCU row, Vmax full rows of the grid.
            rowOffset += decoderState.getJpegFrame().getVmax() * width;
        }
    }

    /**
     * Undoes the lossless prediction in raster order over the component's sample grid, so the
     * left, upper and upper-left neighbours are always restored before they are used. The first
     * sample is predicted by 2^(P-1), the rest of the first row by the left neighbour and the rest
     * of the first column by the upper one. All other samples use the predictor number carried in
     * the scan's Ss field.
     */
    private void restoreSamplesFromDifferences() {
        JpegScan scan = decoderState.getJpegScan();
        int width = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax());
        int height = JpegUtils.roundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());
        for (int k = 0; k < scan.Components.length; k++) {
            int cid = scan.Components[k];
            int ci = getComponentIndex(cid);
            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            int dx = decoderState.getJpegFrame().getHmax() / (component.getH() & 0xFF);
            int dy = decoderState.getJpegFrame().getVmax() / (component.getV() & 0xFF);

            short[] componentData = decompressedData[ci];

            for (int y = 0; y < height; y += dy) {
                int rowOffset = (y * width);
                // This is negative on the first row, but it is only read when y > 0.
                int upperRowOffset = rowOffset - dy * width;
                for (int x = 0; x < width; x += dx) {
                    short diffVal = componentData[rowOffset + x];
                    if ((x == 0) && (y == 0)) {
                        // Initial value
                        short predictVal = (short) (1 << ((decoderState.getJpegFrame().getBitsPerSample() & 0xFF) - 1));
                        // With 8-bit samples the prediction is 128, so a difference of -3 gives
                        // 125.
                        componentData[0] = (short) ((int) diffVal + (int) predictVal);
                    } else {
                        //Find predictor
                        int predictor;
                        if ((x > 0) && (y == 0)) {
                            predictor = 0x01;
                        } else if ((x == 0) && (y > 0)) {
                            predictor = 0x02;
                        } else //(x>0) and (y>0)
                        {
                            // In a lossless scan the spectral-selection start field holds the
                            // predictor selection value, 1 to 7.
                            predictor = scan.SpectralSelectorStart & 0xFF;
                        }

                        //Find predictor value
                        short predictVal;
                        switch (predictor) {
                            case 1: {
                                //Predictor for x only
                                short a = componentData[rowOffset + (x - dx)];
                                predictVal = a;
                                break;
                            }
                            case 2: {
                                //Predictor for y only
                                short b = componentData[upperRowOffset + x];
                                predictVal = b;
                                break;
                            }

                            case 3: {
                                //Predictor for the upper-left neighbour
                                short c = componentData[upperRowOffset + (x - dx)];
                                predictVal = c;
                                break;
                            }

                            case 4: {
                                short a = componentData[rowOffset + (x - dx)];
                                short b = componentData[upperRowOffset + x];
                                short c = componentData[upperRowOffset + (x - dx)];
                                // a + b - c, computed in int and then narrowed to 16 bits.
                                predictVal = (short) ((int) a + (int) b - (int) c);
                                break;
                            }
                            case 5: {
                                int a = componentData[rowOffset + (x - dx)] & 0xFFFF;
                                int b = componentData[upperRowOffset + x] & 0xFFFF;
                                int c = componentData[upperRowOffset + (x - dx)] & 0xFFFF;
                                // The neighbours are read as unsigned; a negative (b - c) is
                                // halved by Java division, which truncates toward zero.
                                predictVal = (short) (a + (b - c) / 2);
                                break;
                            }
                            case 6: {
                                int a = componentData[rowOffset + (x - dx)] & 0xFFFF;
                                int b = componentData[upperRowOffset + x] & 0xFFFF;
                                int c = componentData[upperRowOffset + (x - dx)] & 0xFFFF;
                                predictVal = (short) (b + (a - c) / 2);
                                break;
                            }
                            case 7: {
                                int a = componentData[rowOffset + (x - dx)] & 0xFFFF;
                                int b = componentData[upperRowOffset + x] & 0xFFFF;
                                predictVal = (short) ((a + b) / 2);
                                break;
                            }
                            default:
                                //ERROR: UNKNOWN predictor
                                throw new NotSupportedException("predictor");
                        }

                        // The sum is narrowed to a short, so results wrap within 16 bits.
                        componentData[rowOffset + x] = (short) ((int) diffVal + (int) predictVal);
                    }
                }
            }
        }
    }

    /**
     * Validates the frame and sizes the decoder. At most 10 components are accepted, to match the
     * 10 array slots allocated below, and each sampling factor must be 1 to 4. Hmax and Vmax are
     * only ever raised here, to the largest H and V. The rounded area must fit an int, because
     * each buffer holds width*height shorts. Block counts are ceil(X*H/Hmax) and ceil(Y*V/Vmax):
     * X=100, H=1, Hmax=2 gives 50.
     */
    private void initialize() {
        entropyDecoder = new LosslessHuffmanDecoder(decoderState);

        JpegComponentInfo[] componentInfos = decoderState.getJpegFrame().getComponentInfos();
        if (componentInfos.length > 10) {
            throw corruptedFrame();
        }
        for (JpegComponentInfo component : componentInfos) {
            int h = component.getH() & 0xFF;
            int v = component.getV() & 0xFF;
            if (h < 1 || h > 4 || v < 1 || v > 4) {
                throw corruptedFrame();
            }
        }

        // memorize highest mcu width and height
        for (JpegComponentInfo component : decoderState.getJpegFrame().getComponentInfos()) {
            if (decoderState.getJpegFrame().getHmax() < (component.getH() & 0xFF)) {
                decoderState.getJpegFrame().setHmax(component.getH() & 0xFF);
            }

            if (decoderState.getJpegFrame().getVmax() < (component.getV() & 0xFF)) {
                decoderState.getJpegFrame().setVmax(component.getV() & 0xFF);
            }
        }

        // Computed as long so that the product check below cannot itself overflow.
        long roundedWidth = JpegUtils.roundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax());
        long roundedHeight = JpegUtils.roundUp(decoderState.getJpegFrame().getY() & 0xFFFF, decoderState.getJpegFrame().getVmax());
        if (roundedWidth < 0 || roundedHeight < 0 || roundedWidth * roundedHeight > Integer.MAX_VALUE) {
            throw corruptedFrame();
        }

        //calculate block array size for each component
        for (JpegComponentInfo component : decoderState.getJpegFrame().getComponentInfos()) {
            component.WidthInBlocks = JpegUtils.divRoundUp(((decoderState.getJpegFrame().getX() & 0xFFFF)) * (component.getH() & 0xFF), decoderState.getJpegFrame().getHmax());
            component.setHeightInBlocks(JpegUtils.divRoundUp(((decoderState.getJpegFrame().getY() & 0xFFFF)) * (component.getV() & 0xFF), decoderState.getJpegFrame().getVmax()));
        }

        decompressedData = new short[10][];
        imageData = new byte[10][];
    }

    /**
     * For a single-component scan, each MCU is one sample and the MCUs per row equal the
     * component's WidthInBlocks. For an interleaved scan, the MCUs per row are ceil(X/Hmax), and
     * each component adds H*V membership entries in scan order. For example, components at
     * positions 0 (2x2), 1 (1x1) and 2 (1x1) give membership [0,0,0,0,1,2] and 6 blocks.
     */
    private void perScanSetup() {
        if (decoderState.getJpegScan().Components.length == 1) {
            int ci = getComponentIndex(decoderState.getJpegScan().Components[0]);
            JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
            component.setMCUWidth(1);
            component.setMCUHeight(1);
            component.setMCUBlocks(1);
            decoderState.setMcusPerRow(component.WidthInBlocks);

            decoderState.getJpegScan().setMCUMembership(new int[]{ci});
            decoderState.getJpegScan().setBlocksInMcu(1);
        } else {
            decoderState.setMcusPerRow(JpegUtils.divRoundUp(decoderState.getJpegFrame().getX() & 0xFFFF, decoderState.getJpegFrame().getHmax()));
            decoderState.getJpegScan().setBlocksInMcu(0);
            // Extract the component membership and number of blocks
            // in Mcu information for the current scan
            for (int i = 0; i < decoderState.getJpegScan().Components.length; i++) {
                int cid = decoderState.getJpegScan().Components[i];
                int ci = getComponentIndex(cid);
                JpegComponentInfo component = decoderState.getJpegFrame().getComponentInfos()[ci];
                component.setMCUBlocks((component.getH() & 0xFF) * (component.getV() & 0xFF));
                component.setMCUWidth(component.getH() & 0xFF);
                component.setMCUHeight(component.getV() & 0xFF);
                int mcublks = component.getMCUBlocks();
                while (mcublks-- > 0) {
                    int tmp0 = decoderState.getJpegScan().getBlocksInMcu();
                    decoderState.getJpegScan().setBlocksInMcu(tmp0 + 1);
                    decoderState.getJpegScan().getMCUMembership()[tmp0] = ci;
                }
            }
        }

        // Runs last, after the MCU layout for the new scan has been set.
        entropyDecoder.initializeScan();
    }

    /**
     * Maps a scan component id to its position in the frame's component list, taking the first
     * match; an id not in the frame throws.
     */
    private int getComponentIndex(int cid) {
        int ci = -1;
        for (int i = 0; i < decoderState.getJpegFrame().getComponentInfos().length; i++) {
            if ((decoderState.getJpegFrame().getComponentInfos()[i].getId() & 0xFF) == cid) {
                ci = i;
                break;
            }
        }

        if (ci < 0) {
            throw new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
        }
        return ci;
    }

    /**
     * Callers throw the returned exception themselves.
     */
    private static FrameworkException corruptedFrame() {
        return new FrameworkException(StringExtensions.Empty, new ImageLoadException("Corrupted Jpeg frame definition. Cannot load image."));
    }

    /**
     * A JPEG segment length counts its own two bytes, so only length - 2 bytes remain to skip
     * after reading it.
     */
    private void jumpOverSegment() {
        int segmentLength = 0;
        final int[] segmentLengthRef = new int[]{segmentLength};
        decoderState.getRawDataReader().getTwoBytes(segmentLengthRef);
        segmentLength = segmentLengthRef[0];
        decoderState.getRawDataReader().skipInputData(segmentLength - 2);
    }

    /**
     * Holds one byte plane per frame component, each the size of the requested area, filled by
     * loadImageData at EOI.
     */
    private byte[][] imageData;
}
