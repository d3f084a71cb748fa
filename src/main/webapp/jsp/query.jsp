<%@ include file="head.jspf" %>
<p>Make starts with <input type="text" name="MAKE"> (empty: no filter)</p>
<input type="submit" name="_event_<%= Constants.EVENT_QUERYSUBMIT %>" value="Set Filter">
<input type="submit" name="_event_<%= Constants.EVENT_QUERYCANCEL %>" value="Cancel">
<%@ include file="foot.jspf" %>
