package com.aspose.slides;

import java.awt.Color;

public class PresetShadowDataEx extends EffectDataEx
{
	float direction;
	double distance;
    com.aspose.ms.System.Drawing.Color colorData = new com.aspose.ms.System.Drawing.Color();
	int preset;

	/**
	 * The caller's colorFormat is not kept; this object's own colorData is passed to
	 * colorFormat.do__12. colorFormat must not be null. Direction and distance are stored
	 * unchanged.
	 */
	PresetShadowDataEx(float direction, double distance, int preset, com.aspose.ms.System.Drawing.Color colorFormat) 
	{
		super();
		this.direction = direction;
		this.distance = distance;
		this.preset = preset;
		colorFormat.do__12(this.colorData);
	}
	
	public float getDirection() 
	{
		return direction;
	}
	
	public double getDistance() 
	{
		return distance;
	}

	com.aspose.ms.System.Drawing.Color getColorData() {
		return colorData;
	}
	

	/**
	 * The RGB color value of the shadow.
	 * 
	 * @return Get the color data as a {@link java.awt.Color} object. 
	 */
	public Color getShadowColor() {
		return getColorData().bg();
	}
	
	/**
	 * Represents preset type.
	 * 
	 * @return Returns the preset type.
	 */
	public int getPreset() {
		return preset;
	}

}
