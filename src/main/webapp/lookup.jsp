<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Scheduler: look up schedules</title></head>
<body>
<h1>Look up schedules</h1>
<p><a href="menu.jsp">Menu</a></p>
<form method="post" action="ScheduleLookup">
	<p>Name (empty for everyone): <input type="text" name="name">
	<button type="submit">Look up</button></p>
</form>
<p><c:out value="${message}"/></p>
<c:forEach var="s" items="${schedules}">
	<h2><c:out value="${s.person.name}"/>: <c:out value="${s.description}"/></h2>
	<ul>
	<c:forEach var="t" items="${s.schedule}">
		<li><c:out value="${t}"/></li>
	</c:forEach>
	</ul>
</c:forEach>
</body>
</html>
