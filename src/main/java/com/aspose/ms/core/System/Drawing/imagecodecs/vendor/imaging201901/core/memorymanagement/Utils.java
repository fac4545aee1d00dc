/*
 * Estimates how many bytes one value of a type occupies, which SmallObjectAllocationStrategy uses
 * to turn its byte limit into an item count in adjustSize, allocate2D and splitBySmallAreas.
 * Primitives come from a fixed table, arrays count as one pointer, and other types sum their
 * fields, recursing into value-type fields.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.memorymanagement;

import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.IntPtr;
import com.aspose.ms.System.Reflection.FieldInfo;
import com.aspose.ms.System.Type;
import com.aspose.ms.lang.Operators;

class Utils {
	public static int sizeOf(Type type) {
		if (type.isPrimitive()) {
			return sizeOfPrimitiveType(type);
		}

		if (type.isArray()) {
			return IntPtr.getSize();
		}

		// process struct
		int size = 0;
		FieldInfo[] fields = type.getFields(52);
		for (FieldInfo field : fields) {
			Type ft = field.getFieldType();
			// A field that is neither primitive, value type nor class adds nothing, so a type with
			// no matching fields yields 0.
			if (ft.isPrimitive())
				size += sizeOfPrimitiveType(ft);
			else if (ft.isValueType())
				size += sizeOf(ft);
			else if (ft.isClass()) {
				// Reference fields count only the pointer, not the object they point to.
				size += IntPtr.getSize();
			}
		}

		return size;
	}

	private static int sizeOfPrimitiveType(Type primitiveType) {
		if (primitiveType == Operators.typeOf(boolean.class)) {
			return Operators.sizeof(3);
		} else if (primitiveType == Operators.typeOf(byte.class)) {
			return Operators.sizeof(6);
		} else if (primitiveType == Operators.typeOf(byte.class)) {
			return Operators.sizeof(5);
		} else if (primitiveType == Operators.typeOf(short.class)) {
			return Operators.sizeof(7);
		} else if (primitiveType == Operators.typeOf(int.class)) {
			return Operators.sizeof(9);
		} else if (primitiveType == Operators.typeOf(int.class)) {
			return Operators.sizeof(9);
		} else if (primitiveType == Operators.typeOf(long.class)) {
			return Operators.sizeof(11);
		} else if (primitiveType == Operators.typeOf(long.class)) {
			return Operators.sizeof(11);
		} else if (primitiveType == Operators.typeOf(long.class)) {
			return Operators.sizeof(12);
		} else if (primitiveType == Operators.typeOf(float.class)) {
			return Operators.sizeof(13);
		} else if (primitiveType == Operators.typeOf(double.class)) {
			return Operators.sizeof(14);
		} else if (primitiveType == Operators.typeOf(char.class)) {
			return Operators.sizeof(4);
		}

		// A primitive type missing from the table above fails here rather than returning a size.
		throw new ArgumentException("primitiveType");
	}
}
