/*
 * Turns a Graph paragraph into PDF page content. readGraph builds the graph from XML attributes
 * and child elements and appends it to a section, footer or cell. layoutGraph positions it, adds
 * its title and registers the pattern colors of its shapes and notes. writeGraph later emits the
 * drawing operators, clipping and hyperlink annotation, applying those same patterns. Shapes that
 * carry clip shapes are not drawn inline: writeGraph stores each one in the content writer's
 * xrefTable under a fresh object id and draws it by reference, and writeFormXObjects later writes
 * those ids as form objects.
 */
package internal;

import aspose.pdf.Arc;
import aspose.pdf.BorderInfo;
import aspose.pdf.Cell;
import aspose.pdf.Circle;
import aspose.pdf.ClosedShape;
import aspose.pdf.Color;
import aspose.pdf.ComplexShape;
import aspose.pdf.Curve;
import aspose.pdf.Ellipse;
import aspose.pdf.Graph;
import aspose.pdf.GraphNote;
import aspose.pdf.HeaderFooter;
import aspose.pdf.Image;
import aspose.pdf.Line;
import aspose.pdf.MarginInfo;
import aspose.pdf.Paragraph;
import aspose.pdf.Paragraphs;
import aspose.pdf.PathArea;
import aspose.pdf.Pdf;
import aspose.pdf.Rectangle;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Segments;
import aspose.pdf.Shape;
import aspose.pdf.Shapes;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.TextInfo;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.xml.DocumentBase;

import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.m;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Static helpers only; the graph, page and content writer passed in carry all state between the
 * read, layout and write steps.
 */
