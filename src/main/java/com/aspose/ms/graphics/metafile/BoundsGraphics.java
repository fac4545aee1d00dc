package com.aspose.ms.graphics.metafile;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.security.InvalidParameterException;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A Graphics2D that paints nothing. It only collects, in device space, the union of the bounds of
 * everything drawn, limited by the clip bounds.
 */
final class BoundsGraphics extends Graphics2D {
    /**
     * A negative width marks that nothing was drawn yet, so the first region replaces it rather
     * than being joined with the origin.
     */
    private Rectangle2D.Double dirtyBounds = new Rectangle2D.Double(0, 0, -1, -1); // dirty bounds
    private Shape clip = null; // current clip
    private Rectangle2D clipBounds = null; // current clip bounds
    private Area clipArea = null; // current clip area
    private AffineTransform transform = null; // current transformation
    private Font font = null;
    private Stroke stroke = null;
    private Paint paint = null;
    private Composite composite = null;
    private Color background = Color.WHITE;
    private FontRenderContext fontRenderContext = null;
    private RenderingHints renderingHints = new RenderingHints(null);
    /**
     * Shared by all instances; used only to answer getFontMetrics.
     */
    private static BufferedImage scratchImage;
    private static Graphics2D scratchGraphics;

    public BoundsGraphics() {
        super();
    }

    /**
     * Creates a copy that shares the state of the given graphics.
     */
    private BoundsGraphics(BoundsGraphics g) {
        dirtyBounds = g.dirtyBounds;
        clip = g.clip;
        clipBounds = g.clipBounds;
        clipArea = g.clipArea;
        transform = g.transform;
        font = g.font;
        stroke = g.stroke;
        paint = g.paint;
        composite = g.composite;
        background = g.background;
        fontRenderContext = g.fontRenderContext;
        renderingHints = g.renderingHints;
    }
    
    /** Graphics2D specific methods */
    @Override
    public final void draw(Shape shape) {
        addDirtyRegion(shape);
    }

