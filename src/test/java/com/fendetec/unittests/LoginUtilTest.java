/*
 * Checks that LoginUtil creates a user and logs a user in. Each test starts from a freshly created
 * TestUser account, and tearDown logs that account in again and deletes it through
 * DatabaseManager.
 */
package com.fendetec.unittests;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.LoginUtil;
import com.fendetec.model.Person;

import junit.framework.Assert;
import junit.framework.TestCase;

public class LoginUtilTest extends TestCase {

	private LoginUtil lu = new LoginUtil();
	private DatabaseManager dm = new DatabaseManager();
	private Person p,p1;
	private String s,s1;
	

	protected void setUp() throws Exception {
		s = new String("TestUser");
		s1 = new String("hermitCrAb");
		p1 = lu.createUser(s,s1);
	}

	protected void tearDown() throws Exception {
		// Reloads TestUser by login before deleting, because testLogin reassigns p1 to a different
		// user.
		p1 = lu.login(s,s1);
		dm.deletePerson(p1);
		super.tearDown();
	}

	public void testCreateUser() {
		Assert.assertTrue(! p1.isEmpty());
		Assert.assertEquals(p1.getName(),s);
		Assert.assertEquals(p1.getPassword(),s1);
	}
	
	public void testLogin() {
		p1 = lu.createUser("NewFillo-Dough","phatmomma");
		p1 = lu.login("NewFillo-Dough","phatmomma");
		Assert.assertTrue(! p1.isEmpty());
	}
}
