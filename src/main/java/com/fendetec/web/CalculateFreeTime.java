package com.fendetec.web;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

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
 * Finds the free time that the logged-in Person shares with the people named.
 */
public class CalculateFreeTime extends HttpServlet {

	private ScheduleUtil su = new ScheduleUtil();
	private DatabaseManager dm = new DatabaseManager();

	/**
	 * Shows the free time page, as doPost does when no window is given.
	 */
	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		doPost(request, response);
	}

	/**
	 * Shows the times in the window, given as schedule text, when none of the comma separated
	 * names is busy; names with no stored schedule, or an empty or unreadable window, give a message.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Person person = (Person)request.getSession().getAttribute("person");
		String window = request.getParameter("window");
		String names = request.getParameter("names");
		String page = "/freetime.jsp";
		Schedule free = null;
		if (person == null)
			page = "/index.jsp";
		else if (window != null) {
			try {
				free = su.parseSchedule(window);
			}
			catch (IndexOutOfBoundsException | NumberFormatException e) {
			}
			if (free == null || free.getSchedule().isEmpty())
				request.setAttribute("message", "Enter a window such as MTWRF 8:00am-5:00pm.");
			else {
				free.setPerson(person);
				LinkedList<Schedule> busy = new LinkedList<Schedule>();
				String missing = "";
				String[] list = (names == null ? "" : names).split(",");
				for (int i = 0; i < list.length; i++) {
					List found = dm.loadScheduleByPersonName(list[i].trim());
					if (found.isEmpty())
						missing = missing + " " + list[i].trim();
					busy.addAll(found);
				}
				if (missing.length() > 0)
					request.setAttribute("message", "No stored schedule for:" + missing);
				if (!busy.isEmpty())
					request.setAttribute("freetime", su.findTime(free, busy));
			}
		}
		RequestDispatcher rd = request.getRequestDispatcher(page);
		rd.forward(request, response);
	}
}
