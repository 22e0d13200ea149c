package com.fendetec.model;

import java.util.LinkedList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * This class is a schedule of a Person which can be stored as a collection of Timeframes.
 */
public class Schedule {
	private Person person;
	private LinkedList<Timeframe> schedule;
	private Long id;
	private String description;
	
	/**
	 * Default constructor 
	 */
	public Schedule() {
		this.schedule = new LinkedList<Timeframe>();
		this.person = new Person();
		this.description = new String();
	}
	
	/**
	 * @param owner The Person object of which the schedule represents
	 */
	public Schedule(Person owner) {
		person = new Person(owner);
		this.schedule = new LinkedList<Timeframe>();
		this.description = new String();
	}
		
	/**
	 * @param owner The Person object of which the schedule represents
	 * @param schedule The LinkedList Timeframe object of all the timeframes
	 */
	public Schedule(Person owner, LinkedList<Timeframe> schedule) {
		person = new Person(owner);
		// The list is kept, not copied, so later changes are shared with the caller. id is still
		// null, so every Timeframe gets scheduleid 0.
		this.schedule = schedule;
		this.description = new String();
		ListIterator ltf = schedule.listIterator();
		while (ltf.hasNext()) {
			Timeframe t = (Timeframe)ltf.next();
			t.setScheduleid(this.id);
		}
	}
	
	/**
	 * @param owner The Person object of which the schedule represents
	 * @param schedule A timeframe object of which the schedule will start with
	 */
	public Schedule(Person owner, Timeframe schedule) {
		person = new Person(owner);
		this.schedule = new LinkedList<Timeframe>();
		// id is null in a new Schedule, so this stores 0.
		schedule.setScheduleid(this.id);
		this.schedule.add(schedule);
		this.description = new String();
	}
	
