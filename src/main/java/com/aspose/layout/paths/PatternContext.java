package com.aspose.layout.paths;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of elements read in order (a line being built). Its text is the elements' texts joined
 * with a space, its bounds their union. A group folded from a run of a path is closed on a side
 * where the run ended at a node of another type in that path: nothing more joins it on that side.
 */
public class PatternContext extends ShapeElement
{
    private final List<ShapeElement> elements = new ArrayList<ShapeElement>();
    private boolean closedForward;
    private boolean closedBackward;

    /** Folds the run held by buff (its nodes' shapes, in order). */
    public PatternContext(SegmentBuffer buff)
    {
        for (PathNode n : buff)
        {
            elements.add(n.getShape());
        }
        if (buff.getCount() > 0)
        {
            closedBackward = buff.get(0).getPrevious() != null;
            closedForward = buff.get(buff.getCount() - 1).getNext() != null;
        }
    }

    /** Starts a group from one line element, open on both sides. */
    public PatternContext(LineElement line)
    {
        elements.add(line);
    }

    public boolean isClosedForward()
    {
        return closedForward;
    }

    public boolean isClosedBackward()
    {
        return closedBackward;
    }

    public int getSize()
    {
        return elements.size();
    }

    public ShapeElement getElement(int index)
    {
        return elements.get(index);
    }

    public void addFirst(ShapeElement shape)
    {
        elements.add(0, shape);
    }

    public void addLast(ShapeElement shape)
    {
        elements.add(shape);
    }

    /** True when shape is one of the elements, directly or inside a nested group. */
    public boolean contains(ShapeElement shape)
    {
        for (ShapeElement e : elements)
        {
            if (e == shape || (e instanceof PatternContext && ((PatternContext) e).contains(shape)))
            {
                return true;
            }
        }
        return false;
    }

    public String getText()
    {
        StringBuilder sb = new StringBuilder();
        for (ShapeElement e : elements)
        {
            if (sb.length() > 0)
            {
                sb.append(' ');
            }
            sb.append(e.getText());
        }
        return sb.toString();
    }

    public Bounds getBounds()
    {
        Bounds b = null;
        for (ShapeElement e : elements)
        {
            b = b == null ? e.getBounds() : b.union(e.getBounds());
        }
        return b == null ? new Bounds(0, 0, 0, 0) : b;
    }
}
