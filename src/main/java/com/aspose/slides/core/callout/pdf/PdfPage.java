/*
 * Renders one page of PDF drawing. The constructor creates the content stream and the path, text
 * and image writers that all append to it, then resets the context's shared graphics state and
 * registers a page marker. Visitor calls come in pairs, visitShape with endShape and beginGeometry
 * with endGeometry, and wrap their content in saved and restored graphics state. Path calls feed
 * pathWriter, and endGeometry paints what was written. Text tokens from shapes, text runs and
 * image alt text, along with form fields, go into a page annotation list created on first use.
 * writeTo emits the page dictionary and then the content stream.
 */
package com.aspose.slides.core.callout.pdf;

import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.util.Preconditions;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.Point2;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.internal.export.pdf.actions.PdfAction;
import com.aspose.slides.core.callout.pdf.content.ImageWriter;
import com.aspose.slides.core.callout.pdf.content.PathWriter;
import com.aspose.slides.core.geometry.MatrixUtil;
import com.aspose.slides.util.drawing.TextureMap;

public class PdfPage extends PdfObject {
    public PdfPage(PdfContext context, float width, float height) {
        super(context);

        this.width = width;
        this.height = height;

        final PdfContext innerContent = this.context;
        contentStream = new PdfStream(innerContent);

        pathWriter = new PathWriter(contentStream);
        operatorWriter = new PdfTextWriter(context, contentStream);
        imageWriter = new ImageWriter(innerContent, innerContent.getImageRegistry(), contentStream);

        // Reset and set up initial graphics state.
        context.getGraphicsState().reset();
        // The matrix (1, 0, 0, -1, 0, height) flips the y axis and moves the origin to the top
        // edge, so later drawing uses top-down coordinates. With height 792, y 0 lands at 792 and
        // y 100 at 692.
        context.getGraphicsState().writeMatrix(new TextureMap(1, 0, 0, -1, 0, this.height), this.contentStream);

        OFFICE_DECRYPTED_SUMM_INFORMATION linkKey = createResourceKey(PathPoint.ZERO.getIndex());

        // getPageCount() + 1 is this page's one-based number as long as the page list does not yet
        // hold this page: with two pages listed, the marker is tied to page 3.
        context.getMarkers().addMarker(getContext().getPages().getPageCount() + 1, linkKey);
    }

    public void finish() {
        operatorWriter.end();
    }

    private final float width;
    private final float height;
    private final PdfStream contentStream;

    private final PathWriter pathWriter;
    private final PdfTextWriter operatorWriter;
    private final ImageWriter imageWriter;

    private EmfHeaderRecord annotations;

    public void visitShape(com.aspose.slides.callout.ShapeNode2 shape) {
        // Pending text output is ended first so the state operators that follow are not written
        // into it; endShape must follow with the same shape.
        operatorWriter.end();
        writeGraphicsStart(shape, false);
    }

    public void endShape(com.aspose.slides.callout.ShapeNode2 shape) {
        writeGraphicsEnd(shape, false);

        // A shape without layout adds no annotation and no link.
        if (shape.getLayout() != null) {
            writeTextToken(shape.getLayout());
        }
    }

    public void visitTextRun(com.aspose.slides.callout.StyledTextRun node) {
        writeGraphicsStart(node, false);

        operatorWriter.writeText(node);

        if (node.getLayoutData() != null) {
            writeTextToken(node.getLayoutData());
        }

        writeGraphicsEnd(node, false);
    }

    public void beginGeometry(com.aspose.slides.callout.GeometryList list) {
        operatorWriter.end();
        // isPainted is passed as converted, so a painted list gets a save and restore even when
        // needsState says no. endGeometry passes the same value, which keeps the save and restore
        // balanced.
        writeGraphicsStart(list, com.aspose.slides.core.callout.ElementUtil.isPainted(list));

        // Write fill & stroke operators.
        if (list.getFill() != null) {
            imageWriter.writeFill(list.getFill(), false);
        }

        if (list.getStroke() != null) {
            imageWriter.writeStroke(list.getStroke());
        }
    }

