/*
 * Round-trips scene trees through the shape serializer's XML dump: a page built in memory is
 * written to a memory stream, read back and checked node by node. A second test demands that
 * writing the read tree again gives exactly the same text as the first dump. Another writes with
 * fonts embedded and checks that each face's Font record points to a resource holding that face's
 * own font file. The last two tests feed hand-written XML, showing that records lacking required
 * fields are dropped and that a document without the Aps wrapper reads as null.
 */
package com.aspose.slides.serialization.shapes;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.LabelNode;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.graphics.callout.Button;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.Font;
import com.aspose.slides.util.drawing.TextureMap;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** A page scene written as the XML record dump and read back. */
class ShapeSerializerTest {

    /**
     * Serializes a scene into a fresh memory stream and returns its bytes; each helper makes its
     * own serializer, so a write and the later read never share an instance.
     */
    private static byte[] write(Element page) {
        MemoryStream out = new MemoryStream();
        new ShapeSerializer().write(out, page);
        return out.toArray();
    }

    /**
     * Reads a dump from bytes; the root it returns can be null, as the last test shows.
     */
    private static Element read(byte[] dump) {
        return new ShapeSerializer().read(new MemoryStream(dump));
    }

    @Test
    void aPageWithACanvasPathTextAndPictureComesBack() {
        // A 720 by 540 page with three children in order: a canvas, a text run and a picture.
        ShapeNode page = new ShapeNode(720, 540);
        ShapeNode2 canvas = new ShapeNode2();
        // The canvas transform carries a translation of (10, 20), of which only the y offset 20 is
        // checked after reading.
        canvas.setContent(new TextureMap(1, 0, 0, 1, 10, 20));
        canvas.setLayout(new TextToken(new Rect(0, 0, 50, 20), "https://example.org/"));
        // A rectangle at (72, 200) of size 200 by 100, so its third corner is (272, 300), as
        // asserted after reading.
        GeometryList box = GeometryList.fromRect(new Rect(72, 200, 200, 100));
        box.setFill(new SolidBrush(Color.fromArgb(255, 200, 30, 30)));
        box.setStroke(new Pen(Color.fromArgb(255, 0, 0, 255), 2));
        // This rectangle reads back as a figure whose third point is (360, 270), and it is not
        // counted among the canvas's children.
        canvas.setStyle(GeometryList.fromRect(new Rect(0, 0, 360, 270)));
        PathNode curve = new PathNode();
        // Four points make one cubic Bezier (start, two control points, end); the second control
        // point (30, 40) is checked after reading.
        curve.addBeziers(new PathPoint[] { new PathPoint(0, 0), new PathPoint(10, 40), new PathPoint(30, 40), new PathPoint(40, 0) });
        // The curve goes in after the rectangle's own figure, so it reads back as the box's second
        // child.
        box.add(curve);
        canvas.add(box);
        page.add(canvas);
        // Text containing angle brackets and an ampersand checks that the XML dump escapes them
        // and restores them.
        Font font = new Font(new com.aspose.ms.System.Drawing.Font("DejaVu Sans", 24, 0, 3));
        page.add(new StyledTextRun(font, Color.fromArgb(255, 0, 0, 0), Color.fromArgb(0, 0, 0, 0), new PathPoint(72, 100),
                "Hello <record> & more", new SizeF(300, 30), 0));
        // Seven arbitrary bytes; only their exact return is checked, so they need not form a whole
        // image.
        byte[] picture = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
        page.add(new ImageElement(new java.awt.geom.Point2D.Float(400, 200), new SizeF(80, 60), picture, null, null));

        Element back = read(write(page));

        ShapeNode readPage = assertInstanceOf(ShapeNode.class, back);
        assertEquals(720, readPage.getWidth());
        assertEquals(540, readPage.getHeight());
        assertEquals(3, readPage.getChildCount());

        ShapeNode2 readCanvas = assertInstanceOf(ShapeNode2.class, readPage.getChild(0));
        assertEquals(20, readCanvas.getContent().getTranslateY());
        assertEquals("https://example.org/", readCanvas.getLayout().getText());
        GeometryList readBox = assertInstanceOf(GeometryList.class, readCanvas.getChild(0));
        assertEquals(Color.fromArgb(255, 200, 30, 30).toArgb(), ((SolidBrush) readBox.getFill()).getColor().toArgb());
        assertEquals(2, readBox.getStroke().getWidth());
        PathNode figure = assertInstanceOf(PathNode.class, readBox.getChild(0));
        // The rectangle reads back as one closed figure holding four line points.
        assertTrue(figure.isClosed());
        PathSegments lines = assertInstanceOf(PathSegments.class, figure.getChild(0));
        assertEquals(4, lines.getPoints().size());
        assertEquals(new PathPoint(272, 300), lines.getPoints().get_Item(2));
        PathGeometry bezier = assertInstanceOf(PathGeometry.class, ((PathNode) readBox.getChild(1)).getChild(0));
        assertEquals(new PathPoint(30, 40), bezier.getControlPoint2());
        PathNode clip = assertInstanceOf(PathNode.class, readCanvas.getStyle().getChild(0));
        assertEquals(new PathPoint(360, 270), ((PathSegments) clip.getChild(0)).getPoints().get_Item(2));
        assertEquals(1, readCanvas.getChildCount());

        StyledTextRun text = assertInstanceOf(StyledTextRun.class, readPage.getChild(1));
        assertEquals("Hello <record> & more", text.getText());
        assertEquals("DejaVu Sans", text.getFont().getName());
        assertEquals(24, text.getFont().getSize());
        assertEquals(new PathPoint(72, 100), text.getPosition());

        ImageElement image = assertInstanceOf(ImageElement.class, readPage.getChild(2));
        assertArrayEquals(picture, image.getImageData());
        assertEquals(new PathPoint(400, 200), image.getOrigin());
        assertEquals(60, image.getSizeRecord().getHeight());
    }

