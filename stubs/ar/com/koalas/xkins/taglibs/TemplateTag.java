// Stand-in for the Xkins skin library, which no registry serves: renders a skin's template with
// Velocity, the tag's parameters as its context.
package ar.com.koalas.xkins.taglibs;

import ar.com.koalas.xkins.Xkins;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;

public class TemplateTag extends BodyTagSupport {
	protected String name;
	protected String skinName;
	private final Map<String, Object> parameters = new HashMap<>();

	public void setName(String name) {
		this.name = name;
	}

	public Map<String, Object> getParameters() {
		return parameters;
	}

	public void addParameter(String name, Object value) {
		parameters.put(name, value);
	}

	public int doEndTag() throws JspException {
		ServletContext ctx = pageContext.getServletContext();
		String skin = skinName != null ? skinName : (String) ctx.getAttribute("ar.com.koalas.xkins.DefaultSkinName");
		Xkins xkins = (Xkins) ctx.getAttribute(Xkins.ATTR_SKINS);
		if (xkins == null)
			throw new JspException("No skins loaded");
		Map<String, String> templates = xkins.getSkins().get(skin);
		if (templates == null)
			throw new JspException("No skin " + skin);
		String template = templates.get(name);
		if (template == null)
			throw new JspException("No template " + name + " in skin " + skin);
		Velocity.evaluate(new VelocityContext(parameters), pageContext.getOut(), name, template);
		parameters.clear();
		return EVAL_PAGE;
	}
}
