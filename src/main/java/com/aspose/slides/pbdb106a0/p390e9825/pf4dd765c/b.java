/*
 * Renders a page's element tree as a bitmap onto a Java 2D graphics. do__18 sets quality hints,
 * scales points to pixels and hands this visitor to the page's do__4, and the drawing happens
 * inside that call through the callbacks below. Groups and painted paths push the transform and
 * clip when entered and pop them when left, so each enter needs its matching exit. Text runs save
 * and restore within one call. Paths are rebuilt from their figures into Path2D shapes, which also
 * serve as clips. Metafile pictures are first played onto a bitmap sized to the device pixels
 * their box covers.
 */
package com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c;

import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.Drawing.Graphics;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.ms.System.Drawing.Imaging.Metafile;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.callout.ArcAngles;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.ElementVisitor;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.Node;
import com.aspose.slides.callout.PathGeometry;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.PathSegments;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.ShapeNode2;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.util.drawing.TextureMap;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Bitmap renderer: draws the page scene (in points) on a graphics at 96 pixels an inch, times
 * whatever transform the graphics already has. Every opening callback saves the transform and
 * clip that its closing one restores.
 */
public class b
    extends ElementVisitor {
    /** Points to pixels at 96 dpi. */
    private static final double SCALE = 96.0 / 72.0;

    /**
     * Set by each do__18 call; the callbacks draw on whatever graphics it holds, so they only work
     * during a render.
     */
    private Graphics2D g;
    /**
     * Each entry is a {transform, clip} pair, and every push needs exactly one later pop.
     */
    private final Deque<Object[]> saved = new ArrayDeque<Object[]>();

    /**
     * Unwraps the platform graphics to its Java 2D object and renders on that.
     */
    public void do__18(Element page, Graphics graphics) {
        do__18(page, graphics.getNativeObject());
    }

    public void do__18(Element page, Graphics2D graphics) {
        g = graphics;
        // These hints stay set on the caller's graphics after rendering, because only the
        // transform and clip are restored.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        // Saved before scaling, so the final restore gives the caller back its own transform; a
        // 720-point page becomes 960 pixels wide.
        save();
        g.scale(SCALE, SCALE);
        page.do__4(this);
        restore();
    }

    /**
     * getTransform returns a copy, so later changes to g do not alter the saved entry; a null clip
     * is saved too.
     */
    private void save() {
        saved.push(new Object[] { g.getTransform(), g.getClip() });
    }

    /**
     * setClip(null) removes clipping. A pop with no matching save throws from the empty deque.
     */
    private void restore() {
        Object[] state = saved.pop();
        g.setTransform((AffineTransform) state[0]);
        g.setClip((java.awt.Shape) state[1]);
    }

    /**
     * The AffineTransform constructor takes m00, m10, m01, m11, m02, m12, which are scale x, shear
     * y, shear x, scale y, translate x, translate y.
     */
    private static AffineTransform toAffine(TextureMap m) {
        return new AffineTransform(m.getScaleX(), m.getShearY(), m.getShearX(), m.getScaleY(), m.getTranslateX(), m.getTranslateY());
    }

    /** The page is white paper of its size. */
    public void do__3(ShapeNode page) {
        // Filled in page points from 0,0; under the scale, a width of 72 covers 96 pixels.
        g.setPaint(java.awt.Color.WHITE);
        g.fill(new Rectangle2D.Float(0f, 0f, page.getWidth(), page.getHeight()));
    }

    /**
     * The transform is applied before the clip, so the clip is in the group's own coordinates.
     * Graphics2D.clip intersects with the current clip, so nested clips can only shrink.
     */
    public void do__5(ShapeNode2 node) {
        save();
        if (node.getContent() != null)
            g.transform(toAffine(node.getContent()));
        if (node.getStyle() != null)
            g.clip(toPath(node.getStyle()));
    }

    public void if__4(ShapeNode2 node) {
        restore();
    }

    /** A painted path: filled, then stroked, under its own transform and inside its clip. */
    public void onEnter(GeometryList list) {
        save();
        if (list.getTransform() != null)
            g.transform(toAffine(list.getTransform()));
        if (list.getClip() != null)
            g.clip(toPath(list.getClip()));
        // The path is built after the transform, so its points are in the list's own coordinates.
        Path2D.Float path = toPath(list);
        if (list.getFill() != null) {
            g.setPaint(list.getFill());
            g.fill(path);
        }
        // The stroke comes after the fill, so the outline is drawn over it.
        if (list.getStroke() != null) {
            g.setPaint(list.getStroke().getBrush());
            g.setStroke(list.getStroke());
            g.draw(path);
        }
    }

    public void onExit(GeometryList list) {
        restore();
    }

    /** The figures of a painted path as one path, with its fill rule (0 even-odd, 1 winding). */
    public static Path2D.Float toPath(GeometryList list) {
        // Fill mode 1 gives non-zero winding, and any other value gives even-odd.
        Path2D.Float path = new Path2D.Float(list.getFillMode() == 1 ? Path2D.WIND_NON_ZERO : Path2D.WIND_EVEN_ODD);
        for (int i = 0; i < list.getChildCount(); i++) {
            Element child = list.getChild(i);
            // Only PathNode children become figures; other children are skipped.
            if (child instanceof PathNode)
                addFigure(path, (PathNode) child);
        }
        return path;
    }

    /**
     * started records whether the figure has a current point. The first point opens a new subpath
     * with moveTo and later points use lineTo: (0,0), (10,0), (10,10) give one moveTo and two
     * lineTo calls.
     */
    private static void addFigure(Path2D.Float path, Node figure) {
        boolean started = false;
        for (int i = 0; i < figure.getChildCount(); i++) {
            Element segment = figure.getChild(i);
            if (segment instanceof PathSegments) {
                for (PathPoint p : ((PathSegments) segment).getPoints()) {
                    if (started)
                        path.lineTo(p.getX(), p.getY());
                    else
                        path.moveTo(p.getX(), p.getY());
                    started = true;
                }
            } else if (segment instanceof PathGeometry) {
                PathGeometry curve = (PathGeometry) segment;
                // A curve inside a figure is joined to the previous point by a straight line to
                // its start.
                if (!started)
                    path.moveTo(curve.getStartPoint().getX(), curve.getStartPoint().getY());
                else
                    path.lineTo(curve.getStartPoint().getX(), curve.getStartPoint().getY());
                path.curveTo(curve.getControlPoint1().getX(), curve.getControlPoint1().getY(),
                        curve.getControlPoint2().getX(), curve.getControlPoint2().getY(),
                        curve.getEndPoint().getX(), curve.getEndPoint().getY());
                started = true;
            } else if (segment instanceof ArcAngles) {
                ArcAngles arc = (ArcAngles) segment;
                // GDI angles run clockwise with y down; Arc2D's run counter-clockwise.
                path.append(new Arc2D.Double(arc.getBounds().getX(), arc.getBounds().getY(), arc.getBounds().getWidth(),
                        arc.getBounds().getHeight(), -arc.getStartAngle(), -arc.getSweepAngle(), Arc2D.OPEN), started);
                // append with connect set to started draws a line from the previous point to the
                // start of the arc.
                started = true;
            }
        }
        // A figure that added no points is neither drawn nor closed.
        if (started && figure instanceof PathNode && ((PathNode) figure).isClosed())
            path.closePath();
    }

    /** A run of text at its baseline, in its font and fill. */
    public void do__6(StyledTextRun run) {
        save();
        if (run.getContent() != null)
            g.transform(toAffine(run.getContent()));
        com.aspose.slides.util.drawing.Font font = run.getFont();
        // Bold and italic are separate bits, so both together give BOLD | ITALIC.
        int style = (font.for_() ? java.awt.Font.BOLD : 0) | (font.int_() ? java.awt.Font.ITALIC : 0);
        // The Font constructor only takes whole sizes, so the font is made at size 1 and
        // deriveFont sets the float size, for example 10.5.
        g.setFont(new java.awt.Font(font.getName(), style, 1).deriveFont(font.getSize()));
        if (run.getFillBrush() != null)
            g.setPaint(run.getFillBrush());
        else
            g.setPaint(java.awt.Color.BLACK);
        // The position is the baseline start, in the run's transformed coordinates.
        g.drawString(run.getText(), run.getPosition().getX(), run.getPosition().getY());
        // Only the transform and clip are restored; the font and paint stay changed, and each run
        // sets its own again.
        restore();
    }

    /**
     * A picture stretched over its box: a raster as decoded, a WMF or EMF played at the box's size
     * in device pixels.
     */
    public void do__10(ImageElement image) {
        Image picture = Image.fromStream(new MemoryStream(image.getImageData()));
        float width = image.getSizeRecord().getWidth();
        float height = image.getSizeRecord().getHeight();
        java.awt.Image pixels;
        if (picture instanceof Metafile) {
            AffineTransform device = g.getTransform();
            // Each axis's device scale is the length of its transformed unit vector. A 72-point
            // box under the 96/72 scale alone gives ceil(72 × 1.333) = 96 pixels. The minimum of 1
            // prevents a zero-sized bitmap.
            int w = Math.max(1, (int) Math.ceil(width * Math.hypot(device.getScaleX(), device.getShearY())));
            int h = Math.max(1, (int) Math.ceil(height * Math.hypot(device.getShearX(), device.getScaleY())));
            pixels = play((Metafile) picture, w, h);
        } else {
            pixels = Image.toJava(picture);
        }
        AffineTransform place = new AffineTransform();
        place.translate(image.getOrigin().getX(), image.getOrigin().getY());
        // Maps the picture's pixels onto the box: a 200-pixel-wide picture in a 100-point box is
        // scaled by 0.5.
        place.scale(width / pixels.getWidth(null), height / pixels.getHeight(null));
        g.drawImage(pixels, place, null);
    }

    /** The metafile's frame played onto a transparent bitmap of the size. */
    public static java.awt.Image play(Metafile metafile, int width, int height) {
        Bitmap bitmap = new Bitmap(width, height);
        RectangleF frame = metafile.getBounds(new int[1]);
        // The translate is concatenated after the scale, so points shift first and then scale.
        // With frame x 100, width 200 and a bitmap 400 wide, x 100 maps to 0 and x 300 maps to
        // 400.
        AffineTransform fit = AffineTransform.getScaleInstance(width / frame.getWidth(), height / frame.getHeight());
        fit.translate(-frame.getX(), -frame.getY());
        Graphics graphics = Graphics.fromImage(bitmap);
        try {
            metafile.playMetafile(graphics, fit);
        } finally {
            // The bitmap's graphics is disposed even if playback throws.
            graphics.dispose();
        }
        return Bitmap.toJava(bitmap);
    }
}
