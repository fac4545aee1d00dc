/*
 * Converts a list of source pages into a recognised document layout, one page at a time, and can
 * save the result through a writer. For each page, convertPages can first rebuild the page through
 * PageContentVisitor, which walks the page's drawing tree and writes a new PageInfo with
 * page-flipped transforms, adjusted glyph sizes and clip-filtered text. recognizePage drives that
 * visitor and asks the options' PageFallback for a replacement page when a failure qualifies. The
 * page's elements are then split, merged, grouped into a LayoutTree and handed to a LayoutBuilder,
 * whose document target must exist by the end of the loop.
 */
package com.aspose.pagerecognition;

import aspose.pdf.html.HtmlWeb;

import com.aspose.aps.fonts.FontCache;
import com.aspose.aps.model.BezierSegment;
import com.aspose.aps.model.CanvasInfo;
import com.aspose.aps.model.CheckBoxFormField;
import com.aspose.aps.model.ComboBoxFormField;
import com.aspose.aps.model.ElementContainer;
import com.aspose.aps.model.GlyphOffsets;
import com.aspose.aps.model.GlyphRun;
import com.aspose.aps.model.GraphicsVisitor;
import com.aspose.aps.model.ImageInfo2;
import com.aspose.aps.model.PageInfo;
import com.aspose.aps.model.PathFigure;
import com.aspose.aps.model.PathInfo;
import com.aspose.aps.model.PolyLineSegment;
import com.aspose.aps.model.TextFormField;
import com.aspose.aps.model.VisitorContext;
import com.aspose.aps.model.geometry.PathBoundsVisitor;
import com.aspose.common.CommonUtils;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.OutOfMemoryException;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.UnsupportedOperationError;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.ImageGraphics;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.PointF;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.lang.TagValueCast;
import com.aspose.pagerecognition.elements.ClipState;
import com.aspose.pagerecognition.elements.CompositeElement;
import com.aspose.pagerecognition.elements.ElementCollection;
import com.aspose.pagerecognition.elements.ElementGroup;
import com.aspose.pagerecognition.elements.ElementNode;
import com.aspose.pagerecognition.elements.ImageElement;
import com.aspose.pagerecognition.elements.LayoutTree;
import com.aspose.pagerecognition.hierarchy.HierarchyBuilder;
import com.aspose.pagerecognition.hierarchy.RecognitionSettings;
import com.aspose.pagerecognition.layout.LayoutBuilder;
import com.aspose.pagerecognition.output.DocumentWriter;

import java.util.Iterator;

public final class PageConverter
{
    /**
     * Optional callback told after each page is added, with the 1-based page number and the total
     * page count.
     */
    ProgressListener progressListener;
    
    public PageConverter()
    {
        // Clip handling is switched on through a static call at construction, before any page is
        // converted.
        ClipState.setEnabled(true);
    }

    /**
     * Returns the rebuilt page produced by PageContentVisitor. On a qualifying failure it swaps in
     * the page returned by the fallback and tries again. Because the counter is tested with >= 0
     * before it is decremented, a maxRecoveryCount of 5 allows six recoveries (counter 5, 4, 3, 2,
     * 1, 0). Any other failure, or a failure once recovery is used up, is rethrown wrapped in a
     * RuntimeException.
     */
    private static PageInfo recognizePage(final PageInfo page, final int pageNumber, final ConversionOptions opt, final int maxRecoveryCount, final boolean isFallback)
    {
        int counter = maxRecoveryCount;
        PageInfo curPage = page;

        while (true)
        {
            PageContentVisitor recognizerVisitor;

            try
            {
                // A fresh visitor per attempt, so its stacks and current page never carry state
                // from a failed pass.
                recognizerVisitor = new PageContentVisitor();
                // isFallback turns on rasterizing of images in visitImage instead of wrapping them
                // in canvases.
                recognizerVisitor.rasterizeImages = isFallback;
                recognizerVisitor.options = opt;
                // When a page fallback is configured, bitmap shrinking in createBitmap is turned
                // off, so image failures surface here and reach the page-level fallback instead.
                recognizerVisitor.retryOnFailure = opt.pageFallback == null;
                new VisitorContext();
                curPage.accept(recognizerVisitor);

                // visitPageStart pushes the new page first, and every canvas, path and figure push
                // is matched by a pop, so after a full walk the page should be the only entry
                // left.
                final Object containerResult = recognizerVisitor.containerStack.pop();
                final PageInfo resultPage = TagValueCast.tryCast(containerResult, PageInfo.class);
                // This ArgumentException is thrown inside the try, so it is caught below and can
                // itself trigger a fallback recovery.
                if (resultPage == null)
                {
                    throw new ArgumentException("Structure of ApsPage object is not valid");
                }

                return resultPage;
            }
            catch (final Throwable ex)
            {
                // Only out-of-memory and argument failures are recoverable, and only while
                // recoveries remain and a fallback is set.
                if ((ex instanceof OutOfMemoryException || ex instanceof ArgumentException)
                        && counter >= 0
                        && opt.pageFallback != null)
                {
                    final PageFallback fallback = (PageFallback)opt.pageFallback;
                    // The fallback receives the 1-based page number and the failure, and its
                    // result replaces the page for the next pass.
                    curPage = (PageInfo)fallback.recoverPage(pageNumber, ex);
                    counter--;
                    continue;
                }

                // Other exceptions are not processed: throw it
                throw new RuntimeException(ex);
            }
        }
    }

