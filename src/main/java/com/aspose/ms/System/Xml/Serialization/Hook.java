package com.aspose.ms.System.Xml.Serialization;

/**
 * Code inserted into a generated serializer: where it goes (before, after or instead of the
 * code for a member) and which types and members it applies to.
 */
@XmlTypeAttribute(typeName = "hook")
class Hook
{
	@XmlAttributeAttribute(attributeName = "type")
	public int HookType;

	@XmlElementAttribute(elementName = "select")
	public Select Select;

	@XmlElementAttribute(elementName = "insertBefore")
	public String InsertBefore;

	@XmlElementAttribute(elementName = "insertAfter")
	public String InsertAfter;

	@XmlElementAttribute(elementName = "replace")
	public String Replace;

	/** Which types and members a hook applies to; empty parts restrict nothing. */
	@XmlTypeAttribute(typeName = "select")
	public static class Select
	{
		@XmlElementAttribute(elementName = "typeName")
		public String TypeName;

		@XmlElementAttribute(elementName = "typeAttribute")
		public String[] TypeAttributes;

		@XmlElementAttribute(elementName = "typeMember")
		public String TypeMember;
	}
}
