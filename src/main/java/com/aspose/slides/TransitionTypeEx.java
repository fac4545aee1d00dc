package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * Each value(except None) of this enumeration maps to a live transition that controls in what
manner one slide will transition to show the next slide (e.g. Blinds, 
 * Checker, etc).
 */
public  final  class TransitionTypeEx extends Enum
{
	/**
	 * Values run contiguously from None (0) to Zoom (22). TransitionValueBaseEx.getXmlName
	 * maps each value to its XML element name, and maps None to an empty string. Adding a value
	 * here needs a matching case there, or the new value will also map to an empty string.
	 */
	private TransitionTypeEx()
	{
	}
	
	/**
	 * No transition.
	 */
	public final static int None = 0;
	
	/**
	 * Represents the family of Blinds transitions in PowerPoint (vertical or horizontal)
	 */

	public final static int Blinds = 1;
	
	/**
	 * Represents the family of Checker transitions in PowerPoint (vertical or horizontal)
	 */

	public final static int Checker = 2;
	
	/**
	 * Represents the family of Circle transitions in PowerPoint
	 */
	public final static int Circle = 3;
	
	/**
	 * Represents the family of Comb transitions in PowerPoint (vertical or horizontal) 
	 */
	public final static int Comb = 4; 
	
	/**
	 * Represents the family of Cover transitions in PowerPoint 
	 */
	public final static int Cover = 5;
	
	/**
	 * Represents the family of Cut transitions in PowerPoint
	 */
	public final static int Cut = 6;
	
	/**
	 * Represents the family of Diamond transitions in PowerPoint 
	 */
	public final static int Diamond = 7;
	
	/**
	 * Represents the family of Dissolve transitions in PowerPoint 
	 */
	public final static int Dissolve = 8;
	
	/**
	 * Represents the family of Fade transitions in PowerPoint 
	 */
	public final static int Fade = 9;
	
	/**
	 * Represents the family of Newsflash transitions in PowerPoint 
	 */
	public final static int Newsflash = 10;
	
	/**
	 * Represents the family of Plus transitions in PowerPoint
	 */
	public final static int Plus = 11;
	
	/**
	 * Represents the family of Pull transitions in PowerPoint
	 */
	public final static int Pull = 12;
	
	/**
	 * Represents the family of Push transitions in PowerPoint
	 */
	public final static int Push = 13;
	
	/**
	 * Represents the family of Random transitions in PowerPoint
	 */
	public final static int Random = 14;
	
	/**
	 * Represents the family of Random Bar transitions in PowerPoint
	 */
	public final static int RandomBar = 15;
	
	/**
	 * Represents the family of SoundAction transitions in PowerPoint
	 */
	public final static int SoundAction = 16;
	
	/**
	 * Represents the family of Split transitions in PowerPoint
	 */
	public final static int Split = 17;
	
	/**
	 * Represents the family of Strips transitions in PowerPoint
	 */
	public final static int Strips = 18;
	
	/**
	 * Represents the family of Wedge transitions in PowerPoint
	 */
	public final static int Wedge = 19;
	
	/**
	 * Represents the family of Wheel transitions in PowerPoint
	 */
	public final static int Wheel = 20;
	
	/**
	 * Represents the family of Wipe transitions in PowerPoint
	 */
	public final static int Wipe = 21;
	
	/**
	 * Represents the family of Zoom transitions in PowerPoint
	 */
	public final static int Zoom = 22;
	
	/**
	 * intType is declared before enumType here. Both are set only in the static block, so the
	 * declaration order has no effect.
	 */
	static Class intType;
	static Class enumType;

	static
	{
		Class cls1 = enumType;
		if (cls1 == null)
		{
			// An empty array's component type gives TransitionTypeEx.class.
			cls1 = new TransitionTypeEx[0].getClass().getComponentType();
			enumType = cls1;
		}
		Class cls2 = intType;
		if (cls2 == null)
		{
			cls2 = new Integer[0].getClass().getComponentType();
			intType = cls2;
		}
		// Registers the 23 transition values under TransitionEnum.
		register(new TransitionEnum(cls1, cls2));
	}
}
