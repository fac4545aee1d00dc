package com.aspose.slides;

import com.aspose.ms.System.Array;
import com.aspose.slides.chars.console.MathHelper;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.ms.System.Int32Extensions;

import java.awt.Color;

/**
* Represents a 3D format for a {@link Shape} or for a {@link TextHolder}.
*/
public final class ThreeDFormat {
	
	/**
	* Initializes an instance of ThreeDFormat with the specified owner object.
	*
	* @param owner
	* The owner object.
	*/
	ThreeDFormat(Object owner) {
		// The owner is expected to be a TextHolder or a Shape. Every owner helper below casts to
		// Shape whenever it is not a TextHolder.
		this.owner = owner;
	}
	
	private Object owner;
	
	/**
	 * Gets whether the shape has a 3D effect.
	 * @return result (Boolean)
	 */
	public boolean getVisible() {
		// Bit 0x08 of property 703 is the 3D flag. The default 0x80000 has it clear, so an absent
		// property reads as not visible.
		return (readIntProperty(703, 0x80000) & 0x08) != 0;
	}

	/**
	 * Sets whether the shape has a 3D effect.
	 * @param z operand (Boolean)
	 */
	public void setVisible(boolean z) {
		// Read-modify-write keeps the other bits of property 703. A result equal to 0x80000
		// removes the property.
		int flags = readIntProperty(703, 0x80000);
		if (z) flags = flags | 0x08;
		else flags = flags & ~0x08;
		writeIntProperty(703, flags, 0x80000);
		// The value equals the default, so this removes property 575 if present rather than
		// storing it.
		if (z) writeIntProperty(575, 0x20000, 0x20000);
	}
	
	/**
	 * Gets the 3D style of the shape.
	 * @return result (int)
	 */
	public int getThreeDStyle() {
		// Presets are 1-based: entry i is style i + 1, and the first match wins. Custom (0) is
		// returned when none match.
		for (int i = 0; i < ThreeDPreset.PRESETS.length; i++)
			if (ThreeDPreset.PRESETS[i].matches(this))
				return i + 1;
		return ThreeDStyle.Custom;
	}
	
	/**
	 * Sets the 3D style of the shape.
	 * @param style operand (int)
	 */
	public void setThreeDStyle(int style) {
		int index = style - 1;
		// Custom (0) and out-of-range styles are ignored silently.
		if (index < 0 || index >= ThreeDPreset.PRESETS.length) return;
		ThreeDPreset.PRESETS[index].applyTo(this);
	}
	
	/**
	 * Gets the rendering type of the edges.
	 * @return result (int)
	 */
	public int getThreeDRenderingType() {
		return readIntProperty(713, 0);
	}
	
	/**
	 * Sets the rendering type of the edges.
	 * @param type operand (int)
	 */
	public void setThreeDRenderingType(int type) {
		writeIntProperty(713, type, 0);
	}

	Color2 getExtrusionColorValue() {
		// An absent property yields Color2.EMPTY, not a color decoded from the read default.
		if (!getPropertyBag().getProperties().getDictionary().containsKey(Int32Extensions.toKey(647)))
			return Color2.EMPTY;
		long propertyValue = readProperty(647, 0x08000003);

		// Strips the 0xFE000000 marker added by setExtrusionColorValue back to 24-bit RGB, e.g.
		// 0xFE123456 becomes 0x00123456.
		if (((propertyValue & 0xFFFFFFFFL) & 0xFE000000L) == 0xFE000000L)
			propertyValue &= 0x00FFFFFF;

		if ((byte)(((propertyValue & 0xFFFFFFFFL)) >> 24) == 0x10)
			return Color2.createEmpty();
		else if (getExtrusionColorIndex() >= 0)
			return getOwnerSlide().getSchemeColor(getExtrusionColorIndex());
		else
			return FormatUtil.colorFromValue(propertyValue);
	}
	
	/**
	 * Gets the extrusion color.
	 * @return result (Color)
	 */
	public Color getExtrusionColor() {
		return getExtrusionColorValue().toColor();
	}

