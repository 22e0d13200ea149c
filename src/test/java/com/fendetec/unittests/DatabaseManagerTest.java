package com.fendetec.unittests;

import com.fendetec.model.DatabaseManager;
import com.fendetec.model.Person;
import com.fendetec.model.Schedule;
import com.fendetec.model.Timeframe;

import java.util.List;
import java.util.ListIterator;

import junit.framework.Assert;
import junit.framework.TestCase;

/**
 * Each test talks to the real database through DatabaseManager, and stored rows are not removed
 * afterwards.
 */
public class DatabaseManagerTest extends TestCase {

	private Person p,lp;
    private Timeframe t;
    private Schedule s;
    private Schedule ls;
    private Long id;
    private DatabaseManager dm = new DatabaseManager();
    
    /**
     * A fresh unsaved Person and Timeframe are built before every test, so each store call inserts
     * a new row.
     */
    protected void setUp() throws Exception {
        p = new Person("Fillo-Dough");
        t = new Timeframe("Su","11:00","14:00");
    }

    protected void tearDown() throws Exception {
        super.tearDown();
    }

    /*
     * Testing to store a person into the database and
     * restoring that person using their id.
     */
    public void testPersonStoreAndLoad() {
        // storePerson returns the stored object; its id is read from the returned Person, not from
        // the one passed in.
        p = dm.storePerson(p);
        id = p.getId();
        Assert.assertTrue(! id.equals(null));
        lp = dm.loadPersonById(id);
        Assert.assertEquals(p.toString(), lp.toString());
    }
    
    /*
     * Testing to store a schedule of a person into the database
     * and restoring that schedule using it's id.
     */
    public void testScheduleStoreAndLoad() {
        p = dm.storePerson(p);
        
        // The person is stored first so the schedule refers to a saved Person when it is stored.
        s = new Schedule(p, t);
        s = dm.storeSchedule(s);
        id = s.getId();
        Assert.assertTrue(! id.equals(null));
        ls = dm.loadScheduleById(id);
        Assert.assertEquals(s.toString(), ls.toString());
        System.out.println("SchedStoreAndLoad: "+ls.toString());
    }
    
    /*
     * This function tests to print all schedules belonging to a person.
     */
    public void testAllPersonSchedule() {
        // Passes as long as the call does not throw; an empty list prints nothing.
        List stuff = dm.loadScheduleByPersonName("sampleperson");
        ListIterator lr = stuff.listIterator();
        while (lr.hasNext()) {
            System.out.println(((Schedule)lr.next()).toString());
        }
        Assert.assertTrue(true);
    }
    
    /*
     * This function tests to print all available schedules in the database.
     */
    public void testAllSchedule() {
        List stuff = dm.loadAllSchedules();
        ListIterator lr = stuff.listIterator();
        while (lr.hasNext()) {
            System.out.println(((Schedule)lr.next()).toString());
        }
        Assert.assertTrue(true);
    }
}
