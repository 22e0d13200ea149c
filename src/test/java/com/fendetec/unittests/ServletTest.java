/*
 * Drives each servlet through HttpServlet.service with mocked request, session and dispatcher,
 * then checks the database through DatabaseManager and the attributes the servlet set. setUp
 * stores a fresh Person for each test, and send hands that Person to the servlet as the session's
 * "person". send builds new mocks on every call, so a verify after a second send checks only that
 * later request.
 */
package com.fendetec.unittests;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;
import com.fendetec.model.Schedule;
import com.fendetec.model.ScheduleUtil;
import com.fendetec.model.Timeframe;
import com.fendetec.web.CalculateFreeTime;
import com.fendetec.web.LoginSelect;
import com.fendetec.web.ScheduleEntry;
import com.fendetec.web.ScheduleExpert;
import com.fendetec.web.ScheduleLookup;

import junit.framework.TestCase;

import org.mockito.ArgumentCaptor;

/**
 * Drives the servlets as the container does, with a mocked request, session and
 * RequestDispatcher, against the database.
 */
public class ServletTest extends TestCase {

	/**
	 * JUnit 3 creates a new TestCase instance for each test method, so this manager and the fields
	 * below are never shared between tests.
	 */
	private DatabaseManager dm = new DatabaseManager();
	/**
	 * Reassigned by every send, so verify calls always refer to the latest request and session.
	 */
	private HttpSession session;
	private HttpServletRequest request;
	private Person person;

	/**
	 * A new Person each run, logged in for the servlets that need one.
	 */
	protected void setUp() throws Exception {
		// The nanoTime suffix keeps each name distinct from names stored by earlier tests and
		// runs; the other tests build their names from this one.
		person = dm.storePerson(new Person("Servlet" + System.nanoTime()));
	}

	/**
	 * Sends a request with the given parameters, as name and value pairs, to the servlet.
	 */
	private void send(HttpServlet servlet, String method, String... params) throws Exception {
		session = mock(HttpSession.class);
		request = mock(HttpServletRequest.class);
		// service picks doPost or doGet from getMethod, so "POST" is what routes the call to
		// doPost.
		when(request.getMethod()).thenReturn(method);
		when(request.getSession()).thenReturn(session);
		when(session.getAttribute("person")).thenReturn(person);
		// Any path gets a mock dispatcher whose forward does nothing, so verifying
		// getRequestDispatcher shows which page the servlet chose.
		when(request.getRequestDispatcher(anyString())).thenReturn(mock(RequestDispatcher.class));
		// params must come in name and value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the last name. Names not given return null from the
		// mock.
		for (int i = 0; i < params.length; i += 2)
			when(request.getParameter(params[i])).thenReturn(params[i+1]);
		servlet.service(request, mock(HttpServletResponse.class));
	}

	/**
	 * Stores the schedule text as a Schedule of the Person.
	 */
	private Schedule store(Person p, String text) {
		Schedule s = new ScheduleUtil().parseSchedule(text);
		s.setPerson(p);
		return dm.storeSchedule(s);
	}

	public void testLoginSelect() throws Exception {
		String name = "Select" + person.getName();
		send(new LoginSelect(), "POST", "username", name, "password", "pw", "action", "create");
		Person p = dm.loadPersonByName(name);
		assertFalse(p.isEmpty());
		// Matched by toString instead of equals, so the object the servlet put in the session can
		// be a different instance from the one loaded here.
		verify(session).setAttribute(eq("person"), argThat(o -> o.toString().equals(p.toString())));
		verify(request).getRequestDispatcher("/menu.jsp");

		send(new LoginSelect(), "POST", "username", name, "password", "wrong", "action", "login");
		verify(request).setAttribute("message", "Wrong username or password.");
		verify(request).getRequestDispatcher("/index.jsp");
	}

