/*
 * Builds the public view of one member of a members mapping. The constructor reads the element
 * name, namespace, type namespace and form once from the underlying MemberMapping and keeps them
 * in final fields. The type name, full type name and optional flag are read from that mapping on
 * each call. Which element supplies the names depends on the mapping kind: the last element of an
 * any-element list, the first element of a choice list, or the attribute itself. Any other kind
 * falls back to the member name, with empty namespaces and form 0.
 */
package com.aspose.ms.System.Xml.Serialization;

/**
 * Public view of one member of a members mapping.
 */
public class XmlMemberMapping
{
	private final MemberMapping mapMember;
	private final String elementName;
	private final String memberName;
	private final String namespace;
	private final String typeNamespace;
	private final int form;

	public XmlMemberMapping(String memberName, String defaultNamespace, MemberMapping mapMem, boolean encodedFormat)
	{
		this.mapMember = mapMem;
		this.memberName = memberName;
		if (mapMem instanceof AnyElementMapping)
		{
			AnyElementMapping anyelem = (AnyElementMapping) mapMem;
			ElementList list = anyelem.getElementList();
			// An any-element mapping takes its names from the last element in its list. An empty
			// list leaves the element name, namespace and type namespace empty and the form 0.
			ElementMapping info = list.size() == 0 ? null : list.getElement(list.size() - 1);
			elementName = info == null ? "" : info.getElementName();
			namespace = info == null ? "" : info.getNamespace();
			typeNamespace = info != null && info.getMappedType() != null ? info.getMappedType().getXmlTypeNamespace() : "";
			form = info == null ? 0 : info.getForm();
		}
		else if (mapMem instanceof ChoiceMemberMapping)
		{
			ElementList list = ((ChoiceMemberMapping) mapMem).getElementList();
			// A choice member uses its first element. With none, the member name stands in as the
			// element name, and the namespace becomes the default namespace.
			ElementMapping info = list.size() == 0 ? null : list.getElement(0);
			elementName = info == null ? memberName : info.getElementName();
			// In encoded format the namespace is always the default namespace, and an element with
			// a mapped type gets an empty type namespace. In literal format the element supplies
			// both, with the mapped type's XML namespace taking precedence over the element's data
			// type namespace.
			if (encodedFormat)
			{
				namespace = defaultNamespace;
				typeNamespace = info != null && info.getMappedType() != null ? "" : info == null ? "" : info.getDataTypeNamespace();
			}
			else
			{
				namespace = info == null ? defaultNamespace : info.getNamespace();
				typeNamespace = info != null && info.getMappedType() != null ? info.getMappedType().getXmlTypeNamespace()
						: info == null ? "" : info.getDataTypeNamespace();
			}
			form = info == null ? 0 : info.getForm();
		}
		else if (mapMem instanceof AttributeMapping)
		{
			AttributeMapping a = (AttributeMapping) mapMem;
			elementName = a.getAttributeName();
			namespace = a.getNamespace();
			typeNamespace = a.getMappedType() != null ? a.getMappedType().getXmlTypeNamespace() : "";
			form = a.getForm();
		}
		else
		{
			elementName = memberName;
			namespace = "";
			typeNamespace = "";
			form = 0;
		}
	}

	public boolean getAny()
	{
		return mapMember instanceof AnyElementMapping;
	}

	public String getElementName()
	{
		return elementName;
	}

	public String getXsdElementName()
	{
		return elementName;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public String getNamespace()
	{
		return namespace;
	}

	public String getTypeNamespace()
	{
		return typeNamespace;
	}

	public String getTypeName()
	{
		// Read through the member's TypeData on each call rather than captured in the constructor
		// like the names.
		return mapMember.getTypeData().getXmlType();
	}

	public String getTypeFullName()
	{
		return mapMember.getTypeData().getFullTypeName();
	}

	public boolean getCheckSpecified()
	{
		return mapMember.isOptionalValueType();
	}

	/** XmlSchemaForm value. */
	public int getForm()
	{
		return form;
	}

	public MemberMapping getTypeMapMember()
	{
		return mapMember;
	}
}