	void setExtrusionColorValue(Color2 value) {
		// The 0xFE000000 marker means the stored value never equals the default 0, so it is always
		// stored.
		writeProperty(647, (FormatUtil.toColorValue(value.toRgbColor()) & 0xFFFFFFFFL | 0xFE000000L), 0L);
	}

	/**
	 * Sets the extrusion color.
	 * @param color operand (Color)
	 */
	public void setExtrusionColor(Color color) {
		setExtrusionColorValue(Color2.fromColor(color));
	}

	/**
	 * Returns an index of the extrusion color in the color scheme.
	 *  
	 * @return Returns -1 if the color is not a color scheme color, -2 if no extrusion color is set.
	 */
	public short getExtrusionColorIndex() {
		// -2 only when property 647 is absent.
		if (!getPropertyBag().getProperties().getDictionary().containsKey(Int32Extensions.toKey(647)))
			return (short)-2;
		long propertyValue = readProperty(647, 0x08000003);
		// A value carrying the 0xFE000000 marker of setExtrusionColorValue is a plain RGB color.
		if (((propertyValue & 0xFFFFFFFFL) & 0xFE000000L) == 0xFE000000L)
			return (short)-1;
		// The high byte of the stored value holds the color type flags.
		byte colorType = (byte)(((propertyValue & 0xFFFFFFFFL)) >> 24);
		if ((colorType & 0xFF & ((1 << 0) | (1 << 1) | (1 << 3) | (1 << 4))) != 0) {
			if ((colorType & 0xFF & (1 << 3)) == 0 && (colorType & 0xFF & (1 << 4)) != 0)
				return (short)-1;
			// With bit 3 set, the index is the low 16 bits. For example, setExtrusionColorIndex(5)
			// stores 0x08000005, which reads back as 5.
			return (short)((colorType & 0xFF & (1 << 3)) != 0 ? (short)((propertyValue & 0xFFFFFFFFL) & 0xFFFF) : colorType & 0xFF);
		}
		else if ((colorType & 0xFF & (1 << 2)) != 0 && ((propertyValue & 0xFFFFFFFFL) & 0xFFFFF8) == 0)
			return (short)(colorType & 0xFF);
		else return (short)-1;
	}

	/**
	 * Sets the extrusion color to a color of the color scheme. A negative index replaces it with its plain color.
	 *  
	 * @param index operand (short)
	 */
	public void setExtrusionColorIndex(short index) {
		// Bit 27 (0x08000000) flags a scheme index, and the index is masked to 16 bits.
		if (index < 0) setExtrusionColorValue(getExtrusionColorValue().toRgbColor());
		else writeProperty(647, ((1 << 27)) | (index & 0xFFFF), (long)0);
	}
	
	/**
	 * Gets the depth of the extrusion.
	 * @return result (Single)
	 */
	public float getDepth() {
		// Stored in EMU at 12700 per point. The default 457200 is 36 points.
		return (float)readIntProperty(645, 457200) / 12700;
	}
	
	/**
	 * Sets the depth of the extrusion (in points).
	 * @param f operand (Single)
	 */
	public void setDepth(float f) {
		// Truncates toward zero, e.g. 1.5 points becomes 19050.
		writeIntProperty(645, (int)(f * 12700), 457200);
	}
	
	/**
	 * Gets the Y angle of the extrusion (in degrees).
	 * @return result (Single)
	 */
	public float getAngleY() {
		// Angles are 16.16 fixed point, so 45 degrees is stored as 2949120. These angle setters
		// truncate rather than round.
		return (float)readIntProperty(704, 0) / 65536;
	}
	
	/**
	 * Sets the Y angle of the extrusion.
	 * @param f operand (Single)
	 */
	public void setAngleY(float f) {
		writeIntProperty(704, (int)(f * 65536), 0);
	}
	
	/**
	 * Gets the X angle of the extrusion (in degrees).
	 * @return result (Single)
	 */
	public float getAngleX() {
		return (float)readIntProperty(705, 0) / 65536;
	}
	
