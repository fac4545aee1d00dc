package com.aspose.slides.pa2137a2a.pbdb106a0.resources;

import com.aspose.ms.System.ICloneable;
import com.aspose.ms.System.IDisposable;
import com.aspose.slides.internal.system.FontVariant;
import com.aspose.ms.System.IO.Stream;

class CloningResourceSet extends TwoValueEnum
{
    public CloningResourceSet(Stream stream)
    {
        super(stream);
    }
    
    public CloningResourceSet(String fileName)
    {
        super(fileName);
    }
    
    /**
     * Throws while the set is closed (reader is null). Otherwise a value that is both
     * ICloneable and IDisposable is returned as a deep clone, and any other value is returned as
     * the stored object.
     */
    public Object getObject(String name) throws CloneNotSupportedException
    {
        if (reader == null)
            throw new FontVariant("ResourceSet is closed.");
        return cloneIfClonable(super.getObject(name));
    }
    
    public Object getObjectIgnoreCase(String name, boolean ignoreCase) throws CloneNotSupportedException
    {
        if (reader == null)
            throw new FontVariant("ResourceSet is closed.");
        return cloneIfClonable(super.getObjectIgnoreCase(name, ignoreCase));
    }
    
    static Class cfComponentType;

    /**
     * Lazily caches the ICloneable class: the component type of a ICloneable[] is
     * ICloneable itself.
     */
    static Class cfComponentType()
    {
        if (cfComponentType == null)
        {
            cfComponentType = new ICloneable[0].getClass().getComponentType();
        }
        return cfComponentType;
    }

    private Object cloneIfClonable(Object obj) throws CloneNotSupportedException
    {
        // A null result here makes the method return obj unchanged.
        ICloneable cloneable = (ICloneable)com.aspose.ms.lang.Operators.castOrNull(obj, cfComponentType());
        return ((cloneable != null) && (obj instanceof IDisposable)) ? cloneable.deepClone() : obj;
    }
}
