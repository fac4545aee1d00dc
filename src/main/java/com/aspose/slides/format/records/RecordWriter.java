/*
 * Writes records as XML through an IntEnumTypeA writer wrapped around the output stream. Start and
 * end methods open and close elements; the scalar write methods add attributes to the open
 * element, while compound values such as points, rects, pens, brushes, fonts and hyperlinks open a
 * named child element, fill it and close it. Every number is formatted with the context's locale,
 * and floats and doubles use the "r" format except in writeFloatList. Colors become "#" followed
 * by the ARGB value from ValueFormatter.formatIntHex8. Font bytes go to the context's resource
 * tracker, and nested records go to its document writer.
 */
package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.TextToken;
import com.aspose.ms.System.Array;
import com.aspose.slides.chars.console.BooleanHelper;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.internal.CommonUtils;
import com.aspose.slides.format.IntEnumTypeA;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.Drawing.Brush;
import com.aspose.slides.util.drawing.Font;
import com.aspose.ms.System.Drawing.Pen;
import com.aspose.slides.util.drawing.TextureMap;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.pbdb106a0.brushes.ValueFormatter;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.Drawing2D.Matrix;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.imaging.bitmap.Color2;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.core.truetype.util.MiscUtil;

class RecordWriter {
	/**
	 * Receives all element, attribute and text output; it is created on the stream passed to the
	 * constructor.
	 */
	private IntEnumTypeA xmlWriter;
	/**
	 * The shared context that supplies the locale, the dirty flag, the resource tracker and the
	 * document writer for nested records.
	 */
	private WriteContext stateholder;

	public RecordWriter(WriteContext context, Stream s) {
		this.xmlWriter = new IntEnumTypeA(s, true);
		this.stateholder = context;
	}

	/**
	 * Every attribute written between this call and the matching endElement lands on this element.
	 */
	public void startElement(String objectName) {
		xmlWriter.beginElement(objectName);
	}

	public void startOptionalElement(String objectName) {
		xmlWriter.beginOptionalElement(objectName);
	}

	public void endElement() {
		xmlWriter.endElement();
	}

	public void endOptionalElement() {
		xmlWriter.endOptionalElement();
	}

	/**
	 * Unlike writeInt, the value goes into the element's text content, not into an attribute.
	 */
	public void writeIntElement(String objectName, int intValue) {
		startElement(objectName);
		writeText(Int32Extensions.format(intValue, stateholder.getLocale()));
		endElement();
	}

