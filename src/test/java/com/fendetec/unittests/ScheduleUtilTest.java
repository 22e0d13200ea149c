/*
 * Exercises ScheduleUtil in three ways: parsing a text schedule into timeframes, finding the free
 * time left in a schedule once other schedules are subtracted, and removing a timeframe from a
 * stored schedule. setUp builds one person's busy schedule s1 (T and R 11:00-12:15, W and M
 * 8:00-17:00). It also builds the same schedule as input text, and lt5, the free time expected
 * inside a Monday-to-Friday 8:00-17:00 week.
 */
package com.fendetec.unittests;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;
import com.fendetec.model.Schedule;
import com.fendetec.model.ScheduleUtil;
import com.fendetec.model.Timeframe;

import java.util.LinkedList;

import junit.framework.Assert;
import junit.framework.TestCase;

public class ScheduleUtilTest extends TestCase {
	
	private Person p1;
	private Timeframe t1;
	private Schedule s1,sn;
	private Timeframe t2;
	private Schedule s2;
	private Person p3;
	private Timeframe t3;
	private Schedule s3;
	private Timeframe t4;
	private LinkedList lt4;
	private LinkedList schedlist;
	private LinkedList lt5;
	private Schedule s4;
	private String input;
	private ScheduleUtil schedut = new ScheduleUtil();
	private String name;
	private Schedule freetime, result;
	private DatabaseManager dm = new DatabaseManager();

	protected void setUp() throws Exception {
		
		//Arrange.
		name = "generic";
		p1 = new Person(name);
		t1 = new Timeframe("T","11:00","12:15");
		lt4 = new LinkedList();
		schedlist = new LinkedList();
		lt5 = new LinkedList();
		lt4.add(t1);
		
		t2 = new Timeframe(t1);
		t2.setDay("R");
		lt4.add(t2);
		
		t3 = new Timeframe(t1);
		t3.setDay("W");
		t3.setStart("8:00");
		t3.setEnd("17:00");
		lt4.add(t3);
		
		t4 = new Timeframe(t3);
		t4.setDay("M");
		lt4.add(t4);
		
		s1 = new Schedule(p1, lt4);
		schedlist.add(s1);
		
		// This is the text form of s1, where letters sharing one range expand to one timeframe per
		// day (TR gives T and R); the test expects the run of spaces before M to be ignored.
		input = "TR 11:00am-12:15pm, W 8:00am-5:00pm,              M 8:00am-5:00pm,";
		
		// Reassigning t1 leaves s1 unchanged, since lt4 still holds the earlier Timeframe object.
		t1 = new Timeframe("T","8:00","11:00");
		lt5.add(t1);
		t1 = new Timeframe("T","12:15","17:00");
		lt5.add(t1);
		t1 = new Timeframe("R","8:00","11:00");
		lt5.add(t1);
		t1 = new Timeframe("R","12:15","17:00");
		lt5.add(t1);
		t1 = new Timeframe("F","8:00","17:00");
		lt5.add(t1);
	}

	protected void tearDown() throws Exception {
		//Clean-up.
		super.tearDown();
	}
	
	
	public void testParseSchedule() {
		//Act.
		s4 = new Schedule(schedut.parseSchedule(input));
		s4.setPerson(p1);
		//Assert.
		assertEquals(s1.toString(), s4.toString());
	}
	
	/**
	 * Trace: weekdays 8:00-17:00 minus s1 split T and R around 11:00-12:15 into 8:00-11:00 and
	 * 12:15-17:00. M and W are fully busy and drop out, and F stays whole, which gives lt5.
	 */
	public void testFindTime() {
		//Arrange.
		s3 = new Schedule(schedut.parseSchedule("MTWRF 8:00am-5:00pm"));
		s3.setPerson(new Person("FreeTime"));
		s2 = new Schedule(new Person("FreeTime"),lt5); 
		//Act.
		result = schedut.findTime(s3, schedlist);
		System.out.println(result.toString());
		//Assert.
		assertEquals(s2.toString(), result.toString());
	}
	
	public void testFindNullFreeTime() {
		assertEquals(new Schedule().toString(), schedut.findTime(new Schedule(), schedlist).toString());
		// With no other schedules, all of the free time is left.
		assertEquals(s1.toString(), schedut.findTime(s1, new LinkedList<Schedule>()).toString());
	}
	
	public void testRemoveTimeframe() {
		p1 = dm.storePerson(p1);
		s1.setPerson(p1);
		s1 = dm.storeSchedule(s1);
		sn = new Schedule(s1);
		// The returned schedule is compared with a fresh load by id, so the removal must also
		// reach the database.
		s1 = schedut.removeTimeframe(s1, t3);
		sn = dm.loadScheduleById(s1.getId());
		Assert.assertEquals(s1.toString(),sn.toString());
	}

}
