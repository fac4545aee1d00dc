package com.aspose.ms.System.Xml.Serialization;

/**
 * Mapping of a self-serializing type, which keeps the root attribute it was imported with.
 */
public class RootTypeMapping extends XmlTypeMapping
{
	private final XmlRootAttribute root;

	public RootTypeMapping(XmlRootAttribute root, String elementName, String ns, TypeData typeData, String xmlType, String xmlTypeNamespace)
	{
		super(elementName, ns, typeData, xmlType, xmlTypeNamespace);
		this.root = root;
	}

	public XmlRootAttribute getRoot()
	{
		return root;
	}
}
