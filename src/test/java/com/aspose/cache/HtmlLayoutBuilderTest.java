/*
 * Drives HtmlLayoutBuilder directly with line, paragraph, text, image and scene events, and checks
 * the layout model it appends to an EmfArcRecord page. Each test builds a fresh builder and sets
 * its page field by hand. startLine fixes the page size and scale, text calls fill the open
 * paragraph, and addLineToPage moves the current line into page.items. Scene output is checked by
 * decoding each ImageElement's JPEG bytes and sampling pixels with a colour tolerance, since JPEG
 * compression shifts exact values.
 */
package com.aspose.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.h.paint.ColorValue;
import com.aspose.h.paint.SolidBrushValue;
import com.aspose.h.scene.PathInfo;
import com.aspose.layout.model.EmfArcRecord;
import com.aspose.layout.model.ImageElement;
import com.aspose.layout.model.PatternSource;
import com.aspose.layout.model.ScaledPathContext;
import com.aspose.layout.model.ThreeValueEnum;
import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.TextStyle;
import com.aspose.pagerecognition.text.IntEnumTypeA;
import com.aspose.rendering.scene.CanvasInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;

/**
 * The page layout builder: page content events become a layout model of lines, paragraphs and
 * text runs; the page's drawing becomes one JPEG image per group of overlapping shapes.
 */
class HtmlLayoutBuilderTest
{
    private static HtmlLayoutBuilder builder(EmfArcRecord page)
    {
        // No page is passed to the constructor, so the page is assigned afterwards and the builder
        // writes its lines into the test's own EmfArcRecord.
        HtmlLayoutBuilder builder = new HtmlLayoutBuilder(new LayoutSettings(), null);
        builder.page = page;
        return builder;
    }

    /**
     * A filled rectangle path in page units; the tests pass fully opaque ARGB colours.
     */
    private static PathInfo box(float x, float y, float w, float h, int argb)
    {
        PathInfo path = PathInfo.create(new RectangleF(x, y, w, h));
        path.setBrush(new SolidBrushValue(new ColorValue(argb)));
        return path;
    }

    @Test
    void textBecomesParagraphsOfDirectionRunsOnAScaledLine()
    {
        EmfArcRecord page = new EmfArcRecord();
        HtmlLayoutBuilder b = builder(page);
        b.startLine(3168, 1584);
        IntEnumTypeA props = new IntEnumTypeA();
        // Property 2 set to 40 is expected back as a left margin of 20, halved by the page scale.
        props.setProperty(2, 40F);
        b.beginParagraph(props);
        // Mixed Latin and Hebrew text at size 24, bold and red: expected to split into an LTR run
        // "Hello " and an RTL run, with the font size halved to 12.
        b.addText("Hello \u05e9\u05dc\u05d5\u05dd", "Arial", 24, true, false, new TextStyle(255, 255, 0, 0), 0);
        b.endParagraph();
        b.beginParagraph(new IntEnumTypeA());
        // The carriage return splits this italic text into two paragraphs, "One" and "Two", so the
        // line ends up with three paragraphs in all.
        b.addText("One\rTwo", "Arial", 10, false, true, new TextStyle(255, 0, 0, 255), 0);
        b.addLineToPage();

        assertEquals(1, page.items.size());
        ThreeValueEnum line = (ThreeValueEnum) page.items.get_Item(0);
        // Clamped to 1584 wide, keeping the aspect ratio: every later length is halved.
        assertEquals(1584F, line.x);
        // 792 is 1584 times 0.5, the height scaled by the same factor as the width.
        assertEquals(792F, line.y);
        assertEquals(3, line.items.size());

        PatternSource first = (PatternSource) line.items.get_Item(0);
        assertEquals(20F, first.getLeftMargin());
        assertEquals(2, first.getItems().size());
        ScaledPathContext latin = (ScaledPathContext) first.getItems().get_Item(0);
        ScaledPathContext hebrew = (ScaledPathContext) first.getItems().get_Item(1);
        assertEquals("Hello ", latin.text);
        assertFalse(latin.rtl);
        assertEquals("\u05e9\u05dc\u05d5\u05dd", hebrew.text);
        assertTrue(hebrew.rtl);
        assertEquals(12F, hebrew.style.fontSize);
        assertTrue(hebrew.style.bold);
        assertEquals(255, hebrew.getSettings().getR());

        // Each carriage-return part is its own paragraph.
        PatternSource one = (PatternSource) line.items.get_Item(1);
        PatternSource two = (PatternSource) line.items.get_Item(2);
        assertEquals("One", ((ScaledPathContext) one.getItems().get_Item(0)).text);
        assertEquals("Two", ((ScaledPathContext) two.getItems().get_Item(0)).text);
        assertTrue(((ScaledPathContext) two.getItems().get_Item(0)).style.italic);
    }

