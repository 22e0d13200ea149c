package com.fendetec.web;

public class LoginSelect {
	private int inconsistentHierarchy;

	/**
	 * Every constructor call throws an Error, so no instance is ever created and any caller of new
	 * LoginSelect() fails immediately.
	 */
	public LoginSelect() {
		throw new Error("Unresolved compilation problems: \n\tThe import javax.servlet cannot be resolved\n\tThe import javax.servlet cannot be resolved\n\tHttpServlet cannot be resolved to a type\n\tHttpServletRequest cannot be resolved to a type\n\tHttpServletResponse cannot be resolved to a type\n\tServletException cannot be resolved to a type\n\tRequestDispatcher cannot be resolved to a type\n");
	}
}
