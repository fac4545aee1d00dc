/*
 * Round-trip tests for the TIFF writing path. Frames built from a TiffTagSet and a row-major Color
 * array are saved into a MemoryStream and decoded again, either with ImageIO or by walking the raw
 * IFD bytes. Two further tests call the vendored codec classes directly: the uncompressed writer's
 * planar output is collected through a buffer processor, and the subsampler factories are checked
 * for pass-through behaviour.
 */
package com.aspose.ms.imaging.tiff.tags;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.codecs.writers.TiffUncompressedWriter;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.samplers.TiffSubSampler;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IAdvancedBufferProcessor;
import com.aspose.ms.imaging.tiff.tags.datatypes.LongArrayTag;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/** 001's TIFF writer: frames written through the vendored TIFF codecs read back with the JDK's TIFF reader. */
class TiffImageTest {

    /**
     * Tag 259 is TIFF Compression and 262 is PhotometricInterpretation; with two rows per strip, a
     * 5-row image is stored as strips of 2, 2 and 1 rows, so multi-strip layout is covered too.
     */
    private static BufferedImage write(int[] bitsPerSample, int compression, int photometric, Color[] colors, int w, int h) throws Exception {
        TiffTagSet tags = new TiffTagSet();
        tags.setBitsPerSample(bitsPerSample);
        tags.setIntValues(259, new int[] {compression});
        tags.setIntValues(262, new int[] {photometric});
        tags.setRowsPerStrip(2);
        TiffFrame frame = new TiffFrame(tags, w, h);
        frame.writeTo(null, colors);
        TiffImage image = new TiffImage();
        image.addFrames(new TiffFrame[] {frame});
        MemoryStream ms = new MemoryStream();
        image.save(ms);
        return ImageIO.read(new ByteArrayInputStream(ms.toArray()));
    }

    @Test
    void rgbAndGrayFramesRoundTrip() throws Exception {
        int w = 7, h = 5;
        Color[] colors = new Color[w * h];
        for (int i = 0; i < colors.length; i++) {
            // The modulo keeps every channel within 0..255, as the Color constructor requires.
            colors[i] = new Color((i * 37) % 256, (i * 91) % 256, (i * 13) % 256);
        }
        // Photometric 2 is RGB, and each compression mode must reproduce every pixel exactly.
        for (int compression : new int[] {1, 5}) { // none, LZW
            BufferedImage rgb = write(new int[] {8, 8, 8}, compression, 2, colors, w, h);
            assertEquals(w, rgb.getWidth());
            for (int i = 0; i < colors.length; i++) {
                // Index i is row-major: pixel 9 of a 7-wide image is at x 2, y 1.
                assertEquals(colors[i].getRGB(), rgb.getRGB(i % w, i / w), "pixel " + i);
            }
        }
        Color[] grays = new Color[w * h];
        for (int i = 0; i < grays.length; i++) {
            // The largest index is 34, so the biggest gray is 238 and stays within range.
            grays[i] = new Color(i * 7, i * 7, i * 7);
        }
        BufferedImage gray = write(new int[] {8}, 1, 1, grays, w, h); // 8-bit samples go through the palette hash
        // Pixel 20 lies at x 6, y 2 and was written as 20 * 7 = 140.
        assertEquals(140, gray.getRaster().getSample(20 % w, 20 / w, 0)); // the stored sample, not a gamma-mapped RGB
    }

