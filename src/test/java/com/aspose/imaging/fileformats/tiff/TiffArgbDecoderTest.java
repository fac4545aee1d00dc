/*
 * Tests the TIFF strip decoder for chunky RGB(A) data. readIfd parses the first IFD into a map
 * from tag to values, and the CCITT tests use it too. One test feeds the strips of an uncompressed
 * ARGB file from the JDK to a decoder limited to a sub-rectangle. The other builds a 16-bit
 * big-endian RGB strip with horizontal differencing by hand. A decoder is started, fed strips with
 * their first rows, and read back with getColors. Bad rectangles, short strips and an unsupported
 * sample count must raise ArgumentException.
 */
package com.aspose.imaging.fileformats.tiff;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.fileformats.tiff.enums.TiffTags;
import com.aspose.imaging.internal.decoding.RgbaSampleDecoder;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * Strips of chunky RGB(A) TIFF data decoded into the colors of a rectangle: strips written by the
 * JDK's TIFF writer (found through the tag table's tag numbers) and strips built here with the
 * horizontal predictor.
 */
public class TiffArgbDecoderTest {
    /** The first IFD's tags: tag number to its values. */
    static Map<Integer, long[]> readIfd(ByteBuffer b) {
        // The byte order set here applies to every later read from the buffer. The first IFD's
        // offset is the 32-bit value at byte 4.
        b.order(b.getShort(0) == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        int ifd = b.getInt(4);
        int count = b.getShort(ifd) & 0xffff;
        Map<Integer, long[]> tags = new HashMap<>();
        for (int i = 0; i < count; i++) {
            // After the 2-byte entry count, each IFD entry is 12 bytes: tag, type, value count,
            // then either the values themselves if they fit in 4 bytes or an offset to them.
            int e = ifd + 2 + i * 12;
            int tag = b.getShort(e) & 0xffff;
            int type = b.getShort(e + 2);
            int n = b.getInt(e + 4);
            // Only SHORT (type 3, 2 bytes) and LONG (type 4) are decoded. Other types take a size
            // of 4, and the loop guard below leaves their values at zero.
            int size = type == 3 ? 2 : 4;
            int at = n * size <= 4 ? e + 8 : b.getInt(e + 8);
            long[] v = new long[n];
            for (int k = 0; k < n && (type == 3 || type == 4); k++) {
                // Values are read unsigned: shorts are masked to 16 bits, and longs are masked to
                // 32 bits held in a long.
                v[k] = type == 3 ? b.getShort(at + 2 * k) & 0xffff : b.getInt(at + 4 * k) & 0xffffffffL;
            }
            tags.put(tag, v);
        }
        return tags;
    }

    @Test
    public void decodesTheStripsOfAJdkTiff() throws Exception {
        int w = 7, h = 5;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Alpha is 30 + 40y (30 to 190), red 30x, green 50y and blue x*y. No pixel is
                // opaque, so the channel order including alpha is checked.
                img.setRGB(x, y, (40 * y + 30) << 24 | (x * 30) << 16 | (y * 50) << 8 | (x * y));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertTrue(ImageIO.write(img, "tiff", out));
        ByteBuffer file = ByteBuffer.wrap(out.toByteArray());
        Map<Integer, long[]> tags = readIfd(file);
        assertEquals(w, tags.get(TiffTags.ImageWidth)[0]);
        assertEquals(4, tags.get(TiffTags.SamplesPerPixel)[0]);
        assertEquals(1, tags.get(TiffTags.Compression)[0]);
        long[] offsets = tags.get(TiffTags.StripOffsets);
        long[] counts = tags.get(TiffTags.StripByteCounts);
        // Capping at h covers a RowsPerStrip larger than the image, and the tag's absence means
        // one strip of h rows.
        int rowsPerStrip = (int) Math.min(h, tags.containsKey(TiffTags.RowsPerStrip) ? tags.get(TiffTags.RowsPerStrip)[0] : h);

        RgbaSampleDecoder samples = new RgbaSampleDecoder(4, 8, file.order() == ByteOrder.LITTLE_ENDIAN, 1);
        // The 4x3 rectangle at (2,1) lies inside the 7x5 image. Colours come back 4 wide in row
        // order, so colors[y * 4 + x] is image pixel (2 + x, 1 + y).
        Rectangle rect = new Rectangle(2, 1, 4, 3);
        TiffArgbDecoder decoder = new TiffArgbDecoder(w, h, samples.getBitsPerPixel(), rect, samples);
        decoder.start();
        for (int s = 0; s < offsets.length; s++) {
            byte[] strip = new byte[(int) counts[s]];
            file.position((int) offsets[s]);
            file.get(strip);
            // Each strip is passed with its first row, s * rowsPerStrip, so its rows are placed at
            // the right height in the image.
            decoder.decodeStrip(strip, s * rowsPerStrip, rowsPerStrip);
        }
        Color[] colors = decoder.getColors();
        for (int y = 0; y < 3; y++) {
            for (int x = 0; x < 4; x++) {
                assertEquals(img.getRGB(2 + x, 1 + y), colors[y * 4 + x].toArgb(), "pixel " + x + "," + y);
            }
        }
    }

    @Test
    public void horizontalPredictorAndSixteenBitSamples() {
        // 3x2 RGB, 16 bits big-endian, differences from the pixel to the left
        int[][] rgb = {{0x1000, 0x2000, 0x3000}, {0x1100, 0x2200, 0x3300}, {0x0F00, 0xFF00, 0x0100},
                       {0xAA00, 0xBB00, 0xCC00}, {0xAB00, 0xBD00, 0xC000}, {0x0000, 0x0100, 0x0200}};
        ByteBuffer strip = ByteBuffer.allocate(2 * 3 * 6);
        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                for (int s = 0; s < 3; s++) {
                    // The first pixel of each row is stored as it is, and each later one as the
                    // change from its left neighbour, sample by sample. The third pixel's red,
                    // 0x0F00 - 0x1100, is negative and is stored as its 16-bit two's complement,
                    // so decoding must wrap modulo 65536.
                    int v = rgb[y * 3 + x][s] - (x == 0 ? 0 : rgb[y * 3 + x - 1][s]);
                    strip.putShort((short) v);
                }
            }
        }
        // Three 16-bit samples, big-endian, with the last argument 2, matching the horizontal
        // differencing used to build the strip above.
        RgbaSampleDecoder samples = new RgbaSampleDecoder(3, 16, false, 2);
        TiffArgbDecoder decoder = new TiffArgbDecoder(3, 2, samples.getBitsPerPixel(), new Rectangle(0, 0, 3, 2), samples);
        decoder.start();
        decoder.decodeStrip(strip.array(), 0, 2);
        Color[] c = decoder.getColors();
        for (int i = 0; i < 6; i++) {
            // Only the high byte of each 16-bit sample reaches the 8-bit colour. Alpha is opaque
            // because there are only three samples.
            int expected = 0xff000000 | (rgb[i][0] >> 8) << 16 | (rgb[i][1] >> 8) << 8 | (rgb[i][2] >> 8);
            assertEquals(expected, c[i].toArgb(), "pixel " + i);
        }

        // A rectangle from x=2 that is 2 wide reaches column 3 of a 3-wide image. Ten bytes fall
        // short of the 36 that a 3x2 strip of 16-bit RGB needs. Two samples per pixel are refused.
        assertThrows(ArgumentException.class, () -> new TiffArgbDecoder(3, 2, 24, new Rectangle(2, 0, 2, 1), samples));
        assertThrows(ArgumentException.class, () -> decoder.decodeStrip(new byte[10], 0, 2));
        assertThrows(ArgumentException.class, () -> new RgbaSampleDecoder(2, 8, false, 1));
    }
}
