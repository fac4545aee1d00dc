package com.aspose.ms.System.Xml.Serialization;

/**
 * The shape of a mapped type: its members, its list items or its enum values.
 */
public class TypeModel
{
}
