package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Class for determining basic image data
 */
class ImageInfo2
{
        /**
         * JPEG image format index - value passed to getFormatName() and getMimeType() functions.
         */
    public final static int FORMAT_JPEG = 0;

    /**
         * GIF image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int FORMAT_GIF = 1;

        /**
         * PNG image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int FORMAT_PNG = 2;

    /**
         * BMP image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int FORMAT_BMP = 3;

    /**
         * Unknown image format index
         */
        public final static int FORMAT_UNKNOWN = -1;

        /**
         * JPEG image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int MIME_JPEG = 0;

    /**
         * GIF image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int MIME_GIF = 1;

        /**
         * PNG image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int MIME_PNG = 2;

    /**
         * BMP image format index - value passed to getFormatName() and getMimeType() functions.
         */
        public final static int MIME_BMP = 3;
    /**
     * Both arrays are indexed by the FORMAT_* constants, so their order must stay JPEG, GIF, PNG,
     * BMP to match the values 0 to 3.
     */
    private final static String[] FORMAT_NAMES = new String[] {"JPEG", "GIF", "PNG", "BMP" };
    private final static String[] MIME_TYPES = new String[] {"image/jpeg", "image/gif", "image/png", "image/bmp" };
    private int width;
    private int height;
    private int bitDepth;
    /**
     * -1 means the information is not tied to a single frame.
     */
    private int frameIndex = -1;
    private boolean interlaced;
    private int formatIndex;
    private boolean parseExtensions = true;
        private ArrayList comments;
        private boolean readFullData;
        private int frameCount;
    private int dpiY;
    private int dpiX;
    /**
     * Stays null until it is set; detectFormat returns false while it is null.
     */
    private com.aspose.ms.System.IO.Stream stream = null;

    public com.aspose.ms.System.IO.Stream getStream()
    {
        return stream;
    }

    public void setStream(com.aspose.ms.System.IO.Stream value)
    {
        stream = value;
    }

    /**
     * Width of the image, in pixels.
     */
        public int getWidth() {
            return this.width;
        }

    /**
     * Height of the image, in pixels.
     */
        public int getHeight() {
            return this.height;
        }

    /**
     * Number of significant bits per pixel.
     */
        public int getBitDepth() {
            return this.bitDepth;
        }

    /**
     * Indicates if image is stored using interlaced format.
     */
        public boolean isInterlaced() {
            return this.interlaced;
        }

    /**
     * Gets format of the image.
     * Returns one of the following values: FORMAT_JPEG, FORMAT_GIF, FORMAT_PNG, FORMAT_BMP or FORMAT_UNKNOWN.
     */
        public int getFormatIndex() {
            return this.formatIndex;
        }

    /**
     * Gets the index to an image frame when reading multiframe image data.
     * Returns -1 if information returned does not pertain to a specific frame.
     */
    public int getFrameIndex()
    {
        return frameIndex;
    }

    /**
     * Boolean value indicating that comment blocks should be parsed when loading image data.
     */
        public boolean getParseExtensions() {
            return this.parseExtensions;
        }

        public void setParseExtensions(boolean value) {
            this.parseExtensions = value;
        }

    /**
     * List of comments read from the image data, or null if none were found.
     */
        public ArrayList getComments() {
            return this.comments;
        }

    /**
     * Boolean value indicating that all GIF data should be read,
     * so that the frame count and the largest frame bit depth are obtained.
     * Does not check if the file is consistent.
     */
        public boolean isReadFullData() {
            return this.readFullData;
        }

        public void setReadFullData(boolean value) {
            this.readFullData = value;
        }

    /**
     * Count of image frames found while reading an image file.
     */
        public int getFrameCount() {
            return this.frameCount;
        }

    /**
     * Number of dots per inch in projected image's Y axis. 
     * -1 if information not found.
     */
    public int getDpiY()
    {
        return dpiY;
    }

    /**
     * Number of dots per inch in projected image's X axis.
     * -1 if information not found.
     */
        public int getDpiX() {
            return this.dpiX;
        }

    /**
     * Gets the format name.
     */
        public String getFormatName() {
                // Any out-of-range index, including FORMAT_UNKNOWN (-1), yields "?".
                if (formatIndex >= 0 && formatIndex < FORMAT_NAMES.length)
                        return FORMAT_NAMES[formatIndex];
                else
                        return "?";
        }

    /**
     * Gets the MIME type.
     */
        public String getMimeType() {
                if (formatIndex >= 0 && formatIndex < MIME_TYPES.length)
                {
                        // Interlaced JPEG means a progressive SOF marker was found. Unknown
                        // formats return null here, where getFormatName returns "?".
                        if (formatIndex == FORMAT_JPEG && this.interlaced)
                                return "image/pjpeg";
                        else
                        return MIME_TYPES[formatIndex];
                }
                else
                        return null;
        }
    
