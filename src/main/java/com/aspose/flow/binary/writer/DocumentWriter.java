/*
 * Turns the flow model into Word binary structures in the document context. Text is appended to
 * the context's text stream, and after each run, paragraph, table row and section a property list
 * is registered at the stream position that ends it. writeSections calls writeFrame for each
 * section, which writes the section's elements through their writeTo callbacks with this writer,
 * ordering images after or before the rest by the save mode, and then adds the section properties.
 * writeRun, writeParagraph, writeImage and writeSection each handle one element kind; writeImage
 * also builds the OfficeArt drawing, picture store and anchor table, creating each on first use.
 * The shared state is the line break, which writeSection switches around cell content, the table
 * depth and the shape-id counter.
 */
package com.aspose.flow.binary.writer;

import aspose.pdf.html.HtmlWeb;

import com.aspose.flow.binary.BlockState;
import com.aspose.flow.binary.DocumentBuilder;
import com.aspose.flow.binary.ElevenValueEnum;
import com.aspose.flow.binary.FrameState;
import com.aspose.flow.binary.OfficeArtData;
import com.aspose.flow.binary.PointPairHolder;
import com.aspose.flow.binary.SaveOptions;
import com.aspose.flow.binary.ShapeState;
import com.aspose.flow.binary.TableState;
import com.aspose.flow.binary.records.BorderDescriptor;
import com.aspose.flow.binary.records.CellFormat;
import com.aspose.flow.binary.records.EmfHeaderRecord;
import com.aspose.flow.binary.records.ParagraphProperties;
import com.aspose.flow.binary.records.PresetShapeDefinitions;
import com.aspose.flow.binary.records.SectionProperties;
import com.aspose.flow.binary.records.ShapeAnchor;
import com.aspose.flow.binary.records.ShapeAnchorTable;
import com.aspose.flow.binary.records.Sprm;
import com.aspose.flow.binary.records.TableDefinition;
import com.aspose.flow.binary.records.art.ArtRecord;
import com.aspose.flow.binary.records.art.BlipStore;
import com.aspose.flow.binary.records.art.BlipStoreEntry;
import com.aspose.flow.binary.records.art.ClientAnchorRecord;
import com.aspose.flow.binary.records.art.ClientDataRecord;
import com.aspose.flow.binary.records.art.ClipState;
import com.aspose.flow.binary.records.art.ColorEntry;
import com.aspose.flow.binary.records.art.ColorMru;
import com.aspose.flow.binary.records.art.DrawingContainer;
import com.aspose.flow.binary.records.art.DrawingGroup;
import com.aspose.flow.binary.records.art.DrawingGroupContainer;
import com.aspose.flow.binary.records.art.DrawingGroupHeader;
import com.aspose.flow.binary.records.art.DrawingGroupRecord;
import com.aspose.flow.binary.records.art.DrawingSet;
import com.aspose.flow.binary.records.art.EmptyStroke;
import com.aspose.flow.binary.records.art.GroupShapeRecord;
import com.aspose.flow.binary.records.art.HatchPaint;
import com.aspose.flow.binary.records.art.PatternPaint;
import com.aspose.flow.binary.records.art.PointData;
import com.aspose.flow.binary.records.art.ShapeContainer;
import com.aspose.flow.binary.records.art.ShapeWrapper;
import com.aspose.flow.binary.records.art.TertiaryOptions;
import com.aspose.flow.model.DocumentContext;
import com.aspose.flow.model.FlowDocument;
import com.aspose.flow.model.IdCounter;
import com.aspose.flow.model.ImageElement;
import com.aspose.flow.model.Paragraph;
import com.aspose.flow.model.Section;
import com.aspose.flow.model.Table;
import com.aspose.flow.model.TableCell;
import com.aspose.flow.model.TableRow;
import com.aspose.flow.model.TextFrame;
import com.aspose.flow.model.TextRun;
import com.aspose.ms.System.ArrayBase;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.Drawing.Color;
import com.aspose.ms.System.IO.BinaryWriter;
import com.aspose.ms.System.IO.MemoryStream;

import java.util.Iterator;

/**
 * Writes the document model into the binary structures held by the document context.
 */
public class DocumentWriter {

	/**
	 * Nesting depth that writeSection reads and changes; it starts at 1, and a nested table raises
	 * it only while that table is being written.
	 */
	public final TableState state = new TableState();
	public final ElevenValueEnum textState = new ElevenValueEnum();
	/**
	 * Source of shape ids: writeImage raises it by one before taking an id and by three
	 * afterwards, so each image uses four values.
	 */
	public final IdCounter positionCounter = new IdCounter();
	public final ShapeState shapeState = new ShapeState();
	public final BlockState blockState = new BlockState();
	public final FrameState frameState = new FrameState();
	/**
	 * Appended by writeParagraph when a paragraph ends with a break; writeSection sets it to an
	 * empty string or a carriage return around cell content, so what gets appended depends on
	 * where the paragraph is written.
	 */
	public String lineBreak = "\r";
	public DocumentContext context;
	/**
	 * Supplies the save mode through its settings; writeFrame reads the mode for each section.
	 */
	public DocumentBuilder builder;

