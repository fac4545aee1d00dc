package com.aspose.e.b;

import org.apache.fop.apps.FopFactory;
import org.apache.fop.render.AbstractRendererMaker;

import java.io.File;

/**
 * FOP's FopFactory under the name the HTML page renderer calls it by: the members hand on to the
 * {@link FopFactory} it holds.
 */
public class e
{
	/** The factory's renderer makers (FopFactory.getRendererFactory). */
	public final a_ rendererFactory;

	/** The page converter that the renderers of this factory build their pages with. */
	public final b_ pageSettings = new b_();

	/** The factory's font manager (FopFactory.getFontManager). */
	public final org.apache.fop.fonts.FontManager fontManager;

	/** The images the renderers load. */
	public final com.aspose.e.ImageLoader images = new com.aspose.e.ImageLoader();

	private final FopFactory factory;

	private e(FopFactory factory)
	{
		this.factory = factory;
		this.rendererFactory = new a_(factory);
		this.fontManager = factory.getFontManager();
	}

	/** FopFactory.newInstance, resolving relative names against the working folder. */
	public static e newInstance()
	{
		return new e(FopFactory.newInstance(new File(".").toURI()));
	}

	/** FopFactory.newFOUserAgent. */
	public c newFOUserAgent()
	{
		return new c(this, factory.newFOUserAgent());
	}

	/** RendererFactory under the name the factory's field holds it by. */
	public static final class a_
	{
		private final FopFactory factory;

		a_(FopFactory factory)
		{
			this.factory = factory;
		}

		/** RendererFactory.addRendererMaker. */
		public void addRendererMaker(AbstractRendererMaker maker)
		{
			factory.getRendererFactory().addRendererMaker(maker);
		}
	}

	/** The factory's page settings: the converter that turns laid-out pages into page objects. */
	public static final class b_
	{
		public com.aspose.i.a.a converter;
	}
}
