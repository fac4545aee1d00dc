/*
 * Checks image decoding and encoding end to end against files that TestImages writes once into a
 * temporary directory before any test runs. Load tests open each file four ways: by path, by
 * stream, by Bitmap path and by FileStream. Each result is compared on width, raw format, pixel
 * format and the ARGB colour at a sample point, within a per-channel tolerance. Save tests write a
 * Bitmap in each format and read it back the same way. The JPEG tests drive the vendored encoders
 * directly, and some build JPEG and TIFF byte streams by hand to give the decoder layouts such as
 * separate lossless scans, PackBits strips and predicted 16-bit samples.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Drawing.Imaging.*;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.fileformats.jpeg.JpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegComponentInfo;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsParameters;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsPresetCodingParameters;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegLsSaver;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.JpegStream;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.JpegOptionsExt;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.integration.jpeg.MsJpegImageSaver;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.Deflater;
import javax.imageio.ImageIO;

import static com.aspose.ms.System.Drawing.TestImages.*;
import static org.junit.jupiter.api.Assertions.*;

/** Loading and saving images in every codec. */
public class ImageLoadSaveTest {
    @TempDir static Path dir;

    @BeforeAll
    static void images() throws Exception { writeAll(dir); }

    /**
     * Absolute path string of a file in the temp directory, the form the Image and Bitmap path
     * overloads take.
     */
    static String p(String f) { return dir.resolve(f).toString(); }

    @Test
    public void loadEveryFormatByFileStreamAndBitmap() throws Exception {
        // file, raw format, pixel format (0 = not checked), expected pixel (5,5), tolerance
        Object[][] cases = {
                { "argb.png", ImageFormat.getPng(), PixelFormat.Format32bppArgb, 0x80141B28, 0 },
                { "rgb.png", ImageFormat.getPng(), PixelFormat.Format24bppRgb, 0xFF141B28, 0 },
                { "baseline.jpg", ImageFormat.getJpeg(), PixelFormat.Format24bppRgb, 0xFF141B28, 8 },
                { "progressive.jpg", ImageFormat.getJpeg(), PixelFormat.Format24bppRgb, 0xFF141B28, 8 },
                { "gray.jpg", ImageFormat.getJpeg(), PixelFormat.Format8bppIndexed, 0xFF1A1A1A, 8 },
                { "single.gif", ImageFormat.getGif(), PixelFormat.Format8bppIndexed, 0xFF482B78, 8 },
                { "rgb.bmp", ImageFormat.getBmp(), PixelFormat.Format32bppRgb, 0xFF141B28, 0 },
                { "single.tif", ImageFormat.getTiff(), 0, 0xFF141B28, 0 },
                { "icon.ico", ImageFormat.getIcon(), 0, 0x80512978, 0 } }; // the larger (PNG) entry
        // Expected colours follow TestImages.make at (5,5) of a 64-wide image: red 5*255/63 = 20
        // (0x14), green 5*255/47 = 27 (0x1B), blue (5+5)*4 = 40 (0x28), and alpha 0x80 in argb.png
        // because x = 5 lies in the left quarter.
        for (Object[] c : cases) {
            String f = (String) c[0];
            byte[] data = Files.readAllBytes(dir.resolve(f));
            // Opened before the four loads and closed only after them, so the Bitmap(FileStream)
            // constructor reads from an open stream.
            FileStream fs = new FileStream(p(f), 3, 1);
            // The same file goes through four loaders, and each result gets identical checks
            // below.
            Image[] loaded = { Image.fromFile(p(f)), Image.fromStream(new MemoryStream(data)), new Bitmap(p(f)), new Bitmap(fs) };
            fs.close();
            for (Image im : loaded) {
                // The icon reports the width of its 32x32 entry and the GIF is 40 wide, as
                // make(40, 30, …) built it; every other file is 64 wide.
                assertEquals(f.startsWith("icon") ? 32 : f.startsWith("single.gif") ? 40 : 64, im.getWidth(), f);
                assertEquals(c[1], im.getRawFormat(), f);
                if ((int) c[2] != 0) assertEquals((int) c[2], im.getPixelFormat(), f);
                // px casts to Bitmap, so every loader has to return a Bitmap for this line to
                // pass.
                assertNear((int) c[3], px(im, 5, 5), (int) c[4], f);
            }
        }
    }

