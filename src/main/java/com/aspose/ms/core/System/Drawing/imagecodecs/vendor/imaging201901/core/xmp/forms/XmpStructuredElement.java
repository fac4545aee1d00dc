package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.IGenericEqualityComparer;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.StringComparer;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/// Compound metadata structure
class XmpStructuredElement extends XmpElementBase {
	private final Dictionary<String, XmpNamedProperty> children = new Dictionary<String, XmpNamedProperty>(
			(IGenericEqualityComparer) StringComparer.getOrdinalIgnoreCase());

	private String name;

	/**
	 * Expected to hold an XmpFormType constant; it defaults to 0, which is Canonical.
	 */
	private int formType;

	public XmpStructuredElement() {
		super(XmpElementType.Structured);
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	/// Gets or sets the type of the structured form (without resource, with resource, with property attributes)
	/// 
	/// <value>The type of the form.</value>
	public final int getFormType() {
		return formType;
	}

	public final void setFormType(int value) {
		formType = value;
	}

	/// Gets the named properties.
	/// 
	/// <value>The named properties.</value>
	public final XmpNamedProperty[] getNamedProperties() {
		List<XmpNamedProperty> result = new List<XmpNamedProperty>(getChildrenCount());
		Dictionary.ValueCollection<String, XmpNamedProperty> dict = children.getValues();
		Dictionary.ValueCollection.Enumerator enumerator = dict.iterator();
		try {
			while (((Iterator) enumerator).hasNext()) {
				XmpNamedProperty namedProperty = (XmpNamedProperty) ((Iterator) enumerator).next();
				result.addItem(namedProperty);
			}
		} finally {
			if (Operators.is((Iterator) enumerator, IDisposable.class)) {
				((IDisposable) enumerator).dispose();
			}
		}
		return result.toArray(new XmpNamedProperty[0]);
	}

	/// Gets the children count.
	/// 
	/// <value>The children count.</value>
	public final int getChildrenCount() {
		return children.getKeys().size();
	}

	/// Adds the element.
	/// 
	/// <param name="element">The element.</param>
	/// <exception cref="ArgumentNullException">element</exception>
	/// <exception cref="ArgumentException">
	/// Element name could not be null or empty;element
	/// or
	/// Element with the same name already exists:  + element.Name;element
	/// </exception>
	public final void addElement(XmpNamedProperty element) {
		if (element == null) {
			throw new ArgumentNullException("element");
		}

		// The name is the dictionary key, so it must be non-empty. Adding a second element under a
		// name equal ignoring case throws rather than replacing the first.
		if (StringExtensions.isNullOrEmpty(element.getName())) {
			throw new ArgumentException("Element name could not be null or empty", "element");
		}

		if (children.containsKey(element.getName())) {
			throw new ArgumentException(
					StringExtensions.concat(new String[] { "Element with the same name already exists: ", element.getName() }),
					"element");
		}

		children.addItem(element.getName(), element);
	}

	/// Removes the element.
	/// 
	/// <param name="elementName">Name of the element.</param>
	/// <exception cref="ArgumentException">Element name could not be null or empty;elementName</exception>
	public final boolean removeElement(String elementName) {
		if (StringExtensions.isNullOrEmpty(elementName)) {
			throw new ArgumentException("Element name could not be null or empty", "elementName");
		}

		// Returns false for an unknown name rather than throwing; the match ignores case.
		if (children.containsKey(elementName)) {
			return children.removeItemByKey(elementName);
		}

		return false;
	}
}