    /**
     * For each source page: optionally normalise it, split its elements, merge crowded images,
     * build a layout tree in one of two recognition modes, and add that tree as a page to the
     * layout builder. After the loop the builder's document target must exist, and it is saved
     * only when a writer is given. The target check runs even when srcPages is empty.
     */
    public final void convertPages(final com.aspose.ms.System.Collections.ArrayList srcPages, final DocumentWriter writer, final ConversionOptions opt)
    {
        final LayoutBuilder layoutBuilder = new LayoutBuilder(opt);
        int curPage = 0;
        // curPage counts from 1, so it serves both as the page number given to the fallback and as
        // the progress numerator.
        for (final PageInfo currentPage : (Iterable<PageInfo>)srcPages)
        {
            curPage++;
            PageInfo curPInfo = currentPage;
            if (opt.normalizePages)
            {
                // Normalisation uses five recoveries and never rasterizes images, since isFallback
                // is false here.
                curPInfo = recognizePage(curPInfo, curPage, opt, 5, false);
            }

            // Run auto recognizer
            final int mode = layoutBuilder.options.recognitionMode;
            final ElementCollection elements = new ElementCollection(curPInfo, mode);
            CommonUtils.configure(elements, RecognitionSettings.current());
            // split separates the page's graphics and extra content; split.graphics and
            // split.extra are later added to or mixed into the tree depending on the mode.
            final ElementCollection.Split split = ElementCollection.split(curPInfo);

            // Only pages with more than 500 graphic elements are rewritten; at 500 or fewer the
            // graphics are used unchanged.
            if (split.graphics.getCount() > 500)
            {
                // too many graphic elements: merge neighbouring images into single bitmaps
                final ElementCollection graphics = split.graphics;
                final ElementCollection mergedGraphics = new ElementCollection();
                // Nodes with empty bounds are dropped. An image node is grouped with its
                // neighbours, and a group of two or more images is drawn into one PNG element. Any
                // other node, including a lone image, is kept as it is.
                final Iterator iterator = graphics.iterator();
                while (iterator.hasNext())
                {
                    final ElementNode node = (ElementNode)iterator.next();
                    if (!node.getElement().getBounds().isEmpty())
                    {
                        final ElementGroup group = new ElementGroup();
                        final ImageElement image = TagValueCast.tryCast(node.getElement(), ImageElement.class);
                        // Non-image nodes leave the group empty, so its size is 0 and they fall
                        // through to the else branch unchanged.
                        if (image != null)
                        {
                            group.add(node);
                            HtmlWeb.recursivelyAddNeighbors(group, graphics);
                        }
                        if (group.size() > 1)
                        {
                            final RectangleF groupBounds = group.getBounds().clone();
                            group.sort(0);
                            // The origin starts at the first member's location and is lowered to
                            // the smallest X and the smallest Y found across all members, which
                            // can come from different members.
                            final PointF origin = group.get(0).getElement().getLocation().clone();
                            for (final ElementNode member : (Iterable<ElementNode>)group)
                            {
                                if (origin.getX() > member.getElement().getLocation().getX())
                                {
                                    origin.setX(member.getElement().getLocation().getX());
                                }
                                if (origin.getY() > member.getElement().getLocation().getY())
                                {
                                    origin.setY(member.getElement().getLocation().getY());
                                }
                            }
                            final PointF topLeft = origin.clone();
                            // Each side is truncated to an int and raised to at least 10 pixels;
                            // for example a group 0.4 wide and 35.7 high gives a 10 by 35 bitmap.
                            final Bitmap bitmap = new Bitmap(CommonUtils.maxInt((int)groupBounds.getWidth(), 10),
                                    CommonUtils.maxInt((int)groupBounds.getHeight(), 10));
                            bitmap.setResolution(1.0F, 1.0F);
                            final ImageGraphics bitmapGraphics = ImageGraphics.create(bitmap);
                            final Iterator memberIterator = group.iterator();
                            while (memberIterator.hasNext())
                            {
                                final ElementNode member = (ElementNode)memberIterator.next();
                                final ImageElement memberImage = TagValueCast.tryCast(member.getElement(), ImageElement.class);
                                if (memberImage != null)
                                {
                                    final Bitmap part = new Bitmap(new MemoryStream(memberImage.getData()));
                                    part.setResolution(1.0F, 1.0F);
                                    // Each member is drawn at its offset from the group's top-left
                                    // corner, floored to whole pixels; at resolution 1 a page unit
                                    // maps to one pixel.
                                    bitmapGraphics.drawImage(part,
                                            (float)Math.floor(memberImage.getLocation().getX() - topLeft.getX()),
                                            (float)Math.floor(memberImage.getLocation().getY() - topLeft.getY()));
                                }
                            }
                            final MemoryStream streamToWrite = new MemoryStream();
                            bitmap.save(streamToWrite, ImageFormat.getPng());
                            // The merged element is placed at the group's top-left with the
                            // group's bounding size, so it covers the same area as the images it
                            // replaces.
                            mergedGraphics.add(new ImageElement(new ImageInfo2(topLeft.clone(),
                                    new SizeF(groupBounds.getSize().getWidth(), groupBounds.getSize().getHeight()),
                                    streamToWrite.toArray())));
                            // The group is emptied after its members have been drawn.
                            group.removeAll();
                        }
                        else
                        {
                            mergedGraphics.add(node.getElement());
                        }
                    }
                }
                // The graphics collection is replaced in place, so split.graphics now refers to
                // the merged list used below.
                graphics.clear();
                graphics.addAll(mergedGraphics);
            }

            LayoutTree tree;
            // In mode 1 the hierarchy is built from the text elements only, and graphics and extra
            // content are appended to the finished tree. The other mode mixes graphics into the
            // elements before grouping and then normalises the tree.
            if (mode == 1)
            {
                HtmlWeb.mergeWords(elements);
                LayoutBuilder.prepare(split.graphics, elements);
                HtmlWeb.group(elements);
                HtmlWeb.postprocess(elements);
                tree = new HierarchyBuilder().build(elements);
                HtmlWeb.optimizeHierachy(tree);
                tree.add(split.graphics);
                tree.add(split.extra);
            }
            else
            {
                HtmlWeb.mergeWords(elements);
                final ElementCollection graphics = split.graphics;
                final ElementCollection composites = new ElementCollection();
                LayoutBuilder.prepare(graphics, elements);
                // Graphics join the element list here, so they take part in grouping and in the
                // hierarchy build.
                elements.addAll(graphics);
                HtmlWeb.group(elements);
                HtmlWeb.postprocess(elements);

                // unpack composite elements found in the area of each collected element
                final ElementCollection unpacked = new ElementCollection();
                // For each element in composites, any composite element found inside its bounds is
                // replaced by its children, which are collected in unpacked and added back below.
                for (final ElementNode node : (Iterable<ElementNode>)composites)
                {
                    final Iterator iterator = elements.getNodesInRect(node.getElement().getBounds().clone()).iterator();
                    while (iterator.hasNext())
                    {
                        final ElementNode inner = (ElementNode)iterator.next();
                        final CompositeElement composite = TagValueCast.tryCast(inner.getElement(), CompositeElement.class);
                        if (composite != null)
                        {
                            for (final ElementNode child : (Iterable<ElementNode>)composite)
                            {
                                unpacked.add(child.getElement());
                            }
                            inner.remove();
                        }
                    }
                }
                elements.addAll(unpacked);
                elements.addAll(composites);

                // The simpler optimisation pass is used in this mode, and the normalised tree
                // returned by LayoutBuilder becomes the page tree.
                final LayoutTree builtTree = new HierarchyBuilder().build(elements);
                HtmlWeb.simpleOptimizeHierachy(builtTree);
                tree = LayoutBuilder.normalize(builtTree);
                tree.add(split.extra);
            }

            final RectangleF treeBounds = tree.getBounds().clone();
            // Page bounds combine the source crop box with the bounds actually covered by the
            // tree.
            layoutBuilder.pageBuilder.setPageBounds(curPInfo.getCropBox().toRectangle(), treeBounds.clone());
            // A false result from addPage stops the whole conversion; pages already added stay in
            // the builder.
            if (!layoutBuilder.pageBuilder.addPage(tree))
            {
                throw new UnsupportedOperationError("Please report exception. Page recognition failed.");
            }

            if (progressListener != null)
            {
                progressListener.onProgress(this, new ProgressEvent(curPage, srcPages.size()));
            }
        }

        // The document target is checked only after every page has been added.
        if (layoutBuilder.document.target == null)
        {
            throw new UnsupportedOperationError("Please call the Open method prior to saving the document.");
        }

        // A null writer skips saving; the pages remain in the builder.
        if (writer != null)
        {
            layoutBuilder.document.target.save(writer);
        }
    }