    public void endGeometry(com.aspose.slides.callout.GeometryList list) {
        // The paint operator follows the path written between the begin and end calls and comes
        // before the restore, so the fill and stroke set in beginGeometry still apply when the
        // path is painted.
        contentStream.writeSingleName(paintOperator(list));
        writeGraphicsEnd(list, com.aspose.slides.core.callout.ElementUtil.isPainted(list));
    }

    /**
     * Fill and stroke together give b for a closed list or B for an open one. Fill alone gives f,
     * and stroke alone gives s or S. A fill rule of 0 adds * to the fill cases only. Example:
     * closed, filled and stroked with rule 0 gives b*, and open with stroke only gives S. With
     * neither fill nor stroke the result is empty.
     */
    private static String paintOperator(GeometryList list) {
        msStringBuilder builder = new msStringBuilder();

        // Produce paint operator, with fill rule.
        if ((list.getFill() != null) && (list.getStroke() != null)) {
            builder.append(list.isClosed() ? "b" : "B");

            if (list.getFillRule() == 0) {
                builder.append("*");
            }
        } else if (list.getFill() != null) {
            builder.append("f");

            if (list.getFillRule() == 0) {
                builder.append("*");
            }
        } else if (list.getStroke() != null) {
            builder.append(list.isClosed() ? "s" : "S");
        }

        return builder.toString();
    }

    public void visitPathNode(com.aspose.slides.callout.PathNode node) {
        pathWriter.writePathNode(node);
    }

    public void writePathCommands(PathNode node) {
        pathWriter.writePathCommands(node);
    }


    public void writePathSegments(PathSegments segments) {
        pathWriter.writePathSegments(segments);
    }

    public void writePathGeometry(PathGeometry geometry) {
        pathWriter.writePathGeometry(geometry);
    }

    public void writeArc(com.aspose.slides.callout.ArcAngles arc) {
        pathWriter.writeArc(arc);
    }

    public void visitImageNode(com.aspose.slides.graphics.callout.ImageElement node) {
        Preconditions.checkArgument(node != null);

        operatorWriter.end();

        Rect ur = node.getBounds().getRect();

        // Mapping the bounds through the inverse transform puts them in the image's own space, and
        // writeImage receives them together with the transform. With a null or zero transform the
        // bounds are used as they are.
        if (!MatrixUtil.isNullOrZero(node.getTransform())) {
            // Map the bounds back through the inverse of the transform.
            node.getTransform().inverseTransformRect(ur.getRect()).copyTo(ur);
        }

        imageWriter.writeImage(node.getImage(), node.getTransform(), ur.getRect(), node.isInline(), true);

        if (node.getAltText() != null) {
            writeTextToken(node.getAltText());
        }
    }

    public void visitFormField(com.aspose.slides.util.callout.pdf.forms.FormFieldAnnotation field) {
        getAnnotations().addItem(field.getReference());
    }

    public void writeTo(PdfWriter writer) {
        writePageObject(writer);
        contentStream.writeTo(writer);
    }

    private void writePageObject(PdfWriter writer)
    {
        writer.beginObject(this);

        writer.beginDictionary();
        //
        // Standard page attributes.
        //
        writer.writeEntry("/Type", "/Page");
        writer.writeEntry("/Parent", context.getPages().getReference());
        writer.writeEntry("/Contents", contentStream.getReference());

        writer.writeRectEntry("/MediaBox", new Rect(0, 0, width, height));

        // The transparency group entry is left out for PDF/A output.
        if (!context.isPdfAConformance()) {
            writer.writeEntry("/Group", "<</Type/Group/S/Transparency/CS/DeviceRGB>>");
        }

        // /Annots appears only if something created the list through getAnnotations.
        if (annotations != null) {
            writer.writeKey("/Annots");
            annotations.writeTo(writer);
        }

        writer.endDictionary();

        writer.endObject();
    }

