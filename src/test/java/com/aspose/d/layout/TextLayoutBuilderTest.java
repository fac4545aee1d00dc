/*
 * Builds a line group by hand from chunks, lays it out into a page block, and checks the
 * paragraph's runs and their style entries. Each chunk holds one piece with its text, a box 12
 * units high, a point 10 below the box's top, a font and black colour.
 */
package com.aspose.d.layout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.conversion.blocks.PairEnum;
import com.aspose.conversion.blocks.PropertyMap;
import com.aspose.conversion.blocks.StyledBlock;
import com.aspose.conversion.elements.BlockGroup;
import com.aspose.conversion.elements.EmfHeaderRecord;
import com.aspose.conversion.elements.PatternContext;
import com.aspose.conversion.elements.PatternPaint;
import com.aspose.conversion.elements.TextLine;
import com.aspose.h.paint.FontDescriptor;
import com.aspose.ms.System.Drawing.PointPairHolder;
import com.aspose.ms.System.Drawing.RectBox;

import org.junit.jupiter.api.Test;

/**
 * A line group of two lines is laid out into one paragraph block: the chunks of every line but
 * the last end with a space, a change of style starts a new run and the last line's run follows.
 */
public class TextLayoutBuilderTest
{
	private static final FontDescriptor ARIAL = new FontDescriptor("Arial", 12, false, false);
	/**
	 * Differs from ARIAL only in being bold, so the switch between "brown" and "fox" is a change
	 * of style.
	 */
	private static final FontDescriptor ARIAL_BOLD = new FontDescriptor("Arial", 12, true, false);

	private static PatternContext chunk(String text, float x, float y, float width, FontDescriptor font)
	{
		PatternContext chunk = new PatternContext();
		chunk.addPiece(new EmfHeaderRecord(text, new RectBox(x, y, width, 12), new PointPairHolder(x, y + 10), font,
				java.awt.Color.BLACK, 0, 1f, null));
		return chunk;
	}

	@Test
	public void lineGroupBecomesParagraphRuns()
	{
		TextLine first = new TextLine();
		first.addChild(chunk("The quick brown", 72, 100, 84, ARIAL));
		// "fox" starts at 159, 3 units after the first chunk ends at 72 + 84 = 156.
		first.addChild(chunk("fox", 159, 100, 20, ARIAL_BOLD));
		TextLine second = new TextLine();
		// The second line sits 14 units lower, at 114.
		second.addChild(chunk("jumps over.", 72, 114, 60, ARIAL));
		PatternPaint group = new PatternPaint();
		group.addChild(first);
		group.addChild(second);
		BlockGroup column = new BlockGroup();
		column.addChild(group);

		PropertyMap pageStyle = new PropertyMap();
		// Style key 6 of the page block is set to 612, and the builder gets a context over that
		// block and appends its paragraphs to it.
		pageStyle.put(6, 612f);
		StyledBlock page = new StyledBlock(pageStyle);
		TextLayoutBuilder builder = new TextLayoutBuilder(new LayoutContext(page));
		assertTrue(builder.layout(group));

		assertEquals(1, page.getChildren().size());
		StyledBlock paragraph = (StyledBlock)page.getChildren().get_Item(0);
		// Style key 11 of the paragraph is expected to be 0.
		assertEquals(0, paragraph.getStyle().get(11));
		assertEquals(3, paragraph.getChildren().size());
		PairEnum run1 = (PairEnum)paragraph.getChildren().get_Item(0);
		PairEnum run2 = (PairEnum)paragraph.getChildren().get_Item(1);
		PairEnum run3 = (PairEnum)paragraph.getChildren().get_Item(2);
		assertEquals("The quick brown ", run1.getText());
		// "fox" ends the first line, so it also gets a trailing space; "jumps over." is on the
		// last line and gets none.
		assertEquals("fox ", run2.getText());
		assertEquals("jumps over.", run3.getText());
		assertEquals(ARIAL_BOLD, run2.getStyle().get(21));
		assertEquals(ARIAL, run3.getStyle().get(21));
		assertEquals(java.awt.Color.BLACK, run1.getStyle().get(8));
	}
}
