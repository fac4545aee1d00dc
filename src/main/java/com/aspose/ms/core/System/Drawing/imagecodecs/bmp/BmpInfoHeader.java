/*
 * Holds the fields of a BMP info header and moves them to and from image streams. The no-argument
 * constructor sets defaults for an uncompressed header, which BmpEncoder fills in and serializes
 * with write. The stream constructor parses a header, chooses a layout from its size field, and
 * reads the masks, color-space values and palette that follow. The palette length usually comes
 * from the file header's bitmap offset, so the file header must be parsed first. After parsing,
 * imageType records the combination of layout, depth and compression.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.bmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

class BmpInfoHeader {

    public long size;
    public int width;
    public int height;
    public int planes;
    public int bitsPerPixel;
    public long compression;
    public long imageSize;
    public int xpixelsPerM;
    public int ypixelsPerM;
    public long colorsUsed;
    public long colorsImportant;
    public int redMask;
    public int greenMask;
    public int blueMask;
    public int alphaMask;
    public long csType;
    public int redX;
    public int redY;
    public int redZ;
    public int greenX;
    public int greenY;
    public int greenZ;
    public int blueX;
    public int blueY;
    public int blueZ;
    public long gammaRed;
    public long gammaGreen;
    public long gammaBlue;
    /**
     * True when the stored height is positive; parsing then stores height without its sign.
     */
    public boolean isBottomUp;
    /**
     * Raw palette bytes as read: 3 bytes per entry for the 12-byte header, 4 bytes per entry
     * otherwise.
     */
    public byte[] palette;
    public int numColors;

    /**
     * Filled only when a 124-byte header is parsed.
     */
    int profileData = 0;
    int profileSize = 0;

    /**
     * Set by the init methods from the layout, depth and compression; combinations that match no
     * branch leave it at 0.
     */
    public int imageType;

    /**
     * Defaults used for writing: a 40-byte header, one plane, bottom-up rows, and no compression
     * or resolution.
     */
    public BmpInfoHeader() {
        size = 40;
        width = 0;
        height = 0;
        isBottomUp = true;
        planes = 1;
        bitsPerPixel = 0;
        numColors = 0;
        compression = 0;
        imageSize = 0;
        xpixelsPerM = 0;
        ypixelsPerM = 0;
        colorsUsed = 0;
        colorsImportant = 0;
    }

    /**
     * Reads from the stream's current position, which must be the start of the info header. Sizes
     * 12, 40, 108 and 124 are accepted; any other size throws RuntimeException after the common
     * fields are read.
     */
    public BmpInfoHeader(ImageInputStream iis, BmpFileHeader bmpFileHeader) throws IOException {
        size = iis.readInt();
        // The 12-byte header stores width and height as 16-bit values, while the larger layouts
        // store them as 32-bit values.
        if (size == 12) {
            width = iis.readShort();
            height = iis.readShort();
        } else {
            width = iis.readInt();
            height = iis.readInt();
        }
        // A negative height marks top-down rows and is negated. A height of 0 takes the top-down
        // branch.
        if (height > 0) {
            isBottomUp = true;
        } else {
            isBottomUp = false;
            height = -height;
        }
        planes = iis.readShort();
        bitsPerPixel = iis.readShort();
        // 8 bpp gives 1 << 8 = 256.
        numColors = 1 << bitsPerPixel;
        if (size == 12) {
            initWin2xHeader(iis, bmpFileHeader);
        } else { // all Windows flavors
            // These six fields are common to the 40, 108 and 124 byte layouts.
            compression = iis.readUnsignedInt();
            imageSize = iis.readUnsignedInt();
            xpixelsPerM = iis.readInt();
            ypixelsPerM = iis.readInt();
            colorsUsed = iis.readUnsignedInt();
            colorsImportant = iis.readUnsignedInt();
            if (size == 40) {
                initWin3xOrWinNtHeader(iis, bmpFileHeader);
            } else if (size == 108 || size == 124) {
                initWin4xHeader(iis, bmpFileHeader);
            } else {
                throw new RuntimeException("Invalid length of data");
            }
        }
    }

    /**
     * Palette entries here are 3 bytes each, and their count fills the gap between the end of the
     * headers and the pixel data: offset 794 gives (794 - 14 - 12) / 3 = 256 entries, or 768
     * bytes. Depths other than 1, 4, 8 and 24 leave imageType at 0.
     */
    private void initWin2xHeader(ImageInputStream iis,
                                 BmpFileHeader bmpFileHeader) throws IOException {
        if (bitsPerPixel == 1) {
            imageType = 0;
        } else if (bitsPerPixel == 4) {
            imageType = 1;
        } else if (bitsPerPixel == 8) {
            imageType = 2;
        } else if (bitsPerPixel == 24) {
            imageType = 3;
        }
        int numberOfEntries = (int) ((bmpFileHeader.bitmapOffset - 14 - size) / 3);
        int sizeOfPalette = numberOfEntries * 3;
        readPalette(iis, sizeOfPalette);
    }

    /**
     * A negative length throws. Bytes are read in chunks of at most 8192 into a growing buffer, so
     * a large declared size allocates only as data actually arrives, and readFully throws
     * EOFException if the stream ends early. A length of 0 yields an empty array.
     */
    private void readPalette(ImageInputStream iis, int sizeOfPalette) throws IOException {
        if (sizeOfPalette < 0) {
            throw new RuntimeException("Invalid length of data");
        }
        byte[] chunk = new byte[Math.min(sizeOfPalette, 8192)];
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(chunk.length);
        int remaining = sizeOfPalette;
        while (remaining > 0) {
            int n = Math.min(remaining, chunk.length);
            iis.readFully(chunk, 0, n);
            buffer.write(chunk, 0, n);
            remaining -= n;
        }
        palette = buffer.toByteArray();
    }

    /**
     * Compression 0, 1 and 2 take the palette from the offset gap with 4-byte entries: offset 1078
     * gives (1078 - 14 - 40) / 4 = 256 entries. Depths 16 and 32 get fixed default masks, 5-5-5
     * and 8-8-8.
     */
    private void initWin3xOrWinNtHeader(ImageInputStream iis,
                                        BmpFileHeader bmpFileHeader) throws IOException {
        switch ((int) compression) {
            case 0:
            case 1:
            case 2:
            {
                int numberOfEntries = (int) ((bmpFileHeader.bitmapOffset - 14 - size) / 4);
                int sizeOfPalette = numberOfEntries * 4;
                readPalette(iis, sizeOfPalette);
                if (bitsPerPixel == 1) {
                    imageType = 4;
                } else if (bitsPerPixel == 4) {
                    imageType = 5;
                } else if (bitsPerPixel == 8) {
                    imageType = 6;
                } else if (bitsPerPixel == 24) {
                    imageType = 7;
                } else if (bitsPerPixel == 16) {
                    imageType = 8;
                    redMask = 0x7C00;
                    greenMask = 0x3E0;
                    blueMask = 0x1F;
                } else if (bitsPerPixel == 32) {
                    imageType = 9;
                    redMask = 0xFF0000;
                    greenMask = 0xFF00;
                    blueMask = 0xFF;
                }
            }
            break;
            // With compression 3 the three masks follow the 40-byte header, and the palette length
            // comes from colorsUsed rather than from the offset.
            case 3:
                if (bitsPerPixel == 16) {
                    imageType = 8;
                } else if (bitsPerPixel == 32) {
                    imageType = 9;
                }
                redMask = (int) iis.readUnsignedInt();
                greenMask = (int) iis.readUnsignedInt();
                blueMask = (int) iis.readUnsignedInt();
                if (colorsUsed != 0L)
                    readPalette(iis, (int) colorsUsed * 4);
                break;
            // Compression 4 and 5 read no palette and no masks.
            case 4:
            case 5:
                imageType = 16;
                break;
            default:
                throw new RuntimeException("Invalid compression");
        }
    }

    /**
     * Reads four masks, csType, nine endpoint ints and three gammas, 17 values of 4 bytes each, so
     * 40 + 68 = 108 bytes, the full 108-byte layout.
     */
    private void initWin4xHeader(ImageInputStream iis,
                                 BmpFileHeader bmpFileHeader) throws IOException {
        redMask = (int) iis.readUnsignedInt();
        greenMask = (int) iis.readUnsignedInt();
        blueMask = (int) iis.readUnsignedInt();
        alphaMask = (int) iis.readUnsignedInt();
        csType = iis.readUnsignedInt();
        redX = iis.readInt();
        redY = iis.readInt();
        redZ = iis.readInt();
        greenX = iis.readInt();
        greenY = iis.readInt();
        greenZ = iis.readInt();
        blueX = iis.readInt();
        blueY = iis.readInt();
        blueZ = iis.readInt();
        gammaRed = iis.readUnsignedInt();
        gammaGreen = iis.readUnsignedInt();
        gammaBlue = iis.readUnsignedInt();
        // The 124-byte layout adds 16 more bytes: 4 skipped, the profile data and profile size,
        // and 4 reserved, ending at byte 124.
        if (size == 124) {
            // Not used. Set it into consistent state.
            iis.skipBytes(4);
            profileData = iis.readInt();
            profileSize = iis.readInt();
            iis.skipBytes(4); // Reserved
        }
        // The palette is read only after every header byte has been consumed, and its size again
        // comes from the offset gap.
        int numberOfEntries = (int) ((bmpFileHeader.bitmapOffset - 14 - size) / 4);
        int sizeOfPalette = numberOfEntries * 4;
        readPalette(iis, sizeOfPalette);
        switch ((int) compression) {
            case 4:
            case 5:
                // BI_JPEG and BI_PNG are supported only in the v4 and v5 versions
                // of the Bitmap file header.
                if (size == 108) {
                    imageType = 17;
                } else if (size == 124) {
                    imageType = 18;
                }
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                // This would usually be BI_BITFIELDS.
                if (bitsPerPixel == 1) {
                    imageType = 10;
                } else if (bitsPerPixel == 4) {
                    imageType = 11;
                } else if (bitsPerPixel == 8) {
                    imageType = 12;
                } else if (bitsPerPixel == 16) {
                    imageType = 13;
                    // Only uncompressed 16 bpp replaces the masks just read with 5-5-5 defaults;
                    // any other compression keeps the masks from the header.
                    if ((int) compression == 0) {
                        redMask = 0x7C00;
                        greenMask = 0x3E0;
                        blueMask = 0x1F;
                    }
                } else if (bitsPerPixel == 24) {
                    imageType = 14;
                } else if (bitsPerPixel == 32) {
                    imageType = 15;
                    // Set up defaults - they are not already set.
                    if ((int) compression == 0) {
                        redMask = 0xFF0000;
                        greenMask = 0xFF00;
                        blueMask = 0xFF;
                    }
                }
                break;
        }
    }

    /**
     * Writes only the 40-byte field set: 4 + 4 + 4 + 2 + 2 bytes, then six 4-byte values. Long
     * fields are cast to int, which keeps their low 32 bits, and the values follow the stream's
     * byte order setting.
     */
    public void write(ImageOutputStream out) throws IOException {
        out.writeInt((int) size);
        out.writeInt(width);
        out.writeInt(height);
        out.writeShort(planes);
        out.writeShort(bitsPerPixel);

        out.writeInt((int) compression);
        out.writeInt((int) imageSize);
        out.writeInt(xpixelsPerM);
        out.writeInt(ypixelsPerM);

        out.writeInt((int) colorsUsed);
        out.writeInt((int) colorsImportant);
    }

}
