package com.aspose.xaml;

/**
 * Marks a converter of XAML content.
 */
public interface EmfArcRecord
{
}
