package com.fendetec.unittests;

import com.fendetec.model.HibernateUtil;
import com.fendetec.model.Person;
import com.fendetec.model.Schedule;
import com.fendetec.model.Timeframe;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import junit.framework.TestCase;

import org.hibernate.Session;

public class ScheduleTest extends TestCase {
	
	private Person p1;
	private Timeframe t1;
	private Schedule s1, s2;
	private Person p3;
	private Timeframe t3;
	private Schedule s3;
	private Timeframe t4;
	private LinkedList lt4;
	private Schedule s4;
	//Creates one schedule, "s5" to test removeTimeframe().
	private Schedule s5;
	//The schedule that will be loaded from the database.
	private Schedule ls;
	
	protected void setUp() throws Exception {
		//Tests creating a Schedule from constructors.
		p1 = new Person("John");
		t1 = new Timeframe("M","10:00am","1:00pm");
		s1 = new Schedule(p1, t1);
		s2 = new Schedule(s1);
		
		//Creates a session to store and load from the db.
		Session session2 = HibernateUtil.getSessionFactory().getCurrentSession();
		session2.beginTransaction();
		
		
		//To test equality.
		p3 = new Person("Mary Jo");
		session2.save(p3);
		t3 = new Timeframe("M","10:00am","1:00pm");
		//Creates a different Schedule object with the same
		//Person and Timeframe.
		s3 = new Schedule(p3);
		// s3 is saved before its timeframe is added; t3 itself is never saved.
		session2.save(s3);
		s3.addTimeframe(t3);
		
		//Tests for multiple Timeframes and storing the schedule into the db.
		t4 = new Timeframe("T","4:00pm","5:00pm");
		lt4 = new LinkedList();
		lt4.add(t1);
		lt4.add(t4);
		//Adds the list of two Timeframes as a test to see if the Schedule
		//will restore these two Timeframes.
		s4 = new Schedule(p3);
		session2.save(s4);
		// s4 gets both t1 and t4; t1 is also used by s1 and s2, which are never saved.
		s4.add(lt4);
		session2.save(t1);
		session2.save(t4);
		session2.getTransaction().commit();
	}

	/**
	 * Cleans up the saved schedules. Not used at the moment.
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Test schedule equality;
	 */
	public void testScheduleEquals() {
		assertEquals(s1.toString(), s2.toString());
		assertFalse(s4.equals(s3));
	}
	
	/**
	 * Test to save a schedule into the database.
	 * Test to load that schedule again and compare the the
	 * output while reconstructing one schedule at a time.
	 */
	//  Fix this to have the query thing in the database manager -- not here.
	public void testScheduleSaveAndLoad() {
		// Builds a new Long from s4's id, which exists only because setUp saved s4.
		Long stid = new Long(s4.getId().longValue());
		System.out.println(s4.getId());
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		ls = session.load(Schedule.class, stid);
		// The Timeframe rows for the schedule are read by hand and added to the loaded Schedule,
		// because loading the Schedule does not bring its timeframes here.
		List result = session.createQuery("from Timeframe as timeframe where timeframe.scheduleid = "+ls.getId().toString()).list();
		ListIterator lils = result.listIterator();
		while (lils.hasNext()) {
			ls.addTimeframe((Timeframe)lils.next());
		}
		// The string is built before commit, while the loaded schedule can still be read in its
		// session.
		String lts = new String(ls.toString());
		session.getTransaction().commit();
		assertEquals(s4.toString(), lts);
	}

	/**
	 * Tests to check that removeTimeframe() will correctly
	 * remove a timeframe from a schedule and see that the same
	 * schedule is outputted.
	 */
	public void testScheduleTimeframeRemove() {
		// After t4 is removed, s4 is expected to print like a schedule built from p3 and t3.
		s5 = new Schedule(p3, t3);
		s4.removeTimeframe(t4);
		assertEquals(s5.toString(), s4.toString());
	}

}
