package com.aspose.slides;

import com.aspose.ms.System.Drawing.Pen;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Drawing.SolidBrush;
import com.aspose.ms.System.Xml.XmlElement;
import com.aspose.slides.callout.Element;
import com.aspose.slides.callout.GeometryList;
import com.aspose.slides.callout.PathNode;
import com.aspose.slides.callout.ShapeNode;
import com.aspose.slides.callout.StyledTextRun;
import com.aspose.slides.graphics.callout.ImageElement;
import com.aspose.slides.imaging.bitmap.PathPoint;
import com.aspose.slides.imaging.bitmap.Rect;
import com.aspose.slides.util.drawing.Font;
import com.aspose.slides.util.fonts.FontFactory;

import java.awt.font.FontRenderContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the page scene of a slide (the callout/ model, in points, y down) that the page writers
 * and the bitmap renderer draw: the slide's own background, each shape's outline painted with its
 * solid fill and line (turned by its rotation), its text laid out in lines of runs (a run's
 * position is its baseline), pictures and table cells.
 */
final class SlideSceneBuilder
{
	private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);
	/** Text body insets where the body sets none: 0.1 inch left and right, 0.05 inch top and bottom. */
	private static final float INSET_X = 7.2f;
	private static final float INSET_Y = 3.6f;
	private static final float LINE_SPACING = 1.2f;

	private final List<Element> elements = new ArrayList<Element>();

	/** One run of text with its character format. */
	static final class TextRun
	{
		final String text;
		final String family;
		final float size;
		final boolean bold;
		final boolean italic;
		final java.awt.Color color;

		TextRun(String text, String family, float size, boolean bold, boolean italic, java.awt.Color color)
		{
			this.text = text;
			this.family = family;
			this.size = size;
			this.bold = bold;
			this.italic = italic;
			this.color = color;
		}
	}

	/** A paragraph: its left margin (points) and runs. */
	static final class TextParagraph
	{
		final float marginLeft;
		final List<TextRun> runs = new ArrayList<TextRun>();
		/** The bullet (its text a character) set before the first line at indent from the margin; null for none. */
		TextRun bullet;
		float indent;

		TextParagraph(float marginLeft)
		{
			this.marginLeft = marginLeft;
		}
	}

	/**
	 * Draws the scene on a page of the size (points) at 96 dpi times the scale, on white: through
	 * the render task of a bitmap (agc), whose drawn bitmap is returned.
	 */
	static java.awt.image.BufferedImage render(Element[] scene, SizeF pageSize, float scaleX, float scaleY)
	{
		SceneSink sink = new SceneSink(scene, pageSize, scaleX, scaleY);
		asg task = agc.do__3(agc.MODE_DRAW, sink.width, sink.height, com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng(), null, null, sink);
		try
		{
			return (java.awt.image.BufferedImage) com.aspose.ms.System.Drawing.Image.toJava(task.for__2());
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Writes the scene as an image file: SVG through the SVG writer, else the bitmap at the
	 * format's scale encoded in its image format by the render task.
	 */
	static void save(Element[] scene, SizeF pageSize, String path, SlideImageFormat format)
	{
		if (format.getFormatType() == 0)
		{
			ShapeNode page = new ShapeNode(pageSize.getWidth(), pageSize.getHeight());
			page.appendElements(scene);
			new com.aspose.slides.pbdb106a0.p390e9825.p7cce53cf.b().do__18(page, path);
			return;
		}
		SceneSink sink = new SceneSink(scene, pageSize, format.getScale(), format.getScale());
		com.aspose.ms.System.IO.FileStream output = new com.aspose.ms.System.IO.FileStream(path, 2);
		try
		{
			agc.do__3(agc.MODE_DRAW, sink.width, sink.height, format.getBitmapOptions(), null, output, sink).if__3();
		}
		catch (CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
		finally
		{
			output.dispose();
		}
	}

	/**
	 * Draws the scene's page on the render task's graphics when the task asks: points at 96 dpi
	 * times the scale.
	 */
	static final class SceneSink extends bmq
	{
		private final ShapeNode page;
		private final float scaleX;
		private final float scaleY;
		final int width;
		final int height;

		SceneSink(Element[] scene, SizeF pageSize, float scaleX, float scaleY)
		{
			page = new ShapeNode(pageSize.getWidth(), pageSize.getHeight());
			page.appendElements(scene);
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			width = Math.max(1, Math.round(pageSize.getWidth() * 96f / 72f * scaleX));
			height = Math.max(1, Math.round(pageSize.getHeight() * 96f / 72f * scaleY));
		}

		void o()
		{
			java.awt.Graphics2D graphics = do__2().graphics.getNativeObject();
			java.awt.geom.AffineTransform saved = graphics.getTransform();
			graphics.scale(scaleX, scaleY);
			new com.aspose.slides.pbdb106a0.p390e9825.pf4dd765c.b().do__18(page, graphics);
			graphics.setTransform(saved);
		}
	}

	Element[] toArray()
	{
		return elements.toArray(new Element[0]);
	}

	/**
	 * The scene of a PPTX slide: its own solid background, then its shapes in z-order (a group's
	 * members are read in its place).
	 */
	static Element[] build(BaseSlideEx slide)
	{
		SlideSceneBuilder builder = new SlideSceneBuilder();
		FillFormatEx background = slide.getBackground() == null ? null : slide.getBackground().getFillFormat();
		java.awt.Color color = background == null ? null : solidColor(background);
		if (color != null)
		{
			SizeF size = slide.getParentPresentation().getSlideSizeInPoints();
			builder.addFrame(new Rect(0f, 0f, size.getWidth(), size.getHeight()), color, null, 0f);
		}
		ShapeExCollection shapes = slide.getShapes();
		for (int i = 0; i < shapes.getCount(); i++)
			builder.addShape(shapes.get_Item(i));
		return builder.toArray();
	}

	/** The scene of one PPTX shape, as the slide's scene draws it. */
	static Element[] build(ShapeEx shape)
	{
		SlideSceneBuilder builder = new SlideSceneBuilder();
		builder.addShape(shape);
		return builder.toArray();
	}

	/**
	 * The scene of a notes page: its shapes, the slide drawn into the slide image placeholder's
	 * frame (scaled to it, as its own group).
	 */
	static Element[] buildNotes(SlideEx slide, NotesSlideEx notes)
	{
		SlideSceneBuilder builder = new SlideSceneBuilder();
		ShapeExCollection shapes = notes.getShapes();
		for (int i = 0; i < shapes.getCount(); i++)
		{
			ShapeEx shape = shapes.get_Item(i);
			if (!"sldImg".equals(shape.getPlaceholderType()))
			{
				builder.addShape(shape);
				continue;
			}
			SizeF size = slide.getParentPresentation().getSlideSizeInPoints();
			com.aspose.slides.callout.ShapeNode2 image = new com.aspose.slides.callout.ShapeNode2();
			image.setContent(new com.aspose.slides.util.drawing.TextureMap(shape.getWidth() / size.getWidth(), 0f, 0f,
					shape.getHeight() / size.getHeight(), shape.getX(), shape.getY()));
			image.add(GeometryList.fromRect(new Rect(0f, 0f, size.getWidth(), size.getHeight())));
			((GeometryList) image.getChild(0)).setFill(new SolidBrush(com.aspose.ms.System.Drawing.Color.getWhite()));
			for (Element e : build(slide))
				image.add(e);
			builder.elements.add(image);
			builder.addFrame(new Rect(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight()), null, java.awt.Color.BLACK, 0.75f);
		}
		return builder.toArray();
	}

	/**
	 * Writes the slides (or their notes pages, a slide without notes as its slide) as a
	 * multi-page TIFF: each page drawn to the options' image size (a notes page to its width, its
	 * height in proportion), at their resolution, with their compression.
	 */
	static void saveTiff(PresentationEx pres, boolean notes, java.io.OutputStream output, TiffOptions options)
	{
		com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo codec = null;
		for (com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo c : com.aspose.ms.System.Drawing.Imaging.ImageCodecInfo.getImageEncoders())
			if ("image/tiff".equals(c.getMimeType()))
				codec = c;
		if (codec == null)
			throw new PptxException("Multi-page TIFF encoder not found.");
		com.aspose.ms.System.Drawing.Imaging.EncoderParameters parameters = new com.aspose.ms.System.Drawing.Imaging.EncoderParameters(2);
		parameters.getParam()[1] = new com.aspose.ms.System.Drawing.Imaging.EncoderParameter(
				com.aspose.ms.System.Drawing.Imaging.Encoder.Compression, TIFF_COMPRESSION[options.getCompressionType()]);
		com.aspose.ms.System.IO.MemoryStream stream = new com.aspose.ms.System.IO.MemoryStream();
		com.aspose.ms.System.Drawing.Bitmap first = null;
		java.awt.Dimension size = options.getImageSize();
		for (int i = 0; i < pres.getSlides().getCount(); i++)
		{
			SlideEx slide = pres.getSlides().get_Item(i);
			boolean notesPage = notes && slide.getNotesSlide() != null;
			SizeF pageSize = notesPage ? pres.getNotesSizeInPoints() : pres.getSlideSizeInPoints();
			float scaleX = size.width / (pageSize.getWidth() * 96f / 72f);
			float scaleY = notesPage ? scaleX : size.height / (pageSize.getHeight() * 96f / 72f);
			com.aspose.ms.System.Drawing.Bitmap page = com.aspose.ms.System.Drawing.Bitmap.fromJava(render(
					notesPage ? buildNotes(slide, slide.getNotesSlide()) : build(slide), pageSize, scaleX, scaleY));
			page.setResolution(options.getDpiX(), options.getDpiY());
			if (first == null)
			{
				first = page;
				parameters.getParam()[0] = new com.aspose.ms.System.Drawing.Imaging.EncoderParameter(
						com.aspose.ms.System.Drawing.Imaging.Encoder.SaveFlag, 18);     // MultiFrame
				first.save(stream, codec, parameters);
			}
			else
			{
				parameters.getParam()[0] = new com.aspose.ms.System.Drawing.Imaging.EncoderParameter(
						com.aspose.ms.System.Drawing.Imaging.Encoder.SaveFlag, 23);     // FrameDimensionPage
				first.saveAdd(page, parameters);
			}
		}
		if (first != null)
		{
			parameters.getParam()[0] = new com.aspose.ms.System.Drawing.Imaging.EncoderParameter(
					com.aspose.ms.System.Drawing.Imaging.Encoder.SaveFlag, 20);         // Flush
			first.saveAdd(parameters);
		}
		try
		{
			output.write(stream.toArray());
		}
		catch (java.io.IOException e)
		{
			throw new com.aspose.ms.System.IO.IOException(e.getMessage());
		}
	}

	/**
	 * The encoder's compression value of each TiffCompressionTypes value: Default LZW, None,
	 * CCITT3, CCITT4, LZW, RLE.
	 */
	private static final long[] TIFF_COMPRESSION = { 2L, 6L, 3L, 4L, 2L, 5L };

	/**
	 * The scene of a PPT slide: its background shape's fill, then its shapes; anchors are in
	 * master units (576 an inch); a group's members are drawn in its place.
	 */
	static Element[] build(Slide slide)
	{
		SlideSceneBuilder builder = new SlideSceneBuilder();
		ya background = slide.getBackground() == null ? null : slide.getBackground().long_();
		if (background != null && (property(background, 447, 0x10L) & 0x10) != 0)
		{
			com.aspose.ms.System.Drawing.Size size = slide.getSlideCore();
			builder.addFrame(new Rect(0f, 0f, size.getWidth() / 8f, size.getHeight() / 8f),
					color(slide, property(background, 385, 0xFFFFFFL)), null, 0f);
		}
		builder.addShapes(slide.getShapes());
		return builder.toArray();
	}

	private void addShapes(ShapeCollection shapes)
	{
		for (int i = 0; i < shapes.getCount(); i++)
			addShape(shapes.get_Item(i));
	}

	private void addShape(Shape shape)
	{
		if (shape instanceof GroupShape)
		{
			addShapes(((GroupShape) shape).getShapes());
			return;
		}
		int first = elements.size();
		Rect frame = new Rect(shape.double_() / 8f, shape.import_() / 8f, shape.native_() / 8f, shape.public_() / 8f);
		addShapeContent(shape, frame);
		rotate(first, (int) property(shape, 4, 0L) / 65536f, frame);
	}

	private void addShapeContent(Shape shape, Rect frame)
	{
		if (shape instanceof PictureFrame)
		{
			ImageBase blip = ((PictureFrame) shape).getBlip();
			if (blip != null)
				addPicture(frame, blip.for__2());
			return;
		}
		long fill = property(shape, 447, 0x10L);
		long line = property(shape, 511, 0x08L);
		ShapeRecord record = shape.long_() == null ? null : shape.long_().long_();
		addGeometry(geometry(record == null ? "rect" : PPT_PRESETS.getOrDefault(Integer.valueOf(record.getInstance()), "rect"), frame,
				record != null && record.isBit6(), record != null && record.isBit7()),
				(fill & 0x10) != 0 ? color(shape, property(shape, 385, 0xFFFFFFL)) : null,
				(line & 0x08) != 0 ? color(shape, property(shape, 448, 0L)) : null, property(shape, 459, 9525L) / 12700f);
		TextFrame textFrame = shape.getTextFrame();
		if (textFrame == null)
			return;
		List<TextParagraph> paragraphs = new ArrayList<TextParagraph>();
		for (int i = 0; i < textFrame.getParagraphs().getCount(); i++)
		{
			Paragraph paragraph = textFrame.getParagraphs().get_Item(i);
			TextParagraph p = new TextParagraph(0f);
			for (Portion portion : paragraph.getPortions())
				p.runs.add(new TextRun(portion.getText(), family(shape, portion.getFontIndex()), portion.getFontHeight(), portion.getFontBold(),
						portion.getFontItalic(), portion.getFontColor()));
			paragraphs.add(p);
		}
		long anchor = property(shape, 135, 0L);
		addText(frame, paragraphs, new float[] { property(shape, 129, 91440L) / 12700f, property(shape, 130, 45720L) / 12700f,
				property(shape, 131, 91440L) / 12700f, property(shape, 132, 45720L) / 12700f }, anchor <= 5 ? (int) anchor % 3 : 0);
	}

	/** The face name of the presentation's font of the index (its FontEntityAtom's first 32 UTF-16 characters). */
	private static String family(Shape shape, int index)
	{
		byte[] data = shape.getParentSlide().getParentPresentation().getFonts().do__2(index).data;
		String name = new String(data, 0, 64, java.nio.charset.StandardCharsets.UTF_16LE);
		return name.indexOf('\0') >= 0 ? name.substring(0, name.indexOf('\0')) : name;
	}

	/** The preset geometries of the PPT shape types drawn by their outline (the others by their frame). */
	private static final java.util.Map<Integer, String> PPT_PRESETS = new java.util.HashMap<Integer, String>();
	static
	{
		PPT_PRESETS.put(Integer.valueOf(3), "ellipse");
		PPT_PRESETS.put(Integer.valueOf(5), "triangle");
		PPT_PRESETS.put(Integer.valueOf(20), "line");
		PPT_PRESETS.put(Integer.valueOf(32), "straightConnector1");
	}

	/**
	 * A shape property's value (fill and line booleans: a flag counts only where its "use" bit
	 * 16 places up is set, else it keeps the default), or the default when the shape sets none.
	 */
	private static long property(Shape shape, int id, long defaultValue)
	{
		return property(shape.long_(), id, defaultValue);
	}

	private static long property(ya container, int id, long defaultValue)
	{
		OptRecord opt = container == null ? null : container.char_();
		Object value = opt == null ? null : opt.getProperties().get_Item(Integer.valueOf(id));
		if (!(value instanceof xw))
			return defaultValue;
		long set = ((xw) value).do__3();
		if (id == 447 || id == 511)
			return (set & (set >> 16)) | (defaultValue & ~(set >> 16));
		return set;
	}

	/**
	 * An OfficeArtCOLORREF: red, green and blue in its low bytes, or (flag 0x08) an index into
	 * the slide's colour scheme; null for the other kinds (system colours and the like).
	 */
	private static java.awt.Color color(Shape shape, long value)
	{
		return color(shape.getParentSlide(), value);
	}

	private static java.awt.Color color(BaseSlide slide, long value)
	{
		int flags = (int) (value >> 24) & 0xFF;
		if (flags == 0)
			return new java.awt.Color((int) value & 0xFF, (int) (value >> 8) & 0xFF, (int) (value >> 16) & 0xFF);
		if (flags == 0x08 && slide != null)
			return slide.do__5((int) value & 0xFF).toJava();
		return null;
	}

	private void addShape(ShapeEx shape)
	{
		int first = elements.size();
		Rect frame = new Rect(shape.getX(), shape.getY(), shape.getWidth(), shape.getHeight());
		addShapeContent(shape, frame);
		rotate(first, shape.getRotation(), frame);
	}

	/**
	 * Puts the elements added from the index on into a group turned clockwise by the angle
	 * (degrees) round the frame's centre.
	 */
	void rotate(int first, float degrees, Rect frame)
	{
		if (degrees % 360f == 0f || first >= elements.size())
			return;
		double angle = Math.toRadians(degrees);
		float cos = (float) Math.cos(angle);
		float sin = (float) Math.sin(angle);
		float cx = frame.getX() + frame.getWidth() / 2f;
		float cy = frame.getY() + frame.getHeight() / 2f;
		com.aspose.slides.callout.ShapeNode2 group = new com.aspose.slides.callout.ShapeNode2();
		group.setContent(new com.aspose.slides.util.drawing.TextureMap(cos, sin, -sin, cos, cx - cos * cx + sin * cy, cy - sin * cx - cos * cy));
		List<Element> turned = elements.subList(first, elements.size());
		for (Element e : turned)
			group.add(e);
		turned.clear();
		elements.add(group);
	}

	private void addShapeContent(ShapeEx shape, Rect frame)
	{
		if (shape instanceof PictureFrameEx)
		{
			ImageEx image = ((PictureFrameEx) shape).getImage();
			if (image != null)
				addPicture(frame, image.getBinaryData());
			return;
		}
		if (shape instanceof TableEx)
		{
			addTable((TableEx) shape, frame);
			return;
		}
		if (shape instanceof ChartEx)
		{
			addPie((ChartEx) shape, frame);
			return;
		}
		FillFormatEx fill = shape.getFillFormat();
		LineFormatEx line = shape.getLineFormat();
		addGeometry(geometry(shape.shapeProperties(), frame, shape.getFlipH(), shape.getFlipV()), fill == null ? null : solidColor(fill),
				line == null || line.line() == null ? null : solidColor(new FillFormatEx(line.line())),
				line == null ? 0f : (float) line.getWidth());
		if (shape.getTextFrame() != null)
		{
			XmlElement bodyPr = PresentationEx.child(shape.getTextFrame().body(), "bodyPr", PresentationEx.DML_NS);
			addText(frame, paragraphs(shape.getTextFrame()), insets(bodyPr, "lIns", "tIns", "rIns", "bIns"), anchor(bodyPr));
		}
	}

	/**
	 * A table's cells split its frame evenly; each cell is painted with its own fill (a:tcPr) and
	 * its text set inside; a merge's first cell spans its columns and rows, the cells it covers
	 * are not drawn.
	 */
	private void addTable(TableEx table, Rect frame)
	{
		int columns = table.getColumnCount();
		int rows = table.getRowCount();
		if (columns == 0 || rows == 0)
			return;
		float width = frame.getWidth() / columns;
		float height = frame.getHeight() / rows;
		for (int row = 0; row < rows; row++)
		{
			for (int column = 0; column < columns; column++)
			{
				CellEx cell = table.getRows().get_Item(row).get_Item(column);
				if (cell.getMergedInto() != null)
					continue;
				Rect bounds = new Rect(frame.getX() + column * width, frame.getY() + row * height, width * cell.getColSpan(), height * cell.getRowSpan());
				addFrame(bounds, solidColor(cell.getFillFormat()), null, 0f);
				float[] margins = { (float) cell.getMarginLeft(), (float) cell.getMarginTop(), (float) cell.getMarginRight(), (float) cell.getMarginBottom() };
				addText(bounds, paragraphs(cell.getTextFrame()), margins, cell.getTextAnchorType() <= TextAnchorTypeEx.Bottom ? cell.getTextAnchorType() : 0);
			}
		}
	}

	/**
	 * A pie chart (c:pieChart, or c:pie3DChart seen from c:view3D's rotX, 30 degrees where it sets
	 * none, a tenth of its width deep) in the largest circle centred in three quarters of the
	 * frame: its first series' values laid out as PieSectors clockwise from 12 o'clock, turned by
	 * c:firstSliceAng; each point in its c:dPt's solid fill, else its series', and outlined by
	 * their a:ln. The walls and their outlines are drawn before the tops (the shading planes
	 * between sectors lie inside the pie and are not drawn). Other charts are not drawn. No file
	 * sets out the 30 degrees, the depth or the three quarters: they are picks.
	 */
	private void addPie(ChartEx chart, Rect frame)
	{
		XmlElement plotArea = chartChild(chart.getDocument().getRootElement(), "chart", "plotArea");
		XmlElement pie = chartChild(plotArea, "pieChart");
		XmlElement pie3D = chartChild(plotArea, "pie3DChart");
		XmlElement ser = chartChild(pie != null ? pie : pie3D, "ser");
		XmlElement values = chartChild(ser, "val", "numRef", "numCache");
		if (values == null)
			values = chartChild(ser, "val", "numLit");
		if (values == null)
			return;
		List<XmlElement> points = PresentationEx.children(values, "pt", ChartEx.CHART_URI);
		float[] value = new float[points.size()];
		float total = 0f;
		for (int i = 0; i < value.length; i++)
			total += value[i] = Math.max(0f, Float.parseFloat(chartChild(points.get(i), "v").getInnerText()));
		XmlElement rotX = chartChild(chart.getDocument().getRootElement(), "chart", "view3D", "rotX");
		double elevation = Math.toRadians(pie3D == null ? 90 : rotX == null ? 30 : Integer.parseInt(rotX.getAttribute("val")));
		float width = 0.75f * Math.min(frame.getWidth(), frame.getHeight());
		float height = width * (float) Math.sin(elevation);
		float depth = pie3D == null ? 0f : width / 10f * (float) Math.cos(elevation);
		float x = frame.getX() + (frame.getWidth() - width) / 2f;
		float y = frame.getY() + (frame.getHeight() - height - depth) / 2f;
		XmlElement firstSlice = chartChild(pie != null ? pie : pie3D, "firstSliceAng");
		float start = 270f + (firstSlice == null ? 0f : Integer.parseInt(firstSlice.getAttribute("val")));
		List<Element> walls = new ArrayList<Element>();
		List<Element> tops = new ArrayList<Element>();
		List<Element> wallOutlines = new ArrayList<Element>();
		List<Element> topOutlines = new ArrayList<Element>();
		XmlElement serSpPr = chartChild(ser, "spPr");
		for (int p = 0; p < value.length; p++)
		{
			float sweep = 360f * value[p] / total;
			XmlElement spPr = null;
			for (XmlElement dPt : PresentationEx.children(ser, "dPt", ChartEx.CHART_URI))
				if (chartChild(dPt, "idx").getAttribute("val").equals(points.get(p).getAttribute("idx")))
					spPr = chartChild(dPt, "spPr");
			java.awt.Color fill = spPr == null ? null : solidColor(new FillFormatEx(spPr));
			if (fill == null && serSpPr != null)
				fill = solidColor(new FillFormatEx(serSpPr));
			LineFormatEx ln = new LineFormatEx(spPr != null && PresentationEx.child(spPr, "ln", PresentationEx.DML_NS) != null ? spPr : serSpPr);
			java.awt.Color line = ln.line() == null ? null : solidColor(new FillFormatEx(ln.line()));
			float lineWidth = Double.isNaN(ln.getWidth()) ? 0.75f : (float) ln.getWidth();
			if (fill != null && sweep > 0f)
			{
				Effects effects = new Effects(line == null ? null : com.aspose.slides.imaging.bitmap.Color2.fromJavaColor(line), lineWidth);
				PieSector sector;
				try
				{
					sector = new PieSector(x, y, width, height, depth, start, sweep,
							com.aspose.slides.imaging.bitmap.Color2.fromJavaColor(fill), 1, 0, lineWidth, effects);
				}
				catch (CloneNotSupportedException e)
				{
					throw new IllegalStateException(e);
				}
				sector.draw(new Graphics2());
				com.aspose.ms.System.Collections.ArrayList bevel = effects.getBevelEffect().walls;
				for (int i = 0; i < bevel.size(); i++)
					walls.add(paint(bevel.get_Item(i), ((com.aspose.slides.imaging.bitmap.SolidBrush) sector.edgeBrush).getColor(), null));
				bevel = effects.getBevelEffect().paths;
				for (int i = 0; i < bevel.size(); i++)
					tops.add(paint(bevel.get_Item(i), ((com.aspose.slides.imaging.bitmap.SolidBrush) sector.mainBrush).getColor(), null));
				// draw() registers the top's outline first, then the walls'
				com.aspose.ms.System.Collections.ArrayList outline = effects.getOutlineEffect().paths;
				for (int i = 0; i < outline.size() && line != null; i++)
					(i == 0 ? topOutlines : wallOutlines).add(paint(outline.get_Item(i), null, sector.getPen()));
			}
			start += sweep;
		}
		elements.addAll(walls);
		elements.addAll(wallOutlines);
		elements.addAll(tops);
		elements.addAll(topOutlines);
	}

	/** The element at the path of chart (c:) names under the parent; null where one is missing. */
	private static XmlElement chartChild(XmlElement parent, String... names)
	{
		for (int i = 0; i < names.length && parent != null; i++)
			parent = PresentationEx.child(parent, names[i], ChartEx.CHART_URI);
		return parent;
	}

	/**
	 * A path of the chart pieces as a scene outline (a figure at each start point, its lines and
	 * Bezier curves), painted with the fill or stroked with the pen's colour and width.
	 */
	private static GeometryList paint(Object piece, com.aspose.slides.imaging.bitmap.Color2 fill, com.aspose.slides.imaging.bitmap.Pen2 pen)
	{
		com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path path = (com.aspose.slides.pa2137a2a.pbdb106a0.pa2137a2a.flags.Path) piece;
		PathPoint[] points = path.getPoints();
		byte[] types = path.getTypes();
		GeometryList geometry = new GeometryList();
		PathNode figure = null;
		for (int i = 0; i < points.length; i++)
		{
			if ((types[i] & 7) == 0)
			{
				figure = new PathNode();
				geometry.addPath(figure);
			}
			if ((types[i] & 7) == 3)
			{
				figure.addBeziers(new PathPoint[] { points[i - 1], points[i], points[i + 1], points[i + 2] });
				i += 2;
			}
			else
				figure.addPoints(new PathPoint[] { points[i] });
			if ((types[i] & 0x80) != 0)
				figure.setClosed(true);
		}
		if (fill != null)
			geometry.setFill(new SolidBrush(com.aspose.ms.System.Drawing.Color.fromJava(fill.toJavaColor())));
		if (pen != null)
			geometry.setStroke(new Pen(com.aspose.ms.System.Drawing.Color.fromJava(pen.getColor().toJavaColor()), pen.getWidth()));
		return geometry;
	}

	/**
	 * A text body's insets in points (left, top, right, bottom: the attributes of these names, in
	 * EMUs; 0.1 inch left and right, 0.05 inch top and bottom where they are not set).
	 */
	private static float[] insets(XmlElement properties, String left, String top, String right, String bottom)
	{
		String[] names = { left, top, right, bottom };
		float[] result = { INSET_X, INSET_Y, INSET_X, INSET_Y };
		for (int i = 0; i < 4 && properties != null; i++)
		{
			String value = properties.getAttribute(names[i]);
			if (value.length() > 0)
				result[i] = Long.parseLong(value) / 12700f;
		}
		return result;
	}

	/** Where a text body's lines stand: 1 in the middle ("ctr"), 2 at the bottom ("b"), else 0 at the top. */
	private static int anchor(XmlElement properties)
	{
		String anchor = properties == null ? "" : properties.getAttribute("anchor");
		return "ctr".equals(anchor) ? 1 : "b".equals(anchor) ? 2 : 0;
	}

	private static List<TextParagraph> paragraphs(TextFrameEx frame)
	{
		List<TextParagraph> result = new ArrayList<TextParagraph>();
		for (int i = 0; i < frame.getParagraphs().getCount(); i++)
		{
			ParagraphEx paragraph = frame.getParagraphs().get_Item(i);
			XmlElement pPr = PresentationEx.child(paragraph.element(), "pPr", PresentationEx.DML_NS);
			String marL = pPr == null ? "" : pPr.getAttribute("marL");
			TextParagraph p = new TextParagraph(marL.length() == 0 ? 0f : Long.parseLong(marL) / 12700f);
			String indent = pPr == null ? "" : pPr.getAttribute("indent");
			p.indent = indent.length() == 0 ? 0f : Long.parseLong(indent) / 12700f;
			for (int j = 0; j < paragraph.getPortions().getCount(); j++)
			{
				PortionEx portion = paragraph.getPortions().get_Item(j);
				XmlElement rPr = PresentationEx.child(portion.run(), "rPr", PresentationEx.DML_NS);
				java.awt.Color color = rPr == null ? null : solidColor(new FillFormatEx(rPr));
				p.runs.add(new TextRun(portion.getText(),
						portion.getLatinFont() != null ? portion.getLatinFont().getFontName() : "Arial",
						Float.isNaN(portion.getFontHeight()) ? 18f : portion.getFontHeight(),
						portion.getFontBold() == 1, portion.getFontItalic() == 1,
						color != null ? color : java.awt.Color.BLACK));
			}
			XmlElement buChar = pPr == null ? null : PresentationEx.child(pPr, "buChar", PresentationEx.DML_NS);
			if (buChar != null && !p.runs.isEmpty())
				p.bullet = bullet(pPr, buChar.getAttribute("char"), p.runs.get(0));
			result.add(p);
		}
		return result;
	}

	/**
	 * A paragraph's bullet character in its font (a:buFont, else the first run's), its size
	 * (a:buSzPct of the first run's) and colour (a:buClr's RGB, else the first run's).
	 */
	private static TextRun bullet(XmlElement pPr, String character, TextRun first)
	{
		XmlElement font = PresentationEx.child(pPr, "buFont", PresentationEx.DML_NS);
		XmlElement size = PresentationEx.child(pPr, "buSzPct", PresentationEx.DML_NS);
		XmlElement clr = PresentationEx.child(pPr, "buClr", PresentationEx.DML_NS);
		XmlElement rgb = clr == null ? null : PresentationEx.child(clr, "srgbClr", PresentationEx.DML_NS);
		String family = font == null || font.getAttribute("typeface").length() == 0 ? first.family : font.getAttribute("typeface");
		float scale = size == null || size.getAttribute("val").length() == 0 ? 1f : Long.parseLong(size.getAttribute("val")) / 100000f;
		return new TextRun(character, family, first.size * scale, false, false,
				rgb == null ? first.color : new java.awt.Color(Integer.parseInt(rgb.getAttribute("val"), 16)));
	}

	/** The colour of a solid fill given as RGB; null for any other fill. */
	private static java.awt.Color solidColor(FillFormatEx fill)
	{
		return fill.getFillType() == FillTypeEx.Solid ? fill.getSolidFillColor().getColor() : null;
	}

	/**
	 * The outline of a PPTX shape's preset geometry (a:prstGeom) in its frame: an ellipse, a
	 * triangle, a line or connector from corner to corner (flipped as given, and never filled), else
	 * the frame's rectangle.
	 */
	static GeometryList geometry(XmlElement spPr, Rect frame, boolean flipH, boolean flipV)
	{
		XmlElement prstGeom = spPr == null ? null : PresentationEx.child(spPr, "prstGeom", PresentationEx.DML_NS);
		String preset = prstGeom == null ? "rect" : prstGeom.getAttribute("prst");
		return geometry(preset, frame, flipH, flipV);
	}

	/** The outline of a preset geometry (its DrawingML name) in the frame, flipped as given. */
	static GeometryList geometry(String preset, Rect frame, boolean flipH, boolean flipV)
	{
		float left = frame.getX(), top = frame.getY(), right = left + frame.getWidth(), bottom = top + frame.getHeight();
		PathNode figure;
		if ("ellipse".equals(preset))
		{
			figure = new PathNode();
			figure.add(new com.aspose.slides.callout.ArcAngles(frame));
			figure.setClosed(true);
		}
		else if ("triangle".equals(preset))
			figure = PathNode.fromPoints(new PathPoint[] { new PathPoint((left + right) / 2f, top), new PathPoint(right, bottom),
					new PathPoint(left, bottom) }, false);
		else if ("line".equals(preset) || "straightConnector1".equals(preset))
			figure = PathNode.fromOpenPoints(new PathPoint[] { new PathPoint(flipH ? right : left, flipV ? bottom : top),
					new PathPoint(flipH ? left : right, flipV ? top : bottom) });
		else
			return GeometryList.fromRect(frame);
		GeometryList geometry = new GeometryList();
		geometry.addPath(figure);
		return geometry;
	}

	/**
	 * The frame as a rectangle painted with the fill and stroked with the line colour (a line
	 * without width is the thinnest; one that sets none 0.75 pt).
	 */
	void addFrame(Rect frame, java.awt.Color fill, java.awt.Color line, float lineWidth)
	{
		addGeometry(GeometryList.fromRect(frame), fill, line, lineWidth);
	}

	/** The outline painted with the fill (an open one is not filled) and stroked with the line colour. */
	void addGeometry(GeometryList geometry, java.awt.Color fill, java.awt.Color line, float lineWidth)
	{
		if (!geometry.isClosed())
			fill = null;
		if (fill == null && line == null)
			return;
		if (fill != null)
			geometry.setFill(new SolidBrush(com.aspose.ms.System.Drawing.Color.fromJava(fill)));
		if (line != null)
			geometry.setStroke(new Pen(com.aspose.ms.System.Drawing.Color.fromJava(line), Float.isNaN(lineWidth) ? 0.75f : lineWidth));
		elements.add(geometry);
	}

	void addPicture(Rect frame, byte[] data)
	{
		if (data == null)
			return;
		elements.add(new ImageElement(new java.awt.geom.Point2D.Float(frame.getX(), frame.getY()),
				new SizeF(frame.getWidth(), frame.getHeight()), data, null, null));
	}

	/**
	 * Lays the paragraphs out inside the frame's insets (left, top, right, bottom): words are set
	 * on a line while they fit its width (a word longer than the line stands alone, a vertical
	 * tab breaks the line), each line as high as its largest font times 1.2; the lines stand at
	 * the top of the frame, in its middle or at its bottom (anchor 0, 1, 2). A run of a line is
	 * one StyledTextRun at its baseline.
	 */
	void addText(Rect frame, List<TextParagraph> paragraphs, float[] insets, int anchor)
	{
		List<Object[]> lines = new ArrayList<Object[]>();
		float height = 0f;
		for (TextParagraph paragraph : paragraphs)
		{
			float left = frame.getX() + insets[0] + paragraph.marginLeft;
			float width = frame.getX() + frame.getWidth() - insets[2] - left;
			List<Object[]> line = new ArrayList<Object[]>();
			if (paragraph.bullet != null)
			{
				Font font = font(paragraph.bullet);
				line.add(new Object[] { paragraph.bullet, font, paragraph.bullet.text, Float.valueOf(paragraph.indent),
						Float.valueOf(0f), ascent(nativeFont(font, paragraph.bullet)) });
			}
			float x = 0f;
			float emptySize = paragraph.runs.isEmpty() ? 18f : paragraph.runs.get(0).size;
			for (TextRun run : paragraph.runs)
			{
				Font font = font(run);
				java.awt.Font metrics = nativeFont(font, run);
				Float ascent = ascent(metrics);
				for (String word : words(run.text))
				{
					float advance = "\u000b".equals(word) ? 0f : (float) metrics.getStringBounds(word, CONTEXT).getWidth();
					if ("\u000b".equals(word) || (x > 0f && x + advance > width && word.trim().length() > 0))
					{
						height += addLine(lines, line, left, emptySize);
						line = new ArrayList<Object[]>();
						x = 0f;
					}
					if (!"\u000b".equals(word))
						line.add(new Object[] { run, font, word, Float.valueOf(x), Float.valueOf(advance), ascent });
					x += advance;
				}
			}
			height += addLine(lines, line, left, emptySize);
		}
		float space = frame.getHeight() - insets[1] - insets[3] - height;
		float top = frame.getY() + insets[1] + (anchor == 1 ? space / 2f : anchor == 2 ? space : 0f);
		for (Object[] line : lines)
		{
			placeLine(line, top);
			top += ((Float) line[2]).floatValue();
		}
	}

	/** The ascent of the font's capital H: the height of a line's baseline under its top. */
	private static Float ascent(java.awt.Font font)
	{
		return Float.valueOf(font.getLineMetrics("H", CONTEXT).getAscent());
	}

	/** Keeps a line (its pieces, left edge, height and ascent); returns its height. */
	private static float addLine(List<Object[]> lines, List<Object[]> pieces, float left, float emptySize)
	{
		float ascent = 0f;
		float height = pieces.isEmpty() ? emptySize * LINE_SPACING : 0f;
		for (Object[] piece : pieces)
		{
			ascent = Math.max(ascent, ((Float) piece[5]).floatValue());
			height = Math.max(height, ((TextRun) piece[0]).size * LINE_SPACING);
		}
		lines.add(new Object[] { pieces, Float.valueOf(left), Float.valueOf(height), Float.valueOf(ascent) });
		return height;
	}

	/** Places one line's pieces at its top, a run's neighbouring pieces joined. */
	private void placeLine(Object[] kept, float top)
	{
		@SuppressWarnings("unchecked")
		List<Object[]> line = (List<Object[]>) kept[0];
		float left = ((Float) kept[1]).floatValue();
		float baseline = top + ((Float) kept[3]).floatValue();
		int i = 0;
		while (i < line.size())
		{
			Object[] first = line.get(i);
			StringBuilder text = new StringBuilder();
			float width = 0f;
			int j = i;
			for (; j < line.size() && line.get(j)[0] == first[0]; j++)
			{
				text.append((String) line.get(j)[2]);
				width += ((Float) line.get(j)[4]).floatValue();
			}
			TextRun run = (TextRun) first[0];
			String shown = j == line.size() ? rtrim(text.toString()) : text.toString();
			if (shown.length() > 0)
			{
				com.aspose.ms.System.Drawing.Color color = com.aspose.ms.System.Drawing.Color.fromJava(run.color);
				elements.add(new StyledTextRun((Font) first[1], color, color,
						new PathPoint(left + ((Float) first[3]).floatValue(), baseline), shown,
						new SizeF(width, run.size * LINE_SPACING), 0f));
			}
			i = j;
		}
	}

	private static String rtrim(String text)
	{
		int end = text.length();
		while (end > 0 && Character.isWhitespace(text.charAt(end - 1)))
			end--;
		return text.substring(0, end);
	}

	/** The text split after each run of spaces (each piece ends with its spaces) and round each vertical tab. */
	private static List<String> words(String text)
	{
		List<String> result = new ArrayList<String>();
		int start = 0;
		for (int i = 1; i <= text.length(); i++)
		{
			if (i == text.length() || (text.charAt(i) != ' ' && text.charAt(i - 1) == ' ')
					|| text.charAt(i) == '\u000b' || text.charAt(i - 1) == '\u000b')
			{
				result.add(text.substring(start, i));
				start = i;
			}
		}
		return result;
	}

	/** The run's font in the scene (a family that isn't installed is substituted). */
	private static Font font(TextRun run)
	{
		int style = (run.bold ? com.aspose.ms.System.Drawing.FontStyle.Bold : 0) | (run.italic ? com.aspose.ms.System.Drawing.FontStyle.Italic : 0);
		return FontFactory.instance().createFont(run.family, run.size, style);
	}

	/** The font as the renderer draws it, its size in points: the metrics the lines are laid out by. */
	private static java.awt.Font nativeFont(Font font, TextRun run)
	{
		return new java.awt.Font(font.getName(), (run.bold ? java.awt.Font.BOLD : 0) | (run.italic ? java.awt.Font.ITALIC : 0), 1).deriveFont(run.size);
	}
}