    @Test
    public void loadErrors() {
        assertThrows(FileNotFoundException.class, () -> Image.fromFile(p("missing.png")));
        assertThrows(ArgumentException.class, () -> Image.fromStream(new MemoryStream(new byte[100])));
    }

    @Test
    public void saveEveryFormatToFileAndStream() throws Exception {
        // Per-format tolerance for the gradient pixel: exact for PNG, BMP and TIFF, 8 for JPEG and
        // 12 for GIF; the red square at (35,27) is allowed twice as much.
        Object[][] cases = { { ImageFormat.getPng(), 0 }, { ImageFormat.getJpeg(), 8 }, { ImageFormat.getBmp(), 0 },
                { ImageFormat.getGif(), 12 }, { ImageFormat.getTiff(), 0 } };
        for (Object[] c : cases) {
            ImageFormat fmt = (ImageFormat) c[0];
            Bitmap b = new Bitmap(p("rgb.png"));
            // The file name ends with the format's toString, so each format gets its own file.
            b.save(p("saved." + fmt), fmt);
            MemoryStream ms = new MemoryStream();
            b.save(ms, fmt);
            // Both the file copy and the in-memory copy are read back and checked the same way.
            for (Image r : new Image[] { Image.fromFile(p("saved." + fmt)), Image.fromStream(new MemoryStream(ms.toArray())) }) {
                assertEquals(fmt, r.getRawFormat());
                assertEquals(64, r.getWidth());
                assertNear(0xFF141B28, px(r, 5, 5), (int) c[1], fmt.toString());
                // (35,27) lies inside the red square, which make draws over x 32..39 and y 24..31
                // of the 64x48 image.
                assertNear(0xFFFF0000, px(r, 35, 27), (int) c[1] * 2, fmt.toString());
            }
        }
        // Alpha survives PNG and TIFF.
        Bitmap argb = new Bitmap(p("argb.png"));
        // Checked exactly: alpha 0x80 with colour 0x141B28 must come back unchanged from both
        // formats.
        for (ImageFormat fmt : new ImageFormat[] { ImageFormat.getPng(), ImageFormat.getTiff() }) {
            MemoryStream ms = new MemoryStream();
            argb.save(ms, fmt);
            assertEquals(0x80141B28, px(Image.fromStream(new MemoryStream(ms.toArray())), 5, 5), fmt.toString());
        }
    }

    /** A 64-bit bitmap is written by the JDK PNG writer and keeps its resolution. */
    @Test
    public void saveDeepPngKeepsResolution() {
        Bitmap deep = new Bitmap(8, 8, PixelFormat.Format64bppArgb);
        deep.setResolution(150, 150);
        MemoryStream ms = new MemoryStream();
        deep.save(ms, ImageFormat.getPng());
        // Compared within 0.5 of 150 because the resolution is read back as a float.
        assertEquals(150, Image.fromStream(new MemoryStream(ms.toArray())).getHorizontalResolution(), 0.5);
    }

