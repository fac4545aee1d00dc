/*
 * Turns a styled HTML element tree into nested output by answering visitor callbacks: each start
 * callback opens writer scopes, and its matching end callback closes the same scopes. The display
 * kind of an element's computed style picks the path: block, list item, table, row, cell or
 * generic block. Tables are built entirely inside startVisitTable, which sizes the columns first
 * and then drives the cell callbacks itself. Form controls come out as a sized control scope
 * followed by zero-size inline markers that carry the caption or value and a closing "end" marker.
 * All output goes through one HtmlWriter, whose open nesting is the state every callback shares.
 */
package com.aspose.html.render2;

import aspose.pdf.html.HtmlWeb;

import com.aspose.common.enums.EnumMetadata;
import com.aspose.css.CssContext;
import com.aspose.css.properties.BrushSpec;
import com.aspose.css.properties.FloatValue;
import com.aspose.css.properties.ListStyleType;
import com.aspose.css.properties.style.values.DisplayValue;
import com.aspose.css.properties.style.values.UrlValue;
import com.aspose.html.HtmlDocument;
import com.aspose.html.RenderOptions;
import com.aspose.html.RenderResult;
import com.aspose.html.ResourceLocator;
import com.aspose.html.dom.AnchorElement;
import com.aspose.html.dom.BreakElement;
import com.aspose.html.dom.ButtonElement;
import com.aspose.html.dom.CheckboxElement;
import com.aspose.html.dom.ContentState;
import com.aspose.html.dom.DefinitionDescriptionElement;
import com.aspose.html.dom.DefinitionListElement;
import com.aspose.html.dom.DefinitionTermElement;
import com.aspose.html.dom.HorizontalRuleElement;
import com.aspose.html.dom.ImageElement;
import com.aspose.html.dom.ListItemElement;
import com.aspose.html.dom.Matrix2;
import com.aspose.html.dom.ObjectElement;
import com.aspose.html.dom.OrderedListElement;
import com.aspose.html.dom.PageElement;
import com.aspose.html.dom.PreElement;
import com.aspose.html.dom.QuoteElement;
import com.aspose.html.dom.RadioElement;
import com.aspose.html.dom.SelectElement;
import com.aspose.html.dom.TableElement;
import com.aspose.html.dom.TableHeaderCellElement;
import com.aspose.html.dom.TextAreaElement;
import com.aspose.html.dom.TextFieldElement;
import com.aspose.html.dom.TextNode;
import com.aspose.html.dom.UnorderedListElement;
import com.aspose.html.dom.VisitResult;
import com.aspose.html.dom.results.IntEnumTypeA;
import com.aspose.html.render2.TableRenderer.ColumnLayout;
import com.aspose.html.render.page.EmfArcRecord;
import com.aspose.html.utils.TextEscaper;
import com.aspose.html.utils.TextMeasurer;
import com.aspose.html.utils.UnitConverter;
import com.aspose.ms.System.Drawing.SizeF;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.StringUtil;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.Collections.Generic.IGenericList;
import com.aspose.ms.System.io.PathUtil;
import com.aspose.ms.lang.TagValueCast;

/**
 * Keeps per-instance state only, so a renderer is used for a single output target, and the
 * absolute-container id counter runs across all pages it renders.
 */
public final class HtmlRenderer extends Matrix2 {

	// fields
	private ResourceLocator resources;
	/**
	 * Handed to the HtmlWriter and returned unchanged by getResult, so callers read the rendered
	 * result from the same object they passed in.
	 */
	private ThreeValueEnum output;
	/**
	 * Only used when a page starts, as the argument to writer.beginPage.
	 */
	private EmfArcRecord pageContext;
	/**
	 * Single writer for the whole traversal; every open must be balanced by a close in the
	 * matching end callback, or later output nests under the wrong parent.
	 */
	private HtmlWriter writer;
	/**
	 * Used only by startVisitObject, to load an embedded image before deciding whether to emit it.
	 */
	private HtmlDocument imageLoader;
	/**
	 * Grows by one for each absolutely positioned container opened in startVisitContainerElement
	 * and is never reset, so ids stay unique within this renderer.
	 */
	private int absoluteContainerCount;

	/**
	 * The writer is built from the same output and resource locator given here, so writes land in
	 * the object that getResult returns.
	 */
	public HtmlRenderer(ResourceLocator resources, ThreeValueEnum output, EmfArcRecord pageContext,
			HtmlDocument imageLoader) {
		this.resources = resources;
		this.output = output;
		this.pageContext = pageContext;
		this.writer = new HtmlWriter(output, resources);
		this.imageLoader = imageLoader;
	}

	// --- methods ---
	@Override
	public Object getResult() {
		// Returns the output object itself, not a copy, so its content reflects everything written
		// so far.
		return this.output;
	}

	/**
	 * Shared opening logic for blocks, inline elements, quotes and definition terms or
	 * descriptions; the matching close counts are in endVisitBlock and in the individual end
	 * callbacks.
	 */
	private void renderElement(ContentState node) {
		{
			DisplayValue display = null;

			StyleProperties styleProps = null;
			{
				// Every case opens at least one writer scope, so the caller's end method must
				// close according to the same display kind.
				display = node.getStyle().getDisplay();
				switch (display.kind) {
				case 1: {
					writer.openBlockElement(node);
					break;
				}
				case 2: {
					writer.openList(node);
					renderListItem(node);
					break;
				}
				case 14: {
					startVisitTd(node, 0);
					break;
				}
				case 6: {
					startVisitTable(node);
					break;
				}
				case 3:
				case 0: {
					// Position kind 2 first wraps the element in an absolute container holding its
					// four offsets; endVisitBlock then closes two extra scopes for it. Unlike the
					// container path, no id is assigned here.
					if (node.getStyle().getPositionKind() == 2) {
						styleProps = new StyleProperties();
						styleProps.setPosition("absolute");
						styleProps.setTop(node.getStyle().getTop().toString());
						styleProps.setRight(node.getStyle().getRight().toString());
						styleProps.setBottom(node.getStyle().getBottom().toString());
						styleProps.setLeft(node.getStyle().getLeft().toString());
						writer.openBlockContainer(styleProps).finishOpen();
					}
					writer.openGenericBlock(node);
					break;
				}
				case 11: {
					startVisitTr(node);
					break;
				}
				default: {
					writer.openGenericBlock(node);
					break;
				}
				}
			}

			ElementState node1 = null;
			// Generated "before" content goes into its own inline scope, which is closed right
			// away so it does not stay open around the element's children.
			if (node.getStyle().getBeforeContent() != null) {
				node1 = new ElementState(node);
				if (node1.hasContent()) {
					writer.openInline().writeRaw(node1.getContent()).close();
				}
			}
		}
	}

