/*
 * Turns an HTML string into an array of rendered pages in two phases. render parses the HTML with
 * a builder seeded with a built-in default stylesheet. It then fetches font data through the
 * resource context for each reported font family that has a .ttf source, and registers that data
 * in the font registry. renderDocument writes the parsed document through a handler into an
 * in-memory stream, keeps a copy of that stream for a(), and feeds the stream through a transcoder
 * whose user agent collects the pages. Each render replaces the stored copy, so a() reflects only
 * the latest call that got that far.
 */
package com.aspose.i.e.render;

import com.aspose.b.a.d.b.am;
import com.aspose.css.properties.dj;
import com.aspose.css.properties.en;
import com.aspose.b.dp;
import com.aspose.e.g.l;
import com.aspose.e.FontFaceRegistry;
import com.aspose.h.f.t;
import com.aspose.i.c.dm;
import com.aspose.i.d.i;
import com.aspose.i.d.s;
import com.aspose.html.render2.g;
import com.aspose.i.FontDefaults;
import com.aspose.i.ResourceContext;
import com.aspose.i.ResourceRequest;
import com.aspose.ms.System.Xml.ly;
import com.aspose.ms.System.a.a_2;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.IO.Path;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.o;
import com.aspose.ms.System.h_2;

import java.util.Iterator;

public final class HtmlPageRenderer
{
	private FontDefaults fontManager;
	private ResourceContext cssContext;
	/**
	 * Null until a render reaches the copy step in renderDocument; each later render overwrites it
	 * with a fresh stream.
	 */
	private m outputStream;

	/**
	 * cssContext is used three ways: in stylesheet setup, for font lookups, and by the page
	 * converter, so all of them see the same resources.
	 */
	public HtmlPageRenderer(FontDefaults fontManager, ResourceContext cssContext)
	{
		this.fontManager = fontManager;
		this.cssContext = cssContext;
	}