    @Test
    void laterTextJoinsItsParagraphOnceAtTheNewPageScale()
    {
        EmfArcRecord page = new EmfArcRecord();
        HtmlLayoutBuilder b = builder(page);
        b.startLine(3168, 1584);
        // A second startLine with 800 by 600 replaces the earlier scale before any text arrives,
        // so size 10 stays 10.
        b.startLine(800, 600);
        b.beginParagraph(new IntEnumTypeA());
        b.addText("Hello ", "Arial", 10, false, false, new TextStyle(255, 0, 0, 0), 0);
        b.addText("world", "Arial", 10, false, false, new TextStyle(255, 0, 0, 0), 0);

        ThreeValueEnum line = lineOf(b);
        // Both addText calls land in the one open paragraph without endParagraph, and lineOf
        // closes the line.
        assertEquals(1, line.items.size());
        PatternSource paragraph = (PatternSource) line.items.get_Item(0);
        assertEquals(2, paragraph.getItems().size());
        assertEquals(10F, ((ScaledPathContext) paragraph.getItems().get_Item(1)).style.fontSize);
    }

    @Test
    void aPictureGivenAfterThePageTextStandsOnItsLineAtThePageScale()
    {
        EmfArcRecord page = new EmfArcRecord();
        HtmlLayoutBuilder b = builder(page);
        b.startLine(3168, 1584);
        b.beginParagraph(new IntEnumTypeA());
        b.addText("Hello", "Arial", 10, false, false, new TextStyle(255, 0, 0, 0), 0);
        b.endParagraph();
        b.addLineToPage();
        // Only the four PNG signature bytes; assertSame later checks that the very same array is
        // kept, so nothing decodes it.
        byte[] png = { (byte) 0x89, 'P', 'N', 'G' };
        // Point (100,100) and size 40 by 30 are expected halved to (50,50) and 20 by 15 by the
        // page scale, even though the line was already added to the page.
        b.addImage(new PointF(100, 100), new SizeF(40, 30), png, true, false, true, new IntEnumTypeA());

        ThreeValueEnum line = (ThreeValueEnum) page.items.get_Item(0);
        assertEquals(2, line.items.size());
        ImageElement picture = (ImageElement) line.items.get_Item(1);
        assertSame(png, picture.getData());
        // The first picture of the page gets index 1.
        assertEquals(1, picture.imageIndex);
        assertEquals(50F, picture.getLocation().getX());
        assertEquals(50F, picture.getLocation().getY());
        assertEquals(20F, picture.getSize().getWidth());
        assertEquals(15F, picture.getSize().getHeight());
    }

