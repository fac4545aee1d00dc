/*
 * Feeds small SVG documents to SvgImporter, as text or as a tree built in code, and checks what
 * ends up in the target Graph: its size, the kind and colour of each shape, and text turned into
 * graph notes. The importer is expected to fill and return the graph it was given, and to leave
 * that graph unchanged when the markup does not parse. Two more tests reach the private
 * getShapeBounds step through reflection and check the box a curve and a path area span.
 */
package internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import aspose.pdf.Circle;
import aspose.pdf.Graph;
import aspose.pdf.GraphNote;
import aspose.pdf.Line;
import aspose.pdf.PathArea;
import aspose.pdf.Pdf;
import aspose.pdf.Section;

import com.aspose.i.c.au;
import com.aspose.i.c.ct;

import org.junit.jupiter.api.Test;

/**
 * Imports SVG made here into a graph. The SVG attribute names that the importer hides
 * (x, y, cx, cy, r, x1 … and the path data) are blank in the code, so shapes keep no geometry;
 * the graph size, the shape kinds, their colours and the text come through.
 */
class SvgImporterTest
{
    /**
     * Holds three shapes and one text element, so three shapes and one note are expected. The
     * stroke colours are given once in hex form and once in rgb() form.
     */
    private static final String SVG = "<svg xmlns='http://www.w3.org/2000/svg' width='200' height='100'>"
            + "<rect x='10' y='10' width='50' height='30' fill='red'/>"
            + "<circle cx='100' cy='50' r='20' stroke='#0000ff'/>"
            + "<line x1='0' y1='0' x2='200' y2='100' stroke='rgb(0,128,0)'/>"
            + "<text x='5' y='95' font-size='12'>Hello</text>"
            + "</svg>";

    @Test
    void loadSvgFillsTheGraph()
    {
        Pdf pdf = new Pdf();
        Section section = new Section(pdf);
        Graph graph = new Graph(section);
        // loadSvg fills the graph in place and returns that same object.
        Graph result = new SvgImporter().loadSvg(SVG, section, graph);

        assertSame(graph, result);
        assertEquals(200f, result.getGraphWidth());
        assertEquals(100f, result.getGraphHeight());
        // The rect arrives as a PathArea, the circle as a Circle and the line as a Line, in
        // document order.
        assertEquals(3, result.getShapes().size());
        assertTrue(result.getShapes().get_Item(0) instanceof PathArea);
        assertTrue(result.getShapes().get_Item(1) instanceof Circle);
        assertTrue(result.getShapes().get_Item(2) instanceof Line);
        // The red fill becomes opaque ARGB 0xFFFF0000, while the strokes land in getColor and
        // rgb(0,128,0) gives 0xFF008000.
        assertEquals(0xFFFF0000, result.getShapes().get_Item(0).getGraphInfo().getFillColor().getStandard().toArgb());
        assertEquals(0xFF0000FF, result.getShapes().get_Item(1).getGraphInfo().getColor().getStandard().toArgb());
        assertEquals(0xFF008000, result.getShapes().get_Item(2).getGraphInfo().getColor().getStandard().toArgb());

        // The text element adds no shape. It becomes the single note, and its font-size becomes
        // the note's font size.
        assertEquals(1, result.getGraphNotes().size());
        GraphNote note = (GraphNote) result.getGraphNotes().get_Item(0);
        assertEquals("Hello", note.getContent());
        assertEquals(12f, note.getTextInfo().getFontSize());
    }