    //
    // Helpers.
    //

    private void writeGraphicsStart(Point2 node, boolean converted) {
        // writeGraphicsEnd uses the same test, so each save written here is matched by one
        // restore. This holds only if both calls get the same converted flag and the node's
        // needsState answer does not change between them.
        if (!converted && !com.aspose.slides.core.callout.ElementUtil.needsState(node)) {
            return;
        }

        operatorWriter.end();

        context.getGraphicsState().saveState(contentStream);

        if (com.aspose.slides.core.callout.ElementUtil.hasMatrix(node)) {
            context.getGraphicsState().writeMatrix(node.getMatrix(), contentStream);
        }

        // Clip to the node's clip path.
        if (com.aspose.slides.core.callout.ElementUtil.hasClip(node)) {
            PathWriter clip = new PathWriter(contentStream);
            node.getClipPath().accept(clip);
            // W makes the path just written the clipping path, and n ends that path without
            // painting it, so the clip only limits later drawing.
            contentStream.writeSingleName("W n");
        }
    }

    private void writeGraphicsEnd(Point2 node, boolean converted)
    {
        if (!converted && !com.aspose.slides.core.callout.ElementUtil.needsState(node)) {
            return;
        }

        operatorWriter.end();

        context.getGraphicsState().restoreState(contentStream);
    }

    private void writeTextToken(TextToken token)
    {
        Preconditions.checkArgument(token != null);

        // Resolves the font resource named by the token's origin and builds a PaintSource from
        // that name and the action parsed from the token. The PaintSource is then recorded both as
        // a page annotation and as a marker link.
        String resource = context.getGraphicsState().writeFontResource(token.getOrigin().getName()).getName();

        PaintSource source = new PaintSource(context, resource, PdfAction.parse(token));

        getAnnotations().addItem(source.getReference());

        context.getMarkers().addLink(source);
    }

    /**
     * Registers the element's resource key with the markers and, for a visible element
     * when the save options give a positive count, with the tracker.
     *
     * @param element Element.
     */
    public void visitElement(com.aspose.slides.callout.ElementInfo element) {
        OFFICE_DECRYPTED_SUMM_INFORMATION key = createResourceKey(element.getElement().getIndex());

        context.getMarkers().addElementMarker(element.getSlot(), key);

        int count = context.getSaveOptions().getGraphicsMode();

        if ((count > 0) && !element.isHidden()) {
            context.getTracker().addReference(element.getSlot(), count, key);
        }
    }

    /**
     * Registers the label with the tracker when its code is below the save options' limit.
     */
    public void visitLabel(com.aspose.slides.callout.LabelNode node) {
        OFFICE_DECRYPTED_SUMM_INFORMATION key = createResourceKey(node.getAnchor().getIndex());

        int count = context.getSaveOptions().getResolution();

        // With resolution 10, a code of 3 is tracked and a code of 10 is not; with the default 0,
        // only negative codes pass.
        if (node.getCode() < count) {
            context.getTracker().addReference(node.getLabel(), node.getCode(), key);
        }
    }

    //
    // Properties.
    //

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    /**
     * Annotation collection, created on demand.
     */
    private EmfHeaderRecord getAnnotations() {
        if (annotations == null) {
            annotations = new EmfHeaderRecord();
        }

        return annotations;
    }

    private OFFICE_DECRYPTED_SUMM_INFORMATION createResourceKey(PathPoint origin) {
        // The key pairs this page's reference with the index of the font resource that the
        // graphics state holds at origin's index.
        return new OFFICE_DECRYPTED_SUMM_INFORMATION(getReference(), context.getGraphicsState()
                .getFontResource(origin.getIndex()).getIndex());
    }
}