    /**
     * Initializes a new instance of this class.
     */
        public ImageInfo2() {
        }

    /**
         * Initializes a new instance of this class. 
         * Mainly used for reading image data.
         * @param imageStream Stream containing the image data.
         */
        public ImageInfo2(com.aspose.ms.System.IO.Stream imageStream) {
        this.stream = imageStream;
        }

    /**
         * Gets image information from the data source. 
     * Uses the Stream object provided to constructor.
     * <returns>Returns true if information was successfully obtained, else false.</returns>
         */
        public boolean detectFormat() {
            if (this.stream == null) {
                return false;
            }

            // Every result is reset before parsing. A failed or partial detection then leaves -1
            // values, frameCount 1 and null comments, never stale data from an earlier call.
            formatIndex = -1;
            width = -1;
            height = -1;
            bitDepth = -1;
            frameCount = 1;
            dpiY = -1;
            dpiX = -1;
            comments = null;
            // Detection always starts at offset 0, whatever the caller's position. The stream is
            // left wherever parsing stopped.
            this.stream.setPosition(0);

            try {
                int i1 = this.stream.readByte() & 0xff;
                int i2 = this.stream.readByte() & 0xff;
                // The first two signature bytes choose the parser, and each parser continues from
                // offset 2. If no signature matches, the result is false and formatIndex stays -1.
                if (i1 == 0x47 && i2 == 0x49) return readGif();
                if (i1 == 0x89 && i2 == 0x50) return readPng();
                if (i1 == 0xFFL && i2 == 0xd8) return readJpeg();
                if (i1 == 0x42 && i2 == 0x4d) return readBmp();
            } catch (com.aspose.ms.System.IO.IOException e) {
                // If the handler returns normally, the method falls through and reports false.
                FormatUtil.handleException(e);
            }
            return false;
        }

    private boolean readBmp() {
        // Reading starts after the 2-byte signature, so buf offset n is file offset n+2. Width is
        // at buf 16, which is file offset 18.
        byte[] buf = new byte[44];
        if (this.stream.read(buf, 0, 44) != 44) {
                return false;
        }
        this.width = readInt32LE(buf, 16);
        this.height = readInt32LE(buf, 20);
        // Rejects zero and negative sizes, including negative heights.
        if (this.width < 1 || this.height < 1) {
                return false;
        }
        this.bitDepth = readInt16LE(buf, 26);
        if (this.bitDepth != 1 && this.bitDepth != 4 && this.bitDepth != 8 && this.bitDepth != 16 && this.bitDepth != 24 && this.bitDepth != 32) {
                return false;
        }

        int resX = readInt32LE( buf, 36);
        // The header gives pixels per metre, and multiplying by 0.0254 converts to per inch,
        // truncated. For example, 3780 gives 96.012, which becomes 96. Any value below 40
        // truncates to 0, so the DPI stays -1.
        int dpi = (int)(resX * 0.0254);
        if (dpi > 0)
            dpiX = dpi;

        int resY = readInt32LE(buf, 40);
        dpi = (int)(resY * 0.0254);
        if (dpi > 0)
            dpiY = dpi;

        // 3 is FORMAT_BMP.
        formatIndex = 3;
        return true;
    }