	/**
	 * Starts a new page in the writer using the page context given to the constructor.
	 */
	@Override
	public void startVisitPage(PageElement page) {
		writer.beginPage(pageContext);
	}

	/**
	 * Flushes pending output at the end of each page, so a page's content is written before the
	 * next one begins.
	 */
	@Override
	public void endVisitPage(PageElement page) {
		writer.flush();
	}

	@Override
	public void startVisitBody(ContentState bodyElement) {
		// Opens the root, the body region and the body element; endVisitBody closes six scopes for
		// this chain, so the two methods must change together.
		writer.openRoot().openBodyRegion(bodyElement.getBodyRegion()).finishOpen().openElement(bodyElement).finishOpen();
	}

	@Override
	public void endVisitBody(ContentState throughElement) {
		// Six closes pair with the chain opened in startVisitBody.
		writer.close().close().close().close().close().close();
	}

	// virtual elements

	@Override
	public final void startVisitContainerElement(ContentState element) {
		{
			DisplayValue display = null;

			StyleProperties styleProps = null;
			// Position kind 1 wraps the whole element in an extra wrapper block, opened before any
			// display-specific scope and closed last in endVisitContainerElement.
			if (element.getStyle().getPositionKind() == 1) {
				writer.openWrapperBlock();
			}

			{
				{
					// Same dispatch as renderElement, except display kind 1 uses openElement
					// (closed twice on the way out) and kind 2 opens an anonymous list instead of
					// one tied to the element.
					display = element.getStyle().getDisplay();
					switch (display.kind) {
					case 1: {
						writer.openElement(element).finishOpen();
						break;
					}
					case 6: {
						startVisitTable(element);
						break;
					}
					case 11: {
						startVisitTr(element);
						break;
					}
					case 14: {
						startVisitTd(element, 0);
						break;
					}
					case 2: {
						writer.openAnonymousList();
						renderListItem(element);
						break;
					}
					case 3:
					case 0: {
						if (element.getStyle().getPositionKind() == 2) {
							styleProps = new StyleProperties();
							styleProps.setPosition("absolute");
							styleProps.setTop(element.getStyle().getTop().toString());
							styleProps.setRight(element.getStyle().getRight().toString());
							styleProps.setBottom(element.getStyle().getBottom().toString());
							styleProps.setLeft(element.getStyle().getLeft().toString());
							// Every absolute container from this path gets its own numbered id.
							styleProps.setId("zz" + (++absoluteContainerCount));
							writer.openBlockContainer(styleProps).finishOpen();
						}
						writer.openGenericBlock(element);
						break;
					}
					default: {
						writer.openGenericBlock(element);
						break;
					}
					}
				}

				// Unlike renderElement, the "before" content is written raw into the element's own
				// scope rather than into a separate inline.
				ElementState node1 = null;
				if (element.getStyle().getBeforeContent() != null) {
					node1 = new ElementState(element);
					if (node1.hasContent()) {
						writer.writeRaw(node1.getContent());
					}
				}
			}
		}
	}

	@Override
	public void endVisitContainerElement(ContentState throughElement) {
		{
			DisplayValue display = null;
			{
				ElementState node1 = null;
				// "After" content is written before any scope is closed, so it ends up inside the
				// element, after its children.
				if (throughElement.getStyle().getAfterContent() != null) {
					node1 = new ElementState(throughElement);
					// The values none and normal produce no text; any other value is passed
					// through formatContent before writing.
					if ((node1.element.getStyle().getAfterContent() != null
							&& !node1.element.getStyle().getAfterContent().getValue().none
							&& !node1.element.getStyle().getAfterContent().getValue().normal)) {
						writer.writeRaw(node1.formatContent(node1.element.getStyle().getAfterContent().getValue().value));
					}
				}

				{
					// Each case closes exactly what the matching case in
					// startVisitContainerElement opened.
					display = throughElement.getStyle().getDisplay();
					switch (display.kind) {
					// Two closes, because kind 1 was opened with openElement plus finishOpen on
					// the start side.
					case 1: {
						writer.close().close();
						break;
					}
					case 6: {
						endVisitTable(throughElement);
						break;
					}
					case 11: {
						endVisitTr(throughElement);
						break;
					}
					case 14: {
						endVisitTd(throughElement);
						break;
					}
					// closeListItem unwinds the label and body scopes from renderListItem; the
					// extra close ends the anonymous list opened before it.
					case 2: {
						closeListItem();
						writer.close();
						break;
					}
					case 3:
					case 0: {
						// Closes the generic block; with position kind 2 the two further closes
						// end the absolute container opened around it.
						writer.close();
						if (throughElement.getStyle().getPositionKind() == 2) {
							writer.close().close();
						}
						break;
					}
					default: {
						writer.close();
						break;
					}
					}
				}

			}
			{
				// Closed last because the wrapper block for position kind 1 was the first scope
				// opened.
				if (throughElement.getStyle().getPositionKind() == 1) {
					writer.close();
				}
			}
		}
	}

