/*
 * Describes a member written as an attribute: its name, namespace, form and mapped type.
 */
package com.aspose.ms.System.Xml.Serialization;

/**
 * A member written as an attribute.
 */
public class AttributeMapping extends MemberMapping
{
	private String attributeName;
	/**
	 * Starts as the empty string, so an attribute with no namespace set reads back as "" rather
	 * than null.
	 */
	private String namespace = "";
	private int form;
	private XmlTypeMapping mappedType;

	public String getAttributeName()
	{
		return attributeName;
	}

	public void setAttributeName(String value)
	{
		attributeName = value;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public void setNamespace(String value)
	{
		namespace = value;
	}

	/** XmlSchemaForm value. */
	public int getForm()
	{
		return form;
	}

	public void setForm(int value)
	{
		form = value;
	}

	public XmlTypeMapping getMappedType()
	{
		return mappedType;
	}

	public void setMappedType(XmlTypeMapping value)
	{
		mappedType = value;
	}
}
