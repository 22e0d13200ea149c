package com.fendetec.unittests;

import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;
import com.fendetec.web.LoginSelect;

import junit.framework.TestCase;

/**
 * Drives the servlets as the container does, with a mocked request, session and
 * RequestDispatcher, against the database.
 */
public class ServletTest extends TestCase {

	private DatabaseManager dm = new DatabaseManager();
	private HttpSession session;
	private HttpServletRequest request;

	/**
	 * Sends a request with the given parameters, as name and value pairs, to the servlet.
	 */
	private void send(HttpServlet servlet, String method, String... params) throws Exception {
		session = mock(HttpSession.class);
		request = mock(HttpServletRequest.class);
		when(request.getMethod()).thenReturn(method);
		when(request.getSession()).thenReturn(session);
		when(request.getRequestDispatcher(anyString())).thenReturn(mock(RequestDispatcher.class));
		for (int i = 0; i < params.length; i += 2)
			when(request.getParameter(params[i])).thenReturn(params[i+1]);
		servlet.service(request, mock(HttpServletResponse.class));
	}

	public void testLoginSelect() throws Exception {
		String name = "Select" + System.currentTimeMillis();
		send(new LoginSelect(), "POST", "username", name, "password", "pw", "action", "create");
		Person p = dm.loadPersonByName(name);
		assertFalse(p.isEmpty());
		verify(session).setAttribute(eq("person"), argThat(o -> o.toString().equals(p.toString())));
		verify(request).getRequestDispatcher("/menu.jsp");

		send(new LoginSelect(), "POST", "username", name, "password", "wrong", "action", "login");
		verify(request).setAttribute("message", "Wrong username or password.");
		verify(request).getRequestDispatcher("/index.jsp");
	}
}
