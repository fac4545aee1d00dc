/*
 * Holds a name, an annotation and a set of schema attributes. Attributes collected as unhandled
 * are converted to a SchemaAttribute array the first time getItems is called.
 */
package com.aspose.slides.xmlschema;

import com.aspose.ms.lang.Operators;
import com.aspose.ms.System.Array;

public class NamedSchemaItems extends SchemaObject
{
    private String name;
    private Annotation2 annotation;
    private SchemaAttribute[] items;

    public String getName()
    {
        return name;
    }
    
    public void setName(String value)
    {
        name = value;
    }

    public Annotation2 getAnnotation()
    {
        return annotation;
    }
    
    public void setAnnotation(Annotation2 value)
    {
        annotation = value;
    }

    // Pending attributes are turned into the array on first access.
    public SchemaAttribute[] getItems()
    {
        if (unhandledAttributes != null)
        {
            // Once the pending list is converted, it is cleared, so later calls return the same
            // array until new unhandled attributes appear.
            items = (SchemaAttribute[])Array.castArray(unhandledAttributes.toArray(
                Operators.createArray(cachedComponentType != null ? cachedComponentType : (cachedComponentType = new SchemaAttribute[0].getClass().getComponentType()))));
            
            unhandledAttributes = null;
        }
        return items;
    }
    
    public void setItems(SchemaAttribute[] value)
    {
        items = value;
        // An explicit array replaces the contents of any pending list, which is discarded.
        unhandledAttributes = null;
    }
    
    /**
     * Holds the SchemaAttribute component class, created on first use and shared by all instances.
     */
    static Class cachedComponentType;
}