    /**
     * Walks a source page and rebuilds it as a new PageInfo. Canvases, paths, figures, segments
     * and form fields keep their nesting through containerStack. Glyphs and rasterized images are
     * added directly to the new page, whatever canvas they sit in. Transforms are flipped so that
     * Y runs down from the page top, and text outside the current clip bounds is dropped.
     */
    public static final class PageContentVisitor extends GraphicsVisitor
    {
        /**
         * Output containers under construction; the top entry receives new children. The page
         * pushed at page start stays at the bottom and is popped by recognizePage.
         */
        com.aspose.ms.System.Collections.Stack containerStack
                = new com.aspose.ms.System.Collections.Stack();
        /**
         * One matrix per open canvas, identity when the canvas has none; currentTransform combines
         * them.
         */
        private com.aspose.ms.System.Collections.Stack transformStack
                = new com.aspose.ms.System.Collections.Stack();
        /**
         * Height of the page being visited, set at page start and used by every vertical flip.
         */
        private float pageHeight;
        /**
         * Lets createBitmap shrink and retry a failed allocation. recognizePage sets it only when
         * no page fallback is configured.
         */
        public boolean retryOnFailure = true;
        public ConversionOptions options;
        private PageInfo currentPage = null;
        /**
         * Clip bounds in page space, one per open canvas that has a clip.
         */
        private com.aspose.ms.System.Collections.Stack clipStack
                = new com.aspose.ms.System.Collections.Stack();
        /**
         * When true, visitImage draws each image into a new bitmap in page orientation instead of
         * wrapping it in a canvas.
         */
        boolean rasterizeImages = false;

        @Override
        public final void visitPageStart(final PageInfo host)
        {
            // Only width and height are copied; content is added as the walk proceeds.
            this.currentPage = new PageInfo(host.getWidth(),
                    host.getHeight());
            this.containerStack.push(this.currentPage);
            this.pageHeight = host.getHeight();
        }

        @Override
        public final void visitPageEnd(final PageInfo host)
        {
        }

