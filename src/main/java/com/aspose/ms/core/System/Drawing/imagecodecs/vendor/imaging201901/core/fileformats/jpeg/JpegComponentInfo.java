/*
 * Per-component JPEG settings: identifier, quantization selector, packed sampling factors and
 * packed entropy selectors, plus the block, MCU, size and position values and the upsampler that
 * decoding code stores here. Two pairs of 4-bit values share one field each. H and V sit in
 * samplingFactor as the high and low nibble, and the DC and AC table selectors sit in
 * entropySelector the same way.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.samplers.IUpSampler;

/**
 Jpeg component info class
*/
public class JpegComponentInfo
{
    public int WidthInBlocks;
    /** DCT scaling of this component, set by the older core's decoding controller. */
    public int dctHScaledSize;
    public int dctVScaledSize;

    public JpegComponentInfo()
    {
    }

    /**
     * On a new instance both packed fields start at 0, so the setters can OR their nibbles in; for
     * example, h=2, v=1, dc=1, ac=0 gives samplingFactor 0x21 and entropySelector 0x10.
     */
    public JpegComponentInfo(byte cId, byte h, byte v, byte q, byte dc, byte ac)
    {
        id = cId;
        setH(h);
        setV(v);
        quantizationDestinationSelector = q;
        setDCSelector(dc);
        setACSelector(ac);
    }

    public final byte getACSelector()
    {
        return (byte)(getEntropySelector() & 0x0F);
    }

    public final void setACSelector(byte value)
    {
        // Clears the low nibble and ORs in the value, leaving the DC selector in the high nibble
        // untouched.
        setEntropySelector((byte)(((getEntropySelector() & ~0x0Fl) & 0xff) | (long)(value & 0xff)) & 0xff);
    }

    public final byte getDCSelector()
    {
        // When set through the selector setters the value is masked to 0..255, so shifting right
        // by 4 yields just the high nibble.
        return (byte)(getEntropySelector() >> 4);
    }

    public final void setDCSelector(byte value)
    {
        // ORs the shifted value into the current selector without clearing the high nibble, so the
        // high nibble must be 0 beforehand, as it is on a new instance.
        setEntropySelector((byte)(getEntropySelector() | (value & 0xff) << 4) & 0xff);
    }

    public final int getEntropySelector()
    {
        return entropySelector;
    }

    public final void setEntropySelector(int value)
    {
        entropySelector = value;
    }

    private int entropySelector;

    /* Subsampling factors */
    public byte samplingFactor;

    public final byte getH()
    {
        // The & 0xff undoes sign extension before the shift, so a factor byte of 0x21 gives H = 2.
        return (byte)((samplingFactor & 0xff) >> 4);
    }

    public final void setH(byte value)
    {
        // Like setDCSelector, this ORs without clearing, so the high nibble must still be 0 when
        // it is called.
        samplingFactor = (byte)((samplingFactor & 0xff) | (((value & 0xff) << 4) & 0xff));
    }

    private int heightInBlocks;

    public final int getHeightInBlocks()
    {
        return heightInBlocks;
    }

    public final void setHeightInBlocks(int value)
    {
        heightInBlocks = value;
    }

    private byte id;

    public final byte getId()
    {
        return id;
    }

    public final void setId(byte value)
    {
        id = value;
    }

    private int lastColWidth;

    public final int getLastColWidth()
    {
        return lastColWidth;
    }

    public final void setLastColWidth(int value)
    {
        lastColWidth = value;
    }

    private int lastRowHeight;

    public final int getLastRowHeight()
    {
        return lastRowHeight;
    }

    public final void setLastRowHeight(int value)
    {
        lastRowHeight = value;
    }

    private int mcuBlocks;

    public final int getMCUBlocks()
    {
        return mcuBlocks;
    }

    public final void setMCUBlocks(int value)
    {
        mcuBlocks = value;
    }

    private int mcuHeight;

    public final int getMCUHeight()
    {
        return mcuHeight;
    }

    public final void setMCUHeight(int value)
    {
        mcuHeight = value;
    }

    public final byte getMCUSampleHeight()
    {
        // Returns the vertical sampling factor V under another name; the setter below writes the
        // same nibble.
        return getV();
    }

    public final void setMCUSampleHeight(byte value)
    {
        setV(value);
    }

    private int mcuWidth;

    public final int getMCUWidth()
    {
        return mcuWidth;
    }

    public final void setMCUWidth(int value)
    {
        mcuWidth = value;
    }

    private byte quantizationDestinationSelector;

    public final byte getQuantizationDestinationSelector()
    {
        return quantizationDestinationSelector;
    }

    public final void setQuantizationDestinationSelector(byte value)
    {
        quantizationDestinationSelector = value;
    }

    public final byte getV()
    {
        return (byte)((samplingFactor & 0xff) & 0x0F);
    }

    public final void setV(byte value)
    {
        // Keeps the high nibble (H) and ORs in the value as V.
        samplingFactor = (byte)((samplingFactor & 0xff) & 0xF0 | (value & 0xff));
    }

    private int downsampledWidth;

    public final int getDownsampledWidth()
    {
        return downsampledWidth;
    }

    public final void setDownsampledWidth(int value)
    {
        downsampledWidth = value;
    }

    private int downsampledHeight;

    public final int getDownsampledHeight()
    {
        return downsampledHeight;
    }

    public final void setDownsampledHeight(int value)
    {
        downsampledHeight = value;
    }

    private int dataPosition;

    public final int getDataPosition()
    {
        return dataPosition;
    }

    public final void setDataPosition(int value)
    {
        dataPosition = value;
    }

    private IUpSampler upSampler;

    public final IUpSampler getUpSampler()
    {
        return upSampler;
    }

    public final void setUpSampler(IUpSampler value)
    {
        upSampler = value;
    }
}