public final class GraphWriter
{
	/**
	 * Writes one laid-out graph into the current content stream, bracketed by saveState and
	 * restoreState. Order matters: patterns are applied, the coordinate system is transformed,
	 * border lines and arrows are added to the shape list, and the clipping path is set. Then
	 * shapes are drawn, the transforms are reversed, the link is added and the notes are written.
	 * Positions and actual sizes must already have been set by layoutGraph.
	 */
	public static void writeGraph(Pdf pdfDocument, ContentWriter contentWriter, Graph graph) {
        // Graphs that are disabled or have any z-index other than 0 produce no output from this
        // method.
        if (graph.isDisabled() || graph.getZIndex() != 0)
        {
            return;
        }

        Graph matrix = graph;
        // The pattern offset is the graph position plus its new origin, the same offset the
        // translate call below applies, so patterns line up with the transformed shapes.
        float xPos = graph.getPositionX() + matrix.getGraphInfo().getNewOriginX();
        float yPos = matrix.getPositionY() + matrix.getGraphInfo().getNewOriginY();
        float rotationAngle = matrix.getGraphInfo().getRotationAngle();
        float skewAngleX = matrix.getGraphInfo().getSkewAngleX();
        float skewAngleY = matrix.getGraphInfo().getSkewAngleY();
        // For each shape, the fill color and then the stroke color are checked; only colors whose
        // color space type is 4 have their pattern color space applied, with unit scale and the
        // graph's rotation and skew.
        for (int i = 0; i < matrix.getShapes().size(); i++)
        {
            Shape shape = matrix.getShapes().get_Item(i);
            Color color;
            if ((color = shape.getGraphInfo().getFillColor()) != null && 
                color.getColorSpaceType() == 4)
            {
                ContentWriter.applyPattern(color.getPatternColorSpace(), xPos, yPos, 1f, 1f, rotationAngle, skewAngleX, skewAngleY);
            }

            // A stroke color that is null or of another color space type skips to the next shape;
            // the fill check above has already run for it.
            if ((color = shape.getGraphInfo().getColor()) == null || 
                color.getColorSpaceType() != 4)
            {
                continue;
            }
            ContentWriter.applyPattern(color.getPatternColorSpace(), xPos, yPos, 1f, 1f, rotationAngle, skewAngleX, skewAngleY);
        }

        // Graph notes get the same treatment, using the text background color and the text color
        // instead of fill and stroke.
        for (int j = 0; j < matrix.getGraphNotes().size(); j++)
        {
            GraphNote graphNote = matrix.getGraphNotes().get_Item(j);
            Color color;
            if ((color = graphNote.getTextInfo().getBackgroundColor()) != null && 
                color.getColorSpaceType() == 4)
            {
                ContentWriter.applyPattern(color.getPatternColorSpace(), xPos, yPos, 1f, 1f, rotationAngle, skewAngleX, skewAngleY);
            }

            if ((color = graphNote.getTextInfo().getColor()) == null || 
                color.getColorSpaceType() != 4)
            {
                continue;
            }
            ContentWriter.applyPattern(color.getPatternColorSpace(), xPos, yPos, 1f, 1f, rotationAngle, skewAngleX, skewAngleY);
        }

        // Line cap and join are set before saveState, so they are not undone by the matching
        // restoreState at the end.
        contentWriter.setLineCap(graph.getGraphInfo().getLineCapMode());
        contentWriter.setLineJoin(graph.getGraphInfo().getLineJoinMode());
        // Paired with restoreState at the end of the method; everything in between, including
        // clipping, stays local to this graph.
        contentWriter.saveState();
        // The origin moves to the graph position plus its new origin; for example, position (72,
        // 500) with origin (10, 20) translates by (82, 520).
        contentWriter.translate(graph.getGraphInfo().getNewOriginX() + graph.getPositionX(), graph.getGraphInfo().getNewOriginY() + graph.getPositionY());
        // Rotation, skew and scale are each emitted only when they differ from the identity
        // values. They are applied in the order translate, rotate, skew, scale and are reversed in
        // the opposite order further down.
        if (graph.getGraphInfo().getRotationAngle() != 0f)
        {
            contentWriter.rotate(graph.getGraphInfo().getRotationAngle());
        }

        if (graph.getGraphInfo().getSkewAngleX() != 0f || graph.getGraphInfo().getSkewAngleY() != 0f)
        {
            contentWriter.skew(graph.getGraphInfo().getSkewAngleX(), graph.getGraphInfo().getSkewAngleY());
        }

        if (graph.getGraphInfo().getScalingRateX() != 1f || graph.getGraphInfo().getScalingRateY() != 1f)
        {
            contentWriter.scale(graph.getGraphInfo().getScalingRateX(), graph.getGraphInfo().getScalingRateY());
        }

        // A flatness of -1 leaves the current flatness unchanged.
        if (graph.getGraphInfo().getFlatness() != -1)
        {
            contentWriter.setFlatness(graph.getGraphInfo().getFlatness());
        }

        // Only a positive miter limit is written; zero or negative values keep the current
        // setting.
        if (graph.getGraphInfo().getMiterLimit() > 0)
        {
            contentWriter.setMiterLimit(graph.getGraphInfo().getMiterLimit());
        }

        // Each visible border side is drawn as an extra line shape of the graph.
        Shape shape2;
        if (graph.getGraphInfo().getGraphBorder() != null)
        {
            float num = 0f;
            // The left line sits at minus half its own width, so its inner edge touches x = 0. It
            // runs from minus the bottom width to the graph height plus the top width to cover the
            // corners. For example, left width 2, bottom 3, top 1 and height 100 give a line from
            // (-1, -3) to (-1, 101).
            if (graph.getGraphInfo().getGraphBorder().getLeft() != null && graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() > 0f)
            {
                float topWidth = graph.getGraphInfo().getGraphBorder().getTop() == null ? 0f : graph.getGraphInfo().getGraphBorder().getTop().getLineWidth();
                float bottomWidth = graph.getGraphInfo().getGraphBorder().getBottom() == null ? 0f : graph.getGraphInfo().getGraphBorder().getBottom().getLineWidth();
                float[] points = new float[4];
                points[0] = 0f - graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() / 2f;
                points[1] = 0f - bottomWidth;
                points[2] = 0f - graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth() / 2f;
                points[3] = graph.getGraphHeight() + topWidth;
                shape2 = new Line(graph, points);
                // The new line takes the border side's GraphInfo, so that side's color and width
                // are used to stroke it.
                shape2.setGraphInfo(graph.getGraphInfo().getGraphBorder().getLeft());
                // Border lines are appended to the graph's own shape list, so the drawing loop
                // below draws them like any other shape. The pattern loop above has already run by
                // this point.
                graph.getShapes().add(shape2);
            }

            // The right line sits half its width beyond the graph width and has the same vertical
            // extent as the left line; for example, width 200 with right width 4 puts it at x =
            // 202.
            if (graph.getGraphInfo().getGraphBorder().getRight() != null && graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() > 0f)
            {
                float topWidth = graph.getGraphInfo().getGraphBorder().getTop() == null ? 0f : graph.getGraphInfo().getGraphBorder().getTop().getLineWidth();
                float bottomWidth = graph.getGraphInfo().getGraphBorder().getBottom() == null ? 0f : graph.getGraphInfo().getGraphBorder().getBottom().getLineWidth();
                float[] points = new float[4];
                points[0] = graph.getGraphWidth() + graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() / 2f;
                points[1] = 0f - bottomWidth;
                points[2] = graph.getGraphWidth() + graph.getGraphInfo().getGraphBorder().getRight().getLineWidth() / 2f;
                points[3] = graph.getGraphHeight() + topWidth;
                shape2 = new Line(graph, points);
                shape2.setGraphInfo(graph.getGraphInfo().getGraphBorder().getRight());
                graph.getShapes().add(shape2);
            }

            // The bottom line sits half its width below y = 0 and stretches from minus the left
            // width to the graph width plus the right width, overlapping the vertical lines at the
            // corners.
            if (graph.getGraphInfo().getGraphBorder().getBottom() != null && graph.getGraphInfo().getGraphBorder().getBottom().getLineWidth() > 0f)
            {
                float leftWidth = graph.getGraphInfo().getGraphBorder().getLeft() == null ? 0f : graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth();
                float rightWidth = graph.getGraphInfo().getGraphBorder().getRight() == null ? 0f : graph.getGraphInfo().getGraphBorder().getRight().getLineWidth();
                float[] points = new float[4];
                points[0] = 0f - leftWidth;
                points[1] = 0f - graph.getGraphInfo().getGraphBorder().getBottom().getLineWidth() / 2f;
                points[2] = graph.getGraphWidth() + rightWidth;
                points[3] = 0f - graph.getGraphInfo().getGraphBorder().getBottom().getLineWidth() / 2f;
                shape2 = new Line(graph, points);
                shape2.setGraphInfo(graph.getGraphInfo().getGraphBorder().getBottom());
                graph.getShapes().add(shape2);
            }

            // The top line mirrors the bottom one at the graph height plus half the top width.
            if (graph.getGraphInfo().getGraphBorder().getTop() != null && graph.getGraphInfo().getGraphBorder().getTop().getLineWidth() > 0f)
            {
                float leftWidth = graph.getGraphInfo().getGraphBorder().getLeft() == null ? 0f : graph.getGraphInfo().getGraphBorder().getLeft().getLineWidth();
                float rightWidth = graph.getGraphInfo().getGraphBorder().getRight() == null ? 0f : graph.getGraphInfo().getGraphBorder().getRight().getLineWidth();
                float[] points = new float[4];
                points[0] = 0f - leftWidth;
                points[1] = graph.getGraphHeight() + graph.getGraphInfo().getGraphBorder().getTop().getLineWidth() / 2f;
                points[2] = graph.getGraphWidth() + rightWidth;
                points[3] = graph.getGraphHeight() + graph.getGraphInfo().getGraphBorder().getTop().getLineWidth() / 2f;
                shape2 = new Line(graph, points);
                shape2.setGraphInfo(graph.getGraphInfo().getGraphBorder().getTop());
                graph.getShapes().add(shape2);
            }
        }

        // Only Line shapes flagged for an arrow at the start or the end get arrows added; every
        // other shape is passed over. The loop rereads the size on each pass.
        for (int k = 0; k < graph.getShapes().size(); k++)
        {
            shape2 = graph.getShapes().get_Item(k);
            if (!(shape2 instanceof Line) || !shape2.getGraphInfo().isAddedArrowAtStart() && !shape2.getGraphInfo().isAddedArrowAtEnd())
            {
                continue;
            }

            Line line = (Line)shape2;
            line.addArrows(graph);
        }

        // Clipping is set only when a clipping definition exists and the graph has at least one
        // shape or note to be clipped.
        if ((graph.getShapes().size() > 0 || graph.getGraphNotes().size() > 0) && graph.getClipping() != null)
        {
            Shape value;
            GraphNote item;
            // Each closed shape in the clipping path is written as path data through
            // writeClosedShape; other shape types in the path are ignored. endClip is issued once,
            // after all of them.
            if (graph.getClipping().getPath().size() > 0)
            {
                Iterator enumerator = graph.getClipping().getPath().iterator();
                while (enumerator.hasNext())
                {
                    value = (Shape)enumerator.next();
                    if (value instanceof ClosedShape)
                    {
                        writeClosedShape(contentWriter, (ClosedShape)value);
                    }
                }

                contentWriter.endClip();
            }

            if (graph.getClipping().getClippingText().size() > 0)
            {
                Iterator enumerator2 = graph.getClipping().getClippingText().iterator();
                while (enumerator2.hasNext())
                {
                    item = (GraphNote)enumerator2.next();
                    // Rendering modes below 4 become 7, the PDF text rendering mode that adds the
                    // glyphs to the clipping path without painting them. Modes 4 to 7 already clip
                    // and are kept. This changes the note's TextInfo in place.
                    if (item.getTextInfo().getRenderingMode() < 4)
                    {
                        item.getTextInfo().setRenderingMode(7);
                    }
                    // Clipping text is written through the same note writer as ordinary notes, so
                    // it uses the graph's transform.
                    NoteSerializer.write(contentWriter, graph, item);
                }
            }
        }

        for (int l = 0; l < graph.getShapes().size(); l++)
        {
            Shape shape3 = graph.getShapes().get_Item(l);
            // A shape's extended graphics state is registered in the page resources and selected
            // by its number. For example, number 3 writes "/GS3 gs".
            if (shape3.getExtGState() != null)
            {
                contentWriter.getResources().addExtState(shape3.getExtGState());
                contentWriter.writeOperator(StringExtensions.concat(new Object[]{ "/GS", Integer.valueOf(shape3.getExtGState().getNumber()), " gs\n" }));
            }

            // Shapes with a clipping path are written later as form XObjects.
            if (shape3.getClipShapes() != null)
            {
                // A fresh object id names the form object; "q /Xf<id> Do Q" draws it now, while
                // its content is written later by writeFormXObjects.
                long objId = contentWriter.nextId();
                contentWriter.writeOperator(StringExtensions.concat(new String[]{ "q /Xf", HexFormatter.formatSigned(null, objId, usNumberFormat), " Do Q" }));
                contentWriter.writeOperator("\n");
                // The graph reference is needed later because writeFormXObjects sizes the form's
                // bounding box from the graph's actual width and height.
                shape3.setGraph(graph);
                contentWriter.xrefTable.addItem(objId, shape3);
                continue;
            }

            // Ordinary shapes are drawn directly with isRootShape set to true.
            writeShape(contentWriter, shape3, true);
            // After a shape with its own graphics state, the resources' default state is selected
            // again when one exists, so later shapes do not inherit it.
            if (shape3.getExtGState() != null && contentWriter.getResources().defaultExtGState != null)
            {
                contentWriter.writeOperator(StringExtensions.concat(new Object[]{ "/GS", Integer.valueOf(contentWriter.getResources().defaultExtGState.getNumber()), " gs\n" }));
            }
        }

        // The inverse transforms use reciprocal scale rates and negated angles, applied in reverse
        // order: scale, then skew, rotate and translate.
        if (graph.getGraphInfo().getScalingRateX() != 1f || graph.getGraphInfo().getScalingRateY() != 1f)
        {
            contentWriter.scale(1f / graph.getGraphInfo().getScalingRateX(), 1f / graph.getGraphInfo().getScalingRateY());
        }

        if (graph.getGraphInfo().getSkewAngleX() != 0f || graph.getGraphInfo().getSkewAngleY() != 0f)
        {
            contentWriter.skew(0f - graph.getGraphInfo().getSkewAngleX(), 0f - graph.getGraphInfo().getSkewAngleY());
        }

        if (graph.getGraphInfo().getRotationAngle() != 0f)
        {
            contentWriter.rotate(0f - graph.getGraphInfo().getRotationAngle());
        }

        contentWriter.translate(0f - (graph.getGraphInfo().getNewOriginX() + graph.getPositionX()), 
            0f - (graph.getGraphInfo().getNewOriginY() + graph.getPositionY()));
        // Any link type other than 4 produces a link annotation. Per readGraph, 0 is file, 1 is
        // local, 2 is pdf and 3 is web.
        if (graph.getHyperlink().getLinkType() != 4)
        {
            // The annotation rectangle uses untransformed page coordinates from the graph position
            // and actual size. For example, position (50, 400) with size 200 x 100 gives [50, 400,
            // 250, 500].
            float[] linkAnnotRect = { graph.getPositionX(), graph.getPositionY(), graph.getPositionX() + graph.getActualWidth(), graph.getPositionY() + graph.getActualHeight() };
            contentWriter.setBorderWidth(0f);
            switch (graph.getHyperlink().getLinkType())
            {
                // File link: a missing link file name stops the whole write with an exception, and
                // the graph ID is appended to the message when set.
                case 0:
                    if (graph.getHyperlink().getLinkFile() == null)
                    {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Link file name is empty.", (graph.getID() != null) ? StringExtensions.concat(new String[]{"The graph ID is: ", graph.getID()}) : ""}));
                    }

                    contentWriter.addFileLink(linkAnnotRect, graph.getHyperlink().getLinkFile(), graph.getHyperlink().a);
                    break;
                // Local link: resolving a target ID needs the in-memory document, so
                // direct-to-file mode throws instead.
                case 1:
                    if (pdfDocument.getDirectFileWriter() != null)
                    {
                        throw new IllegalStateException("Hyperlink to paragraph is not supported in direct-to-file mode.");
                    }

                    if (graph.getHyperlink().getTargetID() != null)
                    {
                        // An ID that resolves to no object adds no link at all.
                        Object o = pdfDocument.getObjectByID(graph.getHyperlink().getTargetID());
                        if (o != null)
                        {
                            Paragraph o2 = Operators.as(o, Paragraph.class);
                            int pg = o2.getPageNumber();
                            // Images and graphs use their top edge, the position Y plus the actual
                            // height, as the destination Y; other paragraphs use their position Y
                            // as is.
                            if (o2 instanceof Image || o2 instanceof Graph)
                            {
                                contentWriter.addLocalLink(linkAnnotRect, pg, graph.getHyperlink().getDestinationType(), 
                                    o2.getPositionX(), o2.getPositionY() + o2.getActualHeight(), graph.getHyperlink().a);
                            }
                            else
                            {
                                contentWriter.addLocalLink(linkAnnotRect, pg, graph.getHyperlink().getDestinationType(), 
                                    o2.getPositionX(), o2.getPositionY(), graph.getHyperlink().a);
                            }
                        }
                    }
                    else if (graph.getHyperlink().getLinkPageNumber() > 0)
                    {
                        contentWriter.addLocalLink(linkAnnotRect, graph.getHyperlink().getLinkPageNumber(), graph.getHyperlink().getDestinationType(), 
                            0f, 10000f, graph.getHyperlink().a);
                    }

                    break;
                // PDF link: needs a link file and also passes the page number and the new-window
                // flag.
                case 2:
                    if (graph.getHyperlink().getLinkFile() == null)
                    {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Link file name is empty.", (graph.getID() != null) ? StringExtensions.concat(new String[]{"The graph ID is: ", graph.getID()}) : ""}));
                    }

                    contentWriter.addPdfLink(linkAnnotRect, graph.getHyperlink().getLinkFile(), graph.getHyperlink().getLinkPageNumber(),
                        graph.getHyperlink().getDestinationType(), graph.getHyperlink().a,
                        graph.getHyperlink().isLinkToNewWindow());
                    break;
                // Web link: a missing URL throws, like a missing file name.
                case 3:
                    if (graph.getHyperlink().getUrl() == null)
                    {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Link Url is empty.", (graph.getID() != null) ? StringExtensions.concat(new String[]{"The graph ID is: ", graph.getID()}) : ""}));
                    }

                    contentWriter.addWebLink(linkAnnotRect, graph.getHyperlink().getUrl(), graph.getHyperlink().a);
                    break;
                default:
                    break;
            }
        }

        // Notes are written last, after the inverse transforms but still inside the saved state,
        // so they draw over the shapes.
        if (graph.getGraphNotes() != null)
        {
            Iterator enumerator3 = graph.getGraphNotes().iterator();
            while (enumerator3.hasNext())
            {
                GraphNote val = (GraphNote)enumerator3.next();
                NoteSerializer.write(contentWriter, graph, val);
            }
        }

        contentWriter.restoreState();
    }

