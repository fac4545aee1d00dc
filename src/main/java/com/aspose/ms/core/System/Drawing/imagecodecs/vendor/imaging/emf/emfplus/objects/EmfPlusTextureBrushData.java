package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Specifies a textured brush.
*/
public final class  EmfPlusTextureBrushData extends EmfPlusBaseBrushData
{
	/// <summary>
	/// Gets or sets the brush data flags.
	/// </summary>
	/// <value>The brush data flags.</value>
	/// <remarks>
	/// A 32-bit signed integer that specifies which fields in the optional data are present.
	/// </remarks>
	private int brushDataFlags;

	/**
	 * The flags decide which optional fields are present, so they should agree with whether
	 * optional data is set.
	 */
	public final int getBrushDataFlags()
	{
		return brushDataFlags;
	}

	public final void setBrushDataFlags(int value)
	{
		brushDataFlags = value;
	}

	/// <summary>
	/// Gets or sets the wrap mode.
	/// </summary>
	/// <value>The wrap mode.</value>
	/// <remarks>
	/// A 32-bit integer that defines how to repeat the texture when the fill area is larger than the texture.
	/// </remarks>
	private int wrapMode;

	public final int getWrapMode()
	{
		return wrapMode;
	}

	public final void setWrapMode(int value)
	{
		wrapMode = value;
	}

	/// <summary>
	/// Gets or sets the optional data.
	/// </summary>
	/// <value>The optional data.</value>
	private EmfPlusTextureBrushOptionalData optionalData;

	public final EmfPlusTextureBrushOptionalData getOptionalData()
	{
		return optionalData;
	}

	/**
	 * May stay null when the flags mark no optional fields.
	 */
	public final void setOptionalData(EmfPlusTextureBrushOptionalData value)
	{
		optionalData = value;
	}
}
