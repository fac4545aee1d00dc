/*
 * Builds a drawing Pen from an EMF+ pen object. The brush comes from BrushConverter, the width is
 * rescaled into another unit, and each optional setting is copied only when its bit is set in the
 * pen data flags. Custom start and end caps are sent, by their data type, either to a builder for
 * path-based caps (which uses PathConverter for the geometry) or to a builder for adjustable arrow
 * caps. No state is kept between calls.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters;

import com.aspose.ms.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.aspose.ms.System.Drawing.Drawing2D.CustomLineCap;
import com.aspose.ms.System.Drawing.Drawing2D.GraphicsPath;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.core.System.Drawing.GraphicsUtils;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCap;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCapArrowData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusCustomLineCapData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPen;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPenData;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects.EmfPlusPenOptionalData;

public class PenConverter {

	/**
	 * Returns a new Pen for every call, and any setting that is not flagged keeps the value the
	 * Pen constructor gave it. Exceptions from cap conversion, such as an unknown cap type, pass
	 * straight through to the caller.
	 */
	public static Pen convert(EmfPlusPen emfPlusPen) {
		Pen msPen = new Pen(BrushConverter.convert(emfPlusPen.getBrushObject()));

		EmfPlusPenData emfPlusPenData = emfPlusPen.getPenData();
		float w = emfPlusPenData.getPenWidth();
		// The stored width is in the pen's own unit, so unitConversion rescales it into unit code
		// 2 before it is set; the drawn width therefore depends on the record's unit as well as on
		// the raw number.
		w = (float)GraphicsUtils.unitConversion(emfPlusPenData.getPenUnit(), 2, w);
		msPen.setWidth(w);

		EmfPlusPenOptionalData optionalData = emfPlusPenData.getOptionalData();
		if (optionalData != null) {
			// Each bit selects one optional field, and the tests are independent of each other.
			// For example, flags 0x0A (0x2 | 0x8) set only the start cap and the line join, and
			// leave the end cap, dashes and other settings untouched.
			int flags = emfPlusPenData.getPenDataFlags();

			if ((flags & 0x1) > 0) { // PenDataTransform
				msPen.setTransform(ObjectsConverters.convert(optionalData.getTransformMatrix()));
			}

			if ((flags & 0x2) > 0) { // PenDataStartCap
				msPen.setStartCap(optionalData.getStartCap());
			}
			if ((flags & 0x4) > 0) { // PenDataEndCap
				msPen.setEndCap(optionalData.getEndCap());
			}
			if ((flags & 0x8) > 0) { // PenDataJoin
				msPen.setLineJoin(optionalData.getJoin());
			}
			if ((flags & 0x10) > 0) { // PenDataMiterLimit
				msPen.setMiterLimit(optionalData.getMiterLimit());
			}

			if ((flags & 0x20) > 0) { // PenDataLineStyle
				msPen.setDashStyle(optionalData.getLineStyle());
			}
			if ((flags & 0x40) > 0) { // PenDataDashedLineCap
				msPen.setDashCap(optionalData.getDashedLineCapType());
			}
			if ((flags & 0x80) > 0) { // PenDataDashedLineOffset
				msPen.setDashOffset(optionalData.getDashOffset());
			}
			if ((flags & 0x100) > 0) { // PenDataDashedLine
				// The dashed-line and compound-line parts are dereferenced with no null check, so
				// their bits should be set only when those parts are present in the optional data.
				msPen.setDashPattern(optionalData.getDashedLineData().getDashedLineData());
			}

			if ((flags & 0x200) > 0) { // PenDataNonCenter
				msPen.setAlignment(optionalData.getPenAlignment());
			}
			if ((flags & 0x400) > 0) { // PenDataCompoundLine
				msPen.setCompoundArray(optionalData.getCompoundLineData().getCompoundLineData());
			}

			if ((flags & 0x800) > 0) { // PenDataCustomStartCap
				// Java resolves this call at compile time to the private overload that takes the
				// cap object, and that overload chooses the concrete builder from the cap type.
				msPen.setCustomStartCap(convert(optionalData.getCustomStartCapData().getCustomStartCap()));
			}
			if ((flags & 0x1000) > 0) { // PenDataCustomEndCap
				msPen.setCustomEndCap(convert(optionalData.getCustomEndCapData().getCustomEndCap()));
			}
		}

		return msPen;
	}

	/**
	 * Type 0 data is cast to path-based cap data and type 1 to arrow data. If the data object does
	 * not match its type, the cast fails with ClassCastException, and any other type throws
	 * IllegalArgumentException that quotes the type value.
	 */
	private static CustomLineCap convert(EmfPlusCustomLineCap customLineCap) {
		switch (customLineCap.getType()) {
			case 0: // CustomLineCapDataTypeDefault
				EmfPlusCustomLineCapData customLineCapData = (EmfPlusCustomLineCapData) customLineCap.getCustomLineCapData();
				return convert(customLineCapData);
			case 1: // CustomLineCapDataTypeAdjustableArrow
				EmfPlusCustomLineCapArrowData customLineCapArrowData = (EmfPlusCustomLineCapArrowData) customLineCap.getCustomLineCapData();
				return convert(customLineCapArrowData);
		}

		throw new IllegalArgumentException("Unexpected type of CustomLineCap: " + customLineCap.getType());
	}


	private static CustomLineCap convert(EmfPlusCustomLineCapData customLineCapData) {

		// The fill path and the outline path are each optional: either one is null when the
		// optional data, or its fill or outline part, is absent, and both can be null at the same
		// time.
		GraphicsPath fillPath = (customLineCapData.getOptionalData() != null && customLineCapData.getOptionalData().getFillData() != null)
				? PathConverter.convert(customLineCapData.getOptionalData().getFillData().getFillPath())
				: null;

		GraphicsPath strokePath =
				(customLineCapData.getOptionalData() != null && customLineCapData.getOptionalData().getOutlineData() != null)
						? PathConverter.convert(customLineCapData.getOptionalData().getOutlineData().getLinePath())
						: null;

		CustomLineCap msLineCap = new CustomLineCap(fillPath, strokePath);

		// The constructor takes only the two paths, so the base cap, inset, stroke caps, join and
		// width scale are copied as stored afterwards.
		msLineCap.setBaseCap(customLineCapData.getBaseCap());
		msLineCap.setBaseInset(customLineCapData.getBaseInset());
		msLineCap.setStrokeCaps(customLineCapData.getStrokeStartCap(), customLineCapData.getStrokeEndCap());
		msLineCap.setStrokeJoin(customLineCapData.getStrokeJoin());
		msLineCap.setWidthScale(customLineCapData.getWidthScale());

		return msLineCap;
	}

	private static AdjustableArrowCap convert(EmfPlusCustomLineCapArrowData customLineCapArrowData) {
		// Width, height and fill state go straight to the constructor, and the remaining arrow
		// settings are applied afterwards through setters.
		AdjustableArrowCap msAdjustableArrowCap = new AdjustableArrowCap(
				customLineCapArrowData.getWidth(),
				customLineCapArrowData.getHeight(),
				customLineCapArrowData.getFillState());

		msAdjustableArrowCap.setMiddleInset(customLineCapArrowData.getMiddleInset());
		msAdjustableArrowCap.setStrokeCaps(customLineCapArrowData.getLineStartCap(), customLineCapArrowData.getLineEndCap());
		msAdjustableArrowCap.setStrokeJoin(customLineCapArrowData.getLineJoin());
		msAdjustableArrowCap.setWidthScale(customLineCapArrowData.getWidthScale());
		msAdjustableArrowCap.setWidthScale(customLineCapArrowData.getWidthScale());

		return msAdjustableArrowCap;
	}

}
