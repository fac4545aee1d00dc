package com.aspose.i.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of a markup document tree as the SVG import walks it: its name (l), its attributes (e)
 * and its child nodes (iterating the node gives them in document order).
 */
public class au implements Iterable<au>
{
    private final String name;
    private final com.aspose.i.b.a.b attributes = new com.aspose.i.b.a.b();
    private final List<au> children = new ArrayList<au>();

    public au(String name)
    {
        this.name = name;
    }

    /** The node name ("#PCDATA" for text). */
    public String l()
    {
        return name;
    }

    /** The attributes. */
    public com.aspose.i.b.a.b e()
    {
        return attributes;
    }

    /** Appends child and returns it. */
    public au a(au child)
    {
        children.add(child);
        return child;
    }

    public Iterator<au> iterator()
    {
        return children.iterator();
    }
}
