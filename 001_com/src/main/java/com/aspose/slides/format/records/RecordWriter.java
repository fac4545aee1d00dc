package com.aspose.slides.format.records;

import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.TextToken;
import com.aspose.ms.System.Array;
import com.aspose.slides.chars.console.BIC;
import com.aspose.slides.chars.console.BooleanHelper;
import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.SingleExtensions;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Text.msStringBuilder;
import com.aspose.slides.format.CommonUtils;
import com.aspose.slides.format.IntEnumTypeA;
import com.aspose.slides.format.drawing.Color;
import com.aspose.slides.format.drawing.EmfArcRecord;
import com.aspose.slides.format.drawing.Font;
import com.aspose.slides.format.drawing.LineStyle;
import com.aspose.slides.format.drawing.TextureMap;
import com.aspose.slides.halftone.ColorRange;
import com.aspose.slides.halftone.RelativeRect;
import com.aspose.slides.pbdb106a0.brushes.ValueFormatter;
import com.aspose.slides.imaging.bitmap.EmfPolyPointsRecord;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.ms.System.IO.Stream;

/**
 * Writes records through IntEnumTypeA. Scalars become attributes of the open element, and
 * composites become child elements. All numbers use the context's locale.
 */
class RecordWriter {
	private IntEnumTypeA xmlWriter;
	private WriteContext stateholder;

	public RecordWriter(WriteContext context, Stream s) {
		this.xmlWriter = new IntEnumTypeA(s, true);
		this.stateholder = context;
	}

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

	public void writeIntElement(String objectName, int intValue) {
		startElement(objectName);
		writeText(Int32Extensions.format(intValue, stateholder.getLocale()));
		endElement();
	}

