package com.fendetec.web;

import java.io.IOException;
import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;

/**
 * Looks up the stored Schedules of a person, or all of them.
 */
public class ScheduleLookup extends HttpServlet {

	private DatabaseManager dm = new DatabaseManager();

	/**
	 * Shows the lookup page, as doPost does when no name is given.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	/**
	 * Shows the Schedules of the person named, or every stored Schedule for an empty name;
	 * a name with none gives a message.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Person person = (Person)request.getSession().getAttribute("person");
		String name = request.getParameter("name");
		String page = "/lookup.jsp";
		if (person == null)
			page = "/index.jsp";
		else if (name != null && name.trim().length() == 0)
			request.setAttribute("schedules", dm.loadAllSchedules());
		else if (name != null) {
			List schedules = dm.loadScheduleByPersonName(name.trim());
			if (schedules.isEmpty())
				request.setAttribute("message", "No schedules found for " + name.trim() + ".");
			request.setAttribute("schedules", schedules);
		}
		RequestDispatcher rd = request.getRequestDispatcher(page);
		rd.forward(request, response);
	}
}
