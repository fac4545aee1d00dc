/*
 * Defines bit flags that choose which parts of a numeric string are allowed, plus preset
 * combinations of them. A static block registers every name and value with a FlaggedEnum for this
 * class, so the enum base class can work with them by name.
 */
package com.aspose.ms.System.Globalization;

import com.aspose.ms.System.FlagsAttribute;
import com.aspose.ms.System.SerializableAttribute;

@FlagsAttribute
@SerializableAttribute
public final class NumberStyles extends com.aspose.ms.System.Enum
{
	public static final int None              = 0x00000000;
	/**
	 * Each single flag takes its own bit, from 0x1 up to 0x200, so flags combine with | and are
	 * tested with &.
	 */
	public static final int AllowLeadingWhite = 0x00000001;
	public static final int AllowTrailingWhite = 0x00000002;
	public static final int AllowLeadingSign  = 0x00000004;
	public static final int AllowTrailingSign = 0x00000008;
	public static final int AllowParentheses  = 0x00000010;
	public static final int AllowDecimalPoint = 0x00000020;
	public static final int AllowThousands    = 0x00000040;
	public static final int AllowExponent     = 0x00000080;
	public static final int AllowCurrencySymbol = 0x00000100;
	public static final int AllowHexSpecifier = 0x00000200;
	/**
	 * Integer is 0x1|0x2|0x4 = 0x7.
	 */
	public static final int Integer           = AllowLeadingWhite | AllowTrailingWhite | AllowLeadingSign;
	public static final int HexNumber         = AllowLeadingWhite | AllowTrailingWhite | AllowHexSpecifier;
	/**
	 * Number is 0x6F; Float (0xA7) drops trailing sign and thousands but adds exponent.
	 */
	public static final int Number 			= AllowLeadingWhite | AllowTrailingWhite | AllowLeadingSign | AllowTrailingSign | AllowDecimalPoint | AllowThousands;
	public static final int Float = AllowLeadingWhite | AllowTrailingWhite | AllowLeadingSign | AllowDecimalPoint | AllowExponent;
	public static final int Currency          = AllowLeadingWhite | AllowTrailingWhite | AllowLeadingSign | AllowTrailingSign | AllowParentheses | AllowDecimalPoint | AllowThousands | AllowCurrencySymbol;
	/**
	 * Any is 0x1FF, every single flag except AllowHexSpecifier (0x200), which only HexNumber
	 * (0x203) includes.
	 */
	public static final int Any = AllowLeadingWhite | AllowTrailingWhite | AllowLeadingSign | AllowTrailingSign | AllowParentheses | AllowDecimalPoint | AllowThousands | AllowExponent | AllowCurrencySymbol;

	/**
	 * These fields are compile-time constants, so code that reads them directly does not start
	 * this class's initialization.
	 */
	static
	{
		// Integer.class is a class literal naming java.lang.Integer, not the int field Integer.
		// The double-brace initializer runs every addConstant before register gets the object.
		register(new FlaggedEnum(NumberStyles.class, Integer.class) {{
				addConstant("None", (long) None);
				addConstant("AllowLeadingWhite", (long) AllowLeadingWhite);
				addConstant("AllowTrailingWhite", (long) AllowTrailingWhite);
				addConstant("AllowLeadingSign", (long) AllowLeadingSign);
				addConstant("AllowTrailingSign", (long) AllowTrailingSign);
				addConstant("AllowParentheses", (long) AllowParentheses);
				addConstant("AllowDecimalPoint", (long) AllowDecimalPoint);
				addConstant("AllowThousands", (long) AllowThousands);
				addConstant("AllowExponent", (long) AllowExponent);
				addConstant("AllowCurrencySymbol", (long) AllowCurrencySymbol);
				addConstant("AllowHexSpecifier", (long) AllowHexSpecifier);
				addConstant("Integer", (long) Integer);
				addConstant("HexNumber", (long) HexNumber);
				addConstant("Number", (long) Number);
				addConstant("Float", (long) Float);
				addConstant("Currency", (long) Currency);
				addConstant("Any", (long) Any);
			}
		});
	}
}
