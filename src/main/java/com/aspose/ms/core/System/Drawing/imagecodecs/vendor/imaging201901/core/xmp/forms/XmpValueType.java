package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.forms;

/**
 * Text is the default, value 0, and Uri is the highest, value 4. Unregistered integers are not
 * rejected by the fields that store these values.
 */
final class XmpValueType extends com.aspose.ms.System.Enum {
	/// Default pre-defined type for values without format. Valid characters are XML: XML-defined Unicode
	/// characters. Unpaired surrogates are not allowed.
	public static final int Text = 0;
	/// Pre-defined type for calculations on integer values. The text format is an optional '-' sign followed by
	/// one or more digits.
	public static final int Integer = 1;
	/// Pre-defined type for calculations on real numbers. The text format is an optional sign followed by zero
	/// or more digits followed by an optional fraction. No exponent is allowed.
	/// integer or real number ::= ('+' | '-') ? digit* ('.' digit*) ?
	public static final int Real = 2;
	/// Pre-defined type for dates and times. ISO 8601 dates are preferred. Four basic forms are allowed: year
	/// (YYYY), year-month (YYYY-MM), date (YYYY-MM-DD) and complete with time (YYYY-MM-DDThh:mm:ssTZD). For
	/// more information see ISO 8601 and http://www.w3.org/TR/NOTE-datetime. The
	/// time-zone designator (TZD) is '+hh:mm' or '-hh:mm' for local time offset from GMT (UTC).
	public static final int Date = 3;
	/// Pre-defined type for universal resource names, IRIs.
	public static final int Uri = 4;

	private XmpValueType() {
	}

	static {
		com.aspose.ms.System.Enum.register(new com.aspose.ms.System.Enum.SimpleEnum(XmpValueType.class, Integer.class) {
			{
				addConstant("Text", 0L);
				addConstant("Integer", 1L);
				addConstant("Real", 2L);
				addConstant("Date", 3L);
				addConstant("Uri", 4L);
			}
		});
	}
}
