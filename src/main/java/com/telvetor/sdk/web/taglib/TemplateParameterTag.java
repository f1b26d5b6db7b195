/*
 * Nested tag that splits its body text on commas and passes the pieces to the enclosing
 * TemplateTag as a list parameter under its own name. doEndTag finds the nearest TemplateTag
 * ancestor and throws a JspTagException when there is none.
 */
package com.telvetor.sdk.web.taglib;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspTagException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

public class TemplateParameterTag extends
    ar.com.koalas.xkins.taglibs.TemplateParameterTag{
    /**
     * Key under which the parsed values are added to the enclosing template tag.
     */
    private String name = null;

    public void setName(String value){
        name = value;
    }

    public int doEndTag() throws JspException{
        TemplateTag templateTag = (TemplateTag)TagSupport.findAncestorWithClass(this, TemplateTag.class);
        if (templateTag == null) {
            throw new JspTagException("Error de anidamiento. " +
                                      TemplateParameterTag.class.getName() +
                                      " debe estar dentro de " +
                                      TemplateTag.class.getName());
        }
        else {
            try {
                // A missing body is treated as empty, which produces an empty list. Empty pieces
                // are dropped and spaces are kept, so the body "a,, b" gives [a, " b"].
                String values=bodyContent != null ? bodyContent.getString() : "";
                StringTokenizer st=new StringTokenizer(values,",");
                Vector v=new Vector();
                while(st.hasMoreTokens()){
                    v.add(st.nextToken());
                }
                templateTag.addParameter(name,v);
                return Tag.EVAL_PAGE;
            }catch (Exception ex) {
                ex.printStackTrace();
            }
            // Fall back to the raw body text when it can't be split
            templateTag.addParameter(name,
                                     bodyContent != null ?
                                     bodyContent.getString() : "");
            return Tag.EVAL_PAGE;
        }
    }
}