    private boolean readGif() {
        // Version bytes for the two accepted GIF versions. They are compared against buf 0..3,
        // which is file offsets 2..5.
        byte[] ver87 = { 0x46, 0x38, 0x37, 0x61 };
        byte[] ver89 = { 0x46, 0x38, 0x39, 0x61 };
        byte[] buf = new byte[11];
        // read GIF header
        if (this.stream.read(buf, 0, 11) != 11) {
                return false;
        }
        if (matchBytes(buf, 0, ver89, 0, 4) || matchBytes(buf, 0, ver87, 0, 4)) {
                // OK
        } else {
                // Invalid header
            return false;
        }
        this.formatIndex = 1;
        // Logical screen size, little-endian and unsigned, so 0..65535.
        this.width = readInt16LE(buf, 4);
        this.height = readInt16LE(buf, 6);
        final int flags = ((buf[8] & 0xff) & 0xff);
        // Bits 4..6 plus 1 give the bit depth. For example, flags 0xF7 gives 7 + 1 = 8.
        this.bitDepth = ((flags >> 4) & 7) + 1;
        this.interlaced = false;
        // Frame count and maximum bit depth are read only when requested
        if (!this.readFullData)
                return true;
        // Skip global color table
        if ((flags & 0x80) != 0)
            this.stream.setPosition(this.stream.getPosition() + ((1 << ((flags & 7) + 1)) * 3));
        int blockType, num;
        com.aspose.ms.System.Text.msStringBuilder commentBuilder;
        // Counting starts from 0 only in full-read mode. Otherwise frameCount keeps the 1 set by
        // detectFormat.
        this.frameCount = 0;
        do {
            blockType = this.stream.readByte();
            // Only extension, image and trailer blocks are accepted. Any other byte ends parsing
            // with false.
            switch (blockType) {
            case 0x21: // Extension introducer
                int extCode = this.stream.readByte();
                // Comment data arrives as sub-blocks: a length byte followed by that many bytes,
                // with a zero length ending the sequence. Each byte becomes one char.
                if (this.parseExtensions && extCode == 0xfe) {
                    commentBuilder = new com.aspose.ms.System.Text.msStringBuilder();
                    do {
                        num = this.stream.readByte();
                        if (num == -1) {
                            return false;
                        }
                        if (num > 0) {
                            for (int idx = 0; idx < num; idx++) {
                                final int commentByte = this.stream.readByte();
                                if (commentByte == -1) {
                                    return false;
                                }
                                commentBuilder.append((char)commentByte);
                            }
                        }
                    } while (num > 0);                    
                    addComment(commentBuilder.toString());
                } else {
                    // Other extensions are skipped one sub-block at a time until the zero-length
                    // terminator.
                    do {
                        num = this.stream.readByte();
                        if (num > 0)
                            this.stream.setPosition(this.stream.getPosition() + num);
                        else if (num == -1)
                            return false;
                    } while (num > 0);
                }
                break;
            case 0x2c: // Image separator
                // The 9-byte image descriptor is reused into buf, with its packed field at buf[8].
                if (this.stream.read(buf, 0, 9) != 9) {
                    return false;
                }
                int flg = (buf[8] & 0xff) & 0xff;
                if ((flg & 0x40) != 0)
                    this.interlaced = true;
                
                num = (flg & 7) + 1;
                // bitDepth ends up as the largest color-table depth among the screen and all
                // frames.
                if (num > this.bitDepth)
                    this.bitDepth = num;
                if ( (flg & 0x80) != 0)
                    this.stream.setPosition(this.stream.getPosition() + ((1 << num) * 3));
                // Skips the one byte that precedes the image data sub-blocks.
                this.stream.setPosition(this.stream.getPosition() + 1);
                do {
                    num = this.stream.readByte();
                    if (num > 0)
                        this.stream.setPosition(this.stream.getPosition() + num);
                    else if (num == -1)
                        return false;
                } while (num > 0);
                this.frameCount++;
                break;
                    case 0x3b: // Trailer
                        return true;
            default:
                return false;
            }
        } while (blockType != 0x3b);
        return true;
    }

    private boolean readJpeg() {
        byte[] buf = new byte[12];
        int marker, size;
        // Each segment is a 2-byte marker followed by a big-endian length that counts itself.
        // Reaching the end of the stream without a SOF gives false.
        while (this.stream.read(buf, 0, 4) == 4) {
            marker = readInt16BE(buf, 0);
            size = readInt16BE(buf, 2);
            // A marker's high byte must be 0xFF; otherwise parsing is no longer aligned on a
            // segment.
            if ((marker & 0xff00) != 0xff00) {
                return false;
            }
            if (marker == 0xffe0) { // APP0
                // Lengths below 14 are rejected, except exactly 8.
                if (size < 14 && size != 8) { // APP0 segment too small
                    return false;
                }
                if (this.stream.read(buf, 0, 12) != 12) {
                        return false;
                }
                if (matchBytes(new byte[] { (byte)0x4a, (byte)0x46, (byte)0x49, (byte)0x46, 0x00 }, 0, buf, 0, 5)) {
                    // buf[7] is the units byte, and the X and Y densities follow at 8 and 10. Any
                    // other unit value leaves the DPI at -1.
                    if (buf[7] == 0x01) {
                        // units are specified in DPI
                        this.dpiX = (int)readInt16BE(buf, 8);
                        this.dpiY = (int)readInt16BE(buf, 10);
                    } else if (buf[7] == 0x02) {
                        // units are specified in DPC
                        final int dpcX = (int)readInt16BE(buf, 8);
                        final int dpcY = (int)readInt16BE(buf, 10);
                        // Converts per centimetre to per inch. For example, 38 × 2.54 = 96.52,
                        // which truncates to 96.
                        this.dpiX = (int)(dpcX * 2.54f);
                        this.dpiY = (int)(dpcY * 2.54f);
                    }
                }
                // 14 length-and-payload bytes are already consumed. A length of 16 skips 2 more. A
                // length of 8 moves back 6, because 12 bytes were read from a 6-byte payload.
                this.stream.setPosition(this.stream.getPosition() + size - 14);
            } else if (this.parseExtensions && size > 2 && marker == 0xfffe) { // COM: comment
                size -= 2;
                final byte[] commentText = new byte[size];
                if (this.stream.read(commentText, 0, size) != size) {
                    return false;
                }
                // Decoded as ISO-8859-1, one char per byte.
                addComment(com.aspose.ms.System.StringHelper.normalize(com.aspose.ms.System.Text.Encoding.getEncoding("iso-8859-1").getString(commentText)));
            } else if (marker >= 0xFFC0 && marker <= 0xFFcf && marker != 0xFFC4L && marker != 0xFFC8) { // SOF: start of frame
                if (this.stream.read(buf, 0, 6) != 6) {
                        return false;
                }
                this.formatIndex = 0;
                // precision (8 bits usually) * color components = bit depth (24, 32 etc.)
                this.bitDepth = (((buf[0] & 0xff) & 0xff) * ((buf[5] & 0xff) & 0xff));
                // These are the progressive SOF markers, which getMimeType reports as image/pjpeg.
                this.interlaced = (marker == 0xffc2 || marker == 0xffc6 || marker == 0xffca || marker == 0xffce);
                // SOF payload layout: precision at 0, height at 1..2, width at 3..4, components at
                // 5.
                this.width = readInt16BE(buf, 3);
                this.height = readInt16BE(buf, 1);
                // Stops at the first SOF, so comments placed after it are never collected.
                return true;
            } else {
                // Skips size - 2 because the 2 length bytes are already read.
                this.stream.setPosition(this.stream.getPosition() + size - 2); // unknown/unsupported marker segment
            }
        }
        return false;
    }

