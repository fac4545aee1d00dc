/*
 * Identifies image formats from their leading bytes, reads pixel size and resolution from their
 * headers, builds BMP and metafile byte arrays, and rasterizes images to PNG. detectImageType runs
 * the format probes in a fixed order, and its integer code drives loadImageInfoByType, which
 * dispatches to one header reader per format. Each reader first re-runs its own probe through
 * Preconditions before parsing. The readers open their own MemoryStream over the array, so no
 * stream position is shared between calls. Values are read little-endian through BinaryReader,
 * except where BigEndianStream or BitUtils.swapLowBytes is used.
 */
package com.aspose.slides.halftone;

import com.aspose.slides.chars.util.PerfectHashIndex;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.runtime.core.StreamReadException;
import com.aspose.slides.runtime.core.StringHelper;
import com.aspose.slides.imaging.bitmap.Bitmap;
import com.aspose.slides.runtime.core.drawing.FloatSize;
import com.aspose.slides.runtime.core.drawing.ImageRenderer;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.RasterImage2;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.imaging.bitmap.RectBounds;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.BinaryReader;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.io.fileattributes.GuidFormatter;
import com.aspose.ms.System.IO.Stream;
import com.aspose.slides.runtime.core.text.EncodingHelper;
import com.aspose.slides.util.BigEndianStream;
import com.aspose.slides.util.BitUtils;
import com.aspose.slides.util.CommonUtils;
import com.aspose.slides.util.Preconditions;
import com.aspose.slides.util.ShortConverter;
import com.aspose.slides.util.metafile.headers.EmfHeader;
import com.aspose.slides.util.metafile.headers.ImageInfo;
import com.aspose.slides.util.metafile.headers.PlaceableHeader;

import java.awt.geom.Dimension2D;

public class ImageFormatHelper {
    /**
     * Equals 1 / 0.0254, the number of inches in one metre; dotsToMeters and metersToDots use it
     * to convert between per-metre and per-inch resolutions.
     */
    private static final double INCHES_PER_METER = 39.37007874015748;
    public static final float DEFAULT_DPI = 96.0F;
    public static final int DEFAULT_RENDER_SIZE = 300;
    /**
     * The position of each token is its index, and the switches in extensionToType and readPngInfo
     * depend on it: indices 0 to 10 are file extensions and 11 to 13 are PNG chunk names.
     * Appending keeps existing indices, but reordering changes both switches.
     */
    private static final PerfectHashIndex FORMAT_TOKENS = new PerfectHashIndex(new String[] {
        "bmp", "emf", "jpg", "jpeg", "png", "wmf", "pict", "pct", "gif", "tif", "tiff", "IHDR", "pHYs", "IEND" });
    /**
     * All members are static, so the class is never instantiated.
     */
    private ImageFormatHelper() { }

