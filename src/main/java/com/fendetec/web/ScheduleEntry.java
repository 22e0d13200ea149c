package com.fendetec.web;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;
import com.fendetec.model.Schedule;
import com.fendetec.model.ScheduleUtil;

/**
 * Reads a weekly schedule entered by the logged-in Person and stores it.
 */
public class ScheduleEntry extends HttpServlet {

	private ScheduleUtil su = new ScheduleUtil();
	private DatabaseManager dm = new DatabaseManager();

	/**
	 * Shows the entry page, as doPost does when no schedule is given.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	/**
	 * Parses the schedule text, stores it with its description for the session's Person
	 * and shows the stored Schedule; an empty or unreadable text gives a message.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Person person = (Person)request.getSession().getAttribute("person");
		String text = request.getParameter("schedule");
		String description = request.getParameter("description");
		String page = "/entry.jsp";
		if (person == null)
			page = "/index.jsp";
		else if (text != null && text.trim().length() == 0)
			request.setAttribute("message", "Enter a schedule.");
		else if (text != null) {
			try {
				Schedule s = su.parseSchedule(text);
				s.setPerson(person);
				s.setDescription(description == null ? "" : description);
				request.setAttribute("schedule", dm.storeSchedule(s));
			}
			catch (IndexOutOfBoundsException | NumberFormatException e) {
				request.setAttribute("message", "Could not read the schedule: " + text);
			}
		}
		RequestDispatcher rd = request.getRequestDispatcher(page);
		rd.forward(request, response);
	}
}
