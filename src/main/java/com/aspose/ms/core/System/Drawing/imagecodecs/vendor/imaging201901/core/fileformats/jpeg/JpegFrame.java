package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * Frame header from an SOF marker: precision, image size, and per-component sampling and
 * quantization selectors.
 */
public class JpegFrame {
    private JpegComponentInfo[] componentInfos;
    /**
     * Sample precision in bits; defaults to 8 when a frame is created without reading a header.
     */
    private byte bitsPerPixel = 8; //precision
    private byte frameType;

    private int hmax;
    private int mcusInRow;
    private int vmax;

    private int x;
    private int y;

    /** Output size and smallest DCT scaling, set by the older core's decoding controller. */
    public int outputWidth;
    public int outputHeight;
    public int minDctHScaledSize;
    public int minDctVScaledSize;

    /**
     * @param sof            the second byte of the frame marker
     * @param componentInfos component Infos
     */
    public JpegFrame(byte sof, JpegComponentInfo[] componentInfos) {
        // frameType holds the second marker byte (for example 0xC0 to 0xCF), and isProgressive
        // depends on it.
        frameType = sof;
        this.componentInfos = componentInfos;
    }

    /**
     * Gets or sets the bits per sample.
     *
     * @return The bits per sample.
     */
    public final byte getBitsPerSample() {
        return bitsPerPixel;
    }

    public final void setBitsPerSample(byte value) {
        bitsPerPixel = value;
    }

    /**
     * Gets or sets information about the frame elements.
     *
     * @return The component infos.
     */
    public final JpegComponentInfo[] getComponentInfos() {
        return componentInfos;
    }

    final void setComponentInfos(JpegComponentInfo[] value) {
        componentInfos = value;
    }

    /**
     * Gets type of the frame.
     *
     * @return The frame type.
     */
    public final byte getFrameType() {
        return frameType;
    }

    public final void setFrameType(byte value) {
        frameType = value;
    }

    /**
     * Gets or sets maximal horizontal sampling factor.
     *
     * @return The horizontal maximum.
     */
    public final int getHmax() {
        return hmax;
    }

    public final void setHmax(int value) {
        hmax = value;
    }

    /**
     * Gets a value indicating whether this <see cref="JpegFrame"/> is progressive.
     *
     * @return <c>true</c> if progressive; otherwise, <c>false</c>.
     */
    public final boolean isProgressive() {
        // Only the SOF marker codes 0xC2, 0xC6, 0xCA and 0xCE count as progressive; every other
        // frame type reads as sequential.
        return ((((frameType == (byte) 0xc2) || (frameType == (byte) 0xc6)) || (frameType == (byte) 0xca))
                || (frameType == (byte) 0xce));
    }

    /**
     * Gets or sets the MCUs in row.
     *
     * @return The MCUs in row.
     */
    public final int getMcusInRow() {
        return mcusInRow;
    }

    public final void setMcusInRow(int value) {
        mcusInRow = value;
    }

    /**
     * Gets or sets maximal vertical sampling factor.
     *
     * @return The vertical max.
     */
    public final int getVmax() {
        return vmax;
    }

    public final void setVmax(int value) {
        vmax = value;
    }

    /**
     * Gets or sets number of columns in the image.
     *
     * @return The x.
     */
    public final int getX() {
        return x;
    }

    public final void setX(int value) {
        x = value;
    }

    /**
     * Gets or sets number of rows in the image.
     *
     * @return The y.
     */
    public final int getY() {
        return y;
    }

    public final void setY(int value) {
        y = value;
    }

    /**
     * Read frame header.
     *
     * @param stream Jpeg stream to read.
     * @param type   The frame type.
     * @return The instance of frame header.
     */
    public static JpegFrame read(JpegRawDataReader stream, byte type) {
        // The segment length is skipped and never checked, so the fields read below must follow
        // the usual frame header layout.
        stream.skipInputData(2); // skip length
        int bitrate = 0;
        int componentsNumber = 0;
        // Single-element arrays act as out parameters for the reader's getByte and getTwoBytes
        // calls.
        int[] referenceToBitrate = { bitrate };
        stream.getByte(referenceToBitrate);
        bitrate = referenceToBitrate[0];
        int width = 0;
        int height = 0;
        int[] referenceToHeight = { height };
        // Height comes before width in the header, the reverse of the order of the setters below.
        stream.getTwoBytes(referenceToHeight);
        height = referenceToHeight[0];
        int[] referenceToWidth = { width };
        stream.getTwoBytes(referenceToWidth);
        width = referenceToWidth[0];
        int[] referenceToComponentsNumber = { componentsNumber };
        stream.getByte(referenceToComponentsNumber);
        componentsNumber = referenceToComponentsNumber[0];

        // The component count comes from one header byte, so it is at most 255, and a count of
        // zero leaves the array empty.
        JpegComponentInfo[] components = new JpegComponentInfo[componentsNumber];
        for (int i = 0; i < componentsNumber; i++) {
            JpegComponentInfo component = new JpegComponentInfo();
            int cid = 0;
            int sampling = 0;
            int quant = 0;
            int[] referenceToCid = { cid };
            stream.getByte(referenceToCid);
            cid = referenceToCid[0];
            int[] referenceToSampling = { sampling };
            stream.getByte(referenceToSampling);
            sampling = referenceToSampling[0];
            int[] referenceToQuant = { quant };
            stream.getByte(referenceToQuant);
            quant = referenceToQuant[0];

            component.setId((byte) cid);
            // The sampling byte is stored packed as read, without being split into horizontal and
            // vertical factors.
            component.samplingFactor = (byte) sampling;
            component.setQuantizationDestinationSelector((byte) quant);

            components[i] = component;
        }

        JpegFrame result = new JpegFrame(type, components);
        result.setBitsPerSample((byte) bitrate);
        // The mask keeps each dimension as an unsigned 16-bit value in the range 0 to 65535.
        result.setX(width & 0xffff);
        result.setY(height & 0xffff);
        result.setComponentInfos(components);

        return result;
    }

    /**
     * Write frame header bytes.
     *
     * @param stream The jpeg stream to write header in.
     * @param frame  The frame header.
     */
    public static void write(JpegStream stream, JpegFrame frame) {
        stream.writeByte((byte) 0xFF);
        stream.writeByte(frame.getFrameType());
        // Segment length is 8 fixed bytes plus 3 per component; for example 3 components give 3 *
        // 3 + 8 = 17.
        stream.writeShort((frame.getComponentInfos().length * 3 + 8) & 0xffff);
        stream.writeByte(frame.bitsPerPixel);
        // Height is written before width, matching the order that read expects.
        stream.writeShort(frame.getY());
        stream.writeShort(frame.getX());
        // The count is narrowed to one byte, so more than 255 components would not round-trip.
        stream.writeByte((byte) frame.getComponentInfos().length);
        for (JpegComponentInfo componentInfo : frame.getComponentInfos()) {
            stream.writeByte(componentInfo.getId());
            stream.writeByte(componentInfo.samplingFactor);
            stream.writeByte(componentInfo.getQuantizationDestinationSelector());
        }
    }
}
