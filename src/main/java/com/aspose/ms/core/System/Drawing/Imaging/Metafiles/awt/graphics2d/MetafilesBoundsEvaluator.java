/*
 * Measures what a drawing would cover without rendering anything. Every draw, fill, image, text
 * and copy call turns its user-space extent into a device-space box through the current transform,
 * trims it to the clip's bounding box, and unions it into one rectangle. That rectangle sits in a
 * one-element array shared by every graphics that create() derives from this one, so nested
 * drawing code adds to the same total. Paint, colour, background and composite are only stored and
 * returned; the stroke feeds outline bounds, and the font and hints feed text layout.
 */
package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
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
import java.awt.geom.Line2D;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.text.AttributedCharacterIterator;
import java.util.Map;

/**
 * A Graphics2D that draws nothing and collects the device-space bounds of everything drawn on it
 * (inside the clip). Graphics made by create() add to the same bounds.
 */
public class MetafilesBoundsEvaluator extends Graphics2D {
    /**
     * A real 1×1 image lends a genuine Graphics2D for device configuration and font metrics, which
     * this class cannot supply; each use creates and disposes a graphics.
     */
    private static final BufferedImage SCRATCH = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);

    /** The collected bounds, shared with the graphics made by create(). */
    private final Rectangle2D[] bounds;
    private AffineTransform transform = new AffineTransform();
    /** The clip in device space, or null. */
    private Shape clip;
    private Paint paint = Color.BLACK;
    private Color color = Color.BLACK;
    private Color background = Color.WHITE;
    private Stroke stroke = new BasicStroke();
    private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
    private Composite composite = AlphaComposite.SrcOver;
    /**
     * Starts with no hints; text falls back to the default antialiasing and fractional-metrics
     * values.
     */
    private RenderingHints hints = new RenderingHints(null);

    public MetafilesBoundsEvaluator() {
        // An array rather than a plain field, so the first box stored by any derived graphics is
        // seen by all of them.
        bounds = new Rectangle2D[1];
    }

    private MetafilesBoundsEvaluator(MetafilesBoundsEvaluator source) {
        // The array itself is shared, not copied; everything below that a child may mutate is
        // copied instead.
        bounds = source.bounds;
        // Copied so translate or scale on a child does not move the parent's later drawings.
        transform = new AffineTransform(source.transform);
        // Sharing is harmless: clip changes replace the shape and never modify it in place.
        clip = source.clip;
        paint = source.paint;
        color = source.color;
        background = source.background;
        stroke = source.stroke;
        font = source.font;
        composite = source.composite;
        hints = (RenderingHints) source.hints.clone();
    }

    /** The bounds of all drawings in device space, or null when nothing was drawn. */
    public Rectangle2D getBounds() {
        // A copy, so callers cannot change the running total.
        return bounds[0] == null ? null : (Rectangle2D) bounds[0].clone();
    }

    private void addDeviceBounds(Rectangle2D r) {
        if (clip != null) {
            // Uses the clip's bounding box, so a non-rectangular clip still counts area outside
            // its shape but inside its box.
            r = r.createIntersection(clip.getBounds2D());
        }
        // Disjoint boxes give a negative size from createIntersection and are dropped. Example:
        // (0,0,10,10) against a clip box (20,20,5,5) gives width −10. Zero-size boxes, such as a
        // straight line, still count.
        if (r.getWidth() < 0 || r.getHeight() < 0 || Double.isNaN(r.getWidth()) || Double.isNaN(r.getHeight())) {
            return;
        }
        if (bounds[0] == null) {
            // The first box is copied so later add calls never alter the rectangle passed in.
            bounds[0] = new Rectangle2D.Double(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        } else {
            bounds[0].add(r);
        }
    }

    private void addUserShape(Shape shape) {
        // For a rotated transform this is the upright box around the rotated shape, larger than
        // the shape itself.
        addDeviceBounds(transform.createTransformedShape(shape).getBounds2D());
    }

    private void addUserRect(double x, double y, double w, double h, AffineTransform extra) {
        // Works on a copy so the graphics transform stays unchanged; extra is concatenated, so it
        // maps the rectangle before the current transform does.
        AffineTransform t = new AffineTransform(transform);
        if (extra != null) {
            t.concatenate(extra);
        }
        addDeviceBounds(t.createTransformedShape(new Rectangle2D.Double(x, y, w, h)).getBounds2D());
    }

    @Override
    public void draw(Shape s) {
        Shape stroked = stroke.createStrokedShape(s);
        Rectangle2D r = stroked.getBounds2D();
        // If the stroked outline has zero width or height, the bare shape's box is used so the
        // drawing still registers.
        addUserShape(r.isEmpty() ? s.getBounds2D() : stroked);
    }

    @Override
    public void fill(Shape s) {
        // Only the geometric outline counts; no antialiasing margin is added.
        addUserShape(s);
    }

    @Override
    public boolean drawImage(Image img, AffineTransform xform, ImageObserver obs) {
        addUserRect(0, 0, img.getWidth(null), img.getHeight(null), xform);
        return true;
    }

    @Override
    public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) {
        // A filter may grow or shift the image, so its own output box is used, offset by (x, y).
        Rectangle2D r = op == null ? new Rectangle2D.Double(0, 0, img.getWidth(), img.getHeight()) : op.getBounds2D(img);
        addUserRect(x + r.getX(), y + r.getY(), r.getWidth(), r.getHeight(), null);
    }

    @Override
    public void drawRenderedImage(RenderedImage img, AffineTransform xform) {
        addUserRect(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight(), xform);
    }

    @Override
    public void drawRenderableImage(RenderableImage img, AffineTransform xform) {
        addUserRect(img.getMinX(), img.getMinY(), img.getWidth(), img.getHeight(), xform);
    }

    @Override
    public void drawString(String str, int x, int y) {
        // Integer coordinates are routed through the float overload so both paths measure text the
        // same way.
        drawString(str, (float) x, (float) y);
    }

    @Override
    public void drawString(String str, float x, float y) {
        // Null or empty strings add no bounds.
        if (str == null || str.isEmpty()) {
            return;
        }
        // Laid out with the current font and a context that carries the current transform and
        // hints.
        drawGlyphVector(font.createGlyphVector(getFontRenderContext(), str), x, y);
    }

    @Override
    public void drawString(AttributedCharacterIterator iterator, int x, int y) {
        drawString(iterator, (float) x, (float) y);
    }

    @Override
    public void drawString(AttributedCharacterIterator iterator, float x, float y) {
        // An empty character range adds nothing, and no TextLayout is built for it.
        if (iterator.getEndIndex() <= iterator.getBeginIndex()) {
            return;
        }
        // TextLayout bounds are relative to the baseline origin, so they are offset by (x, y).
        Rectangle2D r = new TextLayout(iterator, getFontRenderContext()).getBounds();
        addUserRect(x + r.getX(), y + r.getY(), r.getWidth(), r.getHeight(), null);
    }

    @Override
    public void drawGlyphVector(GlyphVector g, float x, float y) {
        // Logical bounds (advance by ascent plus descent) start above the baseline. Example:
        // ascent 10, descent 3, advance 40 drawn at (5, 20) gives about (0,−10,40,13), hence the
        // user box (5,10,40,13).
        Rectangle2D r = g.getLogicalBounds();
        addUserRect(x + r.getX(), y + r.getY(), r.getWidth(), r.getHeight(), null);
    }

    @Override
    public boolean hit(Rectangle rect, Shape s, boolean onStroke) {
        Shape shape = onStroke ? stroke.createStrokedShape(s) : s;
        // rect is in device space, so the shape is transformed before testing; the clip is not
        // consulted.
        return transform.createTransformedShape(shape).intersects(rect);
    }

    @Override
    public GraphicsConfiguration getDeviceConfiguration() {
        Graphics2D g = SCRATCH.createGraphics();
        try {
            return g.getDeviceConfiguration();
        } finally {
            g.dispose();
        }
    }

    @Override
    public void setComposite(Composite comp) {
        composite = comp;
    }

    @Override
    public void setPaint(Paint paint) {
        // A null paint is ignored; a Color paint also becomes the colour that getColor returns.
        if (paint != null) {
            this.paint = paint;
            if (paint instanceof Color) {
                color = (Color) paint;
            }
        }
    }

    @Override
    public void setStroke(Stroke s) {
        stroke = s;
    }

    @Override
    public void setRenderingHint(RenderingHints.Key hintKey, Object hintValue) {
        hints.put(hintKey, hintValue);
    }

    @Override
    public Object getRenderingHint(RenderingHints.Key hintKey) {
        return hints.get(hintKey);
    }

    @Override
    public void setRenderingHints(Map<?, ?> hints) {
        // Replaces all hints, unlike addRenderingHints, which merges into the existing ones.
        this.hints = new RenderingHints(null);
        this.hints.putAll(hints);
    }

    @Override
    public void addRenderingHints(Map<?, ?> hints) {
        this.hints.putAll(hints);
    }

    @Override
    public RenderingHints getRenderingHints() {
        return (RenderingHints) hints.clone();
    }

    @Override
    public void translate(int x, int y) {
        // Transform changes affect only later calls; boxes already collected are in device space
        // and do not move.
        transform.translate(x, y);
    }

    @Override
    public void translate(double tx, double ty) {
        transform.translate(tx, ty);
    }

    @Override
    public void rotate(double theta) {
        transform.rotate(theta);
    }

    @Override
    public void rotate(double theta, double x, double y) {
        transform.rotate(theta, x, y);
    }

    @Override
    public void scale(double sx, double sy) {
        transform.scale(sx, sy);
    }

    @Override
    public void shear(double shx, double shy) {
        transform.shear(shx, shy);
    }

    @Override
    public void transform(AffineTransform tx) {
        transform.concatenate(tx);
    }

    @Override
    public void setTransform(AffineTransform tx) {
        // Copied so later changes to the caller's transform are not picked up.
        transform = new AffineTransform(tx);
    }

    @Override
    public AffineTransform getTransform() {
        return new AffineTransform(transform);
    }

    @Override
    public Paint getPaint() {
        return paint;
    }

    @Override
    public Composite getComposite() {
        return composite;
    }

    @Override
    public void setBackground(Color color) {
        background = color;
    }

    @Override
    public Color getBackground() {
        return background;
    }

    @Override
    public Stroke getStroke() {
        return stroke;
    }

    @Override
    public void clip(Shape s) {
        // A null shape leaves the current clip as it is.
        if (s == null) {
            return;
        }
        // Stored in device space, so later transform changes do not move the clip.
        Shape device = transform.createTransformedShape(s);
        if (clip == null) {
            clip = device;
        } else {
            // Successive clips narrow each other: a clip of (0,0,100,100) followed by
            // (50,50,100,100) leaves (50,50,50,50).
            Area area = new Area(clip);
            area.intersect(new Area(device));
            clip = area;
        }
    }

    @Override
    public FontRenderContext getFontRenderContext() {
        Object aa = hints.get(RenderingHints.KEY_TEXT_ANTIALIASING);
        Object fm = hints.get(RenderingHints.KEY_FRACTIONALMETRICS);
        // The render context copies the current transform and uses the default antialiasing and
        // fractional-metrics values when those hints are unset.
        return new FontRenderContext(new AffineTransform(transform),
                aa == null ? RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT : aa,
                fm == null ? RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT : fm);
    }

    @Override
    public Graphics create() {
        // The new graphics shares the bounds array, so its drawings add to this one's total.
        return new MetafilesBoundsEvaluator(this);
    }

    @Override
    public Color getColor() {
        return color;
    }

    @Override
    public void setColor(Color c) {
        // Null is ignored; a colour also replaces the paint.
        if (c != null) {
            color = c;
            paint = c;
        }
    }

    /**
     * Paint and XOR modes change only colours, never the covered area, so both are ignored.
     */
    @Override
    public void setPaintMode() {
    }

    @Override
    public void setXORMode(Color c1) {
    }

    @Override
    public Font getFont() {
        return font;
    }

    @Override
    public void setFont(Font font) {
        if (font != null) {
            this.font = font;
        }
    }

    @Override
    public FontMetrics getFontMetrics(Font f) {
        // Metrics come from the scratch graphics, so they ignore this object's transform.
        Graphics2D g = SCRATCH.createGraphics();
        try {
            return g.getFontMetrics(f);
        } finally {
            g.dispose();
        }
    }

    @Override
    public Rectangle getClipBounds() {
        // The box is in user space, mapped back through the inverse of the current transform.
        Shape userClip = getClip();
        return userClip == null ? null : userClip.getBounds();
    }

    @Override
    public void clipRect(int x, int y, int width, int height) {
        clip(new Rectangle(x, y, width, height));
    }

    @Override
    public void setClip(int x, int y, int width, int height) {
        setClip(new Rectangle(x, y, width, height));
    }

    @Override
    public Shape getClip() {
        if (clip == null) {
            return null;
        }
        try {
            return transform.createInverse().createTransformedShape(clip);
        } catch (NoninvertibleTransformException e) {
            // A non-invertible transform reports no clip even when a device clip is stored.
            return null;
        }
    }

    @Override
    public void setClip(Shape clip) {
        // Converted to device space with the current transform, like clip().
        this.clip = clip == null ? null : transform.createTransformedShape(clip);
    }

    @Override
    public void copyArea(int x, int y, int width, int height, int dx, int dy) {
        // Only the destination of the copy, offset by (dx, dy), is covered.
        addUserRect(x + dx, y + dy, width, height, null);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        draw(new Line2D.Float(x1, y1, x2, y2));
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        fill(new Rectangle(x, y, width, height));
    }

    @Override
    public void clearRect(int x, int y, int width, int height) {
        // Clearing paints the background over the rectangle, so it counts like a fill.
        fill(new Rectangle(x, y, width, height));
    }

    @Override
    public void drawRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        draw(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
    }

    @Override
    public void fillRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        fill(new RoundRectangle2D.Float(x, y, width, height, arcWidth, arcHeight));
    }

    @Override
    public void drawOval(int x, int y, int width, int height) {
        draw(new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public void fillOval(int x, int y, int width, int height) {
        fill(new Ellipse2D.Float(x, y, width, height));
    }

    @Override
    public void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        draw(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.OPEN));
    }

    @Override
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        // Filled arcs close as pie slices and drawn arcs stay open, as Graphics requires.
        fill(new Arc2D.Float(x, y, width, height, startAngle, arcAngle, Arc2D.PIE));
    }

    @Override
    public void drawPolyline(int[] xPoints, int[] yPoints, int nPoints) {
        // At least one point is needed, since polygonPath reads the first entries unconditionally.
        if (nPoints > 0) {
            draw(polygonPath(xPoints, yPoints, nPoints, false));
        }
    }

    @Override
    public void drawPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        if (nPoints > 0) {
            draw(polygonPath(xPoints, yPoints, nPoints, true));
        }
    }

    @Override
    public void fillPolygon(int[] xPoints, int[] yPoints, int nPoints) {
        if (nPoints > 0) {
            fill(polygonPath(xPoints, yPoints, nPoints, true));
        }
    }

    /**
     * Builds the path from the first nPoints entries; close adds the segment back to the start for
     * polygons.
     */
    private static Path2D polygonPath(int[] xPoints, int[] yPoints, int nPoints, boolean close) {
        Path2D.Float path = new Path2D.Float();
        path.moveTo(xPoints[0], yPoints[0]);
        for (int i = 1; i < nPoints; i++) {
            path.lineTo(xPoints[i], yPoints[i]);
        }
        if (close) {
            path.closePath();
        }
        return path;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, ImageObserver observer) {
        // Natural size is taken from getWidth(null) and getHeight(null) without an observer.
        addUserRect(x, y, img.getWidth(null), img.getHeight(null), null);
        return true;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, ImageObserver observer) {
        addUserRect(x, y, width, height, null);
        return true;
    }

    @Override
    public boolean drawImage(Image img, int x, int y, Color bgcolor, ImageObserver observer) {
        // The background colour fills the same rectangle as the image, so it adds no area.
        return drawImage(img, x, y, observer);
    }

    @Override
    public boolean drawImage(Image img, int x, int y, int width, int height, Color bgcolor, ImageObserver observer) {
        return drawImage(img, x, y, width, height, observer);
    }

    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, ImageObserver observer) {
        // Destination corners may be given in any order: dx1 = 10 and dx2 = 2 give x = 2 and width
        // 8. The source corners do not affect coverage.
        addUserRect(Math.min(dx1, dx2), Math.min(dy1, dy2), Math.abs(dx2 - dx1), Math.abs(dy2 - dy1), null);
        return true;
    }

    @Override
    public boolean drawImage(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2, Color bgcolor, ImageObserver observer) {
        return drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, observer);
    }

    /**
     * Nothing is held to release; the collected bounds stay readable after dispose.
     */
    @Override
    public void dispose() {
    }
}
