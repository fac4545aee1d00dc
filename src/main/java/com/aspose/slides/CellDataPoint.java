/*
 * Keeps one data point's numbers, texts, error object and flags in plain fields behind the aih
 * interface, and owns four helpers built from one shared context when the object is created. Each
 * helper can be reached through a typed getter and also through an interface method that returns a
 * wider type. applyFormulaCode reads a code from the attached formula and updates the error code,
 * the tracker and the value helper, so setFormula must come first for it to act.
 */
package com.aspose.slides;


class CellDataPoint implements aih
{
	private ni errorHelper;
	private aqr valueHelper;
	private be layoutHelper;
	private apk trackerHelper;
	private ik formula;
	private iw context;
	private boolean exact;
	private String textValue;
	private double secondaryValue;
	private Object errorObject;
	private boolean hidden;
	private String formulaText;
	private double rawNumber;
	private String displayText;
	private boolean arrayFlag;
	private double numericValue;

	/**
	 * Null means no object was stored; const_ then boxes numericValue instead.
	 */
	private Object cachedValue;

	private boolean wasAssigned = false;

	private boolean isPending = false;

	private boolean isLinked = false;

	private boolean isLocked = false;

	private boolean isValid = false;

	public boolean do__2()
	{
		return isLocked;
	}

	public void do__3(boolean suspend)
	{
		this.isLocked = suspend;
	}

	public boolean if__2()
	{
		return isLinked;
	}

	public void if__3(boolean linked)
	{
		this.isLinked = linked;
	}

	public boolean for_()
	{
		return isValid;
	}

	public void for__2(boolean constant)
	{
		this.isValid = constant;
	}

	public boolean int_()
	{
		return wasAssigned;
	}

	public void int__2(boolean value)
	{
		this.wasAssigned = value;
	}

	public boolean new_()
	{
		return isPending;
	}

	public void new__2(boolean value)
	{
		isPending = value;
	}

	/**
	 * Builds layoutHelper, trackerHelper, valueHelper and errorHelper in that order, all with the
	 * same context; three of them also receive this instance, so every helper exists before the
	 * object is used.
	 */
	CellDataPoint(iw context)
	{
		this.context = context;

		layoutHelper = new be(context, this, 7);
		trackerHelper = new apk(context, 9);
		valueHelper = new aqr(context, this);
		errorHelper = new ni(context, this, 12);

	}

	private int errorCode = 0;

	public int static_()
	{
		return errorCode;
	}

	/**
	 * Also clears codeUnset, so switch_ returns false from then on unless char_ sets it back.
	 */
	public void do__7(int errorCode)
	{
		this.errorCode = errorCode;
		this.codeUnset = false;
	}

	private boolean codeUnset = true;

	public boolean switch_()
	{
		return codeUnset;
	}

	public void char_(boolean value)
	{
		this.codeUnset = value;
	}

	private boolean nativeFlag = false;

	public boolean throws_()
	{
		return nativeFlag;
	}

	public void else__2(boolean value)
	{
		nativeFlag = value;
	}

	void applyFormulaCode()
	{
		// With no formula, or a formula whose do__5() is null, nothing changes.
		if ((formula == null) || (formula.do__5() == null))
		{
			return;
		}

		// Two switches run on the same code, so one code can act twice; e.g. 57 calls if__3(1) on
		// the value helper and do__3(3.0) on the tracker's byte_() here, then calls that
		// do__3(3.0) again below. Codes not listed pass through both switches unchanged.
		switch (formula.do__5().break_())
		{
			case 47 :
			case 48 :
			{
				// Assigned directly rather than through do__7, so codeUnset keeps its value.
				errorCode = 25;
				break;
			}

			case 60 :
			{
				trackerHelper.do__4(0);
				break;
			}

			case 37 :
			case 38 :
			case 39 :
			case 57 :
			case 62 :
			case 64 :
			{
				getValueHelper().if__3(1);
				getTrackerHelper().byte_().do__3(3.0);
				break;
			}
		}

		// Also calls do__3(3.0) on the tracker's byte_() for 40, 41, 42, 58, 61 and 63, which the
		// first switch leaves alone.
		switch (formula.do__5().break_())
		{
			case 57 :
			case 64 :
			case 62 :
			case 37 :
			case 61 :
			case 38 :
			case 63 :
			case 39 :
			case 58 :
			case 41 :
			case 42 :
			case 40 :
			{
				getTrackerHelper().byte_().do__3(3.0);
				break;
			}
		}
	}

