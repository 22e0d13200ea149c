package com.fendetec.model;

/**
 * This class connects the graphic components to the database accessing component.
 */

public class LoginUtil {
	
	private DatabaseManager dm = new DatabaseManager();

	/**
	 * Verifies that there is not an existing user with desired username.
	 * If username is not taken, user's username and password are created in the database.
	 * @param u String of the desired username
	 * @param p String of desired password
	 * @return Person if username is available, otherwise returns isEmpty() Person
	 */
	public Person createUser(String u, String p) {
		// A taken name returns an empty Person, not the existing one.
		Person q = dm.loadPersonByName(u);
		if (q.isEmpty()) {
			q = new Person(u,p);
			q = dm.storePerson(q);
		}
		else
			q = new Person();
		return q;
	}
	
	/**
	 * Verifies a user's login information
	 * @param u String of the username
	 * @param p String of the password
	 * @return The Person if username and password match, otherwise an isEmpty() Person
	 */
	public Person login(String u, String p) {
		// An unknown name yields an empty Person whose password is "". The result is then empty
		// whatever p is.
		Person q = dm.loadPersonByName(u);
		
		if(q.getPassword().compareTo(p) != 0)
			q = new Person();
		
		return q;
	}
	
}