	public void testScheduleEntry() throws Exception {
		send(new ScheduleEntry(), "POST", "description", "Classes", "schedule", "MWF 9:00am-10:15am, TR 1:00pm-2:15pm");
		// The malformed entry must leave nothing stored, which is why exactly one schedule is
		// expected below.
		send(new ScheduleEntry(), "POST", "description", "Bad", "schedule", "MWF 9:00");
		verify(request).setAttribute("message", "Could not read the schedule: MWF 9:00");
		List stored = dm.loadScheduleByPersonName(person.getName());
		assertEquals(1, stored.size());
		Schedule s = (Schedule)stored.get(0);
		assertEquals("Classes", s.getDescription());
		// "MWF 9:00am-10:15am" is expected to expand into one timeframe per day, M, W then F, with
		// upper-case AM and PM.
		assertEquals("M 9:00AM-10:15AM, W 9:00AM-10:15AM, F 9:00AM-10:15AM, T 1:00PM-2:15PM, R 1:00PM-2:15PM", s.toStringSchedule());
	}

	public void testScheduleExpert() throws Exception {
		Schedule kept = store(person, "MW 9:00am-10:00am");
		Schedule deleted = store(person, "F 1:00pm-2:00pm");

		// Sends the id of the first timeframe of kept, its M entry; the assertion below expects
		// only the W entry to remain.
		send(new ScheduleExpert(), "POST", "timeframe", ((Timeframe)kept.getSchedule().getFirst()).getId().toString());
		send(new ScheduleExpert(), "POST", "delete", deleted.getId().toString());
		List stored = dm.loadScheduleByPersonName(person.getName());
		assertEquals(1, stored.size());
		assertEquals("W 9:00AM-10:00AM", ((Schedule)stored.get(0)).toStringSchedule());
		// Deleting the schedule is expected to remove its timeframes as well.
		assertTrue(dm.loadTimeframesBySchedId(deleted.getId()).isEmpty());
	}

	public void testScheduleLookup() throws Exception {
		store(person, "TR 1:00pm-2:15pm");
		send(new ScheduleLookup(), "POST", "name", person.getName());
		ArgumentCaptor<List> found = ArgumentCaptor.forClass(List.class);
		verify(request).setAttribute(eq("schedules"), found.capture());
		assertEquals(1, found.getValue().size());
		assertEquals(person.toString() + ": T 1:00PM-2:15PM, R 1:00PM-2:15PM", found.getValue().get(0).toString());

		send(new ScheduleLookup(), "POST", "name", "Nobody" + person.getName());
		verify(request).setAttribute("message", "No schedules found for Nobody" + person.getName() + ".");
	}

	public void testCalculateFreeTime() throws Exception {
		Person a = dm.storePerson(new Person("A" + person.getName()));
		Person b = dm.storePerson(new Person("B" + person.getName()));
		store(a, "MWF 9:00am-10:15am");
		store(b, "TR 1:00pm-2:15pm, F 12:00pm-1:00pm");
		send(new CalculateFreeTime(), "POST", "window", "MTWRF 8:00am-5:00pm", "names", a.getName() + ", " + b.getName());
		ArgumentCaptor<Schedule> free = ArgumentCaptor.forClass(Schedule.class);
		verify(request).setAttribute(eq("freetime"), free.capture());
		// Each day of the 8:00AM-5:00PM window loses the busy times of both people; for example F
		// loses 9:00-10:15 from a and 12:00-1:00 from b, leaving three pieces.
		assertEquals("M 8:00AM-9:00AM, M 10:15AM-5:00PM, T 8:00AM-1:00PM, T 2:15PM-5:00PM, "
				+ "W 8:00AM-9:00AM, W 10:15AM-5:00PM, R 8:00AM-1:00PM, R 2:15PM-5:00PM, "
				+ "F 8:00AM-9:00AM, F 10:15AM-12:00PM, F 1:00PM-5:00PM", free.getValue().toStringSchedule());

		send(new CalculateFreeTime(), "POST", "window", "MTWRF 8:00am-5:00pm", "names", "Nobody" + person.getName());
		verify(request).setAttribute("message", "No stored schedule for: Nobody" + person.getName());
		// Checked on the request of the unknown-name send only, since send replaced the mocks.
		verify(request, never()).setAttribute(eq("freetime"), any());

		// A window with days but no time range is expected to be refused with a usage hint.
		send(new CalculateFreeTime(), "POST", "window", "MTWRF", "names", a.getName());
		verify(request).setAttribute("message", "Enter a window such as MTWRF 8:00am-5:00pm.");
	}
}
