package com.aspose.layout.paths;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered list of path nodes: a path of a PathCollection, a run being folded, or the nodes a
 * search found. Its size is the largest height of its nodes.
 */
public class SegmentBuffer implements Iterable<PathNode>
{
    private final List<PathNode> nodes = new ArrayList<PathNode>();

    public void add(PathNode node)
    {
        nodes.add(node);
    }

    public void prepend(PathNode node)
    {
        nodes.add(0, node);
    }

    public void clear()
    {
        nodes.clear();
    }

    public boolean isEmpty()
    {
        return nodes.isEmpty();
    }

    public int getCount()
    {
        return nodes.size();
    }

    public PathNode get(int index)
    {
        return nodes.get(index);
    }

    int indexOf(PathNode node)
    {
        return nodes.indexOf(node);
    }

    void removeNode(PathNode node)
    {
        nodes.remove(node);
    }

    public ShapeElement.Size getSize()
    {
        float max = 0;
        for (PathNode n : nodes)
        {
            max = Math.max(max, n.getBounds().getSize().getValue());
        }
        return new ShapeElement.Size(max);
    }

    public Iterator<PathNode> iterator()
    {
        return nodes.iterator();
    }
}
