/*
 * Carries each optional pen setting as an independent field with a getter and setter; no setter
 * validates its value or relates one field to another, and the pen data flags, not this object,
 * mark which fields are meaningful.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

/**
 * The optional pen fields present by the pen data flags.
 */
public class EmfPlusPenOptionalData extends EmfPlusStructureObjectType
{
	private Matrix transformMatrix;

	public Matrix getTransformMatrix()
	{
		return transformMatrix;
	}

	public void setTransformMatrix(Matrix value)
	{
		transformMatrix = value;
	}

	/**
	 * Int fields start at 0 in Java, so an unset cap, join, line style or alignment cannot be told
	 * apart from a stored value of 0 by looking at this object alone.
	 */
	private int startCap;

	public int getStartCap()
	{
		return startCap;
	}

	public void setStartCap(int value)
	{
		startCap = value;
	}

	private int endCap;

	public int getEndCap()
	{
		return endCap;
	}

	public void setEndCap(int value)
	{
		endCap = value;
	}

	private int join;

	public int getJoin()
	{
		return join;
	}

	public void setJoin(int value)
	{
		join = value;
	}

	/**
	 * Starts at 0.0f until set, and the value is not range-checked.
	 */
	private float miterLimit;

	public float getMiterLimit()
	{
		return miterLimit;
	}

	public void setMiterLimit(float value)
	{
		miterLimit = value;
	}

	private int lineStyle;

	public int getLineStyle()
	{
		return lineStyle;
	}

	public void setLineStyle(int value)
	{
		lineStyle = value;
	}

	private int dashedLineCapType;

	public int getDashedLineCapType()
	{
		return dashedLineCapType;
	}

	public void setDashedLineCapType(int value)
	{
		dashedLineCapType = value;
	}

	/**
	 * Float offset, 0.0f when never set.
	 */
	private float dashOffset;

	public float getDashOffset()
	{
		return dashOffset;
	}

	public void setDashOffset(float value)
	{
		dashOffset = value;
	}

	/**
	 * Stays null until set, so test it before reading the dash pattern.
	 */
	private EmfPlusDashedLineData dashedLineData;

	public EmfPlusDashedLineData getDashedLineData()
	{
		return dashedLineData;
	}

	public void setDashedLineData(EmfPlusDashedLineData value)
	{
		dashedLineData = value;
	}

	private int penAlignment;

	public int getPenAlignment()
	{
		return penAlignment;
	}

	public void setPenAlignment(int value)
	{
		penAlignment = value;
	}

	/**
	 * Null until set, like every reference field in this class.
	 */
	private EmfPlusCompoundLineData compoundLineData;

	public EmfPlusCompoundLineData getCompoundLineData()
	{
		return compoundLineData;
	}

	public void setCompoundLineData(EmfPlusCompoundLineData value)
	{
		compoundLineData = value;
	}

	/**
	 * The start and end custom caps are separate objects of different types, so each must be set
	 * on its own.
	 */
	private EmfPlusCustomStartCapData customStartCapData;

	public EmfPlusCustomStartCapData getCustomStartCapData()
	{
		return customStartCapData;
	}

	public void setCustomStartCapData(EmfPlusCustomStartCapData value)
	{
		customStartCapData = value;
	}

	private EmfPlusCustomEndCapData customEndCapData;

	public EmfPlusCustomEndCapData getCustomEndCapData()
	{
		return customEndCapData;
	}

	public void setCustomEndCapData(EmfPlusCustomEndCapData value)
	{
		customEndCapData = value;
	}
}
