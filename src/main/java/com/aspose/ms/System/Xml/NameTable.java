/*
 * Interns names. add stores the first instance of each text and returns that same instance for any
 * later equal text, so names can be compared by reference. get only looks up, and gives null for
 * text never added. Empty text is never stored and always gives "", while a null String argument
 * throws.
 */
package com.aspose.ms.System.Xml;

import java.util.HashMap;

/**
 * Single-threaded name table backed by a hash map.
 */
public class NameTable extends XmlNameTable {
    private final HashMap<String, String> entries = new HashMap<String, String>();

    public NameTable() {
    }

    @Override
    public String get(char[] array, int offset, int length) {
        if (length == 0)
            return "";
        return entries.get(new String(array, offset, length));
    }

    @Override
    public String get(String value) {
        if (value == null)
            throw new com.aspose.ms.System.ArgumentNullException("value");
        if (value.length() == 0)
            return "";
        return entries.get(value);
    }

    @Override
    public String add(char[] array, int offset, int length) {
        if (length == 0)
            return "";
        return add(new String(array, offset, length));
    }

    @Override
    public String add(String key) {
        if (key == null)
            throw new com.aspose.ms.System.ArgumentNullException("key");
        if (key.length() == 0)
            return "";
        // Returning the stored instance rather than key is what lets equal names share one object.
        String existing = entries.get(key);
        if (existing != null)
            return existing;
        entries.put(key, key);
        return key;
    }
}
