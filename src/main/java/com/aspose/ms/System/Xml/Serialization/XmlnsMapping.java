package com.aspose.ms.System.Xml.Serialization;

/**
 * The member that holds the namespace declarations of the element.
 */
public class XmlnsMapping extends MemberMapping
{
}
