/*
 * Turns a tree of layout elements into a paged drawing stream, buffering everything in an
 * in-memory stream held by a PageContext and copying it to the caller's output only in
 * writeStructure. Visits arrive as the element tree calls back into the draw methods. Nesting is
 * tracked on a stack of DrawState objects: drawPath pushes two states that drawShape later pops,
 * and drawHyperlink pushes one that endHyperlink pops, so these calls must come in balanced pairs.
 * Text runs, clips and images always draw into whatever state is currently on top. Geometry, text
 * and hyperlinks are registered with the context's resources, which hand back short ids that the
 * states then reference.
 */
package com.aspose.slides.outline.layout;

import com.aspose.ms.System.Collections.Stack;
import com.aspose.slides.common.common.internal.internal.internal.text.common.ShortFormatter;
import com.aspose.ms.System.Array;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.drawing.internal.io.ByteStream;
import com.aspose.slides.drawing.internal.io.EmfHeaderRecord;
import com.aspose.slides.util.DocumentProperties;
import com.aspose.slides.internal.StreamHelper;
import com.aspose.slides.internal.drawing.Colors;
import com.aspose.slides.internal.drawing.ImageBrush;
import com.aspose.slides.internal.drawing.Pen;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.util.drawing.TextureMap;
import com.aspose.slides.internal.encoding.BrushBytes;
import com.aspose.slides.halftone.ImageFormatHelper;
import com.aspose.slides.halftone.ImageSize;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ElementInfo;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.internal.xps.ImageNode;
import com.aspose.slides.callout.LabelNode;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.internal.xps.drawing.StateBuffer;

public class XpsPageWriter extends ElementVisitor
{
    private EmfHeaderRecord outputStream;
    private PageContext context;
    /**
     * Holds the open DrawState objects; the top entry is the target for text runs, clips, images
     * and hyperlinks.
     */
    private Stack stateStack = new Stack();
    /**
     * Scaled once in the constructor and then passed as the transform for shape and path geometry.
     */
    private TextureMap origin = new TextureMap();
    private StateBuffer pageState = new StateBuffer();
    private DocumentProperties resources = new DocumentProperties();
    
    /**
     * Fixed byte positions in the buffered stream: the writer records its header offset at the
     * first and its footer length at the second.
     */
    private static final long headerOffset = 4;
    private static final long footerOffset = 19;

    public XpsPageWriter(EmfHeaderRecord outputStream, DocumentProperties resources, RenderSettings settings)
    {
        this.outputStream = outputStream;
        // Output goes to a fresh ByteStream, not to outputStream, until writeStructure copies it
        // across.
        this.context = new PageContext(new ByteStream(), settings);
        this.resources = resources;

        initialize();
        origin.scale(20.0f, 20.0f, 0); // Convert from points to twips
    }

    public void visitDocument(Element document)
    {
        document.accept(this);
    }

    /**
     * Writes the settings, structure and resource sections in that order before any element is
     * visited; a default hyperlink target is added and committed only when the underline setting
     * is on.
     */
    private void initialize()
    {
        (new SettingsWriter(context)).write(context.getSettings().getKerning());
        (new StructureWriter(context)).write();
        (new ResourceWriter(context)).write(resources);

        if (context.getSettings().getUnderline())
        {
            context.getWriter().setHyperlinks(HyperlinkTarget.createDefault());
            context.commit();
        }
    }

    /**
     * The footer length counts the context's elements at the moment of the call, so elements added
     * after this call are not included.
     */
    public void writeStructure()
    {
        context.setUnderline(context.getSettings().getUnderline());
        context.getWriter().writeSize(0, 0);

        EmfHeaderRecord header = context.getWriter().getStream().getOutput();

        header.seek(headerOffset);
        context.getWriter().setHeaderOffset((int)header.position());

        header.seek(footerOffset);
        // Two extra entries are counted when underline is on, e.g. 5 elements give a footer length
        // of 7, otherwise 5.
        context.getWriter().setFooterLength((short)(context.getElements().size() +
            (context.getSettings().getUnderline() ? 2 : 0)));

        // Rewinds so the copy or header rewrite below starts from the first byte of the buffered
        // stream.
        header.seek(0);

        // The kerning setting chooses between rewriting the stream through HeaderWriter and a
        // plain byte-for-byte copy.
        if (context.getSettings().getKerning())
            writeHeaderBytes(header);
        else
            StreamHelper.copy(header, outputStream);
    }

