package com.fendetec.unittests;

import com.fendetec.model.HibernateUtil;
import com.fendetec.model.Person;

import junit.framework.TestCase;

import org.hibernate.Session;

public class PersonTest extends TestCase {
	
	private Person p1, p2, p3;
	//Creates two Person objects "hp1" and "hp2" that will 
	//actually be saved to the database.
	private Person hp1, hp2;
	private Long hp1id;
	private String s1, s2;

	/**
	 * Set up fake persons to play with.
	 */
	@Override
	protected void setUp() throws Exception {
		//Creates two equivalent objects.
		p1 = new Person("George");
		// Copy constructor, so p2 should print the same as p1.
		p2 = new Person(p1);
		
		//Creates a third Person object, different from the others.
		p3 = new Person("Sally");
		
		//Creates a Session object to manage hp1 storage in the database.
		hp1 = new Person("Petey");
		hp1.setEmail("petey@mail.example");
		// Every setUp inserts a new "Petey" row; nothing deletes it.
		Session session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		session.save(hp1);
		session.getTransaction().commit();
		hp1id = hp1.getId();
		
		//Creates a fourth Person object by restoring it
		//into the database and loading it again.
		session = HibernateUtil.getSessionFactory().getCurrentSession();
		session.beginTransaction();
		// session.load may return a lazy proxy, so it is copied into a plain Person while the
		// transaction is still open.
		Person hp2 = new Person(session.load(Person.class, hp1id));
		session.getTransaction().commit();
		// Only the printed form is kept, because the local hp2 hides the field of the same name.
		s2 = hp2.toString();
	}

	/**
	 * Clean up.  Not used at the moment.
	 */
	@Override
	protected void tearDown() throws Exception {
		super.tearDown();
	}

	/**
	 * Tests the equality of two objects.  Also tests the inequality of
	 * two different objects.
	 */
	public void testPersonEquals() {
		assertEquals(p1.toString(), p2.toString());
		assertFalse(p1.equals(p3));
	}
	
	/**
	 * Tests the setting of a Person name.
	 */
	public void testPersonSet() {
		p3.setName("Mary Jo");
		assertEquals(p3.getName(),"Mary Jo");
	}
	
	/**
	 * Tests to store hp1 into the database and restoring
	 * it as hp2 using its ID.
	 */
	public void testPersonSaveAndLoad() {
		// Compares printed forms, so the check depends on what toString includes.
		assertEquals(hp1.toString(),s2);
	}
	
}
