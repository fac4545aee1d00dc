package com.aspose.ms.System.Xml.Serialization;

/**
 * A member that takes the attributes not mapped to other members (XmlAnyAttribute).
 */
public class AnyAttributeMapping extends MemberMapping
{
}
