/*
 * Opens one shared JDBC connection to MySQL with credentials from the plugin config, and creates
 * five per-player counter tables on it. connect must succeed before createTable or any caller of
 * getConnection can work, since con stays null until then; disconnect closes it. The static fields
 * are read the first time the class is touched, so Main's instance and its config must already be
 * loaded by then.
 */
package de.rennodex.MySQL;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import net.rennodex.main.Main;

public class MySQL {
	  public static String host = Main.getInstace().getConfig().getString("MySQL.hostname/ip");
	  public static int port = Main.getInstace().getConfig().getInt("MySQL.port");
	  public static String database = Main.getInstace().getConfig().getString("MySQL.database");
	  public static String username = Main.getInstace().getConfig().getString("MySQL.username");
	  public static String password = Main.getInstace().getConfig().getString("MySQL.password");
	 
	  public static Connection con;
	 
	  public static void connect() {
	    // Does nothing when MySQL.enable is false or when con is already assigned, which is all
	    // isConnected checks.
	    if ((Main.getInstace().getConfig().getBoolean("MySQL.enable")) && (!isConnected())) {
	      try {
	        con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, username, password);
	        Main.print("§7-----------------------------");
			Main.print("§aMySQL ist verbunden!");
			Main.print("§7-----------------------------");
			createTable();
	      } catch (SQLException e) {
	        e.printStackTrace();
	      }
	    }
	  }
	 
	  public static void disconnect() {
	    if (isConnected())
	      try {
	        con.close();
	        Main.print("§7-----------------------------");
			Main.print("§cMySQL ist getrennt!");
			Main.print("§7-----------------------------");
	      } catch (SQLException e) {
	        e.printStackTrace();
	      }
	  }
	 
	  public static boolean isConnected()
	  {
	    return con != null;
	  }
	 
	  public static Connection getConnection() {
	    return con;
	  }
	  
	  
	  public static void createTable() {
		  // Every statement uses CREATE TABLE IF NOT EXISTS, so running this on each connect
		  // leaves existing tables and rows untouched; try-with-resources closes all five
		  // statements.
		  try (PreparedStatement ps = getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS JoinsSystem (UUID VARCHAR(100),Spielername VARCHAR(100),Joins INT(100))");
			PreparedStatement ps2 = getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS DeathsSystem (UUID VARCHAR(100),Spielername VARCHAR(100),Deaths INT(100))");
			PreparedStatement ps3 = getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS KillsSystem (UUID VARCHAR(100),Spielername VARCHAR(100),Kills INT(100))");
			PreparedStatement ps4 = getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS BlocksSystem (UUID VARCHAR(100),Spielername VARCHAR(100),Blocks INT(100))");
			PreparedStatement ps5 = getConnection().prepareStatement("CREATE TABLE IF NOT EXISTS SchadensSystem (UUID VARCHAR(100),Spielername VARCHAR(100),Schaden INT(100))")) {
			Main.print("§aTabellen werden erstellt falls nicht vorhanden!");
			// Runs in the order Deaths, Joins, Kills, Blocks, Schaden; an SQLException on one
			// skips the ones after it.
			ps2.executeUpdate();
			ps.executeUpdate();
			ps3.executeUpdate();
			ps4.executeUpdate();
			ps5.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		  
		 
		  
	  }
}
