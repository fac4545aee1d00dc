package com.aspose.slides;

import com.aspose.slides.chars.console.DoubleUtil;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.chars.console.culture.CultureSource;
import com.aspose.slides.chars.console.regex.console.MatchCollection;
import com.aspose.slides.chars.console.regex.console.Regex;

/**
 * Splits a transform attribute into matrix, translate, scale, rotate and skew fields, and joins
 * them back into one string.
 */
class SvgTransform
{
	protected String transformValue;
	protected double matrixA;
	protected double matrixB;
	protected double matrixC;
	protected double matrixD;
	protected double matrixE;
	protected double matrixF;
	protected double rotate;
	protected double scaleX;
	protected double scaleY;
	protected double skewX;
	protected double skewY;
	protected double translateX;
	protected double translateY;

	SvgTransform()
	{
	}

	SvgTransform(OdfElement transformEl, String attrName, String attrNs)
	{
		if (transformEl != null)
		{
			parse(transformEl, attrName, attrNs);
		}
	}

	void parse(OdfElement transformEl, String attrName, String attrNs)
	{
		if (transformEl != null)
		{
			// The default lists every function with zero arguments, so a missing attribute sets
			// all parsed fields to 0.
			this.transformValue = transformEl.getAttributeValue(attrName, attrNs, "matrix(0 0 0 0 0 0),translate(0),scale(0),rotate(0),skewX(0),skewY(0)");
		}
		else
		{
			this.transformValue = "matrix(0 0 0 0 0 0),translate(0),scale(0),rotate(0),skewX(0),skewY(0)";
		}

		// Functions are detected by substring, and a function that is absent leaves its fields
		// unchanged. For example, "rotate(30)" sets only rotate.
		if (StringHelper.indexOf(this.transformValue, "matrix") > -1)
		{
			// All six numbers are needed. With fewer, vals[5] throws
			// ArrayIndexOutOfBoundsException.
			String[] vals = splitValues(this.transformValue, "matrix");

			this.matrixA = DoubleUtil.parse(vals[0], CultureSource.getInvariant());
			this.matrixB = DoubleUtil.parse(vals[1], CultureSource.getInvariant());
			this.matrixC = DoubleUtil.parse(vals[2], CultureSource.getInvariant());
			this.matrixD = DoubleUtil.parse(vals[3], CultureSource.getInvariant());
			this.matrixE = DoubleUtil.parse(vals[4], CultureSource.getInvariant());
			this.matrixF = DoubleUtil.parse(vals[5], CultureSource.getInvariant());
		}

		if (StringHelper.indexOf(this.transformValue, "scale") > -1)
		{
			String[] vals = splitValues(this.transformValue, "scale");

			this.scaleX = DoubleUtil.parseDefault(StringHelper.replace(vals[0], '.', ','));
			// A single argument means a uniform scale: "scale(2)" gives scaleX = scaleY = 2.
			this.scaleY = (vals.length == 2 ? DoubleUtil.parse(vals[1], CultureSource.getInvariant()) : this.scaleX);
		}

		if (StringHelper.indexOf(this.transformValue, "rotate") > -1)
		{
			this.rotate = DoubleUtil.parse(splitValues(this.transformValue, "rotate")[0], CultureSource.getInvariant());
		}

		if (StringHelper.indexOf(this.transformValue, "skewX") > -1)
		{
			this.skewX = DoubleUtil.parse(splitValues(this.transformValue, "skewX")[0], CultureSource.getInvariant());
		}

		if (StringHelper.indexOf(this.transformValue, "translate") > -1)
		{
			String[] vals = splitValues(this.transformValue, "translate");

			// Translate values may carry units, so the element's parseLength converts them. A
			// single argument leaves translateY at 0.
			this.translateX = transformEl.parseLength(vals[0]);
			this.translateY = (vals.length == 2 ? transformEl.parseLength(vals[1]) : 0.0D);
		}

		if (StringHelper.indexOf(this.transformValue, "skewY") > -1)
		{
			this.skewY = DoubleUtil.parse(splitValues(this.transformValue, "skewY")[0], CultureSource.getInvariant());
		}
	}

