package com.fendetec.unittests;

import com.fendetec.model.HibernateUtil;
import com.fendetec.model.Timeframe;

import junit.framework.TestCase;

import org.hibernate.Session;

public class TimeframeTest extends TestCase {

	private Timeframe t1;
	private Timeframe t2;
	private Timeframe t3;
	private Timeframe t4;
	//The Timeframes that will be stored and loaded from
	//the database.
	private Timeframe st;
	private Timeframe lt;
	
	protected void setUp() throws Exception {
		super.setUp();
		
		t1 = new Timeframe("M","10:00am","1:00pm");
		// Copy constructors make t2 match t1 and t4 match t3.
		t2 = new Timeframe(t1);
		t3 = new Timeframe("W","10:00am","1:00pm");
		t4 = new Timeframe(t3);
		// st is its own copy so storing it does not give t3 or t4 a database id.
		st = new Timeframe(t3);
	}

	protected void tearDown() throws Exception {
		super.tearDown();
	}
	
	/**
	 * Test that two Timeframe objects that are set to have the same times
	 * have identical toString() methods.  Also tests that two Timeframe objects
	 * that are different are unequal.
	 */
	public void testTimeframeEquals() {

		assertEquals(t1.toString(), t2.toString());
		assertFalse(t1.equals(t3));
		
	}
	
	public void testDay() {
		
		t4.setDay("F");
		assertTrue(t4.getDay().equals("F"));
	}
	
	public void testTimeframeSet() {
	//	Set new Timeframe start and end times;
		t4.setStart("9:00am");
		assertEquals(t4.getStart(), "9:00am");
		t4.setEnd("2:00pm");
		assertEquals(t4.getEnd(), "2:00pm");
	}
	
	/**
	 * The hours from 12:00 to 12:59 are PM, and those from 0:00 to 0:59 are 12 AM.
	 */
	public void testToStringNoon() {
		assertEquals("T 12:15PM-5:00PM", new Timeframe("T","12:15","17:00").toString());
		assertEquals("T 12:15AM-1:00AM", new Timeframe("T","0:15","1:00").toString());
	}

	/**
	 * Times given as hours are written to the nearest minute, with two digits.
	 */
	public void testToStringDouble() {
		assertEquals("M 9:05-13:04", new Timeframe("M", 9 + 5/60.0, 13 + 4/60.0).toStringMilitary());
	}
	
	/**
	 * Tests to check that when a Timeframe is inserted into the database
	 * and restored again, the final Timeframe is equal to the Timeframe 
	 * that was saved.
	 */
	public void testTimeframeSaveAndLoad() {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.save(st);
		session.getTransaction().commit();
		// The id is read after commit, when save has given st its id.
		Long stid = new Long(st.getId().longValue());
		session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		// session.load may return a lazy proxy, so toString is called before commit while the
		// session is open.
		lt = session.load(Timeframe.class, stid);
		String lts = new String(lt.toString());
		session.getTransaction().commit();
		assertEquals(st.toString(), lts);
	}

}
