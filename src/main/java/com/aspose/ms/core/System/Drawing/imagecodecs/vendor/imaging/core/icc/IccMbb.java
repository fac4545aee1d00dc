/*
 * Abstract tag that holds the stages of a multi-stage transform: A curves, a lookup table, M
 * curves, a matrix and B curves, along with channel counts and colour-space signatures. Each new*
 * method builds its stage on the first call and returns that same instance afterwards, ignoring
 * later arguments. Array sizes and table shape are therefore fixed from _input and _output at that
 * first call, so subclasses must set both counts first.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.icctag.IccTag;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.matrix.IccClut;
abstract class IccMbb extends IccTag
{
	// Matrix
	protected boolean _inputMatrix = true;

	// A
	protected byte _input = 0;
	protected byte _output = 0;
	private int _csInput = 0x3f3f3f3f;
	private int _csOutput = 0x3f3f3f3f;
	protected IccCurve[] _curvesA = null;
	private IccClut _clut = null;

	// M
	protected IccCurve[] _curvesM = null;
	private IccMatrix _matrix = null;

	// B
	protected IccCurve[] _curvesB = null;

	public IccCurve[] newCurvesA()
	{
		if ( _curvesA == null )
		{
			// A curves are sized from the side opposite to M and B: with _inputMatrix true, 3
			// inputs and 1 output give one A curve but three M and three B curves.
			_curvesA = new IccCurve[!_inputMatrix ? _input : _output];
		}

		return _curvesA;
	}

	public IccClut newClut(byte gridPointCount, byte bitsPerChannel)
	{
		if ( _clut == null )
		{
			_clut = IccClut.create(_input, _output, gridPointCount, bitsPerChannel);
		}

		return _clut;
	}

	public IccCurve[] newCurvesM()
	{
		if ( _curvesM == null )
		{
			_curvesM = new IccCurve[_inputMatrix ? _input : _output];
		}

		return _curvesM;
	}

	public IccMatrix newMatrix(float[] elements)
	{
		if ( _matrix == null )
		{
			_matrix = new IccMatrix(elements);
		}

		return _matrix;
	}

	public IccCurve[] newCurvesB()
	{
		if ( _curvesB == null )
		{
			_curvesB = new IccCurve[_inputMatrix ? _input : _output];
		}

		return _curvesB;
	}

	public void setColorSpaces(int csInput, int csOutput)
	{
		_csInput = csInput;
		_csOutput = csOutput;
	}

	public boolean getInputMatrix() { return _inputMatrix; }

	public byte getInputChannels() { return _input; }

	public byte getOutputChannels() { return _output; }

	public IccCurve[] getCurvesA() { return _curvesA; }

	public IccCurve[] getCurvesM() { return _curvesM; }

	public IccCurve[] getCurvesB() { return _curvesB; }

	public IccClut getClut() { return _clut; }

	public IccMatrix getMatrix() { return _matrix; }

	public boolean getLegacyPCS()
	{
		return false;
	}
}