    @Test
    void gpsOnlyMetadataIsReachable() {
        TiffTagSet tags = new TiffTagSet();
        tags.setBitsPerSample(new int[] {8});
        tags.setIntValues(259, new int[] {1});
        tags.setIntValues(262, new int[] {1});
        LongArrayTag gpsTag = new LongArrayTag(6);
        gpsTag.setValues(new long[] {7});
        // The metadata carries only the GPS tag list, so a GPS IFD must be written even without
        // other metadata.
        TiffFrame frame = new TiffFrame(tags, 2, 2, new TiffMetadata(null, new TiffTag[] {gpsTag}));
        frame.writeTo(null, new Color[] {Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK});
        TiffImage image = new TiffImage();
        image.addFrames(new TiffFrame[] {frame});
        MemoryStream ms = new MemoryStream();
        image.save(ms);
        ByteBuffer b = ByteBuffer.wrap(ms.toArray());
        // A TIFF header begins with "II" for little-endian or "MM" for big-endian, and every later
        // read depends on this order.
        b.order(b.get(0) == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        // Bytes 4..7 of the header hold the offset of the first IFD.
        int ifd = b.getInt(4), gpsIfd = -1;
        // An IFD opens with a 2-byte entry count followed by 12-byte entries: tag at +0, value or
        // offset at +8.
        for (int i = 0; i < b.getShort(ifd); i++) {
            // The mask is needed because 34853, the GPS IFD pointer tag, exceeds the signed short
            // range.
            if ((b.getShort(ifd + 2 + 12 * i) & 0xFFFF) == 34853) gpsIfd = b.getInt(ifd + 2 + 12 * i + 8);
        }
        assertTrue(gpsIfd > 0, "GPS IFD pointer");
        assertEquals(1, b.getShort(gpsIfd));
        assertEquals(6, b.getShort(gpsIfd + 2));
        // One long fits in the entry's 4-byte value field, so it sits inline at 2 + 8 bytes into
        // the GPS IFD.
        assertEquals(7, b.getInt(gpsIfd + 10));
    }

    @Test
    void planarRgbOverSeveralStripsKeepsEachPlane() {
        // the vendored writer, planar configuration: every strip of a plane holds that plane's samples only
        int w = 3, h = 2;
        TiffOptions options = new TiffOptions(0, 0x4949);
        options.setBitsPerSample(new int[] {8, 8, 8});
        options.setPhotometric(2);
        options.setCompression(1);
        options.setPlanarConfiguration(2);
        // With one row per strip, each of the three planes spans two strips, six in all, yet the
        // output must still run plane by plane.
        options.setRowsPerStrip(1);
        options.setImageWidth(w);
        options.setImageLength(h);
        int[] argb = new int[w * h];
        byte[] expected = new byte[3 * w * h];
        for (int i = 0; i < argb.length; i++) {
            // Pixel i has red 0x10 + i, green 0x40 + i and blue 0x70 + i. In planar order, pixel
            // 0's red goes to byte 0, its green to byte 6 and its blue to byte 12.
            argb[i] = 0xFF000000 | (0x10 + i) << 16 | (0x40 + i) << 8 | (0x70 + i);
            expected[i] = (byte) (0x10 + i);
            expected[w * h + i] = (byte) (0x40 + i);
            expected[2 * w * h + i] = (byte) (0x70 + i);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new TiffUncompressedWriter(options, w, h).encode(argb, new Rectangle(0, 0, w, h), new IAdvancedBufferProcessor() {
            // Only the written bytes count; the row callbacks are ignored, since the byte order
            // alone is being checked.
            public void processBuffer(byte[] buffer, int count) { out.write(buffer, 0, count); }
            public void finishRow() { }
            public void finishRows(int count) { }
        });
        assertArrayEquals(expected, out.toByteArray());
    }

    @Test
    void rgbImageGetsPassThroughSamplers() {
        // an RGB image is not subsampled: both factory methods hand back a pass-through sampler
        TiffOptions options = new TiffOptions(0, 0x4949);
        options.setPhotometric(2);
        options.setImageWidth(3);
        options.setImageLength(2);
        byte[] data = new byte[3 * 3 * 2];
        // assertSame requires the very same array back, not an equal copy.
        assertSame(data, TiffSubSampler.createUpSampler(options).upSample(data));
        assertSame(data, TiffSubSampler.createDownSampler(options).downSample(data));
    }
}
