/*
 * Contract for finding members by name or by a bindingAttr mask, plus a late-bound invokeMember.
 * Lookups come in short forms and in forms that also take a binder, the wanted parameter types and
 * by-reference modifiers.
 */
package com.aspose.ms.System.Reflection;

import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Type;

/**
 * Member lookup by name and binding flags, as Type provides it.
 */
public interface IReflect {
    /**
     * The types array picks an overload by its parameter list, and modifiers carries the
     * by-reference flags for those parameters.
     */
    MethodInfo getMethod(String name, int bindingAttr, Binder binder, Type[] types, ParameterModifier[] modifiers);

    MethodInfo getMethod(String name, int bindingAttr);

    MethodInfo[] getMethods(int bindingAttr);

    FieldInfo getField(String name, int bindingAttr);

    FieldInfo[] getFields(int bindingAttr);

    PropertyInfo getProperty(String name, int bindingAttr);

    PropertyInfo getProperty(String name, int bindingAttr, Binder binder, Type returnType, Type[] types, ParameterModifier[] modifiers);

    PropertyInfo[] getProperties(int bindingAttr);

    MemberInfo[] getMember(String name, int bindingAttr);

    MemberInfo[] getMembers(int bindingAttr);

    Object invokeMember(String name, int invokeAttr, Binder binder, Object target, Object[] args, ParameterModifier[] modifiers,
            CultureInfo culture, String[] namedParameters);

    /**
     * ParameterInfo.isDefined calls this on an attribute type and rejects any result that is not a
     * RuntimeType.
     */
    Type getUnderlyingSystemType();
}
