/*
 * Carries the description of one member handed to the importer as plain mutable properties: name,
 * type, declaring type, attributes, and flags for a return value and a nullability override.
 * Either constructor leaves the remaining fields null or false.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Type;

/**
 * A member to map: its name, type and serialization attributes.
 */
public class XmlReflectionMember
{
	private boolean isReturnValue;
	private String memberName;
	private Type memberType;
	private boolean overrideIsNullable;
	private XmlAttributes xmlAttributes;
	private Type declaringType;

	public XmlReflectionMember()
	{
	}

	public XmlReflectionMember(String name, Type type, XmlAttributes attributes)
	{
		memberName = name;
		memberType = type;
		xmlAttributes = attributes;
	}

	public boolean isReturnValue()
	{
		return isReturnValue;
	}

	public void setReturnValue(boolean value)
	{
		isReturnValue = value;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public void setMemberName(String value)
	{
		memberName = value;
	}

	public Type getMemberType()
	{
		return memberType;
	}

	public void setMemberType(Type value)
	{
		memberType = value;
	}

	public boolean getOverrideIsNullable()
	{
		return overrideIsNullable;
	}

	public void setOverrideIsNullable(boolean value)
	{
		overrideIsNullable = value;
	}

	public XmlAttributes getXmlAttributes()
	{
		// Created on first read and stored, so callers never get null, even after
		// setXmlAttributes(null). Later calls return the same instance, so changes made to it are
		// kept.
		if (xmlAttributes == null)
			xmlAttributes = new XmlAttributes();
		return xmlAttributes;
	}

	public void setXmlAttributes(XmlAttributes value)
	{
		xmlAttributes = value;
	}

	public Type getDeclaringType()
	{
		return declaringType;
	}

	public void setDeclaringType(Type value)
	{
		declaringType = value;
	}
}