	/**
	 * Each part is emitted only when its field is set, and the matrix only when all six are set.
	 * Translate is written in cm, and rotate and skews in deg.
	 */
	void write(OdfElement transformEl, String attrName, String attrNs)
	{
		String transformData = "";
		if (!DoubleUtil.isUnset(this.matrixA) && !DoubleUtil.isUnset(this.matrixB) && !DoubleUtil.isUnset(this.matrixC) && !DoubleUtil.isUnset(this.matrixD) && !DoubleUtil.isUnset(this.matrixE) && !DoubleUtil.isUnset(this.matrixF))
		{
			transformData = StringHelper.concat(transformData, StringHelper.format("matrix({0} {1} {2} {3} {4} {5})", new Object[] { DoubleUtil.format(this.matrixA, CultureSource.getInvariant()), DoubleUtil.format(this.matrixB, CultureSource.getInvariant()), DoubleUtil.format(this.matrixC, CultureSource.getInvariant()), DoubleUtil.format(this.matrixD, CultureSource.getInvariant()), DoubleUtil.format(this.matrixE, CultureSource.getInvariant()), DoubleUtil.format(this.matrixF, CultureSource.getInvariant()) }));
		}
		if (!DoubleUtil.isUnset(this.translateX))
		{
			// An unset translateY is written as 0. For example, translateX 1.5 gives
			// "translate(1.5cm 0cm)".
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("translate({0}{2} {1}{2})", new Object[] { DoubleUtil.format(this.translateX, CultureSource.getInvariant()), DoubleUtil.isUnset(this.translateY) ? "0" : DoubleUtil.format(this.translateY, CultureSource.getInvariant()), "cm" }) }));
		}
		if (!DoubleUtil.isUnset(this.scaleX))
		{
			// An unset scaleY repeats scaleX, matching the one-argument form on read.
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("scale({0} {1})", new Object[] { DoubleUtil.format(this.scaleX, CultureSource.getInvariant()), DoubleUtil.isUnset(this.scaleY) ? DoubleUtil.format(this.scaleX, CultureSource.getInvariant()) : DoubleUtil.format(this.scaleY, CultureSource.getInvariant()) }) }));
		}
		if (!DoubleUtil.isUnset(this.rotate))
		{
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("rotate({0}{1})", new Object[] { DoubleUtil.format(this.rotate, CultureSource.getInvariant()), "deg" }) }));
		}
		if (!DoubleUtil.isUnset(this.skewX))
		{
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("skewX({0}{1})", new Object[] { DoubleUtil.format(this.skewX, CultureSource.getInvariant()), "deg" }) }));
		}
		if (!DoubleUtil.isUnset(this.skewY))
		{
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("skewY({0}{1})", new Object[] { DoubleUtil.format(this.skewY, CultureSource.getInvariant()), "deg" }) }));
		}
		if (StringHelper.indexOfChar(transformData, ' ') == 0)
		{
			StringHelper.remove(transformData, 1, 1);
		}

		transformEl.setAttributeValue(attrName, attrNs, transformData);
	}

	double getMatrixA()
	{
		return this.matrixA;
	}

	void setMatrixA(double value)
	{
		this.matrixA = value;
	}

	double getMatrixB()
	{
		return this.matrixB;
	}

	void setMatrixB(double value)
	{
		this.matrixB = value;
	}

	double getMatrixC()
	{
		return this.matrixC;
	}

	void setMatrixC(double value)
	{
		this.matrixC = value;
	}

	double getMatrixD()
	{
		return this.matrixD;
	}

	void setMatrixD(double value)
	{
		this.matrixD = value;
	}

	double getMatrixE()
	{
		return this.matrixE;
	}

	void setMatrixE(double value)
	{
		this.matrixE = value;
	}

	double getMatrixF()
	{
		return this.matrixF;
	}

	void setMatrixF(double value)
	{
		this.matrixF = value;
	}

	double getRotate()
	{
		return this.rotate;
	}

	void setRotate(double value)
	{
		this.rotate = value;
	}

	double getScaleX()
	{
		return this.scaleX;
	}

	void setScaleX(double value)
	{
		this.scaleX = value;
	}

	double getScaleY()
	{
		return this.scaleY;
	}

	void setScaleY(double value)
	{
		this.scaleY = value;
	}

	double getSkewX()
	{
		return this.skewX;
	}

	void setSkewX(double value)
	{
		this.skewX = value;
	}

	double getSkewY()
	{
		return this.skewY;
	}

	void setSkewY(double value)
	{
		this.skewY = value;
	}

	double getTranslateX()
	{
		return this.translateX;
	}

	void setTranslateX(double value)
	{
		this.translateX = value;
	}

	double getTranslateY()
	{
		return this.translateY;
	}

	void setTranslateY(double value)
	{
		this.translateY = value;
	}

	// Returns the numeric arguments (with optional unit) of the named transform function
	private String[] splitValues(String str, String start)
	{
		// First isolates "name(...)" at a word boundary, then collects the signed decimal or
		// exponent numbers inside it, each with an optional cm, mm, in or pt suffix. For example,
		// "translate(1.5cm, -2)" gives ["1.5cm", "-2"], and "10px" gives "10".
		MatchCollection matches = Regex.matches(new Regex(StringHelper.concatAll(new String[] { "\\b", start, "\\s*\\([^\\(\\)]*\\)" })).match(str).getValue(), "[+-]?(\\d*\\.)?\\d+([eE][+-]?\\d+)?(cm|mm|in|pt)?");

		// The array length equals the number of matches, and callers use it to tell one argument
		// from two.
		String[] value = new String[matches.getCount()];
		for (int i = 0; i < matches.getCount(); i++)
		{
			value[i] = matches.get(i).getValue();
		}

		return value;
	}
}
