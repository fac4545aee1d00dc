package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A mapping between XML and objects, with the mappings it was made together with.
 */
public abstract class XmlMapping
{
	private String elementName;
	private String namespace;
	private String key;
	private ArrayList relatedMaps;
	private int format = SerializationFormat.Literal;
	private Object source;

	protected XmlMapping(String elementName, String ns)
	{
		this.elementName = elementName;
		this.namespace = ns;
	}

	public String getElementName()
	{
		return elementName;
	}

	void setElementName(String value)
	{
		elementName = value;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getXsdElementName()
	{
		return elementName;
	}

	/** Identifies the mapping among those cached; set from the mapped type. */
	public String getKey()
	{
		return key;
	}

	public void setKey(String value)
	{
		key = value;
	}

	public ArrayList getRelatedMaps()
	{
		return relatedMaps;
	}

	public void setRelatedMaps(ArrayList value)
	{
		relatedMaps = value;
	}

	/** SerializationFormat value. */
	public int getFormat()
	{
		return format;
	}

	public void setFormat(int value)
	{
		format = value;
	}

	/** What the mapping was imported from (a MappingScope or MembersMappingScope). */
	public Object getSource()
	{
		return source;
	}

	public void setSource(Object value)
	{
		source = value;
	}
}