    /**
     * Dispatches a shape to its type's writer by checking instanceof in a fixed order. isRootShape
     * is passed through unchanged, and a shape of any type not listed writes nothing.
     */
    private static void writeShape(ContentWriter contentWriter, Shape shape, boolean isRootShape)
    {
        if (shape instanceof Line)
        {
            LineSerializer.write(contentWriter, (Line)shape, isRootShape);
        }
        else if (shape instanceof Rectangle)
        {
            RectangleSerializer.write(contentWriter, (Rectangle)shape, isRootShape);
        }
        else if (shape instanceof Ellipse)
        {
            EllipseSerializer.write(contentWriter, (Ellipse)shape, isRootShape);
        }
        else if (shape instanceof Circle)
        {
            CircleSerializer.write(contentWriter, (Circle)shape, isRootShape);
        }
        else if (shape instanceof Arc)
        {
            ArcSerializer.write(contentWriter, (Arc)shape, isRootShape);
        }
        else if (shape instanceof Curve)
        {
            CurveSerializer.write(contentWriter, (Curve)shape, isRootShape);
        }
        else
        {
            PathArea pathArea;
            if (shape instanceof PathArea)
            {
                pathArea = (PathArea)shape;
                // A path area whose a collection has no entries writes nothing.
                if (pathArea.a.size() <= 0)
                {
                    return;
                }

                PathAreaWriter.write(contentWriter, pathArea, isRootShape);
            }
            else if (shape instanceof ImageShape)
            {
                // The image is registered in the resources, and the returned id indexes the
                // resources' image array for its intrinsic size.
                int objectID = contentWriter.addImage(null, Operators.as(shape, ImageShape.class).imageType, Operators.as(shape, ImageShape.class).filePath, "", "", 0, 0, false, false, null, null, Operators.as(shape, ImageShape.class).getBlendMode());
                // The scale maps the intrinsic pixel size onto the requested size. For example, a
                // 400-wide image drawn 100 wide gives scaleX 0.25.
                float scaleX = Operators.as(shape, ImageShape.class).getImageWidth() / contentWriter.getResources().images[objectID].width;
                float scaleY = Operators.as(shape, ImageShape.class).getImageHeight() / contentWriter.getResources().images[objectID].height;
                contentWriter.placeImage(objectID, new ImagePlacement(Operators.as(shape, ImageShape.class).getPositionX(), Operators.as(shape, ImageShape.class).getPositionY(), scaleX, scaleY, 0f));
            }
            else if (shape instanceof ComplexShape)
            {
                ComplexShapeWriter.write(contentWriter, (ComplexShape)shape, isRootShape);
            }
        }
    }

