/*
 * Holds the shared state for writing records: a fixed en-US locale, the dirty flag that decides
 * font embedding, the resource tracker, a RecordWriter and a FieldWriter that are created lazily
 * over one document stream, and the list of element handlers. Handlers call back into it for those
 * writers, so getWriter returns null until getDocumentWriter has run, and getFieldWriter returns
 * null until getFieldContext has run. Handlers are looked up by element type or by record name,
 * and the first match wins.
 */
package com.aspose.slides.format.records;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.slides.callout.Element;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.Stream;


public class WriteContext {
	private ArrayList handlers;
	private PointPairHolder stateTracker;
	/**
	 * Fixed so that numbers are formatted the same way whatever the machine's culture.
	 */
	private final CultureInfo locale = new CultureInfo("en-US");
	private RecordWriter writer;
	private FieldWriter fieldWriter;
	private Stream document;
	private boolean dirty = false;

	public boolean isDirty() {
		return dirty;
	}

	public void setDirty(boolean value) {
		dirty = value;
	}

	public WriteContext(Stream document) {
		this.stateTracker = new PointPairHolder(this);
		this.document = document;
	}

	public PointPairHolder getStateTracker() {
		return this.stateTracker;
	}

	public CultureInfo getLocale() {
		return this.locale;
	}

	public RecordWriter getWriter() {
		return this.writer;
	}

	public FieldWriter getFieldWriter() {
		return this.fieldWriter;
	}

	/**
	 * Creates the writer on the first call only; every call returns a new ApsContainerSerializer
	 * over this context.
	 */
	public ApsContainerSerializer getDocumentWriter() {
		if (writer == null) {
			writer = new RecordWriter(this, document);
		}
		return new ApsContainerSerializer(this);
	}

	public ApsContainerSerializer getFieldContext() {
		if (fieldWriter == null) {
			fieldWriter = new FieldWriter(this, document);
		}
		return new ApsContainerSerializer(this);
	}

	private ArrayList getHandlers() {
		if (handlers == null) {
			handlers = new ArrayList();
			// Order matters: findHandler and findHandlerByName return the first handler that
			// accepts, so an element accepted by two handlers always goes to the earlier one.
			handlers.addItem(new PageHandler(this));

			handlers.addItem(new CanvasSerializer(this));
			handlers.addItem(new PathHandler(this));
			handlers.addItem(new PathFigureHandler(this));
			handlers.addItem(new PresetDashStyle(this));
			handlers.addItem(new BezierSerializer(this));
			handlers.addItem(new SixValueEnum(this));
			handlers.addItem(new BookmarkSerializer(this));
			handlers.addItem(new OutlineItemHandler(this));
			handlers.addItem(new TextSerializer(this));
			handlers.addItem(new CheckBoxSerializer(this));
			handlers.addItem(new FontSerializer(this));
			handlers.addItem(new ElevenValueEnum(this));
			handlers.addItem(new ButtonSerializer(this));
			handlers.addItem(new PaintSource(this));
			handlers.addItem(new ImageSerializer(this));
		}
		return handlers;
	}

	public NodeSerializer findHandler(Element element) {
		ArrayList list = getHandlers();
		for (int i = 0; i < list.size(); i++) {
			NodeSerializer handler = (NodeSerializer) list.get_Item(i);
			if (handler.matches(element)) {
				return handler;
			}
		}
		return null;
	}

	public NodeSerializer findHandlerByName(String recordName) {
		ArrayList list = getHandlers();
		for (int i = 0; i < list.size(); i++) {
			NodeSerializer handler = (NodeSerializer) list.get_Item(i);
			if (handler.matchesName(recordName)) {
				return handler;
			}
		}
		return null;
	}
}