    // Type codes: 0 unknown, 1 EMF, 2 WMF, 3 PICT, 4 JPEG, 5 PNG, 6 BMP, 7 GIF, 8 TIFF
    public static int detectImageType(byte[] bytes) {
        try {
            // A null or empty array is reported as unknown before any probe runs, because the
            // probes reject null through Preconditions.
            if (bytes == null || Array.view(bytes).length() == 0) {
                return 0;
            }
            // A StreamReadException from any probe makes the result 0 instead of propagating, so
            // arrays too short for a probe are reported as unknown.
            try {
                if (isWmf(bytes)) {
                    return 2;
                }
                if (isAldusWmf(bytes)) {
                    return 2;
                }
                if (isEmf(bytes)) {
                    return 1;
                }
                if (isJpeg(bytes)) {
                    return 4;
                }
                if (isPng(bytes)) {
                    return 5;
                }
                if (isBmp(bytes)) {
                    return 6;
                }
                // The PICT probe skips ten bytes and checks an opcode instead of a leading
                // signature. It runs after the probes that test fixed leading bytes, so a file
                // those probes recognise is never classed as PICT.
                if (isPict(bytes)) {
                    return 3;
                }
                // hasWmfMarker tests the three-byte GIF signature, so a match yields type 7, the
                // GIF code.
                if (hasWmfMarker(bytes)) {
                    return 7;
                }
                if (isTiff(bytes)) {
                    return 8;
                }
                return 0;
            } catch (StreamReadException e) {
                return 0;
            }
        } catch (StreamReadException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This is the inverse of extensionToType, except that code 4 always gives "jpeg" and code 8
     * always gives "tif". Code 0 or any code outside 1 to 8 throws instead of returning a default.
     */
    public static String typeToExtension(int type) {
        switch (type) {
            case 6: {
                return "bmp";
            }
            case 1: {
                return "emf";
            }
            case 2: {
                return "wmf";
            }
            case 4: {
                return "jpeg";
            }
            case 5: {
                return "png";
            }
            case 7: {
                return "gif";
            }
            case 3: {
                return "pict";
            }
            case 8: {
                return "tif";
            }
            default: {
                throw new InvalidOperationException("Cannot convert image type to string.");
            }
        }
    }

    public static int extensionToType(String extension) {
        // After normalization, the first character is dropped and the rest is lower-cased before
        // lookup. For example, a normalized ".JPG" becomes "jpg", which is token index 2 and
        // returns type 4.
        extension = GuidFormatter.normalize(extension);
        if (!CommonUtils.isNotBlank(extension)) {
            return 0;
        }
        String name = StringHelper.toLowerCase(StringHelper.substring(extension, 1));
        switch (FORMAT_TOKENS.indexOf(name)) {
            case 0 : {
                return 6;
            }
            case 1 : {
                return 1;
            }
            case 2 :
            case 3 : {
                return 4;
            }
            case 4 : {
                return 5;
            }
            case 5 : {
                return 2;
            }
            case 6 :
            case 7 : {
                return 3;
            }
            case 8 : {
                return 7;
            }
            case 9 :
            case 10 : {
                return 8;
            }
            // Unknown extensions and the PNG chunk names at indices 11 to 13 return 0.
            default : {
                return 0;
            }
        }
    }

    /**
     * The type is sniffed from the content, not taken from any name, so mislabelled data is still
     * parsed by the right reader.
     */
    public static ImageSize loadImageInfo(byte[] blob) {
        return loadImageInfoByType(blob, detectImageType(blob));
    }

    public static ImageSize loadImageInfoByType(byte[] blob, int type) {
        try {
            switch (type) {
                case 6: {
                    return readBmpInfo(blob);
                }
                case 1: {
                    return readEmfInfo(blob);
                }
                case 2: {
                    return readWmfInfo(blob);
                }
                case 4: {
                    return readJpegInfo(blob);
                }
                case 5: {
                    return readPngInfo(blob);
                }
                case 7: {
                    return readSimpleSizeInfo(blob);
                }
                case 3: {
                    return readPictInfo(blob);
                }
                case 8: {
                    return readTiffInfo(blob);
                }
                default: {
                    // For code 0 or any unrecognised code, a fixed 100 by 100 size at 96 DPI is
                    // returned instead of an error.
                    return ImageSize.ofPosition(100, 100, DEFAULT_DPI, DEFAULT_DPI);
                }
            }
        } catch (StreamReadException e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isTiff(byte[] bytes) {
        return ImageHeaderReader.isTiff(bytes);
    }

    public static boolean isJpeg(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            // bytes FF D8 read little-endian
            long value = 65535L & (long)(new BinaryReader(stream).readUInt16());
            return value == 55551L;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isPng(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // bytes 89 50 4E 47
            long header = (long)(reader.readUInt32()) & 4294967295L;
            // Read little-endian, the four bytes form 0x474E5089, which is 1196314761. The mask
            // keeps the comparison unsigned.
            if (header != 1196314761L) {
                return false;
            }
            // bytes 0D 0A 1A 0A
            header = (long)(reader.readUInt32()) & 4294967295L;
            if (header != 169478669L) {
                return false;
            }
            return true;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isBmp(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            long header;
            // "BM"
            header = (long)(65535L & (long)(reader.readUInt16()));
            // Read little-endian, "BM" gives 0x4D42, which is 19778.
            if (header != 19778L) {
                return false;
            }
            long fileSize = reader.readUInt32();
            reader.readUInt32(); // reserved
            long offset = reader.readUInt32();
            // A declared file size of 0 skips this check. Otherwise the pixel data offset may not
            // lie beyond the declared file size.
            if ((fileSize & 4294967295L) != 0L && (offset & 4294967295L) > (fileSize & 4294967295L)) {
                return false;
            }
            long headerSize = 12L;
            long formatInfo = 16L;
            long bmpHeaderSize = reader.readUInt32();
            // A 12-byte info header is the old layout, which has 16-bit dimensions. Any other
            // header must be at least 16 bytes long to hold the fields read below.
            boolean oldBmp = bmpHeaderSize == headerSize;
            if (!oldBmp && (bmpHeaderSize & 4294967295L) < formatInfo) {
                return false;
            }
            if (oldBmp) {
                reader.readUInt32(); // 16-bit width and height
            } else {
                reader.readInt32(); // width
                reader.readInt32(); // height
            }
            header = (long)(65535L & (long)(reader.readUInt16()));
            // The plane count must be exactly 1.
            if (header != 1L) {
                return false;
            }
            long bitsPerPixel = 65535L & (long)(reader.readUInt16());
            if (bitsPerPixel != 1L && bitsPerPixel != 4L && bitsPerPixel != 8L &&
                bitsPerPixel != 16L && bitsPerPixel != 24L && bitsPerPixel != 32L)
            {
                return false;
            }
            return true;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean hasWmfMarker(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // "GIF" signature
            int gif888 = 16777215 & reader.readInt32();
            if (gif888 != 4606279) {
                return false;
            }
            return true;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isPict(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // picture size and bounding rectangle
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            reader.readUInt16();
            // version opcode
            int tag = 65535 & (int)(BitUtils.swapLowBytes(reader.readUInt16()));
            if (tag == 273) {
                return true;
            }
            if (tag == 17) {
                tag = 65535 & (int)(BitUtils.swapLowBytes(reader.readUInt16()));
                if (tag == 767) {
                    return true;
                }
            }
            return false;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isDibHeaderSize(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            // Only the first 16 bits are compared with 40, which is the info header length that
            // convertDibToBmp also assumes.
            int size = 65535 & (int)(new BinaryReader(stream).readUInt16());
            return size == 40L;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isWmf(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // The header must hold a type of 0 or 1 and a header length of 9 words, and the 16-bit
            // field at offset 16 must be 0. The fields in between are only skipped.
            short type = reader.readInt16();
            if (type != 0 && type != 1) {
                return false;
            }
            short headerLength = reader.readInt16();
            if (headerLength != 9) {
                return false;
            }
            reader.readInt16(); //version
            reader.readInt32(); //size
            reader.readInt16(); //numofobjects
            reader.readInt32(); //maxrecord
            short numberOfParameters = reader.readInt16();
            if (numberOfParameters != 0) {
                return false;
            }
            return true;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isAldusWmf(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // Aldus_ID
            long aldusKey = 4294967295L & (long)(reader.readUInt32());
            // The 32-bit key at offset 0 must match, and the following 16-bit field must be 0. The
            // bounds, units and checksum are not verified.
            if (aldusKey != 2596720087L) {
                return false;
            }
            short key1 = reader.readInt16();
            if (key1 != 0) {
                return false;
            }
            return true;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isWmfOrAldus(byte[] bytes) {
        return isWmf(bytes) || isAldusWmf(bytes);
    }

    public static boolean isEmf(byte[] bytes) {
        Preconditions.check(bytes != null);
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // The record type at offset 0 must be 1, and the 32-bit value at offset 40 must be the
            // " EMF" signature. Any bytes in between are not checked.
            long typeEMF = (long) (4294967295L & reader.readUInt32());
            if (typeEMF != 1L) {
                return false;
            }
            int idEMF_offset = (int) (40);
            reader.getStream().setPosition((long) idEMF_offset);
            long idEMF = (long) (4294967295L & reader.readUInt32());
            // " EMF" signature
            if (idEMF != 1179469088L) {
                return false;
            }
            return true;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static boolean isMetafileType(int imageType) {
        return imageType == 2 || imageType == 1;
    }

    public static boolean isVectorMetafile(byte[] bytes) {
        return isMetafileType(detectImageType(bytes));
    }

    // Returns 3 for plain EMF, 4 for EMF+ only, 5 for EMF+ dual, 0 when not an EMF
    public static int detectEmfVariant(byte[] bytes) {
        if (isEmf(bytes)) {
            MemoryStream stream = new MemoryStream(bytes);
            try {
                BinaryReader reader = new BinaryReader(stream);
                reader.readUInt32(); //type

                // The second field of the header record is its size. Seeking to it positions the
                // reader at the first record after the header.
                long startEMFPlus = reader.readUInt32();
                reader.getStream().setPosition(startEMFPlus);

                long typeEmr = (long)(reader.readUInt32() & 4294967295L);
                // If the first record after the header is not of type 70, or lacks the expected id
                // and version, the file is reported as plain EMF (3).
                if (typeEmr != 70L)
                    return 3;

                reader.readInt32(); //size
                reader.readInt32(); //header.size

                int id = reader.readInt32();
                if (id == 726027589) {
                    long version = 65535 & reader.readUInt16();
                    if (version != 16385)
                        return 3;
                    // The low bit of the next 16-bit field chooses the variant: set gives 5
                    // (dual), clear gives 4 (EMF+ only).
                    return (1 & reader.readUInt16() & 0xFFFF) == 1 ? 5 : 4;
                }
                else {
                    return 3;
                }
            } finally {
                if (stream != null)
                    stream.dispose();
            }
        } else return 0;
    }

    // Returns 1 for WMF, 2 for Aldus placeable WMF, otherwise the EMF variant
    public static int detectMetafileKind(byte[] bytes) {
        // The WMF probes run before the EMF probe, so the result order is 1, then 2, then 3 to 5,
        // or 0 when nothing matches.
        Preconditions.check(bytes != null);
        if (isWmf(bytes)) {
            return 1;
        } else if (isAldusWmf(bytes)) {
            return 2;
        } else {
            return detectEmfVariant(bytes);
        }
    }

    public static int detectFromStream(Stream stream) {
        // The stream is rewound to 0 before reading, so the caller's position is not kept.
        // Detection sees only the bytes returned by CommonUtils.readBytes for a count of 512.
        stream.setPosition(0L);
        return detectMetafileKind(CommonUtils.readBytes(stream, 512));
    }

    /**
     * The reader must be positioned at an info header, and size must cover that header, its
     * palette and the pixel bits. The result is those size bytes preceded by a 14-byte file
     * header.
     */
    public static byte[] convertToBmp(BinaryReader reader, int size) {
        int pos = (int)(reader.getStream().getPosition());
        BmpInfoHeader info = new BmpInfoHeader();
        info.readFrom(reader);
        // The reader is rewound after reading the info header only to learn the palette size, so
        // the header itself is copied into the output.
        reader.getStream().setPosition(pos);
        checkAvailable(reader.getStream().getLength() - pos, size);
        byte[] bytes = new byte[14 + size];
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryWriter writer = new BinaryWriter(stream);
            BitmapFileHeader header = new BitmapFileHeader();
            header.fileSize = 14 + size;
            // Pixel data starts after the 14-byte file header, the 40-byte info header and the
            // palette. For example, a 2-entry palette of 8 bytes gives an offset of 62.
            header.dataOffset = 54 + info.getPaletteSize();
            header.writeTo(writer);
            writer.flush();
            reader.readBytes(bytes, 14, size);
            return bytes;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * start is the offset of the pixel bits, measured from where the info header begins; size is
     * the number of bit bytes. The output is a file header, then the info header, then the
     * palette, then those bits.
     */
    public static byte[] convertDibToBmp(BinaryReader reader, int start, int size) {
        int pos = (int)(reader.getStream().getPosition());
        BmpInfoHeader info = new BmpInfoHeader();
        info.readFrom(reader);
        checkAvailable(reader.getStream().getLength() - reader.getStream().getPosition(), info.getPaletteSize());
        int offset = 40 + info.getPaletteSize();
        byte[] palette = reader.readBytesUpTo(info.getPaletteSize());
        if (start < 0) {
            throw new IllegalArgumentException("Bitmap data offset is out of range.");
        }
        // These checks ensure the bits lie inside the stream and that 14 + offset + size still
        // fits in an int before the array is allocated. For example, an offset of 48 and a size of
        // 100 give a 162-byte array with its data offset at 62.
        checkAvailable(reader.getStream().getLength() - ((long)pos + start), size);
        checkAvailable(Integer.MAX_VALUE - 14L - offset, size);
        reader.getStream().setPosition((long)(pos + start));
        byte[] bytes = new byte[14 + offset + size];
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryWriter writer = new BinaryWriter(stream);
            BitmapFileHeader header = new BitmapFileHeader();
            header.fileSize = 14 + offset + size;
            header.dataOffset = 14 + offset;
            header.writeTo(writer);
            info.writeTo(writer);
            writer.write(palette);
            writer.flush();
            reader.readBytes(bytes, 14 + offset, size);
            return bytes;
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Negative counts are rejected together with counts larger than what is available, so a length
     * taken from the data cannot cause a negative or oversized allocation.
     */
    private static void checkAvailable(long available, long count) {
        if (count < 0 || count > available) {
            throw new IllegalArgumentException("Bitmap record size exceeds the available data.");
        }
    }

    /**
     * bitsBE holds height rows of rowLen bytes, stored top row first, and needs at least rowLen *
     * height bytes. Only 1 plane at 1 bit per pixel is accepted, and any other value throws.
     */
    public static byte[] createMonochromeBmp(int width, int height, int horzRes, int vertRes, int planes, int bitsPerPixel, int rowLen, byte[] bitsBE) {
        if (planes != 1) {
            throw new InvalidOperationException("Expected 1 plane only here.");
        }
        if (bitsPerPixel != 1) {
            throw new InvalidOperationException("Expected 1 bit per pixel only here.");
        }
        // 62 is 14 for the file header, 40 for the info header and 8 for a two-entry palette. The
        // pixel area holds height rows, each padded to a multiple of 4 bytes.
        int fileSize = 62 + CommonUtils.roundUp(rowLen, 4) * height;
        byte[] bytes = new byte[fileSize];
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryWriter writer = new BinaryWriter(stream);
            BitmapFileHeader header = new BitmapFileHeader();
            header.fileSize = fileSize;
            header.dataOffset = 62L;
            header.writeTo(writer);
            BmpInfoHeader imgHeader = new BmpInfoHeader();
            imgHeader.width = width;
            imgHeader.height = height;
            imgHeader.planes = planes;
            imgHeader.bitCount = bitsPerPixel;
            imgHeader.xPelsPerMeter = horzRes;
            imgHeader.yPelsPerMeter = vertRes;
            imgHeader.writeTo(writer);
            // a monochrome palette has only two colors: black 0x000000 and white 0xFFFFFF
            writer.writeInt32(0); // 0x00000000
            writer.writeInt32(0x00FFFFFF);
            writer.flush();
            // For example, with rowLen 2 and height 3, each line is padded to 4 bytes with 2 zero
            // bytes, and the file is 62 + 4 * 3 = 74 bytes.
            int lineLength = CommonUtils.roundUp(rowLen, 4); // each BMP line must be a multiple of 4 bytes
            int padding = lineLength - rowLen;
            int bitsPos = (int)(header.dataOffset & 4294967295L);
            // starting with last line
            for (int line = height - 1; line >= 0; --line) {
                int linePos = line * rowLen;
                for (int b = 0; b < rowLen; ++b, ++bitsPos) {
                    int curr = linePos + b;
                    bytes[bitsPos] = bitsBE[curr];
                }
                for (int p = 0; p < padding; ++p, ++bitsPos) {
                    bytes[bitsPos] = 0;
                }
            }
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
        return bytes;
    }

    public static ImageSize readBmpInfo(byte[] bytes) {
        Preconditions.check(isBmp(bytes));
        MemoryStream stream = new MemoryStream(bytes);
        try {
            // Skips the 14-byte file header. The info header follows immediately.
            stream.setPosition(14L);
            BinaryReader reader = new BinaryReader(stream);
            BmpInfoHeader header = new BmpInfoHeader();
            header.readFrom(reader);
            // A negative height marks top-down row order, so its absolute value is used. Pixels
            // per metre become DPI; for example, 3780 / 39.37 is about 96.01.
            return ImageSize.ofPosition(header.width, MathHelper.absInt(header.height), dotsToMeters(header.xPelsPerMeter), dotsToMeters(header.yPelsPerMeter));
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static ImageSize readSimpleSizeInfo(byte[] bytes) {
        Preconditions.check(hasWmfMarker(bytes));
        MemoryStream stream = new MemoryStream(bytes);
        try {
            // The GIF logical screen width and height are two little-endian 16-bit values at
            // offset 6. No resolution is read, so both DPI values are 0.
            stream.setPosition(6L);
            BinaryReader reader = new BinaryReader(stream);
            return ImageSize.ofPosition(65535 & (int)(reader.readUInt16()), 65535 & (int)(reader.readUInt16()), 0.0, 0.0);
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static ImageSize readPngInfo(byte[] bytes) {
        Preconditions.check(isPng(bytes));
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BigEndianStream reader = new BigEndianStream(stream);
            // Starts after the 8-byte signature. Each chunk is a 4-byte big-endian length, a
            // 4-byte type, the data, then a 4-byte CRC.
            stream.setPosition(8L);
            int width = 0;
            int height = 0;
            double dpiX = 0;
            double dpiY = 0;
            boolean breakNext = false;
            // The loop ends after the first pHYs chunk, at IEND, or at the end of the data. Width,
            // height and DPI stay 0 if their chunks are never found.
            while (!breakNext && stream.getPosition() < stream.getLength()) {
                long chunkSize = reader.readUInt32();
                String chunkType = StringHelper.toAscii(reader.readBytes(4));
                switch (FORMAT_TOKENS.indexOf(chunkType)) {
                    case 11 : //IHDR
                    {
                        width = reader.readInt32();
                        height = reader.readInt32();
                        // Rewinds over the 8 bytes just read, so the skip below, which is length
                        // plus CRC, lands on the next chunk.
                        stream.seek(-8L, 1);
                        break;
                    }
                    case 12 : //pHYs
                    {
                        int ppux = (int)(reader.readUInt32() & 4294967295L);
                        int ppuy = (int)(reader.readUInt32() & 4294967295L);
                        short unit = (short)(255 & reader.readByte());
                        // Unit 1 means per metre, so the values are converted to DPI. Any other
                        // unit leaves DPI at 0. No rewind is done here because the loop stops
                        // after this chunk.
                        if (unit == 1) {
                            dpiX = dotsToMeters(ppux);
                            dpiY = dotsToMeters(ppuy);
                        }
                        breakNext = true;
                        break;
                    }
                    case 13 : //IEND
                    {
                        breakNext = true;
                        break;
                    }
                    default : {
                        break;
                    }
                }
                // skip the chunk data and its CRC
                stream.seek((chunkSize & 4294967295L) + 4L, 1);
            }
            return ImageSize.ofPosition(width, height, dpiX, dpiY);
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static ImageSize readJpegInfo(byte[] bytes) {
        Preconditions.check(isJpeg(bytes));
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BigEndianStream reader = new BigEndianStream(stream);
            // Skips the 2-byte start-of-image marker that isJpeg has already checked.
            reader.readUInt16();
            int marker = reader.readUInt16();
            PathPoint dpi = PathPoint.DEFAULT.copy();
            final int jpgMarkMask = 0xFFF0;
            // The loop runs until a frame marker in the range FFC0 to FFCF is found. FFC4 and FFCC
            // fall in that range but are not frames, so they are skipped like any other segment.
            while ((65535 & marker & jpgMarkMask) != 0xFFC0
                || (65535 & marker) == 0xFFC4
                || (65535 & marker) == 0xFFCC) {
                // The helpers may replace the PathPoint, so it is passed in a one-element array
                // and the result is copied back into dpi. A later APP0 or APP1 segment overrides
                // an earlier one.
                PathPoint[] holder = new PathPoint[] {dpi}; // since getting of dpi uses different segments we are collecting it on read

                boolean skip = !readJpegSegment(marker, reader, holder);

                holder[0].copyTo(dpi);

                if (skip) {
                    int length = 65535 & reader.readUInt16();
                    // The segment length includes its own two bytes, so the skip is two bytes
                    // shorter.
                    stream.seek(-2 + length, 1);
                }

                marker = reader.readUInt16();
            }
            // segment length is 2 bytes
            final int length = 2;
            // sample precision is 1 byte
            final int samplesPrecision = 1;
            stream.seek(length + samplesPrecision, 1);
            // first come image height and width (16 bit each)
            int imageHeight = 65535 & reader.readUInt16();
            int imageWidth = 65535 & reader.readUInt16();
            return ImageSize.ofPosition(imageWidth, imageHeight, dpi.getDpiX(), dpi.getDpiY());
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    private static boolean readJpegSegment(
        int marker,
        BigEndianStream reader,
        PathPoint[] dpiHolder)
    {
        if ((65535 & marker) == 0xFFE0) {
            readJpegFrameSegment(reader, dpiHolder);
            return true;
        }
        if ((65535 & marker) == 0xFFE1) {
            readJpegExifSegment(reader, dpiHolder);
            return true;
        }

        return false;
    }

    /**
     * Units 1 store the densities directly as DPI. Units 2 are per centimetre and are multiplied
     * by 2.54; for example, 118 becomes about 299.7. Any other unit leaves the holder unchanged.
     */
    private static void readJpegFrameSegment(BigEndianStream reader, PathPoint[] dpiHolder) {
        int length = reader.readUInt16();
        // identifier (5 bytes), major and minor versions (2 bytes)
        int leadingInfo = 5 + 2;
        reader.getStream().seek(leadingInfo, 1);
        short units = (short)(255 & reader.readByte());
        int pixPerUnitX = reader.readUInt16();
        int pixPerUnitY = reader.readUInt16();
        switch (units) {
            case 1 :
            {
                dpiHolder[0] = new PathPoint(pixPerUnitX, pixPerUnitY);
                break;
            }
            case 2 :
            {
                final double inchToCm = 2.54;
                dpiHolder[0] = new PathPoint((float)((65535 & pixPerUnitX) * inchToCm), (float)((65535 & pixPerUnitY) * inchToCm));
                break;
            }
            default : {
                break;
            }
        }
        // skip the rest of the segment; 14 bytes of it have been read
        reader.getStream().seek((65535 & length) - 14, 1);
    }

    private static void readJpegExifSegment(BigEndianStream reader, PathPoint[] dpiHolder) {
        long currentPosition = reader.getStream().getPosition();
        int markerSize = reader.readUInt16();
        String exif = StringHelper.toAscii(reader.readBytes(6));
        if (StringHelper.equalsOrdinal(exif, "Exif")) {
            ImageHeaderReader headerReader = new ImageHeaderReader(reader);
            // DPI is taken only when both axes are positive. Otherwise the earlier value is kept.
            if (headerReader.getDpiX() > 0 && headerReader.getDpiY() > 0) {
                dpiHolder[0] = new PathPoint((float)(headerReader.getDpiX()), (float)(headerReader.getDpiY()));
            }
        }
        // The position is restored from the segment start plus its length, whatever the Exif
        // parser consumed, so the marker loop stays aligned.
        reader.getStream().setPosition(currentPosition + (65535 & markerSize));
    }

    public static ImageSize readTiffInfo(byte[] bytes) {
        Preconditions.check(isTiff(bytes));
        ImageHeaderReader headerReader = new ImageHeaderReader(bytes);
        return ImageSize.ofPosition(headerReader.getWidth(), headerReader.getHeight(), headerReader.getDpiX(), headerReader.getDpiY());
    }

    public static ImageSize readWmfInfo(byte[] bytes) {
        Preconditions.check(isWmfOrAldus(bytes));
        if (isWmf(bytes)) {
            return readGenericInfo(bytes);
        } else if (isAldusWmf(bytes)) {
            MemoryStream stream = new MemoryStream(bytes);
            try {
                BinaryReader reader = new BinaryReader(stream);
                PlaceableHeader header = new PlaceableHeader();
                header.readFrom(reader);
                Rect rect = header.getBox().toRect();
                int width = (int)(rect.getX());
                int height = (int)(rect.getY());
                // The placeable header's units per inch serve as the DPI for both axes.
                ImageSize info = ImageSize.ofRect(width, height, (int)(rect.getWidth()), (int)(rect.getHeight()), header.getInch(), header.getInch());
                // If both width and height are 0 or less, the size is read from the metafile body
                // instead.
                return info.getWidth() > 0 || info.getHeight() > 0
                    ? info
                    : readGenericInfo(bytes);
            }
            finally {
                if (stream != null) {
                    stream.dispose();
                }
            }
        } else {
            throw new InvalidOperationException("Unexpected image type.");
        }
    }

    private static ImageSize readGenericInfo(byte[] bytes) {
        ImageInfo info = new ImageInfo(bytes);
        return ImageSize.ofPosition((int)(info.getSize().getWidth()), (int)(info.getSize().getHeight()), info.getDpiX(), info.getDpiY());
    }

    public static ImageSize readEmfInfo(byte[] bytes) {
        Preconditions.check(isEmf(bytes));
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            EmfHeader header = new EmfHeader();
            header.readFrom(reader);
            RectBounds frame = header.getFrame().getBounds();
            // The frame rectangle gives position and size, and the DPI comes from EmfHeader.
            return ImageSize.ofRect(frame.getLeft(), frame.getTop(), frame.getWidth(), frame.getHeight(), header.getDpiX(), header.getDpiY());
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static ImageSize readPictInfo(byte[] bytes) {
        Preconditions.check(isPict(bytes));
        MemoryStream stream = new MemoryStream(bytes);
        try {
            BinaryReader reader = new BinaryReader(stream);
            // Skips the picture size word. The four bounding rectangle words follow in big-endian
            // order.
            reader.readUInt16();
            int top = 65535 & (int)(BitUtils.swapLowBytes(reader.readUInt16()));
            int left = 65535 & (int)(BitUtils.swapLowBytes(reader.readUInt16()));
            int bottom = 65535 & (int)(BitUtils.swapLowBytes(reader.readUInt16()));
            int right = 65535 & (int)(BitUtils.swapLowBytes(reader.readUInt16()));
            // Width and height are right minus left and bottom minus top. For example, a box from
            // 0,0 to 640,480 gives 640 by 480.
            return ImageSize.ofCells(left, top, right, bottom, ShortConverter.toShort(right - left), ShortConverter.toShort(bottom - top));
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    /**
     * Prepends a 22-byte placeable header to a plain WMF. The units per inch come from dpiX, and
     * the checksum is written in the eleventh word. stripAldusHeader removes exactly these 22
     * bytes.
     */
    public static byte[] addAldusPlaceableHeader(byte[] bytes, ImageSize size) {
        Preconditions.check(isWmf(bytes));
        MemoryStream stream = new MemoryStream();
        try {
            BinaryWriter writer = new BinaryWriter(stream, EncodingHelper.getDefault());
            int xorSum = 0;
            int key2 = 52695;
            xorSum ^= key2;
            // Written low word first, 52695 and 39622 form the 32-bit value 39622 * 65536 + 52695
            // = 2596720087, which is the key isAldusWmf checks.
            writer.writeUInt16(key2);
            int key1 = 39622;
            xorSum ^= key1;
            writer.writeUInt16(key1);
            writer.writeInt16((short)(0));
            xorSum ^= 0x0000;
            writer.writeInt16((short)(size.getX()));
            xorSum ^= size.getX();
            writer.writeInt16((short)(size.getY()));
            xorSum ^= size.getY();
            writer.writeInt16((short)(size.getRight()));
            xorSum ^= size.getRight();
            writer.writeInt16((short)(size.getBottom()));
            xorSum ^= size.getBottom();
            writer.writeInt16((short)(int)(size.getDpiX()));
            xorSum ^= (int)(size.getDpiX());
            writer.writeInt16((short)(0x0000)); // reserved
            xorSum ^= 0x0000;
            writer.writeInt16((short)(0x0000)); // reserved
            // checksum over all preceding words
            writer.writeUInt16(xorSum ^ 0x0000);
            writer.write(bytes);
            return stream.toArray();
        }
        finally {
            if (stream != null) {
                stream.dispose();
            }
        }
    }

    public static byte[] stripAldusHeader(byte[] bytes) {
        if (isAldusWmf(bytes)) {
            final int ALDUS_HEADER_SIZE = 22;
            // Anything not recognised by isAldusWmf is returned as the same array, not a copy.
            byte[] result = new byte[Array.view(bytes).length() - ALDUS_HEADER_SIZE];
            Array.copy(Array.view(bytes), ALDUS_HEADER_SIZE, Array.view(result), 0, Array.view(result).length());
            return result;
        }
        return bytes;
    }

    public static byte[] wrapBitmapAsEmf(byte[] bitmap) {
        MemoryStream stream = new MemoryStream(bitmap);
        BinaryReader reader = new BinaryReader(stream);
        BitmapFileHeader header = new BitmapFileHeader();
        header.readFrom(reader);
        BmpInfoHeader imgHeader = new BmpInfoHeader();
        imgHeader.readFrom(reader);
        // Rewinds over the 40-byte info header, so bmp receives everything after the 14-byte file
        // header: the info header, the palette and the bits.
        stream.seek(-40L, 1);
        byte[] bmp = new byte[Array.view(bitmap).length() - 14];
        stream.read(bmp, 0, Array.view(bmp).length());
        // The bitmap record has 26 bytes of fixed fields plus the bitmap, and its size is counted
        // in 16-bit words rounded up. For example, a 1001-byte bitmap gives (1001 + 27) / 2 = 514
        // words.
        int bmpSize = (Array.view(bmp).length() + 26 + 1) / 2;
        MemoryStream result = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(result);
        // This 18-byte header has type 1, a header length of 9 and a final zero field, which is
        // the layout isWmf accepts.
        writer.writeUInt16(1);
        writer.writeUInt16(9);
        writer.writeUInt16(768);
        // The total size in words is the 9-word header plus fixed records of 4, 5, 5, 3 and 4
        // words (30 in all), then the bitmap record, then records of 4 and 3 words.
        writer.writeUInt32(30 + bmpSize + 4 + 3);
        writer.writeUInt16(0);
        writer.writeUInt32(bmpSize);
        writer.writeUInt16(0);
        writer.writeUInt32(4L);
        writer.writeUInt16(259);
        writer.writeUInt16(8);
        writer.writeUInt32(5L);
        writer.writeUInt16(523);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(5L);
        writer.writeUInt16(524);
        writer.writeUInt16(imgHeader.height + 1);
        writer.writeUInt16(imgHeader.width + 1);
        writer.writeUInt32(3L);
        writer.writeUInt16(30);
        writer.writeUInt32(4L);
        writer.writeUInt16(263);
        writer.writeUInt16(4);
        writer.writeUInt32(bmpSize);
        writer.writeUInt16(2881);
        writer.writeUInt32(13369376L);
        writer.writeUInt16(imgHeader.height);
        writer.writeUInt16(imgHeader.width);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt16(imgHeader.height);
        writer.writeUInt16(imgHeader.width);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.write(bmp);
        // An odd-length bitmap gets one pad byte so the record ends on a word boundary, matching
        // the rounding up in bmpSize.
        if (CommonUtils.isOdd(Array.view(bmp).length()))
            writer.writeByte((byte)(0));
        writer.writeUInt32(4L);
        writer.writeUInt16(295);
        writer.writeUInt16(0xffff);
        writer.writeUInt32(3L);
        writer.writeUInt16(0);
        writer.finish();
        return result.toArray();
    }

    /**
     * Writes the same 9-word header and leading records as wrapBitmapAsEmf, without a bitmap. The
     * total is 9 + 4 + 5 + 5 + 3 = 26 words, and the largest record is 5 words.
     */
    public static byte[] createEmfHeader(int width, int height) {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        writer.writeUInt16(1);
        writer.writeUInt16(9);
        writer.writeUInt16(768);
        writer.writeUInt32(26L);
        writer.writeUInt16(0);
        writer.writeUInt32(5L);
        writer.writeUInt16(0);
        writer.writeUInt32(4L);
        writer.writeUInt16(259);
        writer.writeUInt16(8);
        writer.writeUInt32(5L);
        writer.writeUInt16(523);
        writer.writeUInt16(0);
        writer.writeUInt16(0);
        writer.writeUInt32(5L);
        writer.writeUInt16(524);
        writer.writeUInt16(height + 1);
        writer.writeUInt16(width + 1);
        writer.writeUInt32(3L);
        writer.writeUInt16(0);
        writer.finish();
        return stream.toArray();
    }

    public static byte[] renderDefaultSize(byte[] bytes) {
        ImageSize info = loadImageInfo(bytes);
        FloatSize sz = new FloatSize((float)(info.getDpiX()), (float)(info.getDpiY()));
        // A missing DPI on one axis is taken from the other; for example, 0 and 72 become 72 and
        // 72. When both are 0, 96 is used.
        if (sz.getWidth() == 0 && sz.getHeight() != 0) {
            sz = new FloatSize(sz.getHeight(), sz.getHeight());
        } else if (sz.getWidth() != 0 && sz.getHeight() == 0) {
            sz = new FloatSize(sz.getWidth(), sz.getWidth());
        } else if (sz.getWidth() == 0 && sz.getHeight() == 0) {
            sz = new FloatSize(96, 96);
        }
        return renderImage(bytes, sz.copy());
    }

    static byte[] renderImage(byte[] bytes, FloatSize dpi) {
        // Both DPI values must be nonzero because they are used as divisors below.
        Preconditions.check(dpi.getWidth() != 0 && dpi.getHeight() != 0);
        RasterImage2 image = RasterImage2.load(new MemoryStream(bytes));
        try {
            int baseRes = 300;
            // halve the resolution until the bitmap fits the pixel limit
            int bmpWidth, bmpHeight;
            while (true) {
                // Each axis is scaled by resolution / DPI. For example, a 1000 by 800 image at 96
                // DPI gives 3125 by 2500 pixels at a resolution of 300. Integer halving (300, 150,
                // 75, ...) repeats until the pixel count fits.
                float cx = (float)(baseRes) / dpi.getWidth();
                float cy = (float)(baseRes) / dpi.getHeight();
                bmpWidth = (int)(cx * ((float)(image.getSize().getWidth())));
                bmpHeight = (int)(cy * ((float)(image.getSize().getHeight())));
                if (!exceedsPixelLimit(bmpWidth, bmpHeight))
                    break;

                baseRes /= 2;
            }

            Bitmap bitmap = new Bitmap(bmpWidth, bmpHeight);
            try {
                // The bitmap records the resolution that was finally chosen, not the source DPI.
                bitmap.setResolution(baseRes, baseRes);
                ImageRenderer renderer = createRenderer(bitmap);
                try {
                    renderer.setQuality(7);
                    renderer.drawImage(image, 0, 0);
                }
                finally {
                    if (renderer != null) {
                        renderer.dispose();
                    }
                }
                MemoryStream stream = new MemoryStream();
                try {
                    bitmap.save(stream, ImageFormat.getPng());
                    return CommonUtils.toByteArray(stream);
                }
                finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            }
            finally {
                if (bitmap != null) {
                    bitmap.dispose();
                }
            }
        }
        finally {
            if (image != null) {
                image.dispose();
            }
        }
    }

    public static byte[] renderImageToSize(byte[] image, Dimension2D sizePoints) {
        // The dimension's width and height become the divisors in renderImage, so larger values
        // give a smaller bitmap.
        return renderImage(image, FloatSize.fromDimension(sizePoints));
    }

    public static ImageRenderer createRenderer(RasterImage2 image) {
        return ImageRenderer.create(image);
    }

    public static boolean exceedsPixelLimit(int width, int height) {
        // The limit is 20 * 1024 * 1024 = 20,971,520 pixels. The product is computed in long, so
        // large sides cannot overflow; for example, 5000 by 5000 is 25,000,000 and exceeds it.
        final int maxRenderPixels = 20 * 1024 * 1024;
        final long bmpRenderPixels = (long) width * height;
        return bmpRenderPixels > maxRenderPixels;
    }

    public static double dotsToMeters(int dots) {
        // Divides by inches per metre, which turns a per-metre count into a per-inch one; for
        // example, 3780 gives about 96.01.
        return (double)(dots) / INCHES_PER_METER;
    }

    public static int metersToDots(double meters) {
        // Multiplies by inches per metre and truncates toward zero; for example, 96 gives 3779.
        return (int)(meters * INCHES_PER_METER);
    }
}
