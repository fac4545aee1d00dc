/*
 * Abstract event reflection that fixes getMemberType to MemberTypes.Event. Each no-argument
 * accessor getter forwards false to its boolean overload. A subclass therefore supplies only
 * getAttributes and the three boolean overloads for the add, raise and remove methods.
 */
package com.aspose.ms.System.Reflection;

/**
 * A reflected event, described by its add, remove and raise methods.
 */
public abstract class EventInfo extends MemberInfo {
    protected EventInfo() {
    }

    @Override
    public int getMemberType() {
        return MemberTypes.Event;
    }

    public abstract int getAttributes();

    public MethodInfo getAddMethod() {
        return getAddMethod(false);
    }

    public abstract MethodInfo getAddMethod(boolean nonPublic);

    public MethodInfo getRaiseMethod() {
        return getRaiseMethod(false);
    }

    public abstract MethodInfo getRaiseMethod(boolean nonPublic);

    public MethodInfo getRemoveMethod() {
        return getRemoveMethod(false);
    }

    public abstract MethodInfo getRemoveMethod(boolean nonPublic);
}
