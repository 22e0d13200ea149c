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
		assertFalse(new LoginExpert().createUser(name, "other"));
		assertTrue(new LoginExpert().login(name, "shellFish"));
		assertFalse(new LoginExpert().login(name, "wrong"));
	}
}
