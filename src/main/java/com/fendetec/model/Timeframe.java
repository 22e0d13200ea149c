package com.fendetec.model;

/**
 * This class can represent a times for a particular day.
 * It is essentially two times for a given day of the week,
 * a start time and an end time.
 */
public class Timeframe {
	private String day;
	private String start;
	private String end;
	private Long id;
	private Long scheduleid;
	
	/**
	 * @param day The day of the week as a String
	 * @param start The start time of the timeframe given as a String
	 * @param end The end time of the timeframe given as a String
	 */
	public Timeframe(String day, String start, String end) {
		// Times are kept as 24-hour "H:mm" strings. The parsing methods below need a ":" in every
		// time.
		this.day = new String(day);
		this.start = new String(start);
		this.end = new String(end);
	}
	
	/**
	 * @param day The day of the week
	 * @param start The start time of the timeframe
	 * @param end The end time of the timeframe
	 */
	public Timeframe(String day, Double start, Double end) {
		this.day = new String(day);
		// For example 13.5 is stored as "13:30".
		this.start = toString(start);
		this.end = toString(end);
	}
	
	/**
	 * @param u The timeframe object to be copied
	 */
	public Timeframe(Timeframe u) {
		this.day = new String(u.getDay());
		this.start = new String(u.getStart());
		this.end = new String(u.getEnd());
		if (u.getId() != null)
			this.id = new Long(u.getId());
		if (u.getScheduleid() != null)
			this.scheduleid = new Long(u.getScheduleid());
	}
	
	/**
	 * All fields stay null here. isEmpty treats that as empty, and both toString forms return "".
	 */
	public Timeframe() {
		this.day = null;
		this.start = null;
		this.end = null;
	}
	
	/**
	 * @return The schedule id on which this Timeframe is saved.
	 */
	public Long getScheduleid() {
		return this.scheduleid;
	}
	
	/**
	 * This method should only be used after loading a particular schedule with its id.
	 * It sets this Timeframes scheduleid to the id of the schedule to which this Timeframe belongs.
	 * @param id The id of the Schedule object containing this Timeframe.
	 */
	public void setScheduleid(Long id) {
		// A null id is stored as 0. Timeframes added to an unsaved Schedule carry 0 until
		// updateTimeframeid runs after saving.
		if (id == null)
			this.scheduleid = new Long(0);
		else 
			this.scheduleid = id;
	}
	
	public Long getId() {
		return id;
	}
	
	private void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * @return A string of the day of the week
	 */
	public String getDay() {
		return day;
	}
	
	/**
	 * @return A string representation of the Timeframe's start time
	 */
	public String getStart() {
		return start;
	}
	
	/**
	 * @return A string representation of the Timeframe's end time
	 */
	public String getEnd() {
		return end;
	}
	
	public void setDay(String day) {
		this.day = new String(day);
	}
	
	public void setStart(String start) {
		this.start = new String(start);
	}
	
	public void setEnd(String end) {
		this.end = new String(end);
	}
	
	/**
	 * @return String representation of the Timeframe, which is
	 * the text in this format: day hh:mm-hh:mm
	 */
	public String toStringMilitary() {
		if (day != null && start != null && end != null)
			return day + " " + start + "-" + end;
		else 
			return "";
	}
	
	/**
	 * @return String representation of the Timeframe, which is
	 * the text in this format: day hh:mm[AM/PM]-hh:mm[AM/PM]
	 */
	public String toString() {
		Integer x = 0;
		Integer y = 0;
		String s = "";
		String t = "";
		if (day != null && start != null && end != null) {
			// For example "0:15" gives 12:15AM, "12:00" gives 12:00PM and "13:30" gives 1:30PM.
			// The minutes are copied from the text after ":".
			x = new Integer(start.substring(0,start.indexOf(":")));
			y = new Integer(end.substring(0,end.indexOf(":")));
			if (x >= 12) {
				if (x > 12)
					x = x - 12;
				s = "PM";
			}
			else {
				if (x == 0)
					x = 12;
				s = "AM";
			}
			if (y >= 12) {
				if (y > 12)
					y = y - 12;
				t = "PM";
			}
			else {
				if (y == 0)
					y = 12;
				t = "AM";
			}
		}
		else {
			return "";
		}
		return day + " " + x.toString() + start.substring(start.indexOf(":"))+ s +  "-" + y.toString() + end.substring(end.indexOf(":")) + t;
	}
	
	/**
	 * @return A double of the Timeframe's start
	 */
	public Double getStartDouble() {
		return toDouble(getStart());
	}

	/**
	 * @return A double of the Timeframe's end
	 */
	public Double getEndDouble() {
		return toDouble(getEnd());
	}

	private Double toDouble(String time) {
		// For example "13:45" gives 13 + 45/60 = 13.75.
		return new Double(time.substring(0,time.indexOf(":"))) + new Double(time.substring(time.indexOf(":")+1))/60;
	}
	
	/**
	 * @return String representation of the double time
	 */
	public String toString(Double time) {
		// Rounding to a whole minute first keeps 9.999 from printing as "9:60". 599.94 minutes
		// rounds to 600, giving "10:00".
		time = Math.round(time * 60) / 60.0;
		return new Integer(time.intValue()).toString() + ":" + toStringMinutes(time);
	}
	
	/**
	 * @return A String representation of minutes past the hour.
	 */
	private String toStringMinutes(Double time) {
		// For example 9.05 gives 3 minutes, padded to "03", so the result is "9:03".
		String minute = new Long(Math.round((time - time.intValue())*60)).toString();
		if (minute.length() == 1)
			minute = "0" + minute;
		return minute;
	}

	/**
	 * Checks for uninitialized Timeframe.
	 * @return True if day, start and end are all blank Strings, or all unset.
	 */
	public boolean isEmpty() {
		String empty = new String();
		// Otherwise day, start and end must all be "" for the Timeframe to count as empty. Any one
		// set field makes it non-empty.
		if (this.day == null && this.start == null && this.end == null)
			return true;
		if (this.day.compareTo(empty) == 0)
			if (this.start.compareTo(empty) == 0)
				if (this.end.compareTo(empty) == 0)
					return true;
		return false;
	}
}
