/*
 * Maps a type plus a member name to an XmlAttributes that overrides that member, with the key
 * built as a TypeMember on each call. A call that gives only a type uses an empty member name in
 * the same table. addKeyHash writes each entry into a key string, key first and then its
 * attributes.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Collections.DictionaryEntry;
import com.aspose.ms.System.Collections.Hashtable;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IFormattable;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.System.Type;

import java.util.Iterator;

public class XmlAttributeOverrides
{
    private Hashtable attributes = new Hashtable();
    
    public XmlAttributeOverrides()
    {
    }
    
    public XmlAttributes get_Item(Type type)
    {
        return get_Item(type, StringExtensions.Empty);
    }
    
    public XmlAttributes get_Item(Type type, String member)
    {
        return (XmlAttributes)attributes.get_Item(typeMember(type, member));
    }

    public void add(Type type, XmlAttributes attributes)
    {
        add(type, StringExtensions.Empty, attributes);
    }
    
    public void add(Type type, String member, XmlAttributes attributes)
    {
        // A second add for the same type and member throws instead of replacing, so a stored
        // override is never overwritten.
        if (this.attributes.get_Item(typeMember(type, member)) != null)
            throw new com.aspose.ms.System.Exception("The attributes for the given type and Member already exist in the collection");
        this.attributes.addItem(typeMember(type, member), attributes);
    }

    private TypeMember typeMember(Type type, String member)
    {
        // A new key object is built on every call, so finding a stored entry depends on how
        // TypeMember compares two keys.
        return new TypeMember(type, member);
    }

    void addKeyHash(msStringBuilder sb)
    {
        sb.append("XAO ");
        for (Iterator iterator = attributes.iterator(); iterator.hasNext();)
        {
            DictionaryEntry en = (DictionaryEntry)iterator.next();
            XmlAttributes attrs = (XmlAttributes) en.getValue();
            Object key = en.getKey();
            IFormattable formattable = key instanceof IFormattable ? (IFormattable) key : null;
            // A key that implements IFormattable is formatted with the invariant culture, so its
            // text does not change with the current culture.
            String keyStr = formattable != null ? formattable.toString(null, CultureInfo.getInvariantCulture()) : key.toString();
            sb.append(keyStr).append(' ');
            attrs.addKeyHash(sb);
        }
        sb.append("|");
    }
}
