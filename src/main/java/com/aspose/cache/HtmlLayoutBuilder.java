/*
 * Turns a stream of page-content callbacks into a layout tree that is added to a page. Lines hold
 * paragraphs, segments, images and image elements. Segments hold spans, spans hold blocks, and
 * blocks hold segments and paragraph items. Each begin call puts the open element in a current
 * field, with stacks for nested spans, blocks and segments. The matching end call attaches the
 * finished element to whatever is open around it. A line must be started first: startLine or
 * startStyledLine sets the scale that every later length and position is multiplied by.
 * renderContent then groups the canvas's vector shapes, rasterizes each group to a JPEG and adds
 * it to the line as an image element.
 */
package com.aspose.cache;

import aspose.pdf.html.HtmlWeb;

import com.aspose.common.CommonUtils;
import com.aspose.layout.model.EmfArcRecord;
import com.aspose.layout.model.ImageElement;
import com.aspose.layout.model.LayoutBlock;
import com.aspose.layout.model.PaintSource;
import com.aspose.layout.model.PairEnum;
import com.aspose.layout.model.PatternSource;
import com.aspose.layout.model.ScaledPathContext;
import com.aspose.layout.model.SixValueEnum;
import com.aspose.layout.model.ThreeValueEnum;
import com.aspose.pagerecognition.DocumentStyle;
import com.aspose.pagerecognition.builder.PageContentHandler;
import com.aspose.pagerecognition.geometry.HatchPaint;
import com.aspose.pagerecognition.text.IntEnumTypeA;
import com.aspose.pagerecognition.text.TextRun;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.HashTable;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.ImageGraphics;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.TextStyle;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.lang.TagValueCast;
import com.aspose.rendering.core.FontDescriptor;
import com.aspose.h.paint.Matrix2;
import com.aspose.rendering.scene.CanvasInfo;
import com.aspose.h.scene.PathInfo;
import com.aspose.rendering.scene.painting.CanvasPainter;

import java.util.Iterator;

/**
 * Builds the layout model of a page from page content events.
 */
public final class HtmlLayoutBuilder implements PageContentHandler
{

    /**
     * Nothing is kept per document; all builder state is per line and per open element.
     */
    @Override
    public final void beginDocument()
    {
    }

    @Override
    public final void endDocument()
    {
    }

    /**
     * Shrinks dimensions larger than 1584 to that limit, keeping the aspect ratio,
     * and remembers the applied factor in {@code scale}.
     */
    private void clampToPageWidth(float[] x, float[] y)
    {
        final float pageWidth = 1584F;
        // Scale is 1 unless a dimension exceeds 1584. For example, 3168 × 1584 becomes
        // 1584 × 792 with scale 0.5.
        scale = 1;
        if (y[0] > pageWidth || x[0] > pageWidth)
        {
            // The longer side is set to exactly 1584 and the shorter side keeps its ratio to it.
            // For a square page the else branch scales by the height, which gives the same result.
            if (x[0] > y[0])
            {
                float oldWidth = x[0];
                float aspectRatio = y[0] / x[0];
                scale = pageWidth / oldWidth;
                x[0] = pageWidth;
                y[0] = pageWidth * aspectRatio;
            }
            else
            {
                float oldHeight = y[0];
                float aspectRatio = x[0] / y[0];
                scale = pageWidth / oldHeight;
                y[0] = pageWidth;
                x[0] = pageWidth * aspectRatio;
            }
        }
    }

    @Override
    public final void startLine(float x, float y)
    {
        // One-element arrays let clampToPageWidth write the clamped size back to this method.
        float[] localX = { x };
        float[] localY = { y };

        clampToPageWidth(localX, localY);

        // The line tag's x and y hold the clamped page size; renderContent later reads them as the
        // page dimensions for clipping.
        ThreeValueEnum tag = new ThreeValueEnum();
        tag.x = localX[0];
        tag.y = localY[0];
        currentLine = tag;
    }