    public void drawPath(ShapeNode shape)
    {
        // Pushes two states, outer then inner; the matching drawShape pops both, so the inner one
        // is on top for any content visited in between.
        short id = context.nextId();
        context.setLayer(id, shape.getLocation().getLayer());

        DrawState state1 = new DrawState(context, id);
        pushState(state1);
        DrawState state2 = new DrawState(context, context.nextId());
        pushState(state2);

        GeometryList geometry = new GeometryList();
        PathNode path = new PathNode();

        path.addRectangle(new Rect(0, 0, shape.getWidth(), shape.getHeight()));
        path.setClosed(true);

        geometry.addPath(path);
        // The built geometry is registered for the brush, while the unbuilt list goes through
        // drawWithTransform with the origin scale.
        GeometryList result = geometry.build();

        state1.applyBrush(context.getResources().addGeometry(result), origin, "", false);

        drawWithTransform(geometry, origin, state1);
        // Makes the outer state reference the inner state's id, so content later drawn into the
        // inner state is linked from the outer one.
        state1.drawText(state2.getId(), origin, null);
    }

    public void drawShape(ShapeNode shape)
    {
        // Pops in reverse of drawPath: the inner state is ended in resources first, then the outer
        // one is restored after the optional border.
        context.getResources().endState(popState());
        DrawState state = popState();

        // Only when the visible setting is on does the shape get an extra filled and outlined
        // rectangle of its own size.
        if (context.getSettings().getVisible())
        {
            GeometryList geometry = new GeometryList();
            PathNode path = new PathNode();

            path.addRectangle(new Rect(0, 0, shape.getWidth(), shape.getHeight()));
            path.setClosed(true);

            geometry.addPath(path);
            geometry.setFill(new SolidBrush(Colors.FILL_COLOR));
            geometry.setOutline(new Pen(new SolidBrush(Colors.STROKE_COLOR), 1));

            state.applyBrush(context.getResources().addGeometry(geometry), origin, "", false);
        }

        context.restoreState(state);
    }

    /**
     * Draws into the current top state, then pushes the new link state so following content nests
     * inside it until endHyperlink pops it.
     */
    public void drawHyperlink(ShapeNode2 link)
    {
        DrawState state = peekState();
        DrawState linkState = new DrawState(context, context.nextId());

        if (link.getStyle() != null)
            drawWithTransform(link.getStyle(), link.getContent(), state);

        String text = "";

        // Without a layout the reference text stays empty and no hyperlink is registered, but the
        // link state is still referenced and pushed.
        if (link.getLayout() != null)
        {
            text = StringHelper.format("hyperlink{0}", new Object[]{ShortFormatter.format(linkState.getId())});
            context.getResources().addHyperlink(linkState.getId(), link.getLayout());
        }

        state.drawText(linkState.getId(), link.getContent(), text);
        pushState(linkState);
    }

    /**
     * Must be paired with drawHyperlink, since it pops whatever state is on top.
     */
    public void endHyperlink(ShapeNode2 link)
    {
        context.getResources().endState(popState());
    }

    public void drawTextRun(StyledTextRun run)
    {
        DrawState state = peekState();
        short textId = context.getResources().addText(run);

        // A run carrying layout data is drawn into its own hyperlink state instead of the current
        // top state.
        if (run.getLayoutData() != null)
            state = addHyperlink(run.getLayoutData(), state);

        TextureMap layout = run.getLayoutInfo() != null ?
            run.getLayoutInfo().copy() : new TextureMap();

        // Scales by 1/20, reversing the constructor's factor of 20, e.g. 200 becomes 10.
        layout.scale(0.05f, 0.05f, 0);
        
        GeometryList geometry = new GeometryList();
        PathNode path = new PathNode();

        // The rectangle's top is the baseline minus the font ascent, e.g. y 100 with ascent 12
        // gives a top edge at 88.
        path.addRectangle(new Rect(run.getPosition().getX(),
            run.getPosition().getY() - run.getFont().getAscent(),
            run.getBounds().getWidth(), run.getBounds().getHeight()));

        path.setClosed(true);
        geometry.addPath(path);

        // Uses an identity map because the rectangle is already placed in the run's own
        // coordinates.
        state.applyBrush(context.getResources().addGeometry(geometry), new TextureMap(), "", false);

        if (run.getStyle() != null)
            drawWithTransform(run.getStyle(), run.getLayoutInfo(), state);

        state.drawText(textId, layout, "");
    }

