package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Xml.XmlQualifiedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Prefix to namespace pairs that a serializer declares on the elements it writes.
 */
public class XmlSerializerNamespaces
{
	private final LinkedHashMap<String, XmlQualifiedName> namespaces = new LinkedHashMap<String, XmlQualifiedName>();

	public XmlSerializerNamespaces()
	{
	}

	public XmlSerializerNamespaces(XmlQualifiedName[] names)
	{
		for (XmlQualifiedName qn : names)
			add(qn.getName(), qn.getNamespace());
	}

	public XmlSerializerNamespaces(XmlSerializerNamespaces other)
	{
		namespaces.putAll(other.namespaces);
	}

	/** A prefix added again replaces its namespace. */
	public void add(String prefix, String ns)
	{
		prefix = prefix == null ? "" : prefix;
		namespaces.put(prefix, new XmlQualifiedName(prefix, ns));
	}

	public int getCount()
	{
		return namespaces.size();
	}

	/** Each pair as a name whose Name is the prefix and whose Namespace is the URI. */
	public XmlQualifiedName[] toArray()
	{
		return namespaces.values().toArray(new XmlQualifiedName[0]);
	}

	public String getNamespace(String prefix)
	{
		XmlQualifiedName qn = namespaces.get(prefix == null ? "" : prefix);
		return qn == null ? null : qn.getNamespace();
	}

	Map<String, XmlQualifiedName> getNamespaces()
	{
		return namespaces;
	}
}
