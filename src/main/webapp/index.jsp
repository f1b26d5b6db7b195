<%@ taglib uri="/telvetor/sdk/web" prefix="vt" %>
<% request.setAttribute("countries", java.util.Arrays.asList(java.util.Locale.FRANCE, java.util.Locale.GERMANY)); %>
<html><body>
<vt:template name="page">
	<vt:parameter name="title">Skins</vt:parameter>
	<vt:templateParameter name="items">a,b,c</vt:templateParameter>
</vt:template>
<vt:comboxlist name="country" collName="countries" collProperty="country"/>
</body></html>
