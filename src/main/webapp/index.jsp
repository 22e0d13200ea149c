<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>Scheduler: log in</title></head>
<body>
<h1>Scheduler</h1>
<p><c:out value="${message}"/></p>
<form method="post" action="LoginSelect">
	<p>Username: <input type="text" name="username"></p>
	<p>Password: <input type="password" name="password"></p>
	<p>
		<button type="submit" name="action" value="login">Log in</button>
		<button type="submit" name="action" value="create">Create account</button>
	</p>
</form>
</body>
</html>
