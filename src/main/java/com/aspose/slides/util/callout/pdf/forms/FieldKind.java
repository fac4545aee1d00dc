/*
 * Holds the integer codes for form field kinds that getFieldType returns and that
 * FormFieldAnnotation passes to FieldTypeNames.forType for the /FT entry; the private constructor
 * keeps the class from being instanced.
 */
package com.aspose.slides.util.callout.pdf.forms;

import com.aspose.ms.System.Enum;

public final class FieldKind extends Enum 
{
	static Class valueClass;
	static Class integerClass;
	
	/**
	 * Caches the Class objects of FieldKind and Integer in the static fields on first load, then
	 * registers a ThreeValueEnum built from them with the Enum base.
	 */
	static 
	{
		Class valueClass = FieldKind.valueClass;
		if (valueClass == null) {
			valueClass = new FieldKind[0].getClass().getComponentType();
			FieldKind.valueClass = (valueClass);
		}
		Class integerClass = FieldKind.integerClass;
		if (integerClass == null) {
			integerClass = new Integer[0].getClass().getComponentType();
			FieldKind.integerClass = (integerClass);
		}
		register(new ThreeValueEnum(valueClass, integerClass));
	}
	
	private FieldKind() {}
	
	public static final int BUTTON = 0;
	public static final int TEXT = 1;
	public static final int CHOICE = 2;
	public static final int SIGNATURE = 3;
}
