package com.fendetec.unittests;

import com.fendetec.model.LoginExpert;

import junit.framework.TestCase;

/**
 * Creates a user in the Users table over plain JDBC and logs in with it.
 */
public class LoginExpertTest extends TestCase {

	public void testCreateUserAndLogin() {
		// A new name each run, since the Users rows are kept
		String name = "Expert" + System.currentTimeMillis();
		assertTrue(new LoginExpert().createUser(name, "shellFish"));
		// The second create must fail even with another password, so a username can be created
		// only once.
		assertFalse(new LoginExpert().createUser(name, "other"));
		// One instance: a good login does not make a later wrong one succeed
		LoginExpert expert = new LoginExpert();
		assertTrue(expert.login(name, "shellFish"));
		assertFalse(expert.login(name, "wrong"));
	}

	public void testCreateUserFails() {
		// A name longer than the Username column is refused by the database
		String name = "Long" + System.currentTimeMillis();
		// With a 13-digit time, 17 characters double to 34, 68, 136, then 272, the first length
		// past 255.
		while (name.length() <= 255)
			name = name + name;
		assertFalse(new LoginExpert().createUser(name, "shellFish"));
	}
}
