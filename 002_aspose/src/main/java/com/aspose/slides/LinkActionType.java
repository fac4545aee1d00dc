/*
 * Lists int codes 0 to 7 for the kinds of action a link can carry and registers the class with
 * Integer as its value type through apl.
 */
package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// Type of LinkAction.
public final class LinkActionType extends Enum {

	
	public static final int NoAction = 0; 
	public static final int MacroAction = 1; 
	public static final int RunProgramAction = 2; 
	public static final int JumpAction = 3; 
	public static final int HyperlinkAction = 4; 
	public static final int OLEAction = 5; 
	public static final int MediaAction = 6; 
	public static final int CustomShowAction = 7; 

	private LinkActionType() {
	}
	static Class enumClass;
	static Class valueClass; static{
		Class u = enumClass;

		// Each ternary keeps a class that is already set and otherwise takes the component type of
		// an empty array, so both fields are filled before register runs.
		enumClass = u != null ? u : 
			(u = new LinkActionType[0].getClass().getComponentType()) != null ? 
				enumClass = u : enumClass;
		u = valueClass;

		valueClass = u != null ? u : 
			(u = new Integer[0].getClass().getComponentType()) != null ? 
				valueClass = u : valueClass;
		register(new apl(enumClass, valueClass));
	}
}
