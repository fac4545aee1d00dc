package com.aspose.slides;

import com.aspose.slides.imaging.bitmap.Color2;

import java.awt.Color;

/** 
 Resolved 3D format data of a shape.
*/
public class ThreeDFormatDataEx
{
	/**
	 * These keep 0.0 unless copyFrom finds a non-NaN source value.
	 */
	double contourWidth;
	double extrusionHeight;
	double depth;

	ShapeBevelEx bevelTop;
	ShapeBevelEx bevelBottom;

	Color2 contourFormat;
	Color2 extrusionFormat;

	int bevelColorMode;
	CameraEx camera;
	LightRigEx lightRig;
	Backdrop3DSceneEx backdrop;
	boolean isDirty;

	float rotationAngle;

	ThreeDFormatDataEx()
	{
		// -1 means no material. copyFrom overwrites it only with a value other than -1.
		this.material = -1;
		this.bevelTop = new ShapeBevelEx(true);
		this.bevelBottom = new ShapeBevelEx(false);

		this.contourFormat = new Color2();
		this.extrusionFormat = new Color2();

		this.bevelColorMode = 0;
		this.camera = new CameraEx();
		this.lightRig = new LightRigEx();
		this.backdrop = new Backdrop3DSceneEx();

		this.isDirty = false;
		this.rotationAngle = 0;
	}

	/**
	 * Starts from the same defaults as the no-argument constructor, then overlays the source.
	 */
	ThreeDFormatDataEx(ThreeDFormatEx source, BaseSlideEx slide, RenderContext2 renderContext)
	{
		this.material = -1;
		this.bevelTop = new ShapeBevelEx(true);
		this.bevelBottom = new ShapeBevelEx(false);

		this.contourFormat = new Color2();
		this.extrusionFormat = new Color2();

		this.bevelColorMode = 0;
		this.camera = new CameraEx();
		this.lightRig = new LightRigEx();
		this.backdrop = new Backdrop3DSceneEx();

		this.isDirty = false;
		this.rotationAngle = 0;

		copyFrom(source, slide, renderContext);
	}

	void copyFrom(ThreeDFormatEx source, BaseSlideEx slide, RenderContext2 renderContext)
	{
		// A null source leaves every default in place.
		if (source == null)
			return;

		// NaN in the source means unset, so the current value is kept.
		if (!com.aspose.ms.System.DoubleExtensions.isNaN(source.contourWidth))
			this.contourWidth = source.contourWidth;

		if (!com.aspose.ms.System.DoubleExtensions.isNaN(source.extrusionHeight))
			this.extrusionHeight = source.extrusionHeight;

		if (!com.aspose.ms.System.DoubleExtensions.isNaN(source.depth))
			this.depth = source.depth;

		if (source.bevelTop != null)
		{
			// Copied field by field into this instance's own bevel objects, so the source's bevels
			// are not shared.
			this.bevelTop.height = source.bevelTop.height;
			this.bevelTop.bevelType = source.bevelTop.bevelType;
			this.bevelTop.width = source.bevelTop.width;
		}

		if (source.bevelBottom != null)
		{
			this.bevelBottom.height = source.bevelBottom.height;
			this.bevelBottom.bevelType = source.bevelBottom.bevelType;
			this.bevelBottom.width = source.bevelBottom.width;
		}

		// Colors are resolved against the slide and render context at copy time, then copied into
		// this instance's Color2 objects.
		if (source.contourFormat != null)
			(source.contourFormat.resolve(slide, renderContext)).copyTo(this.contourFormat);

		if (source.extrusionFormat != null)
			(source.extrusionFormat.resolve(slide, renderContext)).copyTo(this.extrusionFormat);

		// Copied unconditionally, unlike the guarded fields.
		this.bevelColorMode = source.bevelColorMode;

		if (source.camera != null)
		{
			this.camera.presetType = source.camera.presetType;
			this.camera.fieldOfView = source.camera.fieldOfView;
			this.camera.zoom = source.camera.zoom;

			// Cleared first so that, when the source has no properties, none remain from an
			// earlier copy. The deep clone avoids sharing the source's list.
			this.camera.properties.clear();

			if (source.camera.properties != null)
				this.camera.properties = (com.aspose.ms.System.Collections.SortedList)(source.camera.properties.deepClone());

			this.camera.latitude = source.camera.latitude;
		}

		// Only type, direction and angle are copied. The backdrop, isDirty and rotationAngle are
		// never touched by copyFrom.
		if (source.lightRig != null)
		{
			this.lightRig.lightType = source.lightRig.lightType;
			this.lightRig.direction = source.lightRig.direction;
			this.lightRig.angle = source.lightRig.angle;
		}

		if ((source.material) != -1)
		{
			this.material = source.material;
		}
	}

	/** 
	 Gets the contour width.
	 result (Double)
	*/
	public double getContourWidth()
	{
		return contourWidth;
	}

	/** 
	 Gets the height of the extrusion.
	 result (Double)
	*/
	public double getExtrusionHeight()
	{
		return extrusionHeight;
	}

	/** 
	 Gets the depth of the extrusion.
	 result (Double)
	*/
	public double getDepth()
	{
		return depth;
	}

	/** 
	 Gets the 3D bevel at the top.
	 result (ShapeBevelEx)
	*/
	public ShapeBevelEx getBevelTop()
	{
		return bevelTop;
	}

	/** 
	 Gets the 3D bevel at the bottom.
	 result (ShapeBevelEx)
	*/
	public ShapeBevelEx getBevelBottom()
	{
		return bevelBottom;
	}

	/** 
	 Gets color of shape contour.
	 result (Color2)
	*/
	Color2 getContourFormat()
	{
		return contourFormat;
	}
	/** 
	 Gets color of shape contour.
	 result (Color)
	*/

	public Color getContourColor()
	{
		return getContourFormat().toColor();
	}

	/** 
	 Gets depth color of the extrusion.
	 result (Color2)
	*/
	Color2 getExtrusionFormat()
	{
		return extrusionFormat;
	}
	/** 
	 Gets depth color of the extrusion.
	 result (Color)
	*/

	public Color getExtrusionColor()
	{
		return getExtrusionFormat().toColor();
	}

	/** 
	 Bevel color mode.
	 result (int)
	*/
	public int getBevelColorMode()
	{
		return bevelColorMode;
	}

	/** 
	 Gets camera formating and settings for shape shown in 3D scene.
	 result (CameraEx)
	*/
	public CameraEx getCamera()
	{
		return camera;
	}

	/** 
	 Gets lighting formating and settings for shape shown in 3D scene.
	 result (LightRigEx)
	*/
	public LightRigEx getLightRig()
	{
		return lightRig;
	}

	/** 
	 Represents the material type.
	*/
	int material;
	/** 
	 Represents the material type.
	*/

	public int getMaterial()
	{
		return this.material;
	}

}
