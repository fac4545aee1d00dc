package com.aspose.pagerecognition.text;

import java.util.HashMap;
import java.util.Map;

/**
 * The formatting properties of a piece of page content, by property number (2 left margin, 3 right
 * margin, 4 indent, 5 top margin, 11 alignment, 13 space before, 14 space after …).
 */
public class IntEnumTypeA
{
    private final Map<Integer, Object> properties = new HashMap<Integer, Object>();

    public boolean hasProperty(int key)
    {
        return properties.containsKey(key);
    }

    public Object getProperty(int key)
    {
        return properties.get(key);
    }

    public void setProperty(int key, Object value)
    {
        properties.put(key, value);
    }
}