	/**
	 * Runs the base constructor first so the helpers exist; numericValue stays 0.0.
	 */
	CellDataPoint(iw context, double linkValue)
	{
		this(context);
		this.secondaryValue = linkValue;
	}

	CellDataPoint(iw context, double linkValue, double value)
	{
		this(context);
		this.secondaryValue = linkValue;
		this.numericValue = value;
	}

	/**
	 * @return the formula
	 */
	ik getFormula()
	{
		return formula;
	}

	/**
	 * @param formula the formula to set
	 */
	void setFormula(ik formula)
	{
		this.formula = formula;
	}

	/**
	 * @return the context
	 */
	iw getContext()
	{
		return context;
	}

	/**
	 * @return the helper
	 */
	be getLayoutHelper()
	{
		return layoutHelper;
	}

	@Override
	public ahz else_()
	{
		return layoutHelper;
	}

	/**
	 * @return the helper
	 */
	apk getTrackerHelper()
	{
		return trackerHelper;
	}

	@Override
	public ajd long_()
	{
		return trackerHelper;
	}

	/**
	 * @return the helper
	 */
	aqr getValueHelper()
	{
		return valueHelper;
	}

	@Override
	public ajf void_()
	{
		return valueHelper;
	}

	/**
	 * @return the helper
	 */
	ni getErrorHelper()
	{
		return errorHelper;
	}

	@Override
	public aij catch_()
	{
		return errorHelper;
	}

	@Override
	public double class_()
	{
		return numericValue;
	}

	@Override
	public void do__4(double value)
	{
		this.numericValue = value;
	}

	@Override
	public Object const_()
	{
		// e.g. numericValue 2.5 with nothing cached returns a Double of 2.5, boxed anew on each
		// call and not kept.
		if (cachedValue == null)
			return Double.valueOf(class_());
		return cachedValue;
	}

	@Override
	public void do__5(Object value)
	{
		this.cachedValue = value;
	}

	/**
	 * @return the value
	 */
	@Override
	public String float_()
	{
		return textValue;
	}

	/**
	 * @param value the value to set
	 */
	@Override
	public void do__6(String value)
	{
		this.textValue = value;
	}

	@Override
	public boolean short_()
	{
		return exact;
	}

	@Override
	public void try_(boolean value)
	{
		this.exact = value;
	}

	@Override
	public double super_()
	{
		return secondaryValue;
	}

	@Override
	public void for__3(double value)
	{
		this.secondaryValue = value;
	}

	@Override
	public Object throw_()
	{
		return errorObject;
	}

	@Override
	public void if__4(Object value)
	{
		this.errorObject = value;
	}

	@Override
	public String double_()
	{
		return formulaText;
	}

	@Override
	public void if__5(String value)
	{
		this.formulaText = value;
	}

	@Override
	public boolean import_()
	{
		return hidden;
	}

	@Override
	public void byte_(boolean value)
	{
		this.hidden = value;
	}

	@Override
	public double native_()
	{
		return rawNumber;
	}

	@Override
	public void new__3(double value)
	{
		this.rawNumber = value;
	}

	@Override
	public String public_()
	{
		return displayText;
	}

	@Override
	public void for__4(String value)
	{
		this.displayText = value;
	}

	@Override
	public boolean return_()
	{
		return arrayFlag;
	}

	@Override
	public void case_(boolean value)
	{
		arrayFlag = value;
	}

	/**
	 * Index of this data point in the formula's value list.
	 * @return the index, or -1 if it is not in the list.
	 */
	int indexInList()
	{
		// Throws NullPointerException when no formula is set; indexOf matches through equals,
		// which this class inherits from Object, so only this same instance counts.
		return getFormula().for__2().indexOf(this);
	}

	boolean isNegative()
	{
		// Tests secondaryValue, not numericValue: -0.5 gives true, while 0.0 and -0.0 give false.
		return super_()
			< 0;
	}
}
