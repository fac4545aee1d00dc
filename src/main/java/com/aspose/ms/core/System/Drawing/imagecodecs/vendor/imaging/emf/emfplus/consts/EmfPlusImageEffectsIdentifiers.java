/*
 * Holds the GUID strings of the eleven EMF+ image effects as constants and answers whether a given
 * string names one of them. contain compares the input case-insensitively against the private ALL
 * array and returns false for null.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.consts;

/**
 * GUIDs of the EMF+ image effects a serializable object record can carry.
 */
public final class EmfPlusImageEffectsIdentifiers
{
	public static final String BlurEffectGuid = "{633C80A4-1843-482B-9EF2-BE2834C5FDD4}";
	public static final String BrightnessContrastEffectGuid = "{D3A1DBE1-8EC4-4C17-9F4C-EA97AD1C343D}";
	public static final String ColorBalanceEffectGuid = "{537E597D-251E-48DA-9664-29CA496B70F8}";
	public static final String ColorCurveEffectGuid = "{DD6A0022-58E4-4A67-9D9B-D48EB881A53D}";
	public static final String ColorLookupTableEffectGuid = "{A7CE72A9-0F7F-40D7-B3CC-D0C02D5C3212}";
	public static final String ColorMatrixEffectGuid = "{718F2615-7933-40E3-A511-5F68FE14DD74}";
	public static final String HueSaturationLightnessEffectGuid = "{8B2DD6C3-EB07-4D87-A5F0-7108E26A9C5F}";
	public static final String LevelsEffectGuid = "{99C354EC-2A31-4F3A-8C34-17A803B33A25}";
	public static final String RedEyeCorrectionEffectGuid = "{74D29D05-69A4-4266-9549-3CC52836B632}";
	public static final String SharpenEffectGuid = "{63CBF3EE-C526-402C-8F71-62C540BF5142}";
	public static final String TintEffectGuid = "{1077AF00-2848-4441-9489-44AD4C2D7A2C}";

	/**
	 * ALL must list every constant above for contain to recognise it; the order has no effect,
	 * because contain returns on the first match.
	 */
	private static final String[] ALL = { BlurEffectGuid, BrightnessContrastEffectGuid, ColorBalanceEffectGuid,
			ColorCurveEffectGuid, ColorLookupTableEffectGuid, ColorMatrixEffectGuid, HueSaturationLightnessEffectGuid,
			LevelsEffectGuid, RedEyeCorrectionEffectGuid, SharpenEffectGuid, TintEffectGuid };

	private EmfPlusImageEffectsIdentifiers()
	{
	}

	/// True when the GUID string (any case) names a known effect.
	public static boolean contain(String guid)
	{
		if (guid == null)
		{
			return false;
		}
		for (String id : ALL)
		{
			// equalsIgnoreCase ignores letter case only, so the braces and hyphens must match
			// exactly, and a GUID written without braces is rejected.
			if (id.equalsIgnoreCase(guid))
			{
				return true;
			}
		}
		return false;
	}
}
