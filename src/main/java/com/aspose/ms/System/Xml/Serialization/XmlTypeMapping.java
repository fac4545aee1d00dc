package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * Mapping of one type: its root element, its XML type name and namespace, its model, and the
 * mappings of the types derived from it.
 */
public class XmlTypeMapping extends XmlMapping
{
	private final String xmlType;
	private final String xmlTypeNamespace;
	private final TypeData type;
	private XmlTypeMapping baseMap;
	private boolean multiReferenceType;
	private boolean includeInSchema = true;
	private boolean isNullable = true;
	private final ArrayList derivedTypes = new ArrayList();
	private TypeModel model;

	public XmlTypeMapping(String elementName, String ns, TypeData typeData, String xmlType, String xmlTypeNamespace)
	{
		super(elementName, ns);
		this.type = typeData;
		this.xmlType = xmlType;
		this.xmlTypeNamespace = xmlTypeNamespace;
	}

	public TypeData getTypeData()
	{
		return type;
	}

	public String getTypeName()
	{
		return type.getTypeName();
	}

	public String getTypeFullName()
	{
		return type.getFullTypeName();
	}

	public String getXmlTypeName()
	{
		return xmlType;
	}

	/** The namespace of the XML type; mappings are cached under it. */
	public String getMappingNamespace()
	{
		return xmlTypeNamespace;
	}

	public String getXmlTypeNamespace()
	{
		return xmlTypeNamespace;
	}

	public ArrayList getDerivedTypes()
	{
		return derivedTypes;
	}

	public XmlTypeMapping getBaseMapping()
	{
		return baseMap;
	}

	public void setBaseMapping(XmlTypeMapping value)
	{
		baseMap = value;
	}

	public boolean getMultiReferenceType()
	{
		return multiReferenceType;
	}

	public void setMultiReferenceType(boolean value)
	{
		multiReferenceType = value;
	}

	public boolean getIncludeInSchema()
	{
		return includeInSchema;
	}

	public void setIncludeInSchema(boolean value)
	{
		includeInSchema = value;
	}

	public boolean isNullable()
	{
		return isNullable;
	}

	public void setNullable(boolean value)
	{
		isNullable = value;
	}

	public TypeModel getModel()
	{
		return model;
	}

	public void setModel(TypeModel value)
	{
		model = value;
	}

	/** The mapping of this type or of a type derived from it whose XML type name matches, or null. */
	public XmlTypeMapping getRealTypeMap(String xmlTypeName, String ns)
	{
		if (xmlType.equals(xmlTypeName) && xmlTypeNamespace.equals(ns))
			return this;
		for (Object o : derivedTypes)
		{
			XmlTypeMapping map = (XmlTypeMapping) o;
			if (map.xmlType.equals(xmlTypeName) && map.xmlTypeNamespace.equals(ns))
				return map;
		}
		return null;
	}

	@Override
	public String toString()
	{
		return getElementName();
	}
}
