package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

/**
 * Stores hue and amount as given; no range is enforced on either value.
 */
public class EmfPlusTintEffect extends EmfPlusImageEffectsObjectType
{
	/// <summary>
	/// Gets or sets the hue.
	/// </summary>
	/// <value>The hue.</value>
	/// <remarks>
	/// A 32-bit integer that specifies the hue adjustment, in hue degrees.
	/// </remarks>
	private int hue;

	public final int getHue()
	{
		return hue;
	}

	public final void setHue(int value)
	{
		hue = value;
	}

	/// <summary>
	/// Gets or sets the amount.
	/// </summary>
	/// <value>The amount.</value>
	/// <remarks>
	/// A 32-bit integer that specifies the amount to move the hue.
	/// </remarks>
	private int amount;

	public final int getAmount()
	{
		return amount;
	}

	public final void setAmount(int value)
	{
		amount = value;
	}

}
