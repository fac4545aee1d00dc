/*
 * Converts between an SVG-style transform attribute on an ODF element and separate numbers for the
 * matrix, translate, scale, rotate and skew functions. parse reads the attribute text, checks for
 * each function name by substring and takes its arguments from splitValues. write builds the text
 * again from whichever numbers are set. parse, write and the accessors share the fields, so a
 * value changed through a setter goes out on the next write. A missing attribute is read as a
 * default list of every function with zero arguments.
 */
package com.aspose.slides;

import com.aspose.ms.System.DoubleExtensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.Text.RegularExpressions.MatchCollection;
import com.aspose.ms.System.Text.RegularExpressions.Regex;

class SvgTransform
{
	/**
	 * Last attribute text seen by parse; write does not read it.
	 */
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

	/**
	 * A null element leaves every number at 0.0 and transformValue null.
	 */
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
			// With the default text every branch below runs, giving all zeros, with scaleY copied
			// from scaleX.
			this.transformValue = transformEl.getAttributeValue(attrName, attrNs, "matrix(0 0 0 0 0 0),translate(0),scale(0),rotate(0),skewX(0),skewY(0)");
		}
		else
		{
			this.transformValue = "matrix(0 0 0 0 0 0),translate(0),scale(0),rotate(0),skewX(0),skewY(0)";
		}

		if (StringHelper.indexOf(this.transformValue, "matrix") > -1)
		{
			String[] vals = splitValues(this.transformValue, "matrix");

			this.matrixA = DoubleExtensions.parse(vals[0], CultureInfo.getInvariant());
			this.matrixB = DoubleExtensions.parse(vals[1], CultureInfo.getInvariant());
			this.matrixC = DoubleExtensions.parse(vals[2], CultureInfo.getInvariant());
			this.matrixD = DoubleExtensions.parse(vals[3], CultureInfo.getInvariant());
			this.matrixE = DoubleExtensions.parse(vals[4], CultureInfo.getInvariant());
			this.matrixF = DoubleExtensions.parse(vals[5], CultureInfo.getInvariant());
		}

		// Each function is found by plain substring search, and only the first occurrence of a
		// name is read, so a repeated scale keeps only its first arguments.
		if (StringHelper.indexOf(this.transformValue, "scale") > -1)
		{
			String[] vals = splitValues(this.transformValue, "scale");

			this.scaleX = DoubleExtensions.parse(vals[0], CultureInfo.getInvariant());
			// A single argument scales both axes: scale(2) gives scaleX 2 and scaleY 2.
			this.scaleY = (vals.length == 2 ? DoubleExtensions.parse(vals[1], CultureInfo.getInvariant()) : this.scaleX);
		}

		if (StringHelper.indexOf(this.transformValue, "rotate") > -1)
		{
			// Only the number is kept: rotate(30deg) yields "30", since deg is not among the units
			// splitValues matches.
			this.rotate = DoubleExtensions.parse(splitValues(this.transformValue, "rotate")[0], CultureInfo.getInvariant());
		}

		if (StringHelper.indexOf(this.transformValue, "skewX") > -1)
		{
			this.skewX = DoubleExtensions.parse(splitValues(this.transformValue, "skewX")[0], CultureInfo.getInvariant());
		}

		if (StringHelper.indexOf(this.transformValue, "translate") > -1)
		{
			String[] vals = splitValues(this.transformValue, "translate");

			// Translate arguments go through parseLength, so they may carry a unit, e.g.
			// translate(1cm 2cm). A missing second argument gives translateY 0.
			this.translateX = transformEl.parseLength(vals[0]);
			this.translateY = (vals.length == 2 ? transformEl.parseLength(vals[1]) : 0.0D);
		}

		if (StringHelper.indexOf(this.transformValue, "skewY") > -1)
		{
			this.skewY = DoubleExtensions.parse(splitValues(this.transformValue, "skewY")[0], CultureInfo.getInvariant());
		}
	}

	void write(OdfElement transformEl, String attrName, String attrNs)
	{
		String transformData = "";
		// The matrix is written only when all six entries are set; one unset entry drops the whole
		// matrix.
		if (!DoubleExtensions.isUnset(this.matrixA) && !DoubleExtensions.isUnset(this.matrixB) && !DoubleExtensions.isUnset(this.matrixC) && !DoubleExtensions.isUnset(this.matrixD) && !DoubleExtensions.isUnset(this.matrixE) && !DoubleExtensions.isUnset(this.matrixF))
		{
			transformData = StringHelper.concat(transformData, StringHelper.format("matrix({0} {1} {2} {3} {4} {5})", new Object[] { DoubleExtensions.format(this.matrixA, CultureInfo.getInvariant()), DoubleExtensions.format(this.matrixB, CultureInfo.getInvariant()), DoubleExtensions.format(this.matrixC, CultureInfo.getInvariant()), DoubleExtensions.format(this.matrixD, CultureInfo.getInvariant()), DoubleExtensions.format(this.matrixE, CultureInfo.getInvariant()), DoubleExtensions.format(this.matrixF, CultureInfo.getInvariant()) }));
		}
		if (!DoubleExtensions.isUnset(this.translateX))
		{
			// translateX and translateY get a cm suffix, and an unset translateY is written as 0.
			// So translateX 1.5 alone gives translate(1.5cm 0cm).
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("translate({0}{2} {1}{2})", new Object[] { DoubleExtensions.format(this.translateX, CultureInfo.getInvariant()), DoubleExtensions.isUnset(this.translateY) ? "0" : DoubleExtensions.format(this.translateY, CultureInfo.getInvariant()), "cm" }) }));
		}
		if (!DoubleExtensions.isUnset(this.scaleX))
		{
			// An unset scaleY repeats scaleX, matching how parse reads a one-argument scale.
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("scale({0} {1})", new Object[] { DoubleExtensions.format(this.scaleX, CultureInfo.getInvariant()), DoubleExtensions.isUnset(this.scaleY) ? DoubleExtensions.format(this.scaleX, CultureInfo.getInvariant()) : DoubleExtensions.format(this.scaleY, CultureInfo.getInvariant()) }) }));
		}
		if (!DoubleExtensions.isUnset(this.rotate))
		{
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("rotate({0}{1})", new Object[] { DoubleExtensions.format(this.rotate, CultureInfo.getInvariant()), "deg" }) }));
		}
		if (!DoubleExtensions.isUnset(this.skewX))
		{
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("skewX({0}{1})", new Object[] { DoubleExtensions.format(this.skewX, CultureInfo.getInvariant()), "deg" }) }));
		}
		if (!DoubleExtensions.isUnset(this.skewY))
		{
			transformData = StringHelper.concat(transformData, StringHelper.concatAll(new String[] { " ", StringHelper.format("skewY({0}{1})", new Object[] { DoubleExtensions.format(this.skewY, CultureInfo.getInvariant()), "deg" }) }));
		}
		// Every part after the matrix is appended with a leading space. When no matrix was
		// written, the first character is therefore a space and is removed: rotate 30 alone gives
		// "rotate(30deg)".
		if (StringHelper.indexOfChar(transformData, ' ') == 0)
		{
			transformData = StringHelper.remove(transformData, 0, 1);
		}

		transformEl.setAttributeValue(attrName, attrNs, transformData);
	}

	/**
	 * Plain accessors over the fields that parse fills and write reads.
	 */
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
		// Works in two steps. First it takes the text of the first match of the function name,
		// optional spaces and a bracketed group without nested brackets. Then it collects, in
		// order, every signed decimal or exponent number inside it, each with an optional cm, mm,
		// in or pt unit. For "scale(1.5, -2e1)" this gives ["1.5", "-2e1"]; commas and spaces are
		// skipped.
		MatchCollection matches = Regex.matches(new Regex(StringHelper.concatAll(new String[] { "\\b", start, "\\s*\\([^\\(\\)]*\\)" })).match(str).getValue(), "[+-]?(\\d*\\.)?\\d+([eE][+-]?\\d+)?(cm|mm|in|pt)?");

		String[] value = new String[matches.getCount()];
		for (int i = 0; i < matches.getCount(); i++)
		{
			value[i] = matches.get(i).getValue();
		}

		return value;
	}
}
