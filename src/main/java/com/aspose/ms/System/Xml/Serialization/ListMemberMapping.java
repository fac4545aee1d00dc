package com.aspose.ms.System.Xml.Serialization;

/**
 * A list member written inside a wrapper element.
 */
public class ListMemberMapping extends ChoiceMemberMapping
{
}
