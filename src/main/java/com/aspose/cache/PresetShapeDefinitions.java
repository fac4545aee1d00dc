package com.aspose.cache;

import com.aspose.h.paint.Matrix2;
import com.aspose.h.scene.CanvasGroup;
import com.aspose.h.scene.PathInfo;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Collections.Stack;
import com.aspose.ms.System.Drawing.RectangleF;
import com.aspose.pagerecognition.geometry.HatchPaint;
import com.aspose.rendering.scene.CanvasInfo;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.util.ArrayDeque;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Groups the shapes of a page that overlap one another and rebuilds each group as one canvas.
 */
public class PresetShapeDefinitions
{
    /**
     * The shapes not grouped yet that overlap the rectangle, directly or through other such shapes;
     * each is marked visited.
     */
    public ArrayList layoutShapes(RectangleF bounds, HatchPaint index)
    {
        ArrayList group = new ArrayList();
        ArrayDeque<RectangleF> pending = new ArrayDeque<RectangleF>();
        pending.add(bounds);
        while (!pending.isEmpty())
        {
            for (HatchPaint.Entry entry : index.intersecting(pending.poll()))
            {
                ShapeNode node = (ShapeNode) entry.value;
                if (!node.visited)
                {
                    node.visited = true;
                    group.addItem(node);
                    pending.add(entry.bounds);
                }
            }
        }
        return group;
    }

    /**
     * One canvas drawing the shapes in page coordinates and drawing order, each inside the
     * clipping canvases it was reached with (its stack of canvas pairs, slot 0 the clip canvas).
     */
    public static CanvasInfo buildCanvas(ArrayList nodes)
    {
        ArrayList sorted = (ArrayList) nodes.deepClone();
        sorted.sort(new NodeComparator());
        CanvasInfo root = new CanvasInfo();
        Map<CanvasInfo, CanvasInfo> made = new IdentityHashMap<CanvasInfo, CanvasInfo>();
        for (int i = 0; i < sorted.size(); i++)
        {
            ShapeNode node = (ShapeNode) sorted.get_Item(i);
            CanvasGroup parent = root;
            Matrix2 parentTransform = null;
            Object[] pairs = node.children.toArray();
            // toArray runs from the top; the outermost canvas is at the bottom.
            for (int j = pairs.length - 1; j >= 0; j--)
            {
                CanvasInfo clipCanvas = ((CanvasInfo[]) pairs[j])[0];
                CanvasInfo canvas = made.get(clipCanvas);
                PathInfo clip = clipCanvas.getPath();
                if (canvas == null)
                {
                    canvas = new CanvasInfo();
                    canvas.setTransform(relative(parentTransform, clip.getTransform()));
                    canvas.setClip(clip);
                    parent.add(canvas);
                    made.put(clipCanvas, canvas);
                }
                parent = canvas;
                parentTransform = clip.getTransform();
            }
            CanvasInfo shape = new CanvasInfo();
            shape.setTransform(relative(parentTransform, node.transform));
            shape.add(node.data);
            parent.add(shape);
        }
        return root;
    }

    /** The transform that, drawn inside {@code outer}, gives {@code inner} (null meaning none). */
    private static Matrix2 relative(Matrix2 outer, Matrix2 inner)
    {
        AffineTransform t = new AffineTransform();
        try
        {
            if (outer != null)
            {
                t = toAwt(outer).createInverse();
            }
        }
        catch (NoninvertibleTransformException e)
        {
            t = new AffineTransform();
        }
        if (inner != null)
        {
            t.concatenate(toAwt(inner));
        }
        double[] m = new double[6];
        t.getMatrix(m);
        return new Matrix2((float) m[0], (float) m[1], (float) m[2], (float) m[3], (float) m[4], (float) m[5]);
    }

    private static AffineTransform toAwt(Matrix2 m)
    {
        float[] e = m.getElements();
        return new AffineTransform(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** The shapes of a page, as index entries (bounds, ShapeNode) in drawing order. */
    public static class ShapeGraph
    {
        public final ArrayList nodes = new ArrayList();
    }

    /**
     * A shape: what is drawn (data), its kind (1 a clipping canvas), the canvases around it, its
     * transform, drawing order and page bounds.
     */
    public static class ShapeNode
    {
        public final Object data;
        public final int kind;
        public final Stack children;
        public final Matrix2 transform;
        public final int order;
        public final RectangleF bounds;
        public boolean visited;

        public ShapeNode(Object data, int kind, Stack children, Matrix2 transform, int order, RectangleF bounds)
        {
            this.data = data;
            this.kind = kind;
            this.children = children;
            this.transform = transform;
            this.order = order;
            this.bounds = bounds;
        }

        /** The smallest rectangle holding every node's bounds. */
        public static RectangleF unionBounds(ArrayList nodes)
        {
            RectangleF result = null;
            for (int i = 0; i < nodes.size(); i++)
            {
                RectangleF b = ((ShapeNode) nodes.get_Item(i)).bounds;
                result = result == null ? b.copy() : RectangleF.union(result, b);
            }
            return result == null ? new RectangleF() : result;
        }
    }

    /** Orders shape nodes by drawing order. */
    public static class NodeComparator implements Comparator
    {
        public int compare(Object a, Object b)
        {
            return Integer.compare(((ShapeNode) a).order, ((ShapeNode) b).order);
        }
    }

    /** Orders index entries of shape nodes by drawing order. */
    public static class ShapeComparator implements Comparator
    {
        public int compare(Object a, Object b)
        {
            return Integer.compare(((ShapeNode) ((HatchPaint.Entry) a).value).order,
                    ((ShapeNode) ((HatchPaint.Entry) b).value).order);
        }
    }

    /** A group's canvas and its bounds on the page. */
    public static class ShapeEntry
    {
        public final CanvasInfo canvas;
        public final RectangleF bounds;

        public ShapeEntry(CanvasInfo canvas, RectangleF bounds)
        {
            this.canvas = canvas;
            this.bounds = bounds;
        }
    }
}