	/**
	 * Sets the X angle of the extrusion.
	 * @param f operand (Single)
	 */
	public void setAngleX(float f) {
		writeIntProperty(705, (int)(f * 65536), 0);
	}
	
	/**
	 * Gets whether to use perspective as the projection type for the scene.
	 * @return result (Boolean)
	 */
	public boolean getPerspectiveProjection() {
		// Perspective means bit 0x04 is clear. The default 0x40004 reads as parallel projection.
		return (readIntProperty(767, 0x40004) & 0x04) == 0;
	}
	
	/**
	 * Sets whether to use perspective as the projection type for the scene.
	 * @param z operand (Boolean)
	 */
	public void setPerspectiveProjection(boolean z) {
		// Writing 0x40004 equals the default and removes the property.
		writeIntProperty(767, z ? 0x40000 : 0x40004, 0x40004);
	}
	
	/**
	 * Gets the extrusion direction.
	 * @return result (int)
	 */
	public int getExtrusionDirection() {
		// Directions are 1-based, and 0 is returned when no table entry matches.
		for (int i = 0; i < ExtrusionDirectionTable.ENTRIES.length; i++)
			if (ExtrusionDirectionTable.ENTRIES[i].matches(this))
				return i + 1;
		return 0;
	}
	
	/**
	 * Sets the extrusion direction.
	 * @param direction operand (int)
	 */
	public void setExtrusionDirection(int direction) {
		int index = direction - 1;
		if (index < 0 || index >= ExtrusionDirectionTable.ENTRIES.length) return;
		ExtrusionDirectionTable.ENTRIES[index].applyTo(this);
	}

	/*
	 * Gets the angle by which the shape is skewed.
	 * @return result (Single)
	 */
	public float getSkewAngle() {
		// The default -8847360 / 65536 is -135 degrees.
		return (float)readIntProperty(720, -8847360) / 65536;
	}

	/*
	 * Sets the angle by which the shape is skewed.
	 * @param f operand (Single)
	 */
	public void setSkewAngle(float f) {
		// Java % keeps the sign of the dividend, so 540 becomes 180, 200 becomes -160, and -200
		// stays -200. -360 is kept rather than becoming 0.
		if (f != -360) f = f % 360;
		if (f > 180) f -= 360;
		// Rounds half to even into 16.16 fixed point.
		writeIntProperty(720, (int)MathHelper.roundToEvenDouble(f * 65536), -8847360);
	}
	
	/**
	 * Gets the percent by which the shape is skewed.
	 * @return result (short)
	 */
	public short getSkewAmount() {
		return (short)readIntProperty(721, 50);
	}

	/**
	 * Sets the percent by which the shape is skewed.
	 * @param s operand (short)
	 */
	public void setSkewAmount(short s) {
		writeIntProperty(721, s, 50);
	}
	
	public float getViewpointOriginX() {
		// Stored as the offset from 0.5 in 16.16. The default 0x8000 reads as 1.0.
		return (float)readIntProperty(718, 0x8000) / 65536 + 0.5f;
	}
	
	public void setViewpointOriginX(float f) {
		writeIntProperty(718, (int)MathHelper.roundToEvenDouble(((f - 0.5f) * 65536)), 0x8000);
	}
	
	public float getViewpointOriginY() {
		// The default 0xFFFF8000 is -32768, which reads as -0.5 + 0.5 = 0.0.
		return (float)readIntProperty(719, 0xFFFF8000) / 65536 + 0.5f;
	}
	
	public void setViewpointOriginY(float f) {
		writeIntProperty(719, (int)MathHelper.roundToEvenDouble(((f - 0.5f) * 65536)), 0xFFFF8000);
	}
	
	public float getViewpointOffsetX() {
		// The default raw 1250000 reads as about 99.21, and Y's default reads as about -99.21.
		return getViewpointOffsetXRaw() / viewpointScale;
	}
	
	public void setViewpointOffsetX(float f) {
		setViewpointOffsetXRaw((int)MathHelper.roundToEvenDouble((f * viewpointScale)));
	}
	
	public float getViewpointOffsetY() {
		return getViewpointOffsetYRaw() / viewpointScale;
	}
	
