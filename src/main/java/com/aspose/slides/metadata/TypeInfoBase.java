/*
 * Serves as a base type description whose name, full name, assembly and interface queries throw
 * NotSupportedException, while isAttributeDefined throws NotSupportedException2. Only the two
 * attribute fetches do work, delegating to AttributeSupport.fetchAttributesOf. The constructor is
 * protected, so instances come from subclasses, which can override the throwing members.
 */
package com.aspose.slides.metadata;

import com.aspose.slides.dotnet.runtime.TypeOps;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.slides.chars.console.NotSupportedException2;
import com.aspose.ms.System.Type;

public class TypeInfoBase implements EmptyStroke
{
    protected TypeInfoBase()
    {
    }

    public RuntimeAssembly getAssembly()
    {
        throw new NotSupportedException();
    }

    public String getFullName()
    {
        throw new NotSupportedException();
    }

    public String getName()
    {
        throw new NotSupportedException();
    }

    public Type[] getInterfaces()
    {
        throw new NotSupportedException();
    }

    public Object[] getCustomAttributes(boolean inherit)
    {
        Class componentClass;
        if ((componentClass = objectClass) == null)
        {
            componentClass = new Object[0].getClass().getComponentType();
            objectClass = (componentClass);
        }
        return AttributeSupport.fetchAttributesOf(this, TypeOps.arrayOf(componentClass));
    }

    public Object[] getCustomAttributesByType(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        Type resolvedType = attributeType.getResolved();
        // The cached RuntimeAttribute Class is read into a local first; when it is absent it is
        // derived from an empty array and stored in the shared static field, which
        // getCustomAttributes does not use.
        Class componentClass = attributeClass;
        if (componentClass == null)
        {
            componentClass = new RuntimeAttribute[0].getClass().getComponentType();
            attributeClass = (componentClass);
        }
        RuntimeAttribute runtimeType = (RuntimeAttribute) TypeOps.resolve(resolvedType, componentClass);
        // A type that TypeOps.resolve cannot map to a RuntimeAttribute is rejected with
        // ArgumentException, so no fetch is attempted for it.
        if (runtimeType == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        return AttributeSupport.fetchAttributesOf(this, runtimeType);
    }

    public boolean isAttributeDefined(Type attributeType, boolean inherit)
    {
        throw new NotSupportedException2();
    }
    
	static Class objectClass, attributeClass;
}
