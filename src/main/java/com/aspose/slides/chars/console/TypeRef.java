/*
 * A value-style record of a name, an assembly and an index. copyTo writes all three fields into an
 * existing instance, and duplicate, clone and Clone return a new instance filled by copyTo. equals
 * compares all three fields after the null, same-instance and type checks.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.ObjectExtensions;

import com.aspose.ms.lang.Struct;

class TypeRef
    extends Struct
{
    public String name;
    public String assembly;
    public int index;

    public TypeRef()
    {
    }

    public TypeRef(String name, String assembly, int index)
    {
        this.name = name;
        this.assembly = assembly;
        this.index = index;
    }

    public void copyTo(TypeRef __target)        
    {        
        __target.name = this.name;
        __target.assembly = this.assembly;
        __target.index = this.index;
    }

    public TypeRef duplicate()        
    {        
        TypeRef val = new TypeRef();        
        this.copyTo(val);        
        return val;        
    }  

    public Object clone()    
    {        
        return this.duplicate();            
    }

    /**
     * Uses nullSafeEquals on the strings, so two null names or two null assemblies count as equal.
     * The index must match exactly.
     */
    private boolean fieldsEqual(TypeRef __a)    
    {
        return (ObjectExtensions.nullSafeEquals(__a.name, this.name) && ObjectExtensions.nullSafeEquals(__a.assembly,  this.assembly) && __a.index == this.index);
    }

    public boolean equals(Object __obj)        
    {          
        if (ObjectExtensions.referenceEquals(null, __obj))
            return false;
        if (ObjectExtensions.referenceEquals(this, __obj))
            return true;
        if (!(__obj instanceof TypeRef))          
            return false;   
        return this.fieldsEqual((TypeRef)__obj);                
    }

    /**
     * Calls equals on __a, so __a must not be null. A null __b simply gives false.
     */
    public static boolean isEqual(TypeRef __a, TypeRef __b)
    {
        return __a.equals(__b);
    }

    public Object Clone()
    {
        return this.duplicate();
    }

    /**
     * Casts the target to TypeRef, so passing any other type throws ClassCastException before any
     * field is copied.
     */
    public void CloneTo(Object __target)
    {
        this.copyTo((TypeRef)__target);
    }
}
