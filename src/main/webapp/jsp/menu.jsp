<%@ include file="head.jspf" %><%!
// A paging icon: a link that fires the event when enabled, the "_off" icon alone when not.
String icon(boolean enabled, String event, String onIcon, String offIcon, String text) {
    String img = "<img src=\"" + (enabled ? onIcon : offIcon) + "\" alt=\"" + text + "\" title=\"" + text + "\" border=\"0\">";
    return enabled ? "<a href=\"?event=" + event + "\">" + img + "</a>" : img;
}
%>
<p><%
Vector commands = tv.getCommandLine();
for (int i = 0; i < commands.size(); i++) {
%><%= commands.elementAt(i) %> <%
}
%></p>
<table border="1">
<tr><% for (int c = 0; c < tv.getTableHeaderCount(); c++) { %><th><%= tv.getTableHeaderEntry(c) %></th><% } %></tr>
<% for (int r = 0; r < tv.getTableRows(); r++) {
    String id = dh.getCurrentSubTableContent(r, Constants.I_ID); %>
<tr><td><% if (!id.equals(Constants.BLANK_VALUE)) { %><input type="submit" name="_event_<%= id %>" value="<%= id %>"><% } %>&nbsp;</td>
<td><%= dh.getCurrentSubTableContent(r, Constants.I_MAKE) %>&nbsp;</td>
<td><%= dh.getCurrentSubTableContent(r, Constants.I_MODEL) %>&nbsp;</td>
<td><%= dh.getCurrentSubTableContent(r, Constants.I_LICENSE) %>&nbsp;</td></tr>
<% } %>
</table>
<p><%
int start = tv.getCurrentIndex();
boolean back = start > 0;
boolean more = start + Constants.MAX_TABLE_ROWS < tv.getRowsInDataset();
%><%= icon(back, Constants.EVENT_FIRSTPAGE, Constants.ICON_FIRSTPAGE_ENABLED, Constants.ICON_FIRSTPAGE_DISABLED, "First page") %>
<%= icon(back, Constants.EVENT_PAGEUP, Constants.ICON_PAGEUP_ENABLED, Constants.ICON_PAGEUP_DISABLED, "Previous page") %>
<%= icon(more, Constants.EVENT_PAGEDOWN, Constants.ICON_PAGEDOWN_ENABLED, Constants.ICON_PAGEDOWN_DISABLED, "Next page") %>
<%= icon(more, Constants.EVENT_LASTPAGE, Constants.ICON_LASTPAGE_ENABLED, Constants.ICON_LASTPAGE_DISABLED, "Last page") %>
Page <input type="text" name="GOTO_PAGE" size="3">
<input type="image" name="_event_<%= Constants.EVENT_GOTOPAGE %>" src="<%= Constants.ICON_GOTO_PAGE %>" alt="Go to page" title="Go to page"></p>
<%@ include file="foot.jspf" %>
