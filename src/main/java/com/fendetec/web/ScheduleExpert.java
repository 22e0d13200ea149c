package com.fendetec.web;

import java.io.IOException;
import java.util.ListIterator;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;
import com.fendetec.model.Schedule;
import com.fendetec.model.ScheduleUtil;
import com.fendetec.model.Timeframe;

/**
 * Shows the logged-in Person's stored Schedules, and removes their Timeframes or deletes them.
 */
public class ScheduleExpert extends HttpServlet {

	private ScheduleUtil su = new ScheduleUtil();
	private DatabaseManager dm = new DatabaseManager();

	/**
	 * Shows the schedules page, as doPost does when nothing is to be removed.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	/**
	 * Removes the Timeframe with the id given as "timeframe", or deletes the Schedule with the id
	 * given as "delete", from the session Person's Schedules; then shows them as they are stored.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Person person = (Person)request.getSession().getAttribute("person");
		String page = "/schedules.jsp";
		if (person == null)
			page = "/index.jsp";
		else {
			String remove = request.getParameter("timeframe");
			String delete = request.getParameter("delete");
			ListIterator ls = dm.loadScheduleByPersonName(person.getName()).listIterator();
			while (ls.hasNext()) {
				Schedule s = (Schedule)ls.next();
				if (s.getId().toString().equals(delete))
					dm.deleteSchedule(s);
				ListIterator lt = s.getSchedule().listIterator();
				while (lt.hasNext()) {
					Timeframe t = (Timeframe)lt.next();
					if (t.getId().toString().equals(remove)) {
						su.removeTimeframe(s, t);
						break;
					}
				}
			}
			request.setAttribute("schedules", dm.loadScheduleByPersonName(person.getName()));
		}
		RequestDispatcher rd = request.getRequestDispatcher(page);
		rd.forward(request, response);
	}
}