        /**
         * Pushes a clip entry when the canvas has a clip and always pushes a transform entry, then
         * adds a copy of the canvas to the current container and makes that copy the new
         * container. visitCanvasEnd undoes these steps in the same conditions.
         */
        @Override
        public final void visitCanvasStart(final CanvasInfo host)
        {
            // push clip info
            if (host.getClip() != null)
            {
                // Clip bounds are computed before this canvas's own transform is pushed, so the
                // clip is mapped by the enclosing transforms only.
                final PathBoundsVisitor clipPath = new PathBoundsVisitor();
                host.getClip().accept(clipPath);
                final RectangleF clipBounds = clipPath.path.getBounds(HtmlWeb.toNativeMatrix(currentTransform())).clone();
                this.clipStack.push(clipBounds.clone());
            }

            // Set transform info

            if (host.getTransform() != null && !rasterizeImages)
            {
                // A canvas holding just one image has its transform changed in place: a unit-size
                // scale with a Y flip is combined with order 0, and the page-height flip with
                // order 1. Rasterize mode skips this, because visitImage works from the transform
                // stack itself.
                if (host.getChildCount() == 1)
                {
                    final Object tagIn0 = host.getChild(0);
                    if (tagIn0 instanceof ImageInfo2)
                    {
                        final ImageInfo2 img = TagValueCast.tryCast(tagIn0, ImageInfo2.class);
                        host.getTransform().multiply(new com.aspose.aps.drawing.Matrix2(1.0F / img.getSize().getWidth(), 0, 0, -1.0F / img.getSize().getHeight(), 0, 1), 0);
                        host.getTransform().multiply(new com.aspose.aps.drawing.Matrix2(1, 0, 0, -1, 0, this.pageHeight), 1);
                    }
                }
            }

            // Always pushed, even without a transform, so that visitCanvasEnd's pop stays balanced
            // with this push.
            this.transformStack.push(host.getTransform() != null ? host.getTransform() : new com.aspose.aps.drawing.Matrix2(1, 0, 0,
                    1, 0, 0));
            // The copy shares the source canvas's transform and clip objects, including any change
            // made above.
            final CanvasInfo tagOut = new CanvasInfo();
            tagOut.setTransform(host.getTransform());
            tagOut.setClip(host.getClip());
            ((ElementContainer)this.containerStack.peek()).add(tagOut);
            this.containerStack.push(tagOut);
        }

        @Override
        public final void visitCanvasEnd(final CanvasInfo host)
        {
            // Pops a clip only when the canvas had one, matching the condition on the push.
            if (host.getClip() != null && this.clipStack.size() > 0)
            {
                // pop clip info
                this.clipStack.pop();
            }
            if (this.transformStack.size() > 0)
            {
                // pop the actual transformation matrix
                this.transformStack.pop();
            }
            this.containerStack.pop();
        }

        /**
         * Builds a new matrix on each call, starting from identity and multiplying in every
         * stacked canvas transform with order 1, so callers may change the result without touching
         * the stack.
         */
        private com.aspose.aps.drawing.Matrix2 currentTransform()
        {
            final com.aspose.aps.drawing.Matrix2 transform = new com.aspose.aps.drawing.Matrix2(1, 0, 0, 1,
                    0, 0);
            final Iterator iterator = this.transformStack.iterator();
            while (iterator.hasNext())
            {
                final com.aspose.aps.drawing.Matrix2 actualTransform = (com.aspose.aps.drawing.Matrix2)iterator.next();
                transform.multiply(actualTransform, 1);
            }
            return transform;
        }

