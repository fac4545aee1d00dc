/*
 * Builds a scene page holding a transformed group with one bold text run and a PNG picture, writes
 * it as an SVG file into a temporary folder, and parses the result as XML. The checks cover the
 * root namespace, the page scale, the group transform, the text's escaping, position and style,
 * and the picture written as a separate file next to the SVG.
 */
package com.aspose.slides.pbdb106a0.p390e9825.p7cce53cf;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.util.drawing.TextureMap;
import com.aspose.slides.util.fonts.FontFactory;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A page of the scene model written by 002's SVG writer is well-formed SVG with its text and picture. */
class SvgWriterTest {

    /**
     * JUnit gives each test a fresh folder, which receives both the SVG and its picture file.
     */
    @TempDir
    Path dir;

    @Test
    void writesThePageAsSvgWithItsTextAndPicture() throws Exception {
        ShapeNode page = new ShapeNode(720, 540);
        ShapeNode2 canvas = new ShapeNode2();
        // The translation by 36, 18 should come back as the SVG matrix on the canvas group.
        canvas.setContent(new TextureMap(1, 0, 0, 1, 36, 18));
        // The text holds <, > and & to exercise escaping, and style 1 is checked below to come out
        // as bold.
        StyledTextRun run = new StyledTextRun(FontFactory.instance().createFont("Liberation Sans", 24, 1),
                Color.fromArgb(255, 0, 16), Color.getBlack(), new PathPoint(10, 40), "Quarterly <results> & more",
                new SizeF(200, 30), 0);
        canvas.add(run);
        page.add(canvas);
        BufferedImage picture = new BufferedImage(8, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        page.add(new ImageElement(new Point2D.Float(100, 120), new SizeF(80, 40), png.toByteArray(), null, null));

        Path svg = dir.resolve("slide.svg");
        new b().do__18(page, svg.toString());

        // Parsing fails unless <, > and & were escaped, so a successful parse plus the exact text
        // content checks the escaping.
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(svg.toFile());
        Element root = doc.getDocumentElement();
        assertEquals("svg", root.getTagName());
        assertEquals("http://www.w3.org/2000/svg", root.getAttribute("xmlns"));
        Element scale = (Element) root.getElementsByTagName("g").item(0);
        // 4/3, the ratio of 96 to 72, written with five decimals.
        assertEquals("scale(1.33333)", scale.getAttribute("transform"));
        // Index 2 counts g elements in document order, so an extra group written before the canvas
        // would shift it.
        assertEquals("matrix(1,0,0,1,36,18)", ((Element) root.getElementsByTagName("g").item(2)).getAttribute("transform"));

        Element text = (Element) root.getElementsByTagName("text").item(0);
        assertEquals("Quarterly <results> & more", text.getTextContent());
        assertEquals("10", text.getAttribute("x"));
        assertEquals("40", text.getAttribute("y"));
        // Color.fromArgb(255, 0, 16) is red 255, green 0, blue 16, so the fill is the lower-case
        // hex ff0010.
        assertEquals("#ff0010", text.getAttribute("fill"));
        assertEquals("24", text.getAttribute("font-size"));
        assertEquals("bold", text.getAttribute("font-weight"));

        Element image = (Element) root.getElementsByTagName("image").item(0);
        assertEquals("80", image.getAttribute("width"));
        assertEquals("none", image.getAttribute("preserveAspectRatio"));     // stretched over its frame
        assertEquals("slide.001.png", image.getAttribute("xlink:href"));         // the file beside the SVG
        // The picture file holds exactly the PNG bytes given to the scene.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(dir.resolve("slide.001.png")));
    }
}
