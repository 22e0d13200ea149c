package com.fendetec.model;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * This class allows for the storing, loading, and deleting of Person, Schedule, and Timeframe classes.
 */
public class DatabaseManager {
	
	/**
	 * Stores a Timeframe in the Database
	 * @param t The Timeframe to be stored 
	 * @return The only difference should be the generated id
	 */
	private Timeframe storeTimeframe(Timeframe t) {
		// Every method here opens and commits its own transaction. A method that calls others runs
		// several separate transactions, not one.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		session.save(t);
		tx.commit();
		return t;
	}
	
	/**
	 * Stores a Person in the Database
	 * @param p The Person to be stored 
	 * @return Only difference should be generated id
	 */
	public Person storePerson(Person p) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		session.save(p);
		tx.commit();
		return p;
	}
	
	/**
	 * Stores a Schedule in the Database
	 * @param s The Schedule to be stored
	 * @return Only difference should be generated id and timeframeid
	 */
	public Schedule storeSchedule(Schedule s) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		session.save(s);
		tx.commit();
		// This runs after commit, so the generated Schedule id exists. Each Timeframe then gets
		// that id before it is stored in its own transaction.
		s.updateTimeframeid();
		LinkedList<Timeframe> sched = s.getSchedule();
		ListIterator sli = sched.listIterator();
		while (sli.hasNext()) {
			storeTimeframe((Timeframe)sli.next());
		}
		return s;
	}
	
	/**
	 * Load Timeframe by id 
	 * @param id The id of the Timeframe to be loaded
	 * @return A copy of the loaded Timeframe
	 */
	public Timeframe loadTimeframeById(Long id) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		// The copy is made before commit, so the loaded values are read while the transaction is
		// open. The caller gets a plain object. An unknown id is reported by Hibernate when the
		// copy reads the loaded object, not as a null return.
		Timeframe tf = new Timeframe(session.load(Timeframe.class, id));
		tx.commit();
		return tf;
	}
	
	/**
	 * Load Person by id 
	 * @param id The id of the Person to be loaded
	 * @return A copy of the loaded Person
	 */
	public Person loadPersonById(Long id) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		Person p = new Person(session.load(Person.class, id));
		tx.commit();
		return p;
	}
	
	/**
	 * Load Person by name 
	 * @param name The name of the Person to be loaded
	 * @return The Person if found, otherwise an empty Person
	 */
	public Person loadPersonByName(String name) {
		Person p = new Person();
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		// Only the first matching row is used. With no match the result stays an empty Person with
		// name "", which callers test with isEmpty.
		List result = session.createQuery("from Person as person where person.name = :name").setParameter("name", name).list();
		tx.commit();
		ListIterator lr = result.listIterator();
		if (lr.hasNext())
			p = new Person((Person)lr.next());
		return p;
	}
	
	/**
	 * Load all Schedules of the Person with the given name
	 * @param name The name of the Person whose Schedules are to be loaded
	 * @return List of the Person's Schedules, with their Timeframes
	 */
	public List loadScheduleByPersonName(String name) {
		List allsched = new LinkedList();
		Person p = new Person();
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		List result = session.createQuery("from Person as person where person.name = :name").setParameter("name", name).list();
		tx.commit();
		ListIterator lr = result.listIterator();
		if (lr.hasNext())
			p = new Person((Person)lr.next());
		// If no Person matched, p.getId() is null and the query reads "personid=null". That never
		// matches, so an empty list is returned.
		session = HibernateUtil.getSessionFactory().getCurrentSession();
		tx = session.beginTransaction();
		List result2 = session.createSQLQuery("SELECT * FROM Schedule WHERE personid=" + p.getId()).addEntity(Schedule.class).list();
		tx.commit();
		ListIterator lr2 = result2.listIterator();
		while (lr2.hasNext())
			allsched.add(new Schedule(loadScheduleById(((Schedule)lr2.next()).getId())));
		return allsched;
	}

	/**
	 * Load all the schedules in the database
	 * @return List containing all loaded schedules
	 */
	public List loadAllSchedules() {
		List newres = new LinkedList();
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		List allsched = session.createQuery("FROM Schedule").list();
		tx.commit();
		ListIterator lr = allsched.listIterator();
		while (lr.hasNext()) {
			// The query rows carry no Timeframes, so each one is reloaded by id to get them.
			Schedule s = new Schedule(loadScheduleById(((Schedule)lr.next()).getId()));
			newres.add(s);
		}
		return newres;
	}

	/**
	 * Load Schedule by id 
	 * @param id The id of the Schedule to be loaded
	 * @return A copy of the loaded Schedule with its Timeframes
	 */
	public Schedule loadScheduleById(Long id) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		Schedule s = new Schedule(session.load(Schedule.class, id));
		tx.commit();
		// Timeframes are fetched in a second transaction after commit. addTimeframe also stamps
		// each one with this Schedule's id.
		ListIterator lils = loadTimeframesBySchedId(s.getId()).listIterator();
		while (lils.hasNext()) {
			s.addTimeframe((Timeframe)lils.next());
		}
		return s;
	}
	
	/**
	 * Load Timeframes with given schedule id
	 * @param id The id of the Schedule which has the desired Timeframes
	 * @return A list of Timeframes with ids equal to given, otherwise an empty list
	 */
	public List loadTimeframesBySchedId(Long id) {
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		Transaction tx = session.beginTransaction();
		// Unlike the other load methods, this returns the loaded Timeframes themselves, not
		// copies. No match gives an empty list.
		List result = session.createQuery("from Timeframe as timeframe where timeframe.scheduleid = " + id.toString()).list();
		tx.commit();
		return result;
	}

	/**
	 * Deletes a Person from the Database
	 * @param p The Person or essentially Username
	 */
	public void deletePerson(Person p) {
		// The Person is reloaded by id, so the stored state is deleted rather than the fields
		// passed in. A Person with an empty name is skipped.
		p = loadPersonById(p.getId());
		if (!p.isEmpty()) {
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			Transaction tx = session.beginTransaction();
			session.delete(p);
			tx.commit();
		}
	}

	/**
	 * Deletes a Timeframe from the Database
	 * @param t The Timeframe to be deleted
	 */
	public void deleteTimeframe(Timeframe t) {
		t = loadTimeframeById(t.getId());
		if (!t.isEmpty()) {
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			Transaction tx = session.beginTransaction();
			session.delete(t);
			tx.commit();
		}
	}

	/**
	 * Deletes a Schedule from the Database
	 * @param s The Schedule to be deleted
	 */
	public void deleteSchedule(Schedule s) {
		// Timeframes in the passed list are deleted one by one before the Schedule row, each in
		// its own transaction.
		ListIterator ls = s.getSchedule().listIterator();
		while (ls.hasNext()) {
			deleteTimeframe((Timeframe)ls.next());
		}
		s = loadScheduleById(s.getId());
		if (!s.isEmpty()) {
			Session session = HibernateUtil.getSessionFactory().getCurrentSession();
			Transaction tx = session.beginTransaction();
			session.delete(s);
			tx.commit();
		}
	}
}
