/*
 * Generates every image file the load and save tests read, and holds the pixel and codec helpers
 * those tests share. The files come from javax.imageio writers plus hand-built ICO, Exif, XMP and
 * ICC byte layouts. make draws a deterministic gradient whose values the tests recompute, and
 * write, seg, exif and ico produce the files. writeAll runs once per test class into its temporary
 * directory. assertNear compares ARGB values channel by channel, and px reads a pixel through
 * Bitmap.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.ms.System.Drawing.Imaging.Encoder;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameter;
import com.aspose.ms.System.Drawing.Imaging.EncoderParameters;
import com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageOutputStream;
import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** The image files the image tests load, made with javax.imageio, and their shared checks. */
final class TestImages {
    /**
     * Bytes of the JDK's built-in sRGB profile, embedded as the APP2 ICC chunk of exif.jpg.
     */
    static final byte[] ICC = ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData();

    /** A gradient with an 8x8 red square in the middle; with alpha, the left quarter is half transparent. */
    static BufferedImage make(int w, int h, boolean alpha, int seed) {
        BufferedImage im = new BufferedImage(w, h, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        // Red rises across x and is shifted by 40 per seed; green rises down y; blue is 4 per unit
        // of x + y plus 80 per seed. The & 255 wraps the shifted values. w and h must exceed 1, or
        // the divisions by w - 1 and h - 1 fail.
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++)
            im.setRGB(x, y, (alpha && x < w / 4 ? 0x80 : 0xFF) << 24 | ((x * 255 / (w - 1) + seed * 40) & 255) << 16
                    | (y * 255 / (h - 1)) << 8 | (((x + y) * 4 + seed * 80) & 255));
        // Drawn after the gradient, so the 8x8 block from (w/2, h/2) is opaque red; in make(16,
        // 16) it covers 8..15.
        for (int y = h / 2; y < h / 2 + 8; y++) for (int x = w / 2; x < w / 2 + 8; x++) im.setRGB(x, y, 0xFFFF0000);
        return im;
    }

