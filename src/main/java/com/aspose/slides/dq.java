package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

/**
 * A chart group of the plot area (c:barChart, c:pieChart …): its series models, in order, and
 * whether it is plotted on the secondary axes.
 */
abstract class dq
{
	ArrayList seriesModels = new ArrayList();
	boolean plotOnSecondAxis;
}