    public void drawClip(GeometryList clip)
    {
        DrawState state = peekState();

        // An attached clip geometry is registered and applied first, then the list itself is drawn
        // with the same transform.
        if (clip.getClip() != null)
            drawWithTransform(clip.getClip(), clip.getTransform(), state);

        state.drawText(context.getResources().addGeometry(clip), clip.getTransform(), "");
    }

    public void drawCanvas(ImageNode canvas)
    {
        // A null result from layout means nothing is drawn for this canvas.
        ImageNode laid = canvas.layout(this, pageState, false, false);

        if (laid != null) drawBrushFill(laid);
    }

    public void applyEffect(ElementInfo info)
    {
        context.applyEffect(info);
    }

    public void applyState(LabelNode label)
    {
        context.applyLabel(label);
    }

    private void writeHeaderBytes(EmfHeaderRecord stream)
    {
        HeaderWriter writer = new HeaderWriter(outputStream);
        byte[] header = new byte[8];
        // The first 8 bytes are written unchanged; everything after them is passed through
        // BrushBytes.copyFrom before being written.
        stream.readBytes(header, 0, Array.wrap(header).length());
        writer.write(header);

        // Sizes the body as the bytes left after the header, i.e. total length minus the current
        // position.
        byte[] body = new byte[(int)(stream.length() - stream.position())];
        stream.readBytes(body, 0, Array.wrap(body).length());
        writer.write(BrushBytes.copyFrom(body, 1));
    }

    private void drawBrushFill(ImageNode image)
    {
        GeometryList geometry = new GeometryList();
        PathNode path = new PathNode();

        path.addRectangle(new Rect(0, 0,
            image.getSize().getWidth(), image.getSize().getHeight()));

        path.setClosed(true);
        geometry.addPath(path);

        geometry.setFill(createPattern(image));

        TextureMap tm = new TextureMap();
        // The rectangle starts at 0,0, so this translation places it at the image's position on
        // the page.
        tm.translate(image.getPosition().getX(), image.getPosition().getY(), 0);

        DrawState state = peekState();

        if (image.getHyperlink() != null)
            state = addHyperlink(image.getHyperlink(), state);

        state.drawText(context.getResources().addGeometry(geometry), tm, "");
    }

    private static ImageBrush createPattern(ImageNode image)
    {
        ImageBrush brush = new ImageBrush(image.getData());
        brush.setTileMode(4);
        TextureMap tm = new TextureMap();
        
        ImageSize size = ImageFormatHelper.loadImageInfo(image.getData());
        // Scales the intrinsic image to its displayed size, e.g. 300 displayed over 150 intrinsic
        // gives a factor of 2 on that axis.
        tm.scale(image.getSize().getWidth() / size.getWidth(), image.getSize().getHeight() / size.getHeight(), 0);
        brush.setTransform(tm);

        return brush;
    }

    private DrawState addHyperlink(TextToken token, DrawState state)
    {
        DrawState link = new DrawState(context, context.nextId());

        // The parent state references the new link state under the name "hyperlink" followed by
        // the formatted id.
        state.drawText(link.getId(), new TextureMap(), StringHelper.format("hyperlink{0}",
            new Object[]{ShortFormatter.format(link.getId())}));
        
        context.getResources().addHyperlink(link.getId(), token);

        DrawState result = link;
        // The link state is ended in resources before it is returned, and the caller then draws
        // its geometry into it.
        context.getResources().endState(link);
        return result;
    }

    private void drawWithTransform(GeometryList geometry, TextureMap transform, DrawState state)
    {
        short id = context.getResources().addGeometry(geometry);
        // Starts from a copy of the geometry's own transform, or identity when it has none, so the
        // geometry's stored transform is not modified by the concat.
        TextureMap combined = geometry.getTransform() != null ?
            geometry.getTransform().copy() : new TextureMap();

        if (transform != null)
            combined.concat(transform, 0);

        state.applyBrush(id, combined, "", true);
    }

    private void pushState(DrawState state)
    {
        stateStack.push(state);
    }

    private DrawState popState()
    {
        return (DrawState)stateStack.pop();
    }

    private DrawState peekState()
    {
        return (DrawState)stateStack.peek();
    }
}
