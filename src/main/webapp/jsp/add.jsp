<%@ include file="head.jspf" %>
<table>
<% String[] labels = { "Make", "Model", "Engine", "Cylinders", "Valves", "License" };
for (int i = 0; i < labels.length; i++) { %>
<tr><td><%= labels[i] %></td><td><input type="text" name="<%= labels[i].toUpperCase() %>"></td></tr>
<% } %>
</table>
<input type="submit" name="_event_<%= Constants.EVENT_ADDENTRYSUBMIT %>" value="Add">
<input type="submit" name="_event_<%= Constants.EVENT_ADDENTRYCANCEL %>" value="Cancel">
<%@ include file="foot.jspf" %>