	/**
	 * @param u The Schedule object to be copied
	 */
	public Schedule(Schedule u) {
		this.person = new Person(u.getPerson());
		this.schedule = new LinkedList<Timeframe>();
		// The list is new, but the Timeframe objects are shared with u. Editing a Timeframe in one
		// Schedule changes it in the other.
		this.schedule.addAll(u.getSchedule());
		if (u.getId() != null)
			this.id = new Long(u.getId());
		this.description = new String(u.getDescription());
	}
	
	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String nd) {
		this.description = nd;
	}
	
	public Long getId() {
		return id;
	}
	
	private void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * @return The Person object representing the schedule holder
	 */
	public Person getPerson() {
		return person;
	}
	
	/**
	 * @return The LinkedList Timeframe object of the schedule
	 */
	public LinkedList getSchedule() {
		// This returns the live list. DatabaseManager and difference read and change it in place.
		return schedule;
	}
	
	/**
	 * Sets the reference person to the given Person object.
	 * @param person The object of which you wish to set as your Person.
	 */
	public void setPerson(Person person) {
		this.person = new Person(person);
	}
	
	/**
	 * Sets the current schedule to the given LinkedList of Timeframe.
	 * Overwrites any current Timeframe data.
	 * @param schedule The LinkedList Timeframe object of which you wish to set your schedule to.
	 */
	public void setSchedule(LinkedList<Timeframe> schedule) {
		this.schedule = schedule;
	}
	
	/**
	 * @return String representation of the Schedule, in the format:
	 * person: day hh:mm-hh:mm, ...
	 */
	public String toStringMilitary() {
		return (person.toString() + ": " + this.toStringScheduleMilitary());
	}
	
	/**
	 * @return String representation of the entire the Schedule.
	 */
	public String toString() {
		return (person.toString() + ": " + this.toStringSchedule());
	}
	
	/**
	 * @return String representation of the Schedule's Timeframes.
	 */
	public String toStringSchedule() {
		String x= "";
		for (int i= 0; i < schedule.size(); i++) {
			Timeframe y = schedule.get(i);
			x = x + y.toString() + ", ";
		}
		if (x.length() == 0)
			return new String(x);
		// This drops the trailing ", " left by the loop. For example "M 9:00AM-10:00AM, T
		// 1:00PM-2:00PM, " loses its last two characters.
		return new String(x.substring(0,x.length()-2));
	}
	
	/**
	 * @return String representation of the Schedule's Timeframes given in military time.
	 */
	public String toStringScheduleMilitary() {
		String x= "";
		for (int i= 0; i < schedule.size(); i++) {
			Timeframe y = schedule.get(i);
			x = x + y.toStringMilitary() + ", ";
		}
		if (x.length() == 0)
			return new String(x);
		return new String(x.substring(0,x.length()-2));
	}
	
	/**
	 * Sets the schedule id of every Timeframe to this Schedule's id.
	 */
	public void updateTimeframeid() {
		// This is meant to run once a saved Schedule has its generated id. A null id is stored as
		// 0.
		ListIterator tlist = schedule.listIterator();
		while (tlist.hasNext()) {
			Timeframe tf = (Timeframe)tlist.next();
			tf.setScheduleid(this.id);
		}
	}
	
	/**
	 * Adds a Timeframe to the end of the Schedule.
	 * @param newtime The Timeframe to be added.
	 */
	public void addTimeframe(Timeframe newtime) {
		newtime.setScheduleid(this.id);
		this.schedule.add(newtime);
	}
	
	/**
	 * Removes the first Timeframe with the same String representation as t.
	 * @param t The Timeframe to be removed.
	 */
	public void removeTimeframe(Timeframe t) {
		boolean done = false;
		ListIterator tlist = schedule.listIterator();
		while (tlist.hasNext() && !done) {
			Timeframe tf = (Timeframe)tlist.next();
			// Matching by toString compares only day and times, ignoring id and scheduleid. Only
			// the first match is removed.
			if (t.toString().compareTo(tf.toString()) == 0) {
				tlist.remove();
				done = true;
			}
		}
	}
	
	/**
	 * @param u List of Timeframe objects to add to this Schedule.
	 */
	public void add(LinkedList<Timeframe> u) {
		ListIterator tlist = u.listIterator();
		while (tlist.hasNext()) {
			this.addTimeframe((Timeframe)tlist.next());
		}
	}
	
	/**
	 * Finds the difference between to Schedules and assumes that the outschedule parameter should be
	 * removed from the current schedule.
	 * @param outschedule The Schedule to be removed from the current Schedule.
	 */
	public void difference(Schedule outschedule) {
		// Busy Timeframes are applied one after another, each to the list already cut down by the
		// earlier ones.
		LinkedList outlist = outschedule.getSchedule();
		ListIterator outit = outlist.listIterator();
		// The guard is needed because the do-while below calls next() before any hasNext() check.
		if (outlist.isEmpty())
			return;
		do{
			// Get first selected Timeframe from outschedule
			Timeframe tempout = (Timeframe)outit.next();
			// Remove selected busy Timeframe from schedule
			busyTimeframe(tempout);
		}while(outit.hasNext());
	}

	/**
	 * Removes a busy Timeframe from the current schedule.
	 * @param tempout The busy Timeframe to be removed
	 */
	private void busyTimeframe(Timeframe tempout) {
		// Make no changes to an entry that does not overlap the busy Timeframe
		ListIterator thisit = schedule.listIterator();
		// Times are compared as decimal hours, so 13:30 is 13.5. Days match regardless of case. On
		// an empty schedule the first next() throws NoSuchElementException, which is caught,
		// leaving nothing changed.
		try{
		do{
			// get next timeframe from current schedule
			Timeframe tempin = (Timeframe)thisit.next();
			
			//Each timeframe corresponds to one day, compare to the other checking if the days are the same
			if (tempout.getDay().equalsIgnoreCase(tempin.getDay())) {
				// Strict comparisons mean touching intervals are left alone. For example, busy
				// 8:00-9:00 against free 9:00-12:00 changes nothing. Busy 8:00-10:00 trims the
				// free slot to 10:00-12:00.
				if (tempout.getStartDouble() <= tempin.getStartDouble() && tempout.getEndDouble() > tempin.getStartDouble() && tempout.getEndDouble() < tempin.getEndDouble()) {
				// tempout starts before tempin and ends after the start of tempin but before end of tempin (Case first)
					// set the start time of the tempin to be the end time of tempout
					tempin.setStart(tempout.getEnd());
					// The same object is written back. set is allowed because neither add nor
					// remove has run since next().
					thisit.set(tempin);
				}else if (tempout.getStartDouble() <= tempin.getStartDouble() && tempout.getEndDouble() >= tempin.getEndDouble()) {
				// tempout starts before tempin and ends after tempin  (Case second)
					// remove tempin from schedule
					thisit.remove();
				}else if (tempout.getStartDouble() > tempin.getStartDouble() && tempout.getStartDouble() < tempin.getEndDouble() && tempout.getEndDouble() > tempin.getStartDouble() && tempout.getEndDouble() >= tempin.getEndDouble()) {
				// tempout starts inside tempin and ends at or after the end of tempin (Case third)
					// set the end time of tempin to be the start time of tempout
					tempin.setEnd(tempout.getStart());
				}else if (tempout.getStartDouble() > tempin.getStartDouble() && tempout.getEndDouble() > tempin.getStartDouble() && tempout.getEndDouble() < tempin.getEndDouble()) {
				// tempout lies inside tempin  (Case fourth)
					// Set the end to the start of busy and add new to the current schedule entry
					String temp = tempin.getEnd();
					// For example, free 9:00-17:00 with busy 12:00-13:00 becomes 9:00-12:00 plus a
					// new 13:00-17:00. add inserts before the cursor, so the new piece is not
					// visited again in this pass. It carries no id or scheduleid.
					tempin.setEnd(tempout.getStart());
					thisit.set(tempin);
					//Add the remaining free time after tempout to the schedule
					thisit.add(new Timeframe(tempin.getDay(), tempout.getEnd(), temp));
			}
		}
		}while(thisit.hasNext());
		}catch(NoSuchElementException e) {
		}
	}
	
	/**
	 * Checks that the Person object is valid.
	 * @return True if Person is not initialized.
	 */
	public boolean isEmpty() {
		// Emptiness follows only the owner Person, not the Timeframe list.
		if (person.isEmpty())
			return true;
		return false;
	}
}
