package com.aspose.layout.paths;

/**
 * Walks a PathCollection path by path: hasNext() moves on to the next path once the current one
 * is used up, hasNextNode() tells whether the current path has more nodes, next() gives the next
 * node of the current path.
 */
public class PathIterator
{
    private final PathCollection paths;
    private int pathIndex = -1;
    private int nodeIndex;

    PathIterator(PathCollection paths)
    {
        this.paths = paths;
    }

    public boolean hasNext()
    {
        if (pathIndex < 0 || !hasNextNode())
        {
            pathIndex++;
            nodeIndex = 0;
        }
        return pathIndex < paths.size();
    }

    public boolean hasNextNode()
    {
        return pathIndex >= 0 && pathIndex < paths.size() && nodeIndex < paths.getPath(pathIndex).getCount();
    }

    public PathNode next()
    {
        if (!hasNextNode())
        {
            throw new java.util.NoSuchElementException();
        }
        return paths.getPath(pathIndex, nodeIndex++);
    }
}