	public void setViewpointOffsetY(float f) {
		setViewpointOffsetYRaw((int)MathHelper.roundToEvenDouble((f * viewpointScale)));
	}
	
	int getViewpointOffsetXRaw() {
		return readIntProperty(715, 1250000);
	}
	
	void setViewpointOffsetXRaw(int value) {
		writeIntProperty(715, value, 1250000);
	}
	
	int getViewpointOffsetYRaw() {
		return readIntProperty(716, -1250000);
	}
	
	void setViewpointOffsetYRaw(int value) {
		writeIntProperty(716, value, -1250000);
	}
	
	// Scale between the stored viewpoint offset and the public value.
	private static final float viewpointScale = 12599.206F;
		
	float getLightAmount() {
		return (float)readIntProperty(640, 0) / 65536;
	}
	
	/**
	 * Specifies the direct lighting amount (the amount of the white visible on the shape from direct light) as a percentage, expressed as a configurable percentage value.
	 *  
	 */
	void setLightAmount(float f) {
		writeIntProperty(640, (int)MathHelper.roundToEvenDouble((f * 65536)), 0);
	}
	
	public float getDiffuseAmount() {
		return (float)readIntProperty(641, 0x10000) / 65536;
	}
	
	public void setDiffuseAmount(float f) {
		writeIntProperty(641, (int)MathHelper.roundToEvenDouble((f * 65536)), 0x10000);
	}

	// Direct X, direct Y, reflected X, reflected Y of each lighting direction.
	private static final int[][] lightingPresets = new int[][] {
		new int[] { -50000, -50000, 50000, 0 },
		new int[] { 0, -50000, 0, 50000 },
		new int[] { 50000, -50000, -50000, 0 },
		new int[] { 50000, 0, -50000, 0 },
		new int[] { 50000, 50000, -50000, 0 },
		new int[] { 0, 50000, 0, -50000 },
		new int[] { -50000, 50000, 50000, 0 },
		new int[] { -50000, 0, 50000, 0 },
		new int[] { 0, 0, 0, 0 },
	};

	/**
	 * Gets the direction of the light source that is used to create the shading.
	 * @return result (int)
	 */
	public int getLightingDirection() {
		// A preset matches only while both Z coordinates are 10000.
		if (getDirectLightSourceZ() != 10000 || getReflectedLightSourceZ() != 10000)
			return 0;
		// There are nine rows, giving directions 1 to 9. The last row is all zeros.
		for (int i = 0, n = Array.wrap(lightingPresets, 2).getLength(0); i < n; i++)
			if (getDirectLightSourceX() == lightingPresets[i][0]
					&& getDirectLightSourceY() == lightingPresets[i][1]
					&& getReflectedLightSourceX() == lightingPresets[i][2]
					&& getReflectedLightSourceY() == lightingPresets[i][3])
				return i + 1;
		return 0;
	}

	/**
	 * Sets the direction of the light source that is used to create the shading.
	 * @param direction operand (int)
	 */
	public void setLightingDirection(int direction) {
		int index = direction - 1;
		if (index < 0 || index >= Array.wrap(lightingPresets, 2).getLength(0)) return;
		// Z coordinates are left untouched, so the getter reports this direction only if both Z
		// values are still 10000.
		setDirectLightSourceX(lightingPresets[index][0]);
		setDirectLightSourceY(lightingPresets[index][1]);
		setReflectedLightSourceX(lightingPresets[index][2]);
		setReflectedLightSourceY(lightingPresets[index][3]);
	}

	public float getAmbientLightIntensity() {
		return (float)readIntProperty(722, 0x5000) / 65536;
	}

	public void setAmbientLightIntensity(float f) {
		// Adding 0.5 before truncation rounds halves up for non-negative input. The default 0x5000
		// is 0.3125.
		writeIntProperty(722, (int)(f * 65536 + 0.5), 0x5000);
	}

	public int getDirectLightSourceX() {
		return readIntProperty(723, 50000);
	}

	public void setDirectLightSourceX(int value) {
		writeIntProperty(723, value, 50000);
	}

