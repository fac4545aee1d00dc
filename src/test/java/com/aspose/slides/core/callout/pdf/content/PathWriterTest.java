/*
 * A geometry list holds a rectangle and a closed Bézier lens. A PathWriter visitor turns both into
 * path operators in a content stream, and the test counts those operators. The page is then
 * rendered with PDFBox, and pixels are sampled to check that the fill lands where the figures lie.
 */
package com.aspose.slides.core.callout.pdf.content;

import static org.junit.jupiter.api.Assertions.*;

import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.core.callout.pdf.OnePageFile;
import com.aspose.slides.core.callout.pdf.PdfContext;
import com.aspose.slides.core.callout.pdf.PdfSaveOptions;
import com.aspose.slides.core.callout.pdf.PdfStream;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.DocumentProperties;

import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.junit.jupiter.api.Test;

/** Shapes in the PDF: the scene's figures become PDF paths that a reader fills where they lie. */
class PathWriterTest {

    @Test
    void closedRectangleAndOpenCurveFigureAreFilledWhereTheyLie() throws Exception {
        GeometryList geometry = new GeometryList();
        // The rectangle spans x 20 to 80 and y 20 to 60.
        geometry.addPath(PathNode.fromBounds(Rect.fromLTRB(20, 20, 80, 60)));
        PathNode curve = new PathNode();
        // A closed lens between (120,100) and (180,100), bulging up and back.
        curve.addBeziers(new PathPoint[] {
                new PathPoint(120, 100), new PathPoint(140, 160), new PathPoint(160, 160), new PathPoint(180, 100),
                new PathPoint(160, 140), new PathPoint(140, 140), new PathPoint(120, 100) });
        curve.setClosed(true);
        geometry.addPath(curve);

        PdfContext context = new PdfContext(new PdfSaveOptions(), new DocumentProperties());
        PdfStream content = new PdfStream(context);
        // Blue is set as the fill colour before the paths, and the single f after them fills both
        // subpaths.
        content.writeSingleName("0 0 1 rg");
        geometry.accept(new PathWriter(content));
        content.writeSingleName("f");
        String ops = new String(((com.aspose.ms.System.IO.MemoryStream) content.getBuffer()).toArray(), StandardCharsets.ISO_8859_1);
        // Expected counts: one m per figure, one h closing each figure, and two c for the lens's
        // two cubic segments, since seven points are a start plus two groups of three. So the
        // rectangle is written with lines only.
        assertEquals(2, ops.split(" m\r\n", -1).length - 1, ops);
        assertEquals(2, ops.split("\r\nh\r\n", -1).length - 1, ops);
        assertEquals(2, ops.split(" c\r\n", -1).length - 1, ops);

        byte[] file = OnePageFile.write(context, content, "<<>>");
        try (PDDocument doc = PDDocument.load(file)) {
            BufferedImage page = new PDFRenderer(doc).renderImage(0); // 72 dpi: 200 x 200, y down
            // The rendered image has y pointing down, so PDF y 40 on the 200-high page is row 160.
            // Point (50, 40) lies inside the rectangle.
            assertEquals(0x0000FF, page.getRGB(50, 200 - 40) & 0xFFFFFF);   // inside the rectangle
            assertEquals(0xFFFFFF, page.getRGB(100, 200 - 40) & 0xFFFFFF);  // between the figures
            // At x=150 (t=0.5) the upper curve is at y 145 and the lower at 130, so 135 lies
            // inside the lens. Point 115 in the next check lies below it.
            assertEquals(0x0000FF, page.getRGB(150, 200 - 135) & 0xFFFFFF); // inside the lens
            assertEquals(0xFFFFFF, page.getRGB(150, 200 - 115) & 0xFFFFFF); // under the lens
        }
    }
}
