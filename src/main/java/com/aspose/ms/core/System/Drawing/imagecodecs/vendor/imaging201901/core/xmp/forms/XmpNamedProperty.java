/*
 * An XMP property carrying a name, a value type and a resource string, always marked as a Simple
 * element.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

/// Defines XMP property with name.
class XmpNamedProperty extends XmpElementBase {
	/**
	 * A plain int with no range check; it is 0 until setValueType is called.
	 */
	private int valueType;
	private String name;
	private String resource;

	public XmpNamedProperty() {
		// The kind is Simple regardless of the value type or resource set later.
		super(XmpElementType.Simple);
	}

	public final int getValueType() {
		return valueType;
	}

	public final void setValueType(int value) {
		valueType = value;
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final String getResource() {
		return resource;
	}

	public final void setResource(String value) {
		resource = value;
	}
}
