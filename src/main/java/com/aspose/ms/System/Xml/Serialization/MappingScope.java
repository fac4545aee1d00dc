/*
 * Holds the inputs that one type-mapping import was made from, set once by the constructor and
 * never changed afterwards. Two scopes compare equal only when every input matches, which lets a
 * scope stand for one particular import.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Type;

/**
 * What a type mapping was imported from: the type, root attribute, overrides, default namespace
 * and included types. Two scopes are equal when all of these are.
 */
public class MappingScope
{
	private final Type type;
	private final XmlRootAttribute root;
	private final XmlAttributeOverrides overrides;
	private final String namespace;
	private final Type[] includedTypes;

	public MappingScope(Type type, XmlRootAttribute root, XmlAttributeOverrides overrides, String namespace, Type[] includedTypes)
	{
		this.type = type;
		this.root = root;
		this.overrides = overrides;
		this.namespace = namespace;
		this.includedTypes = includedTypes;
	}

	public Type getType()
	{
		return type;
	}

	public XmlRootAttribute getRoot()
	{
		return root;
	}

	public XmlAttributeOverrides getOverrides()
	{
		return overrides;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public Type[] getIncludedTypes()
	{
		return includedTypes;
	}

	@Override
	public boolean equals(Object o)
	{
		if (!(o instanceof MappingScope))
			return false;
		MappingScope other = (MappingScope) o;
		// The type and the overrides are compared by reference, so two separate but equivalent
		// override sets give unequal scopes. Arrays.equals compares the included types one by one,
		// and two null arrays count as equal.
		return type == other.type && java.util.Objects.equals(root, other.root) && overrides == other.overrides
				&& java.util.Objects.equals(namespace, other.namespace) && java.util.Arrays.equals(includedTypes, other.includedTypes);
	}

	@Override
	public int hashCode()
	{
		// Only the type is hashed. This keeps hashCode consistent with equals, because equal
		// scopes share the same type object; scopes of one type that differ only in root or
		// namespace share a hash but still compare unequal.
		return type == null ? 0 : type.hashCode();
	}
}