    @Override
    public final void startStyledLine(float x, float y, IntEnumTypeA attributes)
    {
        float[] localX = { x };
        float[] localY = { y };
        clampToPageWidth(localX, localY);
        ThreeValueEnum tag = new ThreeValueEnum();
        tag.x = localX[0];
        tag.y = localY[0];

        PageSection section = context.section;
        DocumentStyle style = section.style;
        // The extra style values are read only when the section's style has a nonzero count.
        // Properties 2 to 4 must then hold Float values, or the cast and unboxing fail. styleD is
        // always zero.
        if (style.count != 0)
        {
            tag.styleA = (Float) attributes.getProperty(2) * scale;
            tag.styleB = (Float) attributes.getProperty(3) * scale;
            tag.styleC = (Float) attributes.getProperty(4) * scale;
            tag.styleD = 0F;
        }
        currentLine = tag;
    }

    @Override
    public final void addLineToPage()
    {
        // page is not assigned by the constructor, so it must be set before this call. The line is
        // added with whatever content it has gathered so far.
        page.items.addItem(currentLine);
    }

    @Override
    public final void beginParagraph(IntEnumTypeA attributes)
    {
        // With no span open, a stale previousSpan is dropped so that a following beginSegment puts
        // its indent on the paragraph instead of on an old span.
        if (previousSpan != null && currentSpan == null)
        {
            previousSpan = null;
        }

        // Only the properties present are copied. Keys 13 and 14 are space before and after, 2 and
        // 3 the left and right margins, 4 the text indent, 11 the alignment; each length is
        // multiplied by scale.
        PatternSource tag = new PatternSource();
        if (attributes.hasProperty(14))
        {
            tag.setSpaceAfter(((Float) attributes.getProperty(14)).floatValue() * scale);
        }
        if (attributes.hasProperty(13))
        {
            tag.setSpaceBefore(((Float) attributes.getProperty(13)).floatValue() * scale);
        }
        if (attributes.hasProperty(3))
        {
            tag.setRightMargin(((Float) attributes.getProperty(3)).floatValue() * scale);
        }
        if (attributes.hasProperty(2))
        {
            tag.setLeftMargin(((Float) attributes.getProperty(2)).floatValue() * scale);
        }
        if (attributes.hasProperty(4))
        {
            tag.setTextIndent(((Float) attributes.getProperty(4)).floatValue() * scale);
        }
        if (attributes.hasProperty(5))
        {
            tag.setTopMargin(((Float) attributes.getProperty(5)).floatValue());
        }
        if (attributes.hasProperty(11))
        {
            int justification = ((Integer) attributes.getProperty(11)).intValue();
            tag.setAlignment(justification);
        }
        currentParagraph = tag;

        // Inside an image the paragraph goes straight into the image. appendTextLines then skips
        // adding it to the line.
        if (currentImage != null)
        {
            currentImage.items.addItem(currentParagraph);
        }
        // previousParagraph outlives endParagraph, so beginSegment can still adjust this paragraph
        // after it has closed.
        previousParagraph = currentParagraph;
    }

    @Override
    public final void endParagraph()
    {
        // Only the current reference is cleared; the paragraph object stays wherever it was
        // attached.
        currentParagraph = null;
    }

    @Override
    public final void beginImage(RectangleF args)
    {
        // All four edges are multiplied by scale, so at scale 0.5 the rectangle (100, 40, 200, 80)
        // becomes (50, 20, 100, 40).
        RectangleF result;
        result = new RectangleF();
        result.setX(args.getX() * scale);
        result.setY(args.getY() * scale);
        result.setWidth(args.getWidth() * scale);
        result.setHeight(args.getHeight() * scale);

        PairEnum image = new PairEnum(result.copy());
        // The image is not attached yet. Until endImage, paragraphs and text are routed into it
        // instead of into the line.
        currentImage = image;
    }

    @Override
    public final void endImage()
    {
        // Calling endImage with no image open does nothing. Otherwise the image joins the current
        // line, which must already exist.
        if (currentImage != null)
        {
            currentLine.items.addItem(currentImage);
            currentImage = null;
        }
    }