	/**
	 * options is not read here; it is passed unchanged to the rendering visitor in renderDocument.
	 */
	public final t[] render(String html, b options)
	{
		// The literal is the default stylesheet applied before any page styles, for example h1 at
		// 2em bolder with 0.67em vertical margins and head hidden with display none.
		i builder = new i(new s(cssContext,
			"a\r\n{\r\n\ttext-decoration:underline;\r\n\tcolor:Blue;\r\n\tdisplay:inline;\r\n}\r\naside\r\n{\r\n    display:block;\r\n}\r\naddress\r\n{\r\n    font-style: italic;\r\n\tdisplay: block;\r\n}\r\nabbr\r\n{\r\n    display:inline;\r\n}\r\nacronym\r\n{\r\n    display:inline;\r\n}\r\napplet\r\n{\r\n    display:inline;\r\n}\r\nbdo\r\n{\r\n    display:inline;\r\n}\r\nsection\r\n{\r\n    margin: 1.5em 0;\r\n    display: block;\r\n}\r\nblockquote\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 40px;\r\n}\r\nmeter\r\n{\r\n    display:inline;\r\n}\r\nnav\r\n{\r\n    display:inline;\r\n}\r\nruby\r\n{\r\n    display:inline;\r\n}\r\nprogress\r\n{\r\n    display:inline;\r\n}\r\nfooter\r\n{\r\n    display:inline;\r\n}\r\nheader\r\n{\r\n    display:inline;\r\n}\r\nmark\r\n{\r\n    display:inline;\r\n    background-color:yellow;\r\n}\r\nbody\r\n{\r\n\tdisplay: block; /*margin: 8px;*/\r\n\t/*color: black;*/\r\n\t/*background: white;*/\r\n}\r\ndd\r\n{\r\n    padding-left: 40px;\r\n\tmargin-left: 40px;\r\n\tdisplay: block;\r\n}\r\ndiv\r\n{\r\n\tdisplay: block;\r\n}\r\ndl\r\n{\r\n\tmargin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\ndt\r\n{\r\n\tdisplay: block;\r\n}\r\ndfn\r\n{\r\n    font-style: italic;\r\n    display:inline;\r\n}\r\nfieldset\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n    border: solid 1px gray;\r\n}\r\nfigure\r\n{\r\n    margin-top: 1.12em;\r\n    margin-bottom: 1.12em;\r\n    margin-left: 2.12em;\r\n    margin-right: 2.12em;\r\n\tdisplay: block;\r\n}\r\nform\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nframe\r\n{\r\n\tdisplay: block;\r\n}\r\narticle\r\n{\r\n\tdisplay: block;\r\n}\r\nframeset\r\n{\r\n\tdisplay: block;\r\n}\r\ntime\r\n{\r\n    display:inline;\r\n}\r\nh1\r\n{\r\n    font-weight: bolder;\r\n    font-size: 2em;\r\n\tmargin: 0.67em 0;\t\r\n\tdisplay: block;\r\n}\r\nh2\r\n{\r\n    font-size: 1.5em;\r\n\tmargin: 0.75em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh3\r\n{\r\n    font-size: 1.17em;\r\n\tmargin: 0.83em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh4\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nh5\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size: 0.83em;\r\n\tmargin: 1.5em 0;\r\n}\r\nh6\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size:0.75em;\r\n\tmargin: 1.67em 0;\r\n}\r\nnoframes\r\n{\r\n\tdisplay: block;\r\n}\r\nol\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n\tlist-style-type: decimal;\r\n}\r\np\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nul\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\ncenter\r\n{\r\n\tdisplay: block;\r\n\ttext-align: center;\r\n}\r\ndir\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nhr\r\n{\r\n    /*border: 1px inset;*/\r\n    border: solid 1px gray;\r\n\tdisplay: block;\r\n\tmargin: 10px 0px;\r\n}\r\nmenu\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\npre\r\n{\r\n    font-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nxmp\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nplaintext\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nspan\r\n{\r\n\tdisplay: inline;\r\n}\r\nli\r\n{\r\n\tdisplay: list-item;\r\n}\r\nhead\r\n{\r\n\tdisplay: none;\r\n}\r\ntable\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    border-spacing: 2px;\r\n    border-style:none;\r\n\tdisplay: table;\r\n    border-width:0px;\r\n}\r\ntd, th\r\n{\r\n\tdisplay: table-cell;\r\n\tborder-style: none;\r\n    border-width: 0px;\r\n    vertical-align: middle;\r\n\tvertical-align: inherit;\r\n}\r\nth\r\n{\r\n\tfont-weight: bolder;\r\n\ttext-align: center;\r\n}\r\ntr\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: inherit;\r\n    border-style:none;\r\n\tdisplay: table-row;\r\n}\r\nthead\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-header-group;\r\n}\r\ntbody\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n\tborder-style:solid;\r\n    vertical-align: middle;\r\n\tdisplay: table-row-group;\r\n}\r\ntfoot\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-footer-group;\r\n}\r\ncol\r\n{\r\n\tdisplay: table-column;\r\n}\r\ncolgroup\r\n{\r\n\tdisplay: table-column-group;\r\n}\r\ncaption\r\n{\r\n\tdisplay: table-caption;\r\n\ttext-align: center;\r\n}\r\nb\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay:inline;\r\n}\r\nstrong\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay: inline;\r\n}\r\ni\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\ncite\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\nimg\r\n{\r\n    display:inline;\r\n}\r\nem\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\niframe\r\n{\r\n    display:inline;\r\n}\r\nvar\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\ntt\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n\tdisplay:inline;\r\n}\r\ncode\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nq\r\n{\r\n    display:inline;\r\n}\r\nq::before \r\n{\r\n    content: open-quote;\r\n}\r\nq::after \r\n{\r\n    content: close-quote;\r\n}\r\nlabel\r\n{\r\n    display:inline;\r\n}\r\nobject\r\n{\r\n    display:inline;\r\n}\r\nkbd\r\n{\r\n    font-family: monospace;\r\n    display:inline;\r\n    font-size: 0.87em;\r\n}\r\nsamp\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nbutton\r\n{\r\n    display:inline;\r\n\tfont-style: italic;\r\n}\r\ntextarea\r\n{\r\n\tfont-style: italic;\r\n}\r\ninput\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nselect\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nbig\r\n{\r\n    font-size: larger;\r\n\t/*font-size: 1.333333em;*/\r\n\tdisplay:inline;\r\n}\r\nsmall\r\n{\r\n\tfont-size: smaller;\r\n\tdisplay:inline;\r\n}\r\ns\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay: inline;\r\n}\r\nstrike\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay:inline;\r\n}\r\ndel\r\n{\r\n    display:inline;\r\n\ttext-decoration: line-through;\r\n}\r\nol ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nol ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nu\r\n{\r\n\ttext-decoration: underline;\r\n\tdisplay: inline;\r\n}\r\nins\r\n{\r\n    display:inline;\r\n\ttext-decoration: underline;\r\n}\r\nfont\r\n{\r\n\tdisplay:inline;\r\n}\r\nsub\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: sub;\r\n\tdisplay:inline;\r\n}\r\nsup\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: super;\r\n\tdisplay:inline;\r\n}\r\noption\r\n{\r\n\tdisplay:inline;\r\n}\r\nselect\r\n{\r\n\tdisplay:inline;\r\n}\r\ncheckbox\r\n{\r\n\tdisplay:inline;\r\n}\r\ntextarea\r\n{\r\n  \tdisplay:inline;\r\n}"),
			fontManager, cssContext);
		// Parsing must come first, because the font family list read below is only available from
		// the builder after this call.
		dm document = builder.a(html);
		// When the builder reports no family collection, font registration is skipped and
		// rendering proceeds with the fonts already known.
		if (null != builder.a() && null != builder.a().a())
		{
			dp families = builder.a().a();
			for (Iterator enumerator = families.g.iterator(); enumerator.hasNext();)
			{
				en family = (en) enumerator.next();
				// A family is considered only when a() is non-null and e_() is non-null with a
				// non-zero b().
				if (null != family.a() && null != family.e_() && 0 != family.e_().b())
				{
					// Pick the first source ending in ".ttf" (case-insensitive)
					String fontName = null;
					for (Iterator enumerator2 = family.e_().iterator(); enumerator2.hasNext();)
					{
						com.aspose.a.a.d source = (com.aspose.a.a.d) enumerator2.next();
						// The test is made on b(), but the name requested is a() of the same
						// source. With sources whose b() values are x.woff then y.TTF, the second
						// source is chosen and the loop stops there.
						if (null != source.b() && StringExtensions.endsWith(source.b(), ".ttf", (short) 5))
						{
							fontName = source.a();
							break;
						}
					}
					// Families without any .ttf source leave fontName null and are passed over.
					if (null != fontName)
					{
						// The renderer itself is passed along with the request, and the font name
						// is used as the request target.
						com.aspose.i.ResourceAnswer fontAnswer = cssContext.a(this, new ResourceRequest(fontName));
						// The family is skipped when the lookup sets an error, or when it yields no data to
						// register.
						if (null != fontAnswer.error)
						{
							continue;
						}

						if (null == fontAnswer.data)
						{
							continue;
						}
						// The registry comes from a static accessor, so fonts registered here are
						// not scoped to this renderer instance.
						FontFaceRegistry fontRegistry = FontFaceRegistry.a();
						String familyName = family.a();
						// The family's f_() value is turned into the style text through the lookup
						// for dj.
						String styleName = com.aspose.a.a.d.a(dj.class).a(family.f_());
						am weightInfo = family.g_();
						// Keyword weights map to the numeric CSS values 400 and 700
						int weight = weightInfo.isKeyword == false ? weightInfo.c : weightInfo.b == 0 ? 400 : weightInfo.b == 1 ? 700 : 0;
						fontRegistry.a(familyName, styleName, weight, fontAnswer.data);
					}
				}
			}
		}
		// Fonts are registered before rendering so that layout can already use them.
		return renderDocument(document, options);
	}

