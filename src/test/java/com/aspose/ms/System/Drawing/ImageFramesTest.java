/*
 * Tests reading and writing multi-frame images and reading image metadata. A @BeforeAll hook
 * writes the TestImages fixtures into a temporary directory once, and each test resolves its file
 * names against that directory through p. Multi-page TIFFs are built by calling save with
 * MultiFrame, then saveAdd for each frame, then a Flush. The tests select frames of TIFF and GIF
 * files out of order, read EXIF, XMP and ICC property items from a JPEG and from a PNG with
 * spliced-in chunks, and blur a bitmap whose rows carry padding.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.InvalidOperationException;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Drawing.Imaging.*;
import com.aspose.ms.System.Runtime.InteropServices.ExternalException;
import com.aspose.ms.core.System.Drawing.filter.FastGaussianBlur;
import com.aspose.ms.core.System.Drawing.imagecodecs.tiff.TiffImageReader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static com.aspose.ms.System.Drawing.TestImages.*;
import static org.junit.jupiter.api.Assertions.*;

/** Multi-frame TIFF and GIF files, and EXIF, XMP and ICC metadata. */
public class ImageFramesTest {
    @TempDir static Path dir;

    @BeforeAll
    static void images() throws Exception { writeAll(dir); }

    static String p(String f) { return dir.resolve(f).toString(); }

    @Test
    public void multiFrameTiffBySaveAdd() {
        Bitmap first = new Bitmap(p("rgb.png"));
        first.save(p("multi_saved.tif"), codec("image/tiff"), params(Encoder.SaveFlag, EncoderValue.MultiFrame));
        first.saveAdd(new Bitmap(p("argb.png")), params(Encoder.SaveFlag, EncoderValue.FrameDimensionPage));
        first.saveAdd(new Bitmap(p("single.gif")), params(Encoder.SaveFlag, EncoderValue.FrameDimensionPage));
        // A Time frame cannot join a TIFF page sequence. The rejected call adds nothing, which is
        // why the file still reads back as three pages.
        assertThrows(ArgumentException.class, () -> first.saveAdd(first, params(Encoder.SaveFlag, EncoderValue.FrameDimensionTime)));
        first.saveAdd(params(Encoder.SaveFlag, EncoderValue.Flush));
        Image r = Image.fromFile(p("multi_saved.tif"));
        assertEquals(3, r.getFrameCount(FrameDimension.getPage()));
        // single.gif is 40 pixels wide, and the second pixel has alpha 0x80 because argb.png is
        // half transparent. assertNear allows 8 per channel.
        int[] width = { 64, 64, 40 }, pixel = { 0xFF141B28, 0x80141B28, 0xFF482B78 }; // each frame keeps its own pixels
        for (int i = 0; i < 3; i++) {
            r.selectActiveFrame(FrameDimension.getPage(), i);
            assertEquals(width[i], r.getWidth());
            assertNear(pixel[i], px(r, 5, 5), 8, "frame " + i);
        }
        assertThrows(InvalidOperationException.class, // the flushed sequence takes no more frames
                () -> first.saveAdd(first, params(Encoder.SaveFlag, EncoderValue.FrameDimensionPage)));
        // A Flush on a bitmap that never started a MultiFrame save has no open sequence to close.
        assertThrows(InvalidOperationException.class,
                () -> new Bitmap(p("rgb.png")).saveAdd(params(Encoder.SaveFlag, EncoderValue.Flush)));
    }

