package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.Xml.XmlElement;

/**
 * One clause of a KeyInfo element.
 */
public abstract class KeyInfoClause
{
	protected KeyInfoClause()
	{
	}

	public abstract XmlElement getXml();

	public abstract void loadXml(XmlElement element);
}
