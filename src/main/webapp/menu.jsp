<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Scheduler</title></head>
<body>
<h1>Scheduler</h1>
<p>Logged in as <c:out value="${person.name}"/>.</p>
<ul>
	<li><a href="ScheduleEntry">Enter a schedule</a></li>
	<li><a href="ScheduleExpert">My schedules</a></li>
	<li><a href="ScheduleLookup">Look up schedules</a></li>
	<li><a href="CalculateFreeTime">Find free time</a></li>
</ul>
</body>
</html>
