package com.aspose.layout.paths;

/**
 * A node of a path in a PathCollection: it holds one shape, which grouping may replace.
 */
public class PathNode
{
    private ShapeElement shape;
    SegmentBuffer path;
    PathCollection owner;

    public PathNode(ShapeElement shape)
    {
        this.shape = shape;
    }

    public ShapeElement getShape()
    {
        return shape;
    }

    public void setShape(ShapeElement shape)
    {
        this.shape = shape;
    }

    public ShapeElement.Bounds getBounds()
    {
        return shape.getBounds();
    }

    /** The node before this one in its path, or null. */
    PathNode getPrevious()
    {
        if (path == null)
        {
            return null;
        }
        int i = path.indexOf(this);
        return i > 0 ? path.get(i - 1) : null;
    }

    /** The node after this one in its path, or null. */
    PathNode getNext()
    {
        if (path == null)
        {
            return null;
        }
        int i = path.indexOf(this);
        return i >= 0 && i + 1 < path.getCount() ? path.get(i + 1) : null;
    }

    boolean isRemoved()
    {
        return path == null;
    }

    /** Takes the node out of its path (and its collection). */
    public void remove()
    {
        if (path == null)
        {
            return;
        }
        SegmentBuffer p = path;
        p.removeNode(this);
        path = null;
        if (owner != null)
        {
            owner.nodeRemoved(p);
        }
    }
}