    private boolean readPng() {
        // The rest of the 8-byte signature after the two bytes checked in detectFormat.
        byte[] dt = { 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a };
        byte[] buf = new byte[27];
        // buf offset n is file offset n+2. Width, height, bit depth, color type and interlace byte
        // sit at buf 14, 18, 22, 23 and 26.
        if (this.stream.read(buf, 0, 27) != 27) {
                return false;
        }
        if (!matchBytes(buf, 0, dt, 0, 6)) {
                return false;
        }
        this.formatIndex = 2;
        this.width = readInt32BE(buf, 14);
        this.height = readInt32BE(buf, 18);
        this.bitDepth = ((buf[22] & 0xff) & 0xff);
        final int colorType = ((buf[23] & 0xff) & 0xff);
        if (colorType == 2 || colorType == 6) {
                // Color types 2 and 6 scale per-channel depth by 3. For example, 8 becomes 24.
                this.bitDepth *= 3;
        }
        this.interlaced = ((buf[26] & 0xff) & 0xff) != 0;
        return true;
    }

    private void addComment(String text) {
        // Created lazily, so getComments stays null when no comment was found.
        if (this.comments == null) {
                this.comments = new ArrayList();
        }
        this.comments.addItem(text);
    }

    /**
     * No bounds check: callers must pass len bytes that exist in both buffers.
     */
    private boolean matchBytes(byte[] buf1, int offs1, byte[] buf2, int offs2, int len) {
        while (len-- > 0) {
                if (buf1[offs1++] != buf2[offs2++]) {
                    return false;
                }
        }
        return true;
    }

    /**
     * Most significant byte first. A set high bit gives a negative int, for example bytes 80 00 00
     * 00 give Integer.MIN_VALUE.
     */
    private int readInt32BE(byte[] buf, int offs) {
            return (
                (((((buf[offs] & 0xff) & 0xff)) << 24) & 0xff000000) +
                (((((buf[offs + 1] & 0xff) & 0xff)) << 16) & 0xff0000) +
                (((((buf[offs + 2] & 0xff) & 0xff)) << 8) & 0xff00) +
                (((buf[offs + 3] & 0xff) & 0xff) & 0xff));
    }

    /**
     * Least significant byte first. As in readInt32BE, a set top bit gives a negative result.
     */
    private int readInt32LE(byte[] buf, int offs) {
            return (
                (((((buf[offs + 3] & 0xff) & 0xff)) << 24) & 0xff000000) +
                (((((buf[offs + 2] & 0xff) & 0xff)) << 16) & 0xff0000) +
                (((((buf[offs + 1] & 0xff) & 0xff)) << 8) & 0xff00) +
                (((buf[offs] & 0xff) & 0xff) & 0xff));
    }

    /**
     * 16-bit reads are unsigned, so the result is always 0..65535.
     */
    private int readInt16BE(byte[] buf, int offs) {
            return (
                (((((buf[offs] & 0xff) & 0xff)) << 8) & 0xff00) +
                (((buf[offs + 1] & 0xff) & 0xff) & 0xff));
    }

    private int readInt16LE(byte[] buf, int offs) {
            return (((buf[offs] & 0xff) & 0xff) +
                    (((((buf[offs + 1] & 0xff) & 0xff)) << 8) & 0xff00));
    }
}
