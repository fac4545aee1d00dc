/*
 * Carries one XML attribute found during deserialization to XmlAttributeEventHandler handlers,
 * together with its line number, its line position and the object being filled.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.EventArgs;
import com.aspose.ms.System.Xml.XmlAttribute;

public class XmlAttributeEventArgs extends EventArgs
{
    private XmlAttribute attribute;
    private int lineNumber;
    private int linePosition;
    private Object objectBeingDeserialized;
    /**
     * Stays null until the package-private setExpectedAttributes is called; the constructor never
     * sets it.
     */
    private String expectedAttributes;
    
    /**
     * The constructor is package-private, so only code in this package can create these arguments.
     */
    XmlAttributeEventArgs(XmlAttribute attr, int lineNum, int linePos, Object source)
    {
        attribute = attr;
        lineNumber = lineNum;
        linePosition = linePos;
        objectBeingDeserialized = source;
    }
    
    public XmlAttribute getAttr()
    {
        return attribute;
    }
    
    public int getLineNumber()
    {
        return lineNumber;
    }
    
    public int getLinePosition()
    {
        return linePosition;
    }
    
    public Object getObjectBeingDeserialized()
    {
        return objectBeingDeserialized;
    }
    
    public String getExpectedAttributes()
    {
        return expectedAttributes;
    }
    
    void setExpectedAttributes(String value)
    {
        expectedAttributes = value;
    }
}
