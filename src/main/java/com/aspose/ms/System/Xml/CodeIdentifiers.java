/*
 * Keeps two name tables, identifiers mapped to values and reserved names, sharing one comparer
 * chosen at construction, and makes new names unique against both by appending a counter.
 * makeRightCase converts to camel or Pascal case through CodeIdentifier, depending on
 * useCamelCasing.
 */
package com.aspose.ms.System.Xml;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringComparer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;
import com.aspose.ms.System.Xml.Serialization.CodeIdentifier;

public class CodeIdentifiers {

    private boolean useCamelCasing;
    private Hashtable identifiers;
    private Hashtable reserved;

    public CodeIdentifiers()
    {
        // The default is case-sensitive ordinal comparison.
        this(true);
    }

    public CodeIdentifiers(boolean caseSensitive)
    {
        // With case-insensitive tables, e.g. "Item" and "item" count as the same name for isInUse
        // and for removal.
        StringComparer comparer = caseSensitive ? StringComparer.getOrdinal() : StringComparer.getOrdinalIgnoreCase();
        this.identifiers = new Hashtable(comparer);
        this.reserved = new Hashtable(comparer);
    }

    public boolean getUseCamelCasing()
    {
        return this.useCamelCasing;
    }
    public void setUseCamelCasing(boolean useCamelCasing)
    {
        this.useCamelCasing = useCamelCasing;
    }

    public void add(String identifier, Object value)
    {
        // No uniqueness or reserved-name check is made here; addUnique makes the name unique
        // first.
        this.identifiers.addItem(identifier, value);
    }

    public void addReserved(String identifier)
    {
        this.reserved.addItem(identifier, identifier);
    }

    public String addUnique(String identifier, Object value)
    {
        identifier = this.makeUnique(identifier);
        this.add(identifier, value);
        return identifier;
    }

    public void clear()
    {
        // Reserved names survive clear.
        this.identifiers.clear();
    }

    public boolean isInUse(String identifier)
    {
        return this.identifiers.containsKey(identifier) || this.reserved.containsKey(identifier);
    }

    public String makeRightCase(String identifier)
    {
        // useCamelCasing starts false, so Pascal case is the default.
        return this.getUseCamelCasing() ? CodeIdentifier.makeCamel(identifier) : CodeIdentifier.makePascal(identifier);
    }

    public String makeUnique(String identifier)
    {
        String key = identifier;
        // The counter is appended to the original name, not to the last try: with "item" and
        // "item1" in use, the result is "item2".
        for (int index = 1; this.isInUse(key); ++index)
            key = StringExtensions.format(CultureInfo.getInvariantCulture(), "{0}{1}", (Object)identifier, (Object)index);
        return key;
    }

    public void remove(String identifier)
    {
        this.identifiers.removeItem(identifier);
    }

    public void removeReserved(String identifier)
    {
        this.reserved.removeItem(identifier);
    }

    public Object toArray(Type type)
    {
        // Values are copied in the order the hashtable yields them, into an array of the given
        // element type.
        Array array = Array.createInstance(type, this.identifiers.size());
        this.identifiers.getValues().copyTo(array, 0);
        return array;
    }
}
