/*
 * Sorts the members of a class mapping as addMember receives them, one at a time, into indexes
 * that the getters read. Attributes are keyed by name and namespace, and element forms by name,
 * namespace and explicit order; a repeated key throws InvalidOperationException. Attribute,
 * any-attribute and namespace-declaration members stay out of the element list, while all other
 * members, including any-element members and the text member, go into it. hasSimpleContent is
 * worked out from that element list together with a flag the caller can clear.
 */
package com.aspose.ms.System.Xml.Serialization;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.DBNull;
import com.aspose.ms.System.InvalidOperationException;

import java.util.HashMap;

/**
 * Model of a class: its members split by how they are written (attributes, elements, text,
 * any-element, any-attribute, namespace declarations). Two attributes, or two elements, with the
 * same name and namespace are rejected.
 */
public class StructModel extends TypeModel
{
	/**
	 * Keys are name + "/" + namespace, so a null namespace becomes the text "null" and does not
	 * match an empty namespace.
	 */
	private final HashMap<String, AttributeMapping> attributeMembers = new HashMap<String, AttributeMapping>();
	private final ArrayList attributeMemberList = new ArrayList();
	private final HashMap<String, ElementMapping> elements = new HashMap<String, ElementMapping>();
	/**
	 * Created on the first element member, so callers must handle null.
	 */
	private ArrayList elementMembers;
	private final ArrayList allMembers = new ArrayList();
	private final ArrayList membersWithDefault = new ArrayList();
	private final ArrayList listMembers = new ArrayList();
	private AnyElementMapping defaultAnyElement;
	private AnyAttributeMapping defaultAnyAttribute;
	private XmlnsMapping namespaceDeclarations;
	private MemberMapping xmlTextCollector;
	private MemberMapping returnMember;
	/**
	 * Only setHasSimpleContent changes this; while it is false, hasSimpleContent returns false
	 * whatever the members are.
	 */
	private boolean canBeSimpleType = true;

	public void addMember(MemberMapping member)
	{
		allMembers.addItem(member);
		// Every member enters allMembers first, in call order; a DBNull default counts as having
		// no default.
		if (member.getDefaultValue() != null && !(member.getDefaultValue() instanceof DBNull))
			membersWithDefault.addItem(member);
		// If several members are marked as the return value, the last one added wins.
		if (member.isReturnValue())
			returnMember = member;

		if (member instanceof AttributeMapping)
		{
			AttributeMapping atm = (AttributeMapping) member;
			// For example, attribute "id" with namespace "" gives the key "id/", and a second "id"
			// in "" then throws.
			String key = atm.getAttributeName() + "/" + atm.getNamespace();
			if (attributeMembers.containsKey(key))
				throw new InvalidOperationException("The XML attribute named '" + atm.getAttributeName() + "' from namespace '" + atm.getNamespace()
						+ "' is already present in the current scope. Use XML attributes to specify another XML name or namespace for the attribute.");
			attributeMembers.put(key, atm);
			attributeMemberList.addItem(atm);
			// Attributes stop here, so they never reach elementMembers or the element table.
			return;
		}
		if (member instanceof AnyElementMapping)
		{
			AnyElementMapping mem = (AnyElementMapping) member;
			if (mem.isDefaultAny())
				defaultAnyElement = mem;
			// An any-element member whose type is a list also joins listMembers, then carries on
			// into the element list below.
			if (mem.getTypeData() != null && mem.getTypeData().isListType())
				listMembers.addItem(mem);
		}
		else if (member instanceof TextChoiceMapping)
		{
			listMembers.addItem(member);
		}
		else if (member instanceof AnyAttributeMapping)
		{
			defaultAnyAttribute = (AnyAttributeMapping) member;
			// Any-attribute and namespace-declaration members are held in single slots and are
			// never treated as element members; a later one of either kind replaces the earlier
			// one.
			return;
		}
		else if (member instanceof XmlnsMapping)
		{
			namespaceDeclarations = (XmlnsMapping) member;
			return;
		}

		if (member instanceof ChoiceMemberMapping && ((ChoiceMemberMapping) member).isTextCollector())
		{
			if (xmlTextCollector != null)
				throw new InvalidOperationException("XmlTextAttribute can only be applied once in a class");
			xmlTextCollector = member;
		}

		if (elementMembers == null)
			elementMembers = new ArrayList();
		elementMembers.addItem(member);

		if (member instanceof ChoiceMemberMapping)
		{
			ElementList infos = ((ChoiceMemberMapping) member).getElementList();
			for (int i = 0; i < infos.size(); i++)
			{
				ElementMapping elem = infos.getElement(i);
				// Explicit order is part of the key, so "item/ns/0" and "item/ns/1" are both
				// accepted for the same name and namespace.
				String key = elem.getElementName() + "/" + elem.getNamespace() + "/" + elem.getExplicitOrder();
				if (elements.containsKey(key))
					throw new InvalidOperationException("The XML element named '" + elem.getElementName() + "' from namespace '" + elem.getNamespace()
							+ "' is already present in the current scope. Use XML attributes to specify another XML name or namespace for the element.");
				elements.put(key, elem);
			}
		}
	}

	public ArrayList getAllMembers()
	{
		return allMembers;
	}

	public ArrayList getAttributeMembers()
	{
		return attributeMemberList;
	}

	public AttributeMapping getAttribute(String name, String ns)
	{
		return attributeMembers.get(name + "/" + ns);
	}

	/** Null while the class has no element member. */
	public ArrayList getElementMembers()
	{
		return elementMembers;
	}

	/** The element form with this name and namespace, or null. */
	public ElementMapping getElement(String name, String ns)
	{
		// This is a linear scan because the table key also holds the explicit order. When several
		// orders share a name and namespace, which one is returned depends on HashMap iteration
		// order.
		for (ElementMapping e : elements.values())
		{
			if (e.getElementName().equals(name) && e.getNamespace().equals(ns))
				return e;
		}
		return null;
	}

	public ArrayList getMembersWithDefault()
	{
		return membersWithDefault;
	}

	public ArrayList getListMembers()
	{
		return listMembers;
	}

	public AnyElementMapping getDefaultAnyElementMember()
	{
		return defaultAnyElement;
	}

	public AnyAttributeMapping getDefaultAnyAttributeMember()
	{
		return defaultAnyAttribute;
	}

	public XmlnsMapping getNamespaceDeclarations()
	{
		return namespaceDeclarations;
	}

	/** The member marked with XmlText, or null. */
	public MemberMapping getTextMember()
	{
		return xmlTextCollector;
	}

	public MemberMapping getReturnMember()
	{
		return returnMember;
	}

	/** True when the only element member is a text member, so the content is just text. */
	public boolean hasSimpleContent()
	{
		// For example, a single member with one text element form gives true; two element members,
		// or one member with a text form plus another form, give false.
		if (!canBeSimpleType || elementMembers == null || elementMembers.size() != 1)
			return false;
		Object m = elementMembers.get_Item(0);
		if (!(m instanceof ChoiceMemberMapping))
			return false;
		ElementList list = ((ChoiceMemberMapping) m).getElementList();
		return list.size() == 1 && list.getElement(0).isTextElement();
	}

	public void setHasSimpleContent(boolean value)
	{
		canBeSimpleType = value;
	}
}
