/*
 * Template tag that renders the "comboxlist" template in the "func" skin for a collection looked
 * up in a JSP scope. doStartTag stores the tag's name attribute as "selectName" and then renames
 * the tag to the template name. It then adds the collection, plus collProperty and indexed when
 * they are set, and hands off to TemplateTag.
 */
package com.telvetor.sdk.web.taglib;

import java.util.Collection;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.apache.struts.util.RequestUtils;

public class ComBoxListTag extends TemplateTag{
	public ComBoxListTag(){
		skinName = "func";
	}
	
	private String collName = null;
	
	private String property = null;
	
	
	private String collProperty = null;
	
	private String scope = null;
	
	private String indexed = null;
	
	public void setCollName(String value){
		collName = value;
	}
	
	public void setProperty(String value){
		property = value;
	}
	
	public void setCollProperty(String value){
		collProperty = value;
	}
	
	public void setScope(String value){
		scope = value;
	}
	
	public void setIndexed(String value){
		// Only these three spellings turn indexing on; any other value, null included, turns it off.
		indexed = null;
		if(("true".equals(value)) || ("TRUE".equals(value)) || ("True".equals(value))){
			indexed = "true";
		}
	}
	
	public int doStartTag(){
		try{
			// The name attribute must be read before setName replaces it with the template name.
			addParameter("selectName",name);
			setName("comboxlist");
			// RequestUtils resolves the bean collName, or its property when one is given, in the
			// given scope; a result that is not a Collection fails the cast.
			addParameter("collection",(Collection) RequestUtils.lookup(pageContext,collName,property,scope));
			if( collProperty != null )
				addParameter("collProperty",collProperty);
			if( indexed != null )
				addParameter("indexed", indexed);
			return super.doStartTag();
		}catch(JspException e){
			return Tag.SKIP_PAGE;
		}
	}
}
