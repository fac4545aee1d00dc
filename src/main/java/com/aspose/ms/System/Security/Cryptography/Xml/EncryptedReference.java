/*
 * Holds the URI, reference type and transform chain shared by XML encryption references, and
 * subclasses supply getXml and loadXml. Changing the URI or reference type clears _cachedXml.
 * getCacheValid then reports false until a subclass stores a new element.
 */
package com.aspose.ms.System.Security.Cryptography.Xml;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Xml.XmlElement;

/**
 * The base of the references (such as CipherReference) used in XML encryption.
 */
public abstract class EncryptedReference
{
	private String _uri;
	private String _referenceType;
	private TransformChain _transformChain;
	/** The element last loaded; null once any value changes. */
	protected XmlElement _cachedXml;

	protected EncryptedReference()
	{
		// The default URI is the empty string.
		this("");
	}

	protected EncryptedReference(String uri)
	{
		this(uri, new TransformChain());
	}

	protected EncryptedReference(String uri, TransformChain transformChain)
	{
		_transformChain = transformChain;
		setUri(uri);
	}

	public String getUri()
	{
		return _uri;
	}

	public void setUri(String value)
	{
		// A null URI is rejected here, including when it comes through the constructors.
		if (value == null)
			throw new ArgumentNullException("value");
		_uri = value;
		_cachedXml = null;
	}

	public TransformChain getTransformChain()
	{
		// A null chain given to the constructor is replaced on first access.
		if (_transformChain == null)
			_transformChain = new TransformChain();
		return _transformChain;
	}

	protected String getReferenceType()
	{
		return _referenceType;
	}

	protected void setReferenceType(String value)
	{
		_referenceType = value;
		_cachedXml = null;
	}

	protected boolean getCacheValid()
	{
		return _cachedXml != null;
	}

	public abstract XmlElement getXml();

	public abstract void loadXml(XmlElement value);
}
