package com.aspose.ms.System.Reflection;

/**
 * Filter used by Type.findMembers: true keeps the member.
 */
public interface IMemberFilter {
    boolean invoke(MemberInfo m, Object filterCriteria);
}
