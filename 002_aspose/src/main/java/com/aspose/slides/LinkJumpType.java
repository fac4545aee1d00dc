package com.aspose.slides;

import com.aspose.ms.System.Enum;

/// The type of jump to apply when the link action is initiated.
public final class LinkJumpType extends Enum {

	
	/// No jump action.
	public static final int NoJump = 0; 
	/// Next slide.
	public static final int NextSlide = 1; 
	/// Previous slide.
	public static final int PreviousSlide = 2; 
	/// First slide.
	public static final int FirstSlide = 3; 
	/// Last slide.
	public static final int LastSlide = 4; 
	/// Last slide viewed.
	public static final int LastSlideViewed = 5; 
	/// End the slide show.
	public static final int EndShow = 6; 

	private LinkJumpType() {
	}
	static Class enumClass;
	static Class valueClass; static{
		// Registers the enum with Integer as its value class. Component type of LinkJumpType[0] is
		// LinkJumpType.
		Class u = enumClass;

		enumClass = u != null ? u : 
			(u = new LinkJumpType[0].getClass().getComponentType()) != null ? 
				enumClass = u : enumClass;
		u = valueClass;

		valueClass = u != null ? u : 
			(u = new Integer[0].getClass().getComponentType()) != null ? 
				valueClass = u : valueClass;
		register(new apn(enumClass, valueClass));
	}
}