	public DocumentWriter(DocumentContext context, SaveOptions saveOptions, DocumentBuilder builder) {
		this.context = context;
		this.builder = builder;
	}

	/**
	 * Returns the document context.
	 */
	public DocumentContext getContext() {
		return context;
	}

	/**
	 * Returns the line break appended after paragraphs. It equals to "\r" by default.
	 */
	public String getLineBreak() {
		return lineBreak;
	}

	/**
	 * @param value
	 *            the line break appended after paragraphs.
	 */
	public void setLineBreak(String value) {
		lineBreak = value;
	}

	/**
	 * Writes every section in list order, and each one ends with its own section properties, so
	 * the model's section order is the order in the output.
	 */
	public void writeSections(FlowDocument document) {
		Iterator iterator = document.sections.iterator();
		while (iterator.hasNext()) {
			writeFrame((Section) iterator.next());
		}
	}

	/**
	 * Writes each paragraph of a text frame and then extends the paragraph properties just
	 * registered with the frame's position. This relies on the paragraph's write having added its
	 * property list last to the context's paragraph list.
	 */
	public void writeCell(TextFrame cell) {
		Iterator iterator = cell.paragraphs.iterator();
		while (iterator.hasNext()) {
			((Paragraph) iterator.next()).writeTo(this);
			ParagraphProperties block = getContext().paragraphs.getLast();
			ArrayList fields = block.getProperties();
			// The frame's left and top, in twips, become two-byte operands: 0x8418 >> 13 is 4, a
			// spra that gives two bytes, so the short is written little-endian.
			fields.addItem(Sprm.create(33816, (short) HtmlWeb.pointToTwip(cell.bounds.getLeft())));
			fields = block.getProperties();
			fields.addItem(Sprm.create(33817, (short) HtmlWeb.pointToTwip(cell.bounds.getTop())));
			// These opcodes have spra 1 (for example 0x261B), so empty bytes give an operand of 1,
			// switching each property on.
			block.getProperties().addItem(Sprm.create(9755, new byte[] {}));
			block.getProperties().addItem(Sprm.create(9265, new byte[] {}));
			block.getProperties().addItem(Sprm.create(9271, new byte[] {}));
			block.getProperties().addItem(Sprm.create(9272, new byte[] {}));
			block.getProperties().addItem(Sprm.create(9288, new byte[] {}));
			// Repacks the list. If it was already packed, getData returns the cached bytes, so
			// without this call the modifiers added here would be missing from the output.
			block.complete();
		}
	}

	/**
	 * Writes the paragraph's elements, then its optional line break, then its properties at the
	 * text position that follows, so those properties cover everything written here.
	 */
	public void writeParagraph(Paragraph paragraph) {
		ParagraphProperties pblock;
		for (int c = 0; c < paragraph.getElements().size(); c++) {
			((WritableElement) paragraph.getElements().get_Item(c)).writeTo(this);
		}
		// The break goes after the elements and gets a default run ending at the new position, so
		// the break characters also have run properties.
		if (paragraph.endsWithBreak) {
			getContext().textStream.append(getLineBreak());
			getContext().fonts.addDefaultRun(getContext().textStream.getPosition());
		}
		(pblock = new ParagraphProperties()).setStyleIndex(0);
		// First-line and right indents are converted to twips only when non-zero, and the left
		// indent only above 1 point, so a left indent of 1 point or less gives 0. These opcodes
		// (0x8411, 0x845D, 0x845E) have spra 4, which gives two-byte operands.
		pblock.getProperties().addItem(Sprm.create(33809, paragraph.getFirstLineIndent() != 0.0f
				? (short) HtmlWeb.pointToTwip(paragraph.getFirstLineIndent()) : (short) 0));
		pblock.getProperties().addItem(Sprm.create(33885, paragraph.getRightIndent() != 0.0f
				? (short) HtmlWeb.pointToTwip(paragraph.getRightIndent()) : (short) 0));
		pblock.getProperties().addItem(Sprm.create(33886, paragraph.getLeftIndent() > 1.0f
				? (short) HtmlWeb.pointToTwip(paragraph.getLeftIndent()) : (short) 0));
		// Space before counts only when positive; 0xA413 has spra 5, which gives a two-byte
		// operand.
		pblock.getProperties().addItem(Sprm.create(42003, paragraph.getSpaceBefore() > 0.0f
				? (short) HtmlWeb.pointToTwip(paragraph.getSpaceBefore()) : (short) 0));
		// Line spacing above 1 point is stored as 65536 minus its twip value. With 240 twips this
		// gives 65296, whose low two bytes read as the signed short -240 and whose high two bytes
		// are zero. Values of 1 point or less keep the twip value, sign-extended by the short
		// cast.
		int c = paragraph.getLineSpacing() > 1.0f
				? 65536 - (short) HtmlWeb.pointToTwip(paragraph.getLineSpacing())
				: 0 | (short) HtmlWeb.pointToTwip(paragraph.getLineSpacing());
		// 0x6412 has spra 3, so the int is written as four little-endian bytes; zero spacing
		// writes 0.
		pblock.getProperties().addItem(Sprm.create(25618, paragraph.getLineSpacing() != 0.0f ? c : 0));
		pblock.getProperties().addItem(Sprm.create(42004, paragraph.getSpaceAfter() != 0.0f
				? (short) HtmlWeb.pointToTwip(paragraph.getSpaceAfter()) : (short) 0));
		// Empty bytes on this spra-3 opcode (0x6467) give a four-byte zero operand.
		pblock.getProperties().addItem(Sprm.create(25703, new byte[] {}));
		// Alignment values 0, 1 and 2 pass through unchanged; any other value is written as 0.
		switch (paragraph.getAlignment()) {
		case 0:
			c = 0;
			break;
		case 1:
			c = 1;
			break;
		case 2:
			c = 2;
			break;
		default:
			c = 0;
			break;
		}
		// A spra-1 opcode (0x2461), so the single alignment byte is copied as the operand.
		pblock.getProperties().addItem(Sprm.create(9313, new byte[] { (byte) c }));
		pblock.complete();
		// Registered at the position after the paragraph's text and break, which marks where the
		// paragraph ends.
		getContext().paragraphs.addAt(pblock, getContext().textStream.getPosition());
	}

