/*
 * Keeps a typed list of XmlAnyElementAttribute entries on CollectionBase's inner list. Entries are
 * cast back from Object when read and passed as Object when written. XmlAttributes.addKeyHash
 * calls addKeyHash to write the entries into its key string. XmlAttributes.getOrder calls getOrder
 * when the member has no element attributes and no array attribute.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.CollectionBase;
import com.aspose.ms.System.Text.msStringBuilder;

public class XmlAnyElementAttributes extends CollectionBase
{
    public final XmlAnyElementAttribute get_Item(int index)
    {
        return (XmlAnyElementAttribute)getInnerList().get_Item(index);
    }
    
    public final void set_Item(int index, XmlAnyElementAttribute value)
    {
        getInnerList().set_Item(index, (Object)value);
    }
    
    public final int add(XmlAnyElementAttribute value)
    {
        return getInnerList().addItem((Object)value);
    }
    
    public final void insert(int index, XmlAnyElementAttribute value)
    {
        getInnerList().insertItem(index, (Object)value);
    }
    
    public final int indexOf(XmlAnyElementAttribute value)
    {
        return getInnerList().indexOf((Object)value);
    }
    
    public final boolean contains(XmlAnyElementAttribute value)
    {
        return getInnerList().contains((Object)value);
    }
    
    public final void remove(XmlAnyElementAttribute value)
    {
        getInnerList().removeItem((Object)value);
    }
    
    public final void copyTo(XmlAnyElementAttribute[] array, int index)
    {
        getInnerList().copyTo(Array.boxing(array), index);
    }

    void addKeyHash(msStringBuilder sb) {
        // An empty list writes nothing, not even the tag or the closing bar, so it adds no text to
        // the key.
        if (this.size() == 0) {
            return;
        }
        sb.append("XAEAS ");
        for (int i = 0; i < this.size(); i++) {
            XmlAnyElementAttribute attr = this.get_Item(i);
            KeyHashHelper.addKeyHash(attr, sb);
        }
        sb.append('|');
    }

    int getOrder() {
        // Returns the first entry in list order whose order is zero or more. For orders -1, 2 and
        // 5 the result is 2; if no entry has one, the result is -1.
        for (XmlAnyElementAttribute i : (Iterable<XmlAnyElementAttribute>) this)
        {
            if (i.order() >= 0) return i.order();
        }
        return -1;
    }
}