    @Test
    void overlappingShapesArePaintedTogetherIntoJpegImages() throws Exception
    {
        EmfArcRecord page = new EmfArcRecord();
        HtmlLayoutBuilder b = builder(page);
        // An 800 by 600 page keeps scene coordinates unscaled, as the expected sizes below show.
        b.startLine(800, 600);
        CanvasInfo scene = new CanvasInfo();
        scene.add(box(0, 0, 100, 50, 0xFFFF0000));
        // This box overlaps the first one (0 to 100 and 80 to 180 across, 0 to 50 and 30 to 80
        // down), so the two form one group whose bounds are 180 by 80.
        scene.add(box(80, 30, 100, 50, 0xFF0000FF));
        // Apart from both other boxes, so this box becomes its own image at (400,300).
        scene.add(box(400, 300, 40, 40, 0xFF00FF00));
        b.renderContent(scene, new HashTable());
        b.addLineToPage();

        ThreeValueEnum line = (ThreeValueEnum) page.items.get_Item(0);
        assertEquals(2, line.items.size());
        ImageElement pair = (ImageElement) line.items.get_Item(0);
        ImageElement single = (ImageElement) line.items.get_Item(1);
        assertEquals(1, pair.imageIndex);
        assertEquals(2, single.imageIndex);
        assertEquals(180F, pair.getSize().getWidth());
        assertEquals(80F, pair.getSize().getHeight());
        assertEquals(400F, single.getLocation().getX());
        assertEquals(300F, single.getLocation().getY());

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(pair.getData()));
        // 360 by 160 pixels is the 180 by 80 group at 2 pixels per unit.
        assertEquals(360, image.getWidth());
        assertEquals(160, image.getHeight());
        // Drawn at 2 pixels a unit from the group's corner on a white ground: the boxes fill the image.
        assertColor(0xFF0000, image.getRGB(10, 10));
        // Pixel (150,45) is unit (75,22.5), inside the red box only.
        assertColor(0xFF0000, image.getRGB(150, 45));
        // Pixel (350,150) is unit (175,75), inside the blue box only.
        assertColor(0x0000FF, image.getRGB(350, 150));
        // Pixel (350,20) is unit (175,10), above the blue box and right of the red one, so the
        // ground stays white; pixel (20,150) is likewise below the red box.
        assertColor(0xFFFFFF, image.getRGB(350, 20));
        assertColor(0xFFFFFF, image.getRGB(20, 150));
        BufferedImage green = ImageIO.read(new ByteArrayInputStream(single.getData()));
        assertColor(0x00FF00, green.getRGB(10, 10));
        assertColor(0x00FF00, green.getRGB(70, 70));
    }

    @Test
    void shapesInsideAClippingCanvasAreDrawnClipped() throws Exception
    {
        EmfArcRecord page = new EmfArcRecord();
        HtmlLayoutBuilder b = builder(page);
        b.startLine(800, 600);
        CanvasInfo scene = new CanvasInfo();
        CanvasInfo clipped = new CanvasInfo();
        // The canvas clips its children to a 50 by 50 rectangle at the origin, so the 200 by 200
        // red box may show only inside it.
        clipped.setPath(PathInfo.create(new RectangleF(0, 0, 50, 50)));
        clipped.add(box(0, 0, 200, 200, 0xFFFF0000));
        scene.add(clipped);
        b.renderContent(scene, new HashTable());

        ThreeValueEnum line = lineOf(b);
        assertEquals(1, line.items.size());
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(((ImageElement) line.items.get_Item(0)).getData()));
        assertColor(0xFF0000, image.getRGB(10, 10));
        // This pixel lies outside the clipped red area and must stay white.
        assertColor(0xFFFFFF, image.getRGB(100, 100));
    }

    /**
     * Closes the current line onto the page and returns the page's first line, so it fits only
     * tests that build a single line.
     */
    private static ThreeValueEnum lineOf(HtmlLayoutBuilder b)
    {
        b.addLineToPage();
        return (ThreeValueEnum) b.page.items.get_Item(0);
    }

    private static void assertColor(int rgb, int actual)
    {
        // Compares the blue, green and red bytes (shifts 0, 8 and 16) separately, each allowed to
        // differ by under 40; alpha is ignored.
        for (int shift = 0; shift <= 16; shift += 8)
        {
            int e = (rgb >> shift) & 0xFF;
            int a = (actual >> shift) & 0xFF;
            assertTrue(Math.abs(e - a) < 40, String.format("expected %06x, got %06x", rgb, actual & 0xFFFFFF));
        }
    }
}