	/**
	 * Passes the node's text straight to the writer with no style handling of its own.
	 */
	@Override
	public void visitText(TextNode text) {
		TextNode t = text;
		String content = t.getText();
		writer.writeText(content);
	}

	@Override
	public void startVisitA(AnchorElement anchor) {
		StyleProperties props = new StyleProperties();
		// The link's href becomes the flow name of its properties; endVisitA closes the single
		// scope opened here.
		props.setFlowName(anchor.getHref());
		writer.openLink(anchor, props);
	}

	@Override
	public void endVisitA(AnchorElement anchor) {
		writer.close();
	}

	@Override
	public final void startVisitBlock(ContentState blockElement) {
		renderElement(blockElement);
	}

	/**
	 * Mirror of renderElement's dispatch; kind 1 closes once here because renderElement opened it
	 * with openBlockElement.
	 */
	@Override
	public final void endVisitBlock(ContentState throughElement) {
		{
			DisplayValue display = null;
			{
				display = throughElement.getStyle().getDisplay();
				switch (display.kind) {
				case 1: {
					writer.close();
					break;
				}
				case 6: {
					endVisitTable(throughElement);
					break;
				}
				case 11: {
					endVisitTr(throughElement);
					break;
				}
				case 14: {
					endVisitTd(throughElement);
					break;
				}
				case 3:
				case 0: {
					writer.close();
					if (throughElement.getStyle().getPositionKind() == 2) {
						writer.close().close();
					}
					break;
				}
				case 2: {
					closeListItem();
					writer.close();
					break;
				}
				default: {
					writer.close();
					break;
				}
				}
			}
		}
	}

	@Override
	public final void startVisitInline(ContentState inlineElement) {
		renderElement(inlineElement);
	}

	/**
	 * Closes one scope, matching the single generic block that renderElement opens for most inline
	 * display kinds.
	 */
	@Override
	public final void endVisitInline() {
		writer.close();
	}

	@Override
	public void startVisitQ(QuoteElement quote) {
		renderElement(quote);
		// The opening quote goes inside the element's scope, after renderElement has opened it.
		writer.writeRaw("\"");
	}

	@Override
	public void endVisitQ(QuoteElement quote) {
		// The closing quote is written before the close so it stays inside the quoted element.
		writer.writeRaw("\"");
		writer.close();
	}

	@Override
	public void startVisitPre(PreElement pre) {
		// Preformatted blocks keep line feeds and whitespace and never wrap, so the writer
		// reproduces the source layout.
		StyleProperties props = new StyleProperties();
		props.setWhiteSpaceCollapse("false");
		props.setWrapOption("no-wrap");
		props.setLinefeedTreatment("preserve");
		props.setWhiteSpaceTreatment("preserve");
		writer.openBlock(pre, props);
	}

	@Override
	public void visitImg(ImageElement img) {

		// The image source is resolved against the resource base URI, so relative src values point
		// into the document's location.
		String src = PathUtil.combine(this.resources.getBaseUri(), img.getSrc());

		StyleProperties props = new StyleProperties();
		props.setSrc(src);
		props.setScaling("non-uniform");
		// Width and height attributes get "px" appended as they stand; for example width "120"
		// becomes content width "120px". Missing attributes leave the content size unset.
		if (img.getWidthAttr() != null) {
			String wstr = img.getWidthAttr();
			props.setContentWidth(StringUtil.concat(new String[]{wstr, "px"}));
		}
		if (img.getHeightAttr() != null) {
			String hstr = img.getHeightAttr();
			props.setContentHeight(StringUtil.concat(new String[]{hstr, "px"}));
		}

		writer.writeImage(img, props).close();

	}

	/**
	 * Only PNG or JPEG objects with a data attribute are handled; false means nothing was written
	 * for this object.
	 */
	@Override
	public boolean startVisitObject(ObjectElement obj) {

		if (!("image/png".equals(obj.getType())
				|| "image/jpeg".equals(obj.getType())) || obj.getData() == null)
			return false;

		String src = PathUtil.combine(this.resources.getBaseUri(), obj.getData());

		// The image is loaded first, so a load error or empty content returns false before any
		// output is produced.
		RenderResult result = this.imageLoader.loadResource(this, new RenderOptions(src));
		if (result.error != null || result.content == null)
			return false;

		StyleProperties props = new StyleProperties();
		props.setSrc(src);
		props.setScaling("non-uniform");
		if (obj.getWidthAttr() != null) {
			String wstr = obj.getWidthAttr();
			props.setContentWidth(StringUtil.concat(new String[]{wstr, "px"}));
		}
		if (obj.getHeightAttr() != null) {
			String hstr = obj.getHeightAttr();
			props.setContentHeight(StringUtil.concat(new String[]{hstr, "px"}));
		}

		writer.writeImage(obj, props).close();

		// True signals that the object was emitted as an image, using the same sizing rules as
		// visitImg.
		return true;
	}

	@Override
	public void endVisitObject(ObjectElement obj) {
	}

	@Override
	public void visitBr(BreakElement lineBreak) {
		{
			// Ends any pending open tag before deciding whether the break needs filler text.
			writer.finishOpen();
			DisplayValue display = null;
			{
				display = lineBreak.getParentElement().getStyle().getDisplay();
				// When the parent's display kind is not 0 and a neighbouring node exists whose
				// node type is not 3, a non-breaking space is written so the break has content to
				// sit on.
				if (display.kind != 0) {
					if ((lineBreak.getPreviousNode() != null
							&& lineBreak.getPreviousNode().getNodeType() != 3)
							|| (lineBreak.getNextNode() != null && lineBreak.getNextNode().getNodeType() != 3)) {
						writer.writeText("&nbsp;");
					}
				}
			}
		}

		// Flushes after every break, so output up to the break is written at once.
		writer.flush();
	}

