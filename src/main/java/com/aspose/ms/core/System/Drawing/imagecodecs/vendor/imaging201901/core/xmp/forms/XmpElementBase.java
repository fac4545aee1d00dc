/*
 * Base for XMP form elements, holding the element kind given by each subclass's constructor.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

/// Xmp Abstract element
abstract class XmpElementBase {
	/**
	 * Holds an XmpElementType value; the private setter means it cannot change after construction.
	 */
	private int type;

	protected XmpElementBase(int type) {
		setType(type);
	}

	public final int getType() {
		return type;
	}

	private void setType(int value) {
		type = value;
	}

}