    /**
     * Writes a closed shape through its writer's two-argument overload. It is used for clipping
     * paths, so no isRootShape flag is passed, and any closed shape of a type not listed writes
     * nothing.
     */
    static void writeClosedShape(ContentWriter contentWriter, ClosedShape shape)
    {
        if (shape instanceof Circle)
        {
            CircleSerializer.write(contentWriter, (Circle)shape);
        }
        else if (shape instanceof Ellipse)
        {
            EllipseSerializer.write(contentWriter, (Ellipse)shape);
        }
        else if (shape instanceof Rectangle)
        {
            RectangleSerializer.write(contentWriter, (Rectangle)shape);
        }
        else if (shape instanceof PathArea)
        {
            PathAreaWriter.write(contentWriter, (PathArea)shape);
        }
        else if (shape instanceof ComplexShape)
        {
            ComplexShapeWriter.write(contentWriter, (ComplexShape)shape);
        }
    }

    /**
     * Positions a graph on its page, footer or cell and prepares it for writing. The first pass,
     * with relayout false, drops unusable shapes, collapses margins and inserts the title. Every
     * pass positions the graph and registers its pattern colors. When the graph is pending
     * placement, it is attached to a page and may be laid out again recursively without its top
     * margin.
     */
    static void layoutGraph(Pdf pdfDocument, Section section, HeaderFooter footer,
        Table table, Row row, Cell cell, Graph graph, PositionCursor cursor, int type, boolean isLast)
    {
        PositionCursor noShiftPosition;
        // The setup steps in this block run only on the first pass; a relayout skips them because
        // they were already applied.
        if (!graph.relayout)
        {
            // Nothing is laid out for a disabled graph, or for one with no shapes and a null note
            // list.
            if (graph.isDisabled() || (graph.getShapes() == null || graph.getShapes().size() == 0) && graph.getGraphNotes() == null)
            {
                return;
            }

            // For types 0 and 1, a centered or right-aligned graph (alignment 1 or 2 per
            // readGraph) loses its left margin.
            if ((type == 0 || type == 1) && graph.getAlignment() != 0)
            {
                graph.getMargin().setLeft(0f);
            }

            // Shapes without a line width are drawn with a thin line in the fill color, or dropped if not filled.
            for (int i = 0; i < graph.getShapes().size(); i++)
            {
                Shape shape = graph.getShapes().get_Item(i);
                if (shape != null && shape.getExtGState() != null)
                {
                    // A shape's graphics state is tied to the current image source before layout.
                    shape.getExtGState().setSource(ImageSource.getCurrent());
                }
                if (shape.getGraphInfo().getLineWidth() <= 0f)
                {
                    if (shape.getGraphInfo().isFilled())
                    {
                        // A filled shape with no line width gets a 0.1 stroke in a copy of its
                        // fill color, so the outline matches the fill.
                        shape.getGraphInfo().setLineWidth(0.1f);
                        shape.getGraphInfo().setColor(Operators.as(shape.getGraphInfo().getFillColor().copy(), Color.class));
                    }
                    else
                    {
                        // Removing an unfilled shape with no line width and stepping i back keeps
                        // the next shape from being skipped. For example, with [A, B, C], removing
                        // B at index 1 sets i to 0, and the loop then visits C at index 1.
                        graph.getShapes().remove(shape);
                        i--;
                    }
                }
            }

            TextFlowHelper.collapseMargins(section, footer, cell, graph, type);
        }

        // The cursor is copied before positioning, so the code below can move the cursor back to
        // this pre-position point or advance it from there.
        noShiftPosition = DocumentBase.copyCursor(cursor);
        TextFlowHelper.positionParagraph(pdfDocument, section, footer, table, cell, graph, cursor, noShiftPosition, type, isLast);
        if (!graph.relayout)
        {
            // The title becomes a separate Text paragraph carrying a deep copy of the graph's text
            // info, inserted next to the graph in its container.
            if (graph.getTitle() != null)
            {
                pdfDocument.registerFont(graph.getTextInfo());
                Text text = new Text();
                text.setSegments(new Segments());
                Segment segment = new Segment();
                segment.setContent(graph.getTitle());
                segment.getTextInfo().setAlignment(1);

                segment.setTextInfo(Operators.as(graph.getTextInfo().deepClone(), TextInfo.class));
                text.getSegments().add(segment);
                text.getMargin().setLeft(graph.getMargin().getLeft());
                // The title is shifted by the space left beside the graph. For example, available
                // width 500 and graph width 300 leave 200: centered adds 100 to the left margin,
                // and right-aligned adds 200.
                float spareWidth = cursor.getAvailableWidth() - graph.getActualWidth();
                if (spareWidth > 0f)
                {
                    if (graph.getAlignment() == 1)
                    {
                        text.getMargin().setLeft(text.getMargin().getLeft() + spareWidth / 2f);
                    }
                    if (graph.getAlignment() == 2)
                    {
                        text.getMargin().setLeft(text.getMargin().getLeft() + spareWidth);
                    }
                }

                // Types 2 and 3 insert the title into the cell; every other type inserts it into
                // the section.
                if (type != 2 && type != 3)
                {
                    section.getParagraphs().insert(graph, text);
                }
                else
                {
                    cell.getParagraphs().insert(graph, text);
                }

                // Note fonts are registered in this branch, which runs only when the graph has a
                // title.
                if (graph.getGraphNotes() != null && graph.getGraphNotes().size() != 0)
                {
                    Iterator enumerator = graph.getGraphNotes().iterator();
                    while (enumerator.hasNext())
                    {
                        GraphNote annotation2 = (GraphNote)enumerator.next();
                        pdfDocument.registerFont(annotation2.getTextInfo());
                    }
                }
            }
        }

        // Patterns are registered on every pass, using the same color space type 4 test as
        // writeGraph, so that applyPattern finds them when the graph is written.
        ContentWriter contentWriter = pdfDocument.getContentWriter();
        for (int i2 = 0; i2 < graph.getShapes().size(); i2++)
        {
            Shape shape = graph.getShapes().get_Item(i2);
            Color color = shape.getGraphInfo().getFillColor();
            if (color != null && color.getColorSpaceType() == 4)
            {
                contentWriter.registerPattern(pdfDocument, color.getPatternColorSpace());
            }
            color = shape.getGraphInfo().getColor();
            if (color != null && color.getColorSpaceType() == 4)
            {
                contentWriter.registerPattern(pdfDocument, color.getPatternColorSpace());
            }
        }

        for (int j = 0; j < graph.getGraphNotes().size(); j++)
        {
            GraphNote graphNote = graph.getGraphNotes().get_Item(j);
            Color color = graphNote.getTextInfo().getBackgroundColor();
            if (color != null && color.getColorSpaceType() == 4)
            {
                contentWriter.registerPattern(pdfDocument, color.getPatternColorSpace());
            }
            color = graphNote.getTextInfo().getColor();
            if (color != null && color.getColorSpaceType() == 4)
            {
                contentWriter.registerPattern(pdfDocument, color.getPatternColorSpace());
            }
        }

        // A graph pending placement is attached to a page or footer here. Otherwise, only the
        // cursor is updated.
        if (graph.pendingPlacement)
        {
            if(type == 0){
                boolean lastPageHasOfeset = false;
                // Without a current page, one is created, so the last page below exists.
                if (pdfDocument.getCurrentPage() == null)
                {
                    PageBuilder.createNewPage(pdfDocument, section, cursor);
                }
                ResourceRegistry lastPageInternal = PageBuilder.getLastPage(pdfDocument);
                // An odd-page graph on an even page has to move to the next page.
                if (graph.isOnOddPage() && lastPageInternal.getPageNumber() / 2 == lastPageInternal.getPageNumber() / 2f)
                {
                    lastPageHasOfeset = true;
                }
                // The graph is recorded on the last page even if it is moved to the next page just
                // below.
                graph.setPageNumber(lastPageInternal.getPageNumber());
                graph.setPage(lastPageInternal.page);
                if (lastPageInternal.getParagraphs() == null)
                {
                    lastPageInternal.setParagraphs(new Paragraphs());
                }
                // A graph that is not auto-positioned takes no flow space: it is added to the
                // page, and the cursor goes back to the pre-position point.
                if (!lastPageHasOfeset && graph.getPositioningType() != 0)
                {
                    lastPageInternal.getParagraphs().add(graph);
                    cursor.setX(noShiftPosition.getX());
                    cursor.setY(noShiftPosition.getY());
                }
                else if (graph.getPositioningType() == 0)
                {
                    // The space from the cursor bottom to the graph's top edge. For example,
                    // position Y 10, height 50 and bottom 40 give 20, which is less than 50, so
                    // the graph does not fit; position Y 80 gives 90, which fits.
                    float num4 = (graph.getPositionY() + graph.getActualHeight()) - cursor.getBottom();
                    if (lastPageHasOfeset || num4 < graph.getActualHeight())
                    {
                        // A graph that is already the last one, the first on its page or the first
                        // in its column is kept where it is; otherwise it is moved on.
                        boolean flag3 = isLast || graph.isFirstParagraph() || graph.isFirstParagraphInColumn();
                        if (!flag3 || lastPageHasOfeset)
                        {
                            // The odd-page case marks the graph as the first paragraph; a plain
                            // overflow marks it as the first in its column. The recursive call
                            // then positions it accordingly.
                            if (lastPageHasOfeset)
                            {
                                graph.isFirstParagraph(true);
                            }
                            else
                            {
                                graph.isFirstParagraphInColumn(true);
                            }
                            // Lay the graph out again without its top margin.
                            graph.relayout = true;
                            graph.pendingPlacement = true;
                            // Dropping the stored top margin shrinks the height and lowers the top
                            // by the same amount. For example, a top margin of 12 turns height 112
                            // into 100 and adds 12 to position Y.
                            graph.setHeight(graph.getActualHeight() - graph.marginBackup.top);
                            graph.setPositionY(graph.getPositionY() + graph.marginBackup.top);
                            MarginInfo margin = graph.getMargin();
                            graph.marginBackup.top = 0;
                            margin.setTop(0);
                            // The recursive pass has no footer, table, row or cell and is never
                            // treated as last. Its relayout flag skips the first-pass setup.
                            layoutGraph(pdfDocument, section, null, null, null, null, graph, cursor, type, false);
                        }
                        else
                        {
                            // A graph that cannot move any further is added to the page even
                            // though it overflows.
                            lastPageInternal.getParagraphs().add(graph);
                        }
                    }
                    else
                    {
                        // When the graph fits, the cursor moves down by its actual height from the
                        // pre-position point.
                        cursor.setY(noShiftPosition.getY() - graph.getActualHeight());
                        cursor.setX(noShiftPosition.getX());
                        lastPageInternal.getParagraphs().add(graph);
                    }
                }
                // Reached on each type 0 path, including after a recursive relayout.
                FooterPositioner.place(lastPageInternal, graph);
                return;
            }
            // For a footer or type 7 container, the graph is placed against the footer, and the
            // cursor returns to the pre-position point. Other types fall through with no change.
            if (type == 1 || type == 7)
            {
                FooterPositioner.place(footer, graph);
                cursor.setX(noShiftPosition.getX());
                cursor.setY(noShiftPosition.getY());
            }
        }
        else if (graph.getPositioningType() == 0)
        {
            cursor.setY(noShiftPosition.getY() - graph.getActualHeight());
            cursor.setX(noShiftPosition.getX());
        }
        else
        {
            cursor.setY(noShiftPosition.getY());
            cursor.setX(noShiftPosition.getX());
        }
    }

