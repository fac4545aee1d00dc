package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Type;

/**
 * Mapping of one member of a class: its name, type data and default value, and the companion
 * "NameSpecified" member that tells whether a value-type member is set.
 */
public abstract class MemberMapping
{
	private String name;
	private TypeData typeData;
	private Object defaultValue;
	private boolean returnValue;
	private int globalIndex;
	private int specifiedGlobalIndex = -1;
	private boolean optionalValueType;
	private String specifiedMemberName;

	public String getName()
	{
		return name;
	}

	public void setName(String value)
	{
		name = value;
	}

	public TypeData getTypeData()
	{
		return typeData;
	}

	public void setTypeData(TypeData value)
	{
		typeData = value;
	}

	public Object getDefaultValue()
	{
		return defaultValue;
	}

	public void setDefaultValue(Object value)
	{
		defaultValue = value;
	}

	public boolean isReturnValue()
	{
		return returnValue;
	}

	public void setReturnValue(boolean value)
	{
		returnValue = value;
	}

	/** Position of the member among all the members given to the importer. */
	public int getGlobalIndex()
	{
		return globalIndex;
	}

	public void setGlobalIndex(int value)
	{
		globalIndex = value;
	}

	public int getSpecifiedGlobalIndex()
	{
		return specifiedGlobalIndex;
	}

	public boolean isOptionalValueType()
	{
		return optionalValueType;
	}

	public String getSpecifiedMemberName()
	{
		return specifiedMemberName;
	}

	/** Looks among the members for a boolean one named after this member plus "Specified". */
	public void checkOptionalMembers(XmlReflectionMember[] members)
	{
		String wanted = name == null ? null : name + "Specified";
		for (int i = 0; i < members.length; i++)
		{
			XmlReflectionMember m = members[i];
			if (wanted != null && wanted.equals(m.getMemberName()) && m.getMemberType() != null)
			{
				Class<?> c = m.getMemberType().getJavaClass();
				if (c == boolean.class || c == Boolean.class)
				{
					specifiedGlobalIndex = i;
					optionalValueType = true;
					specifiedMemberName = wanted;
					return;
				}
			}
		}
	}

	/**
	 * Looks in the class for a boolean field, or a getter, named after this member plus
	 * "Specified"; when there is one the member is written only while it is true.
	 */
	public void checkOptionalValueType(Type type)
	{
		if (type == null || name == null)
			return;
		Class<?> c = type.getJavaClass();
		if (c == null)
			return;
		String wanted = name + "Specified";
		try
		{
			java.lang.reflect.Field f = c.getField(wanted);
			if (f.getType() == boolean.class || f.getType() == Boolean.class)
			{
				optionalValueType = true;
				specifiedMemberName = wanted;
				return;
			}
		}
		catch (NoSuchFieldException e)
		{
			// look for a property
		}
		for (String getter : new String[]{"get" + wanted, "is" + wanted, "get" + Character.toUpperCase(wanted.charAt(0)) + wanted.substring(1), "is" + Character.toUpperCase(wanted.charAt(0)) + wanted.substring(1)})
		{
			try
			{
				java.lang.reflect.Method m = c.getMethod(getter);
				if (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)
				{
					optionalValueType = true;
					specifiedMemberName = wanted;
					return;
				}
			}
			catch (NoSuchMethodException e)
			{
				// try the next form
			}
		}
	}

	@Override
	public String toString()
	{
		return name;
	}
}
