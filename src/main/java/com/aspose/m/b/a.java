package com.aspose.m.b;

import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;

/**
 * An element of an SVG document tree: its name, attributes, inline style declarations, children
 * (keyed by their index, in document order) and text. A text run of the document is an element
 * named "rawText" holding the text.
 */
public class a
{
    /** The parent element, or null. */
    public a a;
    /** The attributes, name to value. */
    public Hashtable c;
    /** The inline style declarations, property to value. */
    public Hashtable e;
    /** The children, keyed by index. */
    public Hashtable f;
    /** The index of the element among its parent's children. */
    public int b;
    /** The presentation attributes (the attribute table, c, as the shape converters read it). */
    public Hashtable d;
    /** The drawing order given to an image that a filter puts over others, or -1. */
    public int i = -1;
    /** The element name. */
    public String g;
    /** The text of a text run. */
    public String h;

    public a(String name, Hashtable attributes, a parent)
    {
        this.g = name;
        this.c = attributes == null ? new Hashtable() : attributes;
        this.e = new Hashtable();
        this.f = new Hashtable();
        this.a = parent;
        this.d = this.c;
        this.b = parent == null ? 0 : parent.f.size();
    }

    /** The element name. */
    public String a()
    {
        return g;
    }

    /** A deep copy of the element and its children, under the same parent. */
    public Object b()
    {
        a copy = newCopy();
        copy.h = h;
        copy.b = b;
        copy.i = i;
        for (Object o : c)
        {
            DictionaryEntry entry = (DictionaryEntry) o;
            copy.c.addItem(entry.getKey(), entry.getValue());
        }
        for (Object o : e)
        {
            DictionaryEntry entry = (DictionaryEntry) o;
            copy.e.addItem(entry.getKey(), entry.getValue());
        }
        for (Object o : f)
        {
            DictionaryEntry entry = (DictionaryEntry) o;
            a child = (a) ((a) entry.getValue()).b();
            child.a = copy;
            copy.f.addItem(entry.getKey(), child);
        }
        return copy;
    }

    /** A new empty element of this kind, name and parent. */
    protected a newCopy()
    {
        return new a(g, new Hashtable(), a);
    }
}
