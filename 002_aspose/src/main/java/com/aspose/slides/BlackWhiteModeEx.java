package com.aspose.slides;

/**
 * The underlying datatype for BlackWhiteMode enumeration.
 * 
 */
public final class BlackWhiteModeEx extends com.aspose.ms.System.Enum {
	/**
	 * Not supported.
	 * 
	 */
	public static final byte NotDefined = -1;
	
	/**
	 * The object will be rendered in full color.
	 * 
	 */
	public static final byte Color = 0;
	/**
	 * Values run 0..10 with no gaps, and NotDefined is -1.
	 */
	public static final byte Automatic = 1;
	/**
	 * Render the object in shades of gray.
	 * 
	 */
	public static final byte Gray = 2;
	/**
	 * Render the object as a light gray.
	 * 
	 */
	public static final byte LightGray = 3;
	/**
	 * Render the object as an inverse gray.
	 * 
	 */
	public static final byte InverseGray = 4;
	/**
	 * Render the object in gray and white.
	 * 
	 */
	public static final byte GrayWhite = 5;
	/**
	 * Render the object as a dark gray.
	 * 
	 */
	public static final byte BlackGray = 6;
	/**
	 * Render the object as black with no shades of gray.
	 * 
	 */
	public static final byte BlackWhite = 7;
	/**
	 * Render all objects as black.
	 * 
	 */
	public static final byte Black = 8;
	/**
	 * Render all objects as white.
	 * 
	 */
	public static final byte White = 9;
	/**
	 * Hide the object in the black-and-white image.
	 * 
	 */
	public static final byte Hidden = 10;
	
    static Class enumClass;
    static Class valueClass;
	
    static
    {
        enumClass = (enumClass == null) ? (enumClass = new BlackWhiteModeEx[0].getClass().getComponentType()) : (enumClass);
        // Byte matches the byte type of the constants, and the two must agree.
        valueClass = (valueClass == null) ? (valueClass = new Byte[0].getClass().getComponentType()) : (valueClass);
        register(new BlackWhiteModeInfo(enumClass, valueClass));
    }

    /**
     * Not instantiable; only the constants are used.
     */
    private BlackWhiteModeEx()
    { }
}
