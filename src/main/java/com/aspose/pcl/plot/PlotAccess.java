package com.aspose.pcl.plot;

/**
 * The plot of the PCL 6 composer as its drawing operators reach it.
 */
public interface PlotAccess
{
}