    @Test
    public void saveAddKeepsTheAddedFramesResolution() {
        Bitmap first = new Bitmap(p("rgb.png")), added = new Bitmap(p("argb.png"));
        first.setResolution(96, 96);
        added.setResolution(200, 200);
        first.save(p("dpi.tif"), codec("image/tiff"), params(Encoder.SaveFlag, EncoderValue.MultiFrame));
        first.saveAdd(added, params(Encoder.SaveFlag, EncoderValue.FrameDimensionPage));
        first.saveAdd(params(Encoder.SaveFlag, EncoderValue.Flush));
        Image r = Image.fromFile(p("dpi.tif"));
        float first96 = r.getHorizontalResolution();
        r.selectActiveFrame(FrameDimension.getPage(), 1);
        // The check compares a ratio, so it depends only on the two frames differing as 200 to 96,
        // which is about 2.083, not on how the first frame's 96 dpi is stored.
        assertEquals(200f / 96f, r.getHorizontalResolution() / first96, 0.01f); // the added frame keeps its own 200 dpi
    }

    @Test
    public void framesOfTiffAndGif() {
        int[] red = { 0x06, 0x2E, 0x56 }; // pixel (1,1) of the frames: red = 6 + 40 * frame
        for (String f : new String[] { "multi.tif", "anim.gif" }) {
            Image im = Image.fromFile(p(f));
            FrameDimension dim = f.endsWith("tif") ? FrameDimension.getPage() : FrameDimension.getTime();
            FrameDimension other = f.endsWith("tif") ? FrameDimension.getTime() : FrameDimension.getPage();
            assertEquals(3, im.getFrameCount(dim), f);
            // Selecting frames from last to first shows that any frame can be reached directly,
            // not only the next one in order.
            for (int i = 2; i >= 0; i--) {
                im.selectActiveFrame(dim, i);
                assertNear(red[i], px(im, 1, 1) >> 16 & 255, 8, f + " frame " + i);
            }
            assertThrows(ExternalException.class, () -> im.selectActiveFrame(dim, 3));
            assertThrows(ExternalException.class, () -> im.getFrameCount(other));
        }
    }

    @Test
    public void tiffReaderGivenANewInputReadsIt() throws Exception {
        // Setting a second input must replace the first. The counts 3 and then 1, and width 64,
        // would be wrong if the reader kept state from multi.tif.
        TiffImageReader reader = new TiffImageReader(null);
        reader.setInput(new MemoryStream(Files.readAllBytes(dir.resolve("multi.tif"))));
        assertEquals(3, reader.getNumImages(true));
        reader.setInput(new MemoryStream(Files.readAllBytes(dir.resolve("single.tif"))));
        assertEquals(1, reader.getNumImages(true));
        assertEquals(64, reader.getWidth(0));
    }

    @Test
    public void exifXmpAndIccProperties() throws Exception {
        Image im = Image.fromFile(p("exif.jpg"));
        // ASCII EXIF values carry a terminating NUL, so NULs are stripped before comparing. Tag
        // 0x010F is Make, 0x9003 is DateTimeOriginal, 0x02BC is XMP and 0x8773 is the ICC profile.
        assertEquals("TestMake", new String(im.getPropertyItem(0x010F).getValue(), "ISO-8859-1").trim().replace("\0", ""));
        assertEquals("2020:01:02 03:04:05", new String(im.getPropertyItem(0x9003).getValue(), "ISO-8859-1").replace("\0", ""));
        PropertyItem xmp = im.getPropertyItem(0x02BC);
        assertTrue(new String(xmp.getValue(), StandardCharsets.UTF_8).contains("<dc:format>image/jpeg</dc:format>"));
        assertArrayEquals(ICC, im.getPropertyItem(0x8773).getValue());
        assertEquals(300f, im.getHorizontalResolution());
        assertEquals(300f, im.getVerticalResolution());
        // The four tags read above plus the resolution tags make at least five items.
        assertTrue(im.getPropertyItems().length >= 5);
        assertThrows(ArgumentException.class, () -> im.getPropertyItem(0x1234));
    }