    /**
     * Culture used in every case-insensitive comparison of attribute names, values and element
     * names in readGraph.
     */
    private static CultureInfo comparer = new CultureInfo("");

    /**
     * US number format used to format object ids in the "/Xf" names that writeGraph writes.
     */
    static NumberFormatInfo usNumberFormat = new CultureInfo("en-US", false).getNumberFormat();

    /**
     * Builds a Graph from the reader's current element. It appends the graph to the container
     * chosen by type, or to the segment as an inline paragraph, before reading any attribute.
     * Known attributes set graph, margin, transform and hyperlink properties; unknown ones throw
     * only when schema checking is on. Child elements add border, shapes, title and notes until
     * the closing Graph node.
     */
    static Graph readGraph(Pdf document, Section section, HeaderFooter footer,
        Cell cell, int type, com.aspose.ms.System.Xml.ly xmlReader, Segment segment)
    {
        char[] separator = new char[1];
        separator[0] = ' ';
        Graph graph = new Graph();
        graph.setShapes(new Shapes());
        // An inline graph belongs to its segment, so no container is chosen and no defaults are
        // copied.
        if (segment != null)
        {
            segment.setInlineParagraph(graph);
        }
        else if (type == 0)
        {
            graph.getGraphInfo().setDashLengthInBlack(section.getGraphInfo().getDashLengthInBlack());
            graph.getGraphInfo().setDashLengthInWhite(section.getGraphInfo().getDashLengthInWhite());
            graph.getGraphInfo().isFilled(section.getGraphInfo().isFilled());
            graph.getGraphInfo().setLineWidth(section.getGraphInfo().getLineWidth());
            ColorParser.copyColor(graph.getGraphInfo().getColor(), section.getGraphInfo().getColor());
            ColorParser.copyColor(graph.getGraphInfo().getFillColor(), section.getGraphInfo().getFillColor());
            if (section.getParagraphs() == null)
            {
                section.setParagraphs(new Paragraphs());
            }
            section.getParagraphs().append((Paragraph)graph);
        }
        else if (type == 1)
        {
            graph.getGraphInfo().setDashLengthInBlack(footer.getGraphInfo().getDashLengthInBlack());
            graph.getGraphInfo().setDashLengthInWhite(footer.getGraphInfo().getDashLengthInWhite());
            graph.getGraphInfo().isFilled(footer.getGraphInfo().isFilled());
            graph.getGraphInfo().setLineWidth(footer.getGraphInfo().getLineWidth());
            ColorParser.copyColor(graph.getGraphInfo().getColor(), footer.getGraphInfo().getColor());
            ColorParser.copyColor(graph.getGraphInfo().getFillColor(), footer.getGraphInfo().getFillColor());
            if (footer.getParagraphs() == null)
            {
                footer.setParagraphs(new Paragraphs());
            }
            footer.getParagraphs().append((Paragraph)graph);
        }
        else if (type == 2)
        {
            graph.getGraphInfo().setDashLengthInBlack(section.getGraphInfo().getDashLengthInBlack());
            graph.getGraphInfo().setDashLengthInWhite(section.getGraphInfo().getDashLengthInWhite());
            graph.getGraphInfo().isFilled(section.getGraphInfo().isFilled());
            graph.getGraphInfo().setLineWidth(section.getGraphInfo().getLineWidth());
            ColorParser.copyColor(graph.getGraphInfo().getColor(), section.getGraphInfo().getColor());
            ColorParser.copyColor(graph.getGraphInfo().getFillColor(), section.getGraphInfo().getFillColor());
            if (cell.getParagraphs() == null)
            {
                cell.setParagraphs(new Paragraphs());
            }
            cell.getParagraphs().append((Paragraph)graph);
        }
        else if (type == 3)
        {
            graph.getGraphInfo().setDashLengthInBlack(footer.getGraphInfo().getDashLengthInBlack());
            graph.getGraphInfo().setDashLengthInWhite(footer.getGraphInfo().getDashLengthInWhite());
            graph.getGraphInfo().isFilled(footer.getGraphInfo().isFilled());
            graph.getGraphInfo().setLineWidth(footer.getGraphInfo().getLineWidth());
            ColorParser.copyColor(graph.getGraphInfo().getColor(), footer.getGraphInfo().getColor());
            ColorParser.copyColor(graph.getGraphInfo().getFillColor(), footer.getGraphInfo().getFillColor());
            if (cell.getParagraphs() == null)
            {
                cell.setParagraphs(new Paragraphs());
            }
            cell.getParagraphs().append((Paragraph)graph);
        }
        else if (type == 7)
        {
            if (cell.getParagraphs() == null)
            {
                cell.setParagraphs(new Paragraphs());
            }
            cell.getParagraphs().append((Paragraph)graph);
        }
        // Numbers in coordinate-pair and angle attributes are parsed with the US format, so the
        // decimal separator is a period.
        NumberFormatInfo nf = new CultureInfo("en-US", false).getNumberFormat();
        // Each attribute is handled while hasAttr stays true. attrName and attrValue are reread on
        // every pass.
        for (boolean hasAttr = xmlReader.h(); hasAttr; hasAttr = xmlReader.i())
        {
            String attrValue;
            String attrName = xmlReader.u();
            // Attributes with a null, empty or whitespace-only value are skipped without any
            // checks, even if their names are unknown.
            if ((attrValue = xmlReader.C()) == null 
                || StringExtensions.trim(attrValue).length() == 0)
            {
                continue;
            }
            if (StringExtensions.compare(attrName, "IsInList", true, GraphWriter.comparer) == 0)
            {
                graph.isInList(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Color", true, GraphWriter.comparer) == 0)
            {
                ColorParser.parseColor(graph.getGraphInfo().getColor(), attrValue);
            }
            else if (StringExtensions.compare(attrName, "IsNeedRepeating", true, GraphWriter.comparer) == 0)
            {
                graph.isNeedRepeating(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "MarginLeft", true, GraphWriter.comparer) == 0)
            {
                graph.getMargin().setLeft(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "MarginRight", true, GraphWriter.comparer) == 0)
            {
                graph.getMargin().setRight(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "MarginBottom", true, GraphWriter.comparer) == 0)
            {
                graph.getMargin().setBottom(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "MarginTop", true, GraphWriter.comparer) == 0)
            {
                graph.getMargin().setTop(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "ZIndex", true, GraphWriter.comparer) == 0)
            {
                graph.setZIndex(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Width", true, GraphWriter.comparer) == 0)
            {
                graph.setWidth(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "IsDisabled", true, GraphWriter.comparer) == 0)
            {
                graph.isDisabled(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Left", true, GraphWriter.comparer) == 0)
            {
                graph.setLeft(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Top", true, GraphWriter.comparer) == 0)
            {
                graph.setTop(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "PositioningType", true, GraphWriter.comparer) == 0)
            {
                // PositioningType maps Auto to 0, PageRelative to 1, ColumnRelative to 2 and
                // ParagraphRelative to 3. Any other value throws.
                if (StringExtensions.compare(attrValue, "PageRelative", true, GraphWriter.comparer) == 0)
                {
                    graph.setPositioningType(1);
                }
                else if (StringExtensions.compare(attrValue, "ColumnRelative", true, GraphWriter.comparer) == 0)
                {
                    graph.setPositioningType(2);
                }
                else if (StringExtensions.compare(attrValue, "ParagraphRelative", true, GraphWriter.comparer) == 0)
                {
                    graph.setPositioningType(3);
                }
                else if (StringExtensions.compare(attrValue, "Auto", true, GraphWriter.comparer) == 0)
                {
                    graph.setPositioningType(0);
                }
                else
                {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid PositioningType: ", attrValue}));
                }
            }
            else if (StringExtensions.compare(attrName, "ReferenceParagraphID", true, GraphWriter.comparer) == 0)
            {
                graph.setReferenceParagraphID(attrValue);
            }
            else if (StringExtensions.compare(attrName, "Height", true, GraphWriter.comparer) == 0)
            {
                graph.setHeight(DocumentBase.parseUnit(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Alignment", true, GraphWriter.comparer) == 0)
            {
                // Only center (1) and right (2) are recognised; any other alignment value leaves
                // the current alignment unchanged.
                if (StringExtensions.compare(attrValue, "center", true, GraphWriter.comparer) == 0)
                {
                    graph.setAlignment(1);
                }
                else if (StringExtensions.compare(attrValue, "right", true, GraphWriter.comparer) == 0)
                {
                    graph.setAlignment(2);
                }
            }
            else if (StringExtensions.compare(attrName, "LineWidth", true, GraphWriter.comparer) == 0)
            {
                graph.getGraphInfo().setLineWidth(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "IsFirstParagraph", true, GraphWriter.comparer) == 0)
            {
                graph.isFirstParagraph(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "IsFirstParagraphInColumn", true, GraphWriter.comparer) == 0)
            {
                graph.isFirstParagraphInColumn(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "IsKeptTogether", true, GraphWriter.comparer) == 0)
            {
                graph.isKeptTogether(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "IsKeptWithNext", true, GraphWriter.comparer) == 0)
            {
                graph.isKeptWithNext(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "IsOnOddPage", true, GraphWriter.comparer) == 0)
            {
                graph.isOnOddPage(Convert.toBoolean(attrValue));
            }
            else if (StringExtensions.compare(attrName, "LineJoinMode", true, GraphWriter.comparer) == 0)
            {
                graph.getGraphInfo().setLineJoinMode(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "LineCapMode", true, GraphWriter.comparer) == 0)
            {
                graph.getGraphInfo().setLineCapMode(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Flatness", true, GraphWriter.comparer) == 0)
            {
                graph.getGraphInfo().setFlatness(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "MiterLimit", true, GraphWriter.comparer) == 0)
            {
                graph.getGraphInfo().setMiterLimit(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "OriginPos", true, GraphWriter.comparer) == 0)
            {
                // OriginPos holds two numbers split on a single space. For example, "10.5 20" sets
                // origin X to 10.5 and origin Y to 20. Values with fewer than two parts fail on
                // the index.
                String[] numbers = StringExtensions.split(attrValue, separator);
                graph.getGraphInfo().setNewOriginX((float)Convert.toDouble(numbers[0], nf));
                graph.getGraphInfo().setNewOriginY((float)Convert.toDouble(numbers[1], nf));
            }
            else if (StringExtensions.compare(attrName, "RotationAngle", true, GraphWriter.comparer) == 0)
            {
                graph.getGraphInfo().setRotationAngle((float)Convert.toDouble(attrValue, nf));
            }
            else if (StringExtensions.compare(attrName, "ScaleRate", true, GraphWriter.comparer) == 0)
            {
                // ScaleRate uses the same "x y" form. For example, "2 0.5" doubles widths and
                // halves heights.
                String[] numbers = StringExtensions.split(attrValue, separator);
                graph.getGraphInfo().setScalingRateX((float)Convert.toDouble(numbers[0], nf));
                graph.getGraphInfo().setScalingRateY((float)Convert.toDouble(numbers[1], nf));
            }
            else if (StringExtensions.compare(attrName, "SkewAngle", true, GraphWriter.comparer) == 0)
            {
                String[] numbers = StringExtensions.split(attrValue, separator);
                graph.getGraphInfo().setSkewAngleX((float)Convert.toDouble(numbers[0], nf));
                graph.getGraphInfo().setSkewAngleY((float)Convert.toDouble(numbers[1], nf));
            }
            else if (StringExtensions.compare(attrName, "ID", true, GraphWriter.comparer) == 0)
            {
                graph.setID(attrValue);
            }
            else if (StringExtensions.compare(attrName, "LinkType", true, GraphWriter.comparer) == 0)
            {
                // LinkType maps file to 0, local to 1, pdf to 2 and web to 3. These are the codes
                // writeGraph switches on, and other values throw.
                if (StringExtensions.compare(attrValue, "local", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setLinkType(1);
                }
                else if (StringExtensions.compare(attrValue, "file", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setLinkType(0);
                }
                else if (StringExtensions.compare(attrValue, "web", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setLinkType(3);
                }
                else if (StringExtensions.compare(attrValue, "pdf", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setLinkType(2);
                }
                else
                {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid link type : ", attrValue}));
                }
            }
            else if (StringExtensions.compare(attrName, "TargetID", true, GraphWriter.comparer) == 0)
            {
                graph.getHyperlink().setTargetID(attrValue);
            }
            else if (StringExtensions.compare(attrName, "LinkFile", true, GraphWriter.comparer) == 0)
            {
                graph.getHyperlink().setLinkFile(attrValue);
            }
            else if (StringExtensions.compare(attrName, "LinkPageNumber", true, GraphWriter.comparer) == 0)
            {
                graph.getHyperlink().setLinkPageNumber(Convert.toInt32(attrValue));
            }
            else if (StringExtensions.compare(attrName, "Url", true, GraphWriter.comparer) == 0)
            {
                graph.getHyperlink().setUrl(attrValue);
            }
            else if (StringExtensions.compare(attrName, "DestinationType", true, GraphWriter.comparer) == 0)
            {
                // DestinationType maps retain, fitpage, fitwidth, fitheight and fitbox to 0
                // through 4. Other values throw.
                if (StringExtensions.compare(attrValue, "retain", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setDestinationType(0);
                }
                else if (StringExtensions.compare(attrValue, "fitpage", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setDestinationType(1);
                }
                else if (StringExtensions.compare(attrValue, "fitwidth", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setDestinationType(2);
                }
                else if (StringExtensions.compare(attrValue, "fitheight", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setDestinationType(3);
                }
                else if (StringExtensions.compare(attrValue, "fitbox", true, GraphWriter.comparer) == 0)
                {
                    graph.getHyperlink().setDestinationType(4);
                }
                else
                {
                    throw new IllegalStateException(StringExtensions.concat(new String[]{"Invalid destination type : ", attrValue}));
                }
            }
            else if (StringExtensions.compare(attrName, "WebUrl", true, GraphWriter.comparer) == 0)
            {
                HyperlinkSetter.setWebUrl(graph.getHyperlink(), attrValue);
            }
            else if (StringExtensions.compare(attrName, "FileName", true, GraphWriter.comparer) == 0)
            {
                HyperlinkSetter.setFileName(graph.getHyperlink(), attrValue);
            }
            else if (StringExtensions.compare(attrName, "MenuItems", true, GraphWriter.comparer) == 0)
            {
                HyperlinkSetter.setMenuItems(graph.getHyperlink(), attrValue);
            }
            else if (StringExtensions.compare(attrName, "xmlns", true, GraphWriter.comparer) != 0 && document.isXmlSchemaCheckedOnBind())
            {
                throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown attribute in Graph element. The attribute name is ", attrName, (graph.getID() == null) ? "" : graph.getID(), "."}));
            }
        }
        // Child content is read only when both s() checks fail. Otherwise null is returned,
        // although the graph has by then been appended to its container.
        if (!xmlReader.s())
        {
            xmlReader.d();
            if (!xmlReader.s())
            {
                // Node kinds are tested by their numeric x() codes. Code 8 is skipped, code 15 on
                // a node named Graph ends the loop, and only code 1 nodes are dispatched by name.
                while (xmlReader.j())
                {
                    if (xmlReader.x() == 8)
                    {
                        continue;
                    }

                    if (xmlReader.x() == 15 && 
                        StringExtensions.compare(xmlReader.u(), "Graph", true, GraphWriter.comparer) == 0)
                    {
                        break;
                    }

                    if (xmlReader.x() != 1)
                    {
                        continue;
                    }

                    // A GraphBorder child replaces any earlier border. writeGraph turns its four
                    // sides into lines.
                    if (StringExtensions.compare(xmlReader.u(), "GraphBorder", true, GraphWriter.comparer) == 0)
                    {
                        graph.getGraphInfo().setGraphBorder(new BorderInfo());
                        BorderRenderer.parseBorder(graph.getGraphInfo().getGraphBorder(), xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Line", true, GraphWriter.comparer) == 0)
                    {
                        LineSerializer.read(document, graph, xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Rectangle", true, GraphWriter.comparer) == 0)
                    {
                        RectangleSerializer.read(document, graph, xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Ellipse", true, GraphWriter.comparer) == 0)
                    {
                        EllipseSerializer.read(document, graph, xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Circle", true, GraphWriter.comparer) == 0)
                    {
                        CircleSerializer.read(document, graph, xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Arc", true, GraphWriter.comparer) == 0)
                    {
                        ArcSerializer.read(document, graph, xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Curve", true, GraphWriter.comparer) == 0)
                    {
                        CurveSerializer.read(document, graph, xmlReader);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Title", true, GraphWriter.comparer) == 0)
                    {
                        TitleParser.parse(document, section, graph, null, xmlReader, true);
                    }
                    else if (StringExtensions.compare(xmlReader.u(), "Note", true, GraphWriter.comparer) == 0)
                    {
                        NoteSerializer.read(section, graph, xmlReader);
                    }
                    else if (document.isXmlSchemaCheckedOnBind())
                    {
                        throw new IllegalStateException(StringExtensions.concat(new String[]{"Unknown sub element in Graph element. The element name is ", xmlReader.u(), "."}));
                    }
                }
                return graph;
            }
        }
        return null;
    }

    /**
     * Writes a form object for each shape that writeGraph deferred into xrefTable. Each one is
     * stored under the id that writeGraph used in its "/Xf" reference. The stream clips with the
     * shape's clip shapes, then draws the shape. Its length goes into a second indirect object
     * whose id is referenced from the form's dictionary before the length is known.
     */
    public static void writeFormXObjects(ContentStreamWriter contentStreamWriter)
    {
        ContentWriter contentWriter = (ContentWriter)contentStreamWriter;
        // Nothing is written when no shape was deferred.
        if (contentWriter.xrefTable.size() <= 0)
        {
            return;
        }

        NumberFormatInfo iFormatProvider = new CultureInfo("en-US", false).getNumberFormat();
        Iterator enumerator = contentWriter.xrefTable.iterator();
        while (enumerator.hasNext())
        {
            // Each entry's key is the object id from writeGraph, and its value is the deferred
            // shape.
            DictionaryEntry dictionaryEntry = (DictionaryEntry)enumerator.next();
            Shape shape = (Shape)dictionaryEntry.getValue();
            // This id is reserved for the length object written after the stream.
            int id = contentWriter.nextId();
            contentWriter.startObject(Convert.toInt32(dictionaryEntry.getKey().toString()));
            contentWriter.beginDictionary();
            // The stream length is written afterwards as a separate indirect object.
            contentWriter.writeOperator(StringExtensions.concat(new String[]{"/Type/XObject/Subtype/Form/Resources<</ProcSet [/PDF /Text /ImageB /ImageC /ImageI]>>/BBox[0 0 ", 
                HtmlWeb.toString(shape.getGraph().getActualWidth(), iFormatProvider), " ", HtmlWeb.toString(shape.getGraph().getActualHeight(), iFormatProvider), 
                "]/FormType 1/Matrix [1 0 0 1 0 0]/Length ", HexFormatter.format(null, id, iFormatProvider), " 0 R"}));
            // FlateDecode is declared whenever the writer's filter flag is non-zero.
            if (contentWriter.filterFlag != 0)
            {
                contentWriter.writeOperator("/Filter/FlateDecode\n");
            }
            contentWriter.endDictionary();
            contentWriter.beginStreamData();
            long num;
            // The stream position before the content is read from the in-memory stream or from the
            // file, whichever the writer uses.
            if (contentWriter.isInMemory())
            {
                num = ((m)contentWriter.getStream().memoryWriter.getBaseStream()).getLength();
            }
            else
            {
                num = (int)contentWriter.getStream().fileStream.getLength();
            }
            // The clip shapes are written as path data with isRootShape set to false. Then "W" and
            // "n" make that path the clipping path without painting it, per PDF operator rules.
            contentWriter.writeOperator("q\n");
            Iterator enumerator2 = shape.getClipShapes().iterator();
            while (enumerator2.hasNext())
            {
                Shape val = (Shape)enumerator2.next();
                writeShape(contentWriter, val, false);
            }
            contentWriter.writeOperator("W\n");
            contentWriter.writeOperator("n\n");
            // The shape itself is drawn inside the clip, and "Q" ends the state opened by "q" so
            // that the clip does not leak.
            writeShape(contentWriter, shape, true);
            contentWriter.writeOperator("Q\n");
            // The position is read again at the same point in the stream before the form object is
            // closed.
            long num2;
            if (contentWriter.isInMemory())
            {
                num2 = ((m)contentWriter.getStream().memoryWriter.getBaseStream()).getLength();
            }
            else
            {
                num2 = (int)contentWriter.getStream().fileStream.getLength();
            }
            ContentWriter.closeFormObject(contentWriter);
            contentWriter.endStreamData();
            contentWriter.endObject();
            // The length is the difference of the two positions. For example, 1000 before and 1450
            // after gives 450.
            long num3 = num2 - num;
            // The length object uses the id reserved at the start of this entry, matching the
            // "/Length" reference in the form dictionary.
            contentWriter.startObject(id);
            contentWriter.writeOperator(StringExtensions.concat(new String[]{HexFormatter.formatSigned(null, num3, iFormatProvider), "\n"}));
            contentWriter.endObject();
        }
    }
}
