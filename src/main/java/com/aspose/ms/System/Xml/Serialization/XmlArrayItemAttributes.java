/*
 * Keeps a typed list of XmlArrayItemAttribute values on CollectionBase's inner list and casts each
 * value back from Object when read. Its addKeyHash writes the list into the key string that
 * XmlAttributes.addKeyHash builds, between the list tag and a closing bar.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.CollectionBase;
import com.aspose.ms.System.Text.msStringBuilder;

public class XmlArrayItemAttributes extends CollectionBase
{
    public final XmlArrayItemAttribute get_Item(int index)
    {
        return (XmlArrayItemAttribute)getInnerList().get_Item(index);
    }
    
    public final void set_Item(int index, XmlArrayItemAttribute value)
    {
        getInnerList().set_Item(index, (Object)value);
    }
    
    public final int add(XmlArrayItemAttribute value)
    {
        return getInnerList().addItem((Object)value);
    }
    
    public final void insert(int index, XmlArrayItemAttribute value)
    {
        getInnerList().insertItem(index, (Object)value);
    }
    
    public final int indexOf(XmlArrayItemAttribute value)
    {
        return getInnerList().indexOf((Object)value);
    }
    
    public final boolean contains(XmlArrayItemAttribute value)
    {
        return getInnerList().contains((Object)value);
    }
    
    public final void remove(XmlArrayItemAttribute value)
    {
        getInnerList().removeItem((Object)value);
    }
    
    /**
     * Array.boxing turns the typed array into the form that the inner list's copyTo takes.
     */
    public final void copyTo(XmlArrayItemAttribute[] array, int index)
    {
        getInnerList().copyTo(Array.boxing(array), index);
    }

    void addKeyHash(msStringBuilder sb) {
        // An empty list writes nothing, so only a non-empty list adds the tag, each entry in index
        // order, and the closing bar.
        if (this.size() == 0) {
            return;
        }
        sb.append("XAIAS ");
        for (int i = 0; i < this.size(); i++) {
            XmlArrayItemAttribute attr = this.get_Item(i);
            KeyHashHelper.addKeyHash(attr, sb);
        }
        sb.append('|');
    }
}
