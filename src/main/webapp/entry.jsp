<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Scheduler: enter a schedule</title></head>
<body>
<h1>Enter a schedule</h1>
<p><a href="menu.jsp">Menu</a></p>
<p><c:out value="${message}"/></p>
<c:if test="${schedule != null}">
	<p>Stored: <c:out value="${schedule.description}"/></p>
	<ul>
	<c:forEach var="t" items="${schedule.schedule}">
		<li><c:out value="${t}"/></li>
	</c:forEach>
	</ul>
</c:if>
<form method="post" action="ScheduleEntry">
	<p>Description: <input type="text" name="description"></p>
	<p>Schedule: <input type="text" name="schedule" size="60"></p>
	<p>Comma separated entries "days h:mmam-h:mmpm", days as M T W R F Sa Su, for example:
		MWF 9:00am-10:15am, TR 1:00pm-2:15pm</p>
	<p><button type="submit">Store</button></p>
</form>
</body>
</html>
