package com.aspose.slides;

/**
 * The underlying datatype for BevelPresetType enumeration.
 * 
 */
public final class BevelPresetTypeEx extends com.aspose.ms.System.Enum {
	/**
	 * Not supported.
	 * 
	 */
	public static final int NotDefined = -1;
	/**
	 * Shape with angled bevel on shape surface.
	 * 
	 */
	public static final int Angle = 0;
	/**
	 * Shape with a sloped surface and sharp edges on shape surface.
	 * 
	 */
	public static final int ArtDeco = 1;
	/**
	 * Circular bevel on shape surface.
	 * 
	 */
	public static final int Circle = 2;
	/**
	 * Shape with a curved surface on shape surface.
	 * 
	 */
	public static final int Convex = 3;
	/**
	 * Shape with bevel aligned to whole shape on shape surface.
	 * 
	 */
	public static final int CoolSlant = 4;
	/**
	 * Cross bevel on shape surface.
	 * 
	 */
	public static final int Cross = 5;
	/**
	 * Shape with a curved sloping surface on shape surface.
	 * 
	 */
	public static final int Divot = 6;
	/**
	 * Abrupt surface slope at edge on shape surface.
	 * 
	 */
	public static final int HardEdge = 7;
	/**
	 * Inset with rounded corners on shape surface.
	 * 
	 */
	public static final int RelaxedInset = 8;
	/**
	 * Riblet bevel on shape surface.
	 * 
	 */
	public static final int Riblet = 9;
	/**
	 * Shape with folded surface, edges and corners on shape surface.
	 * 
	 */
	public static final int Slope = 10;
	/**
	 * Shape curved more than Relaxed Inset on shape surface.
	 * 
	 */
	public static final int SoftRound = 11;
	
    /**
     * Defined values run 0..11, and NotDefined is -1.
     */
    static Class enumClass;
    static Class valueClass;
	
    static
    {
        // Both fields are null at this point, so the first branch always runs.
        enumClass = (enumClass == null) ? (enumClass = new BevelPresetTypeEx[0].getClass().getComponentType()) : (enumClass);
        valueClass = (valueClass == null) ? (valueClass = new Integer[0].getClass().getComponentType()) : (valueClass);
        // Integer matches the int type of the constants.
        register(new BevelPresetTypeInfo(enumClass, valueClass));
    }
    /**
     * Not instantiable; only the constants are used.
     */
    private BevelPresetTypeEx()
    { }
}
