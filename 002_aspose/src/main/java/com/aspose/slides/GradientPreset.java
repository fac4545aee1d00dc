package com.aspose.slides;

/**
 * Values are not contiguous. -1 is NotDefined, 0 is Custom, and the 24 named presets occupy 136
 * through 159 with no gaps. A test for a named preset is therefore 136 <= v <= 159, and a new
 * preset value must not collide with this block.
 */
public final class GradientPreset extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor keeps this a holder of constants only.
	 */
	private GradientPreset() {}

	/**
	  Not defined.
	*/
		static final public int NotDefined = -1;
	//	Gradient (shading) preset is not defined.

	/**
	  Custom gradient.
	*/
		static final public int Custom = 0;
	//	Gradient (shading) preset is custom.

	/**
	  Gradient Early Sunset.
	*/
		static final public int EarlySunset = 136;
	//	Gradient (shading) preset is Early Sunset.

	/**
	  Gradient Late Sunset.
	*/
		static final public int LateSunset = 137;
	//	Gradient (shading) preset is Late Sunset.

	/**
	  Gradient Nightfall.
	*/
		static final public int Nightfall = 138;
	//	Gradient (shading) preset is Nightfall.

	/**
	  Gradient Daybreak.
	*/
		static final public int Daybreak = 139;
	//	Gradient (shading) preset is Daybreak.

	/**
	  Gradient Horizon.
	*/
		static final public int Horizon = 140;
	//	Gradient (shading) preset is Horizon.

	/**
	  Gradient Desert.
	*/
		static final public int Desert = 141;
	//	Gradient (shading) preset is Desert.

	/**
	  Gradient Ocean.
	*/
		static final public int Ocean = 142;
	//	Gradient (shading) preset is Ocean.

	/**
	  Gradient Calm Water.
	*/
		static final public int CalmWater = 143;
	//	Gradient (shading) preset is Calm Water.

	/**
	  Gradient Fire.
	*/
		static final public int Fire = 144;
	//	Gradient (shading) preset is Fire.

	/**
	  Gradient Fog.
	*/
		static final public int Fog = 145;
	//	Gradient (shading) preset is Fog.

	/**
	  Gradient Moss.
	*/
		static final public int Moss = 146;
	//	Gradient (shading) preset is Moss.

	/**
	  Gradient Peacock.
	*/
		static final public int Peacock = 147;
	//	Gradient (shading) preset is Peacock.

	/**
	  Gradient Wheat.
	*/
		static final public int Wheat = 148;
	//	Gradient (shading) preset is Wheat.

	/**
	  Gradient Parchment.
	*/
		static final public int Parchment = 149;
	//	Gradient (shading) preset is Parchment.

	/**
	  Gradient Mahogany.
	*/
		static final public int Mahogany = 150;
	//	Gradient (shading) preset is Mahogany.

	/**
	  Gradient Rainbow.
	*/
		static final public int Rainbow = 151;
	//	Gradient (shading) preset is Rainbow.

	/**
	  Gradient Rainbow II.
	*/
		static final public int RainbowII = 152;
	//	Gradient (shading) preset is Rainbow II.

	/**
	  Gradient Gold.
	*/
		static final public int Gold = 153;
	//	Gradient (shading) preset is Gold.

	/**
	  Gradient Gold II.
	*/
		static final public int GoldII = 154;
	//	Gradient (shading) preset is Gold II.

	/**
	  Gradient Brass.
	*/
		static final public int Brass = 155;
	//	Gradient (shading) preset is Brass.

	/**
	  Gradient Chrome.
	*/
		static final public int Chrome = 156;
	//	Gradient (shading) preset is Chrome.

	/**
	  Gradient Chrome II.
	*/
		static final public int ChromeII = 157;
	//	Gradient (shading) preset is Chrome II.

	/**
	  Gradient Silver.
	*/
		static final public int Silver = 158;
	//	Gradient (shading) preset is Silver.

	/**
	  Gradient Sapphire.
	*/
		static final public int Sapphire = 159;
	//	Gradient (shading) preset is Sapphire.

	static 
	{
		// Registers the class and its Integer value type with bi on class load.
		com.aspose.ms.System.Enum.register (new afp(GradientPreset.class, Integer.class));
	}


}
