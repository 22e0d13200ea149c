<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Scheduler: find free time</title></head>
<body>
<h1>Find free time</h1>
<p><a href="menu.jsp">Menu</a></p>
<form method="post" action="CalculateFreeTime">
	<p>When you are free: <input type="text" name="window" size="40"> (for example MTWRF 8:00am-5:00pm)</p>
	<p>People to meet, comma separated: <input type="text" name="names" size="40"></p>
	<p><button type="submit">Find free time</button></p>
</form>
<p><c:out value="${message}"/></p>
<c:if test="${freetime != null}">
	<h2>Free time</h2>
	<c:if test="${empty freetime.schedule}"><p>None of the window is free.</p></c:if>
	<ul>
	<c:forEach var="t" items="${freetime.schedule}">
		<li><c:out value="${t}"/></li>
	</c:forEach>
	</ul>
</c:if>
</body>
</html>
