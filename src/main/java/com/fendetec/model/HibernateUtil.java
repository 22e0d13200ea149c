package com.fendetec.model;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Holds the one SessionFactory, built from hibernate.properties and the mappings of
 * Person, Schedule and Timeframe. Its current Session is bound to the thread and
 * closed when its transaction commits.
 */
public class HibernateUtil {

	/**
	 * Built once when the class loads; if building fails, the class cannot load and every later
	 * use of it fails too.
	 */
	private static final SessionFactory sessionFactory = new Configuration()
			.addClass(Person.class).addClass(Schedule.class).addClass(Timeframe.class)
			.buildSessionFactory();

	/**
	 * @return The SessionFactory of the scheduler's database
	 */
	public static SessionFactory getSessionFactory() {
		return sessionFactory;
	}
}
