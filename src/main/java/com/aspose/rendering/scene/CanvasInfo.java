/*
 * Walks a canvas tree depth first and records each drawable as a node of a shape graph, tagged
 * with one of the kind constants. collectInto starts from this canvas's own transform and an empty
 * canvas stack. collect composes each nested canvas's transform with the outer one. When a nested
 * canvas of this class has a clip, collect pushes that canvas onto a new stack and records the
 * clip before the canvas's content. Paths, glyph runs and images get page bounds from their local
 * box mapped through the composed transform, and add appends each node with the graph's current
 * node count as its index.
 */
package com.aspose.rendering.scene;

import com.aspose.cache.PresetShapeDefinitions;
import com.aspose.h.paint.Matrix2;
import com.aspose.h.scene.CanvasGroup;
import com.aspose.h.scene.GlyphRun;
import com.aspose.h.scene.ImageInfo2;
import com.aspose.h.scene.PathInfo;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.pagerecognition.geometry.HatchPaint;

import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * A canvas of a page scene whose clip is called its path, which can list its content as a shape
 * graph: every path, glyph run and image with its page bounds, the transform it is drawn with and
 * the clipping canvases around it; every clipping canvas as a node of kind 1.
 */
public class CanvasInfo extends com.aspose.h.scene.CanvasInfo
{
    /** Node kinds of the shape graph. */
    public static final int PATH = 0, CLIP = 1, GLYPHS = 2, IMAGE = 3;

    public PathInfo getPath()
    {
        return getClip();
    }

    public void setPath(PathInfo path)
    {
        setClip(path);
    }

    /**
     * Adds this canvas's content to the graph, in drawing order. Clips of nested canvases that are
     * not of this class are not recorded.
     */
    public void collectInto(PresetShapeDefinitions.ShapeGraph graph)
    {
        // This canvas's own clip is neither recorded as a node nor put on the stack; only the
        // clips of nested canvases are.
        collect(this, transformOf(this, new AffineTransform()), new Stack(), graph);
    }

    private static void collect(CanvasGroup group, AffineTransform transform, Stack canvases,
            PresetShapeDefinitions.ShapeGraph graph)
    {
        for (Object child : group.getChildren())
        {
            if (child instanceof CanvasGroup)
            {
                AffineTransform inner = transformOf(child, transform);
                Stack innerCanvases = canvases;
                // The clip node gets the stack that already holds this canvas and the inner
                // transform, so a clip's node lists its own canvas among its clipping canvases.
                if (child instanceof CanvasInfo && ((CanvasInfo) child).getPath() != null)
                {
                    // The child is pushed onto a clone, not onto canvases, because the later
                    // siblings still use canvases without this child.
                    innerCanvases = (Stack) canvases.deepClone();
                    innerCanvases.push(child);
                    PathInfo clip = ((CanvasInfo) child).getPath();
                    add(graph, clip, CLIP, innerCanvases, inner, bounds(clip.getBounds(), inner));
                }
                collect((CanvasGroup) child, inner, innerCanvases, graph);
            }
            else if (child instanceof PathInfo)
            {
                PathInfo path = (PathInfo) child;
                AffineTransform t = new AffineTransform(transform);
                if (path.getTransform() != null)
                {
                    // The path's own transform only shapes its bounds; the node records the
                    // enclosing transform.
                    t.concatenate(toAwt(path.getTransform()));
                }
                RectangleF b = path.getBounds();
                if (path.getPen() != null)
                {
                    // Half the pen width widens each side: with pen width 2, a box at 10,10 sized
                    // 100×50 becomes one at 9,9 sized 102×52.
                    float w = path.getPen().getWidth() / 2;
                    b = new RectangleF(b.getX() - w, b.getY() - w, b.getWidth() + 2 * w, b.getHeight() + 2 * w);
                }
                add(graph, path, PATH, canvases, transform, bounds(b, t));
            }
            else if (child instanceof GlyphRun)
            {
                GlyphRun run = (GlyphRun) child;
                AffineTransform t = new AffineTransform(transform);
                if (run.getTransform() != null)
                {
                    t.concatenate(toAwt(run.getTransform()));
                }
                float ascent = run.getFont().getAscent();
                // The box starts one ascent above the baseline: origin y 100 and ascent 8 give a
                // top of 92, and the run's measured height runs down from there.
                RectangleF b = new RectangleF(run.getOrigin().getX(), run.getOrigin().getY() - ascent,
                        run.getSize().getWidth(), run.getSize().getHeight());
                add(graph, run, GLYPHS, canvases, transform, bounds(b, t));
            }
            else if (child instanceof ImageInfo2)
            {
                ImageInfo2 image = (ImageInfo2) child;
                RectangleF b = new RectangleF(image.getLocation().getX(), image.getLocation().getY(),
                        image.getSize().getWidth(), image.getSize().getHeight());
                // An image has no transform of its own here, so only the canvas transform maps its
                // box.
                add(graph, image, IMAGE, canvases, transform, bounds(b, transform));
            }
        }
    }

    private static void add(PresetShapeDefinitions.ShapeGraph graph, Object data, int kind, Stack canvases,
            AffineTransform transform, RectangleF bounds)
    {
        double[] m = new double[6];
        transform.getMatrix(m);
        // getMatrix fills m00, m10, m01, m11, m02, m12, the same order toAwt reads the elements
        // back in.
        Matrix2 matrix = new Matrix2((float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]);
        PresetShapeDefinitions.ShapeNode node = new PresetShapeDefinitions.ShapeNode(data, kind,
                (Stack) canvases.deepClone(), matrix, graph.nodes.size(), bounds);
        graph.nodes.addItem(new HatchPaint.Entry(bounds.copy(), node));
    }

    private static AffineTransform transformOf(Object canvas, AffineTransform outer)
    {
        AffineTransform t = new AffineTransform(outer);
        if (canvas instanceof com.aspose.h.scene.CanvasInfo
                && ((com.aspose.h.scene.CanvasInfo) canvas).getTransform() != null)
        {
            t.concatenate(toAwt(((com.aspose.h.scene.CanvasInfo) canvas).getTransform()));
        }
        return t;
    }

    static AffineTransform toAwt(Matrix2 m)
    {
        float[] e = m.getElements();
        return new AffineTransform(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    private static RectangleF bounds(RectangleF rect, AffineTransform t)
    {
        // The result is the axis-aligned box around the four mapped corners: a 100×50 box at the
        // origin rotated by 90 degrees becomes x -50, y 0, 50 wide and 100 high.
        Rectangle2D r = t.createTransformedShape(
                new Rectangle2D.Float(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())).getBounds2D();
        return new RectangleF((float) r.getX(), (float) r.getY(), (float) r.getWidth(), (float) r.getHeight());
    }
}
