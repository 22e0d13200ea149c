package com.fendetec.model;

/**
 * This class defines the Person object. Person objects
 * are referenced by a String name
 */

public class Person {
	private String password;
	private String name;
	private String email;
	private Long id;
	
	/**
	 * @param name The name of the Person
	 */
	public Person(String name) {
		// Every constructor leaves name, email and password non-null. "" marks an unset value, and
		// isEmpty relies on that.
		this.name = new String(name);
		this.email = new String();
		this.password = new String();
	}
	
	/**
	 * @param name The name of the Person
	 * @param pw The password of the Person
	 */
	public Person(String name, String pw) {
		this.name = new String(name);
		this.email = new String();
		this.password = new String(pw);
	}
	
	/**
	 * @param u The Person object to be copied
	 */
	public Person(Person u) {
		this.name = new String(u.getName());
		this.email = new String(u.getEmail());
		this.password = new String(u.getPassword());
		// id stays null until the Person is saved and an id is generated.
		if (u.getId() != null)
			this.id = new Long(u.getId());
	}
	
	public Person() {
		this.name = new String();
		this.email = new String();
		this.password = new String();
	}
	
	public Long getId() {
		return id;
	}
	
	private void setId(Long id) {
		this.id = id;
	}
	
	/**
	 * @return The Person's password
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * Should not need to be called, only
	 * used for sometimes difficult copying process.
	 * @param pw New Person password. 
	 */
	public void setPassword(String pw) {
		this.password = pw;
	}
	
	/**
	 * @return The Person's name
	 */
	public String getName() {
		// A null name reads as "" so that the copy constructor does not throw.
		if (name == null)
			return "";
		else
			return name;
	}
	
	/**
	 * Sets the name of a Person. 
	 * TODO Should only be able to set when initializing a new Person
	 * @param name New String representation of the Person's name. 
	 */
	public void setName(String name) {
		this.name = new String(name);
	}
	
	/**
	 * @return A String representation of the Person, 
	 * in the format: name | email | id
	 */
	public String toString() {
		if (name == null)
			return "";
		else
			return this.name + " | " + this.email + " | " + this.id;
	}
	
	/**
	 * @return String representation of the Person's email.
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * Sets the new Email for the Person.
	 * @param newemail String representation of the new email. 
	 */
	public void setEmail(String newemail) {
		this.email = new String(newemail);
	}

	/**
	 * Checks that given pw matches Person's password.
	 * @param pw Password String used to match the Person's password.
	 * @return True if String pw is the Person's password.
	 */
	public boolean isValidPassword(String pw) {
		boolean valid = false;
		// The comparison is exact and case-sensitive. A null pw throws NullPointerException.
		if (pw.compareTo(this.password) == 0)
			valid = true;
		
		return valid;
	}
	
	/**
	 * Checks that the Person object is valid.
	 * @return True if Person is not initialized.
	 */
	public boolean isEmpty() {
		// Only the name decides emptiness; a Person named "" is empty even with an id or password.
		// The field is read directly here, so it must not be null.
		String empty = new String();
		if (this.name.compareTo(empty) == 0)
			return true;
		return false;
	}
}
