package com.aspose.html.dom;

/**
 * The visitor of a page's document: the document's nodes call, as they are visited in document
 * order, the start and end method of their kind (ContentState.accept). Every method does nothing
 * here; a renderer overrides those it writes. getResult() gives what the visit produced.
 */
public abstract class Matrix2
{
	/** What the visit produced. */
	public abstract Object getResult();

	public void startVisitPage(PageElement page)
	{
	}

	public void endVisitPage(PageElement page)
	{
	}

	public void startVisitBody(ContentState body)
	{
	}

	public void endVisitBody(ContentState body)
	{
	}

	/** A grouping element (div, section …). */
	public void startVisitContainerElement(ContentState element)
	{
	}

	public void endVisitContainerElement(ContentState element)
	{
	}

	public void visitText(TextNode text)
	{
	}

	public void startVisitA(AnchorElement anchor)
	{
	}

	public void endVisitA(AnchorElement anchor)
	{
	}

	/** An element laid out as a block (or as a list item, table, row or cell by its display). */
	public void startVisitBlock(ContentState element)
	{
	}

	public void endVisitBlock(ContentState element)
	{
	}

	/** An element laid out inline. */
	public void startVisitInline(ContentState element)
	{
	}

	public void endVisitInline()
	{
	}

	public void startVisitQ(QuoteElement quote)
	{
	}

	public void endVisitQ(QuoteElement quote)
	{
	}

	public void startVisitPre(PreElement pre)
	{
		startVisitBlock(pre);
	}

	/** The end of a pre element, which ends as a block does. */
	public void endVisitPre(PreElement pre)
	{
		endVisitBlock(pre);
	}

	public void visitImg(ImageElement img)
	{
	}

	/** Answers whether the object was written; when not, its fallback content is visited. */
	public boolean startVisitObject(ObjectElement obj)
	{
		return false;
	}

	public void endVisitObject(ObjectElement obj)
	{
	}

	public void visitBr(BreakElement lineBreak)
	{
	}

	public void startVisitOl(OrderedListElement ol)
	{
	}

	public void endVisitOl(OrderedListElement ol)
	{
	}

	public void startVisitUl(UnorderedListElement ul)
	{
	}

	public void endVisitUl(UnorderedListElement ul)
	{
	}

	public void startVisitLi(ListItemElement li)
	{
	}

	public void endVisitLi(ListItemElement li)
	{
	}

	public void startVisitDl(DefinitionListElement definitionList)
	{
	}

	public void endVisitDl(DefinitionListElement definitionList)
	{
	}

	public void startVisitDt(DefinitionTermElement dt)
	{
	}

	public void endVisitDt(DefinitionTermElement dt)
	{
	}

	public void startVisitDd(DefinitionDescriptionElement dd)
	{
	}

	public void endVisitDd(DefinitionDescriptionElement dd)
	{
	}

	/** A table; the result tells whether its children are still to be visited. */
	public VisitResult startVisitTable(ContentState table)
	{
		return new VisitResult(true);
	}

	public void endVisitTable(ContentState table)
	{
	}

	public void startVisitTr(ContentState row)
	{
	}

	public void endVisitTr(ContentState row)
	{
	}

	public void startVisitTd(ContentState cell, int column)
	{
	}

	public void endVisitTd(ContentState cell)
	{
	}

	public void startVisitTh(ContentState cell, int column)
	{
	}

	public void endVisitTh(ContentState cell)
	{
	}

	public void visitButton(ButtonElement button)
	{
	}

	public void visitRadio(RadioElement radio)
	{
	}

	public void visitTextField(TextFieldElement textField)
	{
	}

	public void visitCheckbox(CheckboxElement checkbox)
	{
	}

	public void visitHr(HorizontalRuleElement rule)
	{
	}

	public VisitResult startVisitTextarea(TextAreaElement textArea)
	{
		return new VisitResult(true);
	}

	public void endVisitTextarea(TextAreaElement textArea, VisitResult result)
	{
	}

	public VisitResult startVisitSelect(SelectElement select)
	{
		return new VisitResult(true);
	}

	public void endVisitSelect(SelectElement select, VisitResult result)
	{
	}
}
