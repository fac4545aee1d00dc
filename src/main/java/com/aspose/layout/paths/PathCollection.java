package com.aspose.layout.paths;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * The paths (runs of text in reading order) of a page, each a list of nodes. Iterating gives every
 * node of every path; nodes removed meanwhile are skipped. Between beginUpdate and endUpdate a path
 * that loses its last node is kept, so path indices stay put; endUpdate drops the empty paths.
 */
public class PathCollection implements Iterable<PathNode>
{
    private final List<SegmentBuffer> paths = new ArrayList<SegmentBuffer>();
    private boolean updating;

    /** Adds a path made of the given nodes, in order. */
    public void addPath(SegmentBuffer nodes)
    {
        SegmentBuffer path = new SegmentBuffer();
        for (PathNode n : nodes)
        {
            n.path = path;
            n.owner = this;
            path.add(n);
        }
        paths.add(path);
    }

    public int size()
    {
        return paths.size();
    }

    public SegmentBuffer getPath(int index)
    {
        return paths.get(index);
    }

    public PathNode getPath(int index, int node)
    {
        return paths.get(index).get(node);
    }

    public PathIterator getIterator()
    {
        return new PathIterator(this);
    }

    public void beginUpdate()
    {
        updating = true;
    }

    public void endUpdate()
    {
        updating = false;
        for (int i = paths.size() - 1; i >= 0; i--)
        {
            if (paths.get(i).isEmpty())
            {
                paths.remove(i);
            }
        }
    }

    void nodeRemoved(SegmentBuffer path)
    {
        if (!updating && path.isEmpty())
        {
            paths.remove(path);
        }
    }

    /**
     * The nodes that follow node on its line: their left edge lies after node's right edge by at
     * most dx times node's height (or overlaps it by less than that), and their vertical centre is
     * within dy times node's height of node's; nearest first.
     */
    public SegmentBuffer findForward(PathNode node, float dx, float dy)
    {
        return find(node, dx, dy, true);
    }

    /** As findForward, for the nodes that precede node on its line. */
    public SegmentBuffer findBackward(PathNode node, float dx, float dy)
    {
        return find(node, dx, dy, false);
    }

    private SegmentBuffer find(PathNode node, float dx, float dy, final boolean forward)
    {
        SegmentBuffer result = new SegmentBuffer();
        if (node.isRemoved())
        {
            return result;
        }
        final ShapeElement.Bounds b = node.getBounds();
        float h = b.getHeight();
        float centre = (b.getTop() + b.getBottom()) / 2;
        List<PathNode> found = new ArrayList<PathNode>();
        for (PathNode n : this)
        {
            if (n == node || n.getShape() == node.getShape())
            {
                continue;
            }
            ShapeElement.Bounds o = n.getBounds();
            float gap = forward ? o.getLeft() - b.getRight() : b.getLeft() - o.getRight();
            float oc = (o.getTop() + o.getBottom()) / 2;
            if (Math.abs(gap) <= dx * h && Math.abs(oc - centre) <= dy * h)
            {
                found.add(n);
            }
        }
        Collections.sort(found, new Comparator<PathNode>()
        {
            public int compare(PathNode p, PathNode q)
            {
                float gp = forward ? p.getBounds().getLeft() - b.getRight() : b.getLeft() - p.getBounds().getRight();
                float gq = forward ? q.getBounds().getLeft() - b.getRight() : b.getLeft() - q.getBounds().getRight();
                return Float.compare(Math.abs(gp), Math.abs(gq));
            }
        });
        for (PathNode n : found)
        {
            result.add(n);
        }
        return result;
    }

    public Iterator<PathNode> iterator()
    {
        final List<PathNode> all = new ArrayList<PathNode>();
        for (SegmentBuffer p : paths)
        {
            for (PathNode n : p)
            {
                all.add(n);
            }
        }
        return new Iterator<PathNode>()
        {
            private int i = skip(0);

            private int skip(int k)
            {
                while (k < all.size() && all.get(k).isRemoved())
                {
                    k++;
                }
                return k;
            }

            public boolean hasNext()
            {
                i = skip(i);
                return i < all.size();
            }

            public PathNode next()
            {
                if (!hasNext())
                {
                    throw new NoSuchElementException();
                }
                return all.get(i++);
            }
        };
    }
}