    @Test
    public void progressiveJpegOfTheVendoredCoreKeepsItsColors() throws Exception {
        // 4:2:0 chroma: the chroma-only scans must cover the subsampled block grid.
        int[] colors = new int[48 * 32];
        // Red steps 5 per column, green 7 per row and blue 3 per column-plus-row; at column 47,
        // row 31 that is red 235, green 217, blue (47+31)*3 = 234, all within one byte.
        for (int i = 0; i < colors.length; i++) colors[i] = 0xFF000000 | (i % 48 * 5) << 16 | (i / 48 * 7) << 8 | (i % 48 + i / 48) * 3;
        // 48x32 is a whole number of 16x16 MCUs for 4:2:0 chroma, 3 across and 2 down.
        JpegImage image = new JpegImage(48, 32, colors);
        image.getJpegOptions().setCompressionType(1);
        // Quality 100 keeps quantisation error small enough for the tolerance of 8 checked below.
        image.getJpegOptions().setQuality(100);
        MemoryStream ms = new MemoryStream();
        image.save(ms);
        // Decoded with the JDK's ImageIO reader rather than this library's, so the stream is
        // checked against a separate decoder.
        BufferedImage back = ImageIO.read(new ByteArrayInputStream(ms.toArray()));
        for (int i = 0; i < colors.length; i++) assertNear(colors[i], back.getRGB(i % 48, i / 48), 8, "pixel " + i);
    }

    @Test
    public void nearLosslessJpegLsWithASmallMaxvalStaysNear() {
        // NEAR 2 and MAXVAL 200, which is not one less than a power of two
        int w = 8, h = 4;
        byte[] plane = new byte[w * h];
        // Samples are 40 + 20 per column + 5 per row, so the largest, at column 7 row 3, is 40 +
        // 140 + 15 = 195, below MAXVAL 200.
        for (int i = 0; i < plane.length; i++) plane[i] = (byte) (40 + i % w * 20 + i / w * 5);
        JpegLsParameters p = new JpegLsParameters();
        // Allowed lossy error 2 is the NEAR value, and it sets the per-pixel tolerance of 2
        // checked below.
        p.setWidth(w); p.setHeight(h); p.setBitsPerSample(8); p.setComponents(1); p.setAllowedLossyError(2);
        JpegLsPresetCodingParameters preset = new JpegLsPresetCodingParameters();
        preset.setMaximumSampleValue(200);
        p.setCustom(preset);
        p.setH(new byte[] { 1 }); p.setV(new byte[] { 1 });
        // Called after the size and the 1x1 sampling factors are set, which the per-component
        // dimensions depend on.
        p.computeComponentDimensions();
        MemoryStream ms = new MemoryStream();
        JpegLsSaver.encodeStream(new byte[][] { plane }, new int[1], new JpegStream(ms), p);
        // Decoded through Bitmap, so the library's own JPEG-LS reader must accept the custom
        // MAXVAL; the expected colour copies each sample byte into R, G and B by multiplying by
        // 0x010101.
        Bitmap back = new Bitmap(new MemoryStream(ms.toArray()));
        for (int i = 0; i < plane.length; i++)
            assertNear(0xFF000000 | (plane[i] & 0xFF) * 0x010101, px(back, i % w, i / w), 2, "pixel " + i);
    }

    /** Saves the colours as a JPEG of the vendored 2019 core with the given options. */
    static byte[] saveVendored(JpegOptions o, int w, int h, int[] colors) {
        // The image takes its options at construction; the pixels are stored over the full
        // rectangle before saveJpeg writes that whole area to the stream.
        MsJpegImage image = new MsJpegImage(o, w, h);
        image.saveArgb32Pixels(new Rectangle(0, 0, w, h), colors);
        MemoryStream ms = new MemoryStream();
        MsJpegImageSaver.saveJpeg(image, ms, null, null, null, o, new Rectangle(0, 0, w, h));
        return ms.toArray();
    }

