package com.aspose.ms.System.Security.Cryptography.Xml;

/**
 * Tracks the namespace declarations in scope while a canonical form is written.
 */
public abstract class AncestralNamespaceContextManager
{
	protected AncestralNamespaceContextManager()
	{
	}
}