    @Override
    public final void beginSpan(float width, IntEnumTypeA style)
    {
        PaintSource span = new PaintSource();

        // The constructor always creates spanStack, so this always pushes the enclosing span,
        // which is null at top level. endSpan pops it back.
        if (spanStack != null)
        {
            spanStack.push(currentSpan);
        }

        span.width = width * scale;
        currentSpan = span;
    }

    @Override
    public final void endSpan()
    {
        // previousSpan lets a later beginSegment widen this span by the segment's indent.
        previousSpan = currentSpan;
        // A span ended while no segment is open is not attached to anything.
        if (currentSegment != null)
        {
            currentSegment.items.addItem(currentSpan);
        }

        // The popped value may be null, which restores the "no span open" state that beginSpan
        // pushed.
        if (spanStack.size() > 0)
        {
            currentSpan = (PaintSource) spanStack.pop();
        }
        else
        {
            currentSpan = null;
        }
    }

    @Override
    public final void beginBlock(float width, IntEnumTypeA style, boolean isSpecial)
    {
        LayoutBlock block = new LayoutBlock();

        // Unlike spans, only a non-null enclosing block is pushed, so an empty stack means the
        // outermost block is closing.
        if (currentBlock != null)
        {
            blockStack.push(currentBlock);
        }

        block.width = width * scale;
        currentBlock = block;
    }

    @Override
    public final void endBlock()
    {
        // A block is attached to the span open around it; a block with no open span is not
        // attached.
        if (currentSpan != null)
        {
            currentSpan.items.addItem(currentBlock);
        }

        if (blockStack.size() > 0)
        {
            currentBlock = (LayoutBlock) blockStack.pop();
        }
        else
        {
            currentBlock = null;
        }
    }

    @Override
    public final void beginSegment(IntEnumTypeA props)
    {
        // Property 4 is an indent that widens the previous span or becomes the previous
        // paragraph's top margin. For example, with scale 0.5 and indent 20, a span of width 50
        // becomes 60.
        if (props.hasProperty(4))
        {
            float xIndent = ((Float) props.getProperty(4)).floatValue() * scale;
            if (previousSpan != null)
            {
                previousSpan.width = previousSpan.width + xIndent;
            }
            else if (previousParagraph != null)
            {
                previousParagraph.setTopMargin(xIndent);
            }
        }

        SixValueEnum segment = new SixValueEnum();

        props.hasProperty(11);
        // A segment opened inside a block saves the outer segment, which may be null, and is
        // flagged as nested so endSegment attaches it to the block.
        if (currentBlock != null)
        {
            segmentStack.push(currentSegment);

            segment.nestedInBlock = true;
        }
        currentSegment = segment;
    }

    @Override
    public final void endSegment()
    {
        // A nested segment goes to the block and the outer segment is restored. In every other
        // case the segment goes to the line and no segment stays open.
        if (segmentStack.size() > 0 && currentBlock != null)
        {
            currentBlock.items.addItem(currentSegment);
            currentSegment = (SixValueEnum) segmentStack.pop();
        }
        else
        {
            currentLine.items.addItem(currentSegment);
            currentSegment = null;
        }
    }

    /**
     * Splits the text into runs by direction and adds one text item per run to the given paragraph
     * item. Each run carries either its own name, size and style flags, or the font descriptor.
     */
    private void appendTextFragment(String content, FontDescriptor fontDescriptor, String fontName, float fontSize,
            boolean isBold, boolean isItalic, TextStyle textStyle,
            PatternSource paragraphContext)
    {
        // Inside a block, carriage returns are rendered as spaces.
        if (currentBlock != null)
        {
            content = StringUtil.replaceChar(content, '\r', ' ');
        }

        // getStringRtls returns TextRun pieces, each with its text and an rtl flag, so
        // mixed-direction text becomes several items.
        Iterator<TextRun> iterator = HtmlWeb.getStringRtls(content).iterator();
        while (iterator.hasNext())
        {
            TextRun fragment = iterator.next();

            ScaledPathContext context = new ScaledPathContext();

            context.text = fragment.text;
            context.rtl = fragment.rtl;

            // On the descriptor path the size comes from the descriptor, and the name, size and
            // bold/italic arguments are not read. Only the other path multiplies the size by
            // scale.
            if (fontDescriptor != null)
            {
                fontSize = fontDescriptor.getSize();
            }

            if (fontDescriptor == null)
            {
                context.style.fontName = fontName;
                context.style.fontSize = fontSize * scale;
                context.style.bold = isBold;
                context.style.italic = isItalic;
            }
            else
            {
                context.font = fontDescriptor;

                fontDescriptor.setSize(fontSize);
            }
            context.setSettings(textStyle.copy());
            paragraphContext.getItems().addItem(context);
        }
    }

