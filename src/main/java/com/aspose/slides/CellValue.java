/*
 * Keeps one cell value's numbers, texts, error object and flags in plain fields behind the aih
 * interface, and owns four helpers built from one shared context. Besides the fields it shares
 * with CellDataPoint, it stores a threshold and a last value, reacts to fewer formula codes in
 * applyFormulaCode, and recognizes the "#N/A" error through isDefaultError. The formula must be
 * attached with setFormula before applyFormulaCode or indexInList can use it.
 */
package com.aspose.slides;


class CellValue implements aih
{
	private nh errorHelper;
	private aqq valueHelper;
	private bd numberHelper;
	private apj textHelper;
	private ij formula;
	private iv context;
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

	private Object cachedValue;

	private boolean wasAssigned = false;

	private boolean isPending = false;

	private boolean isLinked = false;

	private boolean isLocked = false;

	private boolean isValid = false;

	/**
	 * Defaults to 0.0 and is read and written only through getThreshold and setThreshold.
	 */
	private double threshold;

	/**
	 * Here do__2/do__3 handle isLinked and if__2/if__3 handle isLocked, the reverse of the pairing
	 * in CellDataPoint.
	 */
	public boolean do__2()
	{
		return isLinked;
	}

	public void do__3(boolean linked)
	{
		this.isLinked = linked;
	}

	public boolean if__2()
	{
		return isLocked;
	}

	public void if__3(boolean suspend)
	{
		this.isLocked = suspend;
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
	 * Unlike CellDataPoint, the number and text helpers take only the context; valueHelper and
	 * errorHelper also receive this instance.
	 */
	CellValue(iv context)
	{
		this.context = context;
		numberHelper = new bd(context);
		textHelper = new apj(context);
		valueHelper = new aqq(context, this);
		errorHelper = new nh(context, this, 12);
	}

	private static final String DIV0_ERROR = "#DIV/0!";

	private static final String VALUE_ERROR = "#VALUE!";

	/**
	 * isDefaultError compares the error object's text against this constant.
	 */
	private static final String NA_ERROR = "#N/A";

	private static final String NAME_ERROR = "#NAME?";

	private static final String NUM_ERROR = "#NUM!";

	private static final String NULL_ERROR = "#NULL!";

	private static final String REF_ERROR = "#REF!";

	private int errorCode = 0;

	public int static_()
	{
		return errorCode;
	}

	/**
	 * Also clears codeUnset, so switch_ returns false afterwards until char_(true) restores it.
	 */
	public void do__7(int value)
	{
		this.errorCode = value;
		codeUnset = false;
	}

	/**
	 * Starts true, meaning no code has been stored through do__7 yet.
	 */
	private boolean codeUnset = true;

	public boolean switch_()
	{
		return codeUnset;
	}

	public void char_(boolean unset)
	{
		this.codeUnset = unset;
	}

	private boolean nativeFlag = false;

	public boolean throws_()
	{
		return nativeFlag;
	}

	public void else__2(boolean value)
	{
		this.nativeFlag = value;
	}

	void applyFormulaCode()
	{
		// Without a formula, or when formula.do__5() is null, nothing changes.
		if ((formula == null) || (formula.do__5() == null))
		{
			return;
		}

		// Only three kinds of code act here: 47 and 48 set errorCode to 25 without touching
		// codeUnset, and 60 calls textHelper.do__4(0). Every other code leaves the state
		// unchanged.
		switch (formula.do__5().break_())
		{
			case 47 :
			case 48 :
			{
				errorCode = 25;
				break;
			}

			case 60 :
			{
				textHelper.do__4(0);
				break;
			}
		}
	}

	/**
	 * Base constructor first, so the helpers exist before secondaryValue is set; numericValue
	 * stays 0.0.
	 */
	CellValue(iv context, double linkValue)
	{
		this(context);
		this.secondaryValue = linkValue;
	}

	/**
	 * e.g. arguments 1.0 and 2.0 make super_() return 1.0 and class_() return 2.0, after the
	 * helpers are built.
	 */
	CellValue(iv context, double linkValue, double value)
	{
		this(context);
		this.secondaryValue = linkValue;
		this.numericValue = value;
	}

	/**
	 * @return the formula
	 */
	ij getFormula()
	{
		return formula;
	}

	/**
	 * @param formula the formula to set
	 */
	void setFormula(ij formula)
	{
		this.formula = formula;
	}

	/**
	 * @return the context
	 */
	iv getContext()
	{
		return context;
	}

	/**
	 * @return the helper
	 */
	bd getNumberHelper()
	{
		return numberHelper;
	}

	@Override
	public ahz else_()
	{
		return numberHelper;
	}

	/**
	 * @return the helper
	 */
	apj getTextHelper()
	{
		return textHelper;
	}

	@Override
	public ajd long_()
	{
		return textHelper;
	}

	/**
	 * @return the helper
	 */
	aqq getValueHelper()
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
	nh getErrorHelper()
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
		// Without a cached value, the number is wrapped through Double.valueOf on every call, and the
		// result is not stored.
		if (cachedValue == null)
			return Double.valueOf(class_());
		return cachedValue;
	}

	@Override
	public void do__5(Object value)
	{
		this.cachedValue = value;
	}

	double getThreshold()
	{
		return threshold;
	}

	void setThreshold(double threshold)
	{
		this.threshold = threshold;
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

	/**
	 * Defaults to 0.0 and is set and read only through setLastValue and getLastValue.
	 */
	private double lastValue;

	double getLastValue()
	{
		return lastValue;
	}

	void setLastValue(double lastValue)
	{
		this.lastValue = lastValue;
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
	 * Index of this cell value in the formula's value list.
	 * @return the index, or -1 if it is not in the list.
	 */
	int indexInList()
	{
		// Throws NullPointerException when no formula is set; indexOf matches through equals,
		// which this class inherits from Object, so only this same instance counts.
		return getFormula().for__2().indexOf(this);
	}

	/**
	 * Checks whether the value holds the default "#N/A" error.
	 * @return true for the default error value
	 */
	boolean isDefaultError()
	{
		// True only when isPending (new_()) is set, an error object exists and its toString()
		// equals "#N/A" exactly. For example, a pending value whose error object prints "#N/A"
		// gives true, but the same value with isPending false, or with text "#n/a", gives false.
		// The null test comes first, so toString() is never called on null.
		if (new_() && (throw_() != null) && NA_ERROR.equals(throw_().toString()))
			return true;
		else
			return false;
	}

}
