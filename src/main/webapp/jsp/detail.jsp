<%@ include file="head.jspf" %>
<table border="1">
<% String[] labels = { "Id", "Make", "Model", "License", "Engine", "Cylinders", "Valves" };
for (int c = 0; c < tv.getTableColumns(); c++) { %>
<tr><th align="left"><%= labels[c] %></th><td><%= dh.getCurrentSubTableContent(tv.getSelected_index(), c) %></td></tr>
<% } %>
</table>
<input type="submit" value="Back">
<%@ include file="foot.jspf" %>
