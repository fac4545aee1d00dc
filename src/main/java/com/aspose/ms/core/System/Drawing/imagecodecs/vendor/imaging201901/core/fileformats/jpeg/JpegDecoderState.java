package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.encodingcontrollers.JpegRangeLimitTable;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageloadoptions.JpegLoadOptions;

/**
 * Mutable state shared by the jpeg decoding steps: tables read from markers, the current frame and
 * scan, and the MCU layout. Only the constructor fills anything in, and only the empty table maps
 * and the reader; every other field stays at its default until a setter is called.
 */
public class JpegDecoderState {
    private Dictionary<Integer, EntropyTable> entropyTables;
    private boolean hasMultipleScans;
    private MemoryStream iccProfile;
    private boolean isProgressive;
    private JpegFrame jpegFrame;
    private JpegLoadOptions jpegLoadOptions;
    private JpegScan jpegScan;
    private JpegLsPresetCodingParameters jpegLsPreset;
    private int mcuRowsPeriMCURow;
    private int mcusPerRow;
    /**
     * Per-component coefficient data kept between progressive scans; null until set.
     */
    private int[][] progressionCoefs;
    private Dictionary<Integer, QTable> qTables;
    /**
     * Created once and never replaced, so the reference callers get from the getter stays valid
     * after a set.
     */
    private JpegRangeLimitTable rangeLimitTable = new JpegRangeLimitTable();
    private JpegRawDataReader rawDataReader;
    private int totaliMCURows;
    private int restartsNumber;

    /**
     * Initializes a new instance of the <see cref="JpegDecoderState"/> class.
     *
     * @param rawDataReader The raw data reader.
     */
    public JpegDecoderState(JpegRawDataReader rawDataReader) {
        // The table maps start empty rather than null, so lookups can run before any table marker
        // has been read.
        entropyTables = new Dictionary();
        qTables = new Dictionary();
        this.rawDataReader = rawDataReader;
    }

    /**
     * Gets or sets an array of the entropy tables of huffman encoding.
     *
     * @return Tables
     */
    public final Dictionary<Integer, EntropyTable> getEntropyTables() {
        return entropyTables;
    }

    public final void setEntropyTables(Dictionary<Integer, EntropyTable> value) {
        entropyTables = value;
    }

    /**
     * Gets a value indicating whether this <see cref="JpegDecoderState"/> has multiple scans.
     *
     * @return <c>true</c> if has multiple scans; otherwise, <c>false</c>.
     */
    public final boolean hasMultipleScans() {
        return hasMultipleScans;
    }

    public final void setMultipleScans(boolean value) {
        hasMultipleScans = value;
    }

    /**
     * Gets or sets the icc profile.
     *
     * @return The icc profile.
     */
    public final MemoryStream getIccProfile() {
        return iccProfile;
    }

    public final void setIccProfile(MemoryStream value) {
        iccProfile = value;
    }

    /**
     * Gets a value indicating whether this image is progressive.
     *
     * @return <c>true</c> if this is progressive; otherwise, <c>false</c>.
     */
    public final boolean isProgressive() {
        return isProgressive;
    }

    public final void setProgressive(boolean value) {
        isProgressive = value;
    }

    /**
     * Gets or sets the jpeg frame.
     *
     * @return Current jpeg frame.
     */
    public final JpegFrame getJpegFrame() {
        return jpegFrame;
    }

    public final void setJpegFrame(JpegFrame value) {
        jpegFrame = value;
    }

    /**
     * Gets or sets the jpeg load options.
     *
     * @return Jpeg load options.
     */
    public final JpegLoadOptions getJpegLoadOptions() {
        return jpegLoadOptions;
    }

    public final void setJpegLoadOptions(JpegLoadOptions value) {
        jpegLoadOptions = value;
    }

    /**
     * Gets or sets the jpeg scan.
     *
     * @return Current jpeg scan.
     */
    public final JpegScan getJpegScan() {
        return jpegScan;
    }

    public final void setJpegScan(JpegScan value) {
        jpegScan = value;
    }

    /**
     * Gets or sets the jpeg LS preset.
     *
     * @return Jpeg ls preset.
     */
    public final JpegLsPresetCodingParameters getJpegLsPreset() {
        return jpegLsPreset;
    }

    public final void setJpegLsPreset(JpegLsPresetCodingParameters value) {
        jpegLsPreset = value;
    }

    /**
     * Gets or sets number of mcu rows in the single imcu row.
     *
     * @return MCU rows per iMCU row.
     */
    public final int getMCURowsPeriMCURow() {
        return mcuRowsPeriMCURow;
    }

    public final void setMCURowsPeriMCURow(int value) {
        mcuRowsPeriMCURow = value;
    }

    /**
     * Gets or sets the MCUs per row.
     *
     * @return The MCUs per row.
     */
    public final int getMcusPerRow() {
        return mcusPerRow;
    }

    public final void setMcusPerRow(int value) {
        mcusPerRow = value;
    }

    /**
     * Gets or sets the approximation low bits of the previous scan.
     *
     * @return The approximation low bits of the previous scan.
     */
    public final int[][] getProgressionCoefs() {
        return progressionCoefs;
    }

    public final void setProgressionCoefs(int[][] value) {
        progressionCoefs = value;
    }

    /**
     * Gets or sets the array of the quantization tables.
     *
     * @return Tables.
     */
    public final Dictionary<Integer, QTable> getQTables() {
        return qTables;
    }

    public final void setQTables(Dictionary<Integer, QTable> value) {
        qTables = value;
    }

    /**
     * Gets or sets the simple range limiting (clipping) tables.
     *
     * @return The simple range limiting (clipping) tables.
     */
    public final JpegRangeLimitTable getRangeLimitTable() {
        return rangeLimitTable;
    }

    /**
     * Copies the given table's contents into the existing instance instead of keeping the
     * argument, so the argument must not be null.
     */
    public final void setRangeLimitTable(JpegRangeLimitTable value) {
        value.CloneTo(rangeLimitTable);
    }

    /**
     * Gets or sets the raw data reader.
     *
     * @return The raw data reader.
     */
    public final JpegRawDataReader getRawDataReader() {
        return rawDataReader;
    }

    public final void setRawDataReader(JpegRawDataReader value) {
        rawDataReader = value;
    }

    /**
     * Gets or sets the total i mcu rows.
     *
     * @return The total i mcu rows.
     */
    public final int getTotaliMCURows() {
        return totaliMCURows;
    }

    public final void setTotaliMCURows(int value) {
        totaliMCURows = value;
    }

    /**
     * Gets or sets the number of restart intervals.
     *
     * @return The number of restart intervals.
     */
    public final int getRestartsNumber() {
        return restartsNumber;
    }

    public final void setRestartsNumber(int value) {
        restartsNumber = value;
    }
}
