package com.aspose.slides;

import com.aspose.ms.System.Xml.XmlElement;

import java.io.ByteArrayInputStream;

/**
 * A chart: a graphic frame whose graphic data holds a c:chart, which names the chart part by its
 * relationship. The part is read into the chart space model (ChartSpaceSerializer over a
 * ChartDocument), its title and legend into ChartTitleEx and LegendEx, and the series of its bar
 * and pie groups into ChartSeriesEx; saving the presentation writes them back into the part.
 */
public class ChartEx extends ShapeEx
{
	static final String CHART_URI = "http://schemas.openxmlformats.org/drawingml/2006/chart";

	/** The chart part's document. */
	final ChartDocument document;
	/** What the chart's text frames belong to: the chart's slide. */
	final Object parent;
	/** The chart element's model, whose plot area lists the chart groups. */
	final ChartSpace chartSpace;

	private final ChartSpaceSerializer space = new ChartSpaceSerializer();
	private final ChartTitleEx title;
	private final LegendEx legend;
	private final ChartDataEx chartData = new ChartDataEx();

	ChartEx(BaseSlideEx slide, XmlElement graphicFrame)
	{
		super(slide, graphicFrame);
		PresentationEx presentation = slide.getPresentation();
		String partUri = presentation.resolveRelationship(slide.getPartUri(),
			findChart(graphicFrame).getAttribute("id", PresentationEx.REL_NS));
		byte[] data = partUri == null ? null : presentation.getPartData(partUri);
		if (data == null)
			throw new PptxReadException("Cannot find the chart part of '" + getName() + "'.");
		document = new ChartDocument();
		document.setPreserveWhitespace(true);
		document.load(new ByteArrayInputStream(data));
		parent = slide;
		space.readElements(document.getRootElement());
		chartSpace = space.chart;
		for (Object group : groups())
		{
			SeriesGroup g = (SeriesGroup) group;
			for (int j = 0; j < g.seriesModels.size(); j++)
			{
				ChartSeriesEx series = new ChartSeriesEx(this, (ChartSeriesModel) g.seriesModels.get_Item(j), g.type);
				g.readCells(j, series, chartData.getSeries().getCount() == 0 ? chartData.getCategories() : null);
				chartData.getSeries().add(series);
			}
		}
		title = new ChartTitleEx(space.chart.title, this);
		legend = new LegendEx(space.chart.legend, this);
		presentation.holdChart(partUri, this);
	}

	/**
	 * p:graphicFrame/a:graphic/a:graphicData/c:chart, or null when the frame holds something else.
	 */
	static XmlElement findChart(XmlElement graphicFrame)
	{
		XmlElement graphic = PresentationEx.child(graphicFrame, "graphic", PresentationEx.DML_NS);
		XmlElement data = graphic == null ? null : PresentationEx.child(graphic, "graphicData", PresentationEx.DML_NS);
		return data == null ? null : PresentationEx.child(data, "chart", CHART_URI);
	}

	/**
	 * Writes the title, legend and series into the chart space model and the model into the part's
	 * document; a title or legend the part did not have is not added.
	 */
	void writeChart()
	{
		if (space.chart.title != null)
			title.exportTo(space.chart.title);
		if (space.chart.legend != null)
			legend.applyTo(space.chart.legend, this);
		int i = 0;
		for (Object group : groups())
			for (int j = 0; j < ((SeriesGroup) group).seriesModels.size(); j++)
				((SeriesGroup) group).write(j, chartData.getSeries().get_Item(i++), document);
		space.writeDocument(document);
	}

	ChartDocument getDocument()
	{
		return document;
	}

	/** The plot area's chart groups whose series are read. */
	private com.aspose.ms.System.Collections.ArrayList groups()
	{
		return chartSpace.plotArea == null ? new com.aspose.ms.System.Collections.ArrayList() : chartSpace.plotArea.chartGroups;
	}

	/**
	 * The index of the chart group a series is plotted with: the first on its axes (secondary or
	 * primary), or else the first.
	 */
	int do__11(ChartSeriesEx series)
	{
		for (int i = 0; i < groups().size(); i++)
			if (((dq) groups().get_Item(i)).plotOnSecondAxis == series.getPlotOnSecondAxis())
				return i;
		return 0;
	}

	/**
	 * The chart's data: its series.
	 */
	public ChartDataEx getChartData()
	{
		return chartData;
	}

	/**
	 * The chart's title.
	 */
	public ChartTitleEx getTitle()
	{
		return title;
	}

	/**
	 * The chart's legend.
	 */
	public LegendEx getLegend()
	{
		return legend;
	}
}
