/*
 * Saves slide 2 of deck.pptx as an SVG file in a temporary directory and parses it with the JDK's
 * DOM parser. The test then checks the root size and view box, the first path's fill, stroke and
 * outline, that every text element keeps its spaces, and that the picture goes to a PNG beside the
 * SVG and is linked by that file name. A second test writes one picture shape's scene as a
 * fragment into memory and checks that no image element appears in it.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import javax.xml.parsers.DocumentBuilderFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A slide saved as SVG through its page scene and 002's SVG writer. */
class SlideSvgTest {
    /**
     * JUnit gives each test a fresh directory and removes it afterwards, so the SVG and its PNG do
     * not outlive the test.
     */
    @TempDir
    Path dir;

    @Test
    void pptxSlideSavesAsSvgWithItsShapesTextAndPicture() throws Exception {
        // get_Item is zero-based: index 1 is the second slide.
        SlideEx second = new PresentationEx("src/test/resources/pptx/deck.pptx").getSlides().get_Item(1);
        Path svg = dir.resolve("slide2.svg");
        second.saveAsImage(svg.toString(), SlideImageFormat.svg(new SVGOptions()));

        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(svg.toFile());
        Element root = doc.getDocumentElement();                    // 720 x 405 pt at 96 dpi
        // 720 pt at 96 / 72 px per point is 960 px, and 405 pt is 540 px, the view box's height.
        assertEquals("960", root.getAttribute("width"));
        assertEquals("0 0 960 540", root.getAttribute("viewBox"));
        NodeList paths = doc.getElementsByTagName("path");
        assertTrue(paths.getLength() >= 3);
        Element title = (Element) paths.item(0);                   // the title's frame: 36 pt, 14.17 pt, 648 by 56.69 pt
        assertEquals("#729fcf", title.getAttribute("fill"));
        assertEquals("#3465a4", title.getAttribute("stroke"));
        // The outline runs clockwise from the top-left corner, and the last two points lie at left
        // + width and top + height. The message argument shows the actual path data if the check
        // fails.
        assertTrue(title.getAttribute("d").startsWith("M36 14.17 L684 14.17 L684 70.87 L36 70.87 Z"), title.getAttribute("d"));
        StringBuilder text = new StringBuilder();
        NodeList runs = doc.getElementsByTagName("text");
        for (int i = 0; i < runs.getLength(); i++) {
            text.append(runs.item(i).getTextContent()).append('|');
            // Each run is checked inside the loop, so a single text element that lacks
            // xml:space="preserve" fails the test.
            assertEquals("preserve", ((Element) runs.item(i)).getAttribute("xml:space"));
        }
        assertTrue(text.toString().contains("Main points|"), text.toString());
        assertTrue(text.toString().contains("grew|"), text.toString());
        Element image = (Element) doc.getElementsByTagName("image").item(0);
        // The picture file takes the SVG's base name plus a numbered suffix, and it must be
        // non-empty.
        assertTrue(Files.size(dir.resolve("slide2.001.png")) > 0);
        assertEquals("170.08", image.getAttribute("width"));
        assertEquals("slide2.001.png", image.getAttribute("xlink:href"));   // the file beside the SVG
    }

    /** A fragment, as the HTML export writes a shape's paths, has no file beside it: its picture is left out. */
    @Test
    void fragmentLeavesPicturesOut() {
        ShapeExCollection shapes = new PresentationEx("src/test/resources/pptx/deck.pptx").getSlides().get_Item(1).getShapes();
        // Only the first picture frame is tested: the loop returns after it, and fail is reached
        // only when the slide has none.
        for (int i = 0; i < shapes.getCount(); i++)
            if (shapes.get_Item(i) instanceof PictureFrameEx) {
                com.aspose.ms.System.IO.MemoryStream out = new com.aspose.ms.System.IO.MemoryStream();
                // The scene is built from this shape alone and written to memory, so there is no
                // directory to place a picture file in.
                new com.aspose.slides.pbdb106a0.p390e9825.p7cce53cf.b().writeFragment(SlideSceneBuilder.build(shapes.get_Item(i)), out);
                assertFalse(new String(out.toArray(), java.nio.charset.StandardCharsets.UTF_8).contains("<image"));
                return;
            }
        fail("no picture");
    }
}
