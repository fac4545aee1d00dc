package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.complex;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringComparer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.types.XmpTypeBase;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * Base for 'complex' XMP types
 * 
 * 
 */
public class ComplexTypeBase extends XmpTypeBase{
	/**
	 * Keys ignore case, so "Name" and "name" refer to the same entry.
	 */
	protected final Dictionary<String, Object> values;
	private final String prefix;
	private final String namespaceUri;

	/**
	 * Initializes a new instance of the ComplexTypeBase class.
	 * 
	 * 
	 * 
	 * @param prefix namespace prefix
	 * 
	 * @param namespaceUri namespace URI
	 */
	public ComplexTypeBase(String prefix, String namespaceUri)
	{
		// Both prefix and URI are required; null or empty throws at construction.
		if (StringExtensions.isNullOrEmpty(prefix))
		{
			throw new ArgumentNullException("prefix");
		}
		if (StringExtensions.isNullOrEmpty(namespaceUri))
		{
			throw new ArgumentNullException("namespaceUri");
		}

		this.prefix = prefix;
		this.namespaceUri = namespaceUri;
		// The ordinal ignore-case comparer sets the key rule that add relies on.
		this.values = new Dictionary<String, Object>((IGenericEqualityComparer) StringComparer.getOrdinalIgnoreCase());
	}

	/**
	 * Gets namespace prefix
	 * 
	 */
	public final String getPrefix()
	{
		return prefix;
	}

	/**
	 * Gets namespace URI
	 * 
	 */
	public final String getNamespaceUri()
	{
		return namespaceUri;
	}

	/**
	 * Adds or replaces a component of the complex type
	 * .
	 * 
	 * @param propertyName Property name
	 * 
	 * @param xmpType Xmp type object
	 */
	public final void add(String propertyName, Object xmpType)
	{
		// A later add with the same name, even in different case, replaces the value but keeps the
		// first key's spelling.
		if (!values.containsKey(propertyName))
		{
			values.addItem(propertyName, xmpType);
		}
		else
		{
			values.set_Item(propertyName, xmpType);
		}
	}

	/**
	 * Returns XMP representation of the component values
	 * 
	 */
	@Override
	public String getXmpRepresentation()
	{
		msStringBuilder result = new msStringBuilder();
		Iterator iterator = values.iterator();
		try
		{
			while (iterator.hasNext())
			{
				// Entry order in the output follows the dictionary's iteration order.
				KeyValuePair<String, Object> keyValuePair = (KeyValuePair<String, Object>) iterator.next();
				// Null values are skipped, so an entry can be cleared by setting it to null.
				if (keyValuePair.getValue() != null)
				{
					// Each value becomes "<key>value</key>" plus a newline, using the XMP representation
					// of XMP types and toString otherwise, without the prefix and with no escaping.
					Object value = keyValuePair.getValue();
					if (value instanceof XmpTypeBase)
					{
						value = ((XmpTypeBase) value).getXmpRepresentation();
					}
					result.appendFormat("<{0}>{1}</{0}>{2}", new Object[] {keyValuePair.getKey(), value, '\n'});
				}
			}
		}
		finally
		{
			// The iterator is released even if formatting throws.
			if (Operators.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		return result.toString();
	}
}
