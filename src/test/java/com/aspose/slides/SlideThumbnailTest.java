package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.MemoryStream;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * A slide drawn to a bitmap through its page scene (fills, outlines, text,
 * the picture, the table) and saved as PNG and JPEG, at a scale and at a size.
 */
class SlideThumbnailTest {
    @org.junit.jupiter.api.io.TempDir
    java.nio.file.Path dir;

    /** Pixels in the box (x, y, width, height) darker than mid grey: text strokes. */
    private static int dark(BufferedImage image, int x0, int y0, int w, int h) {
        int n = 0;
        for (int y = y0; y < y0 + h; y++)
            for (int x = x0; x < x0 + w; x++)
                if (((image.getRGB(x, y) >> 8) & 0xFF) < 80)
                    n++;
        return n;
    }

    /** deck.pptx with the XML of a slide (from 1) edited. */
    static PresentationEx deck(int slide, java.util.function.UnaryOperator<String> edit) throws Exception {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipInputStream in = new java.util.zip.ZipInputStream(new java.io.FileInputStream("src/test/resources/pptx/deck.pptx"));
             java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(bytes)) {
            for (java.util.zip.ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes();
                if (e.getName().equals("ppt/slides/slide" + slide + ".xml"))
                    data = edit.apply(new String(data, "UTF-8")).getBytes("UTF-8");
                out.putNextEntry(new java.util.zip.ZipEntry(e.getName()));
                out.write(data);
            }
        }
        return new PresentationEx(new ByteArrayInputStream(bytes.toByteArray()));
    }

    private static byte[] save(BufferedImage image, ImageFormat format) {
        MemoryStream out = new MemoryStream();
        Bitmap.fromJava(image).save(out, format);
        return out.toArray();
    }

    @Test
    void pptxSlideDrawsItsShapesTextAndPictureAndSavesAsPngAndJpeg() throws Exception {
        PresentationEx pres = new PresentationEx("src/test/resources/pptx/deck.pptx");
        SlideEx second = pres.getSlides().get_Item(1);
        // 9144000 x 5143500 EMU = 720 x 405 pt: 960 x 540 px at 96 dpi
        BufferedImage full = second.getThumbnail(1f, 1f);
        assertEquals(960, full.getWidth());
        assertEquals(540, full.getHeight());
        assertEquals(0x729fcf, full.getRGB(480, 70) & 0xFFFFFF);          // the title's solid fill
        assertEquals(0xFFFFFF, full.getRGB(480, 500) & 0xFFFFFF);         // no shape: the white page
        assertTrue(dark(full, 55, 25, 130, 30) > 100);                    // "Main points"
        assertTrue(dark(full, 64, 124, 14, 14) > 5);                      // the first point's bullet, at its indent
        assertEquals(0, dark(full, 64, 230, 14, 14));                     // below the points: none
        int picture = full.getRGB(718, 227);                              // the picture's middle
        assertTrue(((picture >> 16) & 0xFF) > 150 && (picture & 0xFF) < 100, Integer.toHexString(picture));

        // the slide at half scale saved as PNG, and a thumbnail at a size as JPEG
        java.nio.file.Path png = dir.resolve("slide2.png");
        second.saveAsImage(png.toString(), SlideImageFormat.bitmap(0.5f, ImageFormat.getPng()));
        BufferedImage half = ImageIO.read(png.toFile());
        assertEquals(480, half.getWidth());
        assertEquals(0x729fcf, half.getRGB(240, 35) & 0xFFFFFF);
        byte[] jpeg = save(second.getThumbnail(new Dimension(320, 180)), ImageFormat.getJpeg());
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
        BufferedImage small = ImageIO.read(new ByteArrayInputStream(jpeg));
        assertEquals(320, small.getWidth());
        assertEquals(180, small.getHeight());

        // the table's cells: their fill and text
        BufferedImage third = pres.getSlides().get_Item(2).getThumbnail(1f, 1f);
        assertEquals(0x729fcf, third.getRGB(200, 70) & 0xFFFFFF);
        assertTrue(dark(third, 45, 45, 80, 25) > 50);                     // "Region"
    }

    /** A group's a:xfrm maps its members' child coordinates (chOff/chExt) onto its frame on the slide (off/ext). */
    @Test
    void pptxGroupMembersArePlacedOnTheSlide() throws Exception {
        String group = "<p:grpSp><p:nvGrpSpPr><p:cNvPr id=\"61\" name=\"Group\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr><a:xfrm>"
            + "<a:off x=\"2540000\" y=\"3810000\"/><a:ext cx=\"1270000\" cy=\"635000\"/><a:chOff x=\"1270000\" y=\"0\"/><a:chExt cx=\"2540000\" cy=\"1270000\"/></a:xfrm></p:grpSpPr>"
            + "<p:sp><p:nvSpPr><p:cNvPr id=\"62\" name=\"Member\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr><a:xfrm><a:off x=\"1270000\" y=\"0\"/><a:ext cx=\"2540000\" cy=\"1270000\"/></a:xfrm>"
            + "<a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"0000ff\"/></a:solidFill></p:spPr></p:sp></p:grpSp>";
        SlideEx first = deck(1, xml -> xml.replace("</p:spTree>", group + "</p:spTree>")).getSlides().get_Item(0);
        ShapeEx member = first.getShapes().get_Item(first.getShapes().getCount() - 1);
        assertEquals(200f, member.getX(), 0.01f);                         // 2540000 EMU: the group's place
        assertEquals(300f, member.getY(), 0.01f);
        assertEquals(100f, member.getWidth(), 0.01f);                     // the child extent halved
        BufferedImage image = first.getThumbnail(1f, 1f);
        assertEquals(0x0000ff, image.getRGB(330, 430) & 0xFFFFFF);
        assertEquals(0xFFFFFF, image.getRGB(10, 10) & 0xFFFFFF);
    }

    /** A group turned 180° turns its members about its centre: the blue right half is drawn on the left. */
    @Test
    void pptxGroupRotationTurnsItsMembers() throws Exception {
        String rect = "<p:sp><p:nvSpPr><p:cNvPr id=\"%d\" name=\"R\"/><p:cNvSpPr/><p:nvPr/></p:nvSpPr><p:spPr><a:xfrm><a:off x=\"%d\" y=\"0\"/>"
            + "<a:ext cx=\"1270000\" cy=\"1270000\"/></a:xfrm><a:prstGeom prst=\"rect\"><a:avLst/></a:prstGeom><a:solidFill><a:srgbClr val=\"%s\"/></a:solidFill></p:spPr></p:sp>";
        String group = "<p:grpSp><p:nvGrpSpPr><p:cNvPr id=\"80\" name=\"G\"/><p:cNvGrpSpPr/><p:nvPr/></p:nvGrpSpPr><p:grpSpPr><a:xfrm rot=\"10800000\">"
            + "<a:off x=\"2540000\" y=\"2540000\"/><a:ext cx=\"2540000\" cy=\"1270000\"/><a:chOff x=\"0\" y=\"0\"/><a:chExt cx=\"2540000\" cy=\"1270000\"/></a:xfrm></p:grpSpPr>"
            + String.format(rect, 81, 0, "ff0000") + String.format(rect, 82, 1270000, "0000ff") + "</p:grpSp>";
        BufferedImage image = deck(1, xml -> xml.replace("</p:spTree>", group + "</p:spTree>")).getSlides().get_Item(0).getThumbnail(1f, 1f);
        assertEquals(0x0000ff, image.getRGB(320, 333) & 0xFFFFFF);        // the group spans 267..533 x 267..400 px
        assertEquals(0xff0000, image.getRGB(480, 333) & 0xFFFFFF);
    }

    /** A merge's first cell spans the cells it covers, whose own text ("Sales") is not drawn. */
    @Test
    void pptxMergedCellsDrawOnlyTheirFirstCell() throws Exception {
        SlideEx third = deck(3, xml -> xml.replaceFirst("<a:tc>", "<a:tc gridSpan=\"2\">").replaceFirst("<a:tc>", "<a:tc hMerge=\"1\">")).getSlides().get_Item(2);
        BufferedImage image = third.getThumbnail(1f, 1f);
        assertTrue(dark(image, 45, 45, 80, 25) > 50);                     // "Region"
        assertEquals(0, dark(image, 230, 40, 180, 34));                   // no "Sales"
        assertTrue(dark(image, 230, 80, 180, 34) > 20);                   // "120" below it
    }

    @Test
    void pptSlideDrawsItsFillsTextAndPicture() throws Exception {
        Presentation pres = new Presentation("src/test/resources/ppt/deck.ppt");
        BufferedImage third = pres.getSlideByPosition(3).getThumbnail(1f, 1f);
        assertEquals(960, third.getWidth());                              // 5760 x 4320 master units
        assertEquals(720, third.getHeight());
        assertTrue(dark(third, 80, 40, 200, 30) > 100);                   // "Picture and table"
        int picture = third.getRGB(90, 200);                              // the picture's top-left square
        assertTrue(((picture >> 16) & 0xFF) > 200 && (picture & 0xFF) < 60, Integer.toHexString(picture));
        assertTrue(dark(third, 380, 195, 40, 25) > 20);                   // the table's "A1"
        assertEquals(0x729fcf, third.getRGB(480, 120) & 0xFFFFFF);        // the title's fill (its OPT fillColor)
        assertEquals(0x729fcf, third.getRGB(700, 300) & 0xFFFFFF);        // cell B2's fill
        assertEquals(0xFFFFFF, third.getRGB(480, 600) & 0xFFFFFF);
    }
}