    /**
     * Builds a PNG chunk: a big-endian length counting only the data, then the type and data, then
     * a CRC32 over type and data. For "eXIf" with 10 data bytes, d holds 14 bytes, the length
     * field is 10 and the result is 22 bytes.
     */
    public static byte[] chunk(String type, byte[]... parts) throws Exception {
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        d.write(type.getBytes(StandardCharsets.ISO_8859_1));
        for (byte[] b : parts) d.write(b);
        CRC32 crc = new CRC32();
        crc.update(d.toByteArray());
        return ByteBuffer.allocate(d.size() + 8).putInt(d.size() - 4).put(d.toByteArray()).putInt((int) crc.getValue()).array();
    }

    @Test
    public void pngMetadataGifWhiteAndBlurOfPaddedRows() throws Exception {
        byte[] png = Files.readAllBytes(dir.resolve("rgb.png"));
        ByteArrayOutputStream icc = new ByteArrayOutputStream(), o = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(icc)) { z.write(ICC); }
        String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><dc:format>image/png</dc:format></x:xmpmeta>";
        // 33 bytes are the 8-byte signature plus IHDR: 4 length, 4 type, 13 data and 4 CRC.
        o.write(png, 0, 33); // signature and IHDR
        // An iCCP chunk holds the profile name, a NUL, compression method 0, then the zlib stream
        // that DeflaterOutputStream produced.
        o.write(chunk("iCCP", "sRGB\0\0".getBytes(StandardCharsets.ISO_8859_1), icc.toByteArray()));
        // Five NULs follow the keyword: its terminator, the compression flag, the method, an empty
        // language tag and an empty translated keyword, so the XMP that follows is uncompressed
        // UTF-8.
        o.write(chunk("iTXt", "XML:com.adobe.xmp\0\0\0\0\0".getBytes(StandardCharsets.ISO_8859_1), xmp.getBytes(StandardCharsets.UTF_8)));
        // Six leading bytes of exif() are dropped, because eXIf data starts directly at the TIFF
        // header.
        o.write(chunk("eXIf", Arrays.copyOfRange(exif(), 6, exif().length)));
        // Copying the rest of the original PNG after the new chunks places the metadata before the
        // image data.
        o.write(png, 33, png.length - 33);
        Files.write(dir.resolve("meta.png"), o.toByteArray());
        Image im = Image.fromFile(p("meta.png"));
        assertEquals("TestMake", new String(im.getPropertyItem(0x010F).getValue(), "ISO-8859-1").replace("\0", ""));
        assertTrue(new String(im.getPropertyItem(0x02BC).getValue(), StandardCharsets.UTF_8).contains("image/png"));
        assertArrayEquals(ICC, im.getPropertyItem(0x8773).getValue());

        BufferedImage[] frames = { new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB) };
        // In both frames the left half is white and the right half is blue. Frame 1 is checked so
        // the white comes from a frame other than the first.
        for (BufferedImage f : frames) for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) f.setRGB(x, y, x < 4 ? 0xFFFFFF : 0x0000FF);
        write(dir, "gif", "white.gif", false, frames);
        Image gif = Image.fromFile(p("white.gif"));
        gif.selectActiveFrame(FrameDimension.getTime(), 1);
        assertEquals(0xFFFFFFFF, px(gif, 1, 1)); // opaque white stays opaque
        assertEquals(0xFF0000FF, px(gif, 6, 1));

        Bitmap flat = new Bitmap(10, 6, PixelFormat.Format24bppRgb); // 30-byte rows padded to 32
        for (int y = 0; y < 6; y++) for (int x = 0; x < 10; x++) flat.setPixel(x, y, Color.fromArgb(255, 10, 120, 200));
        // Blurring a uniform colour must leave every pixel within 1 of it. Any padding bytes at
        // the end of a 32-byte row would pull edge pixels away from that colour.
        FastGaussianBlur.processBlur(flat, 2, 3);
        for (int y = 0; y < 6; y++) for (int x = 0; x < 10; x++) assertNear(0xFF0A78C8, px(flat, x, y), 1, "blurred flat " + x + "," + y);
    }
}