        /**
         * Works out a rounded font and a size for the run, then adds either one GlyphRun per
         * character (converted fonts with offsets) or one run for the whole text to the new page.
         * Text whose box misses the current clip is skipped. The source run's transform and size
         * are changed in place.
         */
        @Override
        public final void visitGlyphs(final GlyphRun host)
        {
            // Without a transform the run just gets the page flip. With one, a Y flip is combined
            // with order 0 and the page flip with order 1.
            if (host.getTransform() == null)
            {
                host.setTransform(new com.aspose.aps.drawing.Matrix2(1, 0, 0, -1, 0,
                        this.pageHeight));
            }
            else
            {
                host.getTransform().multiply(new com.aspose.aps.drawing.Matrix2(1, 0, 0, -1, 0, 0), 0);
                host.getTransform().multiply(new com.aspose.aps.drawing.Matrix2(1, 0, 0, -1, 0,
                        this.pageHeight), 1);
            }

            final com.aspose.aps.drawing.Matrix2 transformMatrix = host.getTransform();

            // The run's location is mapped into page space, and all output positions start from
            // this point.
            PointF location = host.getTransform().transformPoint(host.getLocation().clone()).clone();
            // The sum of the absolute X and Y scales; with M11 = 1 and M22 = -1 this gives 2, so
            // midFont is 2 / 2 × the nominal size, for example 12.
            final float fontSize = CommonUtils.abs(transformMatrix.getM11()) + CommonUtils.abs(transformMatrix.getM22());

            // average of the horizontal and vertical scale applied to the nominal font size
            final float midFont = fontSize / 2 * host.getFont().getSize();

            com.aspose.aps.drawing.FontDescriptor f;
            // Embedded font data is used only when the options allow it and the run has data;
            // otherwise the font comes from the cache by name, size and style.
            if (this.options.useEmbeddedFonts && host.getFont().getFontData() != null)
            {
                f = new com.aspose.aps.drawing.FontDescriptor(midFont, host.getFont().getStyle(), host.getFont().getFontData());
            }
            else
            {
                f = FontCache.getInstance().getFont(host.getFont().getName(), midFont, host.getFont().getStyle());
            }

            // Sizes are rounded to half points using the fraction above the floor: 12.2 → 12, 12.6
            // → 12.5, 12.8 → 13. Below 1 a small fraction gives 0.5, for example 0.1 → 0.5. A size
            // of exactly 0 returns with nothing added.
            final float fontFloor = (float)Math.floor(f.getSize());
            // Kept before rounding so that the width correction below can compare the original and
            // rounded sizes.
            final float fontSizeOriginal = f.getSize(); // used for text compression calculation
            final float fontDelta = f.getSize() - fontFloor;
            if (f.getSize() == 0f)
            {
                return; // glyph without any spatial size
            }
            else if (fontDelta <= 0.25f)
            {
                // minimum size possible is 0.5
                if (fontFloor != 0f)
                {
                    f.setSize(fontFloor);
                }
                else
                {
                    f.setSize(0.5f);
                }
            }
            else if (fontDelta <= 0.75f)
            {
                f.setSize(fontFloor + 0.5f);
            }
            else
            {
                f.setSize(fontFloor + 1);
            }

            // A run counts as a converted font only when its reduction method equals
            // "convertedFont"; a null method counts as false.
            final boolean isType3Font = host.getFontReductionMethod() == null ? false : host.getFontReductionMethod().equals(
                    "convertedFont");

            // With no clip on the stack the rectangle is empty, and an empty clip lets every glyph
            // through.
            final RectangleF clipRect = (this.clipStack.size() > 0 ? (RectangleF)this.clipStack.peek() : RectangleF.Empty).clone();

            if (isType3Font)
            {
                if (host.getOffsets() != null)
                {
                    final GlyphOffsets deltas = new GlyphOffsets(host.getOffsets());
                    float curDelta = 0;
                    // Each character becomes its own run. Its X is the run location plus |M11 ×
                    // offset| plus |M11 × advance so far|, and its Y is the location's Y. Its
                    // width is |M11| × the original font's measured width, and its height is the
                    // rounded font's measured height.
                    for (int ii = 0; ii < deltas.getCount(); ii++)
                    {
                        final PointF charLocation = location.clone();
                        final float deltaX = deltas.getAdvance(ii);
                        final float charWidth = host.getFont().measureText(
                                StringUtil.repeat(host.getText().charAt(ii), 1)).getWidth();
                        final float deltaY = deltas.getOffset(ii);

                        final PointF charLoc = new PointF(charLocation.getX()
                                + CommonUtils.abs(transformMatrix.getM11()
                                        * deltaY)
                                + CommonUtils.abs(transformMatrix.getM11()
                                        * curDelta),
                                charLocation.getY());

                        final SizeF csize = f.measureText(
                                StringUtil.repeat(host.getText().charAt(ii), 1)).clone();
                        SizeF charSize = new SizeF(
                                CommonUtils.abs(transformMatrix.getM11()
                                        * charWidth), csize.getHeight());

                        // A zero-width character takes its advance less 0.1 as its width.
                        if (charSize.getWidth() == 0)
                        {
                            charSize.setWidth(deltaX - 0.1F);
                        }

                        // skip glyphs outside the clip area and spaces not narrower than a regular space
                        if ((clipRect
                                        .isEmpty()
                                || !RectangleF.intersect(
                                                clipRect.clone(),
                                                new RectangleF(charLoc.clone(),
                                                        charSize.clone())).isEmpty())
                                && (host.getText().charAt(ii) != ' '
                                        || charSize.getWidth() < f.getCharWidth(' ')))
                        {
                            // Only reached when the box meets the clip and the character is not a
                            // space at least as wide as the font's regular space.
                            final GlyphRun thisGlyph = new GlyphRun(f, host.getFill(), host.getOpacity(),
                                    charLoc.clone(), StringUtil.repeat(host.getText().charAt(ii), 1),
                                    charSize.clone(), host.getLanguage());
                            this.currentPage.add(thisGlyph);
                        }
                        // The advance accumulates even for skipped characters, so later characters
                        // keep their positions.
                        curDelta += deltaX;
                    }
                }
                else
                {
                    SizeF size = f.measureText(host.getText()).clone();
                    // check size correctness
                    if (host.getSize().getWidth() != 0 && host.getSize().getHeight() != 0)
                    {
                        // If the measured size is more than twice the stored one, the stored size
                        // is repaired: for example a measured width of 50 against a stored 20
                        // (ratio 2.5) replaces the whole size. A height-only excess replaces just
                        // the height. A zero stored side takes the whole measured size.
                        if (size.getWidth() / host.getSize().getWidth() > 2)
                        {
                            // invalid width: repair it
                            host.setSize(size.clone());
                        }
                        else if (size.getHeight() / host.getSize().getHeight() > 2)
                        {
                            // invalid height: repair it
                            host.setSize(new SizeF(host.getSize().getWidth(), size.getHeight()));
                        }
                    }
                    else
                    {
                        // no valid size: take the measured one
                        host.setSize(size.clone());
                    }
                    // The clip test uses the whole run's box at its page location.
                    final RectangleF charRectC = new RectangleF(location.clone(),
                            host.getSize().clone());
                    if (clipRect.isEmpty()
                            || !RectangleF.intersect(clipRect.clone(), charRectC).isEmpty())
                    {
                        final GlyphRun thisGlyph = new GlyphRun(f, host.getFill(), host.getOpacity(),
                                location.clone(), host.getText(), host.getSize().clone(), host.getLanguage());
                        this.currentPage.add(thisGlyph);
                    }
                }
            }
            else
            {
                // With offsets, the run's width is built from per-character advances. The first
                // character's offset moves the start point right, and the last character's offset
                // is added to the total width.
                if (host.getOffsets() != null)
                {
                    final GlyphOffsets deltas = new GlyphOffsets(host.getOffsets());
                    float curDelta = 0;
                    for (int ii = 0; ii < deltas.getCount(); ii++)
                    {
                        final float deltaX = deltas.getAdvance(ii);
                        // A non-positive advance falls back to the character's width measured in
                        // the source font.
                        final float charWidth = deltaX > 0 ? deltaX : host.getFont().measureText(
                                StringUtil.repeat(host.getText().charAt(ii), 1)).getWidth();
                        final float deltaY = deltas.getOffset(ii);

                        if (deltaY != 0f)
                        {
                            if (ii == 0)
                            {
                                // update location for the first symbol only
                                location = new PointF(location.getX()
                                        + CommonUtils.abs(transformMatrix.getM11() * deltaY),
                                        location.getY());
                            }
                            if (ii == deltas.getCount() - 1)
                            {
                                // update width for the last symbol only
                                curDelta += deltaY;
                            }
                        }
                        // For example advances 5, 6 and 7 with a last offset of 1 give curDelta =
                        // 19.
                        curDelta += charWidth;
                    }

                    // Correct font width
                    final float widthRatio = 1 - (fontSizeOriginal - f.getSize()) / f.getSize();

                    float effectiveWidhtFix = widthRatio;
                    final SizeF size = f.measureText(host.getText()).clone();

                    // Width is |M11| × total advance × ratio, so with M11 = 1, curDelta 19 and
                    // ratio 0.97 it is about 18.43. Height is the rounded font's measured height
                    // of the whole text.
                    host.setSize(new SizeF(CommonUtils.abs(transformMatrix.getM11()
                            * curDelta * effectiveWidhtFix), size.getHeight()));
                }
                else
                {
                    final SizeF size = f.measureText(host.getText()).clone();
                    // check size correctness
                    if (host.getSize().getWidth() != 0 && host.getSize().getHeight() != 0)
                    {
                        if (size.getWidth() / host.getSize().getWidth() > 2)
                        {
                            // invalid width: repair it
                            host.setSize(size.clone());
                        }
                        else if (size.getHeight() / host.getSize().getHeight() > 2)
                        {
                            // invalid height: repair it
                            host.setSize(new SizeF(host.getSize().getWidth(), size.getHeight()));
                        }
                    }
                    else
                    {
                        // no valid size: take the measured one
                        host.setSize(size.clone());
                    }
                }

                // Runs without a converted font are added whole when their box meets the clip or
                // no clip is active.
                final RectangleF charRectC = new RectangleF(location.clone(),
                        host.getSize().clone());
                if (clipRect.isEmpty()
                        || !RectangleF.intersect(clipRect.clone(), charRectC).isEmpty())
                {
                    final GlyphRun thisGlyph = new GlyphRun(f, host.getFill(), host.getOpacity(),
                            location.clone(), host.getText(), host.getSize().clone(), host.getLanguage());
                    this.currentPage.add(thisGlyph);
                }
            }
        }

