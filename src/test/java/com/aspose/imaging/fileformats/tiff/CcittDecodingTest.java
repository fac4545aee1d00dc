/*
 * Round-trips bilevel images through the JDK TIFF writer with each CCITT compression, then decodes
 * them with MsTiffDataReader and compares every pixel with the source. The tags that configure the
 * reader come from the file's first IFD through TiffArgbDecoderTest.readIfd, and readerOf turns
 * them into TiffOptions. loadAll gathers the callback's rectangles into one row-major array. The
 * second test checks that an exception thrown inside the pixel callback still lets the same reader
 * decode on a later call.
 */
package com.aspose.imaging.fileformats.tiff;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.imaging.fileformats.tiff.enums.TiffTags;
import com.aspose.ms.System.Drawing.Point;
import com.aspose.ms.System.Drawing.Rectangle;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.LoadOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.TiffOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.tiff.MsTiffDataReader;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;
import org.junit.jupiter.api.Test;

/**
 * Bilevel TIFFs written by the JDK's TIFF writer with CCITT modified Huffman (RLE), T.4 (2-D) and T.6 compression,
 * decoded through the imaging core's CCITT codec (the one 001's ccitt pieces are twins of).
 */
public class CcittDecodingTest {
    @Test
    public void decodesTheJdksCcittStrips() throws Exception {
        // 37 is not a multiple of 8, so each coded row ends part-way through a byte.
        int w = 37, h = 9;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Diagonal stripes, white where (7x + 3y) mod 11 is below 4, plus the main
                // diagonal give runs of varied lengths that shift from row to row. The 2-D codings
                // code each row against the row above, so these shifts test them.
                if ((x * 7 + y * 3) % 11 < 4 || x == y) {
                    img.setRGB(x, y, 0xFFFFFFFF);
                }
            }
        }
        String[] types = {"CCITT RLE", "CCITT T.4", "CCITT T.6"};
        for (int t = 0; t < types.length; t++) {
            byte[] file = writeTiff(img, types[t]);
            Map<Integer, long[]> tags = TiffArgbDecoderTest.readIfd(java.nio.ByteBuffer.wrap(file));
            // TIFF compression codes 2, 3 and 4 are modified Huffman, T.4 and T.6. This confirms
            // the writer used the requested scheme before anything is decoded.
            assertEquals(2 + t, tags.get(TiffTags.Compression)[0]);
            int[] got = loadAll(readerOf(file, tags, w, h), w, h);
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // getRGB on a TYPE_BYTE_BINARY image yields only opaque black or opaque white,
                    // so the decoder must give back exactly those two values with the same
                    // polarity.
                    assertEquals(img.getRGB(x, y), got[y * w + x], types[t] + " pixel " + x + "," + y);
                }
            }
        }
    }

    @Test
    public void readerStaysUsableAfterAFailedLoad() throws Exception {
        int w = 16, h = 4;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_BINARY);
        // A single white pixel at (3,1) on black. Index w + 3 is that pixel and w + 4 is its black
        // right neighbour.
        img.setRGB(3, 1, 0xFFFFFFFF);
        byte[] file = writeTiff(img, "CCITT T.6");
        MsTiffDataReader reader = readerOf(file, TiffArgbDecoderTest.readIfd(java.nio.ByteBuffer.wrap(file)), w, h);
        // the caller's pixel loader gives up on the first load; a later load still reads the pixels
        assertThrows(RuntimeException.class, () -> reader.loadPartialArgb32Pixels(new Rectangle(0, 0, w, h),
                (Rectangle r, int[] px, Point s, Point e) -> { throw new IllegalStateException("stop"); }));
        // The same reader instance as the aborted load is used, so the pixels must still come out
        // in the right places after the exception.
        int[] got = loadAll(reader, w, h);
        assertEquals(0xFFFFFFFF, got[w + 3]);
        assertEquals(0xFF000000, got[w + 4]);
    }

    /** The image as a TIFF from the JDK's writer with the given compression. */
    private static byte[] writeTiff(BufferedImage img, String compressionType) throws Exception {
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        ImageWriteParam param = writer.getDefaultWriteParam();
        param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionType(compressionType);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (MemoryCacheImageOutputStream ios = new MemoryCacheImageOutputStream(out)) {
            writer.setOutput(ios);
            writer.write(null, new IIOImage(img, null, null), param);
        }
        return out.toByteArray();
    }

    /** A reader of the file's one bilevel strip set, set up from its tags. */
    private static MsTiffDataReader readerOf(byte[] file, Map<Integer, long[]> tags, int w, int h) {
        // A TIFF file starts with "II" for little-endian or "MM" for big-endian, so the first byte
        // is enough to pick the order.
        TiffOptions options = new TiffOptions(0, file[0] == 'I' ? 0x4949 : 0x4d4d);
        options.setCompression((int) tags.get(TiffTags.Compression)[0]);
        options.setPhotometric((int) tags.get(TiffTags.Photometric)[0]);
        // The depth is set to 1 directly rather than read from the tags, since every image here is
        // bilevel.
        options.setBitsPerSample(new int[] {1});
        options.setStripOffsets(tags.get(TiffTags.StripOffsets));
        options.setStripByteCounts(tags.get(TiffTags.StripByteCounts));
        // RowsPerStrip may be absent; then the whole image is one strip of h rows.
        options.setRowsPerStrip(tags.containsKey(TiffTags.RowsPerStrip) ? tags.get(TiffTags.RowsPerStrip)[0] : h);
        options.setImageLength(h);
        // Set only when the file carries T4Options, the tag by which T.4 data says how its rows
        // are coded.
        if (tags.containsKey(TiffTags.T4Options)) {
            options.setFaxT4Options(tags.get(TiffTags.T4Options)[0]);
        }
        return new MsTiffDataReader(options, w, h, new MemoryStream(file), new LoadOptions());
    }

    /** Every pixel of a w x h image, loaded in one call. */
    private static int[] loadAll(MsTiffDataReader reader, int w, int h) {
        int[] got = new int[w * h];
        reader.loadPartialArgb32Pixels(new Rectangle(0, 0, w, h), (Rectangle r, int[] px, Point s, Point e) -> {
            for (int y = 0; y < r.getHeight(); y++) {
                // Each row of the delivered rectangle is copied to (left, top + y) of the full
                // image. This works whether the reader calls back once or once per band.
                System.arraycopy(px, y * r.getWidth(), got, (r.getTop() + y) * w + r.getLeft(), r.getWidth());
            }
        });
        return got;
    }
}
