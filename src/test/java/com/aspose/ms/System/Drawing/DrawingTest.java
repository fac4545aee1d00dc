/*
 * Exercises drawing through Graphics onto bitmaps and into metafiles, including the EMF and WMF
 * recorders and device contexts. It also covers metafile loading, rendering and text/bitmap
 * inspection, hand-built EMF and EMF+ byte streams, pens and gradient brushes, and printing to a
 * mock print service. scene draws one fixed picture on any Graphics2D. checkMetafile loads the
 * recorded bytes and checks pixels, text and bitmaps through two readers. plus, le, comment,
 * emfFile and emfPlusRecords build files little-endian, from single EMF+ records outward, and
 * render turns those bytes into a BufferedImage.
 */
package com.aspose.ms.System.Drawing;

import com.aspose.imaging.internal.metafile2.MetafileImage2;
import com.aspose.ms.System.Drawing.Drawing2D.*;
import com.aspose.ms.System.Drawing.Imaging.*;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.EmfRecorderGraphics2D;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d.WmfRecorderGraphics2D;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common.TextOutOperation;
import com.aspose.ms.System.Drawing.Printing.PageSettings;
import com.aspose.ms.System.Drawing.Printing.PrinterSettings;
import com.aspose.ms.core.System.Drawing.Printing.Loaders.PrintAttributesLoader;
import com.aspose.ms.core.System.Drawing.Printing.Loaders.PrinterSettingsLoader;
import com.aspose.ms.core.System.Drawing.Printing.Mock.MockPrintService;
import org.junit.jupiter.api.Test;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.SimpleDoc;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.MediaPrintableArea;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.*;

/** Drawing on a bitmap, recording, rendering and inspecting EMF/WMF metafiles. */
public class DrawingTest {
    /**
     * Packed ARGB of one pixel, compared with hex constants.
     */
    static int argb(Bitmap b, int x, int y) { return b.getPixel(x, y).toArgb(); }

    /**
     * Each step draws into its own region of one 200x200 white bitmap and checks a pixel inside
     * it, sometimes also one just outside.
     */
    @Test
    public void drawOnBitmap() {
        Bitmap bmp = new Bitmap(200, 200);
        Graphics g = Graphics.fromImage(bmp);
        g.clear(Color.getWhite());
        g.fillRectangle(new SolidBrush(Color.getRed()), 10, 10, 30, 30);
        assertEquals(0xFFFF0000, argb(bmp, 20, 20));
        // x = 45 lies just right of the rectangle, which covers 10..40.
        assertEquals(0xFFFFFFFF, argb(bmp, 45, 20));
        g.drawLine(new Pen(Color.getBlue(), 3), 0, 60, 199, 60);
        assertEquals(0xFF0000FF, argb(bmp, 100, 60));
        g.fillEllipse(new SolidBrush(Color.getBlack()), 100, 10, 40, 40);
        assertEquals(0xFF000000, argb(bmp, 120, 30));
        // (101,11) is inside the ellipse's bounding box but outside the ellipse, near its corner.
        assertEquals(0xFFFFFFFF, argb(bmp, 101, 11));
        GraphicsPath path = new GraphicsPath();
        path.addLines(new PointF[]{new PointF(150, 10), new PointF(190, 10), new PointF(170, 50)});
        path.closeFigure();
        g.fillPath(new SolidBrush(Color.fromArgb(255, 255, 0, 255)), path);
        assertEquals(0xFFFF00FF, argb(bmp, 170, 20));
        g.fillRectangle(new LinearGradientBrush(new PointF(0, 0), new PointF(100, 0), Color.getRed(), Color.getBlue()), 0, 70, 100, 20);
        Color mid = bmp.getPixel(50, 80);
        // At x = 50, halfway from red at 0 to blue at 100, both channels sit near 128, so a loose
        // range is checked.
        assertTrue(mid.getR() > 100 && mid.getR() < 160 && mid.getB() > 100 && mid.getB() < 160, mid.toString());
        g.fillRectangle(new HatchBrush(4, Color.getBlack(), Color.getWhite()), 100, 70, 40, 20);
        // (104,72) falls on a hatch line, and its diagonal neighbour (105,73) on the background.
        assertEquals(0xFF000000, argb(bmp, 104, 72));
        assertEquals(0xFFFFFFFF, argb(bmp, 105, 73));
        Bitmap tex = new Bitmap(4, 4);
        Graphics.fromImage(tex).clear(Color.getGreen());
        g.fillRectangle(new TextureBrush(tex), 150, 70, 20, 20);
        assertEquals(Color.getGreen().toArgb(), argb(bmp, 155, 75));
        g.translateTransform(100, 100);
        g.rotateTransform(45);
        g.fillRectangle(new SolidBrush(Color.getRed()), -5, -5, 10, 10);
        g.resetTransform();
        // After translating to (100,100) the rectangle is centred on the origin, so (100,100) is
        // covered whatever the rotation.
        assertEquals(0xFFFF0000, argb(bmp, 100, 100));
        g.setClip(new RectangleF(70, 170, 10, 10));
        g.fillRectangle(new SolidBrush(Color.getBlue()), 60, 160, 40, 40);
        g.resetClip();
        // The fill spans 60..100, but the clip keeps only 70..80, so (65,165) stays white.
        assertEquals(0xFF0000FF, argb(bmp, 75, 175));
        assertEquals(0xFFFFFFFF, argb(bmp, 65, 165));
        Bitmap small = new Bitmap(10, 10);
        Graphics.fromImage(small).clear(Color.getRed());
        g.drawImage(small, 180, 180);
        assertEquals(0xFFFF0000, argb(bmp, 185, 185));
        g.drawString("Hello", new Font("Arial", 20), new SolidBrush(Color.getBlack()), 100, 130);
        int dark = 0;
        // Dark pixels under the text are counted rather than checked one by one, since glyph
        // shapes vary by font.
        for (int x = 100; x < 200; x++) for (int y = 130; y < 160; y++) if (bmp.getPixel(x, y).getR() < 128) dark++;
        assertTrue(dark > 100, "text pixels " + dark);
        SizeF size = g.measureString("Hello World", new Font("Arial", 12));
        assertTrue(size.getWidth() > 50 && size.getHeight() > 10, size.toString());
        g.dispose();
    }