	public int getDirectLightSourceY() {
		return readIntProperty(724, 0);
	}

	public void setDirectLightSourceY(int value) {
		writeIntProperty(724, value, 0);
	}

	public int getDirectLightSourceZ() {
		return readIntProperty(725, 10000);
	}

	public void setDirectLightSourceZ(int value) {
		writeIntProperty(725, value, 10000);
	}

	public float getDirectLightIntensity() {
		return (float)readIntProperty(726, 0x9000) / 65536;
	}

	public void setDirectLightIntensity(float f) {
		writeIntProperty(726, (int)(f * 65536 + 0.5), 0x9000);
	}

	public int getReflectedLightSourceX() {
		// 0xFFFF3CB0 is -50000 as an int, matching the X of the reflected light in most presets.
		return readIntProperty(727, 0xFFFF3CB0);
	}

	public void setReflectedLightSourceX(int value) {
		writeIntProperty(727, value, 0xFFFF3CB0);
	}

	public int getReflectedLightSourceY() {
		return readIntProperty(728, 0);
	}

	public void setReflectedLightSourceY(int value) {
		writeIntProperty(728, value, 0);
	}

	public int getReflectedLightSourceZ() {
		return readIntProperty(729, 10000);
	}

	public void setReflectedLightSourceZ(int value) {
		writeIntProperty(729, value, 10000);
	}

	public float getReflectedLightIntensity() {
		return (float)readIntProperty(730, 0x8000) / 65536;
	}

	public void setReflectedLightIntensity(float f) {
		writeIntProperty(730, (int)(f * 65536 + 0.5), 0x8000);
	}


	private ya getPropertyBag() {
		if (owner instanceof TextHolder) return ((TextHolder)owner).getTextPropertyBag();
		else return ((Shape)owner).getPropertyBag();
	}

	private BaseSlide getOwnerSlide() {
		if (owner instanceof TextHolder) return ((TextHolder)owner).getParentSlide();
		else return ((Shape)owner).getParentSlide();
	}
	
	private LineFormat getOwnerLineFormat() {
		if (owner instanceof TextHolder) return ((TextHolder)owner).getLineFormat();
		else return ((Shape)owner).getLineFormat();
	}
	
	private FillFormat getOwnerFillFormat() {
		if (owner instanceof TextHolder) return ((TextHolder)owner).getFillFormat();
		else return ((Shape)owner).getFillFormat();
	}
	
	private long readProperty(int id, long defaultValue) {
		try {
			// A missing key returns the default, so a value removed for being the default reads
			// back the same.
			if (!getPropertyBag().getProperties().getDictionary().containsKey(Int32Extensions.toKey(id)))
				return defaultValue;
			Object value = getPropertyBag().getProperties().getDictionary().get_Item(Int32Extensions.toKey(id));
			// A stored value that is not a xw leads to a NullPointerException, which is
			// caught below and yields the default.
			return (value instanceof xw ? (xw)value : null).getLongValue();
		}
		catch (Exception e) {
			FormatUtil.logException(e);
			return defaultValue;
		}
	}
	
	private int readIntProperty(int id, int defaultValue) {
		// Keeps the low 32 bits, so a stored 0xFE123456 becomes a negative int.
		return (int)(readProperty(id, defaultValue) & 0xFFFFFFFFL);
	}
	
	// Stores the value, or removes the property when the value equals the default.
	private void writeProperty(int id, long value, long defaultValue) {
		try {
			if (value != defaultValue)
				getPropertyBag().getProperties().getDictionary().set_Item(Int32Extensions.toKey(id), new xw(id, false, value));
			else if (getPropertyBag().getProperties().getDictionary().containsKey(Int32Extensions.toKey(id)))
				getPropertyBag().getProperties().getDictionary().removeItem(Int32Extensions.toKey(id));
		}
		catch (Exception e) {
			// Failures are logged and swallowed, leaving the property as it was.
			FormatUtil.logException(e);
		}
	}
	
	private void writeIntProperty(int id, int value, int defaultValue) {
		writeProperty(id, (long)value, (long)defaultValue);
	}
	
}
