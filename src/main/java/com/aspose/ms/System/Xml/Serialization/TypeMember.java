/*
 * Pairs a Type with a member name as a value key. Two instances are equal when their types are the
 * same reference and their member strings are equal, and hashCode adds the two hashes so equal
 * pairs hash alike. The operator methods build on the static equals, and toString prints the type
 * and member separated by a space.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Type;

final class TypeMember
{

	private Type type;
	private String member;

	TypeMember(Type type, String member)
	{
		this.type = type;
		this.member = member;
	}

	@Override
	public int hashCode()
	{
		return type.hashCode() + member.hashCode();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj instanceof TypeMember)
			return TypeMember.equals(this, (TypeMember)obj);
		else
			return false;
	}

	public static boolean equals(TypeMember tm1, TypeMember tm2)
	{
		// The same reference, including both arguments being null, counts as equal before the null
		// checks run.
		if (ObjectExtensions.referenceEquals(tm1, tm2))
			return true;

		if (ObjectExtensions.referenceEquals(tm1, null) || ObjectExtensions.referenceEquals(tm2, null))
			return false;

		return ((tm1.type == tm2.type) && (StringExtensions.equals(tm1.member, tm2.member)));
	}

	public static boolean op_Equality(TypeMember tm1, TypeMember tm2)
	{
		return equals(tm1, tm2);
	}

	public static boolean op_Inequality(TypeMember tm1, TypeMember tm2)
	{
		return !equals(tm1, tm2);
	}

	@Override
	public String toString()
	{
		return StringExtensions.concat(new String[]{type.toString(), " ", member});
	}
}