    /**
     * Adds text to the current paragraph, or splits it at carriage returns into one paragraph item
     * per part. The items go into the open block if there is one, otherwise into the current line.
     */
    private void appendTextLines(String inputText, FontDescriptor fontDescriptor, String fontFamily, float fontSize,
            boolean bold, boolean italic, TextStyle style,
            int alignment)
    {
        // Inside an image, or when there is no carriage return, all the text becomes fragments of
        // the current paragraph itself.
        if (currentImage != null || StringUtil.countChar(inputText, '\r') == 0)
        {
            appendTextFragment(inputText, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(),
                    currentParagraph);

            if (currentImage == null && !currentLine.items.contains(currentParagraph))
            {
                // Outside an image the paragraph is added to the line here, once. Inside an image,
                // beginParagraph already put it into the image.
                currentLine.items.addItem(currentParagraph);
            }
        }
        else
        {
            // Each carriage-return separated part becomes its own paragraph.
            String[] parts = StringUtil.split(inputText, '\r');
            // Each part becomes a new paragraph item, except a first part that can continue the
            // item left by an earlier call.
            for (int i = 0; i < ArrayBase.wrap(parts).getLength(); i++)
            {
                PatternSource content = null;
                if (currentBlock != null)
                {
                    // If the last item already belongs to the current paragraph, the first part is
                    // appended to it, so text split across calls stays in one item.
                    if (i == 0 && currentBlock.items.size() > 0)
                    {
                        PatternSource lastItem = TagValueCast
                                .cast(currentBlock.items.get_Item(currentBlock.items.size() - 1), PatternSource.class);
                        if (lastItem != null && lastItem.paragraph == currentParagraph)
                        {
                            appendTextFragment(parts[i], fontDescriptor, fontFamily, fontSize, bold, italic,
                                    style.copy(), lastItem);
                            continue;
                        }
                    }
                }
                else
                {
                    if (i == 0 && this.currentLine.items.size() > 0)
                    {
                        PatternSource lastItem = TagValueCast
                                .cast(this.currentLine.items.get_Item(this.currentLine.items.size() - 1), PatternSource.class);
                        if (lastItem != null && lastItem.paragraph == currentParagraph)
                        {
                            appendTextFragment(parts[i], fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(),
                                    lastItem);
                            continue;
                        }
                    }
                }

                // A new item is built from the current paragraph. It then has its vertical spacing
                // and indent adjusted for its position in the split.
                content = new PatternSource(currentParagraph);

                // Every part except the last gets a zero top margin.
                if (i != ArrayBase.wrap(parts).getLength() - 1)
                {
                    content.setTopMargin(0F);
                }

                // A large space-before turns into extra top margin on the first part. With font
                // size 12 and space-before 30, 30 is at least 24, so the top margin grows by 12.
                // With space-before 20 it stays unchanged. Either way space-before is cleared.
                if (i == 0)
                {
                    if (fontDescriptor != null)
                    {
                        fontSize = fontDescriptor.getLineSpacing();
                    }

                    content.setTopMargin(content.getSpaceBefore() < fontSize * 2F ? content.getTopMargin()
                            : content.getTopMargin() + fontSize);
                    content.setSpaceBefore(0F);
                }

                // Only the first part keeps the paragraph's text indent.
                if (i > 0 && ArrayBase.wrap(parts).getLength() > 1)
                {
                    content.setTextIndent(0F);
                }

                if (currentBlock != null)
                {
                    // In a block, non-empty parts get their carriage return back.
                    // appendTextFragment then turns it into a space because a block is open, so
                    // the part "ab" is stored as "ab ".
                    if (parts[i].length() == 0)
                    {
                        appendTextFragment("", fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), content);
                    }
                    else
                    {
                        appendTextFragment(StringUtil.concat(new Object[] { parts[i], Character.valueOf('\r') }),
                                fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), content);
                    }
                    currentBlock.items.addItem(content);
                }
                else
                {
                    appendTextFragment(parts[i], fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), content);
                    currentLine.items.addItem(content);
                }

