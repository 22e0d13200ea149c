package com.fendetec.model;

import java.util.LinkedList;
import java.util.ListIterator;

/**
 * This class is responsible for reading through imported data, finding times,
 * and removing timeframes.
 */
public class ScheduleUtil {
	
	private DatabaseManager dm = new DatabaseManager();
	
	/**
	 * Breaks the String of schedule information at each ","
	 * and generates a new Schedule object.
	 * @param str String representation of a Schedule, as comma separated
	 * entries of the form: days h:mmam-h:mmpm
	 * @return Schedule object parsed from the imported data
	 */
	public Schedule parseSchedule(String str) {
		// Create the new Schedule object
		Schedule sched = new Schedule();
		
		// Create a blank String
		String tempStr = new String();
		
		// Removes white space before and after text
		str = str.trim();
		
		// If string is length 0, return empty schedule
		if (str.length() == 0)
			return sched;
		
		// If String does not end with "," add one, 
		// This add-on defines the end of a timeframe
		if (!str.endsWith(","))
			str += ",";
		
		// Gather slot constraints for current schedule buffer and add to schedule Slots list
		do {
			// Because str always ends in ",", each pass takes the text before the next comma. For
			// example "MWF 9:00am-10:00am,TR 1:00pm-2:30pm," yields "MWF 9:00am-10:00am" and
			// leaves "TR 1:00pm-2:30pm,".
			int i;
			if (str.indexOf(",") == -1)
				i = str.length()-1;
			else
				i = str.indexOf(",") -1;
			
			tempStr = str.substring(0,i+1);
			str = str.substring(str.indexOf(",") + 1);
			sched.add(parse(tempStr));
			
		}while (str.contains(","));
		
		return sched;
	}

	/**
	 * Takes in one timeframe, str, makes a bunch of single day timeframes 
	 * with their associated times, and places them in a linked list.
	 * @param str One timeframe of String which may contain multiple days 
	 * @return LinkedList of Timeframe
	 */
	private LinkedList parse (String str) {
		LinkedList lst = new LinkedList();
		
		str = str.trim();
		// Each entry needs a space between days and times. Without one, indexOf returns -1 and
		// substring throws StringIndexOutOfBoundsException.
		String days = str.substring(0, str.indexOf(" "));
		
		//Look for occurences of Saturday and Sunday and replace them with single characters
		if (days.contains("Sa") || days.contains("SA"))
			days = days.substring(0,days.toUpperCase().indexOf("SA")) + "A" + days.substring(days.toUpperCase().indexOf("SA")+2);
		// Saturday must be replaced before Sunday, because the Sunday step cuts at the first "S".
		// For example "SaSu" becomes "ASu" and then "AU". In the other order, "Sa" would turn into
		// "U". Only the first occurrence of each is replaced.
		if (days.contains("sa") || days.contains("sA"))
			days = days.substring(0,days.toLowerCase().indexOf("sa")) + "A" + days.substring(days.toLowerCase().indexOf("sa")+2);

		// After replacement, every character is one day. For example "MWFA" gives "M", "W", "F"
		// and "Sa".
		if (days.contains("Su") || days.contains("SU"))
			days = days.substring(0,days.indexOf("S")) + "U" + days.substring(days.indexOf("S")+2);
		if (days.contains("su") || days.contains("sU"))
			days = days.substring(0,days.indexOf("s")) + "U" + days.substring(days.indexOf("s")+2);
		
		//Makes array of individual days
		char[] dayArray = days.toCharArray();
		
		//Copy text after first "space"
		String times = str.substring(str.indexOf(" ") + 1);
		//Remove extra space
		times = times.trim();
		//Grab start time
		String startTime = times.substring(0,times.indexOf("-"));		
		//Grab end time
		String endTime = times.substring(times.indexOf("-")+1);
		
		//Convert start and end time to military time
		String milStartTime = convertTime(startTime);
		// Times must be "h:mm" followed by am or pm in any case. For example "1:30pm" gives
		// "13:30", "12:05am" gives "0:05", "12:00pm" gives "12:00" and "9:00am" gives "9:00". A
		// time without a marker keeps its hour.
		String milEndTime = convertTime(endTime);
		for (int i=0; i<dayArray.length; i++) {
			Timeframe tf;
			//Convert Saturday Character to string
			if (dayArray[i] == 'A')
				tf = new Timeframe("Sa", milStartTime, milEndTime);
			//Convert Sunday Character to string
			else if (dayArray[i] == 'U')
				tf = new Timeframe("Su", milStartTime, milEndTime);
			//Convert other days from Character to string
			else
				tf = new Timeframe(new Character(dayArray[i]).toString(), milStartTime, milEndTime);
			lst.add(tf);
		}
		return lst;
	}

	/**
	 * Converts AM and PM string to military time in given str time.
	 * @param str The time given as a String to be converted to military time.
	 * @return The military String time converted from a str.
	 */
	private String convertTime(String str) {
		str = str.trim();
		//Grabs the morning or evening indicator
		String classify = str.substring(str.indexOf(":") + 3);
		//Grabs hour and minutes and rids of classifier
		str = str.substring(0, str.indexOf(":") + 3);
		//Finds minutes from hour and removes ":"
		Integer minut = new Integer(str.substring(str.indexOf(":") + 1));
		//Returns mins as String
		String minute = minut.toString();
		//Adds leading zero to minutes as needed
		if (minute.length() == 1)
			minute = "0" + minute;
		//Finds hour and removes minutes
		Integer hour = new Integer(str.substring(0, str.indexOf(":")));
		//Checks AM or PM and Modifies Hour
		if (classify.equalsIgnoreCase("pm") && hour != 12)
			hour += 12;
		else if (classify.equalsIgnoreCase("am") && hour == 12)
			hour  = 0;
		//Return Hours as a String
		String milHours = hour.toString();
		return milHours + ":" + minute;
	}

	/**
	 * Takes in a Schedule containing only the user's free times (freetime)
	 * and removes all the busy times from each person contained in LinkedList schedule.
	 * @param freetime The Schedule containing only the user's free times
	 * @param schedules The LinkedList Schedule objects with busy times of included people
	 * @return The updated Schedule object
	 */
	public Schedule findTime(Schedule freetime, LinkedList<Schedule> schedules) {
		// Define iterator and store first schedule
		ListIterator busyit = schedules.listIterator();
		// The new Schedule shares freetime's list and Timeframe objects, so the cuts below change
		// freetime too. Its Timeframes get scheduleid 0 because the new Schedule has no id.
		Schedule sched = new Schedule(freetime.getPerson(), freetime.getSchedule());
		// For each new schedule
		while (busyit.hasNext()) {
			// Remove its busy times from the free times
			sched.difference((Schedule)busyit.next());
		}
		
		return sched;
	}
	
	/**
	 * Removes a Timeframe from the current Schedule and database.
	 * @param s The Schedule from which the Timeframe is removed.
	 * @param t The Timeframe to be removed.
	 * @return The updated Schedule s.
	 */
	public Schedule removeTimeframe(Schedule s, Timeframe t) {
		// The row is deleted by t's stored id, then the in-memory entry is removed by matching
		// text, so t must carry that id.
		dm.deleteTimeframe(t);
		s.removeTimeframe(t);
		return s;
	}
}
