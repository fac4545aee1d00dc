/*
 * Records drawing calls as a tree of nodes instead of painting pixels: shapes, clipped rectangles,
 * images and text runs each become a child of the root node that getLayers returns. Each drawing
 * method copies the current transform into its node, and the shape methods attach whatever fill
 * and outline the fields hold at that moment, so a paint set by one call stays in the field until
 * a later call replaces it. The root node is scaled once, in the constructor. Hover links are
 * attached to shapes and click links to text, each as an action whose area is the most recently
 * stored bounds.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.imaging.bitmap.Bitmap;
import com.aspose.slides.imaging.bitmap.Brush;
import com.aspose.slides.compat.system.drawing.Canvas;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.compat.system.drawing.DrawingFont;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.slides.compat.system.drawing.IntSize;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.RasterImage2;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.imaging.bitmap.RectBounds;
import com.aspose.slides.imaging.bitmap.SolidBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.ElementData;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.LinearGradientBrush;
import com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path;
import com.aspose.slides.compat.system.drawing.imaging.ImageFormat2;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.foundation.lang.collections.generic.support.iteration.adapters.IteratorFactory;
import com.aspose.slides.util.TextMeasurer;
import com.aspose.slides.util.UnitConverter;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.util.nodes.ImageNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.callout.TextToken;
import com.aspose.slides.util.paint.Effect2;
import com.aspose.slides.util.paint.Paint;
import com.aspose.slides.util.paint.PaintColor;
import com.aspose.slides.util.paint.PaintFont;
import com.aspose.slides.util.paint.SolidPaint;
import com.aspose.slides.util.paint.Stroke;
import com.aspose.slides.util.paint.TextureMap;
import com.aspose.slides.util.paint.TexturePaint;

import java.util.Iterator;

class ShapeRenderer extends GraphicsContext
{
    /**
     * Shape offsets kept only for the getters below; no drawing method here reads them.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Pixel size of the output, fixed by the constructor; the getters truncate it to int.
     */
    private SizeF size = new SizeF();

    /**
     * Fill and outline are shared between calls: a call that finds no visible format leaves the
     * old value here, and only the boolean flags passed to addLayerItems decide whether it is
     * attached.
     */
    private Paint fill;
    private Stroke outline;
    /**
     * Current transform; each node gets a copy of it, so later calls to setTransform never change
     * nodes already added.
     */
    private TextureMap transform;

    /**
     * Root node that owns every recorded item, in the order the drawing calls were made.
     */
    private final ShapeNode2 layers = new ShapeNode2();

    private HyperlinkEx clickLink = null;
    private HyperlinkEx hoverLink = null;

    private boolean convertVectors = false;

    /**
     * Area cap, in square pixels, used by limitArea.
     */
    private static final int MAX_PIXEL_AREA = 2097152;

    /**
     * Area used for hyperlink actions and for clipping in renderWithBounds and
     * renderWithBoundsAlt; renderShape and drawText (when a click link is set) replace it.
     */
    private Rect bounds = new Rect();

    /**
     * Supplies the font resolver used by both text methods, so it must be non-null before any text
     * is drawn.
     */
    private LoadOptions loadOptions;
    
    ShapeRenderer(int width, int height, float shapeOffX, float shapeOffY, boolean _convertVectors, LoadOptions _loadOptions)
    {
        super(null);

        loadOptions = _loadOptions;

        offsetX = shapeOffX;
        offsetY = shapeOffY;
        convertVectors = _convertVectors;

        SizeF bounds = new SizeF((float) UnitConverter.convert(width, 72.0), (float) UnitConverter.convert(height, 72.0));

        size = new SizeF(width, height);
        transform = new TextureMap();
        this.bounds = new Rect(0.0f, 0.0f, 0.0f, 0.0f);

        // The root node is scaled by the ratio of the converted size to the pixel size (see
        // applySizeScale).
        applySizeScale(bounds.copy());
    }

    public void renderShape(Path pPath, LineFormatInfo lineFmt, FillFormatInfo fillFmt)
    {
        boolean f = false;
        boolean g = false;

        // The path's integer bounds become the hyperlink and clipping area for this and later
        // calls.
        java.awt.Rectangle bounds = pPath.getBounds();

        this.bounds = new Rect(bounds.x, bounds.y, bounds.width, bounds.height);

        int outlineExist = 0; // 0 - outline, 1 - fill
        if (fillFmt != null && fillFmt.getFillType() != 0)
        {
            fill = fillFmt.getPaint();
            fill = rasterizeEffect(fill, fillFmt);

            f = true;
        }


        if (lineFmt != null && lineFmt.isVisible())
        {
            // Only a plain solid, single line keeps a real stroke; dashed or compound lines go
            // through widening instead.
            if (lineFmt.getDashKind() == 0 && lineFmt.getCompoundKind() == 0)
            {
                outline = lineFmt.getStroke();

                g = true;
            }
            else
            {
                // Widening turns the line into a filled outline path. In this branch the stroke
                // flag stays false, so the outline field is never attached to the result.
                pPath.widen(lineFmt.getPen());

                // With no fill format or no fill, the widened outline is filled with the line colour
                // and the stroke is dropped. Otherwise the widened path takes the shape's own fill.
                if (fillFmt == null || fillFmt.getFillType() == 0)
                {
                    fill = new SolidPaint(PaintColor.fromColor(lineFmt.getColor().copy()));

                    f = true;
                    outline = null;

                    outlineExist = 1;
                }
            }
        }

        // Splits the flat point list into figures: a type of 0 starts a new figure, and the 0x80
        // bit on any point marks its figure closed.
        PathPoint[] points = pPath.getPathPoints();
        byte[] types = pPath.getPathTypes();

        // Masking with 0xFF reads the signed bytes as 0..255, so the 0x80 test below works.
        int[] t = new int[types.length];
        for (int i = 0; i < types.length; i++)
            t[i] = types[i] & 0xFF;

        ArrayList figures = new ArrayList();

        PathFigure currFig = null;
        for (int i = 0; i < t.length; i++) {
            if (t[i] == 0) {
                currFig = new PathFigure();
                figures.addItem(currFig);
            }

            // Points that come before the first start point have no figure and are dropped.
            if (currFig == null) {
                continue;
            }

            if ((t[i] & 0x80) == 0x80) {
                currFig.setClosed(true);
            }

            currFig.addPoint(points[i].copy(), t[i]);
        }

        GeometryList shape = new GeometryList();
        Iterator iterator = IteratorFactory.iterate(figures);
        while (iterator.hasNext()) {
            PathFigure e = (PathFigure) iterator.next();

            // The figure writer may replace the geometry through the holder array.
            GeometryList[] v = new GeometryList[]{shape};

            FigureWriter.appendFigure(v, e.getPoints(), e.getPointTypes(), e.isClosed());

            // Picks up any replacement geometry, so the next figure is appended to it.
            shape = v[0];

        }


        // The stroke flag goes first and the fill flag second, in the order addLayerItems reads
        // them.
        addLayerItems(shape, g, f, outlineExist);
    }


    public void drawUnsupported(RasterImage2 image, int x, int y)
    {
        throw new NotSupportedException();
    }

    public void renderAtRect(RectBounds rect, LineFormatInfo lineFmt, FillFormatInfo fillFmt)
    {
        // Passes a new Rect so the caller's bounds are left alone, because renderWithBounds clips
        // its argument in place.
        renderWithBounds(new Rect(rect.getX(),
                rect.getY(), rect.getWidth(), rect.getHeight()).copy(), lineFmt, fillFmt);
    }

    public void renderWithBounds(Rect rect, LineFormatInfo lineFmt, FillFormatInfo fillFmt)
    {
        // Clips the argument in place to the stored bounds. Before any shape or linked text has
        // set them, those bounds are the zero rectangle from the constructor.
        rect.intersect(bounds);

        boolean f = false;
        boolean g = false;

        if (fillFmt != null && fillFmt.getFillType() != 0)
        {
            fill = fillFmt.getPaint();
            fill = rasterizeEffect(fill, fillFmt);

            f = true;
        }

        if (lineFmt != null && lineFmt.isVisible())
        {
            outline = lineFmt.getStroke();

            g = true;
        }

        // Calls commitLayerItems, which always uses path kind 0, unlike the widened-line case in
        // renderShape.
        commitLayerItems(GeometryList.fromRect(rect.copy()), g, f);
    }

    public void renderAtRectAlt(RectBounds rect, LineFormatInfo lineFmt, FillFormatInfo fillFmt)
    {
        renderWithBoundsAlt(new Rect(rect.getX(),
                rect.getY(), rect.getWidth(), rect.getHeight()).copy(), lineFmt, fillFmt);
    }

    /**
     * Has the same body as renderWithBounds: the rectangle is clipped to the stored bounds and
     * gets the current paints.
     */
    public void renderWithBoundsAlt(Rect r, LineFormatInfo lineFmt, FillFormatInfo fillFmt)
    {
        r.intersect(bounds);

        boolean f = false;
        boolean g = false;

        if (fillFmt != null && fillFmt.getFillType() != 0)
        {
            fill = fillFmt.getPaint();
            fill = rasterizeEffect(fill, fillFmt);

            f = true;
        }

        if (lineFmt != null && lineFmt.isVisible())
        {
            outline = lineFmt.getStroke();

            g = true;
        }

        commitLayerItems(GeometryList.fromRect(r.copy()), g, f);
    }

    public void drawImage(PPImage image, Rect bounds, Rect crop, CropInfo cropInfo)
    {
        // The target bounds size is passed on, but prepareImageBytes uses it only to downscale
        // vector images when convertVectors is set.
        SizeF size = new SizeF(bounds.getWidth(), bounds.getHeight());

        ShapeNode2 node = new ShapeNode2();

        byte[] bytes = prepareImageBytes(image, size.copy());

        // With no crop info, a crop rectangle of all zeros is used.
        RelativeRect crp = cropInfo == null ? new RelativeRect(0, 0, 0, 0) : cropInfo.getCropRect();
        ImageNode element = new ImageNode(bounds.getLocation().copy(),
                	bounds.getSize().copy(), bytes, crp);

        node.add(element);

        // The image sits in its own child node, which carries a copy of the current transform.
        node.setTransform(getTransform().copy());

        layers.add(node);
    }

    public void drawImageWithEffects(ImageEx ph, Rect imageBounds, Rect cropBounds, CropInfo cropInfo)
    {

    }

    public void drawScaledImage(ImageEx ph, Rect rect, CropInfo cropInfo)
    {
        float hres = ph.getWidth();
        float vres = ph.getHeight();

        // Doubles the image's own width and height; after the division by 8 in resizeImageBytes, a
        // 400x300 vector image is resized to a target of 100x75.
        SizeF size = new SizeF(hres * 2, vres * 2);
        ShapeNode2 node = new ShapeNode2();

        byte[] bytes = prepareImageExBytes(ph, size.copy());

        RelativeRect crp = cropInfo == null ? new RelativeRect(0, 0, 0, 0) : cropInfo.getCropRect();
        ImageNode element = new ImageNode(rect.getLocation().copy(),
        		rect.getSize().copy(), bytes, crp);
        node.add(element);
        node.setTransform(getTransform().copy());
        layers.add(node);
    }

    private void drawText(PaintFont font, FillFormatInfo fill, LineFormatInfo line, Color2 shdw, PathPoint pt,
                                     String text, float indent)
    {
        // Only text that both starts with U+202D and ends with U+202C is trimmed; text of length 0
        // or 1 is left as is.
        if (text.length() > 1)
        {
            // Cut out directional formatting marks.

            if (text.charAt(0) == '\u202d' &&
                    text.charAt(text.length() - 1) == '\u202c')
            {
                text = StringHelper.substring(text, 1, text.length() - 2);
            }
        }

        TextMeasurer tr = new TextMeasurer();
        StyledTextRun rect;
        try
        {
            // The drawing font comes from the load options' resolver and is used only to measure
            // the text.
            DrawingFont format = loadOptions.getFontResolver().getDrawingFont(font.getFamilyName(), font.getSize(), font.getStyle());
            SizeF bounds = new SizeF();

            // Measuring runs under a shared lock, so concurrent renderers do not measure at the
            // same time.
            synchronized (MeasureLock.getSyncRoot())
            {
                bounds = tr.measureString(text, format);
            }

            // The colour parameter becomes the text brush; drawTextRun passes the shadow colour
            // for the shadow pass and the run colour for the main pass.
            PaintColor brush = new PaintColor(shdw.getArgb());
            PaintColor f = PaintColor.TEXT_STROKE;

            rect = new StyledTextRun(font, brush, f, pt.copy(), text, bounds.copy(), indent);
        }
        finally
        {
            // Disposes the measurer even when font lookup or measuring throws.
            if (tr != null) tr.dispose();
        }

        rect.setTransform(getTransform().copy());

        pt.copyTo(rect.getPosition());

        if (clickLink != null)
        {
            // Moves the position up by the font ascent, so the link area starts at the top of the
            // glyphs rather than at the baseline.
            PathPoint p = new PathPoint(rect.getPosition().getX(),
            		rect.getPosition().getY() - (rect.getFont().getAscent()));

            // Also replaces the shared bounds, which later clipping in renderWithBounds and later
            // hover-link areas will use.
            this.bounds = new Rect(p.copy(), rect.getSize());

            rect.setLink(createHyperlinkAction(clickLink));
        }

        layers.add(rect);
    }

    public void drawTextRun(String text, Rect layout, TextRunInfo run)
    {
        // Scans for the first joiner or directional mark. If one is found, the text is rebuilt
        // once without any of them and the scan stops.
        for (int i = 0; i < text.length(); i++)
        {
            if (text.charAt(i) == '\u200d' || text.charAt(i) == '\u202d' ||
                    text.charAt(i) == '\u202e' || text.charAt(i) == '\u202c')
            {
                // Cut out joiner and directional formatting marks.

            	msStringBuilder sbldr = new msStringBuilder();

                for (int j = 0; j < text.length(); j++)
                    if (text.charAt(j) != '\u200d' && text.charAt(j) != '\u202d' &&
                            text.charAt(j) != '\u202e' && text.charAt(j) != '\u202c')
                        sbldr.append(text.charAt(j));

                text = sbldr.toString();
                break;
            }
        }

        FontReference fontRef = run.getFontReference();
        Color2 originalShadowColor = run.getTextColor().copy();

        // Picks the main text colour: a solid brush gives its colour directly, and a linear
        // gradient gives the average of its colours.
        if (run.getFillFormat() != null)
        {
            Brush brush = run.getFillFormat().getBrush();

            if (brush instanceof SolidBrush)
                ((SolidBrush)brush).getColor().copyTo(originalShadowColor);

            if (brush instanceof LinearGradientBrush)
            {
                LinearGradientBrush lBrush = (LinearGradientBrush)brush;

                // Sums each channel over all colours and then divides by the count. Stops
                // (255,0,0,255) and (0,0,255,255) give (127,0,127,255), because integer division
                // truncates.
                int R = 0;
                int G = 0;
                int B = 0;
                int A = 0;

                // Interpolation colours, when present, are used instead of the two linear colours.
                if (lBrush.getInterpolationColors() == null)
                {
                    for (int i = 0; i < lBrush.getLinearColors().length; i++)
                    {
                        R += lBrush.getLinearColors()[i].getR() & 0xFF;
                        G += lBrush.getLinearColors()[i].getG() & 0xFF;
                        B += lBrush.getLinearColors()[i].getB() & 0xFF;
                        A += lBrush.getLinearColors()[i].getA() & 0xFF;
                    }

                    // The length checks prevent division by zero; with no colours every channel
                    // stays 0.
                    if (lBrush.getLinearColors().length > 0)
                        R /= lBrush.getLinearColors().length;
                    if (lBrush.getLinearColors().length > 0)
                        G /= lBrush.getLinearColors().length;
                    if (lBrush.getLinearColors().length > 0)
                        B /= lBrush.getLinearColors().length;
                    if (lBrush.getLinearColors().length > 0)
                        A /= lBrush.getLinearColors().length;

                    Color2.fromComponents(R, G, B, A).copyTo(originalShadowColor);
                }
                else
                {
                    for (int i = 0; i < lBrush.getInterpolationColors().getColors().length; i++)
                    {
                        R += lBrush.getInterpolationColors().getColors()[i].getR() & 0xFF;
                        G += lBrush.getInterpolationColors().getColors()[i].getG() & 0xFF;
                        B += lBrush.getInterpolationColors().getColors()[i].getB() & 0xFF;
                        A += lBrush.getInterpolationColors().getColors()[i].getA() & 0xFF;
                    }

                    if (lBrush.getInterpolationColors().getColors().length > 0)
                        R /= lBrush.getInterpolationColors().getColors().length;
                    if (lBrush.getInterpolationColors().getColors().length > 0)
                        G /= lBrush.getInterpolationColors().getColors().length;
                    if (lBrush.getInterpolationColors().getColors().length > 0)
                        B /= lBrush.getInterpolationColors().getColors().length;
                    if (lBrush.getInterpolationColors().getColors().length > 0)
                        A /= lBrush.getInterpolationColors().getColors().length;

                    Color2.fromComponents(R, G, B, A).copyTo(originalShadowColor);
                }
            }
        }

        // Font scale is a percentage: with a scale of 50 and a baseline offset of 20, y drops by
        // 10.
        float odds = run.getFontScale() / 100.0f;

        PathPoint pt = layout.getLocation().copy();
        pt.setY(pt.getY() - run.getBaselineOffset() * odds);

        // Font size is scaled by 4/3, so 12 becomes 16.
        PaintFont font = loadOptions.getFontResolver().getPaintFont(fontRef.getFamilyName(),
                fontRef.getSize() * 1.3333334f, fontRef.getStyle());

        if (run.hasShadow())
        {
            PathPoint offset = this.getShadowOffset().copy();

            Color2 shdw = run.getShadowColor().copy();

            float fs = fontRef.getFont().getSizeInUnit(pageUnit);

            // Shadow offset grows with font size, in units of size/20: an offset of (2,2) at size
            // 40 moves the shadow by (4,4).
            float xOffset = offset.getX() * fs / 20;
            float yOffset = offset.getY() * fs / 20;

            PathPoint pt2 = new PathPoint(pt.getX() + xOffset, pt.getY() + yOffset);

            // The shadow run is added to the layers before the main run, so it comes first in the
            // layer list.
            drawText(font, run.getFillFormat(), run.getLineFormat(), shdw.copy(), pt2.copy(), text, run.getIndent());
        }

        drawText(font, run.getFillFormat(), run.getLineFormat(), originalShadowColor.copy(), pt.copy(), text, run.getIndent());

        // Draw text decoration lines.

        if (run.getDecoration() != 0)
        {
            int i = fontRef.getStyle();

            // Ascent height in page units is the cell ascent divided by the em height, times the
            // font size: a ratio of 0.9 at size 20 gives 18.
            float f = (float)fontRef.getFont().getFontFamily().getCellAscent(i) /
                    fontRef.getFont().getFontFamily().getEmHeight(i);
            f *= fontRef.getFont().getSizeInUnit(pageUnit);

            // The decoration line starts one ascent above the layout top, then moves by the
            // decoration offset scaled by the font-scale percentage.
            float position = layout.getTop() - f + run.getDecorationOffset() *
                    run.getFontScale() / 100.0f;

            Rect rect = new Rect(
            		pt.getX(), position, layout.getWidth(), layout.getHeight());

            // The shadowed decoration is drawn before the normal one, matching the order of the
            // text passes.
            if (run.hasShadow()) drawTextDecoration(rect.copy(), f, run, true);

            drawTextDecoration(rect.copy(), f, run, false);
        }
    }

    /**
     * Used only by drawText, so it affects text runs and not shapes.
     */
    public void setClickLink(HyperlinkEx hlink)
    {
        clickLink = hlink;
    }

    public void clearClickLink()
    {
        clickLink = null;
    }

    /**
     * Used only by addLayerItems, so it affects shapes and rectangles and not text.
     */
    public void setHoverLink(HyperlinkEx hlink)
    {
        hoverLink = hlink;
    }

    public void clearHoverLink()
    {
        hoverLink = null;
    }

    protected void onReset() {}

    /**
     * Returns the constructor value as it was given; none of the drawing code uses it.
     */
    public float getOffsetX()
    {
        return offsetX;
    }

    public float getOffsetY()
    {
        return offsetY;
    }

    /**
     * Truncates the stored float size toward zero.
     */
    public int getPixelWidth()
    {
        return (int)size.getWidth();
    }

    public int getPixelHeight()
    {
        return (int)size.getHeight();
    }

    /**
     * Returns the live object and not a copy; every drawing method copies it before attaching it
     * to a node.
     */
    protected TextureMap getTransform()
    {
        return transform;
    }

    protected void setTransform(TextureMap m)
    {
        // Stores a copy so the caller can keep changing its own matrix, then runs the reset hook,
        // which does nothing here.
        transform = m.copy();

        onReset();
    }

    ShapeNode2 getLayers()
    {
        return layers;
    }

    private void applySizeScale(SizeF _size)
    {
        // Scale factor is the target size over the pixel size, so a target half as wide scales
        // content by 0.5; a zero pixel width or height gives a non-finite factor.
        float k_width = _size.getWidth() / size.getWidth();
        float k_height = _size.getHeight() / size.getHeight();

        layers.setTransform(new TextureMap(k_width, 0, 0, k_height, 0, 0));
    }

    /**
     * Always uses path kind 0 and passes both flags through in the same order.
     */
    private void commitLayerItems(GeometryList brush, boolean containsFill, boolean containsContour)
    {
        addLayerItems(brush, containsFill, containsContour, 0);
    }

    private void addLayerItems(GeometryList shape, boolean containsFill, boolean containsContour, int f)
    {
        // A shape with neither flag set is not added at all.
        if (containsFill || containsContour)
        {
            // The first flag attaches the current outline as the stroke, and the second attaches
            // the current fill.
            if (containsFill)
                shape.setStroke(outline);
            else
                shape.setStroke(null);

            if (containsContour)
                shape.setFill(fill);
            else
                shape.setFill(null);

            // A hover link becomes an action over the stored bounds; link types that
            // createHyperlinkAction does not map give null.
            if (hoverLink != null) shape.setLink(createHyperlinkAction(hoverLink));

            shape.setPathKind(f);
            shape.setTransform(getTransform().copy());

            layers.add(shape);
        }
    }

    private TextToken createHyperlinkAction(HyperlinkEx hlink)
    {
    	// Any action type not listed below, or a jump with no target slide, leaves the action
    	// null.
    	TextToken action = null;

        switch (hlink.getActionType())
        {
            case 1:
            case 10:
            case 11:
                action = new TextToken(this.bounds.copy(), hlink.getExternalUrl());
                break;
            case 2:
                action = new TextToken(this.bounds.copy(), 3);
                break;
            case 3:
                action = new TextToken(this.bounds.copy(), 2);
                break;
            case 4:
                action = new TextToken(this.bounds.copy(), 1);
                break;
            case 5:
                action = new TextToken(this.bounds.copy(), 4);
                break;
            case 7:
                action = new TextToken(this.bounds.copy(), 5);
                break;
            case 8:
            	SlideEx target = hlink.getTargetSlide();
                // Slide numbers start at 1, so the action stores slide number minus 1.
                if (target != null) action = new TextToken(this.bounds.copy(), target.getSlideNumber() - 1);
                break;
        }

        return action;
    }

    private static Paint rasterizeEffect(Paint fill, FillFormatInfo fmt)
    {
        // Only Effect2 fills are rasterised; any other paint, including null, is returned
        // unchanged.
        Effect2 firstEffect = fill != null ? (fill instanceof Effect2 ? ((Effect2)fill) : null) : null;

        if (fill != null && firstEffect != null)
        {
            SizeF size = new SizeF(fmt.getBounds().getWidth(), fmt.getBounds().getHeight());

            // The bitmap takes the format bounds' size truncated to int, so bounds of 100.7 by 50
            // give a 100x50 bitmap.
            Bitmap bitmap = new Bitmap((int)size.getWidth(), (int)size.getHeight());
            bitmap.setResolution(96.0f, 96.0f);

            Canvas g = Canvas.fromImage(bitmap);

            ElementData matrix = g.getTransform();
            // Shifting by the negative bounds origin puts the bounds' top-left corner at pixel
            // (0,0); bounds at (10,20) draw from (0,0).
            matrix.translate(-fmt.getBounds().getX(), -fmt.getBounds().getY());
            g.setTransform(matrix);

            g.fillRectangle(fmt.getBrush(), fmt.getBounds().copy());

            MemoryStream ms = new MemoryStream();
            TexturePaint image;

            try
            {
                bitmap.save(ms, ImageFormat2.getPng());

                image = new TexturePaint(ms.toArray());
            }
            finally
            {
                if (ms != null) ms.dispose();
            }

            TextureMap transform = new TextureMap();
            // Moves the texture back by the same origin, so the image lands where the bounds are
            // on the page.
            transform.translate(fmt.getBounds().getX(), fmt.getBounds().getY());

            image.setTransform(transform);

            g.dispose();
            bitmap.dispose();

            return image;
        }

        return fill;
    }

    private static byte[] resizeImageBytes(byte[] oldImageBytes, SizeF size)
    {
        // Target size is one eighth of the requested size: 800x600 becomes 100x75.
        IntSize preferredFormat = new IntSize(
                (int)size.getWidth() / 8, (int)(size.getHeight() / 8.0f));

        return ImageResizer.resize(new MemoryStream(oldImageBytes), preferredFormat, false);
    }

    private static SizeF limitArea(SizeF size)
    {
        float area = size.getWidth() * size.getHeight();

        // Scales both sides by the same factor so the area drops to the cap and the aspect ratio
        // is kept: 4000x2000 (area 8,000,000) is divided by about 1.95, giving about 2048x1024.
        if (area > MAX_PIXEL_AREA)
        {
            float proportion = (float)MathHelper.sqrt(area / MAX_PIXEL_AREA);

            size.setWidth(size.getWidth() / proportion);
            size.setHeight(size.getHeight() / proportion);
        }

        return size;
    }

    private static byte[] normalizeImageBytes(byte[] oldImageBytes, Color2 backgroundColor)
    {
        // Only a non-empty background colour triggers re-encoding; otherwise the original bytes
        // come back unchanged.
        if (Color2.notEquals(backgroundColor, Color2.EMPTY))
        {
            MemoryStream ms = new MemoryStream(oldImageBytes);
            Bitmap maskedImage = new Bitmap(ms);

            maskedImage.fill(backgroundColor.copy());

            // Formats are compared by GUID; only JPEG, EXIF and memory BMP have the background
            // colour made transparent.
            if (maskedImage.getRawFormat().getGuid().equals(ImageFormat2.getJpeg().getGuid().copy()) ||
                    maskedImage.getRawFormat().getGuid().equals(ImageFormat2.getExif().getGuid().copy()) ||
                    maskedImage.getRawFormat().getGuid().equals(ImageFormat2.getMemoryBmp().getGuid().copy()))
            {
                BrushConverter.makeTransparent(maskedImage, backgroundColor.copy(), 99);
            }

            // Every masked image is re-encoded as PNG, whatever its source format, and the stream
            // is rewound before its bytes are copied out.
            MemoryStream rms = new MemoryStream();
            maskedImage.save(rms, ImageFormat2.getPng());
            rms.setPosition(0);
            maskedImage.dispose();

            byte[] maskedImageBytes = new byte[(int)rms.getLength()];

            rms.read(maskedImageBytes, 0, maskedImageBytes.length);
            rms.setLength(0);

            return maskedImageBytes;
        }

        return oldImageBytes;
    }

    private byte[] prepareImageBytes(PPImage p, SizeF size)
    {
        byte[] bytes = p.getImageBytes();

        // Only EMF and WMF images are downscaled, and only when convertVectors is set; other
        // formats keep their bytes.
        if ((p.getImageFormat() == ImageFormat2.getEmf() ||
                p.getImageFormat() == ImageFormat2.getWmf()) && convertVectors)
        {
            bytes = resizeImageBytes(bytes, size.copy());
        }

        // Applies the image's background colour; an empty colour leaves the bytes unchanged.
        bytes = normalizeImageBytes(bytes, p.getBackgroundColor().copy());

        return bytes;
    }

    private byte[] prepareImageExBytes(ImageEx p, SizeF size)
    {
        byte[] bytes = p.getImageBytes();

        // Vector formats are detected by content type here, not by image format.
        if (("image/x-emf".equals(p.getContentType()) ||
                "image/x-wmf".equals(p.getContentType())) && convertVectors)
        {
            bytes = resizeImageBytes(bytes, size.copy());
        }

        // Passes the empty colour, so normalizeImageBytes returns these bytes unchanged.
        bytes = normalizeImageBytes(bytes, Color2.EMPTY.copy());

        return bytes;
    }
}
