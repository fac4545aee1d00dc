package com.aspose.i.b.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of a markup node, in document order: b() the count, a(i) the i-th (a() its name,
 * b() its value).
 */
public class b
{
    private final List<Attribute> items = new ArrayList<Attribute>();

    /** An attribute: name and value. */
    public static final class Attribute
    {
        private final String name;
        private final String value;

        public Attribute(String name, String value)
        {
            this.name = name;
            this.value = value;
        }

        public Object a()
        {
            return name;
        }

        public Object b()
        {
            return value;
        }
    }

    public int b()
    {
        return items.size();
    }

    public Attribute a(int index)
    {
        return items.get(index);
    }

    /** Appends an attribute. */
    public void a(String name, String value)
    {
        items.add(new Attribute(name, value));
    }
}
