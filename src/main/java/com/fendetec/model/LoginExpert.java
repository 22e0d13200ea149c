/*
 * Checks logins and registers users against a Users table over plain JDBC, taking the connection
 * URL, username and password from the hibernate.properties resource. Each public call opens a
 * fresh connection through connecter, runs its statements and closes it with closer. login hands
 * its input to select through the user and password fields and reads the answer back from success.
 */
package com.fendetec.model;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

/**
 * Login and user creation through a direct JDBC connection to a Users table.
 */

public class LoginExpert {
	
	Connection myCon;
	Statement myStmt;   
	String user;
	String password;
	boolean success;
	
	public LoginExpert() {
		success  = false;
	}

	/**
	 * Returns false if the username already exists or any SQLException occurs, and true only after
	 * the insert has run.
	 */
	public boolean createUser(String u, String p) {
		try {
			connecter();
			String select_sql = "SELECT * from Users where Username = ?";
			PreparedStatement selectStmt = myCon.prepareStatement(select_sql);
			selectStmt.setString(1, u);
			ResultSet result = selectStmt.executeQuery();
			
			if (result.next()) {
				closer();
				return false;
			}
			
			String insert_sql = "INSERT into Users (Username, Password) values (?,?)";
			PreparedStatement insertStmt = myCon.prepareStatement(insert_sql);
			insertStmt.setString(1, u);
			insertStmt.setString(2, p);
			insertStmt.execute();
			
			closer();
		}catch (SQLException sqlEx) {
			System.err.println(sqlEx);
			return false;
		}
		return true;
	}
	
	public boolean login(String u, String p) {
		user = u;
		password = p;
		// Resetting here keeps an earlier successful login from leaking into this call's result.
		success = false;
		Query();
		return success;
	}
	
	void Query() {
		try {
			connecter();
			select();
			closer();
		}
		catch (SQLException sqlEx) {
			System.err.println(sqlEx);
		} 
	}
	
	void connecter() throws SQLException {
		try{
			// A failure that is not an SQLException, such as a missing properties resource, is
			// only printed; an SQLException is rethrown to the caller's catch.
			Class.forName("org.gjt.mm.mysql.Driver").newInstance();
			Properties settings = new Properties();
			settings.load(LoginExpert.class.getResourceAsStream("/hibernate.properties"));
			String URL = settings.getProperty("hibernate.connection.url");
			String username = settings.getProperty("hibernate.connection.username");
			String password = settings.getProperty("hibernate.connection.password");
			myCon = DriverManager.getConnection(URL, username, password);
			myStmt = myCon.createStatement();
		}catch (SQLException sqlEx){
			throw sqlEx;
		} catch(Exception e) {
			System.err.println(e);
		}
	}
	
	void select() throws SQLException {
		String select_sql = "SELECT * from Users";
		ResultSet result = myStmt.executeQuery(select_sql);
		
		// Every row is scanned, and success turns true when any row matches both strings exactly,
		// case included.
		while (result.next()) {
			if (result.getString("Username").compareTo(user) == 0 && result.getString("Password").compareTo(password) == 0) {
				success = true;
			}
		}
	}
	
	void closer() throws SQLException {
		myCon.close();
	}
}