	@Override
	public void startVisitOl(OrderedListElement ol) {
		this.writer.openList(ol);
	}

	@Override
	public void endVisitOl(OrderedListElement ol) {
		this.writer.close();
	}

	@Override
	public void startVisitUl(UnorderedListElement ul) {
		this.writer.openList(ul);
	}

	@Override
	public void endVisitUl(UnorderedListElement ul) {
		this.writer.close();
	}

	@Override
	public void startVisitLi(ListItemElement li) {
		renderListItem(li);
	}

	@Override
	public void endVisitLi(ListItemElement li) {
		closeListItem();
	}

	/**
	 * Emits one list item as a label (marker text or image) followed by a body scope that stays
	 * open; closeListItem later closes six scopes to end it.
	 */
	private void renderListItem(ContentState li) {
		StyleProperties block_props = new StyleProperties();
		StyleProperties label_props = new StyleProperties();

		// Position 1 indents both block and label from body-start, with the label pushed in 24pt
		// further; any other position ends the block at label-end.
		if (li.getStyle().getListStyle().getPosition() == 1) {
			block_props.setStartIndent("body-start()");
			label_props.setStartIndent("body-start()+24pt");
		}

		else {
			block_props.setEndIndent("label-end()");
			label_props.setStartIndent("body-start()");
		}

		// counter value passed to the marker format
		int index = 1;

		// Counts every earlier sibling whose display kind is 2, not only adjacent ones; for
		// example, the third item of a list has two such siblings, so index is 3.
		for (ContentState sib = li; sib.getPreviousElement() != null;) {
			{
				DisplayValue display = null;
				{
					sib = sib.getPreviousElement();
					display = sib.getStyle().getDisplay();
					if (display.kind == 2) {
						index++;
					}
				}
			}
		}

		StyleProperties valueContainerStyle = new StyleProperties();
		valueContainerStyle.setStartIndent("0");
		// The item and its label scope are opened here; the marker written next lands inside the
		// label.
		writer.openListItem(valueContainerStyle).openListItemLabel(block_props).finishOpen();

		UrlValue imgSpec = null;
		// An empty or null image URL selects a text marker; otherwise the image path below is
		// used.
		if (StringUtil.isNullOrEmpty((imgSpec = li.getStyle().getListStyle().getImage()).url)) {
			// The marker name is the enum name of the list-style type, used as the key into the
			// document's counter styles.
			String marker = EnumMetadata.forType(ListStyleType.class).nameOf(li.getStyle().getListStyle().getType());
			CssContext doc = li.getStyle().getCssContext();
			BrushSpec brush = null;
			// When no counter style matches that name, the label is left empty and no marker text
			// is written.
			if ((brush = doc.counterStyles.get(marker)) != null) {
				String value = brush.getCounterStyle().format(index);
				writer.writeText(value);
			}
		} else {
			UrlValue imgSpec1 = null;
			// The image URL is combined with the base URI, normalized, and its backslashes are
			// turned into forward slashes.
			String src = StringUtil.replace(
					PathUtil.normalize(PathUtil.combine(this.resources.getBaseUri(),
							(imgSpec1 = li.getStyle().getListStyle().getImage()).url)), "\\", "/");
			StyleProperties imgProps = new StyleProperties();
			imgProps.setSrc(src);
			imgProps.setScaling("non-uniform");
			writer.writeImage(li, imgProps).close();
		}

		// Closes the label chain, then opens the body, a wrapper block and the item's own element,
		// leaving all of them open for the item's children.
		writer.close().close().openListItemBody(label_props).openWrapperBlock().finishOpen().openElement(li).finishOpen();
	}

	/**
	 * Six closes, paired with the scopes that renderListItem leaves open.
	 */
	private void closeListItem() {
		writer.close().close().close().close().close().close();
	}

	// definition lists
	@Override
	public void startVisitDl(DefinitionListElement definitionList) {
		// A definition list is a plain block element; endVisitDl closes it once.
		writer.openBlockElement(definitionList);
	}

	@Override
	public void endVisitDl(DefinitionListElement definitionList) {
		writer.close();
	}

	/**
	 * Terms and descriptions share renderElement; each of their end callbacks closes a single
	 * scope.
	 */
	@Override
	public void startVisitDt(DefinitionTermElement dt) {
		renderElement(dt);
	}

	@Override
	public void endVisitDt(DefinitionTermElement dt) {
		writer.close();
	}

	@Override
	public void startVisitDd(DefinitionDescriptionElement dd) {
		renderElement(dd);
	}

	@Override
	public void endVisitDd(DefinitionDescriptionElement dd) {
		writer.close();
	}

	// table

