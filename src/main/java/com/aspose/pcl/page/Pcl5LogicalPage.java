package com.aspose.pcl.page;

/**
 * The logical page of PCL 5: it lies between the page model's logical offsets from the left and
 * right edges.
 */
public class Pcl5LogicalPage extends LogicalPage
{
	public Pcl5LogicalPage(PageModel pageModel)
	{
		super(pageModel);
	}

	@Override
	public float getLeftEdge()
	{
		return pageModel instanceof Pcl5PageModel ? ((Pcl5PageModel) pageModel).logicalOffset : 0;
	}

	@Override
	public float getWidth()
	{
		return pageModel == null ? 0 : pageModel.width - 2 * getLeftEdge();
	}
}