    @Test
    void loadXmlDocumentReadsAMarkupTree()
    {
        au svg = new au("svg");
        svg.e().a("width", "120");
        svg.e().a("height", "80");
        au rect = svg.a(new au("rect"));
        // The fill is given as a CSS declaration in style rather than as a fill attribute, and it
        // must still produce the fill colour 0xFF00FF00.
        rect.e().a("style", "fill: #00ff00");
        au text = svg.a(new au("text"));
        text.e().a("font-size", "9");
        text.a(new ct("Hi"));

        Graph graph = new Graph(new Section(new Pdf()));
        // A null section is passed here and the import still fills the graph.
        Graph result = new SvgImporter().loadXmlDocument(svg, null, graph);

        assertEquals(120f, result.getGraphWidth());
        assertEquals(80f, result.getGraphHeight());
        assertEquals(1, result.getShapes().size());
        assertEquals(0xFF00FF00, result.getShapes().get_Item(0).getGraphInfo().getFillColor().getStandard().toArgb());
        GraphNote note = (GraphNote) result.getGraphNotes().get_Item(0);
        assertEquals("Hi", note.getContent());
        assertEquals(9f, note.getTextInfo().getFontSize());
    }

    @Test
    void markupThatDoesNotParseLeavesTheGraph()
    {
        Graph graph = new Graph(new Section(new Pdf()));
        // The rect element is never closed, so the text is not well-formed and the graph comes
        // back as given with no shapes.
        Graph result = new SvgImporter().loadSvg("<svg><rect></svg>", null, graph);
        assertSame(graph, result);
        assertEquals(0, result.getShapes().size());
    }

    @Test
    void sizeComesFromTheGraphWhenTheSvgHasNone()
    {
        Graph graph = new Graph(new Section(new Pdf()));
        // Only a width is preset on the graph, and the SVG gives neither width nor height.
        graph.setGraphWidth(50f);
        Graph result = new SvgImporter().loadSvg("<svg xmlns='http://www.w3.org/2000/svg'/>", null, graph);
        assertEquals(50f, result.getGraphWidth());
        // no height anywhere: the SVG default viewport height
        assertEquals(150f, result.getGraphHeight());
    }

    /** The bounds a gradient fill spans (a private step of the import): a curve's come from points along it. */
    @Test
    void curveBoundsAreSampledAlongTheCurve() throws Exception
    {
        // getShapeBounds is private and takes a Shape, so the test reaches it through reflection
        // with setAccessible.
        java.lang.reflect.Method bounds = SvgImporter.class.getDeclaredMethod("getShapeBounds", aspose.pdf.Shape.class);
        bounds.setAccessible(true);
        // The control points are (0,0), (0,10), (10,10), (10,0). Read as a cubic Bézier, y =
        // 30t(1−t) peaks at 7.5 when t = 0.5, below the 10 the points alone would give, so the
        // height shows the bounds follow the curve.
        com.aspose.ms.System.Drawing.RectangleF box = (com.aspose.ms.System.Drawing.RectangleF) bounds.invoke(new SvgImporter(),
                new aspose.pdf.Curve(new float[] { 0, 0, 0, 10, 10, 10, 10, 0 }));
        assertEquals(0f, box.getX(), 0.01f);
        assertEquals(0f, box.getY(), 0.01f);
        assertEquals(10f, box.getWidth(), 0.01f);
        assertEquals(7.5f, box.getHeight(), 0.01f);
    }

    /** A path area's bounds reach the far edge of each of its shapes. */
    @Test
    void pathAreaBoundsCoverEachShape() throws Exception
    {
        java.lang.reflect.Method bounds = SvgImporter.class.getDeclaredMethod("getShapeBounds", aspose.pdf.Shape.class);
        bounds.setAccessible(true);
        Graph graph = new Graph(new Section(new Pdf()));
        PathArea area = new PathArea(graph);
        // The lines run from (0,0) to (10,0) and from (5,0) to (20,5). The box must reach x 20 and
        // y 5 at the far end of the second line, which gives width 20 and height 5.
        area.getShapes().add(new Line(graph, new float[] { 0, 0, 10, 0 }));
        area.getShapes().add(new Line(graph, new float[] { 5, 0, 20, 5 }));
        com.aspose.ms.System.Drawing.RectangleF box = (com.aspose.ms.System.Drawing.RectangleF) bounds.invoke(new SvgImporter(), area);
        assertEquals(20f, box.getWidth(), 0.01f);
        assertEquals(5f, box.getHeight(), 0.01f);
    }
}
