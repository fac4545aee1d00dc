package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.imaging.bitmap.Rect;
import java.util.Collections;
import org.junit.jupiter.api.Test;

/** The text layout of the slide scene: word wrap, the vertical tab's line break, anchoring. */
class SlideSceneBuilderTest {

    @Test
    void wrapsAWordThatOverflowsBreaksAtAVerticalTabAndAnchorsTheLinesAtTheBottom() {
        SlideSceneBuilder builder = new SlideSceneBuilder();
        SlideSceneBuilder.TextParagraph paragraph = new SlideSceneBuilder.TextParagraph(0f);
        paragraph.runs.add(new SlideSceneBuilder.TextRun("a bbbbbbbbbbbbbbbbbbbb\u000bcc", "Serif", 10f, false, false, java.awt.Color.BLACK));
        builder.addText(new Rect(20f, 0f, 40f, 100f), Collections.singletonList(paragraph), new float[] { 5f, 0f, 0f, 0f }, 2);

        Element[] scene = builder.toArray();
        assertEquals(3, scene.length);
        StyledTextRun[] runs = new StyledTextRun[3];
        for (int i = 0; i < 3; i++)
            runs[i] = (StyledTextRun) scene[i];
        assertEquals("a", runs[0].getText());                                // its trailing space dropped
        assertEquals("bbbbbbbbbbbbbbbbbbbb", runs[1].getText());             // longer than the line: alone
        assertEquals("cc", runs[2].getText());
        for (StyledTextRun run : runs)
            assertEquals(25f, run.getPosition().getX(), 1e-3);              // frame left + inset
        assertEquals(12f, runs[1].getPosition().getY() - runs[0].getPosition().getY(), 1e-3);   // 10 pt x 1.2
        assertEquals(12f, runs[2].getPosition().getY() - runs[1].getPosition().getY(), 1e-3);
        assertTrue(runs[2].getPosition().getY() > 88f && runs[2].getPosition().getY() < 100f);  // the last line ends at the bottom
    }

    private static com.aspose.ms.System.Xml.XmlElement spPr(String inner) {
        PresentationEx.PartDocument doc = new PresentationEx.PartDocument();
        doc.loadXml("<a:spPr xmlns:a=\"" + PresentationEx.DML_NS + "\">" + inner + "</a:spPr>");
        return doc.getDocumentElement();
    }

    @Test
    void presetGeometriesGiveTheirOutlines() {
        Rect frame = new Rect(10f, 20f, 100f, 50f);
        com.aspose.slides.callout.PathNode ellipse = (com.aspose.slides.callout.PathNode)
                SlideSceneBuilder.geometry(spPr("<a:prstGeom prst=\"ellipse\"/>"), frame, false, false).getChild(0);
        assertTrue(ellipse.getChild(0) instanceof com.aspose.slides.callout.ArcAngles);
        assertTrue(ellipse.isClosed());

        // a line flipped horizontally runs from the top right to the bottom left, open
        com.aspose.slides.callout.GeometryList line = SlideSceneBuilder.geometry(
                spPr("<a:prstGeom prst=\"line\"/>"), frame, true, false);
        assertFalse(line.isClosed());
        com.aspose.slides.callout.PathSegments points = (com.aspose.slides.callout.PathSegments)
                ((com.aspose.slides.callout.PathNode) line.getChild(0)).getChild(0);
        assertEquals(110f, points.getPoints().get_Item(0).getX(), 1e-3);
        assertEquals(20f, points.getPoints().get_Item(0).getY(), 1e-3);
        assertEquals(10f, points.getPoints().get_Item(1).getX(), 1e-3);
        assertEquals(70f, points.getPoints().get_Item(1).getY(), 1e-3);

        // a preset not drawn here falls back to the frame
        assertEquals(4, ((com.aspose.slides.callout.PathSegments) ((com.aspose.slides.callout.PathNode)
                SlideSceneBuilder.geometry(spPr("<a:prstGeom prst=\"cloud\"/>"), frame, false, false).getChild(0)).getChild(0)).getPoints().size());
    }

    @Test
    void aRotatedShapeTurnsClockwiseRoundItsCentre() {
        SlideSceneBuilder builder = new SlideSceneBuilder();
        Rect frame = new Rect(0f, 0f, 100f, 50f);
        builder.addFrame(frame, java.awt.Color.RED, null, 0f);
        builder.rotate(0, 90f, frame);

        Element[] scene = builder.toArray();
        assertEquals(1, scene.length);
        com.aspose.slides.callout.ShapeNode2 group = (com.aspose.slides.callout.ShapeNode2) scene[0];
        assertTrue(group.getChild(0) instanceof com.aspose.slides.callout.GeometryList);
        com.aspose.slides.util.drawing.TextureMap m = group.getContent();
        // the top-left corner, 50 left of and 25 above the centre (50, 25), goes 25 right of and 50 above it
        assertEquals(75f, m.getScaleX() * 0f + m.getShearX() * 0f + m.getTranslateX(), 1e-3);
        assertEquals(-25f, m.getShearY() * 0f + m.getScaleY() * 0f + m.getTranslateY(), 1e-3);
        assertEquals(25f, m.getScaleX() * 100f + m.getShearX() * 50f + m.getTranslateX(), 1e-3);   // bottom-right: (25, 75)
        assertEquals(75f, m.getShearY() * 100f + m.getScaleY() * 50f + m.getTranslateY(), 1e-3);
    }
}
