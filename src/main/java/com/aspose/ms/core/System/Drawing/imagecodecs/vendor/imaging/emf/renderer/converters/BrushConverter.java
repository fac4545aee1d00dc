/*
 * Turns a parsed EMF+ brush record into the matching drawing-library Brush. convert checks the
 * runtime type of the brush data and hands it to one builder per brush kind. Each builder first
 * makes the base brush from the record's colors, geometry and wrap mode, then applies optional
 * data such as blend patterns, transforms and focus scales only where the record has it. Colors
 * and matrices pass through ObjectsConverters, boundary paths through PathConverter and texture
 * images through ImageConverter. The two blend converters at the end serve both gradient builders,
 * and nothing is kept between calls.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Drawing.Brush;
import com.aspose.ms.System.Drawing.Drawing2D.Blend;
import com.aspose.ms.System.Drawing.Drawing2D.ColorBlend;
import com.aspose.ms.System.Drawing.Drawing2D.HatchBrush;
import com.aspose.ms.System.Drawing.Drawing2D.LinearGradientBrush;
import com.aspose.ms.System.Drawing.Drawing2D.PathGradientBrush;
import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Drawing.TextureBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.PointF;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBaseBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendBase;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendColors;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBlendFactors;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBoundaryPathData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBoundaryPointData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusBrush;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusFocusScaleData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusHatchBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusImage;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusLinearGradientBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusLinearGradientBrushOptionalData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathGradientBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPathGradientBrushOptionalData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusSolidBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusTextureBrushData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusTextureBrushOptionalData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.PointExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.extensions.RectangleExtensions;

public class BrushConverter
{
	/**
	 * Picks the builder from the runtime type of the brush data. Any other type throws
	 * IllegalArgumentException, and null brush data ends up there too, because instanceof is false
	 * for null.
	 */
	public static Brush convert(EmfPlusBrush emfPlusBrush)
	{
		EmfPlusBaseBrushData brushData = emfPlusBrush.getBrushData();

		if (brushData instanceof EmfPlusLinearGradientBrushData)
		{
			return convertLinearGradientBrush((EmfPlusLinearGradientBrushData) brushData);
		}
		else if (brushData instanceof EmfPlusPathGradientBrushData)
		{
			return convertPathGradientBrush((EmfPlusPathGradientBrushData) brushData);
		}
		else if (brushData instanceof EmfPlusSolidBrushData)
		{
			return convertSolidBrush((EmfPlusSolidBrushData) brushData);
		}
		else if (brushData instanceof EmfPlusHatchBrushData)
		{
			return convertHatchBrush((EmfPlusHatchBrushData) brushData);
		}
		else if (brushData instanceof EmfPlusTextureBrushData)
		{
			return convertTextureBrush((EmfPlusTextureBrushData) brushData);
		}
		else
		{
			throw new IllegalArgumentException("Unknown type of EMF+ brush");
		}
	}

	/**
	 * A solid brush needs only its one ARGB color, which ObjectsConverters turns into a Color.
	 */
	public static SolidBrush convertSolidBrush(EmfPlusSolidBrushData emfPlusSolidBrush)
	{
		return new SolidBrush(ObjectsConverters.convert(emfPlusSolidBrush.getSolidArgb32Color()));
	}

	///#region .NET brush converters
	private static LinearGradientBrush convertLinearGradientBrush(
	EmfPlusLinearGradientBrushData emfPlusGradientBrush)
	{
		// The base brush takes the record's rectangle, cast to the library rectangle type, and its
		// start and end colors. The last argument is always passed as 0.
		LinearGradientBrush msBrush = LinearGradientBrush.newLinearGradientBrush(
				RectangleExtensions.cast(emfPlusGradientBrush.getRectF()),
				ObjectsConverters.convert(emfPlusGradientBrush.getStartArgb32Color()),
				ObjectsConverters.convert(emfPlusGradientBrush.getEndArgb32Color()),
				0);
		// The record's wrap mode is copied unchanged, before any optional data is read.
		msBrush.setWrapMode(emfPlusGradientBrush.getWrapMode());

		EmfPlusLinearGradientBrushOptionalData optionalData = emfPlusGradientBrush.getOptionalData();
		if (optionalData != null)
		{
			EmfPlusBlendBase[] blendPattern = optionalData.getBlendPattern();
			// Each blend entry is applied in order. A colors entry sets interpolation colors and a
			// factors entry sets the blend, so a record with both calls both setters, and a later
			// entry of the same kind overrides an earlier one. Entries of any other subtype are
			// skipped.
			if (blendPattern != null && blendPattern.length > 0)
			{
				for (EmfPlusBlendBase emfPlusBlendBase : blendPattern)
				{
					if (emfPlusBlendBase instanceof EmfPlusBlendColors)
					{
						msBrush.setInterpolationColors(convert((EmfPlusBlendColors) emfPlusBlendBase));
					}
					else if (emfPlusBlendBase instanceof EmfPlusBlendFactors)
					{
						msBrush.setBlend(convert((EmfPlusBlendFactors) emfPlusBlendBase));
					}
				}
			}

			// The transform is set only when the record carries one. It is applied after the
			// blend, through setBrushTransform.
			if (optionalData.getTransformMatrix() != null)
			{
				msBrush.setBrushTransform(ObjectsConverters.convert(optionalData.getTransformMatrix()));
			}
		}

		return msBrush;
	}

	/**
	 * Builds the brush from its boundary, then copies the center, surround colors and wrap mode,
	 * and last applies any transform, blend and focus scales.
	 */
	private static PathGradientBrush convertPathGradientBrush(
			EmfPlusPathGradientBrushData emfPlusPathGradientBrush)
	{
		PathGradientBrush msBrush = null;
		// Boundary data that is not path data is taken as point data. Another non-null subtype
		// therefore throws ClassCastException at the cast, and null fails at the following getter
		// call.
		if (emfPlusPathGradientBrush.getBoundaryData() instanceof EmfPlusBoundaryPathData)
		{
			EmfPlusBoundaryPathData pathData = (EmfPlusBoundaryPathData) emfPlusPathGradientBrush.getBoundaryData();
			msBrush = new PathGradientBrush(PathConverter.convert(pathData.getBoundaryPathData()));
		}
		else
		{
			EmfPlusBoundaryPointData pointData = (EmfPlusBoundaryPointData) emfPlusPathGradientBrush.getBoundaryData();
			PointF[] boundaryPointData = pointData.getBoundaryPointData();
			// The whole point array, from index 0 to its length, goes through
			// PointExtensions.convert.
			msBrush = new PathGradientBrush(PointExtensions.convert(boundaryPointData, 0, boundaryPointData.length, false, false));
		}

		msBrush.setWrapMode(emfPlusPathGradientBrush.getWrapMode());
		msBrush.setCenterColor(ObjectsConverters.convert(emfPlusPathGradientBrush.getCenterArgb32Color()));
		msBrush.setCenterPoint(PointExtensions.cast(emfPlusPathGradientBrush.getCenterPointF()));
		// Surround colors are converted one by one, so the result has one Color for each ARGB
		// value in the record.
		msBrush.setSurroundColors(ObjectsConverters.convert(emfPlusPathGradientBrush.getSurroundingArgb32Colors()));

		if (emfPlusPathGradientBrush.getOptionalData() != null)
		{
			EmfPlusPathGradientBrushOptionalData optionalData = emfPlusPathGradientBrush.getOptionalData();
			if (optionalData.getTransformMatrix() != null)
			{
				msBrush.setTransform(ObjectsConverters.convert(optionalData.getTransformMatrix()));
			}
			// Here the blend pattern is a single object rather than an array as in the linear
			// case. Only a colors or a factors pattern is applied, and any other type is ignored.
			if (optionalData.getBlendPattern() != null)
			{
				if (optionalData.getBlendPattern() instanceof EmfPlusBlendColors)
				{
					msBrush.setInterpolationColors(convert((EmfPlusBlendColors) optionalData.getBlendPattern()));
				}
				else if (optionalData.getBlendPattern() instanceof EmfPlusBlendFactors)
				{
					msBrush.setBlend(convert((EmfPlusBlendFactors) optionalData.getBlendPattern()));
				}
			}

			if (optionalData.getFocusScaleData() != null)
			{
				EmfPlusFocusScaleData focusScaleData = optionalData.getFocusScaleData();
				// The focus scales are packed into the library PointF, written with its full name
				// because the core PointF is the one imported.
				msBrush.setFocusScales(new com.aspose.ms.System.Drawing.PointF(focusScaleData.getFocusScaleX(), focusScaleData.getFocusScaleY()));
			}
		}

		return msBrush;
	}

	private static HatchBrush convertHatchBrush(EmfPlusHatchBrushData emfPlusHatchBrush)
	{
		return new HatchBrush(
				emfPlusHatchBrush.getHatchStyle(),
				ObjectsConverters.convert(emfPlusHatchBrush.getForeArgb32Color()),
				ObjectsConverters.convert(emfPlusHatchBrush.getBackArgb32Color()));
	}

	private static TextureBrush convertTextureBrush(EmfPlusTextureBrushData emfPlusTextureBrush)
	{
		// This builder needs the optional data, since the texture image comes from it. A texture
		// record without it raises NullPointerException on the next line.
		EmfPlusTextureBrushOptionalData optionalData = emfPlusTextureBrush.getOptionalData();
		EmfPlusImage emfPlusTexture = optionalData.getImageObject();
		Image msTexture = ImageConverter.convert(emfPlusTexture);

		// The wrap mode is passed to the constructor rather than set afterwards.
		TextureBrush msBrush = new TextureBrush(msTexture, emfPlusTextureBrush.getWrapMode());

		if (optionalData.getTransformMatrix() != null)
		{
			msBrush.setTransform(ObjectsConverters.convert(optionalData.getTransformMatrix()));
		}

		return msBrush;
	}
	///#endregion

	///#region Blend converters
	public static ColorBlend convert(EmfPlusBlendColors emfPlusBlendColors)
	{
		// The blend is sized by the record's position count, and then its colors and positions are
		// set from the record's arrays.
		ColorBlend cb = new ColorBlend(emfPlusBlendColors.getPositionCount());
		cb.setColors(ObjectsConverters.convert(emfPlusBlendColors.getBlendArgb32Colors()));
		cb.setPositions(emfPlusBlendColors.getBlendPositions());
		return cb;
	}

	private static Blend convert(EmfPlusBlendFactors emfPlusBlendFactors)
	{
		Blend blend = new Blend(emfPlusBlendFactors.getPositionCount());
		blend.setFactors(emfPlusBlendFactors.getBlendFactors());

		// An empty positions array throws ArrayIndexOutOfBoundsException at the last-index read.
		// Because the test uses an absolute difference, values on both sides of 1 are snapped. For
		// example, 0.999995 differs by 0.000005, which is below 0.00001, so it becomes 1.0, and
		// 1.000004 also becomes 1.0. By contrast, 0.9999 differs by 0.0001 and is kept.
		float[] blendPositions = emfPlusBlendFactors.getBlendPositions();
		// Snap a last position that is almost 1 to exactly 1
		if (Math.abs(blendPositions[blendPositions.length - 1] - 1) < 0.00001)
		{
			blendPositions[blendPositions.length - 1] = 1.0f;
		}
		blend.setPositions(blendPositions);
		return blend;
	}
	///#endregion
}