        @Override
        public final void visitPathStart(final PathInfo host)
        {
            // The copy receives the path data and styling. A missing transform becomes identity so
            // that the page flip can always be appended.
            final PathInfo tagOut2 = new PathInfo(host.getData());
            tagOut2.setFill(host.getFill());
            tagOut2.setStroke(host.getStroke());
            tagOut2.setClip(host.getClip());
            tagOut2.setTransform(host.getTransform());
            if (tagOut2.getTransform() == null)
            {
                tagOut2.setTransform(new com.aspose.aps.drawing.Matrix2(1, 0, 0, 1, 0, 0));
            }
            // The page flip is combined with order 1 into the copy's transform.
            tagOut2.getTransform().multiply(
                    new com.aspose.aps.drawing.Matrix2(1f, 0, 0, -1f, 0,
                            this.pageHeight), 1);
            ((ElementContainer)this.containerStack.peek()).add(tagOut2);
            // The copy becomes the container, so figures visited next are added inside it until
            // visitPathEnd.
            this.containerStack.push(tagOut2);
        }

        @Override
        public final void visitPathEnd(final PathInfo host)
        {
            this.containerStack.pop();
        }

        @Override
        public final void visitPathFigureStart(final PathFigure host)
        {
            // Only the closed flag is copied; segments are added to this figure while it is on top
            // of the stack.
            final PathFigure tagOut3 = new PathFigure();
            tagOut3.setClosed(host.isClosed());
            ((ElementContainer)this.containerStack.peek()).add(tagOut3);
            this.containerStack.push(tagOut3);
        }

        @Override
        public final void visitPathFigureEnd(final PathFigure host)
        {
            this.containerStack.pop();
        }

        /**
         * Segments are added as they are, without a copy, to the figure on top of the stack.
         */
        @Override
        public final void visitPolyLineSegment(final PolyLineSegment host)
        {
            ((ElementContainer)this.containerStack.peek()).add(host);
        }

        @Override
        public final void visitBezierSegment(final BezierSegment host)
        {
            ((ElementContainer)this.containerStack.peek()).add(host);
        }
        