    @Test
    public void losslessJpegInSeparateScansKeepsEveryComponent() throws Exception {
        // SOF3 15x8: Y 2x2, Cb and Cr 1x1, each in its own scan with its own DC table. The scans
        // are taken from gray lossless JPEGs of the planes: a Y ramp and Cb = Cr = 128, so gray.
        int w = 15, h = 8;
        // Chroma planes are 8x4: the 15 columns and 8 rows halved for 2x2 luma sampling, with 7.5
        // rounded up to 8.
        int[] y = new int[w * h], c = new int[8 * 4];
        // Luma ramp of 20 + 9 per column + 7 per row, copied into R, G and B; the largest value is
        // 20 + 126 + 49 = 195.
        for (int i = 0; i < y.length; i++) y[i] = 0xFF000000 | (20 + i % w * 9 + i / w * 7) * 0x010101;
        Arrays.fill(c, 0xFF808080);
        JpegOptions gray = new JpegOptions();
        gray.setCompressionType(2);
        gray.setColorType(0);
        byte[][] planes = { saveVendored(gray, w, h, y), saveVendored(gray, 8, 4, c), saveVendored(gray, 8, 4, c) };
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        // SOI, then an SOF3 of length 17 (2 + 6 + 3 x 3): 8-bit samples, height, width, and three
        // components with ids 1 to 3, sampling 0x22 for Y and 0x11 for Cb and Cr, quantisation
        // table 0.
        o.write(new byte[] { (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xC3, 0, 17, 8, 0, (byte) h, 0, (byte) w, 3, 1, 0x22, 0, 2, 0x11, 0, 3, 0x11, 0 });
        for (int k = 0; k < 3; k++) {
            byte[] jpg = planes[k];
            // Walks the plane's marker segments from just after its SOI; each big-endian length
            // counts its own two bytes but not the marker, so the next segment starts at i + 2 +
            // length, and segments other than DHT and SOS, such as the plane's own SOF, are
            // skipped.
            for (int i = 2, end; ; i = end) {
                end = i + 2 + ((jpg[i + 2] & 0xFF) << 8 | jpg[i + 3] & 0xFF);
                // Each DHT is copied with its class/id byte changed to DC table k, so the three
                // scans use tables 0, 1 and 2 without clashing.
                if (jpg[i + 1] == (byte) 0xC4) {
                    jpg[i + 4] = (byte) k; // DC table k
                    o.write(jpg, i, end - i);
                } else if (jpg[i + 1] == (byte) 0xDA) {
                    // The first component selector becomes k + 1 to match the SOF, and the table
                    // byte puts DC table k in the high nibble with AC table 0. The entropy data
                    // then runs up to the first 0xFF not followed by a stuffed 0x00, and the walk
                    // stops after this one scan.
                    jpg[i + 5] = (byte) (k + 1); // component k + 1 with DC table k
                    jpg[i + 6] = (byte) (k << 4);
                    while (jpg[end] != (byte) 0xFF || jpg[end + 1] == 0) end++;
                    o.write(jpg, i, end - i);
                    break;
                }
            }
        }
        // EOI closes the spliced stream.
        o.write(new byte[] { (byte) 0xFF, (byte) 0xD9 });
        Bitmap back = new Bitmap(new MemoryStream(o.toByteArray()));
        // With Cb = Cr = 128, R, G and B all equal Y, so the ramp must come back within 1.
        for (int i = 0; i < y.length; i++) assertNear(y[i], px(back, i % w, i / w), 1, "pixel " + i);
    }

    @Test
    public void losslessJpegWithHalfWidthChromaKeepsItsColors() {
        // Y 2x2, Cb and Cr 1x2: each chroma MCU has two rows of half-width differences. The
        // colours repeat over horizontal pairs, so the subsampling loses nothing.
        int w = 16, h = 8;
        int[] colors = new int[w * h];
        // Red rises 30 and green falls 30 per row, and blue is 16 per column pair; at x = 4, y = 1
        // that gives 0xFF1EE120.
        for (int i = 0; i < colors.length; i++) colors[i] = 0xFF000000 | (i / w * 30) << 16 | (255 - i / w * 30) << 8 | i % w / 2 * 16;
        JpegOptionsExt o = new JpegOptionsExt();
        o.setCompressionType(2);
        o.setColorType(1);
        o.setYCbCrChannelConfig(new JpegComponentInfo[] { new JpegComponentInfo((byte) 1, (byte) 2, (byte) 2, (byte) 0, (byte) 0, (byte) 0),
                new JpegComponentInfo((byte) 2, (byte) 1, (byte) 2, (byte) 0, (byte) 1, (byte) 0),
                new JpegComponentInfo((byte) 3, (byte) 1, (byte) 2, (byte) 0, (byte) 2, (byte) 0) });
        Bitmap back = new Bitmap(new MemoryStream(saveVendored(o, w, h, colors)));
        for (int i = 0; i < colors.length; i++) assertNear(colors[i], px(back, i % w, i / w), 3, "pixel " + i);
    }

    @Test
    public void saveAsIcon() throws Exception {
        // An icon stays an icon; any other image asked for as Icon is written as PNG.
        Image.fromFile(p("icon.ico")).save(p("out.ico"), ImageFormat.getIcon());
        byte[] d = Files.readAllBytes(dir.resolve("out.ico"));
        // An ICO file opens with a reserved 0 and the type 1, both little-endian shorts.
        assertArrayEquals(new byte[] { 0, 0, 1, 0 }, Arrays.copyOf(d, 4));
        Image r = Image.fromFile(p("out.ico"));
        assertEquals(ImageFormat.getIcon(), r.getRawFormat());
        // 0x80512978 is pixel (5,5) of the 32x32 entry built with seed 1 (red 5*255/31 + 40 = 81),
        // checked exactly.
        assertEquals(0x80512978, px(r, 5, 5));
        MemoryStream ms = new MemoryStream();
        // Besides the format, this checks that alpha survives the PNG written in place of an icon.
        new Bitmap(p("argb.png")).save(ms, ImageFormat.getIcon());
        Image png = Image.fromStream(new MemoryStream(ms.toArray()));
        assertEquals(ImageFormat.getPng(), png.getRawFormat());
        assertEquals(0x80141B28, px(png, 5, 5));
    }

    @Test
    public void saveWithCodecAndParameters() {
        Bitmap b = new Bitmap(p("rgb.png"));
        MemoryStream q50 = new MemoryStream(), q100 = new MemoryStream(), png = new MemoryStream();
        b.save(q50, codec("image/jpeg"), params(Encoder.Quality, 50));
        b.save(q100, codec("image/jpeg"), params(Encoder.Quality, 100));
        // At quality 50 the JPEG must be under three quarters of the quality-100 size; the message
        // shows both lengths on failure.
        assertTrue(q50.toArray().length < q100.toArray().length * 3 / 4, q50.toArray().length + " vs " + q100.toArray().length);
        // Only the quality-100 result is colour-checked, within 4.
        assertNear(0xFF141B28, px(Image.fromStream(new MemoryStream(q100.toArray())), 5, 5), 4, "q100");
        // The PNG codec takes null parameters, and its output must come back exact.
        b.save(png, codec("image/png"), null);
        assertEquals(0xFF141B28, px(Image.fromStream(new MemoryStream(png.toArray())), 5, 5));
    }

    /** A TIFF of one strip; entries are {tag, type, count, value} in tag order, a value of -1 standing for the strip's offset. */
    static byte[] oneStripTiff(boolean bigEndian, int[][] entries, byte[] strip) {
        // Offset where the strip starts: 8-byte header, 2-byte entry count, 12 bytes per entry and
        // a 4-byte next-IFD offset; with nine entries that is 8 + 2 + 108 + 4 = 122.
        int data = 8 + 2 + 12 * entries.length + 4;
        ByteBuffer b = ByteBuffer.allocate(data + strip.length).order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Byte-order mark II or MM, the magic 42, and IFD0 at offset 8, right after the header.
        b.putShort((short) (bigEndian ? 0x4D4D : 0x4949)).putShort((short) 42).putInt(8).putShort((short) entries.length);
        for (int[] e : entries) {
            int value = e[3] == -1 ? data : e[3];
            b.putShort((short) e[0]).putShort((short) e[1]).putInt(e[2]);
            // A type 3 (SHORT) value fills the first two bytes of the 4-byte value field, followed
            // by two zero bytes; other types fill it with an int. Entries are written as given, so
            // callers must keep them in tag order.
            if (e[1] == 3) b.putShort((short) value).putShort((short) 0); else b.putInt(value);
        }
        // A zero next-IFD offset marks this as the only IFD, and the strip follows at offset data.
        b.putInt(0).put(strip);
        return b.array();
    }

    @Test
    public void handMadeTiffStripsDecode() {
        // PackBits: the header -128 is a no-op, then a literal run of four gray bytes
        byte[] packBits = oneStripTiff(false, new int[][] { { 256, 3, 1, 4 }, { 257, 3, 1, 1 }, { 258, 3, 1, 8 },
                { 259, 3, 1, 32773 }, { 262, 3, 1, 1 }, { 273, 4, 1, -1 }, { 277, 3, 1, 1 }, { 278, 3, 1, 1 }, { 279, 4, 1, 6 } },
                new byte[] { (byte) 0x80, 3, 0, 0x55, (byte) 0xAA, (byte) 0xFF });
        // 4x1, 8 bits, one sample: after the no-op header, count byte 3 means 3 + 1 = 4 literal
        // bytes 0x00, 0x55, 0xAA, 0xFF, each expected as equal R, G and B.
        Image im = Image.fromStream(new MemoryStream(packBits));
        int[] gray = { 0xFF000000, 0xFF555555, 0xFFAAAAAA, 0xFFFFFFFF };
        for (int x = 0; x < 4; x++) assertNear(gray[x], px(im, x, 0), 1, "PackBits pixel " + x);

        // RGB whose BitsPerSample holds one value for all three samples
        byte[] rgb = oneStripTiff(false, new int[][] { { 256, 3, 1, 2 }, { 257, 3, 1, 1 }, { 258, 3, 1, 8 }, { 259, 3, 1, 1 },
                { 262, 3, 1, 2 }, { 273, 4, 1, -1 }, { 277, 3, 1, 3 }, { 278, 3, 1, 1 }, { 279, 4, 1, 6 } },
                new byte[] { (byte) 255, 0, 0, 0, 0, (byte) 255 });
        // 2x1 with three 8-bit samples per pixel: bytes 255,0,0 then 0,0,255 give red and then
        // blue.
        im = Image.fromStream(new MemoryStream(rgb));
        assertEquals(0xFFFF0000, px(im, 0, 0));
        assertEquals(0xFF0000FF, px(im, 1, 0));

        // big-endian 16-bit gray, deflated, with the horizontal predictor: 0xFF00, then 0x8000 as the delta 0x8100
        Deflater deflater = new Deflater();
        // Raw big-endian samples 0xFF00 and 0x8100; undoing the predictor adds them, and (0xFF00 +
        // 0x8100) & 0xFFFF = 0x8000.
        deflater.setInput(new byte[] { (byte) 0xFF, 0, (byte) 0x81, 0 });
        deflater.finish();
        byte[] z = new byte[64];
        // 64 bytes is ample for four input bytes; copyOf trims the buffer to the length deflate
        // returned, which also becomes the strip byte count.
        z = Arrays.copyOf(z, deflater.deflate(z));
        byte[] predicted = oneStripTiff(true, new int[][] { { 256, 3, 1, 2 }, { 257, 3, 1, 1 }, { 258, 3, 1, 16 },
                { 259, 3, 1, 8 }, { 262, 3, 1, 1 }, { 273, 4, 1, -1 }, { 277, 3, 1, 1 }, { 278, 3, 1, 1 }, { 279, 4, 1, z.length },
                { 317, 3, 1, 2 } }, z);
        im = Image.fromStream(new MemoryStream(predicted));
        // The 16-bit samples reduce to 8 bits, 0xFF00 to about 0xFF and 0x8000 to 0x80, hence the
        // tolerance of 2.
        assertNear(0xFFFFFFFF, px(im, 0, 0), 2, "16-bit pixel 0");
        assertNear(0xFF808080, px(im, 1, 0), 2, "16-bit pixel 1");
    }
}
