/*
 * Describes one element form of a member and compares forms by value, so element lists can be
 * matched. The member and type data are fixed at construction, and everything else is set
 * afterward. Equality compares names, namespace and choice value by equals and type and mapped
 * type by identity, while hashCode uses only the element name, so equal mappings hash alike.
 */
package com.aspose.ms.System.Xml.Serialization;

/**
 * One element form of a member: the element's name, namespace and form, the type written in it,
 * and for a choice the value of the choice identifier.
 */
public class ElementMapping
{
	private String elementName;
	private String namespace = "";
	private int form;
	private final MemberMapping member;
	private Object choiceValue;
	private boolean isNullable;
	private int nestingLevel;
	private XmlTypeMapping mappedType;
	private final TypeData type;
	private boolean wrappedElement = true;
	/**
	 * Stays -1 until setExplicitOrder is called.
	 */
	private int explicitOrder = -1;

	public ElementMapping(MemberMapping member, TypeData type)
	{
		this.member = member;
		this.type = type;
		// The type must be non-null because it is read here; nullable starts true only for a
		// nullable value type, and setNullable can change it later.
		if (type.isValueType() && type.isNullable())
			isNullable = true;
	}

	public TypeData getTypeData()
	{
		return type;
	}

	public Object getChoiceValue()
	{
		return choiceValue;
	}

	public void setChoiceValue(Object value)
	{
		choiceValue = value;
	}

	public String getElementName()
	{
		return elementName;
	}

	public void setElementName(String value)
	{
		elementName = value;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public void setNamespace(String value)
	{
		namespace = value;
	}

	/** An unqualified element is written without namespace. */
	public String getDataTypeNamespace()
	{
		// Without a mapped type this returns the XML Schema namespace; otherwise it returns the
		// mapped type's own namespace.
		if (mappedType == null)
			return "http://www.w3.org/2001/XMLSchema";
		return mappedType.getXmlTypeNamespace();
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

	public boolean isNullable()
	{
		return isNullable;
	}

	public void setNullable(boolean value)
	{
		isNullable = value;
	}

	public MemberMapping getMember()
	{
		return member;
	}

	public int getNestingLevel()
	{
		return nestingLevel;
	}

	public void setNestingLevel(int value)
	{
		nestingLevel = value;
	}

	public boolean isTextElement()
	{
		// A text element is marked by the literal name <text>, not by a flag.
		return "<text>".equals(elementName);
	}

	public boolean isUnnamedAnyElement()
	{
		// An empty name marks an element of any name; a null name, meaning none was set, does not
		// count.
		return elementName != null && elementName.length() == 0;
	}

	public boolean getWrappedElement()
	{
		return wrappedElement;
	}

	public void setWrappedElement(boolean value)
	{
		wrappedElement = value;
	}

	public int getExplicitOrder()
	{
		return explicitOrder;
	}

	public void setExplicitOrder(int value)
	{
		explicitOrder = value;
	}

	/** Same name, namespace, form, type, nullability and mapped type. */
	@Override
	public boolean equals(Object other)
	{
		if (!(other instanceof ElementMapping))
			return false;
		ElementMapping oinfo = (ElementMapping) other;
		if (!eq(elementName, oinfo.elementName))
			return false;
		if (!eq(namespace, oinfo.namespace))
			return false;
		if (form != oinfo.form)
			return false;
		// Type data and mapped type are compared by reference, so two TypeData objects that look
		// the same still count as different.
		if (type != oinfo.type)
			return false;
		if (isNullable != oinfo.isNullable)
			return false;
		if (mappedType != oinfo.mappedType)
			return false;
		if (nestingLevel != oinfo.nestingLevel)
			return false;
		return eq(choiceValue, oinfo.choiceValue);
	}

	private static boolean eq(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode()
	{
		// Only the name is hashed, and equals checks the name too, so mappings that are equal
		// share a hash.
		return elementName == null ? 0 : elementName.hashCode();
	}
}
