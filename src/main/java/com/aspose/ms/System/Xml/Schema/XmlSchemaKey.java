package com.aspose.ms.System.Xml.Schema;

/**
 * <para>The <see cref="T:System.Xml.Schema.XmlSchemaKey"></see>
 * class implements the XSD key element. The Xpath expressions
 * of key elements specify locations whose content must match
 * the content of the locations specified by the key elements
 * .</para>
 */
public class XmlSchemaKey extends XmlSchemaIdentityConstraint {
}
