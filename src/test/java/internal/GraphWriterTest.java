package internal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import aspose.pdf.Graph;
import aspose.pdf.Pdf;
import aspose.pdf.Rectangle;
import aspose.pdf.Section;
import aspose.pdf.Shapes;

import org.junit.jupiter.api.Test;

/** Writing a graph's clipped shapes as form XObjects. */
class GraphWriterTest
{
    /** The form sets the clip (W n), draws the shape inside it and only then restores the state. */
    @Test
    void clippedShapeIsDrawnInsideItsClip()
    {
        Graph graph = new Graph(new Section(new Pdf()));
        Rectangle shape = new Rectangle(graph, 0, 0, 100, 50);
        Shapes clip = new Shapes();
        clip.add(new Rectangle(graph, 10, 10, 20, 20));
        shape.a(clip);
        shape.setGraph(graph);
        ContentWriter writer = new ContentWriter();
        writer.xrefTable.addItem(writer.nextId(), shape);
        GraphWriter.writeFormXObjects(writer);
        String pdf = new String(writer.getStream().memoryStream.b(), StandardCharsets.ISO_8859_1);
        String body = pdf.substring(pdf.indexOf("stream") + 6, pdf.indexOf("endstream"));
        // the clip path, W n, then the shape in its own q … Q, then the form's Q
        assertTrue(body.matches("(?s)\\s*q\\n10 10 20 20 re\\nW\\nn\\nq\\n.*0 0 100 50 re\\nS\\nQ\\nQ\\s*"), body);
    }
}