	/**
	 * The six components go into the element text in the order scaleX, shearY, shearX, scaleY,
	 * translateX, translateY, separated by single spaces; writeTextRange writes the same string as
	 * an attribute.
	 */
	public void writeTextProperties(String objectName, TextureMap textProps) {
		startElement(objectName);
		writeText(StringHelper.format("{0} {1} {2} {3} {4} {5}", (new Object[] {
				SingleExtensions.format(textProps.getScaleX(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getShearY(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getShearX(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getScaleY(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getTranslateX(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getTranslateY(), "r", stateholder.getLocale()) })));
		endElement();
	}

	/**
	 * The two colors become attributes of the new element, high before low.
	 */
	public void writeColorPair(String objectName, ColorRange colorPair) {
		startElement(objectName);
		writeColor("HighColor", colorPair.getHighColor());
		writeColor("LowColor", colorPair.getLowColor());
		endElement();
	}

	public void writeCrop(String objectName, RelativeRect crop) {
		startElement(objectName);
		writeDouble("CropLeft", crop.getLeft());
		writeDouble("CropRight", crop.getRight());
		writeDouble("CropTop", crop.getTop());
		writeDouble("CropBottom", crop.getBottom());
		endElement();
	}

	/**
	 * The record is written inside the named element through the context's document writer.
	 */
	public void writeRecord(String objectName, Element record) {
		startElement(objectName);
		stateholder.getDocumentWriter().writeElement(record);
		endElement();
	}

	public void writeBrush(String objectName, Brush brush) {
		startElement(objectName);
		(new BrushSerializer(stateholder)).write(brush);
		endElement();
	}


	/**
	 * Each value uses the "r" format and the values are joined by single spaces with no trailing
	 * space: with the en-US locale, {1.5, 2} becomes "1.5 2". An empty array gives an empty
	 * element.
	 */
	public void writeFloatArray(String name, float[] array) {
		startElement(name);
		msStringBuilder sb = new msStringBuilder();
		for (int i = 0; i < Array.wrap(array).length(); i++) {
			sb.append(SingleExtensions.format(array[i], "r", stateholder.getLocale()));
			if (i != Array.wrap(array).length() - 1) {
				sb.append(" ");
			}
		}
		writeText(sb.toString());
		endElement();
	}

	/**
	 * JumpType is always written, Page only when the index is not -1, and Target only when the
	 * text is non-empty; ActiveRect follows as a child element after all attributes.
	 */
	public void writeHyperlink(String name, TextToken hyperlink) {
		startElement(name);
		writeInt("JumpType", hyperlink.getWeight());
		if (hyperlink.getIndex() != -1) {
			writeInt("Page", hyperlink.getIndex());
		}
		if (CommonUtils.isNotEmpty(hyperlink.getText())) {
			writeString("Target", hyperlink.getText());
		}
		writeRect("ActiveRect", hyperlink.getOrigin().toRect());
		endElement();
	}

	public void writeRect(String name, Rect rect) {
		startElement(name);
		writeFloat("X", rect.getX());
		writeFloat("Y", rect.getY());
		writeFloat("Width", rect.getWidth());
		writeFloat("Height", rect.getHeight());
		endElement();
	}

	public void writePoint(String objectName, PathPoint point) {
		startElement(objectName);
		writeFloat("X", point.getX());
		writeFloat("Y", point.getY());
		endElement();
	}

	/**
	 * AWT points are converted through PathPoint.fromPoint and then written like any PathPoint.
	 */
	public void writePoint(String objectName, java.awt.geom.Point2D point) {
		writePoint(objectName, PathPoint.fromPoint(point));
	}

	public void writeSize(String objectName, SizeF size) {
		startElement(objectName);
		writeFloat("Width", size.getWidth());
		writeFloat("Height", size.getHeight());
		endElement();
	}

	/**
	 * Every scalar pen property is written as an attribute before the Brush child element opens;
	 * the compound array is skipped when it is null or empty.
	 */
	public void writePen(String objectName, Pen pen) {
		startElement(objectName);
		writeInt("Alignment", pen.getAlignment());
		if (pen.getCompoundArray() != null && Array.wrap(pen.getCompoundArray()).length() != 0) {
			writeFloatList("CompoundArray", pen.getCompoundArray());
		}
		writeInt("DashCap", pen.getDashCap());
		writeFloat("DashOffset", pen.getDashOffset());
		// A solid pen (dash style 0) has no dash pattern: the runtime's pen throws when asked.
		if (pen.getDashStyle() != 0 && pen.getDashPattern() != null && Array.wrap(pen.getDashPattern()).length() != 0) {
			writeFloatList("DashPattern", pen.getDashPattern());
		}
		writeInt("DashStyle", pen.getDashStyle());
		writeInt("EndCap", pen.getEndCap());
		writeInt("LineJoin", pen.getLineJoin());
		writeFloat("MiterLimit", pen.getMiterLimit());
		writeInt("StartCap", pen.getStartCap());
		writeFloat("Width", pen.getWidth());
		writeBrush("Brush", pen.getBrush());
		endElement();
	}

	/**
	 * Size, style and family name are always written as attributes, whether or not the font bytes
	 * are embedded.
	 */
	public void writeFont(String objectName, Font font) {
		byte[] bytesTab;
		int resourceId;
		startElement(objectName);
		writeFloat("SizePoints", font.getSize());
		writeInt("Style", font.getStyle());
		writeString("FamilyName", font.getName());
		// Font bytes are embedded only when the context is dirty and the font's file is found.
		// Otherwise the font is recorded by size, style and family name alone.
		Stream fontFileBytesStream = stateholder.isDirty() ? openFontFile(font) : null;
		if (fontFileBytesStream != null) {
			try {
				fontFileBytesStream.seek(0, 0);
				// A MemoryStream converts directly. Other streams are copied through MiscUtil.copyStreamToByteArray.
				if (fontFileBytesStream instanceof MemoryStream) {
					bytesTab = ((MemoryStream) fontFileBytesStream).toByteArray();
				} else {
					bytesTab = MiscUtil.copyStreamToByteArray(fontFileBytesStream);
				}
				// The bytes are added to the state tracker, and the id it returns is written as
				// the ResourceId attribute through the context's writer.
				resourceId = stateholder.getStateTracker().addResource(bytesTab);
				stateholder.getWriter().writeInt("ResourceId", resourceId);
			} finally {
				if (fontFileBytesStream != null) {
					fontFileBytesStream.dispose();
				}
			}
		}
		endElement();
	}

	public void writeItem(String name, String value) {
		startElement(name);
		writeText(value);
		endElement();
	}

	/**
	 * Each string becomes its own Item child element that holds it as text; an empty array leaves
	 * the element without children.
	 */
	public void writeItems(String name, String[] value) {
		startElement(name);
		for (String item : value) {
			writeItem("Item", item);
		}
		endElement();
	}

	public void writeDouble(String name, double value) {
		writeString(name, DoubleExtensions.format(value, "r", stateholder.getLocale()));
	}

	public void writeFloat(String name, float value) {
		writeString(name, SingleExtensions.format(value, "r", stateholder.getLocale()));
	}

	public void writeInt(String name, int value) {
		writeString(name, Int32Extensions.format(value, stateholder.getLocale()));
	}

	public void writeBool(String name, boolean value) {
		writeString(name, BooleanHelper.toStringWithProvider(value, stateholder.getLocale()));
	}

	/**
	 * All the scalar writers end here, so each of them adds an attribute to the element that is
	 * currently open.
	 */
	public void writeString(String name, String value) {
		xmlWriter.writeAttribute(name, value);
	}

	/**
	 * Attribute form of writeTextProperties: for the identity transform (scale 1, shear 0,
	 * translate 0) the value is "1 0 0 1 0 0".
	 */
	public void writeTextRange(String name, TextureMap textrange) {
		writeString(name, StringHelper.format("{0} {1} {2} {3} {4} {5}", (new Object[] {
				SingleExtensions.format(textrange.getScaleX(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getShearY(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getShearX(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getScaleY(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getTranslateX(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getTranslateY(), "r", stateholder.getLocale()) })));
	}


	public void writeColor(String key, Color color) {
		writeString(key, StringHelper.format("#{0}", (new Object[] { ValueFormatter.formatIntHex8(color.toArgb()) })));
	}

	/**
	 * Like writeFloatArray but written as an attribute, and the floats are formatted without the
	 * "r" specifier.
	 */
	public void writeFloatList(String name, final float[] array) {
		msStringBuilder sb = new msStringBuilder();
		for (int i = 0; i < Array.wrap(array).length(); i++) {
			sb.append(SingleExtensions.format(array[i], stateholder.getLocale()));
			if (i != Array.wrap(array).length() - 1) {
				sb.append(" ");
			}
		}
		writeString(name, sb.toString());
	}

	public void writeText(String text) {
		xmlWriter.writeText(text);
	}

	public void startGroup(String name) {
		startElement(name);
	}

	/**
	 * Closes the group; the document reaches the stream when its outermost element closes.
	 */
	public void endGroup() {
		endElement();
	}

	public void writeMatrix(String objectName, TextureMap matrix) {
		writeTextProperties(objectName, matrix);
	}

	/**
	 * The first six entries of getElements become the TextureMap arguments in order, and the
	 * result goes through writeTextProperties.
	 */
	public void writeMatrix(String objectName, Matrix matrix) {
		float[] m = matrix.getElements();
		writeTextProperties(objectName, new TextureMap(m[0], m[1], m[2], m[3], m[4], m[5]));
	}

	/**
	 * The geometry is written as a nested record, the same way a path's clip is.
	 */
	public void writeGeometry(String objectName, GeometryList geometry) {
		writeRecord(objectName, geometry);
	}

	public void writeChromaKey(String objectName, ColorRange chromaKey) {
		writeColorPair(objectName, chromaKey);
	}

	public void writeBoolean(String name, boolean value) {
		writeBool(name, value);
	}

	/**
	 * The angle is stored as a plain float with no unit conversion.
	 */
	public void writeAngle(String name, float degrees) {
		writeFloat(name, degrees);
	}

	/**
	 * Gives the same output as the Color overload, for Color2 values.
	 */
	public void writeColor(String key, Color2 color) {
		writeString(key, StringHelper.format("#{0}", (new Object[] { ValueFormatter.formatIntHex8(color.toArgb()) })));
	}

	/**
	 * The file of the installed font whose family and style are the font's, or null.
	 */
	private static Stream openFontFile(Font font) {
		java.io.File file = FontFiles.find(font.getName(), font.getStyle());
		// Null when FontFiles finds no matching file, and writeFont then skips embedding.
		return file == null ? null : new com.aspose.ms.System.IO.FileStream(file.getPath(), 3, 1);
	}
}