	@Override
	public VisitResult startVisitTable(ContentState table) {
		// Builds the whole table here, headers and body included, by calling the cell callbacks
		// and visiting cell children itself.
		TableRenderer tableRenderer = new TableRenderer(table, this, this.writer);
		ColumnLayout columnLayout = new ColumnLayout(tableRenderer.table);
		// An auto table width starts as value 100 with unit 1; otherwise the declared width value
		// is used.
		if (columnLayout.table.getStyle().getWidth().isAuto()) {
			columnLayout.tableWidth = new FloatValue(100F, 1);
		} else {
			columnLayout.tableWidth = columnLayout.table.getStyle().getWidth().value;
		}

		IGenericList columns = new List<>();

		for (ContentState row : columnLayout.getBodyRows()) {
			IGenericList rowCells = ColumnLayout.getCells(row);
			for (int i = 0; i < rowCells.getCount(); i++) {
				{
					boolean knownSize = false;
					FloatValue size = null;
					ContentState cell = (ContentState) rowCells.getItem(i);
					if (cell.getStyle().getWidth().isAuto()) {
						// auto width: use the cell's minimum width
						size = columnLayout.getMinimumWidth(cell);
						knownSize = false;
					} else {
						size = cell.getStyle().getWidth().value;
						knownSize = true;
					}

					// A column's width is the largest size seen in any body row. An auto cell
					// contributes its minimum width. A column is fixed once any of its cells
					// has a width.
					if (i >= columns.getCount()) {
						ColumnLayout.ColumnSlot slot = new ColumnLayout.ColumnSlot(
								size, knownSize);
						columns.addItem(slot);
					} else {
						columns.setItem(i, new ColumnLayout.ColumnSlot(
								ColumnLayout.max(((ColumnLayout.ColumnSlot) columns.getItem(i)).width, size),
								((ColumnLayout.ColumnSlot) columns.getItem(i)).fixed || knownSize));
					}

				}
			}
		}

		// For example, with row one holding an auto cell of minimum 40 and a cell of width 100,
		// and row two holding a cell of width 60 and an auto cell of minimum 20, the columns
		// become 60 (fixed) and 100 (fixed).
		columnLayout.columns = columns;

		// define table width
		{
			// Sums only columns whose width unit is not 1, converted to points; for example,
			// columns of 72pt and 36pt give totalValue 108.
			float totalValue = 0;
			for (int i = 0; i < columnLayout.columns.getCount(); i++) {
				ColumnLayout.ColumnSlot slot = (ColumnLayout.ColumnSlot) columnLayout.columns.getItem(i);
				if (slot != null && slot.width != null && slot.width.getUnit() != 1) {
					double val = UnitConverter.toPoints(UnitConverter.parseLength(slot.width.toString()));
					totalValue += val;
				}
			}
			// The sum is stored with unit 4 and replaces the table width only when it is not zero
			// and the max helper picks it over the current width.
			FloatValue fv = new FloatValue(UnitConverter.fromPoints(totalValue), 4);
			if (fv.getValue() != 0) {
				columnLayout.tableWidth = ColumnLayout.max(fv, columnLayout.tableWidth);
			}
		}

		StyleProperties props = new StyleProperties();
		// Fixed layout, with the computed width passed separately as the table width.
		props.setTableLayout("fixed");
		props.setWidth("100%");
		props.setTableWidth(columnLayout.tableWidth.toString());
		tableRenderer.writer.openTable(tableRenderer.table, props);

		for (int i = 0; i < columnLayout.columns.getCount(); i++) {
			ColumnLayout.ColumnSlot slot = (ColumnLayout.ColumnSlot) columnLayout.columns.getItem(i);
			StyleProperties colPr = new StyleProperties();

			// Only fixed columns with a known width get an explicit column width; the rest are
			// left for the layout to size.
			if (slot != null && slot.fixed && slot.width != null) {
				colPr.setColumnWidth(slot.width.toString());
			}

			tableRenderer.writer.openColumn(colPr).close();
		}

		// Header rows are the header's child elements with display kind 11; other children are
		// skipped.
		if (columnLayout.getHeader() != null) {
			tableRenderer.writer.openTableHeader();

			List<ContentState> headerRows = new List<>();

			ContentState row = columnLayout.getHeader().getFirstElementChild();
			while (row != null) {
				// add row to header list
				DisplayValue display = null;
				{
					display = row.getStyle().getDisplay();
					if (display.kind == 11) {
						headerRows.addItem(row);
					}

				}
				row = row.getNextElementSibling();
			}

			for (ContentState headerRow : headerRows) {
				tableRenderer.writer.openRow(headerRow);

				IGenericList cells = ColumnLayout.getCells(headerRow);

				// A row without cells gets one empty cell, so every emitted row holds at least one
				// cell.
				if (cells.getCount() == 0) {
					tableRenderer.writer.openEmptyCell().close();
				} else {
					for (ContentState cell : (Iterable<ContentState>) cells) {
						// cell render
						TableHeaderCellElement th2 = TagValueCast.tryCast(cell, TableHeaderCellElement.class);

						// Header cells open through startVisitTh and all other cells through
						// startVisitTd; both are closed with endVisitTd, which closes two scopes
						// just as endVisitTh does.
						if (th2 != null) {
							tableRenderer.renderer.startVisitTh(th2, 0);
						} else {
							tableRenderer.renderer.startVisitTd(cell, 0);
						}

						for (ContentState item : cell.getChildElements()) {
							item.accept(tableRenderer.renderer, 0);
						}

						// Each cell's child elements are visited between its open and close, so
						// cell content nests inside the cell scope.
						tableRenderer.renderer.endVisitTd(cell);

					}
				}

				tableRenderer.writer.close();
			}

			tableRenderer.writer.close();
		}

		// Body rows come from the same list that was used to size the columns, so the column count
		// matches the widest body row.
		tableRenderer.writer.openTableBody();

		// body
		for (ContentState row : columnLayout.getBodyRows()) {
			tableRenderer.writer.openRow(row);

			IGenericList cells = ColumnLayout.getCells(row);

			if (cells.getCount() == 0) {
				tableRenderer.writer.openEmptyCell().close();
			} else {
				for (ContentState cell : (Iterable<ContentState>) cells) {
					TableHeaderCellElement th2 = TagValueCast.tryCast(cell, TableHeaderCellElement.class);

					if (th2 != null) {
						tableRenderer.renderer.startVisitTh(th2, 0);
					} else {
						tableRenderer.renderer.startVisitTd(cell, 0);
					}

					for (ContentState item : cell.getChildElements()) {
						item.accept(tableRenderer.renderer, 0);
					}

					tableRenderer.renderer.endVisitTd(cell);

				}

			}

			tableRenderer.writer.close();
		}
		// Closes the table body.
		tableRenderer.writer.close();

		// Closes the table opened by openTable, so the table's scopes are all balanced before this
		// method returns.
		tableRenderer.writer.close();
		return new IntEnumTypeA();
	}

