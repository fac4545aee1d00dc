/*
 * Records the arguments of one members-mapping import: the element name, the wrapper flag, the
 * members, the format flag, the accessor flag, the namespace and the included types. The
 * constructor sets them once and the getters read them back. No equals or hashCode is declared, so
 * two scopes compare by identity only.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Type;

/**
 * What a members mapping was imported from.
 */
public class MembersMappingScope
{
	private final String elementName;
	private final boolean hasWrapperElement;
	private final XmlReflectionMember[] members;
	private final boolean literalFormat;
	private final boolean writeAccessors;
	private final String namespace;
	private final Type[] includedTypes;

	public MembersMappingScope(String elementName, boolean hasWrapperElement, XmlReflectionMember[] members, boolean literalFormat,
			boolean writeAccessors, String namespace, Type[] includedTypes)
	{
		this.elementName = elementName;
		this.hasWrapperElement = hasWrapperElement;
		// The array is stored as given rather than copied, so later changes the caller makes to it
		// show through getMembers.
		this.members = members;
		this.literalFormat = literalFormat;
		this.writeAccessors = writeAccessors;
		this.namespace = namespace;
		this.includedTypes = includedTypes;
	}

	public String getElementName()
	{
		return elementName;
	}

	public boolean hasWrapperElement()
	{
		return hasWrapperElement;
	}

	public XmlReflectionMember[] getMembers()
	{
		return members;
	}

	public boolean isLiteralFormat()
	{
		return literalFormat;
	}

	public boolean getWriteAccessors()
	{
		return writeAccessors;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public Type[] getIncludedTypes()
	{
		return includedTypes;
	}
}
