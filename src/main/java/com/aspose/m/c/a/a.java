package com.aspose.m.c.a;

import com.aspose.ms.System.Collections.Hashtable;

/**
 * A rect element of an SVG document tree.
 */
public class a extends com.aspose.m.b.a
{
    public a(String name, Hashtable attributes, com.aspose.m.b.a parent)
    {
        super(name, attributes, parent);
    }

    protected com.aspose.m.b.a newCopy()
    {
        return new a(g, new Hashtable(), a);
    }
}
