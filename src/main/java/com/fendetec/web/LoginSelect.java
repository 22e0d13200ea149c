package com.fendetec.web;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.fendetec.model.LoginUtil;
import com.fendetec.model.Person;

/**
 * Logs a user in, or creates the account, from the login page, and puts the Person in the session.
 */
public class LoginSelect extends HttpServlet {

	private LoginUtil lu = new LoginUtil();

	/**
	 * Logs in, or with action "create" creates the account, with the username and password given;
	 * then the menu, or the login page again with a message.
	 */
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		String username = request.getParameter("username");
		String password = request.getParameter("password");
		String page = "/index.jsp";
		if (username == null || password == null || username.trim().length() == 0 || password.length() == 0) {
			request.setAttribute("message", "Enter a username and a password.");
		}
		else {
			Person p;
			if ("create".equals(request.getParameter("action"))) {
				p = lu.createUser(username, password);
				if (p.isEmpty())
					request.setAttribute("message", "The username " + username + " is taken.");
			}
			else {
				p = lu.login(username, password);
				if (p.isEmpty())
					request.setAttribute("message", "Wrong username or password.");
			}
			if (!p.isEmpty()) {
				request.getSession().setAttribute("person", p);
				page = "/menu.jsp";
			}
		}
		RequestDispatcher rd = request.getRequestDispatcher(page);
		rd.forward(request, response);
	}
}
