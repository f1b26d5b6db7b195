/*
 * Drives the web SDK's Struts plugin and JSP tags outside a container, using Spring mock servlet
 * objects. Before each test, an ActionServlet is initialised with the Struts config. Tests then
 * either check the skin attributes left in the servlet context, or run tags by hand through open
 * and close and read the rendered HTML from the mock response. Loader keeps what the plugin hands
 * a custom loader, so the test can inspect it afterwards.
 */
package com.telvetor.sdk.web;

import static org.junit.Assert.*;

import com.telvetor.sdk.web.core.ILoader;
import com.telvetor.sdk.web.strutsplugin.VTPlugin;
import com.telvetor.sdk.web.taglib.*;

import java.util.Arrays;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.action.ActionServlet;
import org.junit.Before;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.*;

public class WebTest {
	/**
	 * Resource paths resolve against src/main/webapp on disk, so the Struts config and skins file
	 * are read from the project's web folder.
	 */
	private final MockServletContext context = new MockServletContext("src/main/webapp", new FileSystemResourceLoader());
	private final ActionServlet servlet = new ActionServlet();
	private final MockPageContext page = new MockPageContext(context);

	public static class Loader implements ILoader {
		/**
		 * Slots hold config, debug, servlet context and auto-reload, in that order. The plugin
		 * builds its own instance from the class name, so the values are kept statically where the
		 * test can reach them.
		 */
		static Object[] settings = new Object[4];

		public void setConfig(String config) {
			settings[0] = config;
		}

		public void setDebug(int v) {
			settings[1] = v;
		}

		public void setServletContext(ServletContext ctx) {
			settings[2] = ctx;
		}

		public void setAutoReload(int v) {
			settings[3] = v;
		}
	}

	@Before
	public void start() throws Exception {
		MockServletConfig config = new MockServletConfig(context);
		config.addInitParameter("config", "/WEB-INF/struts-config.xml");
		servlet.init(config);
	}

	private int open(BodyTagSupport tag, Tag parent) throws Exception {
		tag.setPageContext(page);
		tag.setParent(parent);
		// Page context and parent are set before starting because tags look up their enclosing tag
		// through the parent chain; a null parent makes the tag top level.
		return tag.doStartTag();
	}

	private void close(BodyTagSupport tag, String body) throws Exception {
		// Supplies the body text a container would have buffered; the return value of doEndTag is
		// ignored.
		tag.setBodyContent(new MockBodyContent(body, (MockHttpServletResponse) page.getResponse()));
		tag.doEndTag();
	}

	private String output() throws Exception {
		return ((MockHttpServletResponse) page.getResponse()).getContentAsString();
	}

	@Test
	public void moduleStartLoadsSkinsAndDefaultSkinName() {
		assertNotNull(context.getAttribute(ar.com.koalas.xkins.Xkins.ATTR_SKINS));
		assertEquals("default", context.getAttribute("ar.com.koalas.xkins.DefaultSkinName"));
	}

	private void startWithLoader() throws Exception {
		VTPlugin plugin = new VTPlugin();
		plugin.setLoader(Loader.class.getName());
		plugin.setConfig("/skins.xml");
		plugin.setAutoReload(7);
		plugin.setDefaultTempleteName("blue");
		plugin.init(servlet, null);
	}

	@Test
	public void customLoaderGetsSettings() throws Exception {
		startWithLoader();
		// Debug is expected as 1 although startWithLoader never sets it, so the plugin must supply
		// that value itself.
		assertArrayEquals(new Object[] {"/skins.xml", 1, context, 7}, Loader.settings);
	}

	@Test
	public void customLoaderKeepsDefaultSkinName() throws Exception {
		startWithLoader();
		assertEquals("blue", context.getAttribute("ar.com.koalas.xkins.DefaultSkinName"));
	}

	@Test
	public void templateRendersParameters() throws Exception {
		TemplateTag template = new TemplateTag();
		template.setName("page");
		open(template, null);
		ParameterTag title = new ParameterTag();
		title.setName("title");
		open(title, template);
		close(title, "Hello");
		TemplateParameterTag items = new TemplateParameterTag();
		items.setName("items");
		open(items, template);
		close(items, "a,b,c");
		TemplateParameterTag empty = new TemplateParameterTag();
		empty.setName("none");
		open(empty, template);
		// Ends with no body content set, and the test expects an empty list for it; the a,b,c
		// body, by contrast, renders as three list items.
		empty.doEndTag();
		assertEquals(Arrays.asList(), template.getParameters().get("none"));
		close(template, "");
		assertEquals("<h1>Hello</h1><ul><li>a</li><li>b</li><li>c</li></ul>", output());
	}

	@Test(expected = JspTagException.class)
	public void templateParameterOutsideTemplateFails() throws Exception {
		TemplateParameterTag items = new TemplateParameterTag();
		open(items, null);
		close(items, "a");
	}

	@Test
	public void comboxlistRendersSelectOrSkipsPage() throws Exception {
		page.setAttribute("countries", Arrays.asList(Locale.FRANCE, Locale.GERMANY));
		ComBoxListTag combo = new ComBoxListTag();
		combo.setName("country");
		combo.setCollName("countries");
		// Each element's country property becomes an option, so FRANCE and GERMANY give FR and DE.
		combo.setCollProperty("country");
		open(combo, null);
		combo.doEndTag();
		assertEquals("<select name=\"country\"><option>FR</option><option>DE</option></select>", output());
		combo.setCollName("missing");
		// Reopens the same tag against an absent page attribute; doStartTag is expected to return
		// SKIP_PAGE rather than render.
		assertEquals(Tag.SKIP_PAGE, open(combo, null));
	}

	@Test
	public void comboxlistIndexedCanBeTurnedOff() throws Exception {
		page.setAttribute("countries", Arrays.asList(Locale.FRANCE));
		ComBoxListTag combo = new ComBoxListTag();
		combo.setCollName("countries");
		combo.setIndexed("true");
		open(combo, null);
		assertEquals("true", combo.getParameters().get("indexed"));
		combo.doEndTag();
		// Reusing the instance checks that false removes the indexed entry stored by the earlier
		// true, rather than leaving it in place.
		combo.setIndexed("false");
		open(combo, null);
		assertNull(combo.getParameters().get("indexed"));
	}
}