	/** The XSL-FO document of the last render. */
	public final m a()
	{
		// Returns null if no render has yet reached the copy step.
		return outputStream;
	}

	/**
	 * Builds the intermediate stream, saves a copy of it, then transcodes it into pages. The
	 * handler and the stream are released in finally blocks even when a step throws.
	 */
	private t[] renderDocument(dm document, b options)
	{
		m stream = new m();
		t[] pages;
		try
		{
			g handler = new g(stream);
			try
			{
				// The visitor receives the font defaults, handler, options and resource context;
				// handler.a() is called before the stream is rewound and read.
				document.a(new com.aspose.i.e.c.e(fontManager, handler, options, cssContext), 0);
				handler.a();
				// The rewind is needed because the copy reads from the current position; the
				// second rewind at 145 undoes the position change made by the copy, so the reader
				// starts at the beginning.
				stream.seek(0, 0);
				outputStream = new m();
				stream.a(outputStream);
				stream.seek(0, 0);
				com.aspose.i.a.a pageConverter = new com.aspose.i.a.a(cssContext);
				String title = null;
				// The title stays null unless the stream is of type j, in which case it is derived
				// from the full path of its a() value.
				j descriptor = com.aspose.ms.lang.Operators.as(stream, j.class);
				if (null != descriptor)
				{
					title = o.e(Path.getFullPath(descriptor.a()));
				}

				com.aspose.e.b.e factory = com.aspose.e.b.e.newInstance();
				com.aspose.e.b.c userAgent = factory.newFOUserAgent();
				// A fresh collection is assigned so that the pages produced by this transcoding
				// can be read back from it after feed returns.
				userAgent.pages = new a_2();
				// The renderer maker and page converter go on the factory before the transcoder is
				// built from it.
				factory.rendererFactory.addRendererMaker(new com.aspose.e.g.g());
				factory.pageSettings.converter = pageConverter;
				m output = new m();
				// This type string is passed to the transcoder together with the user agent and
				// the output stream.
				String mimeType = "application/X-fop-ex-aps";
				if (userAgent == null)
				{
					throw new ArgumentNullException("The userAgent parameter must not be null!");
				}

				com.aspose.e.b.d transcoder = new com.aspose.e.b.d(mimeType, userAgent, output);
				com.aspose.e.k.SaxEventFeeder outputHandler = new com.aspose.e.k.SaxEventFeeder();
				// The transcoder's default handler is created on demand before it is handed to the output
				// handler.
				if (transcoder.defaultHandler == null)
				{
					transcoder.createDefaultHandler();
				}
				// The default handler becomes the target to which outputHandler sends the parsed
				// stream's events.
				l out = transcoder.defaultHandler;
				outputHandler.handler = out;

				// The reader consumes the rewound intermediate stream; feed passes its content,
				// with the title, to the transcoder's handler.
				ly reader = new ly(stream);
				reader.c(1);
				reader.c(true);
				outputHandler.feed(reader, title);

				a_2 results = com.aspose.ms.lang.Operators.as(userAgent.pages, a_2.class);
				// The array is sized to the collected page count, so a render that yields no pages
				// returns an empty array.
				t[] pageArray = new t[results.size()];
				results.a(h_2.a((Object) pageArray));
				pages = pageArray;
			}
			finally
			{
				// The handler is disposed before the stream that it writes to.
				handler.dispose();
			}
		}
		finally
		{
			stream.dispose();
		}
		return pages;
	}
}
