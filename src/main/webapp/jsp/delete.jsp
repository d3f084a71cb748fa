<%@ include file="head.jspf" %>
<table border="1">
<tr><th>&nbsp;</th><th>Id</th><th>Make</th><th>Model</th><th>License</th></tr>
<% for (int r = 0; r < tv.getTableRows(); r++) {
    String id = dh.getCurrentSubTableContent(r, Constants.I_ID);
    if (!id.equals(Constants.BLANK_VALUE)) { %>
<tr><td><input type="checkbox" name="<%= id %>"></td><td><%= id %></td>
<td><%= dh.getCurrentSubTableContent(r, Constants.I_MAKE) %></td>
<td><%= dh.getCurrentSubTableContent(r, Constants.I_MODEL) %></td>
<td><%= dh.getCurrentSubTableContent(r, Constants.I_LICENSE) %></td></tr>
<% } } %>
</table>
<input type="submit" name="_event_<%= Constants.EVENT_DELENTRY %>" value="Delete">
<input type="submit" name="_event_<%= Constants.EVENT_DELETEENTRYSUBMIT %>" value="Back">
<%@ include file="foot.jspf" %>
