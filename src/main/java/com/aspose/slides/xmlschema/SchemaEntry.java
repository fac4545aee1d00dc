/*
 * Holds one entry's name, type, required and nillable flags, optional element details and a base
 * type, set through the constructor or setters. writeTo turns the entry into text on a shared
 * string builder. The base type stays in memory only and is not written.
 */
package com.aspose.slides.xmlschema;

import com.aspose.ms.System.Type;
import com.aspose.ms.System.Text.msStringBuilder;

public class SchemaEntry
{
    private boolean required;
    private String name;
    private Type type;
    private boolean nillable;
    private ElementDetails details;
    private Type baseType;
    
    public SchemaEntry()
    {
    }
    
    /**
     * Sets only the name, type and details. required and nillable start false and baseType starts
     * null, so callers must set those through the setters.
     */
    SchemaEntry(String name, Type type, ElementDetails details)
    {
        this.name = name;
        this.type = type;
        this.details = details;
    }
    
    public boolean isRequired()
    {
        return required;
    }
    
    public void setRequired(boolean value)
    {
        required = value;
    }
    
    public String getName()
    {
        return name;
    }
    
    public void setName(String value)
    {
        name = value;
    }
    
    public Type getType()
    {
        return type;
    }
    
    public void setType(Type value)
    {
        type = value;
    }
    
    public boolean isNillable()
    {
        return nillable;
    }
    
    public void setNillable(boolean value)
    {
        nillable = value;
    }
    
    /**
     * Creates empty details on first use, so this never returns null, even after setDetails(null).
     */
    public ElementDetails getDetails()
    {
        if (details != null)
            return details;
        return details = new ElementDetails();
    }
    
    public void setDetails(ElementDetails value)
    {
        details = value;
    }
    
    /**
     * baseType has no public accessor and is left out of writeTo output.
     */
    Type getBaseType()
    {
        return baseType;
    }
    
    void setBaseType(Type value)
    {
        baseType = value;
    }
    
    /**
     * Appends a marker, the four scalar fields and a '|' terminator. It reads the details field
     * directly, so writing never creates empty details; absent details write nothing.
     */
    void writeTo(msStringBuilder writer)
    {
        // The fields are appended one after another in this fixed order, which sets the layout of
        // the written text.
        writer.appendString("XRM ");
        XmlWriteHelper.writeBoolean(writer, 1, required);
        XmlWriteHelper.writeString(writer, 1, name);
        XmlWriteHelper.writeType(writer, 1, type);
        XmlWriteHelper.writeBoolean(writer, 1, nillable);
        if (details != null)
        {
            details.writeTo(writer);
        }
        writer.appendChar('|');
    }
}
