<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Scheduler: my schedules</title></head>
<body>
<h1>My schedules</h1>
<p><a href="menu.jsp">Menu</a></p>
<c:if test="${empty schedules}"><p>You have no stored schedules.</p></c:if>
<c:forEach var="s" items="${schedules}">
	<form method="post" action="ScheduleExpert">
		<h2><c:out value="${s.description}"/>
		<button type="submit" name="delete" value="${s.id}">Delete schedule</button></h2>
	</form>
	<ul>
	<c:forEach var="t" items="${s.schedule}">
		<li><form method="post" action="ScheduleExpert"><c:out value="${t}"/>
			<button type="submit" name="timeframe" value="${t.id}">Remove</button></form></li>
	</c:forEach>
	</ul>
</c:forEach>
</body>
</html>
