package com.aspose.xaml;

/**
 * Reads the XAML enumerations: line caps, fill rule, gradient spread method.
 */
public interface IntEnumTypeA
{
	int parseLineCap(String lineCap);
	int parseFillMode(String fillMode);
	int parseSpreadMethod(String spreadMethodFromString);
}
