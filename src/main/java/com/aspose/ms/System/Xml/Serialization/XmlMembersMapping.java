/*
 * Holds an ordered array of XmlMemberMapping entries, optionally under a wrapper element. It
 * builds a StructModel from their underlying member mappings in the same order. Type name and
 * namespace are null, because a members mapping stands for no single type.
 */
package com.aspose.ms.System.Xml.Serialization;

/**
 * Mapping of a list of members (the parameters or results of a message), optionally inside a
 * wrapper element.
 */
public class XmlMembersMapping extends XmlMapping
{
	private final boolean hasWrapperElement;
	private final XmlMemberMapping[] mapping;
	private final StructModel model = new StructModel();

	public XmlMembersMapping(String elementName, String ns, boolean hasWrapperElement, boolean writeAccessors, XmlMemberMapping[] mapping)
	{
		super(elementName, ns);
		this.hasWrapperElement = hasWrapperElement;
		this.mapping = mapping;
		// Adds each member's MemberMapping in array order, so the model and get_Item list the
		// members in the same sequence.
		for (XmlMemberMapping m : mapping)
			model.addMember(m.getTypeMapMember());
	}

	public int getCount()
	{
		return mapping.length;
	}

	public XmlMemberMapping get_Item(int index)
	{
		return mapping[index];
	}

	public boolean hasWrapperElement()
	{
		return hasWrapperElement;
	}

	public String getTypeName()
	{
		return null;
	}

	public String getTypeNamespace()
	{
		return null;
	}

	public StructModel getModel()
	{
		return model;
	}
}