                // The last item built becomes the paragraph that a following beginSegment may
                // adjust.
                previousParagraph = content;
            }
        }
    }

    /**
     * Plain text has no font descriptor, so its name, size and style flags are used and the size
     * is multiplied by scale.
     */
    @Override
    public final void addText(String text, String fontFamily, float fontSize, boolean bold, boolean italic,
            TextStyle style, int alignment)
    {
        FontDescriptor fontDescriptor = null;
        appendTextLines(text, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), alignment);
    }

    /**
     * Rotated text is laid out exactly like addText; nothing here records the rotation.
     */
    @Override
    public final void addRotatedText(String text, String fontFamily, float fontSize, boolean bold, boolean italic,
            TextStyle style, int alignment)
    {
        FontDescriptor fontDescriptor = null;
        appendTextLines(text, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), alignment);
    }

    /**
     * Vertical text also follows the same path as addText.
     */
    @Override
    public final void addVerticalText(String text, String fontFamily, float fontSize, boolean bold, boolean italic,
            TextStyle style, int alignment)
    {
        FontDescriptor fontDescriptor = null;
        appendTextLines(text, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), alignment);
    }

    @Override
    public final void addStyledText(String text, FontDescriptor fontDescriptor, TextStyle style,
            int alignment)
    {
        // These values are not read on the descriptor path: appendTextFragment takes the size from
        // the descriptor, and appendTextLines uses its line spacing.
        String fontFamily = "";
        float fontSize = 0F;
        boolean bold = false;
        boolean italic = false;

        appendTextLines(text, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), alignment);
    }

    @Override
    public final void addStyledRotatedText(String text, FontDescriptor fontDescriptor,
            TextStyle style, int alignment)
    {
        String fontFamily = "";
        float fontSize = 0F;
        boolean bold = false;
        boolean italic = false;

        appendTextLines(text, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), alignment);
    }

    @Override
    public final void addStyledVerticalText(String text, FontDescriptor fontDescriptor,
            TextStyle style, int alignment)
    {
        String fontFamily = "";
        float fontSize = 0F;
        boolean bold = false;
        boolean italic = false;

        appendTextLines(text, fontDescriptor, fontFamily, fontSize, bold, italic, style.copy(), alignment);
    }

    @Override
    public final void addImage(PointF location, SizeF size, byte[] data, boolean flag1, boolean flag2,
            boolean flag3, IntEnumTypeA attributes)
    {
        // Pre-increment numbers images from 1. The counter is shared with renderContent, so
        // rendered shapes continue the same sequence.
        addImageElement(location, size, data, flag1, flag2, flag3, ++imageCount);
    }

    /** Puts an image on the current line. */
    private void addImageElement(PointF imageLocation, SizeF imageSize, byte[] imageData, boolean flagOne,
            boolean flagTwo, boolean flagThree, int imageIndex)
    {
        // Size and location are both multiplied by scale; the data bytes are stored as given.
        ImageElement elem;
        (elem = new ImageElement()).setSize(
                new SizeF(imageSize.getWidth() * scale, imageSize.getHeight() * scale));
        elem.setData(imageData);
        elem.setFlagOne(flagOne);
        elem.setFlagTwo(flagTwo);
        elem.setFlagThree(flagThree);
        elem.imageIndex = imageIndex;
        elem.setLocation(new PointF(imageLocation.getX() * scale, imageLocation.getY() * scale));
        currentLine.items.addItem(elem);
    }

    /**
     * Rasterizes the canvas content in three passes. First it groups shapes under the clip paths
     * that enclose them, then it merges overlapping items into regions clipped to the page, then
     * it draws each region into a JPEG image on the current line.
     */
    @Override
    public final void renderContent(CanvasInfo canvasInfo, HashTable properties)
    {
        PresetShapeDefinitions presetShapes = new PresetShapeDefinitions();

        ThreeValueEnum currentLinePatternSource = currentLine;
        // The clamped page size stored on the current line limits the bounds of every region.
        SizeF pageDimensions = new SizeF(currentLinePatternSource.x, currentLinePatternSource.y);

        ArrayList shapeEntries = new ArrayList();

        PresetShapeDefinitions.ShapeGraph shapeGraph = new PresetShapeDefinitions.ShapeGraph();
        // collectInto fills shapeGraph with nodes, each carrying bounds and a shape node.
        // hatchPaint indexes those nodes for layoutShapes.
        canvasInfo.collectInto(shapeGraph);

        HatchPaint hatchPaint = new HatchPaint();
        hatchPaint.setItems(shapeGraph.nodes);

        ArrayList orderedShapes = new ArrayList();

        // Split the shapes into groups, each carrying the canvas stack it is drawn with.
        for (HatchPaint.Entry shapeWrapperEntry : (Iterable<HatchPaint.Entry>) shapeGraph.nodes)
        {
            PresetShapeDefinitions.ShapeNode shape = (PresetShapeDefinitions.ShapeNode) shapeWrapperEntry.value;
            if (!shape.visited)
            {
                // layoutShapes returns the nodes found for this node's bounds. After sorting, each
                // node is processed once, and the visited flag skips it in later iterations.
                ArrayList entries = presetShapes.layoutShapes(shapeWrapperEntry.bounds.copy(), hatchPaint);

                entries.sort(new PresetShapeDefinitions.NodeComparator());

                // The stack holds pairs of a canvas that carries a clip path and the child canvas
                // that opened it. It models which clip paths enclose the current node.
                Stack canvasInfoStack = new Stack();
                for (PresetShapeDefinitions.ShapeNode shapeWrapper2 : (Iterable<PresetShapeDefinitions.ShapeNode>) entries)
                {
                    // Pairs are popped until the top pair's child is among this node's children,
                    // which leaves only the clips that still contain the node.
                    while (canvasInfoStack.size() > 0)
                    {
                        CanvasInfo lastCanvasInfo = ((CanvasInfo[]) canvasInfoStack.peek())[1];

                        boolean isLastChild = false;
                        Iterator iterator = shapeWrapper2.children.iterator();
                        while (iterator.hasNext())
                        {
                            if (lastCanvasInfo == (CanvasInfo) iterator.next())
                            {
                                isLastChild = true;
                                break;
                            }
                        }

                        if (isLastChild)
                        {
                            break;
                        }

                        canvasInfoStack.pop();
                    }

                    // Kind 1 is a path node. It does not draw; it opens a new clip level, with its
                    // transform applied only when it is not the identity.
                    if (shapeWrapper2.kind == 1)
                    {
                        CanvasInfo canvasInfo3 = new CanvasInfo();

                        PathInfo pathInfo = (PathInfo) shapeWrapper2.data;
                        canvasInfo3.setPath(pathInfo);

                        if (!shapeWrapper2.transform.isIdentity())
                        {
                            canvasInfo3.getPath().setTransform(shapeWrapper2.transform);
                        }

                        CanvasInfo[] canvasPair = new CanvasInfo[2];
                        canvasPair[0] = canvasInfo3;
                        canvasPair[1] = (CanvasInfo) shapeWrapper2.children.peek();
                        canvasInfoStack.push(canvasPair);

                        shapeWrapper2.visited = true;
                    }
                    else
                    {
                        RectangleF bounds = shapeWrapper2.bounds.copy();
                        bounds.scale(1.0F, 1.0F);
                        bounds = bounds.copy();

                        Object data = shapeWrapper2.data;

                        int shapeKind = shapeWrapper2.kind;

                        // A deep clone freezes the clip stack for this drawable, since the live
                        // stack keeps changing as later nodes are walked.
                        Stack clonedObjectStack = (Stack) canvasInfoStack.deepClone();

                        Matrix2 transform = shapeWrapper2.transform;

                        int zPosition = shapeWrapper2.order;

                        orderedShapes.addItem(new HatchPaint.Entry(bounds,
                                new PresetShapeDefinitions.ShapeNode(data, shapeKind, clonedObjectStack, transform,
                                        zPosition, shapeWrapper2.bounds.copy())));

                        shapeWrapper2.visited = true;
                    }
                }
            }
        }

        HatchPaint orderedShapeGraph = new HatchPaint();
        // Drawables are re-sorted and re-indexed so that the second pass groups them by their own
        // bounds rather than by the original graph.
        orderedShapes.sort(new PresetShapeDefinitions.ShapeComparator());
        orderedShapeGraph.setItems(orderedShapes);

        for (HatchPaint.Entry shapeWrapperEntry : (Iterable<HatchPaint.Entry>) orderedShapes)
        {
            PresetShapeDefinitions.ShapeNode shapeWrapper = (PresetShapeDefinitions.ShapeNode) shapeWrapperEntry.value;
            if (!shapeWrapper.visited)
            {
                ArrayList entries2 = presetShapes.layoutShapes(shapeWrapperEntry.bounds.copy(), orderedShapeGraph);

                // buildCanvas turns each group into one canvas tree, and unionBounds gives the
                // rectangle that covers the whole group.
                CanvasInfo rootCanvasInfo = PresetShapeDefinitions.buildCanvas(entries2);

                RectangleF unionBounds = PresetShapeDefinitions.ShapeNode.unionBounds(entries2).copy();

                RectangleF clippedBounds = unionBounds;
                SizeF pageDimensionSize = pageDimensions.copy();

                // Keep the group's bounds inside the page.
                if (clippedBounds.getX() < 0 || clippedBounds.getY() < 0
                        || clippedBounds.getWidth() > pageDimensionSize.getWidth()
                        || clippedBounds.getHeight() > pageDimensionSize.getHeight())
                {
                    // Negative x or y is moved to 0, and width or height larger than the page is
                    // cut to the page size. With a 1584-wide page, x = -10 and width 2000 become x
                    // = 0 and width 1584.
                    float newWidth = clippedBounds.getWidth();
                    float newHeight = clippedBounds.getHeight();

                    float newX = clippedBounds.getX() < 0 ? 0 : clippedBounds.getX();
                    float newY = clippedBounds.getY() < 0 ? 0 : clippedBounds.getY();

                    if (clippedBounds.getWidth() > pageDimensionSize.getWidth())
                    {
                        newWidth = pageDimensionSize.getWidth();
                    }

                    if (clippedBounds.getHeight() > pageDimensionSize.getHeight())
                    {
                        newHeight = pageDimensionSize.getHeight();
                    }

                    clippedBounds = new RectangleF(newX, newY, newWidth, newHeight);
                }

                shapeEntries.addItem(new PresetShapeDefinitions.ShapeEntry(rootCanvasInfo, clippedBounds.copy()));
            }
        }

        Iterable canvasInfoEntryIterable = shapeEntries;

        CanvasPainter canvasPainter = new CanvasPainter();
        // Each non-empty group is rasterized at double size and added to the line as a JPEG image.
        for (PresetShapeDefinitions.ShapeEntry e : (Iterable<PresetShapeDefinitions.ShapeEntry>) canvasInfoEntryIterable)
        {
            // Empty or inverted regions are skipped and do not consume an image number.
            if (e.bounds.getWidth() <= 0 || e.bounds.getHeight() <= 0)
            {
                continue;
            }

            imageCount++;

            // The bitmap is twice the region size, rounded up, so a width of 100.3 gives
            // ceil(200.6) = 201 pixels.
            int width = (int) CommonUtils.ceiling(e.bounds.getWidth() * 2F);
            int height = (int) CommonUtils.ceiling(e.bounds.getHeight() * 2F);
            Bitmap image = new Bitmap(width, height, 2498570);
            try
            {
                image.setResolution(192.0F, 192.0F);
                ImageGraphics imageGraphics = ImageGraphics.create(image);
                try
                {
                    // The whole bitmap is first filled with the default style's colour, since JPEG
                    // has no transparency.
                    imageGraphics.fillRect(
                            new SolidBrush(TextStyle.defaultStyle().copy()), 0, 0,
                            image.getWidth(), image.getHeight());

                    // The scale of 2, the bitmap's pixels per unit, together with the translation
                    // maps the group's top-left corner (x, y) to pixel (0, 0). The translation is
                    // also multiplied by 2 so that it matches the scaled coordinates.
                    imageGraphics.setMatrix(
                            new Matrix(2F, 0F, 0F, 2F, -e.bounds.getX() * 2F, -e.bounds.getY() * 2F));
                    // The canvas tree is painted with the transform set above, so its content
                    // lands inside the bitmap.
                    canvasPainter.drawInto(e.canvas, imageGraphics);
                    MemoryStream byteStream = new MemoryStream();
                    try
                    {
                        image.save(byteStream, ImageFormat.getJpeg());
                        PointF imageLocation = new PointF(e.bounds.getX(), e.bounds.getY());
                        SizeF imageSize = new SizeF(e.bounds.getWidth(), e.bounds.getHeight());
                        byte[] imageData = byteStream.toByteArray();
                        // Location and size are the region's own bounds, not the doubled pixel
                        // size. All three flags are set for rendered images.
                        addImageElement(imageLocation, imageSize, imageData, true, true, true, imageCount);
                    }
                    finally
                    {
                        // The stream, graphics and bitmap are released in reverse order of
                        // creation, even when painting or saving throws.
                        byteStream.dispose();
                    }
                }
                finally
                {
                    if (imageGraphics != null)
                    {
                        imageGraphics.dispose();
                    }
                }
            }
            finally
            {
                image.dispose();
            }
        }
    }

    /**
     * Running count of images, shared by addImage and renderContent, used as each image element's
     * index.
     */
    public int imageCount;
    public Stream resourceProvider;
    /**
     * The paragraph being filled, or null between paragraphs; text methods add to it or build
     * items from it.
     */
    private PatternSource currentParagraph;
    private PaintSource currentSpan;
    /**
     * The span that ended last, cleared by beginParagraph when no span is open; beginSegment adds
     * its indent to it.
     */
    private PaintSource previousSpan;
    /**
     * The paragraph or paragraph item added last; beginSegment sets its top margin when there is
     * no previous span.
     */
    private PatternSource previousParagraph;
    /**
     * Set by startLine or startStyledLine. Text, image, segment and render methods all dereference
     * it, so a line must be started before them.
     */
    private ThreeValueEnum currentLine;
    private SixValueEnum currentSegment;
    private LayoutBlock currentBlock;
    /**
     * The three stacks save the enclosing segment, block and span while a nested one is open.
     */
    private Stack segmentStack;
    private Stack blockStack;
    private Stack spanStack;
    /**
     * This is the factor from the last clamp. It is 1 for a page within 1584.
     */
    private float scale;
    /**
     * The image open between beginImage and endImage; paragraphs go into it instead of into the
     * line.
     */
    private PairEnum currentImage;
    /**
     * Receives each finished line in addLineToPage.
     */
    public EmfArcRecord page;
    /**
     * Provides the section whose style decides whether startStyledLine reads the extra style
     * values.
     */
    public LayoutSettings context;

    /**
     * The stacks are created here, so spanStack is never null and beginSpan always pushes. page is
     * left for the caller to set.
     */
    public HtmlLayoutBuilder(LayoutSettings context, Stream resourceProvider)
    {
        imageCount = 0;
        scale = 1;
        segmentStack = new Stack();
        blockStack = new Stack();
        spanStack = new Stack();
        this.resourceProvider = resourceProvider;
        this.context = context;
    }
}