    /**
     * Draws one picture in a 200x200 area: a red square 10..90, a 4-px blue line at y = 150, a
     * green circle centred at (150,50), text at (20,190) and a 20x20 magenta image at (150,100).
     */
    static void scene(Graphics2D g) {
        g.setColor(java.awt.Color.RED);
        g.fillRect(10, 10, 80, 80);
        g.setColor(java.awt.Color.BLUE);
        g.setStroke(new BasicStroke(4));
        g.drawLine(0, 150, 199, 150);
        g.setColor(java.awt.Color.GREEN);
        g.fill(new Ellipse2D.Float(110, 10, 80, 80));
        g.setColor(java.awt.Color.BLACK);
        g.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 20));
        g.drawString("Hello EMF", 20, 190);
        BufferedImage bi = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D bg = bi.createGraphics();
        bg.setColor(java.awt.Color.MAGENTA);
        bg.fillRect(0, 0, 20, 20);
        bg.dispose();
        g.drawImage(bi, 150, 100, null);
    }

    /**
     * Checks the wmf flag, the first reader's default, scaled and played renderings, and its text,
     * text position, bitmap and comment lists, then repeats playback and names through
     * MetafileImage2.
     */
    static void checkMetafile(byte[] data, boolean wmf) throws Exception {
        MetafileImage mi = MetafileImage.loadMetafile(new ByteArrayInputStream(data));
        assertEquals(wmf, mi.isWmf());
        BufferedImage r = (BufferedImage) mi.createDefaultRendering();
        // A quarter across and down falls in the red square, and three quarters across at a
        // quarter down falls in the green circle; at 200 px these are (50,50) and (150,50).
        assertEquals(0xFFFF0000, r.getRGB(r.getWidth() / 4, r.getHeight() / 4));
        assertEquals(0xFF00FF00, r.getRGB(r.getWidth() * 3 / 4, r.getHeight() / 4));
        BufferedImage s = (BufferedImage) mi.createScaledRendering(100, 100, null);
        assertEquals(100, s.getWidth());
        // In the 100x100 rendering, (25,25) corresponds to (50,50) of the scene.
        assertEquals(0xFFFF0000, s.getRGB(25, 25));
        Bitmap bmp = new Bitmap(200, 200);
        Graphics g = Graphics.fromImage(bmp);
        g.clear(Color.getWhite());
        mi.playMetafile(g);
        assertEquals(0xFFFF0000, argb(bmp, 30, 30));
        assertEquals(0xFF00FF00, argb(bmp, 150, 50));
        // (100,120) lies outside every shape in the scene.
        assertEquals(0xFFFFFFFF, argb(bmp, 100, 120));
        assertArrayEquals(new String[]{"Hello EMF"}, mi.getTextStrings());
        TextOutOperation op = mi.getTextOutOperations()[0];
        // The text was drawn at x = 20, allowed 1 pixel either way.
        assertEquals(20f, op.getPos().x, 1f);
        // The magenta image is the scene's only bitmap.
        assertEquals(1, mi.getEmbeddedBitmaps().length);
        assertEquals(0, mi.getComments().length);
        MetafileImage2 m2 = MetafileImage2.load(new ByteArrayInputStream(data));
        BufferedImage bi = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        m2.playback(bi.createGraphics());
        assertEquals(0xFFFF0000, bi.getRGB(30, 30));
        assertEquals(0xFF00FF00, bi.getRGB(150, 50));
        assertArrayEquals(new String[]{"Hello EMF"}, m2.getEntryNames());
    }

    @Test
    public void recordRenderInspectEmf() throws Exception {
        // Records into a 200x200 area; calls on the returned Graphics2D become records until
        // endRecording returns the metafile.
        EmfRecorderGraphics2D rg = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 200, 200), new Dimension(200, 200), 96, 96);
        scene(rg);
        EmfMetafileImage emf = rg.endRecording();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        emf.write(out);
        byte[] data = out.toByteArray();
        // Bytes 40..43 are assembled little-endian into the header signature.
        assertEquals(0x464D4520, (data[40] & 0xFF) | (data[41] & 0xFF) << 8 | (data[42] & 0xFF) << 16 | (data[43] & 0xFF) << 24); // " EMF"
        // Reloading the bytes and reading the version shows the written header parses.
        assertEquals(0x10000, ((EmfMetafileImage) MetafileImage.loadMetafile(new ByteArrayInputStream(data))).getVersion());
        checkMetafile(data, false);
    }

    @Test
    public void recordRenderInspectWmf() throws Exception {
        WmfRecorderGraphics2D wg = new WmfRecorderGraphics2D(new java.awt.Rectangle(0, 0, 200, 200), (short) 96, StandardCharsets.US_ASCII, null);
        scene(wg);
        // endRecording returns the WMF, which is written out below like the EMF.
        WmfMetafileImage wmf = wg.endRecording();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wmf.write(out);
        byte[] data = out.toByteArray();
        // The first four bytes are assembled little-endian, as in the EMF signature check.
        assertEquals(0x9AC6CDD7, (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24); // placeable key
        checkMetafile(data, true);
    }

    @Test
    public void wmfDrawnAsRenderableImageLandsWhereTheTransformPutsIt() throws Exception {
        WmfRecorderGraphics2D wg = new WmfRecorderGraphics2D(new java.awt.Rectangle(0, 0, 200, 200), (short) 96, StandardCharsets.US_ASCII, null);
        scene(wg);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wg.endRecording().write(out);
        BufferedImage bi = new BufferedImage(300, 300, BufferedImage.TYPE_INT_ARGB);
        // The picture is translated by (50,50), so the red square covers 60..140 and (80,80) lands
        // inside it.
        bi.createGraphics().drawRenderableImage(MetafileImage2.load(new ByteArrayInputStream(out.toByteArray())), java.awt.geom.AffineTransform.getTranslateInstance(50, 50));
        assertEquals(0xFFFF0000, bi.getRGB(80, 80));
    }

    /**
     * The second fill must get blue rather than reusing the red object selected for the first.
     */
    @Test
    public void recorderReselectsReusedObjects() throws Exception {
        EmfRecorderGraphics2D rg = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 200, 200), new Dimension(200, 200), 96, 96);
        rg.setColor(java.awt.Color.RED);
        rg.fill(new Ellipse2D.Float(0, 0, 80, 80));
        rg.setColor(java.awt.Color.BLUE);
        rg.fill(new Ellipse2D.Float(100, 100, 80, 80));
        BufferedImage r = (BufferedImage) rg.endRecording().createScaledRendering(200, 200, null);
        assertEquals(0xFFFF0000, r.getRGB(40, 40));
        assertEquals(0xFF0000FF, r.getRGB(140, 140));
    }

    @Test
    public void recorderFillsClosedSubpathsAndResetsClip() throws Exception {
        EmfRecorderGraphics2D rg = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 200, 200), new Dimension(200, 200), 96, 96);
        java.awt.geom.Path2D.Float p = new java.awt.geom.Path2D.Float();
        p.moveTo(10, 10); p.lineTo(90, 10); p.lineTo(50, 90); p.closePath();
        p.moveTo(110, 10); p.lineTo(190, 10); p.lineTo(150, 90); p.closePath();
        rg.setColor(java.awt.Color.RED);
        rg.fill(p); // two closed triangles
        // q repeats both closed triangles 100 pixels lower and adds a third triangle that is left
        // open.
        java.awt.geom.Path2D.Float q = new java.awt.geom.Path2D.Float(p, java.awt.geom.AffineTransform.getTranslateInstance(0, 100));
        q.moveTo(10, 150); q.lineTo(90, 150); q.lineTo(50, 190);
        rg.setColor(java.awt.Color.BLUE);
        rg.fill(q); // two closed triangles and an open one
        // This clipped fill is not checked; it only sets a clip that the later fill must not
        // inherit.
        rg.setClip(0, 0, 5, 5);
        rg.fillRect(0, 0, 10, 10);
        // Passing null removes the clip.
        rg.setClip(null);
        rg.fillRect(150, 150, 40, 40);
        BufferedImage r = (BufferedImage) rg.endRecording().createScaledRendering(200, 200, null);
        assertEquals(0xFFFF0000, r.getRGB(50, 30));
        assertEquals(0xFFFF0000, r.getRGB(150, 30));
        // (50,120) is inside the first triangle moved down, with corners (10,110), (90,110) and
        // (50,190).
        assertEquals(0xFF0000FF, r.getRGB(50, 120));
        assertEquals(0xFF0000FF, r.getRGB(170, 175)); // drawn after the clip is reset
    }

    @Test
    public void recorderKeepsIndexedImageWithAlpha() throws Exception {
        // Index 0 is transparent black and index 1 opaque red, so the red fill stores index 1
        // throughout.
        java.awt.image.IndexColorModel icm = new java.awt.image.IndexColorModel(8, 2,
                new byte[]{0, (byte) 255}, new byte[]{0, 0}, new byte[]{0, 0}, new byte[]{0, (byte) 255});
        BufferedImage bi = new BufferedImage(20, 20, BufferedImage.TYPE_BYTE_INDEXED, icm);
        Graphics2D bg = bi.createGraphics();
        bg.setColor(java.awt.Color.RED);
        bg.fillRect(0, 0, 20, 20);
        bg.dispose();
        EmfRecorderGraphics2D rg = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 200, 200), new Dimension(200, 200), 96, 96);
        rg.drawImage(bi, 50, 50, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        rg.endRecording().write(out);
        BufferedImage r = render(out.toByteArray());
        // The 20x20 image drawn at (50,50) covers (60,60).
        assertEquals(0xFFFF0000, r.getRGB(60, 60));
    }

    @Test
    public void diskWmfHeaderIsRead() throws Exception {
        WmfRecorderGraphics2D wg = new WmfRecorderGraphics2D(new java.awt.Rectangle(0, 0, 200, 200), (short) 96, StandardCharsets.US_ASCII, null);
        scene(wg);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        wg.endRecording().write(out);
        byte[] data = out.toByteArray();
        assertEquals(1, data[22]); // the header after the 22-byte placeable header: memory metafile
        data[22] = 2; // disk metafile
        BufferedImage r = render(data);
        // The disk-type header renders the same red square as the memory one.
        assertEquals(0xFFFF0000, r.getRGB(r.getWidth() / 4, r.getHeight() / 4));
    }

    @Test
    public void metafileAsImageAndMetafileGraphics() throws Exception {
        // A temporary file lets Image.fromFile load the EMF by path, and the finally block deletes
        // it whether or not the checks pass.
        File f = File.createTempFile("rec", ".emf");
        try {
            EmfRecorderGraphics2D rg = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 200, 200), new Dimension(200, 200), 96, 96);
            scene(rg);
            rg.endRecording().write(f);
            Image img = Image.fromFile(f.getPath());
            // EMF content loaded by path comes back as a Metafile.
            assertTrue(img instanceof Metafile);
            Bitmap bmp = new Bitmap(200, 200);
            Graphics g = Graphics.fromImage(bmp);
            g.clear(Color.getWhite());
            g.drawImage(img, 0, 0, 200, 200);
            assertEquals(0xFFFF0000, argb(bmp, 30, 30));
            assertEquals(0xFF00FF00, argb(bmp, 150, 50));
        } finally {
            Files.deleteIfExists(f.toPath());
        }
        // A new empty 200x200 WMF gives the Metafile something to record into.
        Metafile mf = new Metafile(WmfMetafileImage.createNew(200, 200));
        Graphics mg = Graphics.fromImage(mf);
        // A Graphics on a Metafile records its calls into it.
        assertTrue(mg instanceof MetafileGraphics);
        mg.clear(Color.getWhite());
        mg.fillRectangle(new SolidBrush(Color.getRed()), 10, 10, 80, 80);
        mg.drawLine(new Pen(Color.getBlue(), 4), 0, 150, 199, 150);
        mg.drawString("Recorded", new Font("Arial", 16), new SolidBrush(Color.getBlack()), 20, 170);
        mg.dispose();
        assertArrayEquals(new String[]{"Recorded"}, mf.getInternalMetafile().getTextStrings());
        BufferedImage r = (BufferedImage) mf.getInternalMetafile().createDefaultRendering();
        assertEquals(0xFFFF0000, r.getRGB(30, 30));
        // (100,150) lies on the 4-px blue line drawn at y = 150.
        assertEquals(0xFF0000FF, r.getRGB(100, 150));
        BufferedImage wrapped = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D wg = wrapped.createGraphics();
        wg.setColor(java.awt.Color.ORANGE);
        wg.fillRect(0, 0, 30, 20);
        // wrap places a bitmap inside a metafile, seen as one embedded bitmap and an orange
        // rendering.
        EmfMetafileImage w = EmfMetafileImage.wrap(wrapped);
        assertEquals(1, w.getEmbeddedBitmaps().length);
        assertEquals(java.awt.Color.ORANGE.getRGB(), ((BufferedImage) w.createDefaultRendering()).getRGB(5, 5));
    }

    /**
     * Frames one EMF+ record as 16-bit type and flags, then total size 12 + data and data size;
     * e.g. 24 data bytes make a 36-byte record.
     */
    static byte[] plus(int type, int flags, byte[] data) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        return b.putShort((short) type).putShort((short) flags).putInt(12 + data.length).putInt(data.length).put(data).array();
    }

    /**
     * Packs values as 4-byte little-endian words, Floats as IEEE floats and any other Number as
     * its int value, so a colour like 0xFFFF0000 goes in as its bit pattern.
     */
    static byte[] le(Object... v) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(4 * v.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (Object o : v) if (o instanceof Float) b.putFloat((Float) o); else b.putInt(((Number) o).intValue());
        return b.array();
    }

    /**
     * Wraps EMF+ records in one EMR_COMMENT: the "EMF+" marker and the records, padded with zeros
     * to a multiple of 4, behind a 12-byte header of type, size 12 + payload and payload size. The
     * EMF+ header comment, for example, holds a 4-byte marker and a 28-byte record, giving a
     * 32-byte payload and a 44-byte comment.
     */
    static byte[] comment(byte[]... records) {
        ByteArrayOutputStream d = new ByteArrayOutputStream();
        d.writeBytes(le(0x2B464D45)); // "EMF+"
        for (byte[] r : records) d.writeBytes(r);
        while (d.size() % 4 != 0) d.write(0);
        ByteArrayOutputStream c = new ByteArrayOutputStream();
        c.writeBytes(le(70, 12 + d.size(), d.size())); // EMR_COMMENT
        c.writeBytes(d.toByteArray());
        return c.toByteArray();
    }

    /** An EMF+ only metafile: red rectangle, green ellipse, blue triangle filled with ARGB brushes, 200x200 px at 96 dpi. */
    static byte[] emfPlusFile() {
        // Each fill starts with its ARGB colour; FillRects then gives a count of 1 before the
        // rectangle, and FillPolygon a count of 3 before its points.
        return emfPlusRecords(true,
                plus(0x400A, 0x8000, le(0xFFFF0000, 1, 10f, 10f, 80f, 80f)), // FillRects
                plus(0x400E, 0x8000, le(0xFF00FF00, 110f, 10f, 80f, 80f)), // FillEllipse
                plus(0x400C, 0x8000, le(0xFF0000FF, 3, 20f, 120f, 180f, 120f, 100f, 190f))); // FillPolygon
    }

    /** An EMF of 200x200 px at 96 dpi holding the given records, with or without a closing EMR_EOF. */
    static byte[] emfFile(byte[] records, boolean withEof) {
        // The closing record is five words, 20 bytes, matching the size it declares.
        byte[] eof = withEof ? le(14, 20, 0, 16, 20) : new byte[0];
        // The header must hold the byte size of the whole file, e.g. 108 + 0 + 20 = 128 for an
        // empty body with the closing record.
        int total = 108 + records.length + eof.length;
        java.nio.ByteBuffer h = java.nio.ByteBuffer.allocate(108).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        // Bounds run 0..199 for the 200 px, followed by the signature and version read back by
        // other tests, then the total from above.
        h.putInt(1).putInt(108).putInt(0).putInt(0).putInt(199).putInt(199).putInt(0).putInt(0).putInt(5291).putInt(5291)
                .putInt(0x464D4520).putInt(0x10000).putInt(total).putInt(5).putShort((short) 1).putShort((short) 0)
                .putInt(0).putInt(0).putInt(0).putInt(1920).putInt(1080).putInt(508).putInt(286)
                .putInt(0).putInt(0).putInt(0).putInt(508000).putInt(285750);
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.writeBytes(h.array());
        f.writeBytes(records);
        f.writeBytes(eof);
        return f.toByteArray();
    }

    @Test
    public void renderEmfPlus() throws Exception {
        EmfMetafileImage mi = (EmfMetafileImage) MetafileImage.loadMetafile(new ByteArrayInputStream(emfPlusFile()));
        // The version read back is the one written in the EMF+ header record.
        assertEquals(0xDBC01002, mi.getVersion());
        assertEquals(96f, mi.getEmfPlusLogicalDpiX());
        BufferedImage r = (BufferedImage) mi.createDefaultRendering();
        // (50,50) is in the red rectangle, (150,50) at the green ellipse's centre, and (100,140)
        // inside the blue triangle (20,120), (180,120), (100,190).
        assertEquals(0xFFFF0000, r.getRGB(50, 50));
        assertEquals(0xFF00FF00, r.getRGB(150, 50));
        assertEquals(0xFF0000FF, r.getRGB(100, 140));
        // (5,195) is outside every shape, so the default rendering leaves it transparent, while
        // playing onto a white bitmap leaves it white.
        assertEquals(0, r.getRGB(5, 195) >>> 24);
        Bitmap bmp = new Bitmap(200, 200);
        Graphics g = Graphics.fromImage(bmp);
        g.clear(Color.getWhite());
        mi.playMetafile(g);
        assertEquals(0xFFFF0000, argb(bmp, 50, 50));
        assertEquals(0xFF0000FF, argb(bmp, 100, 140));
        assertEquals(0xFFFFFFFF, argb(bmp, 5, 195));
    }

    /** Header comment, then one comment with a pixel page transform followed by the given EMF+ records. */
    static byte[] emfPlusRecords(boolean withEof, byte[]... records) {
        // The page transform goes first in the drawing comment, so the caller's records use pixel
        // units at scale 1.
        byte[][] all = new byte[records.length + 1][];
        all[0] = plus(0x4030, 2, le(1f)); // SetPageTransform, unit pixel
        System.arraycopy(records, 0, all, 1, records.length);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The EMF+ header travels in a comment of its own, ahead of the drawing records.
        body.writeBytes(comment(plus(0x4001, 1, le(0xDBC01002, 1, 96, 96)))); // EmfPlusHeader
        body.writeBytes(comment(all));
        // Without withEof the file stops after the drawing comment, with neither the EMF+ end
        // record nor a closing EMF record.
        if (withEof) body.writeBytes(comment(plus(0x4002, 0, new byte[0]))); // EndOfFile
        return emfFile(body.toByteArray(), withEof);
    }

    /**
     * Loads the bytes through the metafile reader and returns its default rendering.
     */
    static BufferedImage render(byte[] emf) {
        return (BufferedImage) MetafileImage.loadMetafile(new ByteArrayInputStream(emf)).createDefaultRendering();
    }

    @Test
    public void emfPlusRecordsEndingWithoutEndOfFileStillFinish() throws Exception {
        // header, EMF+ header comment, then a last comment whose EMF+ records stop after a fill
        byte[] emf = emfPlusRecords(false, plus(0x400A, 0x8000, le(0xFFFF0000, 1, 10f, 10f, 80f, 80f))); // FillRects
        // The three reads cover the EMF header, the EMF+ header comment and the comment holding
        // the fill, and the image is built from these records alone.
        com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.EmfReader reader = new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.EmfReader();
        reader.open(new ByteArrayInputStream(emf));
        com.aspose.ms.core.System.Drawing.Imaging.Metafiles.emf.records.base.EmfRecord[] records = {
                reader.readNextRecord(), reader.readNextRecord(), reader.readNextRecord() };
        // The timeout fails the test if rendering keeps waiting for an end record that is never
        // there.
        BufferedImage r = assertTimeoutPreemptively(java.time.Duration.ofSeconds(30),
                () -> (BufferedImage) new EmfMetafileImage(records).createDefaultRendering());
        assertEquals(0xFFFF0000, r.getRGB(50, 50));
    }

    @Test
    public void emfPlusClipRegionLimitsLaterFills() {
        BufferedImage r = render(emfPlusRecords(true,
                plus(0x4008, 0x0401, le(0xDBC01002, 1, 0x10000000, 20f, 20f, 40f, 40f)), // Object 1: region of one rectangle
                plus(0x4034, 0x0001, new byte[0]), // SetClipRegion 1, replace
                plus(0x400A, 0x8000, le(0xFFFF0000, 1, 0f, 0f, 200f, 200f)))); // FillRects, whole picture
        // The region spans 20..60, so (40,40) is filled and (100,100) stays transparent.
        assertEquals(0xFFFF0000, r.getRGB(40, 40));
        assertEquals(0, r.getRGB(100, 100) >>> 24);
    }

    @Test
    public void emfPlusOffsetClipMovesTheClip() {
        BufferedImage r = render(emfPlusRecords(true,
                plus(0x4032, 0, le(0f, 0f, 50f, 50f)), // SetClipRect, replace
                plus(0x4035, 0, le(100f, 100f)), // OffsetClip
                plus(0x400A, 0x8000, le(0xFFFF0000, 1, 0f, 0f, 200f, 200f)))); // FillRects, whole picture
        // The 50x50 clip moved by (100,100) covers 100..150, so (125,125) is filled while (25,25),
        // inside the first clip, is not.
        assertEquals(0xFFFF0000, r.getRGB(125, 125));
        assertEquals(0, r.getRGB(25, 25) >>> 24);
    }

    @Test
    public void emfPlusFloatArcIsReadWithoutLosingTheRecordsAfterIt() {
        int v = 0xDBC01002;
        BufferedImage r = render(emfPlusRecords(true,
                plus(0x4008, 0x0202, le(v, 0, 0, 2, 6f, v, 0, 0xFF0000FF)), // Object 2: blue pen 6 px wide
                plus(0x4012, 0x0002, le(0f, 360f, 20f, 20f, 60f, 60f)), // DrawArc with pen 2, float rectangle
                plus(0x400A, 0x8000, le(0xFF00FF00, 1, 120f, 120f, 60f, 60f)))); // FillRects
        // The full circle in the rectangle 20..80 has its rightmost point at (80,50), and the
        // later fill at 120..180 shows the arc record was read to its exact length.
        assertEquals(0xFF0000FF, r.getRGB(80, 50));
        assertEquals(0xFF00FF00, r.getRGB(150, 150));
    }

    @Test
    public void emfPlusPathWithRunLengthPointTypesFillsAllItsPoints() {
        BufferedImage r = render(emfPlusRecords(true,
                plus(0x4008, 0x0301, le(0xDBC01002, 4, 0x1000, 20f, 20f, 180f, 20f, 180f, 180f, 20f, 180f,
                        0x43014100)), // Object 1: path, RLE types: one start, then a run of three lines
                plus(0x4014, 0x8001, le(0xFFFF0000)))); // FillPath 1
        // (40,160) lies inside the square (20,20)-(180,180), which is filled only if all four
        // points are used.
        assertEquals(0xFFFF0000, r.getRGB(40, 160));
    }

    @Test
    public void metafileGraphicsFillsAndClosesPaths() throws Exception {
        GraphicsPath p = new GraphicsPath();
        // At t = 0.5 the curve is at ((20 + 3*60 + 3*140 + 180) / 8, (180 + 3*20 + 3*20 + 180) /
        // 8) = (100, 60), the curve-top pixel checked below.
        p.addBezier(20, 180, 60, 20, 140, 20, 180, 180);
        p.closeFigure();
        p.getPathTypes(); // a read before recording must not leave the recorder with stale points
        Metafile mf = new Metafile(WmfMetafileImage.createNew(200, 200));
        Graphics mg = Graphics.fromImage(mf);
        mg.clear(Color.getWhite());
        mg.fillPath(new SolidBrush(Color.getOrange()), p);
        mg.drawPath(new Pen(Color.getBlack(), 3), p);
        mg.dispose();
        BufferedImage r = (BufferedImage) mf.getInternalMetafile().createDefaultRendering();
        // (100,150) is inside the closed shape, and (100,180) lies on its straight closing edge.
        assertEquals(Color.getOrange().toArgb(), r.getRGB(100, 150)); // filled
        assertEquals(0xFF000000, r.getRGB(100, 180)); // closing segment drawn
        assertEquals(0xFF000000, r.getRGB(100, 60)); // curve top
    }

    @Test
    public void metafileAtOffsetAnsiTextAndLandscapePrint() throws Exception {
        WmfRecorderGraphics2D wg = new WmfRecorderGraphics2D(new java.awt.Rectangle(0, 0, 200, 200), (short) 96, StandardCharsets.US_ASCII, null);
        EmfRecorderGraphics2D eg = EmfMetafileImage.createEmfRecorderGraphics(new java.awt.Rectangle(0, 0, 200, 200), new Dimension(200, 200), 96, 96);
        scene(wg);
        scene(eg);
        // The WMF and EMF recordings of the same scene must both land at the same offset when
        // drawn.
        for (MetafileImage mi : new MetafileImage[] { wg.endRecording(), eg.endRecording() }) {
            Bitmap bmp = new Bitmap(300, 300);
            Graphics g = Graphics.fromImage(bmp);
            g.clear(Color.getWhite());
            g.drawImage(new Metafile(mi), 100, 50); // at its own size, 100 right and 50 down
            assertEquals(0xFFFFFFFF, argb(bmp, 30, 30), mi.isWmf() ? "wmf" : "emf");
            // Shifted by (100,50), the red square covers 110..190 by 60..140 and the green circle
            // is centred at (250,100), while (30,30) lies left of the picture.
            assertEquals(0xFFFF0000, argb(bmp, 130, 80), mi.isWmf() ? "wmf" : "emf");
            assertEquals(0xFF00FF00, argb(bmp, 250, 100), mi.isWmf() ? "wmf" : "emf");
        }

        Metafile mf = new Metafile(WmfMetafileImage.createNew(200, 200));
        Graphics mg = Graphics.fromImage(mf);
        mg.drawString("Meta", new Font("Arial", 16), new SolidBrush(Color.getBlack()), 20, 20);
        mg.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((WmfMetafileImage) mf.getInternalMetafile()).write(out);
        // Writing and reloading the recorded WMF must keep its text string.
        assertArrayEquals(new String[] { "Meta" }, MetafileImage.loadMetafile(new ByteArrayInputStream(out.toByteArray())).getTextStrings());

        File dir = Files.createTempDirectory("print").toFile();
        MockPrintService service = new MockPrintService();
        // The mock service writes pages as PNG files under this path and prefix, read back below
        // as land_0.png.
        service.setFilePath(dir.getPath() + "/");
        service.setFileNameWithoutPrefix("land");
        PrinterSettings ps = new PrinterSettings();
        // The printer settings are loaded from the mock service before the default page is turned
        // to landscape.
        PrinterSettingsLoader.getLoader(service).loadPrinterSettings(ps);
        PageSettings page = ps.getDefaultPageSettings();
        page.setLandscape(true);
        PrintAttributesLoader loader = new PrintAttributesLoader(ps).convert();
        // The landscape page is applied to the loader before its attribute set is read.
        loader.assignPageLandscape(page);
        PrintRequestAttributeSet attrs = loader.getPrintRequestAttributeSet();
        MediaPrintableArea area = (MediaPrintableArea) attrs.get(MediaPrintableArea.class);
        // Margins are in hundredths of an inch and the printable area in inches, hence the
        // division by 100.
        assertEquals(page.getMargins().getLeft() / 100f, area.getX(MediaPrintableArea.INCH), 0.01f);
        assertEquals(page.getMargins().getTop() / 100f, area.getY(MediaPrintableArea.INCH), 0.01f);
        Printable p = (pg, pf, i) -> {
            if (i > 0) return Printable.NO_SUCH_PAGE;
            pg.setColor(java.awt.Color.BLUE);
            // The square shows up only if the page width passed in is the landscape one.
            pg.fillRect((int) pf.getWidth() - 60, 20, 40, 40); // beyond the portrait width
            return Printable.PAGE_EXISTS;
        };
        // The job prints the Printable with the attribute set built from the landscape page.
        service.createPrintJob().print(new SimpleDoc(p, DocFlavor.SERVICE_FORMATTED.PRINTABLE, null), attrs);
        BufferedImage sheet = ImageIO.read(new File(dir, "land_0.png"));
        int blue = 0;
        for (int y = 0; y < sheet.getHeight(); y++) for (int x = 0; x < sheet.getWidth(); x++) if (sheet.getRGB(x, y) == 0xFF0000FF) blue++;
        // More than 40 * 40 blue pixels means the whole square was printed, at least at full size.
        assertTrue(blue > 40 * 40, "blue pixels " + blue);
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
    }

    @Test
    public void gradientBrushesTakeABlendShapeAfterInterpolationColors() {
        ColorBlend cb = new ColorBlend(3);
        cb.setColors(new Color[] { Color.getRed(), Color.getGreen(), Color.getBlue() });
        cb.setPositions(new float[] { 0f, 0.5f, 1f });
        LinearGradientBrush lgb = new LinearGradientBrush(new PointF(0, 0), new PointF(100, 0), Color.getRed(), Color.getBlue());
        lgb.setInterpolationColors(cb);
        lgb.setBlendTriangularShape(0.5f);
        lgb.setBlendTriangularShape(0.5f); // the first call cleared the colours
        // With focus 0.5 the triangular blend runs 0 at the start, 1 at the middle and 0 at the
        // end.
        assertArrayEquals(new float[] { 0f, 1f, 0f }, lgb.getBlend().getFactors());
        PathGradientBrush pgb = new PathGradientBrush(new PointF[] { new PointF(0, 0), new PointF(100, 0), new PointF(50, 100) });
        pgb.setInterpolationColors(cb);
        pgb.setBlendTriangularShape(0.5f);
        // After interpolation colours, a triangular shape gives three factors and a bell shape
        // 511.
        assertEquals(3, pgb.getBlend().getFactors().length);
        pgb.setInterpolationColors(cb);
        pgb.setSigmaBellShape(0.5f);
        assertEquals(511, pgb.getBlend().getFactors().length);
    }

    @Test
    public void pathFlattenWithMatrixAndReverse() {
        GraphicsPath line = new GraphicsPath();
        line.addLine(0, 0, 10, 0);
        line.flatten(new Matrix(2, 0, 0, 2, 5, 5));
        // Flattening applies the matrix, so the end point's x is 2 * 10 + 5 = 25.
        assertEquals(25f, line.getPathPoints()[1].getX());
        GraphicsPath path = new GraphicsPath();
        path.addLines(new PointF[] { new PointF(0, 0), new PointF(10, 0), new PointF(10, 10) });
        path.closeFigure();
        path.addLine(20, 0, 30, 0);
        path.reverse();
        // Reversed, the points run (30,0), (20,0), (10,10), (10,0), (0,0), so index 4 is the
        // triangle's former start.
        PointF[] pts = path.getPathPoints();
        assertEquals(30f, pts[0].getX());
        assertEquals(0f, pts[4].getX());
        // 0x81 is a line point carrying the close-subpath flag.
        assertEquals(0x81, path.getPathTypes()[4] & 0xFF); // the triangle stays closed
    }

    @Test
    public void isVisibleWithoutAClip() {
        // With no clip set, any point or rectangle on the image counts as visible.
        Graphics g = Graphics.fromImage(new Bitmap(10, 10));
        assertTrue(g.isVisible(5f, 5f));
        assertTrue(g.isVisible(new RectangleF(1, 1, 2, 2)));
    }

    /**
     * Strokes a path once onto a fresh white 100x100 bitmap and returns it for pixel checks.
     */
    static Bitmap stroke(Pen pen, GraphicsPath path) {
        Bitmap bmp = new Bitmap(100, 100);
        Graphics g = Graphics.fromImage(bmp);
        g.clear(Color.getWhite());
        g.drawPath(pen, path);
        return bmp;
    }

    @Test
    public void insetPenStrokesAClosedFigureOfOneLine() {
        Pen pen = new Pen(Color.getBlack(), 6);
        pen.setAlignment(PenAlignment.Inset);
        GraphicsPath path = new GraphicsPath();
        path.addLine(10, 50, 90, 50);
        path.closeFigure();
        // An inset pen must still stroke a closed figure made of a single segment.
        assertEquals(0xFF000000, argb(stroke(pen, path), 50, 50));
    }

    @Test
    public void quarterTurnedPenStrokesAVerticalLineLikeANearlyTurnedOne() {
        // 89.9 degrees is checked beside 90, so the exact quarter turn must give the same band as
        // the nearly turned pen.
        for (float angle : new float[] { 89.9f, 90f }) {
            Pen pen = new Pen(Color.getBlack(), 20);
            Matrix m = new Matrix();
            m.rotate(angle);
            m.scale(2, 1);
            pen.setTransform(m);
            // The compound array keeps a single band, the first 30 % of the pen's width.
            pen.setCompoundArray(new float[] { 0f, 0.3f });
            GraphicsPath path = new GraphicsPath();
            path.addLine(50, 10, 50, 90);
            Bitmap bmp = stroke(pen, path);
            assertEquals(0xFF000000, argb(bmp, 42, 50), "angle " + angle); // the band lies left of the line
            assertEquals(0xFFFFFFFF, argb(bmp, 57, 50), "angle " + angle);
        }
    }

    @Test
    public void quarterTurnedPenWithAStrokedCustomCapDrawsItsLine() {
        Pen pen = new Pen(Color.getBlack(), 4);
        Matrix m = new Matrix();
        m.rotate(90);
        pen.setTransform(m);
        GraphicsPath cap = new GraphicsPath();
        // The cap is two strokes meeting at the origin; with no fill path it is drawn as an
        // outline.
        cap.addLine(-2, -2, 0, 0);
        cap.addLine(0, 0, 2, -2);
        pen.setCustomEndCap(new CustomLineCap(null, cap));
        GraphicsPath path = new GraphicsPath();
        path.addLine(10, 50, 70, 50);
        Bitmap bmp = stroke(pen, path);
        // A width of 4 centred on y = 50 inks both rows 48 and 51.
        assertEquals(0xFF000000, argb(bmp, 40, 48)); // the line keeps its width of 4
        assertEquals(0xFF000000, argb(bmp, 40, 51));
        int capPixels = 0;
        // The cap sits at the line's end near x = 70, so ink is looked for in the band just above
        // it.
        for (int x = 60; x < 75; x++) for (int y = 40; y < 48; y++) if (argb(bmp, x, y) == 0xFF000000) capPixels++;
        assertTrue(capPixels > 0, "no cap drawn");
    }

    @Test
    public void dashedPenSkipsAClosedFigureOfOnlyAStartPoint() {
        java.awt.geom.GeneralPath gp = new java.awt.geom.GeneralPath();
        gp.moveTo(10, 10);
        gp.closePath();
        gp.moveTo(10, 50);
        gp.lineTo(90, 50);
        gp.closePath();
        Pen pen = new Pen(Color.getBlack(), 6);
        pen.setDashStyle(DashStyle.Dot);
        // The first subpath is only a start point and a close, and the dotted line after it must
        // still be drawn.
        assertEquals(0xFF000000, argb(stroke(pen, GraphicsPath.fromJava(gp)), 50, 50));
    }

    @Test
    public void wrappedImageEmfHasOneHeader() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EmfMetafileImage.wrap(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB)).write(out);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(out.toByteArray()).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int headers = 0;
        // Walks the records by their size at offset 4 and counts those of type 1.
        for (int p = 0; p < b.limit(); p += b.getInt(p + 4)) if (b.getInt(p) == 1) headers++; // EMR_HEADER
        assertEquals(1, headers);
    }

    @Test
    public void discreteXorLeavesPixelsUnderATransparentSourceAlone() {
        BufferedImage src = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        src.setRGB(0, 0, 0x00FF0000); // fully transparent, colour bits set
        BufferedImage dst = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
        dst.setRGB(0, 0, 0xFFFFFFFF);
        // The hint turns on discrete-alpha composition in the XOR composite.
        java.awt.RenderingHints hints = new java.awt.RenderingHints(MetafileImage.KEY_METAFILES_COMPOSE_WITH_DISCRETE_ALPHA, Boolean.TRUE);
        new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.composite.CCSrcDstXor(src.getColorModel(), dst.getColorModel(), hints)
                .compose(src.getRaster(), dst.getRaster(), dst.getRaster());
        // A source with alpha 0 leaves the white destination untouched, although its colour bits
        // are set.
        assertEquals(0xFFFFFFFF, dst.getRGB(0, 0));
    }

    @Test
    public void emfPolyTextOutKeepsItsFragments() throws Exception {
        com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.EmfDeviceContext dc =
                new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.EmfDeviceContext(
                        new java.awt.Rectangle(0, 0, 5292, 5292), new Dimension(200, 200), new Dimension(53, 53));
        // The font is registered and selected before text output, so the strings are written with
        // it.
        dc.selectObject(dc.registerGdiObject(new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.objects.FontData(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 20))));
        dc.polyTextOut(new String[] { "One", "Two" }, new java.awt.Point[] { new java.awt.Point(10, 40), new java.awt.Point(10, 90) },
                new java.awt.font.FontRenderContext(null, true, true));
        // The recording is ended before getResult hands back the metafile.
        dc.endMetafile();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        dc.getResult().write(out);
        // The two fragments survive as separate strings after writing and reloading.
        assertArrayEquals(new String[] { "One", "Two" }, MetafileImage.loadMetafile(new ByteArrayInputStream(out.toByteArray())).getTextStrings());
    }

    @Test
    public void wmfArcBoundsTakeOnlyTheExtremesTheArcPasses() {
        short[] w = {1, 9, 0x300, 20, 0, 0, 11, 0, 0, // header without a placeable one, 20 words
                11, 0, 0x817, 0, 40, 40, 100, 100, 100, 0, 0}; // ARC: end (40,0), start (100,40), ellipse (0,0)-(100,100)
        // After the record size and function, ARC stores its points in reverse, y before x, so the
        // ellipse appears last as bottom, right, top, left: 100, 100, 0, 0.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(2 * w.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (short s : w) b.putShort(s);
        // PageSource works out the bounds straight from the raw WMF bytes.
        RectangleF r = new com.aspose.h.f.recording.PageSource(b.array()).getBounds();
        // The circle of radius 50 about (50,50) runs counter-clockwise from (100,40) to (40,0),
        // passing the top extreme (50,0) but not the right one (100,50), so the bounds are about x
        // 40..100 and y 0..40.
        assertTrue(r.getX() > 35 && r.getBottom() < 45, r.toString()); // counter-clockwise: the upper right part only
    }

    @Test
    public void wmfDeviceContextDrawsABezierAsACurve() throws Exception {
        com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.WmfDeviceContext dc =
                new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.WmfDeviceContext(new java.awt.Rectangle(0, 0, 200, 200), null, (short) 96);
        dc.setWindowOrg(0, 0);
        // The window is set to the same 200x200 as the recording frame.
        dc.setWindowExt(200, 200);
        dc.moveTo(20, 180);
        // At t = 0.5 this curve is at ((20 + 3*20 + 3*180 + 180) / 8, (180 + 3*20 + 3*20 + 180) /
        // 8) = (100, 60).
        dc.polyCubicBezierTo(new java.awt.Point[] { new java.awt.Point(20, 20), new java.awt.Point(180, 20), new java.awt.Point(180, 180) });
        dc.endMetafile();
        BufferedImage r = (BufferedImage) dc.getResult().createScaledRendering(200, 200, null);
        int inked = 0;
        // Alpha over rows 56..64 is ORed, so a small shift in the curve's rasterisation still
        // counts.
        for (int y = 56; y <= 64; y++) inked |= r.getRGB(100, y) >>> 24;
        assertNotEquals(0, inked); // the curve's middle point (100,60)
        assertEquals(0, r.getRGB(100, 20) >>> 24); // not the line between the control points
    }

    @Test
    public void wmfSetDibToDeviceRecordIsWrittenAsRead() throws Exception {
        // 18 bytes of record fields, a 40-byte bitmap header and 16 pixel bytes: 2 rows of 2 * 3 =
        // 6 bytes, each padded to 8.
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(18 + 40 + 16).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).putShort((short) 2).putShort((short) 0); // colour usage, scan count, start scan
        b.putShort((short) 0).putShort((short) 0).putShort((short) 2).putShort((short) 2); // source y, x, height, width
        b.putShort((short) 5).putShort((short) 7); // destination y, x
        // Header fields not written here stay zero, as do the pixel bytes, since a newly allocated
        // ByteBuffer is zero-filled.
        b.putInt(40).putInt(2).putInt(2).putShort((short) 1).putShort((short) 24).putInt(0).putInt(16); // 2x2 24-bit DIB
        byte[] in = b.array();
        com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfSetDIBBitsToDeviceRecord r =
                new com.aspose.ms.core.System.Drawing.Imaging.Metafiles.wmf.records.bitmap.WmfSetDIBBitsToDeviceRecord();
        // The whole 74-byte buffer is read as one record's parameters.
        r.read(in, 0, in.length);
        // The buffer is sized from the record's own count, and the write must fill exactly
        // in.length bytes of it.
        byte[] out = new byte[r.getInheritedSize()];
        assertEquals(in.length, r.write(out, 0));
        // Reading and then writing must reproduce every byte, zero fields included.
        assertArrayEquals(in, out);
    }

    @Test
    public void penScaledOnOneAxisOnlyIsWidenedToItsScaledWidth() {
        Bitmap bmp = new Bitmap(40, 40);
        Graphics g = Graphics.fromImage(bmp);
        g.clear(Color.getWhite());
        g.scaleTransform(1, 4);
        g.drawLine(new Pen(Color.getBlack(), 1), 5, 5, 35, 5); // 1 unit wide, so 4 pixels tall
        int inked = 0;
        for (int y = 0; y < 40; y++) if (argb(bmp, 20, y) != 0xFFFFFFFF) inked++;
        // The 1-unit pen scaled by 4 vertically covers 4 pixel rows in column 20.
        assertEquals(4, inked);
    }

    @Test
    public void awtLinearGradientContextRepeatsInTileWrapMode() {
        LinearGradientBrush br = new LinearGradientBrush(new PointF(0, 0), new PointF(10, 0), Color.getRed(), Color.getBlue());
        java.awt.Rectangle r = new java.awt.Rectangle(0, 0, 20, 1);
        // The context covers a 20x1 strip, twice the length of the gradient from x 0 to 10.
        java.awt.PaintContext c = new com.aspose.ms.core.System.Drawing.Drawing2D.brush.lineargradient.LGBContextBuilder(br)
                .createContextUsingAwt(java.awt.image.ColorModel.getRGBdefault(), r, r, new java.awt.geom.AffineTransform(), new java.awt.RenderingHints(null));
        int rgb = c.getColorModel().getRGB(c.getRaster(0, 0, 20, 1).getDataElements(11, 0, null));
        assertTrue((rgb >> 16 & 0xFF) > (rgb & 0xFF), Integer.toHexString(rgb)); // past the end it starts again from red
    }

    @Test
    public void pathGradientBlendFocusAreaTakesTheBlendAtTheCentre() {
        GraphicsPath p = new GraphicsPath();
        p.addRectangle(new RectangleF(0, 0, 40, 40));
        // The square is the brush's outline, with red at the centre and blue at the edge.
        PathGradientBrush br = new PathGradientBrush(p);
        br.setCenterColor(Color.getRed());
        br.setSurroundColors(new Color[] { Color.getBlue() });
        br.setFocusScales(new PointF(0.5f, 0.5f));
        Blend blend = new Blend(2);
        blend.setFactors(new float[] { 0f, 1f });
        blend.setPositions(new float[] { 0f, 1f });
        // The blend rises from factor 0 at position 0 to 1 at position 1, so the centre gets the
        // full centre colour even with focus scales set.
        br.setBlend(blend);
        Bitmap bmp = new Bitmap(40, 40);
        Graphics.fromImage(bmp).fillRectangle(br, 0, 0, 40, 40);
        assertEquals(0xFFFF0000, argb(bmp, 20, 20)); // factor 1 at the centre: the centre colour
    }

    @Test
    public void emfAngleArcJoinsAndMovesTheCurrentPosition() {
        // Each record is type, size and data: MoveToEx (27) and LineTo (54) take 16 bytes with one
        // point, and AngleArc (41) takes 28 with centre, radius and two float angles.
        BufferedImage r = render(emfFile(le(27, 16, 20, 100, // MoveToEx
                41, 28, 100, 100, 40, 0f, 90f, // AngleArc, centre (100,100), radius 40, from 0 to 90 degrees
                54, 16, 100, 20), true)); // LineTo
        // AngleArc first draws a line from the current position (20,100) to the arc start
        // (140,100), which passes (60,100).
        assertNotEquals(0, r.getRGB(60, 100) >>> 24); // line from (20,100) to the arc start
        // The LineTo runs from the arc end (100,60) up to (100,20), passing (100,40).
        assertNotEquals(0, r.getRGB(100, 40) >>> 24); // line from the arc end (100,60)
    }

    @Test
    public void emfPolyDrawStartingWithALineContinuesFromTheCurrentPosition() {
        // PolyDraw takes 40 bytes: type and size, a four-word bounding rectangle, a count of 1,
        // the point (180,100) and its type byte padded to a word.
        BufferedImage r = render(emfFile(le(27, 16, 20, 100, // MoveToEx
                56, 40, 20, 100, 180, 100, 1, 180, 100, 2, // PolyDraw, one PT_LINETO
                54, 16, 180, 180), true)); // then LineTo
        assertNotEquals(0, r.getRGB(100, 100) >>> 24);
        // The poly-draw line runs from the MoveToEx point (20,100) through (100,100) to (180,100),
        // and the LineTo continues through (180,140) to (180,180).
        assertNotEquals(0, r.getRGB(180, 140) >>> 24); // the line goes on from the last poly-draw point
    }
}
