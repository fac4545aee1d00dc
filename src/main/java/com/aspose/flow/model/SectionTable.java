package com.aspose.flow.model;

import com.aspose.flow.binary.records.SectionProperties;

/**
 * The section properties of the text by range.
 */
public class SectionTable extends PropertyRuns<SectionProperties>
{
}