	public void writeTextProperties(String objectName, TextureMap textProps) {
		startElement(objectName);
		// The six matrix values go out as element text in the order M11 M12 M21 M22 Dx Dy, for
		// example "1 0 0 1 0 0" for the identity.
		writeText(StringHelper.format("{0} {1} {2} {3} {4} {5}", (new Object[] {
				SingleExtensions.format(textProps.getM11(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getM12(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getM21(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getM22(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getDx(), "r", stateholder.getLocale()),
				SingleExtensions.format(textProps.getDy(), "r", stateholder.getLocale()) })));
		endElement();
	}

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

	public void writeRecord(String objectName, Element record) {
		startElement(objectName);
		// The nested record goes through a new ApsContainerSerializer, which keeps using this
		// context's writer.
		stateholder.getDocumentWriter().writeElement(record);
		endElement();
	}

	public void writeBrush(String objectName, EmfArcRecord brush) {
		startElement(objectName);
		(new BrushSerializer(stateholder)).write(brush);
		endElement();
	}

	public void writeGradient(String objectName, BIC gradient) {
		startElement(objectName);
		writeText(PointData.toText(gradient));
		endElement();
	}

	public void writeFloatArray(String name, float[] array) {
		startElement(name);
		msStringBuilder sb = new msStringBuilder();
		// Values are separated by single spaces with no trailing space, e.g. {1.5, 2} gives "1.5
		// 2". An empty array writes empty text.
		for (int i = 0; i < Array.wrap(array).length(); i++) {
			sb.append(SingleExtensions.format(array[i], "r", stateholder.getLocale()));
			if (i != Array.wrap(array).length() - 1) {
				sb.append(" ");
			}
		}
		writeText(sb.toString());
		endElement();
	}

	public void writeHyperlink(String name, TextToken hyperlink) {
		startElement(name);
		writeInt("JumpType", hyperlink.getWeight());
		// An index of -1 leaves out Page, and an empty target leaves out Target. ActiveRect is
		// always written.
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

	public void writeSize(String objectName, EmfPolyPointsRecord size) {
		startElement(objectName);
		writeFloat("Width", size.getWidth());
		writeFloat("Height", size.getHeight());
		endElement();
	}

	public void writePen(String objectName, LineStyle pen) {
		startElement(objectName);
		writeInt("Alignment", pen.getAlignment());
		// CompoundArray and DashPattern are left out when they are null or empty.
		if (pen.getCompoundArray() != null && Array.wrap(pen.getCompoundArray()).length() != 0) {
			writeFloatList("CompoundArray", pen.getCompoundArray());
		}
		writeInt("DashCap", pen.getDashCap());
		writeFloat("DashOffset", pen.getDashOffset());
		if (pen.getDashPattern() != null && Array.wrap(pen.getDashPattern()).length() != 0) {
			writeFloatList("DashPattern", pen.getDashPattern());
		}
		writeInt("DashStyle", pen.getDashStyle());
		writeInt("EndCap", pen.getEndCap());
		writeInt("LineJoin", pen.getLineJoin());
		writeFloat("MiterLimit", pen.getMiterLimit());
		writeInt("StartCap", pen.getStartCap());
		writeFloat("Width", pen.getWidth());
		// Brush is the only child element of the pen, and it follows all of the pen's attributes.
		writeBrush("Brush", pen.getBrush());
		endElement();
	}

	public void writeFont(String objectName, Font font) {
		byte[] bytesTab;
		int resourceId;
		startElement(objectName);
		writeFloat("SizePoints", font.getSizePoints());
		writeInt("Style", font.getStyle());
		writeString("FamilyName", font.getFamilyName());
		// Font bytes are embedded only when the context is dirty. Otherwise the font is recorded
		// by size, style and family name alone.
		if (stateholder.isDirty()) {
			Stream fontFileBytesStream = font.getFontFile().getContent().getBytesStream();
			try {
				// Seeks to offset 0 before copying, so reading starts from the stream's beginning
				// whatever its earlier position.
				fontFileBytesStream.seek(0, 0);
				// A MemoryStream converts directly. Other streams are copied through
				// CommonUtils.toBytes.
				if (fontFileBytesStream instanceof MemoryStream) {
					bytesTab = ((MemoryStream) fontFileBytesStream).toByteArray();
				} else {
					bytesTab = CommonUtils.toBytes(fontFileBytesStream);
				}
				resourceId = stateholder.getStateTracker().addResource(bytesTab);
				stateholder.getWriter().writeInt("ResourceId", resourceId);
			} finally {
				// The stream is disposed even if copying or registering the resource throws.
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

	public void writeItems(String name, String[] value) {
		startElement(name);
		// Each string becomes its own "Item" child element. A null array throws
		// NullPointerException.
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
	 * Every scalar writer ends here, as an attribute of the element currently open.
	 */
	public void writeString(String name, String value) {
		xmlWriter.writeAttribute(name, value);
	}

	public void writeTextRange(String name, TextureMap textrange) {
		// Holds the same six values as writeTextProperties, but as a single attribute rather than
		// as element text.
		writeString(name, StringHelper.format("{0} {1} {2} {3} {4} {5}", (new Object[] {
				SingleExtensions.format(textrange.getM11(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getM12(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getM21(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getM22(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getDx(), "r", stateholder.getLocale()),
				SingleExtensions.format(textrange.getDy(), "r", stateholder.getLocale()) })));
	}

	public void writeGradientStops(String name, BIC positions) {
		writeString(name, PointData.toText(positions));
	}

	public void writeColor(String key, Color color) {
		// Written as "#" followed by the eight hex digits of the ARGB value, e.g. 0x80102030 gives
		// "#80102030".
		writeString(key, StringHelper.format("#{0}", (new Object[] { ValueFormatter.formatIntHex8(color.getArgb()) })));
	}

	public void writeFloatList(String name, final float[] array) {
		msStringBuilder sb = new msStringBuilder();
		for (int i = 0; i < Array.wrap(array).length(); i++) {
			// Unlike writeFloatArray, this uses the default float format rather than "r", and
			// writes the result as an attribute.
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
}
