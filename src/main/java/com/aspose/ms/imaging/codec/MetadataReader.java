/*
 * Reads image metadata by dispatching on the format to a scanner for JPEG segments, PNG chunks or
 * TIFF directories. Each scanner appends PropertyItems to one shared list. JPEG APP1 Exif payloads
 * and PNG eXIf chunks are passed to the same TIFF walker. That walker follows EXIF, GPS and
 * interoperability pointers recursively and keeps a set of visited offsets so looping directories
 * end. ICC data spread over several APP2 segments is joined and emitted once, after the scan.
 * Compressed PNG payloads are inflated with java.util.zip.
 */
package com.aspose.ms.imaging.codec;

import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.PropertyItem;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.Inflater;

/**
 * Reads the metadata of an encoded image as property items: the EXIF tags (of JPEG APP1, PNG
 * eXIf and TIFF directories), the XMP packet (tag 0x02BC) and the ICC profile (tag 0x8773).
 * Multi-byte values are given little-endian, whatever the byte order of the file.
 */
final class MetadataReader
{
    static final int TAG_XMP = 0x02BC;
    static final int TAG_ICC_PROFILE = 0x8773;
    private static final int TAG_EXIF_IFD = 0x8769;
    private static final int TAG_GPS_IFD = 0x8825;
    private static final int TAG_INTEROP_IFD = 0xA005;
    /**
     * Bytes per value, indexed by TIFF field type 1 to 13; index 0 is unused. For example, type 3
     * (SHORT) is 2 and type 5 (RATIONAL) is 8.
     */
    private static final int[] TYPE_SIZES = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8, 4};

    private MetadataReader()
    {
    }

    /**
     * The property items of frame {@code frameIndex}; an empty array for formats without
     * metadata or when the data cannot be read.
     */
    static PropertyItem[] read(byte[] data, ImageFormat format, int frameIndex)
    {
        List<PropertyItem> items = new ArrayList<PropertyItem>();
        if (data == null || format == null)
            return new PropertyItem[0];
        // Truncated data ends parsing with an index exception, which the catch turns into a
        // partial result.
        try {
            // Any other format falls through and gives an empty array.
            if (format.equals(ImageFormat.getJpeg()))
                readJpeg(data, items);
            else if (format.equals(ImageFormat.getPng()))
                readPng(data, items);
            else if (format.equals(ImageFormat.getTiff()))
                readTiff(data, 0, data.length, frameIndex, items);
        }
        catch (RuntimeException ex) {
            // damaged metadata: keep what was read
        }
        return items.toArray(new PropertyItem[0]);
    }

    private static void readJpeg(byte[] d, List<PropertyItem> items)
    {
        ByteArrayOutputStream icc = null;
        // Scanning starts past the 2-byte SOI marker and stops at the first byte that is not 0xFF.
        int pos = 2;
        while (pos + 4 <= d.length && (d[pos] & 0xFF) == 0xFF) {
            int marker = d[pos + 1] & 0xFF;
            // These markers have no length field. A 0xFF fill byte advances by one, so the next
            // 0xFF is read as a marker start.
            if (marker == 0xD8 || (marker >= 0xD0 && marker <= 0xD7) || marker == 0x01 || marker == 0xFF) {
                pos += marker == 0xFF ? 1 : 2;
                continue;
            }
            // Entropy-coded data follows SOS, so segments after it are not scanned.
            if (marker == 0xDA || marker == 0xD9)
                break;
            // The big-endian length counts its own two bytes. For example, len 16 at pos 2 gives a
            // payload from 6 to 18, and end is clamped for truncated files.
            int len = ((d[pos + 2] & 0xFF) << 8) | (d[pos + 3] & 0xFF);
            int start = pos + 4, end = Math.min(d.length, pos + 2 + len);
            // The 6-byte Exif header is followed by a TIFF header; only its first directory is
            // read.
            if (marker == 0xE1 && startsWith(d, start, "Exif\0\0")) {
                readTiff(d, start + 6, end, 0, items);
            }
            else if (marker == 0xE1 && startsWith(d, start, "http://ns.adobe.com/xap/1.0/\0")) {
                int x = start + "http://ns.adobe.com/xap/1.0/\0".length();
                items.add(new PropertyItem(TAG_XMP, (short) 1, copy(d, x, end - x)));
            }
            else if (marker == 0xE2 && startsWith(d, start, "ICC_PROFILE\0")) {
                if (icc == null)
                    icc = new ByteArrayOutputStream();
                // 14 covers the 12-byte identifier plus the sequence-number and chunk-count bytes.
                // Chunks are joined in file order.
                int x = start + 14;
                icc.write(d, x, end - x);
            }
            pos += 2 + len;
        }
        // Type 7 is UNDEFINED, for raw bytes.
        if (icc != null)
            items.add(new PropertyItem(TAG_ICC_PROFILE, (short) 7, icc.toByteArray()));
    }

    private static void readPng(byte[] d, List<PropertyItem> items)
    {
        // Skips the 8-byte PNG signature.
        int pos = 8;
        while (pos + 8 <= d.length) {
            int len = readInt(d, pos, true);
            String type = new String(d, pos + 4, 4, StandardCharsets.ISO_8859_1);
            // A chunk is length, type, data, then a 4-byte CRC; the CRC is skipped unchecked. A
            // length above 2^31-1 reads as negative and stops the loop.
            int start = pos + 8, end = start + len;
            if (len < 0 || end > d.length || "IEND".equals(type))
                break;
            if ("iCCP".equals(type)) {
                int x = indexOfZero(d, start, end);
                // the name, its terminator and the compression method precede the profile
                items.add(new PropertyItem(TAG_ICC_PROFILE, (short) 7, inflate(d, x + 2, end - x - 2)));
            }
            else if ("iTXt".equals(type) && startsWith(d, start, "XML:com.adobe.xmp\0")) {
                int x = start + "XML:com.adobe.xmp\0".length();
                // The compression flag is followed by a compression-method byte, and both are
                // skipped.
                boolean compressed = d[x] != 0;
                x += 2;
                x = indexOfZero(d, x, end) + 1; // language tag
                x = indexOfZero(d, x, end) + 1; // translated keyword
                byte[] xmp = compressed ? inflate(d, x, end - x) : copy(d, x, end - x);
                items.add(new PropertyItem(TAG_XMP, (short) 1, xmp));
            }
            else if ("eXIf".equals(type)) {
                readTiff(d, start, end, 0, items);
            }
            pos = end + 4;
        }
    }

    /**
     * Reads directory {@code ifdIndex} of the TIFF structure at [base, end) with the EXIF, GPS
     * and interoperability directories it points to.
     */
    private static void readTiff(byte[] d, int base, int end, int ifdIndex, List<PropertyItem> items)
    {
        // The TIFF byte order comes from the first header byte: 'I' means little-endian, anything
        // else big-endian.
        boolean le = d[base] == 'I';
        int ifd = readInt(d, base + 4, !le);
        Set<Integer> seen = new HashSet<Integer>();
        // Walks the next-IFD chain ifdIndex times. For example, an IFD at 8 with 10 entries has
        // its next offset at base + 8 + 2 + 120. A repeated offset stops the walk.
        for (int i = 0; i < ifdIndex && ifd > 0; i++) {
            if (!seen.add(ifd))
                return;
            int n = readShort(d, base + ifd, !le);
            ifd = readInt(d, base + ifd + 2 + n * 12, !le);
        }
        // An offset of 0 ends the chain, so nothing is read.
        if (ifd > 0)
            readIfd(d, base, end, ifd, le, items, seen);
    }

    private static void readIfd(byte[] d, int base, int end, int ifd, boolean le, List<PropertyItem> items, Set<Integer> seen)
    {
        // seen is shared by main and sub-directories, so each offset is read at most once.
        if (!seen.add(ifd) || base + ifd + 2 > end)
            return;
        int n = readShort(d, base + ifd, !le);
        for (int i = 0; i < n; i++) {
            int e = base + ifd + 2 + i * 12;
            if (e + 12 > end)
                return;
            int tag = readShort(d, e, !le);
            int type = readShort(d, e + 2, !le);
            int count = readInt(d, e + 4, !le);
            // Unknown types and counts above 2^31-1 (negative here) are skipped.
            if (type <= 0 || type >= TYPE_SIZES.length || count < 0)
                continue;
            int size = TYPE_SIZES[type] * count;
            // Values of four bytes or fewer sit in the entry's own value field; larger ones are at
            // an offset from base. For example, 3 SHORTs take 6 bytes and are stored by offset.
            int at = size <= 4 ? e + 8 : base + readInt(d, e + 8, !le);
            if (at < 0 || at + size > end)
                continue;
            byte[] value = copy(d, at, size);
            // Items are always given little-endian, so big-endian values are swapped.
            if (!le)
                swap(value, type);
            items.add(new PropertyItem(tag, (short) type, value));
            // A pointer tag is added as an item itself, and its offset is also followed.
            if (tag == TAG_EXIF_IFD || tag == TAG_GPS_IFD || tag == TAG_INTEROP_IFD)
                readIfd(d, base, end, readInt(d, e + 8, !le), le, items, seen);
        }
    }

    /**
     * Turns big-endian values into little-endian ones; rationals are two longs.
     */
    private static void swap(byte[] v, int type)
    {
        // Rationals swap numerator and denominator separately as 4-byte units. Byte-sized types
        // need no swap.
        int unit = type == 5 || type == 10 ? 4 : TYPE_SIZES[type];
        if (unit < 2)
            return;
        for (int i = 0; i + unit <= v.length; i += unit) {
            for (int a = i, b = i + unit - 1; a < b; a++, b--) {
                byte t = v[a];
                v[a] = v[b];
                v[b] = t;
            }
        }
    }

    private static byte[] inflate(byte[] d, int offset, int length)
    {
        Inflater inflater = new Inflater();
        inflater.setInput(d, offset, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                // Stops when nothing comes out and more input or a dictionary is needed, so a
                // truncated stream returns its partial output instead of looping.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                    break;
                out.write(buffer, 0, n);
            }
        }
        catch (java.util.zip.DataFormatException ex) {
            // Rethrown as a RuntimeException so that read's catch keeps the items already
            // collected.
            throw new IllegalArgumentException(ex);
        }
        finally {
            // Frees the inflater's native memory on every path.
            inflater.end();
        }
        return out.toByteArray();
    }

    private static boolean startsWith(byte[] d, int offset, String prefix)
    {
        if (offset + prefix.length() > d.length)
            return false;
        for (int i = 0; i < prefix.length(); i++) {
            if (d[offset + i] != (byte) prefix.charAt(i))
                return false;
        }
        return true;
    }

    private static int indexOfZero(byte[] d, int from, int end)
    {
        for (int i = from; i < end; i++) {
            if (d[i] == 0)
                return i;
        }
        // Without a terminator, the search stops at end.
        return end;
    }

    private static byte[] copy(byte[] d, int offset, int length)
    {
        // A negative length gives an empty array.
        byte[] r = new byte[Math.max(0, length)];
        System.arraycopy(d, offset, r, 0, r.length);
        return r;
    }

    private static int readShort(byte[] d, int p, boolean bigEndian)
    {
        return bigEndian ? ((d[p] & 0xFF) << 8) | (d[p + 1] & 0xFF) : ((d[p + 1] & 0xFF) << 8) | (d[p] & 0xFF);
    }

    private static int readInt(byte[] d, int p, boolean bigEndian)
    {
        // The result is negative when the top bit is set; callers check for that where it matters.
        return bigEndian
            ? ((d[p] & 0xFF) << 24) | ((d[p + 1] & 0xFF) << 16) | ((d[p + 2] & 0xFF) << 8) | (d[p + 3] & 0xFF)
            : ((d[p + 3] & 0xFF) << 24) | ((d[p + 2] & 0xFF) << 16) | ((d[p + 1] & 0xFF) << 8) | (d[p] & 0xFF);
    }
}