	@Override
	public void endVisitTable(ContentState th2) {
		// Only elements that are not TableElement instances get an extra close before the common
		// one.
		if (!(th2 instanceof TableElement)) {
			writer.close();
		}

		writer.close();

		// Captions only exist on real table elements; they are written after the table as their
		// own block.
		TableElement caption = TagValueCast.tryCast(th2, TableElement.class);

		// An invisible or missing caption writes nothing; a visible one is visited by this
		// renderer, so its content goes through the usual callbacks.
		if (caption != null && caption.getCaption() != null && caption.getCaption().isVisible()) {
			writer.openBlockElement(caption.getCaption());
			caption.getCaption().accept(this, 0);
			writer.close();
		}
	}

	@Override
	public void startVisitTd(ContentState e, int col) {
		StyleProperties props = new StyleProperties();
		String val = null;
		// rowspan and colspan attribute values are copied as they stand; an absent attribute
		// leaves the span unset.
		String attr = "rowspan";
		val = e.getAttributes().getValue(attr);
		if (val != null) {
			props.setNumberRowsSpanned(val);
		}
		attr = "colspan";
		val = e.getAttributes().getValue(attr);
		if (val != null) {
			props.setNumberColumnsSpanned(val);
		}

		// When visibility reports 1, every colour is set to transparent, so the cell keeps its
		// space but draws nothing.
		if (e.getStyle().getVisibility() == 1) {
			String none = "transparent";
			props.setBackgroundColor(none);
			props.setColor(none);
			props.setBorderColor(none);
			props.setBorderRightColor(none);
			props.setBorderLeftColor(none);
			props.setBorderTopColor(none);
			props.setBorderBottomColor(none);
		}

		writer.openCell(e, props).finishOpen();
	}

	@Override
	public void endVisitTd(ContentState e) {
		writer.close().close();
	}

	@Override
	public void startVisitTh(ContentState e, int col) {
		StyleProperties props = new StyleProperties();
		String val = null;
		String attr = "rowspan";
		val = e.getAttributes().getValue(attr);
		if (val != null) {
			props.setNumberRowsSpanned(val);
		}
		attr = "colspan";
		val = e.getAttributes().getValue(attr);
		if (val != null) {
			props.setNumberColumnsSpanned(val);
		}
		// Unlike startVisitTd, the cell is not finishOpen-ed and no visibility handling applies;
		// the span properties are applied again through applyStyle.
		writer.openCell(e, props).applyStyle(props);
	}

	/**
	 * Closes the same two scopes as endVisitTd.
	 */
	@Override
	public void endVisitTh(ContentState e) {
		writer.close().close();
	}

	// -- forms support

	@Override
	public void visitButton(ButtonElement button) {

		// Emits a button control: a sized control scope, two zero-size baseline markers at +10pt
		// and -10pt, the escaped caption as the value, and an "end" marker.
		StyleProperties props = new StyleProperties();
		props.setControlType("button");

		String caption = button.getCaption();
		// An empty or null caption becomes one space, so the measured size is never based on empty
		// text.
		if (StringUtil.isNullOrEmpty(caption)) {
			caption = " ";
		}

		// The auto size is the caption's rendered size in the button's font.
		SizeF controlSize = TextMeasurer.getInstance()
				.measure(caption, button.getFont().getFamily(), button.getFont().getSize(),
						button.getFont().getStyle())
				.getSize();

		// Measured sizes go through HtmlWeb.toString with the en-US culture, so the decimal
		// separator does not depend on the default locale.
		if (button.getStyle().getWidth().isAuto()) {
			props.setControlWidth(HtmlWeb.toString(controlSize.getWidth(), culture));
		} else {
			props.setControlWidth(button.getStyle().getWidth().toString());
		}

		if (button.getStyle().getHeight().isAuto()) {
			props.setControlHeight(HtmlWeb.toString(controlSize.getHeight(),
					culture));
		} else {
			props.setControlHeight(button.getStyle().getHeight().toString());
		}

		StyleProperties prop_template = new StyleProperties();
		// The template carries the control width as its inline progression dimension for the
		// control scope, then is set to 0 for every marker after it.
		prop_template.setInlineProgressionDimension(props.getControlWidth());

		// Each .close().close() pair ends the scope opened and the styled scope added by
		// setBorderTopColor, so every marker is closed before the next one begins.
		writer.openControl(button, props).setBorderTopColor(prop_template)
				.close().close();

		StyleProperties caption_props = new StyleProperties();
		// Zero font size keeps these marker containers from adding visible text height.
		caption_props.setBaselineShift("10pt");
		caption_props.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(caption_props).setBorderTopColor(prop_template).close().close();

		caption_props = new StyleProperties();
		caption_props.setBaselineShift("-10pt");
		caption_props.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(caption_props).setBorderTopColor(prop_template).close().close();

		caption_props = new StyleProperties();
		// The control value holds the escaped caption; escaping keeps markup characters in the
		// caption from being read as output markup.
		caption_props.setControlValue("true");
		caption_props.setFontSize("0");
		writer.openInlineContainer(caption_props).writeRaw(TextEscaper.escape(caption))
				.close();

		// The "end" control type marks where the control's markers stop.
		caption_props = new StyleProperties();
		caption_props.setControlType("end");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(caption_props).setBorderTopColor(prop_template).close().close();

	}

