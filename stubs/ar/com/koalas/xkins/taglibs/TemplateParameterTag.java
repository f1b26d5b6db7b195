// Stand-in for the Xkins skin library, which no registry serves: adds its body text as a parameter
// of the enclosing template.
package ar.com.koalas.xkins.taglibs;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class TemplateParameterTag extends BodyTagSupport {
	private String name;

	public void setName(String name) {
		this.name = name;
	}

	public int doEndTag() throws JspException {
		TemplateTag tag = (TemplateTag) findAncestorWithClass(this, TemplateTag.class);
		if (tag == null)
			throw new JspTagException(getClass().getName() + " must be inside " + TemplateTag.class.getName());
		tag.addParameter(name, bodyContent == null ? "" : bodyContent.getString());
		return EVAL_PAGE;
	}
}
