/*
 * Provides the shared behaviour of method descriptions. Subclasses supply the parameters,
 * attributes, constant value, flag word and full invocation, and this class derives its access and
 * modifier checks from getAttributeFlags using the MethodAttributes constants. invoke is a
 * shorthand for invokeFull with no binder, culture or invocation flags. Several queries return
 * fixed answers or throw UnsupportedOperationException.
 */
package com.aspose.slides.metadata;

import com.aspose.ms.System.Type;
import com.aspose.slides.dotnet.system.globalization.CultureSource;

public abstract class MethodInfoBase extends ElementList
{
	ElementTable[] getParameters()
    {
        return fetchParameters();
    }

    public abstract ElementTable[] fetchParameters();

    abstract Object[] getAttributes();

    abstract Object getConstantValue();
    
    public Object invoke(Object obj, Object[] parameters)
    {
        // Passes 0 as the invocation flags and null for binder and culture, so the subclass's
        // invokeFull decides what those defaults mean.
        return invokeFull(obj, 0, null, parameters, null);
    }

    public abstract Object invokeFull(Object target, int invokeAttr, Binder binder, Object[] parameters, CultureSource culture);

    protected MethodInfoBase()
    {
    }

    public abstract int getAttributeFlags();

    public int getCallingConvention()
    {
        return 1;
    }

	public boolean isPublic()
    {
        // The access level is a value in the low three bits, so the flags are masked with 7 and
        // compared for equality. For flags 22, 22 & 7 = 6, so isPublic is true, and because bit 16
        // is set, isStatic is true as well.
        return (getAttributeFlags() & MethodAttributes.MEMBER_ACCESS_MASK) == MethodAttributes.PUBLIC;
    }

    public boolean isPrivate()
    {
        return (getAttributeFlags() & MethodAttributes.MEMBER_ACCESS_MASK) == MethodAttributes.PRIVATE;
    }

    public boolean isFamily()
    {
        return (getAttributeFlags() & MethodAttributes.MEMBER_ACCESS_MASK) == MethodAttributes.FAMILY;
    }

    public boolean isAssembly()
    {
        return (getAttributeFlags() & MethodAttributes.MEMBER_ACCESS_MASK) == MethodAttributes.ASSEMBLY;
    }

    public boolean isFamilyAndAssembly()
    {
        return (getAttributeFlags() & MethodAttributes.MEMBER_ACCESS_MASK) == MethodAttributes.FAM_AND_ASSEM;
    }

    public boolean isFamilyOrAssembly()
    {
        return (getAttributeFlags() & MethodAttributes.MEMBER_ACCESS_MASK) == MethodAttributes.FAM_OR_ASSEM;
    }

    public boolean isStatic()
    {
        return (getAttributeFlags() & MethodAttributes.STATIC) != 0;
    }

    public boolean isFinal()
    {
        return (getAttributeFlags() & MethodAttributes.FINAL) != 0;
    }

    public boolean isVirtual()
    {
        return (getAttributeFlags() & MethodAttributes.VIRTUAL) != 0;
    }

    public boolean isHideBySig()
    {
        return (getAttributeFlags() & MethodAttributes.HIDE_BY_SIG) != 0;
    }

    public boolean isAbstract()
    {
        return (getAttributeFlags() & MethodAttributes.ABSTRACT) != 0;
    }

    public boolean isSpecialName()
    {
        return (getAttributeFlags() & MethodAttributes.SPECIAL_NAME) != 0;
    }

    public boolean isRTSpecialName()
    {
        // Both the RTSPECIAL_NAME bit and a name equal to SpecialNames.CONSTRUCTOR are required;
        // the bit alone yields false.
        return (getAttributeFlags() & MethodAttributes.RTSPECIAL_NAME) != 0 && SpecialNames.CONSTRUCTOR.equals(getName());
    }

    public boolean isConstructor()
    {
        return false;
    }

	public boolean isVarArgs()
    {
        return false;
    }

    public boolean isSynthetic()
    {
        return false;
    }

    public Type[] getParameterTypes()
    {
        throw new UnsupportedOperationException();
    }

    public ReturnTypeInfo getReturnType()
    {
        throw new UnsupportedOperationException();
    }
}