    @Test
    void gradientsDashedPensArcsAndControlsWriteTheSameDumpAfterReadingBack() {
        // One child per variant the dump must carry: a linear gradient fill under a hatched and
        // dashed pen, a path gradient fill, an arc, a label and a button.
        ShapeNode page = new ShapeNode(100, 100);
        GeometryList a = GeometryList.fromRect(new Rect(0, 0, 10, 10));
        a.setFill(new LinearGradientBrush(new RectangleF(0, 0, 10, 10), Color.fromArgb(255, 255, 0, 0), Color.fromArgb(255, 0, 0, 255), 90f, false));
        Pen pen = new Pen(new HatchBrush(5, Color.fromArgb(255, 1, 2, 3), Color.fromArgb(255, 4, 5, 6)), 3);
        pen.setDashStyle(1);
        a.setStroke(pen);
        page.add(a);
        GeometryList b = GeometryList.fromRect(new Rect(0, 0, 10, 10));
        PathGradientBrush radial = new PathGradientBrush(new PointF[] { new PointF(0, 0), new PointF(10, 0), new PointF(5, 10) });
        radial.setCenterColor(Color.fromArgb(255, 9, 9, 9));
        b.setFill(radial);
        page.add(b);
        page.add(new ArcAngles(new Rect(0, 0, 20, 10), 30, 90));
        page.add(new LabelNode(new java.awt.geom.Point2D.Float(5, 6), 2, "Outline entry"));
        Button button = new Button();
        button.setCaption("OK");
        button.setSize(new SizeF(40, 20));
        page.add(button);

        byte[] dump = write(page);
        ShapeNode back = (ShapeNode) read(dump);

        assertEquals(1, ((GeometryList) back.getChild(0)).getStroke().getDashStyle());
        assertEquals(90, ((ArcAngles) back.getChild(2)).getSweepAngle());
        assertEquals(new PathPoint(5, 6), ((LabelNode) back.getChild(3)).getAnchor());
        assertEquals("OK", ((Button) back.getChild(4)).getCaption());
        // Comparing the second dump with the first as text catches any field that reading drops or
        // changes, including fields not asserted one by one above.
        assertEquals(new String(dump, StandardCharsets.UTF_8), new String(write(back), StandardCharsets.UTF_8));
    }

    @Test
    void withFontsEachFaceOfAFamilyEmbedsItsOwnFontFile() throws Exception {
        ShapeNode page = new ShapeNode(200, 100);
        // C059's bold italic face (fonts-urw-base35) is named "BdIta": only the file's own flags tell its style
        String[] families = { "Liberation Sans", "Liberation Sans", "Liberation Sans", "C059", "C059" };
        String[] faces = { "Liberation Sans", "Liberation Sans Bold", "Liberation Sans Italic", "C059-Roman", "C059-BdIta" };
        // Style flags as in the drawing library: 0 regular, 1 bold, 2 italic, 3 bold and italic;
        // each run's text is the face name expected inside its embedded file.
        int[] styles = { 0, 1, 2, 0, 3 };
        for (int i = 0; i < faces.length; i++) {
            Font font = new Font(new com.aspose.ms.System.Drawing.Font(families[i], 12, styles[i], 3));
            page.add(new StyledTextRun(font, Color.fromArgb(255, 0, 0, 0), Color.fromArgb(0, 0, 0, 0), new PathPoint(10, 20 + 20 * i),
                    faces[i], new SizeF(100, 20), 0));
        }
        MemoryStream out = new MemoryStream();
        // The true flag asks for font files to be embedded as resources in the dump.
        new ShapeSerializer().writeWithFlag(out, page, true);

        org.w3c.dom.Document dump = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new java.io.ByteArrayInputStream(out.toArray()));
        for (int i = 0; i < faces.length; i++) {
            // The i-th Font element's ResourceId indexes the Resource elements, whose text is the
            // font file in Base64; the MIME decoder also accepts line-wrapped text.
            int id = Integer.parseInt(((org.w3c.dom.Element) dump.getElementsByTagName("Font").item(i)).getAttribute("ResourceId"));
            byte[] file = java.util.Base64.getMimeDecoder().decode(dump.getElementsByTagName("Resource").item(id).getTextContent());
            // Loading the bytes as a TrueType font and reading its English face name proves which
            // file was embedded, not only which family was asked for.
            assertEquals(faces[i], java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, new java.io.ByteArrayInputStream(file))
                    .getFontName(java.util.Locale.ENGLISH));
        }
    }

    @Test
    void aRecordWithoutItsRequiredFieldsIsLeftOut() {
        // Of three records only the path figure survives: the glyphs record has just a colour, and
        // the image record has just a resource id and an origin.
        String dump = "<Aps><Page Width=\"100\" Height=\"50\"><Glyphs Color=\"#FF000000\"/>"
                + "<Image ResourceId=\"0\"><Origin X=\"1\" Y=\"2\"/></Image><PathFigure IsClosed=\"True\"/></Page></Aps>";
        ShapeNode page = assertInstanceOf(ShapeNode.class, read(dump.getBytes(StandardCharsets.UTF_8)));
        assertEquals(1, page.getChildCount());
        assertTrue(((PathNode) page.getChild(0)).isClosed());
    }

    @Test
    void aDocumentThatIsNotARecordDumpReadsAsNothing() {
        // A Page root without the Aps wrapper is not a dump, so reading returns null rather than
        // throwing.
        assertNull(read("<Page Width=\"1\" Height=\"1\"/>".getBytes(StandardCharsets.UTF_8)));
    }
}
