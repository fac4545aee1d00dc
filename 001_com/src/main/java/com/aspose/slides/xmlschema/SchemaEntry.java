package com.aspose.slides.xmlschema;

import com.aspose.slides.chars.console.TypeReference;
import com.aspose.slides.chars.console.text.PathStringBuilder;

public class SchemaEntry
{
    private boolean required;
    private String name;
    private TypeReference type;
    private boolean nillable;
    private ElementDetails details;
    private TypeReference baseType;
    
    public SchemaEntry()
    {
    }
    
    SchemaEntry(String name, TypeReference type, ElementDetails details)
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
    
    public TypeReference getType()
    {
        return type;
    }
    
    public void setType(TypeReference value)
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
    
    TypeReference getBaseType()
    {
        return baseType;
    }
    
    void setBaseType(TypeReference value)
    {
        baseType = value;
    }
    
    /**
     * Appends a marker, the four scalar fields and a '|' terminator. It reads the details field
     * directly, so writing never creates empty details; absent details write nothing.
     */
    void writeTo(PathStringBuilder writer)
    {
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
