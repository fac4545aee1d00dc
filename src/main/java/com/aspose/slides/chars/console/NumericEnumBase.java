/*
 * Keeps a name table for a numeric enum: putName stores each name keyed by its value boxed as a
 * long. parseValue scans the table for the first name that matches the input under
 * StringExtensions.compare and returns that name's key. Subclasses supply formatValue.
 */
package com.aspose.slides.chars.console;
import com.aspose.ms.System.ArgumentException;

import java.util.Iterator;
import java.util.Map;

public abstract class NumericEnumBase
{
	private final Class<?> valueType;
	private final Class<? extends Number> numericType;
	protected final NameValueMap valueNames;

	protected NumericEnumBase(Class<?> valueType, Class<? extends Number> numericType) {
		this.valueType = valueType;
		this.numericType = numericType;
		this.valueNames = new NameValueMap();
	}

	protected final void putName(String name, long val) {
		this.valueNames.put(com.aspose.slides.system.system.console.console.console.globalization.system.BoxingUtils.box(val), name);
	}

	public final Class<?> getValueType() {
		return this.valueType;
	}

	public final Class<? extends Number> getNumericType() {
		return this.numericType;
	}

	protected abstract String formatValue(long value);

	/**
	 * Performs a linear scan over every entry. If two values share a name, the one the map's
	 * iterator reaches first is returned. When nothing matches, the method throws
	 * ArgumentException.
	 */
	public final long parseValue(String value, boolean ignoreCase) {
		Iterator entries = this.valueNames.entrySet().iterator();

		Map.Entry pair;
		do {
			if (!entries.hasNext()) {
				throw new ArgumentException("Requested value '{0}' was not found.", value);
			}

			pair = (Map.Entry)entries.next();
		} while(StringExtensions.compare((String)pair.getValue(), value, ignoreCase) != 0);

		return (Long)pair.getKey();
	}
}