        /**
         * Sizes are passed as one-element arrays so that a shrunken size found during retries
         * reaches the caller. Each qualifying failure scales both sides to two thirds and recurses
         * while recoveries remain: 300 × 200 becomes 200 × 133, then 133 × 88. Other failures, or
         * failures with retries disabled or used up, are rethrown wrapped.
         */
        private Bitmap createBitmap(final int[] width, final int[] height, int pixelFormat, int maxRecoveryCount) {
            Bitmap result = null;
            try
            {
                result = new Bitmap(width[0], height[0], pixelFormat);
            }
            catch (final Throwable ex)
            {
                if (this.retryOnFailure
                        && maxRecoveryCount > 0
                        && (ex instanceof OutOfMemoryException || ex instanceof ArgumentException))
                {
                    // shrink to two thirds and try again
                    final float ratio = 0.6666667F;
                    width[0] = (int)(width[0] * ratio);
                    height[0] = (int)(height[0] * ratio);
                    maxRecoveryCount--;
                    result = createBitmap(width, height, pixelFormat, maxRecoveryCount);
                }
                else
                {
                    throw new RuntimeException(ex);
                }
            }
            return result;
        }

        /**
         * In rasterize mode the image is redrawn into a bitmap in page orientation and added to
         * the new page with its bounding box. Otherwise it is wrapped in a canvas whose transform
         * undoes any negative scaling, and that canvas goes into the current container.
         */
        @Override
        public final void visitImage(final ImageInfo2 host)
        {
            if (rasterizeImages) {                
                try
                {
                    // The draw matrix takes the linear part of the combined canvas transform with
                    // its off-diagonal terms negated, then the linear part of the page flip, then
                    // a 1/size scale with a Y flip.
                    com.aspose.aps.drawing.Matrix2 ctm = currentTransform();
                    final com.aspose.aps.drawing.Matrix2 baseTransformMatrix = new com.aspose.aps.drawing.Matrix2(1, 0, 0, -1, 0, this.pageHeight);
                    final com.aspose.ms.System.Drawing.Drawing2D.Matrix transformMatrix = new com.aspose.ms.System.Drawing.Drawing2D.Matrix(ctm.getM11(), -ctm.getM12(), -ctm.getM21(), ctm.getM22(), 0, 0);
                    transformMatrix.multiply(
                            new com.aspose.ms.System.Drawing.Drawing2D.Matrix(baseTransformMatrix.getM11(), baseTransformMatrix.getM12(), baseTransformMatrix.getM21(),
                                    baseTransformMatrix.getM22(), 0, 0));
                    transformMatrix.multiply(new com.aspose.ms.System.Drawing.Drawing2D.Matrix(1.0f / host.getSize().getWidth(), 0, 0, -1.0f / host.getSize().getHeight(), 0, 0));
                    
                    // determine bounding rectangle for transform
                    final RectangleF r0 = new RectangleF(0, 0, host.getSize().getWidth(), host.getSize().getHeight());
                    // The four corners of the image rectangle are mapped to find the size of the
                    // drawn result.
                    final PointF[] r = new PointF[] 
                                    { 
                                        new PointF(r0.getLeft(), r0.getTop()), 
                                        new PointF(r0.getRight(), r0.getTop()), 
                                        new PointF(r0.getLeft(), r0.getBottom()), 
                                        new PointF(r0.getRight(), r0.getBottom()),
                                    };
                    transformMatrix.transformPoints(r);
                    // The accumulators start at 0, so the box always includes the origin as well
                    // as the mapped corners.
                    float minx = 0;
                    float miny = 0;
                    float maxx = 0;
                    float maxy = 0;
                    for (final PointF dd : r)
                    {
                        minx = CommonUtils.min(minx, dd.getX());
                        miny = CommonUtils.min(miny, dd.getY());
                        maxx = CommonUtils.max(maxx, dd.getX());
                        maxy = CommonUtils.max(maxy, dd.getY());
                    }
                    final float rwidth = CommonUtils.abs(maxx - minx);
                    final float rheight = CommonUtils.abs(maxy - miny);
                    // determine scaling factor for destination bitmap
                    final float dstScale = CommonUtils.max(host.getSize().getWidth(), host.getSize().getHeight());
                    // The bitmap's longer side matches the image's longer side: a 200 × 100 image
                    // whose mapped box is 2 × 1 gives scale 100 and a 200 × 100 target.
                    final float scale = dstScale / CommonUtils.max(rwidth, rheight);
                    float ewidth = rwidth * scale;
                    float eheight = rheight * scale;
                    final int width = (int)CommonUtils.ceiling(ewidth);
                    final int height = (int)CommonUtils.ceiling(eheight);
                    // These factors stretch the drawing slightly to fill the ceiling-rounded
                    // pixels: ewidth 199.5 gives width 200 and scalex about 1.0025.
                    final float scalex = width / ewidth;
                    final float scaley = height / eheight;
                    // special case (rotation)
                    boolean rotation = transformMatrix.getElements()[1] != 0 && transformMatrix.getElements()[2] != 0;
                    
                    // The rotation flag is set when both off-diagonal elements of the draw matrix
                    // are non-zero. The source image is first copied into an intermediate bitmap
                    // of the chosen format.
                    Image img = Image.fromStream(new MemoryStream(host.getData()));
                    
                    Bitmap dst = null;
                    ImageGraphics dstgr = null;

                    // Format 137224 is kept only when the image already has it and the flag is not
                    // set; every other case uses 2498570.
                    dst = new Bitmap(img.getWidth(), img.getHeight(), (!rotation && img.getPixelFormat() == 137224 ? 137224 : 2498570));

                    dstgr = ImageGraphics.create(dst);
                    dstgr.drawImage(img, 0, 0, img.getWidth(), img.getHeight());
                    img = dst;

                    com.aspose.aps.drawing.Matrix2 ctm2 = new com.aspose.aps.drawing.Matrix2(1, 0, 0, 1, 0, 0);
                    
                    // The target bitmap uses the same format rule, now applied to the intermediate
                    // copy.
                    int pxf = !rotation && img.getPixelFormat() == 137224 ? 137224 : 2498570;

                    final int[] dstWidthArray = new int[]{width};
                    final int[] dstHeightArray = new int[]{height};
                    
                    // Up to five shrink retries, and these only when retryOnFailure is set.
                    dst = createBitmap(dstWidthArray, dstHeightArray, pxf, 5);

                    final int dstWidth = dstWidthArray[0];
                    final int dstHeight = dstHeightArray[0];

                    // If the target was shrunk, ctm2 carries the shrink ratio, for example 200 /
                    // 300, so that the drawing scales down to match.
                    if (dstWidth != width || dstHeight != height) ctm2.multiply(new com.aspose.aps.drawing.Matrix2((float)dstWidth / width, 0, 0, (float)dstHeight / height, 0, 0));

                    dstgr = ImageGraphics.create(dst);
                    transformMatrix.multiply(
                            new com.aspose.ms.System.Drawing.Drawing2D.Matrix(scale * ctm2.getM11() * scalex, 0, 0, scale * ctm2.getM22() * scaley, 0, 0));
                    final float[] m = transformMatrix.getElements();
                    // The translation moves the mapped box's minimum corner to the bitmap origin,
                    // using the same scale factors as the linear part.
                    dstgr.setMatrix(
                            new com.aspose.ms.System.Drawing.Drawing2D.Matrix(m[0], m[1], m[2], m[3], -minx * scale * ctm2.getM11() * scalex,
                                    -miny * scale * ctm2.getM22() * scaley));

                    dstgr.drawImage(img, 0, 0);
                    
                    // The page location is computed from the canvas transform's offsets, its M12
                    // and M22 terms, and the box minimum, with the page flip applied to Y.
                    final PointF location = new PointF(ctm.getOffsetX() - ctm.getM12() + minx, this.pageHeight - ctm.getOffsetY() - ctm.getM22()
                        + miny);
                    final SizeF size = new SizeF(rwidth, rheight);
                    
                    final MemoryStream streamToWrite 
                    = new MemoryStream();

                    // Format 137224 output is saved as JPEG and all others as PNG.
                    if (dst.getPixelFormat() == 137224)
                    {
                        dst.save(streamToWrite, ImageFormat.getJpeg());
                    }
                    else
                    {
                        dst.save(streamToWrite, ImageFormat.getPng());
                    }

                    ImageInfo2 ii = new ImageInfo2(location, size, streamToWrite.toArray());
                    this.currentPage.add(ii);
                }
                catch (final Throwable ex2)
                {
                    // On an out-of-memory or argument failure the source image's data is cleared
                    // before the failure is rethrown wrapped; other failures are rethrown without
                    // changing the image.
                    if (ex2 instanceof OutOfMemoryException || ex2 instanceof ArgumentException)
                    {
                        // Reset image content to allow a fallback processing
                        host.setData((byte[])null);
                    }
                    throw new RuntimeException(ex2);
                }
            } else {
            
            // The combined transform is a fresh matrix, so the flip steps below change only this
            // local copy.
            final com.aspose.aps.drawing.Matrix2 transformMatrix = currentTransform();

            // A negative width or height in the mapped box marks a mirrored image in page space.
            final RectangleF imgBox = transformMatrix.transformRect(new RectangleF(host.getLocation().clone(), host.getSize().clone())).clone();
            
            final CanvasInfo imgCanvas = new CanvasInfo();
            imgCanvas.setTransform(new com.aspose.aps.drawing.Matrix2());

            if (imgBox.getHeight() < 0)
            {
                // flip vertically
                final com.aspose.aps.drawing.Matrix2 matr = new com.aspose.aps.drawing.Matrix2(1, 0, 0, -1, 0, host.getSize().getHeight());
                // The flip about the image height is combined into the local transform, the box is
                // recomputed, and the same flip becomes the wrapper canvas's transform.
                transformMatrix.multiply(matr);
                transformMatrix.transformRect(new RectangleF(host.getLocation().clone(), host.getSize().clone())).cloneTo(imgBox);

                imgCanvas.setTransform(matr);
            }

            if (imgBox.getWidth() < 0)
            {
                // flip horizontally
                final com.aspose.aps.drawing.Matrix2 matr2 = new com.aspose.aps.drawing.Matrix2(-1, 0, 0, 1, host.getSize().getWidth(), 0);
                // The horizontal flip is combined into the canvas transform, which may already
                // hold the vertical flip, so both can apply.
                transformMatrix.multiply(matr2);
                transformMatrix.transformRect(new RectangleF(host.getLocation().clone(), host.getSize().clone())).cloneTo(imgBox);

                imgCanvas.getTransform().multiply(matr2);
            }            

            // The original image object goes into the wrapper canvas unchanged; only the canvas
            // carries the correction.
            imgCanvas.add(host);

            ((ElementContainer)this.containerStack.peek()).add(imgCanvas);
            }
        }

        /**
         * Form fields are added as they are to whichever container is on top of the stack.
         */
        @Override
        public final void visitFormFieldText(final TextFormField host)
        {
            ((ElementContainer)this.containerStack.peek()).add(host);
        }

        @Override
        public final void visitFormComboBox(final ComboBoxFormField host)
        {
            ((ElementContainer)this.containerStack.peek()).add(host);
        }

        @Override
        public final void visitFormFieldCheckbox(final CheckBoxFormField host)
        {
            ((ElementContainer)this.containerStack.peek()).add(host);
        }
    }
}