	/**
	 * Same layout as visitButton, plus a selected-state marker before the value marker.
	 */
	@Override
	public void visitRadio(RadioElement buttonRadio) {

		StyleProperties props = new StyleProperties();
		props.setControlType("radiobutton");

		String caption = buttonRadio.getCaption();

		if (StringUtil.isNullOrEmpty(caption)) {
			caption = " ";
		}

		SizeF controlSize = TextMeasurer.getInstance()
				.measure(caption, buttonRadio.getFont().getFamily(), buttonRadio.getFont().getSize(),
						buttonRadio.getFont().getStyle())
				.getSize();

		if (buttonRadio.getStyle().getWidth().isAuto()) {
			props.setControlWidth(HtmlWeb.toString(controlSize.getWidth(), culture));
		} else {
			props.setControlWidth(buttonRadio.getStyle().getWidth().toString());
		}

		if (buttonRadio.getStyle().getHeight().isAuto()) {
			props.setControlHeight(HtmlWeb.toString(controlSize.getHeight(),
					culture));
		} else {
			props.setControlHeight(buttonRadio.getStyle().getHeight().toString());
		}

		StyleProperties prop_template = new StyleProperties();
		prop_template.setInlineProgressionDimension(props.getControlWidth());

		writer.openControl(buttonRadio, props).setBorderTopColor(prop_template)
				.close().close();

		StyleProperties prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("-10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		// The selected flag is written as "True" or "False" with a capital first letter.
		prop_caption.setControlSelected(buttonRadio.isChecked() ? "True" : "False");
		prop_caption.setFontSize("0");
		writer.openInlineContainer(prop_caption).writeRaw(TextEscaper.escape(caption))
				.close();

		prop_caption = new StyleProperties();
		prop_caption.setControlValue("true");
		prop_caption.setFontSize("0");
		writer.openInlineContainer(prop_caption).writeRaw(TextEscaper.escape(caption))
				.close();

		prop_caption = new StyleProperties();
		prop_caption.setControlType("end");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

	}

	/**
	 * Text boxes are sized from the font's default character measure, not from their current
	 * value.
	 */
	@Override
	public void visitTextField(TextFieldElement textBox) {

		StyleProperties props = new StyleProperties();
		props.setControlType("editbox");

		// For example, a default character width of 7 and a size of 20 give an auto control width
		// of 140; the auto height is one character height.
		SizeF size = TextMeasurer.getInstance()
				.measureDefault(textBox.getFont().getFamily(), textBox.getFont().getSize(),
						textBox.getFont().getStyle())
				.getSize();

		// An explicit CSS width or height replaces the measured value and is written as its style
		// string.
		if (textBox.getStyle().getWidth().isAuto()) {
			props.setControlWidth(HtmlWeb.toString(
					size.getWidth() * textBox.getSize(), culture));
		} else {
			props.setControlWidth(textBox.getStyle().getWidth().toString());
		}

		if (textBox.getStyle().getHeight().isAuto()) {
			props.setControlHeight(HtmlWeb.toString(size.getHeight(), culture));
		} else {
			props.setControlHeight(textBox.getStyle().getHeight().toString());
		}

		StyleProperties prop_template = new StyleProperties();
		writer.openControl(textBox, props).setBorderTopColor(prop_template)
				.close().close();

		StyleProperties prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("-10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setControlValue("true");
		prop_caption.setFontSize("0");
		// A null value becomes an empty string, so the value marker is always written.
		writer.openInlineContainer(prop_caption).writeRaw(
				textBox.getValue() != null ? TextEscaper.escape(textBox.getValue()) : "").close();

		prop_template = new StyleProperties();
		prop_caption = new StyleProperties();
		prop_caption.setControlType("end");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();
	}

	/**
	 * Same structure as visitRadio: control, two baseline markers, selected flag, value, then end
	 * marker.
	 */
	@Override
	public void visitCheckbox(CheckboxElement buttonCheckbox) {
		StyleProperties props = new StyleProperties();
		props.setControlType("checkbox");

		String caption = buttonCheckbox.getCaption();

		if (StringUtil.isNullOrEmpty(caption)) {
			caption = " ";
		}

		SizeF controlSize = TextMeasurer.getInstance()
				.measure(caption, buttonCheckbox.getFont().getFamily(), buttonCheckbox.getFont().getSize(),
						buttonCheckbox.getFont().getStyle())
				.getSize();

		if (buttonCheckbox.getStyle().getWidth().isAuto()) {
			props.setControlWidth(HtmlWeb.toString(controlSize.getWidth(), culture));
		} else {
			props.setControlWidth(buttonCheckbox.getStyle().getWidth().toString());
		}

		if (buttonCheckbox.getStyle().getHeight().isAuto()) {
			props.setControlHeight(HtmlWeb.toString(controlSize.getHeight(),
					culture));
		} else {
			props.setControlHeight(buttonCheckbox.getStyle().getHeight().toString());
		}

		StyleProperties prop_template = new StyleProperties();
		prop_template.setInlineProgressionDimension(props.getControlWidth());

		writer.openControl(buttonCheckbox, props).setBorderTopColor(prop_template)
				.close().close();

		StyleProperties prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("-10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setControlSelected(buttonCheckbox.isChecked() ? "True" : "False");
		prop_caption.setFontSize("0");
		writer.openInlineContainer(prop_caption).writeRaw(TextEscaper.escape(caption))
				.close();

		prop_caption = new StyleProperties();
		prop_caption.setControlValue("true");
		prop_caption.setFontSize("0");
		writer.openInlineContainer(prop_caption).writeRaw(TextEscaper.escape(caption))
				.close();

		prop_caption = new StyleProperties();
		prop_caption.setControlType("end");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();
	}

	@Override
	public void visitHr(HorizontalRuleElement element) {
	}

	/**
	 * Opens a textarea control, but its "end" marker is written by endVisitTextarea, so the
	 * visitor reaches the textarea's content between the two calls.
	 */
	@Override
	public VisitResult startVisitTextarea(TextAreaElement textArea) {
		StyleProperties props = new StyleProperties();
		props.setControlType("editbox");

		SizeF controlSize = TextMeasurer.getInstance()
				.measureDefault(textArea.getFont().getFamily(), textArea.getFont().getSize(),
						textArea.getFont().getStyle())
				.getSize();

		// Auto width is the default character width times cols, and auto height is the character
		// height times rows; for example, 7 by 40 columns gives 280.
		if (textArea.getStyle().getWidth().isAuto()) {
			props.setControlWidth(HtmlWeb.toString(
					controlSize.getWidth() * textArea.getCols(), culture));
		} else {
			props.setControlWidth(textArea.getStyle().getWidth().toString());
		}

		if (textArea.getStyle().getHeight().isAuto()) {
			props.setControlHeight(HtmlWeb.toString(
					controlSize.getHeight() * textArea.getRows(), culture));
		} else {
			props.setControlHeight(textArea.getStyle().getHeight().toString());
		}

		StyleProperties prop_template = new StyleProperties();
		writer.openControl(textArea, props).setBorderTopColor(prop_template)
				.close().close();

		StyleProperties prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("-10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setControlValue("true");
		prop_caption.setFontSize("0");
		writer.openInlineContainer(prop_caption).writeRaw(TextEscaper.escape(textArea.getValue()))
				.close();

		// Returns the result object that the visitor hands back to endVisitTextarea.
		return new IntEnumTypeA();

	}

	/**
	 * Writes the "end" marker left open by startVisitTextarea; here the first properties object
	 * carries the control type and the second the zero dimension.
	 */
	@Override
	public void endVisitTextarea(TextAreaElement textArea, VisitResult contentVrBlock) {
		StyleProperties prop_template = new StyleProperties();
		StyleProperties prop_caption =  new StyleProperties();
		prop_template.setControlType("end");
		prop_caption.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_template).setBorderTopColor(prop_caption).close()
				.close();
	}

	@Override
	public VisitResult startVisitSelect(SelectElement list) {
		// Collects the display text of every direct option child, in document order, before any
		// output is written.
		List<String> items = new List<>();
		ContentState childItem = list.getFirstChild();
		while (childItem != null) {
			String displayText = null;
			// Only element children named option (compared without case) are collected; other
			// children are skipped.
			if (childItem.getNodeType() == 1 && childItem.getNodeName().equalsIgnoreCase("option")) {

				displayText = childItem.getTextContent();

				// An option with empty text takes the text of the next sibling when the next node
				// has type 3; since childItem moves to that sibling, the loop's advance then steps
				// past it.
				if (StringUtil.isNullOrEmpty(displayText)) {
					if (childItem.getNextNode() != null
							&& childItem.getNextNode().getNodeType() == 3) {
						childItem = childItem.getNextSibling();
						displayText = childItem.getTextContent();
					} else {
						displayText = displayText == null ? StringUtil.EMPTY
								: displayText;
					}

				} // if string is null or empty

				// Options with no usable text still add an empty string, so the item count always
				// equals the number of options found.
				items.addItem(displayText);
			}
			childItem = childItem.getNextSibling();
		}

		StyleProperties props = new StyleProperties();
		props.setControlType("combobox");

		SizeF controlSize = TextMeasurer.getInstance()
				.measureDefault(list.getFont().getFamily(), list.getFont().getSize(), list.getFont().getStyle())
				.getSize();
		// Auto height is the default character height times the select's size attribute, set
		// before controlSize is overwritten below.
		if (list.getStyle().getHeight().isAuto()) {
			props.setControlHeight(HtmlWeb.toString(
					controlSize.getHeight()
							* list.getSize(), culture));
		} else {
			props.setControlHeight(list.getStyle().getHeight().toString());
		}

		if (list.getStyle().getWidth().isAuto()) {
			// An auto width with no items falls back to "0pt".
			if (items.getCount() != 0) {
				String longestItem = StringUtil.EMPTY;
				// getting longest item to calculate width
				for (String item : items) {
					if (item.length() > longestItem.length()) {
						longestItem = item;
					}
				}
				// The longest item is chosen by character count, not rendered width, and its
				// measured size is copied over controlSize; only the width is read after that.
				TextMeasurer.getInstance()
						.measure(longestItem, list.getFont().getFamily(), list.getFont().getSize(),
								list.getFont().getStyle()).copySizeTo(controlSize);
				props.setControlWidth(HtmlWeb.toString(
						controlSize.getWidth(), culture));
			} else {
				props.setControlWidth("0pt");
			}
		} else {
			props.setControlWidth(list.getStyle().getWidth().toString());
		}

		StyleProperties prop_template = new StyleProperties();
		writer.openControl(list, props).setBorderTopColor(prop_template)
				.close().close();

		StyleProperties prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		prop_caption = new StyleProperties();
		prop_caption.setBaselineShift("-10pt");
		prop_caption.setFontSize("0");
		prop_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prop_caption).setBorderTopColor(prop_template).close().close();

		// Each item becomes its own escaped value marker; the "end" marker follows in
		// endVisitSelect.
		for (String item : items) {

			prop_caption = new StyleProperties();
			prop_caption.setControlValue("true");
			prop_caption.setFontSize("0");
			writer.openInlineContainer(prop_caption).writeRaw(TextEscaper.escape(item))
					.close();
		}

		return new IntEnumTypeA();
	}

	/**
	 * Closes the select control with the "end" marker, pairing with startVisitSelect.
	 */
	@Override
	public void endVisitSelect(SelectElement list, VisitResult contentVrBlock) {
		StyleProperties prr_end = new StyleProperties();
		StyleProperties prr_end_template = new StyleProperties();
		prr_end.setControlType("end");
		prr_end_template.setInlineProgressionDimension("0");
		writer.openInlineContainer(prr_end).setBorderTopColor(prr_end_template).close().close();
	}

	/**
	 * One shared en-US culture for formatting every measured control size.
	 */
	private static final CultureInfo culture = new CultureInfo("en-US");

}
