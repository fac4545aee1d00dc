/*
 * Describes a member through a stored name, token, flag word and three ParamInfo slots, and
 * answers attribute queries by delegating to AttributeSupport. The three load methods hand those
 * slots back as MethodBlock values, and getType asks the return slot for its type. Lookups by
 * attribute type first resolve the requested Type against the runtime attribute class and reject
 * anything that does not resolve. The Class objects used for this are cached in static fields on
 * first use.
 */
package com.aspose.slides.metadata;

import com.aspose.slides.dotnet.runtime.TypeOps;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Type;
import com.aspose.slides.vendor.reflection.core.model.typesystem.signature.modifiers.custom.CustomModifier;

public class MemberInfoImpl extends MethodBody
{
    public int getFlags()
    {
        return attributes;
    }

    /**
     * The flag argument is not read; the result is the same slot that getType reads from.
     */
    public MethodBlock loadBlock(boolean flag)
    {
        return returnTypeInfo;
    }

    public MethodBlock loadInstructions(boolean flag)
    {
        return paramInfo;
    }

    public MethodBlock loadHandlers(boolean flag)
    {
        return customInfo;
    }

    public TypeInfoBase getDeclaringType()
    {
        return null;
    }

    public Type getType()
    {
        return returnTypeInfo.getType();
    }

    public String getName()
    {
        return name;
    }

    public Type getElementType()
    {
        return null;
    }

    /**
     * The inherit argument is not read, so the answer is the same either way.
     */
    public boolean isAttributeDefined(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
            
        Type type = attributeType.getResolved();
        Class componentClass;
        // The first call derives RuntimeAttribute's Class from an empty array's component type and
        // stores it in the shared static field, which later calls and getCustomAttributesByType
        // reuse.
        if ((componentClass = attributeClass) == null)
        {
            componentClass = new RuntimeAttribute[0].getClass().getComponentType();
            attributeClass = (componentClass);
        }
        // A type that TypeOps.resolve cannot map to a RuntimeAttribute gives null here and is
        // rejected below instead of being searched for.
        RuntimeAttribute attributeTypeConstant = (RuntimeAttribute) TypeOps.resolve(type, componentClass);
        if (attributeTypeConstant == null)
            throw new ArgumentException("Argument must be a Type", "attributeType");
        return AttributeSupport.isAttributeSet(this, attributeTypeConstant);
    }

    public Object[] getCustomAttributes(boolean inherit)
    {
        Class componentClass;
        if ((componentClass = objectClass) == null)
        {
            componentClass = new Object[0].getClass().getComponentType();
            objectClass = (componentClass);
        }
        // The array type of Object is passed as the filter, in the same position where
        // getCustomAttributesByType passes a resolved attribute constant.
        return AttributeSupport.fetchAttributesFor(this, TypeOps.arrayOf(componentClass));
    }

    public Object[] getCustomAttributesByType(Type attributeType, boolean inherit)
    {
        if (attributeType == null)
            throw new ArgumentNullException("attributeType");
        Type type = attributeType.getResolved();
        Class componentClass;
        if ((componentClass = attributeClass) == null)
        {
            componentClass = new RuntimeAttribute[0].getClass().getComponentType();
            attributeClass = (componentClass);
        }
        RuntimeAttribute attributeTypeConstant = (RuntimeAttribute) TypeOps.resolve(type, componentClass);
        if (attributeTypeConstant == null)
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        return AttributeSupport.fetchAttributesFor(this, attributeTypeConstant);
    }

    public CustomModifier[] getOptionalModifiers()
    {
		return new CustomModifier[0];
    }

	public int getToken()
	{
		return token;
	}
	
	private int token, attributes;
	private ParamInfo returnTypeInfo, paramInfo, customInfo;
	private String name;
	static Class objectClass, attributeClass;
}
