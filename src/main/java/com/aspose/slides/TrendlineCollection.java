/*
 * Keeps one series' Trendline objects in CollectionBase's inner list. Each new trendline receives
 * the shared chart context and this collection as its parent. add and addNamed return whatever
 * index the inner list's addItem reports. Lookups cast stored items back to Trendline.
 */
package com.aspose.slides;

class TrendlineCollection extends com.aspose.ms.System.Collections.CollectionBase  implements ITrendlineCollection
{
	private ChartContext owner;
	private SeriesData chartData; 	
	TrendlineCollection(ChartContext owner,SeriesData chartData)
	{
		this.owner = owner;
		this.chartData = chartData;
	}

	ChartContext getOwner()
	{
		return owner;
	}


	public SeriesData getChartData()
	{
		return chartData;
	}
	public ISeriesData getData()
	{
		return this.chartData;
	}

	/**
	 * Does the same lookup as getTrendlineAt, typed by the public interface.
	 */
	public PlaceholderProperties getTrendline(int index)
	{
		return (Trendline)getInnerList().get_Item(index);
	}	
	

	Trendline getTrendlineAt(int index)
	{
		return (Trendline)getInnerList().get_Item(index);
	}
	

	public int add(int index)
	{	
		Trendline trendline = new Trendline(owner, this);

		trendline.setIndex(index);
		
		return getInnerList().addItem(trendline);
	}

	public int addNamed(int index, String name)
	{	
		Trendline trendline = new Trendline(owner, this);

		trendline.setIndex(index);
		// Setting the name turns automatic label text off, so this trendline shows the given name
		// instead of the type-based label.
		trendline.setPlaceholderText(name);
		
		return getInnerList().addItem(trendline);
	}

	public Object get_Item(int index)
	{
		return this.getTrendline(index);
	}
}
