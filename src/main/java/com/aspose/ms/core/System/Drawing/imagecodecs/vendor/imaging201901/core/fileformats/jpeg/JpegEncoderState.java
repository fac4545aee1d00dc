package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt;

/**
 * The jpeg format encoder state.
 */
public class JpegEncoderState {
    /**
     * Index of current scan
     */
    public int currentScanIdx = 0;
    /**
     * Mutable state shared by the jpeg encoding steps. The table maps and frame stay null until
     * set, while the scan list starts empty.
     */
    private int blocksInMCU;
    private int dctMethod;
    private Dictionary<Byte, EntropyTable> entropyTables;
    private int heightInBlocks;
    private JpegFrame jpegFrame;
    private JpegOptionsExt jpegOptions;
    private int mcuRowsInImcu;
    private int mcuRowsInScan;
    private Dictionary<Byte, QTable> qTables;
    private JpegRawDataWriter rawDataWriter;
    private int restartsNumber;
    /**
     * Starts as an empty list, so getCurrentScan fails until at least one scan has been added.
     */
    private List<JpegScan> scans = new List();
    private int widthInBlocks;

    /**
     * Gets number of blocks in mcu.
     *
     * @return The blocks in mcu.
     */
    public final int getBlocksInMCU() {
        return blocksInMCU;
    }

    public final void setBlocksInMCU(int value) {
        blocksInMCU = value;
    }

    /**
     * Gets current scan.
     *
     * @return Current scan.
     */
    public final JpegScan getCurrentScan() {
        // currentScanIdx is a public field that callers advance; it must stay within the scan
        // list's bounds, or this lookup fails.
        return scans.get_Item(currentScanIdx);
    }

    /**
     * Gets the dct method.
     *
     * @return The dct method.
     */
    public final int getDCTMethod() {
        return dctMethod;
    }

    public final void setDCTMethod(int value) {
        dctMethod = value;
    }

    /**
     * Gets the entropy huffman tables.
     *
     * @return The entropy huffman tables.
     */
    public final Dictionary<Byte, EntropyTable> getEntropyTables() {
        return entropyTables;
    }

    public final void setEntropyTables(Dictionary<Byte, EntropyTable> value) {
        entropyTables = value;
    }

    /**
     * Gets number of blocks in the column of the top level component.
     *
     * @return The blocks in the column.
     */
    public final int getHeightInBlocks() {
        return heightInBlocks;
    }

    public final void setHeightInBlocks(int value) {
        heightInBlocks = value;
    }

    /**
     * Gets or sets the jpeg frame.
     *
     * @return The jpeg frame.
     */
    public final JpegFrame getJpegFrame() {
        return jpegFrame;
    }

    public final void setJpegFrame(JpegFrame value) {
        jpegFrame = value;
    }

    /**
     * Gets or sets the jpeg options.
     *
     * @return The jpeg options.
     */
    public final JpegOptionsExt getJpegOptions() {
        return jpegOptions;
    }

    public final void setJpegOptions(JpegOptionsExt value) {
        jpegOptions = value;
    }

    /**
     * Gets number of mcu rows in the current scan.
     *
     * @return The mcu rows in the current scan.
     */
    public final int getMCURowsInScan() {
        return mcuRowsInScan;
    }

    public final void setMCURowsInScan(int value) {
        mcuRowsInScan = value;
    }

    /**
     * Gets number of MCU rows in imcu.
     *
     * @return The MCU rows in imcu.
     */
    public final int getMcuRowsInIMCU() {
        return mcuRowsInImcu;
    }

    public final void setMcuRowsInIMCU(int value) {
        mcuRowsInImcu = value;
    }

    /**
     * Gets the frequency quantization tables.
     *
     * @return The frequency quantization tables.
     */
    public final Dictionary<Byte, QTable> getQuantTables() {
        return qTables;
    }

    public final void setQuantTables(Dictionary<Byte, QTable> value) {
        qTables = value;
    }

    /**
     * Gets the raw data writer.
     *
     * @return The raw data writer.
     */
    public final JpegRawDataWriter getRawDataWriter() {
        return rawDataWriter;
    }

    public final void setRawDataWriter(JpegRawDataWriter value) {
        rawDataWriter = value;
    }

    /**
     * Gets the number of restart intervals.
     *
     * @return The number of restart intervals.
     */
    public final int getRestartsNumber() {
        return restartsNumber;
    }

    public final void setRestartsNumber(int value) {
        restartsNumber = value;
    }

    /**
     * Gets the scan headers.
     *
     * @return The scan headers.
     */
    public final List<JpegScan> getScans() {
        return scans;
    }

    public final void setScans(List<JpegScan> value) {
        scans = value;
    }

    /**
     * Gets a value indicating whether to use restarts.
     *
     * @return <c>true</c> if use restarts; otherwise, <c>false</c>.
     */
    public final boolean getUseRestarts() {
        // Restarts are used only once a frame is set and the restart count is non-zero; with no
        // frame this returns false even if a count was set.
        return getJpegFrame() != null && getRestartsNumber() != 0;
    }

    /**
     * Gets number of blocks in the top level component row.
     *
     * @return The blocks in the row.
     */
    public final int getWidthInBlocks() {
        return widthInBlocks;
    }

    public final void setWidthInBlocks(int value) {
        widthInBlocks = value;
    }
}