    static void write(Path dir, String fmt, String file, boolean progressive, BufferedImage... frames) throws Exception {
        // Takes the first registered writer for the format name; an unknown name makes next()
        // throw NoSuchElementException.
        ImageWriter w = ImageIO.getImageWritersByFormatName(fmt).next();
        ImageWriteParam wp = w.getDefaultWriteParam();
        // MODE_DEFAULT asks the writer for its own progressive scan layout.
        if (progressive) wp.setProgressiveMode(ImageWriteParam.MODE_DEFAULT);
        try (ImageOutputStream os = ImageIO.createImageOutputStream(dir.resolve(file).toFile())) {
            w.setOutput(os);
            // A single frame skips the sequence calls, and the return still closes the stream
            // through try-with-resources.
            if (frames.length == 1) { w.write(null, new IIOImage(frames[0], null, null), wp); return; }
            // Several frames need prepareWriteSequence, then writeToSequence per frame, then
            // endWriteSequence, in that order.
            w.prepareWriteSequence(null);
            for (BufferedImage f : frames) {
                IIOMetadata md = null;
                if (fmt.equals("gif")) { // a control block per frame makes it an animation, not one tiled frame
                    md = w.getDefaultImageMetadata(ImageTypeSpecifier.createFromRenderedImage(f), null);
                    // The default native metadata tree gets a GraphicControlExtension node with
                    // disposal none and a delay of 10, and is then written back with setFromTree.
                    IIOMetadataNode root = (IIOMetadataNode) md.getAsTree(md.getNativeMetadataFormatName()), gce = new IIOMetadataNode("GraphicControlExtension");
                    for (String[] kv : new String[][] { { "disposalMethod", "none" }, { "userInputFlag", "FALSE" }, { "transparentColorFlag", "FALSE" },
                            { "delayTime", "10" }, { "transparentColorIndex", "0" } }) gce.setAttribute(kv[0], kv[1]);
                    root.appendChild(gce);
                    md.setFromTree(md.getNativeMetadataFormatName(), root);
                }
                w.writeToSequence(new IIOImage(f, null, md), wp);
            }
            w.endWriteSequence();
        }
    }
    static byte[] seg(int marker, byte[]... parts) throws Exception {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] b : parts) o.write(b);
        // The length field counts itself and the payload but not the 0xFF marker pair: a 10-byte
        // payload gives n = 12 and a 14-byte segment.
        int n = o.size() + 2;
        byte[] r = new byte[n + 2];
        r[0] = (byte) 0xFF; r[1] = (byte) marker; r[2] = (byte) (n >> 8); r[3] = (byte) n;
        System.arraycopy(o.toByteArray(), 0, r, 4, n - 2);
        return r;
    }
    /** TIFF header, IFD0 (Make, X/YResolution, ResolutionUnit, Exif pointer) and an Exif IFD with DateTimeOriginal. */
    static byte[] exif() {
        // Entry offsets count from the II mark at buffer position 6: IFD0 at 8 holds 5 entries, so
        // it ends at 8 + 2 + 60 + 4 = 74, where the Make text goes.
        ByteBuffer b = ByteBuffer.allocate(160).order(ByteOrder.LITTLE_ENDIAN);
        b.put("Exif\0\0II".getBytes(StandardCharsets.ISO_8859_1)).putShort((short) 42).putInt(8);
        b.putShort((short) 5);
        // Make is ASCII with count 9, "TestMake" plus NUL, stored at 74; it is written padded to
        // 10 bytes, so the rational lands at 84.
        b.putShort((short) 0x010F).putShort((short) 2).putInt(9).putInt(74);
        // X and Y resolution share one rational at 84, 300/1.
        b.putShort((short) 0x011A).putShort((short) 5).putInt(1).putInt(84);
        b.putShort((short) 0x011B).putShort((short) 5).putInt(1).putInt(84);
        b.putShort((short) 0x0128).putShort((short) 3).putInt(1).putShort((short) 2).putShort((short) 0);
        // Pointer to the Exif IFD at 92, right after the 8-byte rational.
        b.putShort((short) 0x8769).putShort((short) 4).putInt(1).putInt(92);
        b.putInt(0).put("TestMake\0\0".getBytes(StandardCharsets.ISO_8859_1)).putInt(300).putInt(1);
        // The Exif IFD holds one entry, a 20-byte ASCII value at 110 (92 + 2 + 12 + 4), followed
        // by a zero next-IFD offset.
        b.putShort((short) 1).putShort((short) 0x9003).putShort((short) 2).putInt(20).putInt(110).putInt(0);
        b.put("2020:01:02 03:04:05\0".getBytes(StandardCharsets.ISO_8859_1));
        // Trimmed to what was written: 6 + 110 + 20 = 136 of the 160 bytes.
        return Arrays.copyOf(b.array(), b.position());
    }
    /** An icon with a 16x16 32-bit DIB entry and a 32x32 PNG entry. */
    static byte[] ico(BufferedImage small, BufferedImage big) throws Exception {
        // A 40-byte DIB info header, then 16x16 ARGB ints, then a 16-row AND mask of 4 bytes per
        // row that stays zero.
        ByteBuffer dib = ByteBuffer.allocate(40 + 16 * 16 * 4 + 16 * 4).order(ByteOrder.LITTLE_ENDIAN);
        // Height is 32, twice the 16 rows, because an icon DIB counts colour and mask rows
        // together; 1024 = 16 * 16 * 4 bytes of pixels.
        dib.putInt(40).putInt(16).putInt(32).putShort((short) 1).putShort((short) 32).putInt(0).putInt(1024).putInt(0).putInt(0).putInt(0).putInt(0);
        // Rows go bottom-up as in a DIB, and the little-endian ints store each pixel as B, G, R, A
        // bytes.
        for (int y = 15; y >= 0; y--) for (int x = 0; x < 16; x++) dib.putInt(small.getRGB(x, y));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(big, "png", png);
        byte[] d1 = dib.array(), d2 = png.toByteArray();
        // 38 = 6-byte directory header + two 16-byte entries, so the DIB data starts at 38 and the
        // PNG follows right after it.
        ByteBuffer b = ByteBuffer.allocate(38 + d1.length + d2.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 1).putShort((short) 2);
        // Each entry holds width, height, a zero short covering the colour count and reserved
        // bytes, 1 plane, 32 bits, data size and data offset.
        b.put((byte) 16).put((byte) 16).putShort((short) 0).putShort((short) 1).putShort((short) 32).putInt(d1.length).putInt(38);
        b.put((byte) 32).put((byte) 32).putShort((short) 0).putShort((short) 1).putShort((short) 32).putInt(d2.length).putInt(38 + d1.length);
        return b.put(d1).put(d2).array();
    }

    /** Writes every test image into dir. */
    static void writeAll(Path dir) throws Exception {
        // argb and rgb share seed 0, so their colours match everywhere except in alpha.
        BufferedImage argb = make(64, 48, true, 0), rgb = make(64, 48, false, 0);
        ImageIO.write(argb, "png", dir.resolve("argb.png").toFile());
        ImageIO.write(rgb, "png", dir.resolve("rgb.png").toFile());
        ImageIO.write(rgb, "bmp", dir.resolve("rgb.bmp").toFile());
        ImageIO.write(rgb, "tiff", dir.resolve("single.tif").toFile());
        write(dir, "jpeg", "baseline.jpg", false, rgb);
        write(dir, "jpeg", "progressive.jpg", true, rgb);
        BufferedImage gray = new BufferedImage(64, 48, BufferedImage.TYPE_BYTE_GRAY);
        // Drawing into a TYPE_BYTE_GRAY image converts the RGB gradient to gray.
        gray.getGraphics().drawImage(rgb, 0, 0, null);
        write(dir, "jpeg", "gray.jpg", false, gray);
        // The three frames use seeds 0 to 2, which shift red and blue; single.gif holds only the
        // seed 1 frame.
        BufferedImage[] frames = { make(40, 30, false, 0), make(40, 30, false, 1), make(40, 30, false, 2) };
        write(dir, "gif", "anim.gif", false, frames);
        write(dir, "gif", "single.gif", false, frames[1]);
        write(dir, "tiff", "multi.tif", false, frames);
        Files.write(dir.resolve("icon.ico"), ico(make(16, 16, true, 0), make(32, 32, true, 1)));
        byte[] base = Files.readAllBytes(dir.resolve("baseline.jpg"));
        // End of the first segment after SOI: its big-endian length at bytes 4 and 5 counts its
        // own two bytes. That segment is dropped and replaced by the three segments below.
        int app0 = 4 + ((base[4] & 0xFF) << 8 | (base[5] & 0xFF));
        String xmp = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">"
                + "<rdf:Description xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:format>image/jpeg</dc:format></rdf:Description></rdf:RDF></x:xmpmeta>";
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(base, 0, 2);
        o.write(seg(0xE1, exif()));
        o.write(seg(0xE1, "http://ns.adobe.com/xap/1.0/\0".getBytes(StandardCharsets.ISO_8859_1), xmp.getBytes(StandardCharsets.UTF_8)));
        // The ICC chunk header marks this as chunk 1 of 1.
        o.write(seg(0xE2, "ICC_PROFILE\0\1\1".getBytes(StandardCharsets.ISO_8859_1), ICC));
        // Everything after the dropped segment is copied unchanged, so the image data is that of
        // baseline.jpg.
        o.write(base, app0, base.length - app0);
        Files.write(dir.resolve("exif.jpg"), o.toByteArray());
    }

    static void assertNear(int expected, int actual, int tol, String what) {
        // Shifts 0, 8, 16 and 24 select blue, green, red and alpha, and >>> with & 255 reads each
        // byte unsigned; every channel must differ by at most tol.
        for (int s = 0; s < 32; s += 8)
            assertTrue(Math.abs((expected >>> s & 255) - (actual >>> s & 255)) <= tol,
                    String.format("%s: expected %08X, got %08X", what, expected, actual));
    }
    /**
     * The cast makes a test fail with ClassCastException if a loader returns an Image that is not
     * a Bitmap.
     */
    static int px(Image im, int x, int y) { return ((Bitmap) im).getPixel(x, y).toArgb(); }
    static ImageCodecInfo codec(String mime) {
        // Returns the first encoder whose MIME type matches exactly, and fails the test if none
        // does.
        for (ImageCodecInfo c : ImageCodecInfo.getImageEncoders()) if (c.getMimeType().equals(mime)) return c;
        throw new AssertionError("no encoder " + mime);
    }
    static EncoderParameters params(Encoder e, long v) {
        EncoderParameters ps = new EncoderParameters(1);
        // Fills the single slot that the constructor sized the array to.
        ps.getParam()[0] = new EncoderParameter(e, v);
        return ps;
    }
}
