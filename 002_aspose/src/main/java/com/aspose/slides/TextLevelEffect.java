package com.aspose.slides;

/**
*Represents type of effect used for animating content inside a shape.
*/ 
public final class TextLevelEffect extends com.aspose.ms.System.Enum
{
	/**
	 * The private constructor means no instances exist. Unlike the other types here, there is no
	 * -1 value, and 0 is Default.
	 */
	private TextLevelEffect()
	{
	}
	/**
	 *Default option.
	 */	
	public final static int Default = 0;
	/**
	 *Specifies that text is treated as a single building block.
	 */	
	public final static int AnimateByAllLevels = 1;
	/**
	 *Specifies that paragraphs which do not have an outline level attribute
	 *associated with them are treated as top level paragraphs.
	 */	
	public final static int AnimateByFirstLevel = 2;
	/**
	 *Specifies that paragraphs which have an outline level attribute equal to
	 *'0', or are not associated with an outline level attribute, are treated as
	 *top level paragraphs.
	 */	
	public final static int AnimateBySecondLevel = 3;
	/**
	 *Specifies that paragraphs which have an outline level attribute equal to
	 *'1' or '0', or are not associated with an outline level attribute, are
	 *treated as top level paragraphs.
	 */	
	public final static int AnimateByThirdLevel = 4;
	/**
	 *Specifies that paragraphs which have an outline level attribute equal to
	 *'2', '1', or '0', or are not associated with an outline level attribute, are
	 *treated as top level paragraphs.
	 */	
	public final static int AnimateByFourthLevel = 5;
	/**
	 *Specifies that paragraphs which have an outline level attribute equal to
	 *'3', '2', '1' or '0', or are not associated with an outline level attribute, are
	 *treated as top level paragraphs.
	 */	
	public final static int AnimateByFifthLevel = 6;
	/**
	 *Specifies that text in the graphical object is treated as one building
	 *block.
	 */	
	public final static int AnimateGraphBySeries = 7;
	/**
	 *Specifies that individual categories of the chart should be treated as
	 *separate building blocks.
	 */	
	public final static int AnimateGraphByCategory = 8;
	/**
	 *Specifies that individual series within the chart should be treated as
	 *separate building blocks.
	 */	
	public final static int AnimateElementInSeries = 9;
	/**
	 *Specifies that individual elements within a particular category for a particular series
	 *should be treated as separate building blocks.
	 */	
	public final static int AnimateElementInCategory = 10;

	static Class ownerClass = null;
	static Class valueClass = null;
	/**
	 * Registers this class with Integer as its value type at class initialization. The values run
	 * from 0 to 10 without gaps, so a new constant should take 11.
	 */
	static
	{
		if (ownerClass == null)
		{
			ownerClass = new TextLevelEffect[0].getClass().getComponentType();
		}
		if (valueClass == null)
		{
			valueClass = new Integer[0].getClass().getComponentType();
		}
		com.aspose.ms.System.Enum.register(new bxf(ownerClass, valueClass));
	}
}