    @Override
    public final boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
        // The image is placed at the user-space origin with its reported size; xform, when given,
        // maps it.
        Shape shape = new Rectangle(img.getWidth(obs), img.getHeight(obs));
        if (xform != null) {
            shape = xform.createTransformedShape(shape);
        }
        addDirtyRegion(shape);
        return true;
    }

    @Override
    public final void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
        // The filter may change the size of the image, so its result bounds are used.
        Rectangle2D r = op == null ? new Rectangle(img.getWidth(), img.getHeight()) : op.getBounds2D(img);
        addDirtyRegion(new Rectangle2D.Double(r.getX() + x, r.getY() + y, r.getWidth(), r.getHeight()));
    }

    @Override
    public final void drawRenderedImage(RenderedImage img, AffineTransform xform) {
        // A null xform places the image untransformed.
        Shape shape = new Rectangle2D.Double(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight());
        addDirtyRegion(xform == null ? shape : xform.createTransformedShape(shape));
    }

    @Override
    public final void drawRenderableImage(RenderableImage img, AffineTransform xform) {
        Shape shape = new Rectangle2D.Double(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight());
        addDirtyRegion(xform == null ? shape : xform.createTransformedShape(shape));
    }

    @Override
    public final void drawString(String s, int x, int y) {
        drawString(s, (float) x, (float) y);
    }

    @Override
    public final void drawString(String s, float x, float y) {
        // Layout bounds are relative to the baseline origin, hence the x,y offset. An empty string
        // draws nothing.
        if (s.isEmpty()) {
            return;
        }
        TextLayout layout = new TextLayout(s, font, getFontRenderContext());
        Rectangle2D r = layout.getBounds();
        addDirtyRegion(new Rectangle2D.Double(r.getX() + (double) x, r.getY() + (double) y,
                r.getWidth(), r.getHeight()));
    }

    @Override
    public final void drawString(AttributedCharacterIterator iterator, int x, int y) {
        drawString(iterator, (float) x, (float) y);
    }

    @Override
    public final void drawString(AttributedCharacterIterator iterator, float x, float y) {
        // The iterator's own attributes supply the fonts; the current font is not used.
        TextLayout layout = new TextLayout(iterator, getFontRenderContext());
        Rectangle2D r = layout.getBounds();
        addDirtyRegion(new Rectangle2D.Double(r.getX() + (double) x, r.getY() + (double) y,
                r.getWidth(), r.getHeight()));
    }

    @Override
    public final void drawGlyphVector(GlyphVector g, float x, float y) {
        // Visual bounds are relative to the glyph origin, hence the x,y offset.
        Rectangle2D r = g.getVisualBounds();
        addDirtyRegion(new Rectangle2D.Double(r.getX() + (double) x, r.getY() + (double) y,
                r.getWidth(), r.getHeight()));
    }

    @Override
    public final void fill(Shape shape) {
        addDirtyRegion(shape);
    }

    @Override
    public final boolean hit(Rectangle rect, Shape shape, boolean onStroke) {
        if (rect == null || shape == null) {
            throw new InvalidParameterException("deviceRect and shape can't be null.");
        }
        // rect is in device space, like the stored clip; the bounds test rejects early, before any
        // Area is built.
        if (clip != null && !clipBounds.intersects(rect)) {
            return false;
        }
        if (onStroke) {
            // With no stroke set, a stroke test never hits.
            if (stroke == null) {
                return false;
            }
            shape = stroke.createStrokedShape(shape);
        }
        if (transform != null) {
            shape = transform.createTransformedShape(shape);
        }
        Area area = new Area(shape);
        if (clip != null) {
            area.intersect(clipArea);
        }
        return area.intersects(rect);
    }

    @Override
    public final GraphicsConfiguration getDeviceConfiguration() {
        return null;
    }

    /** Attribute setters */
    @Override
    public final void setComposite(Composite composite) {
        this.composite = composite;
    }

    @Override
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public final void setStroke(Stroke stroke) {
        this.stroke = stroke;
    }

    @Override
    public final void setRenderingHint(RenderingHints.Key key, Object o) {
        renderingHints.put(key, o);
    }

    @Override
    public final Object getRenderingHint(RenderingHints.Key key) {
        return renderingHints.get(key);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void setRenderingHints(Map map) {
        // Replaces the hints object, so a create() copy stops sharing hints after this, whereas
        // put and add mutate the shared one.
        renderingHints = new RenderingHints(map);
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void addRenderingHints(Map map) {
        renderingHints.add(new RenderingHints(map));
    }

    @Override
    public final RenderingHints getRenderingHints() {
        return renderingHints;
    }

    @Override
    public final void translate(int x, int y) {
        translate((double) x, (double) y);
    }

    @Override
    public final void translate(double tx, double ty) {
        // create a new AffineTransform so that it copies the actual transformation
        AffineTransform newTransform = transform == null ? new AffineTransform() : new AffineTransform(transform);
        // modify the new transformation
        newTransform.translate(tx, ty);
        setCurrentTransform(newTransform);
    }

    @Override
    public final void rotate(double theta) {
        // create a new AffineTransform so that it copies the actual transformation
        AffineTransform newTransform = transform == null ? new AffineTransform() : new AffineTransform(transform);
        // modify the new transformation
        newTransform.rotate(theta);
        setCurrentTransform(newTransform);
    }

    @Override
    public final void rotate(double theta, double x, double y) {
        // create a new AffineTransform so that it copies the actual transformation
        AffineTransform newTransform = transform == null ? new AffineTransform() : new AffineTransform(transform);
        // modify the new transformation
        newTransform.rotate(theta, x, y);
        setCurrentTransform(newTransform);
    }

    @Override
    public final void scale(double sx, double sy) {
        // create a new AffineTransform so that it copies the actual transformation
        AffineTransform newTransform = transform == null ? new AffineTransform() : new AffineTransform(transform);
        // modify the new transformation
        newTransform.scale(sx, sy);
        setCurrentTransform(newTransform);
    }

    @Override
    public final void shear(double shx, double shy) {
        // create a new AffineTransform so that it copies the actual transformation
        AffineTransform newTransform = transform == null ? new AffineTransform() : new AffineTransform(transform);
        // modify the new transformation
        newTransform.shear(shx, shy);
        setCurrentTransform(newTransform);
    }

    @Override
    public final void transform(AffineTransform xform) {
        // create a new AffineTransform so that it copies the actual transformation
        AffineTransform newTransform = transform == null ? new AffineTransform() : new AffineTransform(transform);
        // modify the new transformation
        newTransform.concatenate(xform);
        setCurrentTransform(newTransform);
    }

    @Override
    public final void setTransform(AffineTransform transform) {
        if (transform == null) {
            // "reset" transformation
            setCurrentTransform((AffineTransform) null);
            return;
        }
        // "copy" transformation
        setCurrentTransform(new AffineTransform(transform));
    }

    @Override
    public final AffineTransform getTransform() {
        // Returns a copy so callers cannot change the internal transform; null when none is set.
        return transform == null ? null : (AffineTransform) transform.clone();
    }

    /** Attribute getters */
    @Override
    public final Paint getPaint() {
        return paint;
    }

    @Override
    public final Composite getComposite() {
        return composite;
    }

    @Override
    public final void setBackground(Color color) {
        background = color;
    }

    @Override
    public final Color getBackground() {
        return background;
    }

    @Override
    public final Stroke getStroke() {
        return stroke;
    }

    @Override
    public final void clip(Shape shape) {
        // The clip is kept in device space: the new shape is transformed first, then intersected
        // with the existing clip area.
        if (transform != null) {
            shape = transform.createTransformedShape(shape);
        }
        if (clip != null) {
            Area untransformedClipArea = new Area(shape);
            untransformedClipArea.intersect(clipArea);
            setClipShape(untransformedClipArea);
            return;
        }
        setClipShape(shape);
    }

    /** Public Graphics2D extensions */
    @Override
    public final FontRenderContext getFontRenderContext() {
        if (fontRenderContext == null) {
            // Built lazily from the current transform, where null means identity;
            // setCurrentTransform clears it so the next call sees the new transform.
            fontRenderContext = new FontRenderContext(transform, false, false);
        }
        return fontRenderContext;
    }

    /** Graphics specific methods */
    @Override
    public final Graphics create() {
        return new BoundsGraphics(this);
    }

    @Override
    public final Color getColor() {
        // Null whenever the paint is a gradient or other non-Color Paint.
        if (paint instanceof Color) {
            return (Color) paint;
        }
        return null;
    }

    @Override
    public final void setColor(Color color) {
        paint = color;
    }

    @Override
    public final void setPaintMode() {
    }

    @Override
    public final void setXORMode(Color c1) {
    }

    @Override
    public final Font getFont() {
        return font;
    }

    @Override
    public final void setFont(Font font) {
        this.font = font;
    }

    @Override
    public final FontMetrics getFontMetrics(Font font) {
        // Metrics come from the shared scratch graphics, ignoring this object's transform.
        return scratchGraphics.getFontMetrics(font);
    }

    @Override
    public final Rectangle getClipBounds() {
        if (clip == null) {
            return null;
        }
        // The result is in device space, each value rounded to the nearest integer, e.g. 2.6 to 3
        // and -2.6 to -3.
        return new Rectangle((int) Math.floor(clipBounds.getX() + 0.5),
                (int) Math.floor(clipBounds.getY() + 0.5),
                (int) Math.floor(clipBounds.getWidth() + 0.5),
                (int) Math.floor(clipBounds.getHeight() + 0.5));
    }

    /**
     * Intersects the current clip with the specified rectangle.
     * If there is no current clip, the specified rectangle becomes the new clip.
     * @see #setClip(int, int, int, int)
     * @see #setClip(Shape)
     */
    @Override
    public final void clipRect(int x, int y, int width, int height) {
        Rectangle rect = new Rectangle(x, y, width, height);
        // With no clip, the rectangle becomes the clip; otherwise it is intersected with the
        // current one.
        if (clip == null) {
            setClip(rect);
            return;
        }
        clip(rect);
    }

    @Override
    public final void setClip(int x, int y, int width, int height) {
        setClip(new Rectangle(x, y, width, height));
    }

    /**
     * Gets the current clipping area in user space.
     * If no clip has been set, or if the clip has been
     * cleared using setClip with a null argument,
     * this method returns <code>null</code>.
     * @see #setClip(Shape)
     * @see #clipRect(int, int, int, int)
     */
    @Override
    public final Shape getClip() {
        // The stored clip is device space and is mapped back to user space by the inverse
        // transform; a non-invertible transform returns the device-space clip.
        if (clip == null || transform == null) {
            return clip;
        }
        try {
            AffineTransform inverse = transform.createInverse();
            return inverse.createTransformedShape(clip);
        } catch (NoninvertibleTransformException e) {
            return clip;
        }

    }

    /**
     * Sets the current clipping area to an arbitrary clip shape,
     * given in user space.
     * @see #getClip()
     * @see #clipRect(int, int, int, int)
     */
    @Override
    public final void setClip(Shape clip) {
        // createTransformedShape returns null for a null shape, so setClip(null) clears the clip
        // with or without a transform.
        if (transform != null) {
            clip = transform.createTransformedShape(clip);
        }
        setClipShape(clip);
    }

    @Override
    public final void copyArea(int x, int y, int width, int height, int dx, int dy) {
        // The copy covers the area moved by dx, dy.
        addDirtyRegion(new Rectangle(x + dx, y + dy, width, height));
    }

    @Override
    public final void drawLine(int x1, int y1, int x2, int y2) {
        draw(new Line2D.Float(x1, y1, x2, y2));
    }

    @Override
    public final void fillRect(int x, int y, int width, int height) {
        fill(new Rectangle(x, y, width, height));
    }

    @Override
    public final void clearRect(int x, int y, int width, int height) {
        // Clearing is counted as covered area, like a fill.
        fill(new Rectangle(x, y, width, height));
    }

    @Override
    public final void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        draw(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
    }

    @Override
    public final void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        fill(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
    }

    @Override
    public final void drawOval(int x, int y, int width, int height) {
        draw(new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public final void fillOval(int x, int y, int width, int height) {
        fill(new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public final void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        draw(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
    }

    @Override
    public final void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
    }

    @Override
    public final void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
        GeneralPath path = new GeneralPath();
        // Uses the shortest of both arrays and nPoints, e.g. lengths 5 and 4 with nPoints 10 give
        // 4 points; zero or fewer points add nothing.
        int smallest = Math.min(Math.min(xPoints.length, yPoints.length), nPoints);
        if (smallest <= 0) {
            return;
        }
        path.moveTo(xPoints[0], yPoints[0]);
        for (int i = 1; i < smallest; i++) {
            path.lineTo(xPoints[i], yPoints[i]);
        }
        draw(path);
    }

    @Override
    public final void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        GeneralPath path = new GeneralPath();
        int smallest = Math.min(Math.min(xPoints.length, yPoints.length), nPoints);
        if (smallest <= 0) {
            return;
        }
        path.moveTo(xPoints[0], yPoints[0]);
        for (int i = 1; i < smallest; i++) {
            path.lineTo(xPoints[i], yPoints[i]);
        }
        path.closePath();
        draw(path);
    }

    @Override
    public final void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        GeneralPath path = new GeneralPath();
        int smallest = Math.min(Math.min(xPoints.length, yPoints.length), nPoints);
        if (smallest <= 0) {
            return;
        }
        path.moveTo(xPoints[0], yPoints[0]);
        for (int i = 1; i < smallest; i++) {
            path.lineTo(xPoints[i], yPoints[i]);
        }
        path.closePath();
        fill(path);
    }

    @Override
    public final boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        // Width and height come from the observer call; the region is then transformed and clipped
        // like any shape.
        addDirtyRegion(new Rectangle(x, y, img.getWidth(observer), img.getHeight(observer)));
        return true;
    }

    @Override
    public final boolean drawImage(Image img, int x, int y, int width, int height,
                                   ImageObserver observer) {
        addDirtyRegion(new Rectangle(x, y, width, height));
        return true;
    }

    @Override
    public final boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
        return drawImage(img, x, y, observer);
    }

    @Override
    public final boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor,
                                   ImageObserver observer) {
        return drawImage(img, x, y, width, height, observer);
    }

    @Override
    public final boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                                   int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
        // The destination is given by two corners, in either order.
        return drawImage(img, Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1), observer);
    }

    @Override
    public final boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2,
                                   int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
        return drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
    }

    @Override
    public final void dispose() {
        // Nothing to do.
    }

    /**
     * Adds a shape to the dirtyBounds considering the clip
     * and current transformation.
     */
    private void addDirtyRegion(Shape shape) {

        // apply the current transformation to the shape
        if (transform != null) {
            // The transform is applied before clipping because the clip bounds are in device
            // space.
            shape = transform.createTransformedShape(shape);
        }

        // check that it is in the clip region if there is one
        if (clipBounds != null) {
            Rectangle2D shapeBounds = shape.getBounds2D();
            // Only the clip's bounding rectangle limits the region, not the exact clip shape.
            Rectangle2D clippedShapeBounds = clipBounds.createIntersection(shapeBounds);
            // add it to the dirty region, unless it lies outside the clip
            if (clippedShapeBounds.getWidth() >= 0 && clippedShapeBounds.getHeight() >= 0) {
                addBounds(clippedShapeBounds);
            }
        } else { // no need to clip, just add it
            addBounds(shape.getBounds2D());
        }
    }

    /**
     * Joins r to the dirty bounds; the first region replaces the empty start value.
     */
    private void addBounds(Rectangle2D r) {
        if (dirtyBounds.width < 0) {
            dirtyBounds.setRect(r);
        } else {
            dirtyBounds.add(r);
        }
    }

    /**
     * Updates all the clip information
     */
    private void setClipShape(Shape s) {
        // Keeps clip, clipBounds and clipArea consistent; hit and clip use the cached Area.
        clip = s;
        if (clip != null) {
            clipBounds = clip.getBounds2D();
            clipArea = new Area(clip);
        } else {
            clipBounds = null;
            clipArea = null;
        }
    }

    /**
     * Updates all transform information
     */
    private void setCurrentTransform(AffineTransform newTransform) {
        transform = newTransform;
        // The font rendering context is invalid now
        fontRenderContext = null;
    }

    /**
     * Returns the calculated bounds
     */
    public final Rectangle2D getDirtyBounds() {
        // Returns a copy so callers cannot grow the internal rectangle; empty when nothing was drawn.
        return dirtyBounds.width < 0 ? new Rectangle2D.Double() : (Rectangle2D) dirtyBounds.clone();
    }

    static {
        // Small fixed-size image; it exists only to supply a Graphics2D for font metrics.
        scratchImage = new BufferedImage(16, 16, BufferedImage.TYPE_3BYTE_BGR);
        scratchGraphics = scratchImage.createGraphics();
    }
}
