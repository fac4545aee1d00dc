package com.aspose.slides;

import com.aspose.ms.System.Enum;

/**
 * {@code HyperlinkActionTypeEx} class which contains constants for {@code HyperlinkActionTypeEx}, such as Unknown.
 */
public final class HyperlinkActionTypeEx extends Enum {
	/**
	 * Custom action was not specified
	 */
	public static final int Unknown = -1;
	/**
	 * No action assigned
	 */
	public static final int NoAction = 0;
	/**
	 * The hyperlink action is considered a standard hyperlink
	 */
	public static final int Hyperlink = 1;
	/**
	 * Jump to first slide
	 */
	public static final int JumpFirstSlide = 2;
	/**
	 * Jump to previous slide
	 */
	public static final int JumpPreviousSlide = 3;
	/**
	 * Jump to next slide
	 */
	public static final int JumpNextSlide = 4;
	/**
	 * Jump to last slide
	 */
	public static final int JumpLastSlide = 5;
	/**
	 * End the show
	 */
	public static final int JumpEndShow = 6;
	/**
	 * Jump to last slide viewed
	 */
	public static final int JumpLastViewedSlide = 7;
	/**
	 * Jump to a particular slide
	 */
	public static final int JumpSpecificSlide = 8;
	/**
	 * Start a particular slide show
	 */
	public static final int StartCustomSlideShow = 9;
	/**
	 * Open a document
	 */
	public static final int OpenFile = 10;
	/**
	 * Open a Microsoft PowerPoint presentation
	 */
	public static final int OpenPresentation = 11;
	/**
	 * Start playing media
	 */
	public static final int StartStopMedia = 12;
	/**
	 * Run a macro
	 */
	public static final int StartMacro = 13;
	/**
	 * Run a program
	 */
	public static final int StartProgram = 14;

	/**
	 * ownClass is this class itself, taken from the component type of its array class.
	 */
	static Class ownClass;
	static Class integerClass;

	static {
		if (ownClass == null) {
			ownClass = HyperlinkActionTypeEx[].class.getComponentType();
		}
		if (integerClass == null) {
			integerClass = Integer[].class.getComponentType();
		}
		HyperlinkActionTypeEx.register(new ShapeActionTypeEnum(ownClass, integerClass));
	}

	/**
	 * The class cannot be instantiated; only its int constants are used.
	 */
	private HyperlinkActionTypeEx() {}
}
