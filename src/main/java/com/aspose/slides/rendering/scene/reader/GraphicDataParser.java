/*
 * Turns a graphic XML node into a ParsedGraphic. parse writes the node to a memory stream and
 * reads it back through a PairEnum kept in chartParser. findGraphicElement and
 * findGraphicDataElement use that field to walk from graphic to graphicData and on to the first
 * lockedCanvas or pic child. The element found reads itself into a shape, which is paired with
 * bounds computed by a TransformBuilderVisitor. chartParser is replaced on every parse, so calls
 * on one instance must not overlap.
 */
package com.aspose.slides.rendering.scene.reader;

import com.aspose.slides.util.Preconditions;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.TransformBuilderVisitor;
import com.aspose.slides.rendering.scene.reader.parsers.PictureParser;
import com.aspose.slides.internal.drawing.model.parsers.ShapeTreeParser;
import com.aspose.slides.rendering.scene.reader.resources.PartContext;
import com.aspose.slides.pbdb106a0.brushes.XmlHelper;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Xml.XmlNode;
import com.aspose.slides.chars.util.PerfectHashIndex;

public class GraphicDataParser
{
    private PathContext relsResolver;
    private ShapeTreeParser graphicFrame;
    private PictureParser pictureParser;
    private PairEnum chartParser;
    private PartContext context;

    public GraphicDataParser(PartContext context, PathContext relationships)
    {
        setContext(context);
        setRelationships(relationships);
    }

    public ParsedGraphic parse(XmlNode source)
    {
        try
        {
            MemoryStream stream = new MemoryStream();

            try
            {
                XmlHelper.saveXmlDocument(source, stream);
                // Rewinding to offset 0 lets the reader start at the beginning of the XML just
                // written. Without it, the reader would start at the end and find nothing.
                stream.seek(0L, 0);
                chartParser = new PairEnum(stream);
                GraphicElement tmpGraphicDataElement = findGraphicElement();
                if (tmpGraphicDataElement == null)
                {
                    // Null means the XML had no graphicData element, or no lockedCanvas or pic
                    // child inside it.
                    return null;
                }

                ShapeNode2 shape = (ShapeNode2)tmpGraphicDataElement.read(new FrameReadContext(getContext(),getRelationships()));
                // Bounds are computed from the finished shape, after the element has applied its
                // resolved state.
                Rect tmpSize = extractBounds(shape).copy();
                return new ParsedGraphic(shape, tmpSize.copy());
            }
            finally
            {
                // The stream is disposed on every exit path, including the early null return.
                if (stream != null)
                    stream.dispose();
            }
        }
        catch (Exception e)
        {
            // Every exception is wrapped in a RuntimeException, including runtime exceptions, so
            // callers see one unchecked type.
            throw new RuntimeException(e);
        }

    }

    private static Rect extractBounds(ShapeNode2 shape)
    {
        TransformBuilderVisitor builder = new TransformBuilderVisitor();
        return builder.computeBounds(shape);
    }

    private GraphicElement findGraphicElement()
    {
        // Each child of graphic other than graphicData is skipped, so the reader moves past its
        // whole subtree before looking at the next sibling.
        while (chartParser.readChildOf("graphic"))
        {
            switch (tagNames.indexOf(chartParser.getLocalName()))
            {
                case 0:
                    return findGraphicDataElement();

                default:
                    chartParser.skip();
                    break;
            }
        }

        return null;
    }

    private GraphicElement findGraphicDataElement()
    {

        // uri is the only attribute allowed on graphicData. Any other attribute name is passed to
        // Preconditions.reportUnexpected before reading goes on.
        while (chartParser.moveToNextAttribute())
        {
            switch (tagNames.indexOf(chartParser.getLocalName()))
            {
                case 1: // uri
                    continue;
                default:
                    Preconditions.reportUnexpected(chartParser.getLocalName());
            }
        }

        // The first lockedCanvas or pic child ends the search. chart (index 4) and relIds (5)
        // reach default and are skipped like unknown names.
        while (chartParser.readChildOf("graphicData"))
        {
            switch (tagNames.indexOf(chartParser.getLocalName()))
            {
                case 2: // lockedCanvas
                    return getGraphicFrame().parseLockedCanvas(chartParser);

                case 3: // pic
                    return getPictureParser().parsePicture(chartParser);

                default:
                    chartParser.skip();
            }
        }

        return null;
    }

    public PathContext getRelationships()
    {
        return relsResolver;
    }

    public void setRelationships(PathContext value)
    {
        relsResolver = value;
    }

    public PartContext getContext()
    {
        return context;
    }

    public void setContext(PartContext value)
    {
        context = value;
    }

    /**
     * Created on first use; a ShapeTreeParser set beforehand replaces the default.
     */
    public ShapeTreeParser getGraphicFrame()
    {
        if (graphicFrame == null)
        {
            ShapeTreeParser stp = new ShapeTreeParser();
            setGraphicFrame(stp);
        }

        return graphicFrame;
    }

    public void setGraphicFrame(ShapeTreeParser value)
    {
        graphicFrame = value;
    }

    public PictureParser getPictureParser()
    {
        if (pictureParser == null)
        {
             pictureParser = new PictureParser();
        }

        return pictureParser;
    }

    public void setPictureParser(PictureParser value)
    {
        pictureParser = value;
    }

    /**
     * The order of these names fixes the indices used in the switch cases above. For example, pic
     * must stay at 3, so reordering the array changes which case each tag reaches.
     */
    private static final PerfectHashIndex tagNames = new PerfectHashIndex(new String[]{
                "graphicData", "uri", "lockedCanvas", "pic", "chart", "relIds"});
}