	/**
	 * Adds one floating picture: an anchor run in the text, an entry in the shape-anchor table,
	 * the picture in the picture store, and a shape in the main drawing. The drawing group, the
	 * drawing and its group shapes are created on first use.
	 */
	public void writeImage(ImageElement image) {
		IdCounter counter = positionCounter;
		builder.settings.getMode();
		// The id is taken after this increment. With the counter at 1024 the image gets id 1025,
		// the patriarch (if created now) 1024, and after the final += 3 the next image gets 1029.
		counter.value++;
		TextRun anchorRun = new TextRun();
		anchorRun.text = "";
		anchorRun.isImageAnchor = true;
		// The anchor run has empty text but registers run properties at the current position,
		// using writeRun's four image-anchor modifiers.
		writeRun(anchorRun);
		DocumentContext ctx = getContext();
		int shapeId = counter.value;
		// Positions always hold one more entry than anchors. The first image stores the position
		// minus one and the position itself; each later image overwrites the trailing entry with
		// its own position minus one and appends its end. Images at positions 10 and 20 give 9,
		// 19, 20.
		if (ctx.art.shapeAnchors == null) {
			ctx.art.shapeAnchors = new ShapeAnchorTable();
			ctx.art.shapeAnchors.getPositions().addItem(ctx.textStream.getPosition() - 1L);
		} else {
			ctx.art.shapeAnchors.getPositions().set_Item(ctx.art.shapeAnchors.getPositions().size() - 1,
					ctx.textStream.getPosition() - 1L);
		}
		ctx.art.shapeAnchors.getPositions().addItem(ctx.textStream.getPosition());

		// Both relations are 0 (margin), the anchor is locked, and the wrap type is 3 (no
		// wrapping).
		ShapeAnchor anchor = new ShapeAnchor();
		anchor.xRelation = (short) 0;
		anchor.yRelation = (short) 0;
		anchor.anchorLocked = true;
		anchor.wrapType = (short) 3;
		// Always true here, since the wrap type was just set to 3, so the shape is never marked as
		// below the text.
		if (anchor.wrapType == 3) {
			anchor.belowText = false;
		}
		anchor.wrapSide = (short) 0;
		anchor.shapeId = shapeId;
		// Each edge is converted to twips separately, so right is the converted x plus the
		// converted width, and bottom likewise from y and height.
		anchor.bounds.bottom = HtmlWeb.pointToTwip(image.getPosition().getY())
				+ HtmlWeb.pointToTwip(image.getSize().getHeight());
		anchor.bounds.left = HtmlWeb.pointToTwip(image.getPosition().getX());
		anchor.bounds.right = HtmlWeb.pointToTwip(image.getPosition().getX())
				+ HtmlWeb.pointToTwip(image.getSize().getWidth());
		anchor.bounds.top = HtmlWeb.pointToTwip(image.getPosition().getY());
		ctx.art.shapeAnchors.getAnchors().addItem(anchor);
		if (ctx.art.drawing == null) {
			ctx.art.drawing = new DrawingGroup();
		}

		byte[] bytes = image.getData();
		OfficeArtData art = ctx.art;
		// 5 for JPEG, 6 for PNG data
		int blipType = 0;
		// The picture type comes from the leading bytes: the JPEG start marker FF D8 gives 5 and
		// the eight-byte PNG signature gives 6. Data of 2 bytes or fewer keeps 0, as does PNG data
		// of exactly 8 bytes, since that check needs more than 8.
		if (ArrayBase.wrap(bytes).getLength() > 2) {
			if ((bytes[0] & 0xFF) == 255 && (bytes[1] & 0xFF) == 216) {
				blipType = 5;
			} else if (ArrayBase.wrap(bytes).getLength() > 8) {
				if ((bytes[0] & 0xFF) == 137 && bytes[1] == 80 && bytes[2] == 78 && bytes[3] == 71 && bytes[4] == 13
						&& bytes[5] == 10 && bytes[6] == 26 && bytes[7] == 10) {
					blipType = 6;
				}
			}
		}
		// Every picture gets reference count 1, a zeroed 16-byte uid and tag 255. It is kept both
		// in the context's picture list and in the store chain below.
		ClipState blip = new ClipState();
		blip.setWindowsType(blipType);
		blip.setMacType(blipType);
		blip.setReferenceCount(1L);
		blip.setNext((BlipStoreEntry) null);
		blip.setData(bytes);
		blip.setUid(new byte[16]);
		blip.setSize((long) ArrayBase.wrap(bytes).getLength());
		blip.setTag(255);
		art.blips.addItem(blip);

		// The picture's place in the store, later written to the shape's blip property; the first
		// picture gets 1.
		int blipIndex;
		DrawingGroupContainer groupContainer = art.drawing.groupContainer;
		// Only the first store entry sits in the list; each later picture hangs off the previous
		// picture's next link. Walking from the first entry, index starts at 2 and grows once per
		// link, so with two pictures already stored the new one gets 3.
		if (groupContainer.blipStore != null) {
			// append the blip to the end of the chain of stored blips
			BlipStoreEntry entry = (BlipStoreEntry) groupContainer.blipStore.entries.get_Item(0);
			int index = 2;
			ClipState last;
			while ((last = (ClipState) entry.payload).getNext() != null) {
				entry = last.getNext();
				index++;
			}
			BlipStoreEntry newEntry = new BlipStoreEntry();
			newEntry.payload = blip;
			last.setNext(newEntry);
			blipIndex = index;
		} else {
			groupContainer.blipStore = new BlipStore();
			BlipStoreEntry newEntry = new BlipStoreEntry();
			newEntry.payload = blip;
			groupContainer.blipStore.entries.addItem(newEntry);
			blipIndex = 1;
		}

		// The drawing-group record and colour list are made with the first picture only. On a new
		// record every count is zero, so this gives cluster count 1, savedShapeCount 2 and
		// savedBlipCount 3.
		if (groupContainer.drawingGroup == null) {
			groupContainer.drawingGroup = new DrawingGroupRecord();
			DrawingGroupHeader header = groupContainer.drawingGroup.header;
			header.clusterCount = header.clusterCount + 1L;
			header.savedShapeCount = header.savedShapeCount == 0L ? 2L : header.savedShapeCount + 1L;
			header.savedBlipCount = header.savedBlipCount == 0L ? 3L : header.savedBlipCount + 1L;
			header.maxShapeId = 2050L;
			groupContainer.drawingGroup.cluster.drawingId = 1L;
			groupContainer.drawingGroup.cluster.currentShapeId = 4L;
			// Four fixed colours, each with the index flag off.
			groupContainer.colorMru = new ColorMru();
			groupContainer.colorMru.colors.addItem(new ColorEntry((short) 255, (short) 255, (short) 0, false));
			groupContainer.colorMru.colors.addItem(new ColorEntry((short) 0, (short) 0, (short) 255, false));
			groupContainer.colorMru.colors.addItem(new ColorEntry((short) 128, (short) 128, (short) 128, false));
			groupContainer.colorMru.colors.addItem(new ColorEntry((short) 247, (short) 0, (short) 0, false));
		} else {
			// On later pictures the largest shape id is set to 1026 and savedBlipCount follows the
			// newest index; after the second picture it is 3.
			groupContainer.drawingGroup.header.maxShapeId = 1026L;
			groupContainer.drawingGroup.header.savedBlipCount = blipIndex + 1;
		}

		DrawingSet drawings = art.drawing.drawings;
		// The drawing, its record, background shape and shape group are each created only when
		// missing, so the first image builds them and later images reuse them.
		if (drawings.container == null) {
			drawings.container = new DrawingContainer();
		}
		if (drawings.container.record == null) {
			drawings.container.record = new PointData();
		}
		PointData record = drawings.container.record;
		// The shape count grows by one per image; the last shape id and drawing index stay fixed.
		record.shapeCount = record.shapeCount + 1L;
		record.lastShapeId = 1025L;
		record.drawingIndex = (short) 1;
		record.header.instance = (short) 1;

		DrawingContainer container = drawings.container;
		// The background shape is built once with five fixed properties. It gets copies of the
		// client anchor and data templates, so it owns its own bytes rather than sharing the
		// static template arrays.
		if (container.groupShape == null) {
			container.groupShape = new ShapeContainer();
			ShapeContainer groupShape = container.groupShape;
			groupShape.shapeRecord.isBackground = true;
			groupShape.shapeRecord.hasAnchor = true;
			groupShape.shapeRecord.hasShapeType = true;
			groupShape.anchor = new ClientAnchorRecord();
			groupShape.anchor.data = ClientAnchorRecord.getTemplate().copy();
			groupShape.clientData = new ClientDataRecord();
			groupShape.clientData.data = ClientDataRecord.getTemplate().copy();
			groupShape.options = new HatchPaint();
			groupShape.options.properties = new PointPairHolder();
			groupShape.options.properties.entries.addItem(new PatternPaint(1048576L, 447, false, false));
			groupShape.options.properties.entries.addItem(new PatternPaint(0L, 459, false, false));
			groupShape.options.properties.entries.addItem(new PatternPaint(524288L, 511, false, false));
			groupShape.options.properties.entries.addItem(new PatternPaint(9L, 772, false, false));
			groupShape.options.properties.entries.addItem(new PatternPaint(65537L, 831, false, false));
		}
		if (container.shapes == null) {
			container.shapes = new EmptyStroke();
		}
		// The patriarch is added only while the group is empty, which keeps it the first entry;
		// its id is one below this image's id.
		if (container.shapes.entries.size() == 0) {
			ArtRecord patriarch = new ShapeWrapper();
			ShapeContainer patriarchShape = new ShapeContainer();
			patriarchShape.groupRecord = new GroupShapeRecord();
			patriarchShape.shapeRecord.reset();
			patriarchShape.shapeRecord.isGroup = true;
			patriarchShape.shapeRecord.isPatriarch = true;
			patriarchShape.shapeRecord.shapeId = counter.value - 1;
			patriarch.payload = patriarchShape;
			container.shapes.entries.addItem(patriarch);
		}

		// The picture shape has its own template copies and a tertiary table of seven fixed
		// properties. The first property of its primary table carries the picture's store index.
		ArtRecord shape = new ShapeWrapper();
		ShapeContainer shapeContainer = new ShapeContainer();
		shapeContainer.anchor = new ClientAnchorRecord();
		shapeContainer.anchor.data = ClientAnchorRecord.getTemplate().copy();
		shapeContainer.clientData = new ClientDataRecord();
		shapeContainer.clientData.data = ClientDataRecord.getTemplate().copy();
		shapeContainer.tertiaryOptions = new TertiaryOptions();
		shapeContainer.tertiaryOptions.header.length = 0L;
		shapeContainer.tertiaryOptions.header.type = 61730;
		shapeContainer.tertiaryOptions.header.instance = (short) 7;
		shapeContainer.tertiaryOptions.header.version = (short) 3;
		shapeContainer.tertiaryOptions.properties = new PointPairHolder();
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(6291456L, 447, false, false));
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(0L, 911, false, false));
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(1L, 912, false, false));
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(0L, 913, false, false));
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(1L, 914, false, false));
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(0L, 938, false, false));
		shapeContainer.tertiaryOptions.properties.entries.addItem(new PatternPaint(65536L, 1343, false, false));
		shapeContainer.shapeRecord.reset();
		shapeContainer.shapeRecord.hasAnchor = true;
		shapeContainer.shapeRecord.hasShapeType = true;
		shapeContainer.shapeRecord.shapeId = counter.value;
		shapeContainer.options = new HatchPaint();
		shapeContainer.options.properties = new PointPairHolder();
		// blipIndex, flagged as a blip id, links this shape to the picture placed in the store
		// above.
		shapeContainer.options.properties.entries.addItem(new PatternPaint(blipIndex, 260, true, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(0L, 267, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(393216L, 319, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(65536L, 386, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(65536L, 388, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(1048576L, 447, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(524288L, 511, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(0L, 769, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(0L, 904, false, false));
		shapeContainer.options.properties.entries.addItem(new PatternPaint(2228256L, 959, false, false));
		shape.payload = shapeContainer;
		container.shapes.entries.addItem(shape);
		// Reserves three more ids after this image's own.
		counter.value += 3;
	}

	/**
	 * Writes a section's elements in the order the save mode sets, then registers the section
	 * properties at the text position after them. Null elements are skipped, and a mode other than
	 * 0 or 1 writes no elements, only the properties.
	 */
	public void writeFrame(Section frame) {
		int mode = builder.settings.getMode();
		if (mode == 0) {
			// Unless the text so far ends with a carriage return, a paragraph holding one
			// form-feed run and no trailing break is inserted as the section's first element. This
			// changes the section's element list itself.
			if (!"\r".equals(getContext().textStream.lastText)) {
				Paragraph paragraph = new Paragraph();
				paragraph.endsWithBreak = false;
				TextRun run = new TextRun();
				run.text = "\f";
				run.fontInfo.name = "Arial";
				run.fontInfo.size = 10.0f;
				run.setColor(Color.getStandard().toNative());
				paragraph.getElements().addItem(run);
				frame.elements.insertItem(0, paragraph);
			}

			// images are written after all other elements
			ArrayList images = new ArrayList();
			// Non-image elements are written at once, in list order; images are held back, sorted,
			// and written after them.
			Iterator iterator = frame.elements.iterator();
			while (iterator.hasNext()) {
				WritableElement item = (WritableElement) iterator.next();
				if (item == null) {
					continue;
				}
				if (item instanceof ImageElement) {
					images.addItem(item);
				} else {
					item.writeTo(this);
				}
			}
			if (images.size() > 0) {
				images.sort();
				Iterator imageIterator = images.iterator();
				while (imageIterator.hasNext()) {
					((WritableElement) imageIterator.next()).writeTo(this);
				}
			}

			// In mode 0, every section ends with a paragraph holding a space and a carriage return
			// in 7-point Arial.
			TextRun run = new TextRun();
			run.text = " \r";
			run.fontInfo.name = "Arial";
			run.fontInfo.size = 7.0f;
			run.setColor(Color.getStandard().toNative());
			Paragraph paragraph = new Paragraph();
			paragraph.getElements().addItem(run);
			writeParagraph(paragraph);
		}

		// images are written before all other elements
		if (mode == 1) {
			// Images are split from the other elements and written first, after sorting, with the
			// first sorted image marked. The others follow in their original order.
			ArrayList images = new ArrayList();
			ArrayList others = new ArrayList();
			Iterator iterator = frame.elements.iterator();
			while (iterator.hasNext()) {
				WritableElement item = (WritableElement) iterator.next();
				if (item == null) {
					continue;
				}
				if (item instanceof ImageElement) {
					images.addItem(item);
				} else {
					others.addItem(item);
				}
			}
			if (images.size() > 0) {
				images.sort();
				((ImageElement) images.get_Item(0)).isFirst = true;
				Iterator imageIterator = images.iterator();
				while (imageIterator.hasNext()) {
					((WritableElement) imageIterator.next()).writeTo(this);
				}
			}
			Iterator otherIterator = others.iterator();
			while (otherIterator.hasNext()) {
				((WritableElement) otherIterator.next()).writeTo(this);
			}
		}

		// The same spra rules apply here. Empty bytes give 1 for spra 1 (0x3012) and zeros for
		// wider operands (0x703A four bytes, 0x501C two bytes). Page size and margins are two-byte
		// twip values (0xB01F to 0xB022 have spra 5; 0x9023 and 0x9024 have spra 4).
		SectionProperties sectionp = new SectionProperties();
		sectionp.getProperties().addItem(Sprm.create(28730, new byte[] {}));
		// A fixed value, 31680, written in two bytes because 0x9031 has spra 4.
		sectionp.getProperties().addItem(Sprm.create(36913, (short) 31680));
		sectionp.getProperties().addItem(Sprm.create(12306, new byte[] {}));
		sectionp.getProperties().addItem(Sprm.create(20508, new byte[] {}));
		sectionp.getProperties().addItem(Sprm.create(45087, (short) HtmlWeb.pointToTwip(frame.pageWidth)));
		sectionp.getProperties().addItem(Sprm.create(45088, (short) HtmlWeb.pointToTwip(frame.pageHeight)));
		sectionp.getProperties().addItem(Sprm.create(45089, (short) HtmlWeb.pointToTwip(frame.leftMargin)));
		sectionp.getProperties().addItem(Sprm.create(45090, (short) HtmlWeb.pointToTwip(frame.rightMargin)));
		sectionp.getProperties().addItem(Sprm.create(36899, (short) HtmlWeb.pointToTwip(frame.topMargin)));
		sectionp.getProperties().addItem(Sprm.create(36900, (short) HtmlWeb.pointToTwip(frame.bottomMargin)));
		sectionp.getProperties().addItem(Sprm.create(28740, new byte[] {}));
		sectionp.getProperties().addItem(Sprm.create(45079, new byte[] {}));
		sectionp.getProperties().addItem(Sprm.create(45080, new byte[] {}));
		sectionp.getProperties().addItem(Sprm.create(36876, new byte[] {}));
		// Keyed to the position after all the section's text.
		getContext().sections.addAt(sectionp, getContext().textStream.getPosition());
	}

	/**
	 * Appends the run's text, then registers its character properties at the position after it, so
	 * they cover that text. An image anchor gets only four fixed modifiers: no font, size or
	 * colour.
	 */
	public void writeRun(TextRun run) {
		DocumentContext ctx = getContext();
		ctx.textStream.append(run.text);
		PresetShapeDefinitions rpr = new PresetShapeDefinitions();
		if (run.isImageAnchor) {
			// Two spra-3 opcodes with four-byte zero operands and two spra-0 opcodes (0x0855,
			// 0x0875) with operand 1.
			rpr.getProperties().addItem(Sprm.create(26645, new byte[] {}));
			rpr.getProperties().addItem(Sprm.create(26646, new byte[] {}));
			rpr.getProperties().addItem(Sprm.create(2133, new byte[] {}));
			rpr.getProperties().addItem(Sprm.create(2165, new byte[] {}));
		} else {
			short fontIndex;
			// An explicit font object wins; otherwise the index is looked up from the family name
			// and the run's text.
			if (run.font != null) {
				fontIndex = getContext().fonts.indexOf(run.font);
			} else {
				fontIndex = getContext().fonts.indexOfFamily(run.fontInfo.name, run.text);
			}
			// 0x4A4F has spra 2, so the index is written as two little-endian bytes.
			rpr.getProperties().addItem(Sprm.create(19023, fontIndex));
			rpr.getProperties().addItem(Sprm.create(26645, new byte[] {}));
			rpr.getProperties().addItem(Sprm.create(26646, new byte[] {}));
			// Complex-script runs switch on one more flag and repeat the font index under two
			// further two-byte opcodes.
			if (run.isComplexScript) {
				rpr.getProperties().addItem(Sprm.create(2138, new byte[] {}));
				rpr.getProperties().addItem(Sprm.create(19025, fontIndex));
				rpr.getProperties().addItem(Sprm.create(19038, fontIndex));
			}
			// font size in half points
			float size;
			// Size is stored in half points and truncated: 10 points gives 20, and 10.25 gives
			// 20.5 and then 20.
			if (run.font != null) {
				size = run.font.getSize() * 2.0f;
			} else {
				size = run.fontInfo.size * 2.0f;
			}
			rpr.getProperties().addItem(Sprm.create(19011, (short) (int) size));
			// Each set style bit adds its own one-byte modifier with operand 1. Without a font
			// object, only the bold and italic flags of the font info can add modifiers.
			if (run.font != null) {
				if ((run.font.getStyle() & 1) != 0) {
					rpr.getProperties().addItem(Sprm.create(2101, new byte[] {}));
				}
				if ((run.font.getStyle() & 2) != 0) {
					rpr.getProperties().addItem(Sprm.create(2102, new byte[] {}));
				}
				if ((run.font.getStyle() & 8) != 0) {
					rpr.getProperties().addItem(Sprm.create(2103, new byte[] {}));
				}
				if ((run.font.getStyle() & 4) != 0) {
					rpr.getProperties().addItem(Sprm.create(10814, new byte[] {}));
				}
			} else {
				if (run.fontInfo.bold) {
					rpr.getProperties().addItem(Sprm.create(2101, new byte[] {}));
				}
				if (run.fontInfo.italic) {
					rpr.getProperties().addItem(Sprm.create(2102, new byte[] {}));
				}
			}
			// Always added: a spra-1 opcode (0x2A42) switched on.
			rpr.getProperties().addItem(Sprm.create(10818, new byte[] {}));
			// Four bytes: red, green, blue and zero. 0x6870 has spra 3, so all four are copied as
			// the operand.
			byte[] color = new byte[4];
			color[0] = run.color.getRed();
			color[1] = run.color.getGreen();
			color[2] = run.color.getBlue();
			color[3] = 0;
			rpr.getProperties().addItem(Sprm.create(26736, color));
		}
		rpr.complete();
		getContext().fonts.addRunProperties(rpr, getContext().textStream.getPosition());
	}

	/**
	 * Writes each table row as its cells' contents followed by a row-end mark carrying the row
	 * properties, including a sprmTDefTable operand with cell boundaries and descriptors. Cells
	 * may hold tables, which are written through their own writeTo with this writer.
	 */
	public void writeSection(Table table) {
		TableState state1 = state;
		if (table == null) {
			return;
		}
		// The try/finally lowers the depth again even if a row throws, so the shared depth stays
		// balanced for the enclosing table.
		try {
			if (table.nested) {
				state1.depth++;
			}
			for (TableRow row : (Iterable<TableRow>) table.rows) {
				ParagraphProperties rowBlock = new ParagraphProperties();
				if (table.nested) {
					// Rows of nested tables carry an extra spra-1 flag (0x244B) switched on.
					rowBlock.getProperties().addItem(Sprm.create(9291, new byte[] {}));
				}
				rowBlock.getProperties().addItem(Sprm.create(9238, new byte[] {}));
				// fields is the very list that getProperties returns, so adding through it extends
				// the row modifiers in order.
				ArrayList fields = rowBlock.getProperties();
				fields.addItem(Sprm.create(21504, (short) 0));
				rowBlock.getProperties().addItem(Sprm.create(9239, new byte[] {}));
				// The current depth as a four-byte operand (0x6649 has spra 3): 1 in the body, 2
				// inside one nested table.
				rowBlock.getProperties().addItem(Sprm.create(26185, state1.depth));
				fields = rowBlock.getProperties();
				TableDefinition definition = new TableDefinition();
				definition.cellCount = (short) row.cells.size();
				// Inside a nested table the line break is forced to a carriage return for the
				// cells and restored after the row.
				String savedLineBreak = getLineBreak();
				if (state1.depth > 1) {
					setLineBreak("\r");
				}
				for (int j = 0; j < row.cells.size(); j++) {
					TableCell cell = (TableCell) row.cells.get_Item(j);
					EmfHeaderRecord cellDescriptor = new EmfHeaderRecord();
					cellDescriptor.topBorder = new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0, false,
							false);
					cellDescriptor.leftBorder = new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0, false,
							false);
					cellDescriptor.bottomBorder = new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0,
							false, false);
					cellDescriptor.rightBorder = new BorderDescriptor((short) 0, (short) 0, (short) 0, (byte) 0,
							false, false);
					// Every cell gets four zero borders and width unit 3, so the width below is in
					// twips.
					cellDescriptor.format = new CellFormat((byte) 0, 0, 0, 0, 3, false, false, false);
					cellDescriptor.width = (short) HtmlWeb.pointToTwip(cell.width);
					definition.cells.addItem(cellDescriptor);
					// Boundaries start at -600 twips and each one adds the cell's width. Widths
					// 1440 and 2880 give -600, 840 and 3720: one more boundary than cells.
					if (j == 0) {
						definition.boundaries.addItem((short) -600);
					}
					short boundary = (Short) definition.boundaries.get_Item(j);
					definition.boundaries.addItem((short) (boundary + cellDescriptor.width));
					// An empty cell gets a blank paragraph, so every cell writes at least one
					// element; this changes the model's cell.
					if (cell.elements.size() == 0) {
						cell.elements.addItem(new Paragraph());
					}
					for (int k = 0; k < cell.elements.size(); k++) {
						/* Do not write new line if we are in the end of a table */
						if (k == cell.elements.size() - 1 && state1.depth == 1) {
							setLineBreak("");
						}
						((WritableElement) cell.elements.get_Item(k)).writeTo(this);
						// A table inside a cell is followed by an empty paragraph, so a paragraph
						// always follows its last row.
						if (cell.elements.get_Item(k) instanceof Table) {
							Paragraph p2 = new Paragraph();
							p2.writeTo(this);
						}
						// Puts back the carriage return for the next element, after the empty
						// break used for a body table's last element.
						setLineBreak("\r");
						// Marks the content just written as in-table at the current depth. It is
						// added without a position and not packed here, so getData packs it when
						// it is read.
						ParagraphProperties cellBlock = new ParagraphProperties();
						cellBlock.setStyleIndex(0);
						cellBlock.getProperties().addItem(Sprm.create(9238, new byte[] {}));
						cellBlock.getProperties().addItem(Sprm.create(26185, state1.depth));
						cellBlock.getProperties().addItem(Sprm.create(25703, new byte[] {}));
						getContext().paragraphs.add(cellBlock);
					}
					// Cells of nested tables add one more property list, with the spra-1 nesting
					// flag, after their contents.
					if (state1.depth > 1) {
						ParagraphProperties pblock = new ParagraphProperties();
						pblock.setStyleIndex(0);
						pblock.getProperties().addItem(Sprm.create(9291, new byte[] {}));
						getContext().paragraphs.add(pblock);
					}
					if (cell.elements.size() == 0) {
						getContext().textStream.append(state1.depth > 1 ? "\r" : "");
						getContext().fonts.addDefaultRun(getContext().textStream.getPosition());
						ParagraphProperties hyblock;
						(hyblock = new ParagraphProperties()).setStyleIndex(0);
						hyblock.getProperties().addItem(Sprm.create(9238, new byte[] {}));
						hyblock.getProperties().addItem(Sprm.create(26185, state1.depth));
						hyblock.getProperties().addItem(Sprm.create(25703, new byte[] {}));
						getContext().paragraphs.addAt(hyblock, getContext().textStream.getPosition());
					}
				}
				// Restores the line break saved before the cells of a nested row.
				if (state1.depth > 1) {
					setLineBreak(savedLineBreak);
				}
				// The operand is one count byte, two bytes per boundary and twenty bytes per cell
				// descriptor (flags, width and four 4-byte borders). Two cells give 1 + 6 + 40 =
				// 47 bytes, and Sprm.create prefixes the two-byte count 48, one more than the
				// data.
				MemoryStream stream = new MemoryStream();
				definition.write(new BinaryWriter(stream));
				stream.flush();
				fields.addItem(Sprm.create(54792, stream.toArray()));
				// The remaining row modifiers follow the same spra rules: empty bytes give zeros
				// for spra 3 and 7 (0x740A, 0xF614, 0xF661, 0x7479) and 1 for spra 1 (0x3615).
				rowBlock.getProperties().addItem(Sprm.create(29706, new byte[] {}));
				rowBlock.getProperties().addItem(Sprm.create(62996, new byte[] {}));
				rowBlock.getProperties().addItem(Sprm.create(13845, new byte[] {}));
				fields = rowBlock.getProperties();
				// Row height in twips as a two-byte operand (0x9407 has spra 4).
				fields.addItem(Sprm.create(37895, (short) HtmlWeb.pointToTwip(row.height)));
				rowBlock.getProperties().addItem(Sprm.create(63073, new byte[] {}));
				rowBlock.getProperties().addItem(Sprm.create(29817, new byte[] {}));
				fields = rowBlock.getProperties();
				fields.addItem(Sprm.create(21642, (short) 0));
				// The row end adds a carriage return only for a nested table; for a body row no
				// character is added, and the default run and row properties are keyed to the
				// current position.
				getContext().textStream.append(table.nested ? "\r" : "");
				getContext().fonts.addDefaultRun(getContext().textStream.getPosition());
				// Packed before registering, then placed at the position that ends the row.
				rowBlock.complete();
				getContext().paragraphs.addAt(rowBlock, getContext().textStream.getPosition());
			}
		} finally {
			// Undoes the depth increase made at the start of a nested table.
			if (table.nested) {
				state1.depth--;
			}
		}
	}
}
