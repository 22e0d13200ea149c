/*
 * Builds one JUnit 3 suite that runs the model tests first and then the database-backed tests, in
 * the order they are added.
 */
package com.fendetec.unittests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

	/**
	 * JUnit 3 runners call this static suite() to collect every test to run.
	 */
	public static Test suite() {
		TestSuite suite = new TestSuite("Scheduler test suite");
		//$JUnit-BEGIN$
		suite.addTestSuite(PersonTest.class);
		suite.addTestSuite(TimeframeTest.class);
		suite.addTestSuite(ScheduleTest.class);
		suite.addTestSuite(ScheduleUtilTest.class);
		// Everything below here is using the database!
		suite.addTestSuite(DatabaseManagerTest.class);
		suite.addTestSuite(LoginUtilTest.class);
		suite.addTestSuite(LoginExpertTest.class);
		suite.addTestSuite(ServletTest.class);
		//$JUnit-END$
		return suite;
	}

}
